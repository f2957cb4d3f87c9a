/*
 * Bottom popup showing a picture, a title, a text from a resource and an action button. The
 * constructor inflates its own layout and builds the window at once, ignoring any view passed to
 * initViews. bindData fills the views, showPopup anchors the window at the bottom of a parent
 * view, and dismiss hides it only while showing.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdevex.uplive.widget.PopupWindowUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;

public class NoticePopup extends BaseComponent {
    private PopupWindow popupWindow;
    SimpleDraweeView imageView;
    TextView titleView;
    TextView countView;
    Button actionButton;

    public NoticePopup(ComponentManager manager) {
        super(manager);
        initViews(null);
    }

    @Override
    public void initViews(View v) {
        // Inflated with no parent; the argument v is not used.
        View view = View.inflate(manager.getContext(), R.layout.layout_live_notice, null);
        titleView = view.findViewById(R.id.tv_title);
        countView = view.findViewById(R.id.tv_count);
        imageView = view.findViewById(R.id.sdv_pic);
        actionButton = view.findViewById(R.id.btn_action);
        popupWindow = PopupWindowUtils.buildPop(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Adjust-resize lets the window resize when the soft keyboard appears.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void bindData(String title, String imageUrl, int textResId) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // An empty URL skips this, leaving any previously shown picture in place.
            imageView.setImageURI(Uri.parse(ImageUrlUtils.getSizedUrl(imageUrl, "_300_300")));
        }
        titleView.setText(title);
        // textResId is a string resource id, not a number to display; an unknown id throws
        // Resources.NotFoundException.
        countView.setText(textResId);
    }

    public void setOnActionClickListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    public void showPopup(View parent) {
        try {
            // popupWindow is declared as PopupWindow, so when non-null this test is false and
            // VdsAgent shows it; a null window takes the first branch and its exception is caught
            // below.
            if (!(popupWindow instanceof android.widget.PopupWindow)) {
                popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation(popupWindow, parent, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            // Any failure while showing is printed and swallowed, leaving the popup hidden.
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
