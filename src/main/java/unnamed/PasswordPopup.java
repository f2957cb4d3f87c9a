/*
 * Full-screen passphrase prompt in a PopupWindow that leaves what the user typed in the static
 * password field for other code to read after the popup closes. showAt sizes the window to the
 * whole screen from ScreenUtil, shows it at the top-left corner, and resets password to an empty
 * string each time it opens. Tapping continue or the background copies the text into password and
 * dismisses the popup, and taps within 500 ms of the previous one are ignored. An outside touch is
 * forwarded to the inherited listener and consumed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import android.support.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PasswordPopup extends BasePopup implements View.OnClickListener {
    public static String password;

    EditText passwordInput;
    RelativeLayout continueButton;
    ImageView backgroundView;
    LinearLayout container;

    private Context context;

    private int xOffset = 0;    // offset horizontal of popup window
    private int yOffset = 0;    // offset y of popup window
    private long lastClickTime = 0;

    public PasswordPopup(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only outside touches are swallowed; returning false lets every other event reach
                // the popup content normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (listener != null) listener.onOutsideTouch();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setOutsideTouchable(true);

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(AppResources.Layout.fragment_require_passpharse, null);

        passwordInput = contentView.findViewById(AppResources.Id.et_password);

        continueButton = contentView.findViewById(AppResources.Id.btn_continue);
        backgroundView = contentView.findViewById(AppResources.Id.background);

        container = contentView.findViewById(AppResources.Id.ll_container);

        continueButton.setOnClickListener(this);
        backgroundView.setOnClickListener(this);
        container.setOnClickListener(this);

        // Focusable plus adjust-resize lets the password field take keyboard input and lets the
        // content resize when the keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.update();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Debounce: elapsedRealtime is monotonic, so a second tap 300 ms after the first is
        // dropped, while one at 600 ms goes through and resets the timestamp.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        int id = view.getId();
        if (id == AppResources.Id.btn_continue) {
            password = VdsAgent.trackEditTextSilent(passwordInput).toString();

            dismiss();
        } else if (id == AppResources.Id.background) {
            password = VdsAgent.trackEditTextSilent(passwordInput).toString();

            dismiss();
        }
    }

    @Override
    public void showAt(@NonNull View view) {
        if (!showing) {
            // ScreenUtil.init must have run before this, or both sizes stay at their default of 0.
            popupWidth = (int) ScreenUtil.screenWidth;
            popupHeight = (int) ScreenUtil.screenHeight;

            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setContentView(contentView);

            xOffset = 0;
            yOffset = 0;
            popupWindow.setWidth(popupWidth);
            popupWindow.setHeight(popupHeight);

            VdsAgent.showAtLocation(popupWindow, view, Gravity.NO_GRAVITY, xOffset, yOffset);
            showing = true;

            // Cleared on each show so a value from an earlier prompt is not read back when this
            // popup closes without a continue or background tap.
            password = "";
        }
    }
}
