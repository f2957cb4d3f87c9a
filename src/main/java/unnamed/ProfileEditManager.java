/*
 * Runs the edit-profile page: each onResume reloads the user's profile through ProfilePresenter,
 * so values changed on an edit screen appear once it closes. MSG_PROFILE stores the signature and
 * UpLive code in AppConfig, while the nickname stays in this manager and is passed to the nickname
 * screen as the "nickname" extra that NickEditView reads. Row taps arrive as their view ids.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.model.db.ProfileModel;
import com.ixdevex.uplive.profile.ui.NickEditActivity;
import com.ixdevex.uplive.profile.ui.PhotoEditActivity;
import com.ixdevex.uplive.profile.ui.SignEditActivity;
import com.ixdevex.uplive.profile.ui.UNoEditActivity;

/**
 * Edit profile: the user's nickname, signature and UpLive code as the server has them (kept in
 * AppConfig for the edit screens), each opening its edit screen, and the way to the user's photos.
 */
public class ProfileEditManager extends ComponentManager {

    private final LayoutView page;
    private final ProfilePresenter presenter;
    /**
     * Starts empty, so a tap before the profile has loaded opens the nickname screen with an empty
     * nickname.
     */
    private String nickname = "";

    public ProfileEditManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        page = new LayoutView(this, inflater, container, R.layout.profile_edit, R.id.edit_nickname, R.id.edit_signature, R.id.edit_code,
                R.id.edit_photos);
        attachView(page);
        presenter = new ProfilePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.load(AppConfig.getUid());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ProfilePresenter.MSG_PROFILE:
                ProfileModel profile = (ProfileModel) msg.obj;
                // Kept in a field because the nickname screen gets its value through the intent,
                // not from AppConfig.
                nickname = profile.getUsername();
                AppConfig.setSignature(profile.getSignature());
                AppConfig.setUpLiveCode(profile.getUpliveCode());
                page.text(R.id.edit_nickname_value).setText(nickname);
                page.text(R.id.edit_signature_value).setText(profile.getSignature());
                // Shows getShownCode, while getUpliveCode is the value stored in AppConfig.
                page.text(R.id.edit_code_value).setText(profile.getShownCode());
                break;
            // On a network failure the page keeps whatever values it showed before.
            case 10000:
                showToast(R.string.pull_to_refresh_network_error_label);
                break;
            case R.id.edit_nickname:
                Bundle extras = new Bundle();
                extras.putString("nickname", nickname);
                Navigator.startActivity(activity, NickEditActivity.class, extras);
                break;
            case R.id.edit_signature:
                Navigator.startActivity(activity, SignEditActivity.class);
                break;
            case R.id.edit_code:
                Navigator.startActivity(activity, UNoEditActivity.class);
                break;
            case R.id.edit_photos:
                Navigator.startActivity(activity, PhotoEditActivity.class);
                break;
        }
    }
}
