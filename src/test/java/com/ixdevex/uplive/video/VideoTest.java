/*
 * Exercises the video features: the feed tab with its Hot and New lists, message badge, record and
 * topic buttons; a topic's screen, recording for it and switching topics; and the video detail
 * player with likes, comments and back. Each test signs up a fresh account. Server data is awaited
 * with Screens.waitFor, and newly started screens are read from the captured intents.
 */
package com.ixdevex.uplive.video;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.feed.details.FeedDetailsActivity;
import com.ixdevex.uplive.main.MainActivity;
import com.ixdevex.uplive.proto.DynamicTopicOuterClass.DynamicTopic;
import com.ixdevex.uplive.proto.Feed;
import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.record.record.RecordActivity;
import com.ixdevex.uplive.video.detail.VideoDetailActivity;
import com.ixdevex.uplive.video.topic.SelectTopicActivity;
import com.ixdevex.uplive.video.topic.TopicActivity;
import com.ixdevex.uplive.video.topic.VideoTopicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;
import unnamed.EventBusHub;
import unnamed.MessageBadgeEvent;
import unnamed.MessageBadgeTipEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Static across test instances, so each sign-up gets a new suffix: 5557200, then 5557201.
     */
    private static int accounts;

    @Before
    public void signIn() throws Exception {
        Screens.server();
        UserRegister.Response me = Screens.signUp("555720" + accounts++, "secret1");
        AppConfig.saveLogin(me.getUid(), me.getToken(), false);
    }

    @Test
    public void feedTabShowsHotAndNewPostsBadgeRecordAndTopics() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.tab_feed).performClick();
        // The feed loads asynchronously, so the test waits for a known post.
        Screens.waitFor(() -> Screens.shows(home, "#Travel Sunset at the harbour"));
        // Asks the server for type 1 posts directly, so the New check can look for the newest
        // author instead of a fixed name.
        Feed.Response newest = Feed.Response.parseFrom(Screens.post("FeedList", Feed.Request.newBuilder().setType(1).build().toByteArray()));
        Screens.tap(home, "New");
        Screens.waitFor(() -> Screens.shows(home, newest.getPosts(0).getAuthor().getNickname()));

        // A tip event shows the badge text, and a count of 0 hides it.
        EventBusHub.post(new MessageBadgeTipEvent());
        assertTrue(Screens.shows(home, "New messages"));
        EventBusHub.post(new MessageBadgeEvent(0));
        assertFalse(Screens.shows(home, "New messages"));

        Screens.tap(home, "Record");
        // A denied prompt shows a dialog; on a second tap, a granted prompt starts the recorder.
        Screens.answerPermissions(home, false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(home, "Record");
        Screens.answerPermissions(home, true);
        assertEquals(RecordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(home, "Topics");
        assertEquals(VideoTopicListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topicRecordsOnceForItAndSwitchesToAnother() throws Exception {
        VideoTopicListActivity topics = Robolectric.setupActivity(VideoTopicListActivity.class);
        // Topic rows read name, two spaces, then the post count.
        Screens.tap(topics, "#Dance  1 post");
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, Screens.waitForNext(topics)).setup().get();
        Screens.waitFor(() -> Screens.shows(topic, "#Dance My first dance video"));
        Screens.tap(topic, "Record for this topic");
        Screens.answerPermissions(topic, true);
        Intent record = shadowOf(topic).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("Dance", ((DynamicTopic) record.getSerializableExtra(RecordActivity.KEY_TOPIC)).getName());
        // Exactly one activity was started, the recorder.
        assertNull(shadowOf(topic).getNextStartedActivity());

        Screens.tap(topic, "Other topics");
        SelectTopicActivity select = Robolectric.buildActivity(SelectTopicActivity.class, Screens.waitForNext(topic)).setup().get();
        Screens.tap(select, "#Food  1 post");
        assertTrue(select.isFinishing());
        // Picking Food closes the chooser and switches the topic screen in place, with Food's
        // posts shown and Food stored under topic in its intent.
        Screens.waitFor(() -> Screens.shows(topic, "#Food") && Screens.shows(topic, "#Food Pancakes for breakfast"));
        assertEquals("Food", ((DynamicTopic) topic.getIntent().getSerializableExtra("topic")).getName());
    }

    @Test
    public void videoDetailPlaysTheClipLikesItAndStopsOnBack() throws Exception {
        Intent intent = new Intent().putExtra("rid", 3L);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.shows(detail, "#Dance My first dance video"));
        VideoView player = detail.findViewById(R.id.video_player);
        assertTrue(shadowOf(player).getVideoURIString().endsWith("static/welcome_flash_bg.mp4"));
        assertTrue(player.isPlaying());
        // Parses the count from the text before the first space, such as 4 from "4 likes".
        int before = Integer.parseInt(((TextView) detail.findViewById(R.id.video_likes)).getText().toString().split(" ")[0]);
        Screens.tap(detail, "Like");
        Screens.waitFor(() -> Screens.shows(detail, (before + 1) + " likes"));
        assertTrue(Screens.shows(detail, "Liked"));

        Screens.tap(detail, "0 comments");
        assertEquals(FeedDetailsActivity.class.getName(), Screens.waitForNext(detail).getComponent().getClassName());
        detail.onBackPressed();
        // Back stops playback and closes the screen.
        assertFalse(player.isPlaying());
        assertTrue(detail.isFinishing());
    }
}
