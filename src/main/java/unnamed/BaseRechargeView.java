package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A panel to buy diamonds: it inflates its layout at once and takes its clicks in onViewClick.
 * Its host gives it the pay channels (setGroups) and tells it of a purchase (onRechargeSuccess).
 */
public abstract class BaseRechargeView extends BaseView {

    /** What the host passed for the panel, or null. */
    protected final Bundle arguments;

    public BaseRechargeView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, Bundle arguments) {
        super(manager, inflater, parent);
        this.arguments = arguments;
        inflateLayout(inflater, parent);
    }

    public abstract void inflateLayout(LayoutInflater inflater, ViewGroup parent);

    protected void setContentView(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        inflate(layoutId, inflater, parent);
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);

    public abstract void setGroups(List<RechargeGroup> groups);

    public abstract void onRechargeSuccess();

    public abstract String getSelectedChannelCode();

    @Override
    public void onDestroy() {
        onDestroyView();
        onDetached();
    }

    public abstract void onDestroyView();

    public abstract void onDetached();
}
