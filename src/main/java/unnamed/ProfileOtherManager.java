/*
 * Runs a profile page for any user, defaulting to the signed-in user when the intent has no "uid".
 * Loading goes through message 102, posted from the constructor and again after each MSG_CHANGED,
 * so the page redraws from a fresh server copy rather than flipping its own state. show fills the
 * texts, and on one's own profile hides Follow and Block and adds one button per entry of
 * MY_PAGES. Contribution and guardians open the same screen with a different "rank_type".
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.db.ProfileModel;
import com.ixdevex.uplive.profile.ui.BlackListActivity;
import com.ixdevex.uplive.profile.ui.CashProfitsActivity;
import com.ixdevex.uplive.profile.ui.ContributionActivity;
import com.ixdevex.uplive.profile.ui.FansActivity;
import com.ixdevex.uplive.profile.ui.FocusActivity;
import com.ixdevex.uplive.profile.ui.GradeActivity;
import com.ixdevex.uplive.profile.ui.ProfileActivity;
import com.ixdevex.uplive.profile.ui.ProfileEditActivity;
import com.ixdevex.uplive.profile.ui.ProfileRecordActivity;
import com.ixdevex.uplive.profile.ui.RankActivity;
import com.ixdevex.uplive.profile.ui.RankCloakingActivity;
import com.ixdevex.uplive.profile.ui.VipGradeActivity;
import com.ixdevex.uplive.profile.ui.WatchHistoryActivity;
import com.ixdevex.uplive.proto.ResultResponse;

/**
 * A user's profile (the activity's extra "uid", else the user's own): nickname, UpLive code,
 * signature, counts and grade; Follow and Block, or on one's own the user's own pages; and the
 * user's contribution and guardian ranks; the avatar and the photo wall.
 */
public class ProfileOtherManager extends ComponentManager {

    /**
     * MY_PAGES and MY_SCREENS are parallel: the label at index i opens the screen at the same
     * index, so both must keep the same length and order.
     */
    private static final int[] MY_PAGES = {R.string.edit_profile, R.string.follows, R.string.fans, R.string.blacklist,
            R.string.grade, R.string.vip_grade, R.string.income, R.string.ranks, R.string.rank_cloaking, R.string.watch_history,
            R.string.profile_record};
    private static final Class<?>[] MY_SCREENS = {ProfileEditActivity.class, FocusActivity.class, FansActivity.class,
            BlackListActivity.class, GradeActivity.class, VipGradeActivity.class, CashProfitsActivity.class, RankActivity.class,
            RankCloakingActivity.class,
            WatchHistoryActivity.class, ProfileRecordActivity.class};

    private final LayoutView page;
    private final ProfilePresenter presenter;
    private final long uid;
    /**
     * Replaced on each MSG_PROFILE; Follow and Block read the current follow and block state from
     * it.
     */
    private ProfileModel profile;

    public ProfileOtherManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        uid = activity.getIntent().getLongExtra("uid", AppConfig.getUid());
        page = new LayoutView(this, inflater, container, R.layout.profile_other, R.id.profile_follow, R.id.profile_block,
                R.id.profile_contribution, R.id.profile_guardians);
        attachView(page);
        presenter = new ProfilePresenter(this);
        // The first load starts from the message loop through case 102, the same path as every
        // reload after a change.
        sendEmptyMessage(102);
    }

    /**
     * Opens ProfileActivity with the "uid" extra that the constructor reads.
     */
    public static void open(Activity activity, long uid) {
        Bundle extras = new Bundle();
        extras.putLong("uid", uid);
        Navigator.startActivity(activity, ProfileActivity.class, extras);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                presenter.load(uid);
                break;
            case ProfilePresenter.MSG_PROFILE:
                hideLoading();
                profile = (ProfileModel) msg.obj;
                show();
                break;
            case ProfilePresenter.MSG_CHANGED:
                // A failed change only adds a toast; either way the profile is reloaded, so the
                // buttons show the server's state.
                if (((ResponseBaseModel) msg.obj).getCode() != ResultResponse.Code.SC_SUCCESS) {
                    showToast(R.string.toast_invalid_input);
                }
                sendEmptyMessage(102);
                break;
            case 10000:
                hideLoading();
                showToast(R.string.pull_to_refresh_network_error_label);
                break;
            case R.id.profile_follow:
                showLoading();
                // Sends the opposite of the current state: a followed user is unfollowed, an
                // unfollowed one followed.
                presenter.follow(uid, !profile.isFollowed());
                break;
            case R.id.profile_block:
                showLoading();
                presenter.block(uid, !profile.isBlocked());
                break;
            case R.id.profile_contribution:
            case R.id.profile_guardians:
                Bundle extras = new Bundle();
                extras.putLong("uid", uid);
                // Both buttons share this branch; only rank_type differs between them.
                extras.putString("rank_type", msg.what == R.id.profile_guardians ? "guardian" : "contribution");
                Navigator.startActivity(activity, ContributionActivity.class, extras);
                break;
        }
    }

    private void show() {
        page.text(R.id.profile_name).setText(profile.getUsername());
        page.text(R.id.profile_code).setText(activity.getString(R.string.profile_code, profile.getShownCode()));
        page.text(R.id.profile_signature).setText(profile.getSignature());
        page.text(R.id.profile_counts).setText(activity.getString(R.string.profile_counts, profile.getFollows(), profile.getFans(), profile.getGrade()));
        page.text(R.id.profile_follow).setText(profile.isFollowed() ? R.string.profile_unfollow : R.string.profile_follow);
        page.text(R.id.profile_block).setText(profile.isBlocked() ? R.string.profile_unblock : R.string.profile_block);
        // An empty avatar leaves the image view as it was.
        if (!profile.getAvatar().isEmpty()) {
            ImageLoader.load(page.getView().findViewById(R.id.profile_avatar), profile.getAvatar());
        }
        PhotoEditManager.showWall(page.getView().findViewById(R.id.profile_photos), profile.getPhotos());
        // GONE on one's own profile and VISIBLE on anyone else's; it hides the two buttons and
        // also gates the loop below.
        int others = uid == AppConfig.getUid() ? View.GONE : View.VISIBLE;
        page.text(R.id.profile_follow).setVisibility(others);
        page.text(R.id.profile_block).setVisibility(others);
        LinearLayout mine = page.getView().findViewById(R.id.profile_mine);
        // Stops once the container holds as many children as MY_PAGES, so later MSG_PROFILE
        // redraws add no second set; with 11 pages the first show adds 11 buttons and later shows
        // none, provided profile_mine starts empty.
        for (int i = 0; others == View.GONE && mine.getChildCount() < MY_PAGES.length; i++) {
            // Copied into a final local so each click listener keeps its own screen class.
            final Class<?> screen = MY_SCREENS[i];
            Button button = new Button(activity);
            button.setText(MY_PAGES[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.startActivity(activity, screen);
                }
            });
            mine.addView(button);
        }
    }
}
