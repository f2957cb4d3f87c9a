/*
 * Robolectric tests of the feed screens. Each test first signs in its own new account through
 * signIn. Posts 1 to 3 are opened by id and are expected to exist on the server with the texts,
 * likes and media asserted here. The tests cover recording behind a permission check, reloading
 * only while the list is visible, liking and commenting, the mobile-binding rule for comments, the
 * likes list, video playback and photo preview paging.
 */
package com.ixdevex.uplive.feed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.VideoView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.feed.details.FeedDetailsActivity;
import com.ixdevex.uplive.feed.details.feedmedia.FeedMediaActivity;
import com.ixdevex.uplive.feed.details.likes.FeedLikesActivity;
import com.ixdevex.uplive.feed.list.FeedListActivity;
import com.ixdevex.uplive.feed.model.FeedConfig;
import com.ixdevex.uplive.photo.preview.PhotoPreviewActivity;
import com.ixdevex.uplive.proto.Feed;
import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.record.record.RecordActivity;
import com.ixdevex.uplive.video.detail.VideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AppConfig;
import unnamed.EventBusHub;
import unnamed.FeedTypeEvent;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * The counter is static and is raised on every sign-up, so each test in the run gets a
     * different account name.
     */
    private static int accounts;
    private long uid;

    @Before
    public void signIn() throws Exception {
        Screens.server();
        // The account is saved as the login so the screens and AppConfig.getToken act as this
        // user.
        UserRegister.Response me = Screens.signUp("555710" + accounts++, "secret1");
        uid = me.getUid();
        AppConfig.saveLogin(uid, me.getToken(), false);
    }

    /**
     * Wraps a post id in the "rid" extra that the feed detail, media and likes screens read.
     */
    private static Intent post(long rid) {
        return new Intent().putExtra("rid", rid);
    }

    @Test
    public void ownPostsOfferToRecordOnceThePermissionsAreAllowed() throws Exception {
        Intent mine = new Intent().putExtra("config", new FeedConfig(FeedConfig.TYPE_USER, uid));
        FeedListActivity list = Robolectric.buildActivity(FeedListActivity.class, mine).setup().get();
        Screens.waitFor(() -> Screens.shows(list, "No posts yet"));
        Screens.tap(list, "Record a video");
        // Denying the permissions shows a dialog and starts nothing.
        Screens.answerPermissions(list, false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());

        Screens.tap(list, "Record a video");
        Screens.answerPermissions(list, true);
        assertEquals(RecordActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listLoadsAgainWhenAskedButOnlyWhileSeenAndOpensVideosInThePlayer() throws Exception {
        Intent mine = new Intent().putExtra("config", new FeedConfig(FeedConfig.TYPE_USER, uid));
        FeedListActivity list = Robolectric.buildActivity(FeedListActivity.class, mine).setup().get();
        Screens.waitFor(() -> Screens.shows(list, "No posts yet"));
        // The post is published through the API with the signed-in token, outside the screen, so
        // the list only learns of it by reloading.
        HttpURLConnection publish = (HttpURLConnection) new URL(AppConfig.devApiUrl + "api/FeedPublish").openConnection();
        publish.setDoOutput(true);
        publish.setRequestProperty("Token", AppConfig.getToken());
        publish.getOutputStream().write(Feed.Request.newBuilder().setText("Made elsewhere").build().toByteArray());
        // Reading the reply makes the request actually get sent, and closing the stream releases
        // the connection.
        publish.getInputStream().close();
        Fragment shown = list.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The fragment is marked as hidden before the event, and the 300 ms sleep gives any reload
        // time to happen, so the unchanged "No posts yet" shows the hidden list ignored the event.
        shown.setUserVisibleHint(false);
        EventBusHub.post(new FeedTypeEvent(1));
        Thread.sleep(300);
        assertTrue(Screens.shows(list, "No posts yet"));
        // The fragment is marked visible again, after which the test expects the new post in the
        // list.
        shown.setUserVisibleHint(true);
        Screens.tap(list, "Made elsewhere");
        assertEquals(VideoDetailActivity.class.getName(), Screens.waitForNext(list).getComponent().getClassName());
    }

    @Test
    public void detailsAreLikedAndCommentedOn() throws Exception {
        FeedDetailsActivity details = Robolectric.buildActivity(FeedDetailsActivity.class, post(1)).setup().get();
        Screens.waitFor(() -> Screens.shows(details, "#Food Pancakes for breakfast"));
        Screens.tap(details, "Like");
        Screens.waitFor(() -> Screens.shows(details, "Liked") && Screens.shows(details, "2 likes"));

        Screens.tap(details, "Send");
        // The comment field is still empty here, so the server rejects it.
        Screens.waitForToast("The server refused what was entered");
        Screens.type(details, R.id.details_comment, "Yum");
        Screens.tap(details, "Send");
        // A comment row shows the author's default name followed by the text.
        Screens.waitFor(() -> Screens.shows(details, "User " + uid + ": Yum"));

        Screens.tap(details, "2 likes");
        Intent likes = Screens.waitForNext(details);
        assertEquals(FeedLikesActivity.class.getName(), likes.getComponent().getClassName());
        // The like count reaches the likes screen as a long extra named "likes".
        assertEquals(2, likes.getLongExtra("likes", 0));
    }

    @Test
    public void aCommentWaitsForABoundMobileWhereTheCountryAsksForOne() throws Exception {
        // The account is signed in by mail in EG, and this test expects that country to require a
        // bound mobile before commenting.
        Screens.signInByMailIn("EG");
        FeedDetailsActivity details = Robolectric.buildActivity(FeedDetailsActivity.class, post(1)).setup().get();
        // The test waits until bindMobileSwitch has been loaded; otherwise the rule could not be
        // checked when Send is pressed.
        Screens.waitFor(() -> UserSession.bindMobileSwitch != null && Screens.shows(details, "#Food Pancakes for breakfast"));
        Screens.type(details, R.id.details_comment, "Yum");
        Screens.tap(details, "Send");
        // Screens.dismissDialog returns the text of the dialog it closes.
        assertEquals("Bind your mobile number to comment", Screens.dismissDialog());
    }

    @Test
    public void likesListWhoLikedThePost() throws Exception {
        // 2L is needed because the screen reads the count with getLongExtra, which an int extra
        // would not satisfy.
        Intent intent = post(2).putExtra("likes", 2L);
        FeedLikesActivity likes = Robolectric.buildActivity(FeedLikesActivity.class, intent).setup().get();
        assertTrue(Screens.shows(likes, "2 likes"));
        Screens.waitFor(() -> Screens.shows(likes, "Mia") && Screens.shows(likes, "Ana"));
    }

    @Test
    public void mediaViewerPlaysThePostsVideo() throws Exception {
        FeedMediaActivity media = Robolectric.buildActivity(FeedMediaActivity.class, post(3)).setup().get();
        Screens.waitFor(() -> Screens.shows(media, "1 / 1"));
        VideoView video = media.findViewById(R.id.media_video);
        // The video URL is built from the API base plus the post's static path.
        assertEquals(AppConfig.devApiUrl + "static/welcome_flash_bg.mp4",
                shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }

    @Test
    public void photoPreviewGoesRoundThePostsPhotos() throws Exception {
        FeedDetailsActivity details = Robolectric.buildActivity(FeedDetailsActivity.class, post(2)).setup().get();
        Screens.tap(details, "Photo 2");
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, Screens.waitForNext(details)).setup().get();
        assertEquals("Leo", preview.getTitle().toString());
        assertTrue(Screens.shows(preview, "2 / 2"));
        ImageView photo = preview.findViewById(R.id.media_image);
        Screens.waitFor(() -> photo.getDrawable() != null);
        // Tapping the counter moves to the next photo and wraps from the last back to the first.
        Screens.tap(preview, "2 / 2");
        assertTrue(Screens.shows(preview, "1 / 2"));
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        // Pressing back finishes the preview and clears the image.
        assertNull(photo.getDrawable());
    }
}
