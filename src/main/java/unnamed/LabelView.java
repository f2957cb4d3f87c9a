/*
 * Shows a single label icon inside a container found in a given view. setLabel looks a code up in
 * the label config and shows that icon, while setLabelIcon shows a given icon URL directly. Both
 * hide the container first and do nothing before initViews has found it.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixdevex.uplive.model.db.LabelConfigInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public class LabelView extends BaseComponent {
    LinearLayout labelContainer;
    SimpleDraweeView labelImage;

    LabelConfigManager labelConfig = new LabelConfigManager();

    public LabelView(ComponentManager manager) {
        super(manager);
    }


    @Override
    public void initViews(View v) {
        // A null view leaves both fields null, and the setters then return early.
        if (v != null) {
            labelContainer = v.findViewById(R.id.ll_label);
            labelImage = v.findViewById(R.id.iv_label);
        }
    }

    public void setLabel(String labelCode) {
        if (labelContainer == null) {
            return;
        }
        labelContainer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(labelCode)) {
            LabelConfigInfo config = labelConfig.getLabelConfig(labelCode);
            // An unknown code or a config with an empty icon leaves the container hidden.
            if (config != null && !TextUtils.isEmpty(config.getIcon())) {
                labelContainer.setVisibility(View.VISIBLE);
                labelImage.setImageURI(Uri.parse(config.getIcon()));
            }
        }
    }

    public void setLabelIcon(String icon) {
        if (labelContainer == null) {
            return;
        }
        labelContainer.setVisibility(View.GONE);
        if (TextUtils.isEmpty(icon)) {
            return;
        }
        labelContainer.setVisibility(View.VISIBLE);
        labelImage.setImageURI(Uri.parse(icon));
    }

    public void setVisibility(int visibility) {
        if (labelContainer != null) {
            labelContainer.setVisibility(visibility);
        }
    }

    /**
     * Unlike the setters above, there is no null check, so calling this before initViews finds the
     * image throws; the image's parent must be a LinearLayout for the cast, and both ids are
     * dimension resources converted to pixels.
     */
    public void setWidthAndHeight(int widthId, int heightId) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) labelImage.getLayoutParams();
        lp.width = manager.getContext().getResources().getDimensionPixelSize(widthId);
        lp.height = manager.getContext().getResources().getDimensionPixelSize(heightId);
        labelImage.setLayoutParams(lp);
    }
}
