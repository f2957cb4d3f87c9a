/*
 * Drives the short-video flow through its screens: recording a clip, trimming it, choosing a cover
 * frame, and publishing from playback into the user's post list. Each test signs up a fresh
 * account and seeds the static RecordManager.draft, which the screens read and change in place, so
 * assertions on it check what a screen wrote back. Screens hand results to each other in two ways:
 * receiveResult feeds a result by hand, or the next activity is built from the captured intent.
 * Server work is awaited through the Screens helpers.
 */
package com.ixdevex.uplive.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.feed.list.FeedListActivity;
import com.ixdevex.uplive.feed.model.FeedConfig;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;
import com.ixdevex.uplive.proto.Feed;
import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.record.clip.VideoClipActivity;
import com.ixdevex.uplive.record.coverselect.RecordCoverSelectActivity;
import com.ixdevex.uplive.record.playback.RecordPlaybackActivity;
import com.ixdevex.uplive.record.record.RecordActivity;
import com.ixdevex.uplive.video.topic.SelectTopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPaint;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import unnamed.AppConfig;
import unnamed.RecordManager;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /**
     * Static, so it keeps counting across the separate instance JUnit builds for each test; each
     * sign-up therefore gets its own account name.
     */
    private static int accounts;
    private long uid;

    @Before
    public void signIn() throws Exception {
        Screens.server();
        // The counter is appended as a decimal suffix: the first sign-up uses 5557300, the second
        // 5557301, and so on.
        UserRegister.Response me = Screens.signUp("555730" + accounts++, "secret1");
        uid = me.getUid();
        AppConfig.saveLogin(uid, me.getToken(), false);
        // Every test starts from the same draft: a clip path under the app's files directory, and
        // 10000, which the trim test reads back as clipEnd and which the clip screen shows as
        // 0:10. Publishing clears the draft, so it must be rebuilt before each test.
        RecordManager.draft = new FeedPublishLocalModel(new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4").getPath(), 10000, null);
    }

    /**
     * Grants every permission in RecordManager.PERMISSIONS before the recorder is created; the
     * denied case below builds one without them.
     */
    private static RecordActivity recordAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RecordManager.PERMISSIONS);
        return Robolectric.setupActivity(RecordActivity.class);
    }

    @Test
    public void recordsAClipGoesOnToPlaybackAndToThePostsOncePublished() throws Exception {
        RecordActivity record = recordAllowed();
        Screens.tap(record, "Record");
        assertTrue(Screens.shows(record, "Recording…"));
        // Moves the emulated clock forward exactly 5 seconds while recording, which the 0:05 label
        // and the clip length below must reflect.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Screens.tap(record, "Stop");
        assertTrue(Screens.shows(record, "0:05"));
        Screens.tap(record, "Next");
        {
            // Next starts playback for a result, so the intent comes from the for-result queue,
            // not the plain started list.
            Intent playback = shadowOf(record).getNextStartedActivityForResult().intent;
            assertEquals(RecordPlaybackActivity.class.getName(), playback.getComponent().getClassName());
        }
        // Integer division keeps whole seconds, so any clipEnd from 5000 to 5999 passes.
        assertEquals(5, RecordManager.draft.clipEnd / 1000);

        // Plays back playback's answer, RESULT_OK with the draft under FeedPublishLocalModel; the
        // recorder must then open the post list for this uid and finish.
        shadowOf(record).receiveResult(new Intent(record, RecordPlaybackActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("FeedPublishLocalModel", RecordManager.draft));
        Intent posts = Screens.waitForNext(record);
        assertEquals(FeedListActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals(uid, ((FeedConfig) posts.getParcelableExtra("config")).id);
        assertTrue(record.isFinishing());
    }

    @Test
    public void backWhileRecordingDropsItAndDeniedPermissionsClose() throws Exception {
        RecordActivity record = recordAllowed();
        Screens.tap(record, "Record");
        // The first back press only drops the running take: the screen stays, Record is shown
        // again and Next is disabled. A second press, with nothing recording, closes it.
        record.onBackPressed();
        assertFalse(record.isFinishing());
        assertTrue(Screens.shows(record, "Record"));
        assertFalse(record.findViewById(R.id.record_next).isEnabled());
        record.onBackPressed();
        assertTrue(record.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(RecordManager.PERMISSIONS);
        RecordActivity denied = Robolectric.setupActivity(RecordActivity.class);
        Screens.answerPermissions(denied, false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(denied.isFinishing());
    }

    @Test
    public void trimmingKeepsThePartBetweenTheHandles() throws Exception {
        VideoClipActivity clip = Robolectric.setupActivity(VideoClipActivity.class);
        assertTrue(Screens.shows(clip, "Clip: 0:10"));
        View indicator = clip.findViewById(R.id.clip_indicator);
        int y = indicator.getHeight() / 2;
        int middle = indicator.getWidth() / 2;
        long now = SystemClock.uptimeMillis();
        // One drag on the indicator: down at x=2 near the left edge, then move and up at the
        // middle. With the 10 s draft the middle maps to about 5000 ms, so 0:05 remains.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 2}, {MotionEvent.ACTION_MOVE, middle}, {MotionEvent.ACTION_UP, middle}}) {
            indicator.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], touch[1], y, 0));
        }
        assertTrue(Screens.shows(clip, "Clip: 0:05"));
        Screens.tap(clip, "Done");
        assertTrue(clip.isFinishing());
        // The end is untouched, so clipEnd stays 10000 while clipStart lands near the middle; the
        // 4000 to 6000 window allows for pixel-to-millisecond rounding.
        assertEquals(10000, RecordManager.draft.clipEnd);
        assertTrue(RecordManager.draft.clipStart > 4000 && RecordManager.draft.clipStart < 6000);
    }

    /** Robolectric's paint measures no text; the watermark's text is given a line's height. */
    @Implements(Paint.class)
    public static class TextPaint extends ShadowPaint {
        /**
         * Descent 7 minus ascent -28 gives 35, returned as the line spacing so layout sees text
         * with a real height.
         */
        @Implementation
        protected float getFontMetrics(Paint.FontMetrics metrics) {
            metrics.ascent = -28;
            metrics.descent = 7;
            return 35;
        }
    }

    @Test
    @Config(shadows = TextPaint.class)
    public void coverIsTheChosenFrameWithTheWatermark() throws Exception {
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Frame times here are in microseconds: 3000000 is 3 s, the frame a seek progress of 3000
        // ms selects.
        ShadowMediaMetadataRetriever.addFrame(RecordManager.draft.videoPath, 3000000L, frame);
        RecordCoverSelectActivity cover = Robolectric.setupActivity(RecordCoverSelectActivity.class);
        Screens.tap(cover, "Done");
        // Done without moving the seek bar writes no cover, so coverPath stays null.
        assertNull(RecordManager.draft.coverPath);

        cover = Robolectric.setupActivity(RecordCoverSelectActivity.class);
        ((android.widget.SeekBar) cover.findViewById(R.id.cover_seek)).setProgress(3000);
        assertTrue(Screens.shows(cover, "Cover at 0:03"));
        Screens.tap(cover, "Done");
        assertTrue(cover.isFinishing());
        assertTrue(new File(RecordManager.draft.coverPath).length() > 0);
    }

    /**
     * A user in country EG must bind a mobile first: Publish shows a dialog with that message and
     * playback stays open.
     */
    @Test
    public void publishingWaitsForABoundMobileWhereTheCountryAsksForOne() throws Exception {
        Screens.signInByMailIn("EG");
        RecordPlaybackActivity playback = Robolectric.setupActivity(RecordPlaybackActivity.class);
        // The switch arrives asynchronously; waiting gives the Publish check a value to read.
        Screens.waitFor(() -> UserSession.bindMobileSwitch != null);
        Screens.tap(playback, "Publish");
        assertEquals("Bind your mobile number to post", Screens.dismissDialog());
        assertFalse(playback.isFinishing());
    }

    @Test
    public void playbackPublishesWithTopicAndTextAndTheListShowsIt() throws Exception {
        RecordPlaybackActivity playback = Robolectric.setupActivity(RecordPlaybackActivity.class);
        Screens.tap(playback, "Add a topic");
        // Add a topic opens the chooser with publish=true; the chooser is built from that intent,
        // and the picked topic must then show on playback.
        Intent choose = Screens.waitForNext(playback);
        assertTrue(choose.getBooleanExtra("publish", false));
        SelectTopicActivity select = Robolectric.buildActivity(SelectTopicActivity.class, choose).setup().get();
        Screens.tap(select, "#Travel  1 post");
        assertTrue(Screens.shows(playback, "#Travel"));
        Screens.type(playback, R.id.playback_text, "Harbour at night ");
        Screens.tap(playback, "Publish");
        assertEquals(Activity.RESULT_OK, shadowOf(playback).getResultCode());
        FeedPublishLocalModel post = shadowOf(playback).getResultIntent().getParcelableExtra("FeedPublishLocalModel");
        // Publishing hands the model back as the result and empties the shared draft.
        assertNull(RecordManager.draft);

        // Opens the user's own list with the returned model, as the recorder does, so the list
        // carries out the upload.
        Intent mine = new Intent().putExtra("config", new FeedConfig(FeedConfig.TYPE_USER, uid)).putExtra("FeedPublishLocalModel", post);
        FeedListActivity list = Robolectric.buildActivity(FeedListActivity.class, mine).setup().get();
        Screens.waitForToast("Your video is published");
        // Waits until the post shows its topic and text and the Publishing… placeholder is gone.
        Screens.waitFor(() -> Screens.shows(list, "#Travel Harbour at night") && !Screens.shows(list, "Publishing…"));
        // Reads this user's posts straight from the server to check the stored media type.
        Feed.Response server = Feed.Response.parseFrom(Screens.post("FeedList", Feed.Request.newBuilder().setType(2).setUid(uid).build().toByteArray()));
        assertEquals(2, server.getPosts(0).getMedia(0).getType());

        // After logout the same intent must fail, and the list says so.
        AppConfig.logout();
        FeedListActivity refused = Robolectric.buildActivity(FeedListActivity.class, mine).setup().get();
        Screens.waitFor(() -> Screens.shows(refused, "Could not publish"));
    }
}
