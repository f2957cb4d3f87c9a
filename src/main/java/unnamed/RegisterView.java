/*
 * Sets up the registration screen: an API-host editor on dev builds, an optional third-party login
 * entry, an agreement line linking to the service terms, a banner and a welcome video. initViews
 * wires the static widgets once. onResume creates WelcomeBanner lazily, and also WelcomeFlashView
 * except on compact builds. start, stop, stopFlash and onDestroy then drive the video. Clicks
 * either open the terms URL or send message 200016 to the manager.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdevex.alipay.R;
import com.ixdevex.uplive.common.APIConfigs;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RegisterView extends BaseView implements View.OnClickListener {
    private TextView agreementText;
    private WelcomeFlashView welcomeFlash;
    private WelcomeBanner bannerView;
    private View loginButton;
    private View devHintView;

    public RegisterView(@NonNull ComponentManager manager, @NonNull LayoutInflater inflater, ViewGroup parentView) {
        super(manager, inflater, parentView);
        // Inflated with a null root, so the parent's layout parameters are not applied and the
        // view is not attached here.
        view = inflater.inflate(R.layout.view_register3, null);
    }

    @Override
    public void initViews() {
        // Dev builds only: shows the API config button and a host field filled with
        // AppConfig.devApiUrl.
        if (BuildFlags.isDev()) {
            View devEditView = view.findViewById(R.id.dev_edit_api);
            devEditView.setVisibility(View.VISIBLE);
            // findViewById on a view that already has the id dev_edit_api returns that same view,
            // so the listener is set on devEditView itself.
            devEditView.findViewById(R.id.dev_edit_api).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    APIConfigs.showDevApiConfig(context);
                }
            });
            EditText devEditApi = view.findViewById(R.id.dev_host_edit);
            devEditApi.setVisibility(View.VISIBLE);
            devEditApi.setText(AppConfig.devApiUrl);
        }

        // The event is logged on every initViews call, before any widget is looked up.
        Analytics.onEvent("e_reg_open");
        agreementText = view.findViewById(R.id.agreement_text);
        loginButton = view.findViewById(R.id.login_adv_entrance);
        devHintView = view.findViewById(R.id.verify_text);
        // Without third-party login, the entrance gets no click listener and verify_text keeps its
        // layout visibility.
        if (AppConfig.isThirdPartyLoginEnabled()) {
            devHintView.setVisibility(View.VISIBLE);
            loginButton.setOnClickListener(this);
        }
        String textContent = getString(R.string.agree_with);
        agreementText.setOnClickListener(this);
        // An empty agree_with string leaves the agreement text unset. The compact-build logo swap
        // sits inside this branch, so it is skipped as well.
        if (!TextUtils.isEmpty(textContent)) {
            SpannableString agreeText = new SpannableString(textContent);
            // Only the agree_with prefix is coloured grey; the appended space and terms text keep
            // the view's default colour.
            agreeText.setSpan(new ForegroundColorSpan(getColor(R.color.PP_border_gray)), 0, textContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementText.setText(agreeText);
            agreementText.append(" ");
            // service_terms_of_use is a format string that takes the app name as its argument.
            agreementText.append(String.format(getString(R.string.service_terms_of_use), getString(R.string.app_name)));

            if (BuildFlags.isCompactBuild()) {
                ((ImageView) view.findViewById(R.id.logo_iv)).setImageResource(R.drawable.main_logo);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.agreement_text:
                Navigator.openUrl(context, APIConfigs.getWebUrl(context, "service"));
                break;
            case R.id.login_adv_entrance:
                manager.sendEmptyMessage(200016);
                break;
        }
    }

    public void stopFlash() {
        stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created only on the first resume, so later resumes keep the same banner and video.
        if (bannerView == null) {
            bannerView = new WelcomeBanner(manager);
            bannerView.initViews(view.findViewById(R.id.banner));
        }

        // Compact builds never create the flash view, so start, stop, stopFlash and onDestroy do
        // nothing there.
        if (!BuildFlags.isCompactBuild()) {
            if (welcomeFlash == null) {
                welcomeFlash = new WelcomeFlashView(manager);
                welcomeFlash.initViews(view.findViewById(R.id.flash));
            }
        }
    }

    public void start() {
        if (welcomeFlash != null) {
            welcomeFlash.start();
        }
    }

    public void stop() {
        if (welcomeFlash != null) {
            welcomeFlash.stop();
        }
    }

    @Override
    public void onDestroy() {
        // Only the video is released here; the banner gets no teardown in this method.
        if (welcomeFlash != null) {
            welcomeFlash.destroy();
        }
    }
}
