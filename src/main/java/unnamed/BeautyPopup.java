/*
 * Runs a bottom popup that turns face retouching on or off, lets the six levels be tuned, and
 * keeps them in one BeautyParams object. The constructor inflates the layout, wires the open and
 * close buttons and a two-column slider grid, and seeds the grid from the current params. Slider
 * moves arrive through onValuesChanged and button clicks through onClick. Each change updates
 * beautyParams and passes that same instance to the BeautyListener, which is also told when the
 * popup is dismissed. While no listener is set, changes are only stored.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixdevex.uplive.widget.PopupWindowUtils;

public class BeautyPopup implements View.OnClickListener, PopupWindow.OnDismissListener, BeautyAdapter.OnValuesChangedListener {
    private ComponentManager manager;

    private PopupWindow popupWindow;
    private View view;
    private View popupView;
    private View openButton;
    private View closeButton;
    private RecyclerView recyclerView;
    private BeautyAdapter adapter;

    private BeautyParams beautyParams = new BeautyParams();
    private BeautyListener listener;

    public BeautyPopup(ComponentManager manager) {
        this.manager = manager;
        // This view is the anchor that show() uses with showAtLocation.
        view = manager.getContentView().getView();

        popupView = View.inflate(manager.getActivity(), R.layout.popup_beauty, null);
        // Clicks on the popup root also go through onClick, where only the beauty_popup_emptyBg id
        // is acted on.
        popupView.setOnClickListener(this);

        popupWindow = PopupWindowUtils.buildPop(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(this);

        openButton = popupView.findViewById(R.id.beauty_open_button);
        closeButton = popupView.findViewById(R.id.beauty_close_button);
        openButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        recyclerView = popupView.findViewById(R.id.beauty_list);
        recyclerView.setLayoutManager(new GridLayoutManager(manager.activity, 2));
        adapter = new BeautyAdapter();
        adapter.setListener(this);
        // The grid gets a fresh array copied from beautyParams. Later slider moves come back
        // through onValuesChanged, so this array and beautyParams stay separate objects.
        float[] values = currentValues();
        adapter.setValues(values);
        recyclerView.setAdapter(adapter);
    }

    public void setListener(BeautyListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Nothing is shown or posted while the activity is finishing.
        if (!manager.getActivity().isFinishing()) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            EventBusHub.post(new ComboCounter(4));
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * The index order here must match BeautyAdapter's titles and the copy back in onValuesChanged.
     */
    private float[] currentValues() {
        float[] values = new float[6];
        values[0] = beautyParams.redden;
        values[1] = beautyParams.smoothing;
        values[2] = beautyParams.whiten;
        values[3] = beautyParams.slimming;
        values[4] = beautyParams.eyeSize;
        values[5] = beautyParams.noseSize;
        return values;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beauty_popup_emptyBg:
                // Tapping this area dismisses the popup only while retouching is off and the grid
                // is hidden; while the sliders are shown, the tap is ignored.
                if (recyclerView.getVisibility() == View.INVISIBLE) {
                    dismiss();
                }
                break;

            case R.id.beauty_open_button:
                // The guard makes a repeat tap on the already selected button do nothing, so the
                // listener hears only real switches. On a switch, the highlight moves to the
                // tapped button and the grid is shown.
                if (!beautyParams.isOpen) {
                    beautyParams.isOpen = true;
                    closeButton.setBackgroundResource(0);
                    openButton.setBackgroundResource(R.mipmap.beauty_selected);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onBeautyChanged(beautyParams);
                    }
                }
                break;

            case R.id.beauty_close_button:
                if (beautyParams.isOpen) {
                    beautyParams.isOpen = false;
                    openButton.setBackgroundResource(0);
                    closeButton.setBackgroundResource(R.mipmap.beauty_selected);
                    // INVISIBLE keeps the grid's layout space, and the empty-area check above
                    // tests for exactly INVISIBLE.
                    recyclerView.setVisibility(View.INVISIBLE);
                    Analytics.onEvent("chatroom_anchor_beauty_click");
                    if (listener != null) {
                        listener.onBeautyChanged(beautyParams);
                    }
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        // This fires for every dismissal, whether it comes from dismiss() or from the PopupWindow
        // itself.
        if (listener != null) {
            listener.onPopupDismissed();
        }
    }

    @Override
    public void onValuesChanged(float[] values) {
        // values holds the slider fractions from BeautyAdapter in the fixed order 0 to 5. All six
        // are copied even when only one slider moved.
        beautyParams.redden = values[0];
        beautyParams.smoothing = values[1];
        beautyParams.whiten = values[2];
        beautyParams.slimming = values[3];
        beautyParams.eyeSize = values[4];
        beautyParams.noseSize = values[5];
        if (listener != null) {
            listener.onBeautyChanged(beautyParams);
        }
    }

    public interface BeautyListener {
        void onPopupDismissed();

        void onBeautyChanged(BeautyParams params);
    }
}
