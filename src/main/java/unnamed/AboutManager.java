/*
 * Builds the about screen from one text-and-action view. Its first text is the app name with its
 * version and its second is the terms-of-use line. The view's action passes the server's "service"
 * page URL to Navigator.openUrl.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.common.APIConfigs;

/**
 * About the app: its name and version, and its terms of service (a web page on the server).
 */
public class AboutManager extends ComponentManager {

    public AboutManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        TextActionView view = new TextActionView(this, inflater, container);
        String version;
        try {
            // The version comes from this app's own package info. If that lookup fails, the catch
            // below leaves the version empty, so the name still shows.
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        String name = getString(R.string.app_name);
        view.show(activity.getString(R.string.about_version, name, version), activity.getString(R.string.service_terms_of_use, name));
        attachView(view);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only the view's action message is handled here; any other message is ignored.
        if (msg.what == TextActionView.MSG_ACTION) {
            Navigator.openUrl(activity, APIConfigs.getWebUrl(activity, "service"));
        }
    }
}
