/*
 * Drives the home screen's live tabs and the language, country, banner and game screens under
 * Robolectric against a test server, checking what each list shows. Before each test a fresh guest
 * signs in through a GuestLogin post, and its uid and token are stored with AppConfig.saveLogin,
 * so every screen runs signed in. The helpers list, live and row reach into the tab fragments and
 * adapters to read rows, and Screens.waitFor lets asynchronous loads arrive before the asserts
 * run. Several tests enter a room, either by opening the watch screen or by a raw HTTP call, and
 * then expect the matching row's viewer count to rise by exactly one.
 */
package com.ixdevex.uplive.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.live.LiveWatchTest;
import com.ixdevex.uplive.live.ui.LiveWatchActivity;
import com.ixdevex.uplive.main.banner.BannerZoneActivity;
import com.ixdevex.uplive.main.discover.DiscoverByLanguageActivity;
import com.ixdevex.uplive.main.discover.DiscoverLanguageActivity;
import com.ixdevex.uplive.main.hot.HotCountryActivity;
import com.ixdevex.uplive.main.hot.HotCountryLiveListActivity;
import com.ixdevex.uplive.model.db.LiveListModel;
import com.ixdevex.uplive.proto.GuestLogin;
import com.ixdevex.uplive.proto.RoomEnter;
import com.ixdevex.uplive.webview.ComWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AppConfig;
import unnamed.BackTopEvent;
import unnamed.EventBusHub;
import unnamed.MainTabEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    @Before
    public void signIn() throws Exception {
        // Reached before the first post is sent; its return value is not needed here.
        Screens.server();
        GuestLogin.Response guest = guest();
        // Stores the guest's uid and token so that each activity built later in the test starts
        // signed in as this guest.
        AppConfig.saveLogin(guest.getUid(), guest.getToken(), true);
    }

    /**
     * Each call makes a new guest account with language en-US; the hot-list test uses a second one
     * as the extra viewer passed to enter.
     */
    static GuestLogin.Response guest() throws Exception {
        return GuestLogin.Response.parseFrom(Screens.post("GuestLogin", GuestLogin.Request.newBuilder().setLanguage("en-US").build().toByteArray()));
    }

    /** The list of the home's live tab page (0 follow, 1 hot, 2 discover, 3 game center). */
    static ListView list(MainActivity home, int page) {
        // Walks from the fragment tagged tab0 to its child tagged live plus the page number, so
        // page 2 looks up live2. If either fragment is not attached, the chain throws a
        // NullPointerException rather than returning null; a null result comes only from a view
        // that lacks R.id.live_list.
        return home.getSupportFragmentManager().findFragmentByTag("tab0").getChildFragmentManager()
                .findFragmentByTag("live" + page).getView().findViewById(R.id.live_list);
    }

    static LiveListModel live(ListView list, String host) {
        // This is a linear scan that returns the first row whose username equals host, or null if
        // none does. Callers dereference the result at once, so an unknown host fails the test
        // with a NullPointerException. Rows with a null username never match, because equals is
        // called on host.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (host.equals(((LiveListModel) list.getAdapter().getItem(i)).getUsername())) {
                return (LiveListModel) list.getAdapter().getItem(i);
            }
        }
        return null;
    }

    static String row(ListView list, int position) {
        // Builds a fresh row view with no recycled view, so the text comes from the adapter's
        // current item even if the ListView has not laid out its children.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void liveTabSwitchesListsBadgesTheFollowTabAndGoesBackToTop() throws Exception {
        // setupActivity runs create, start and resume. The hot tab is selected by default, its
        // list should load four shows, and the follow badge stays hidden.
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        View badge = home.findViewById(R.id.live_follow_badge);
        assertTrue(home.findViewById(R.id.live_tab_hot).isSelected());
        Screens.waitFor(() -> list(home, 1).getAdapter().getCount() == 4);
        assertEquals(View.GONE, badge.getVisibility());

        // Opening room 1003 and tapping follow once the title has loaded makes this guest follow
        // that host. The follow tab then lists one show, Carlos, and the badge appears.
        LiveWatchActivity room = LiveWatchTest.room(1003);
        TextView follow = room.findViewById(R.id.live_room_follow);
        Screens.waitFor(() -> LiveWatchTest.text(room, R.id.live_room_title).length() > 0);
        follow.performClick();
        Screens.waitFor(() -> "Following".contentEquals(follow.getText()));
        home.findViewById(R.id.live_tab_follow).performClick();
        Screens.waitFor(() -> list(home, 0).getAdapter().getCount() == 1 && badge.getVisibility() == View.VISIBLE);
        assertEquals("Carlos", row(list(home, 0), 0));
        // Only the selected tab's list is shown; the hot list stays attached but hidden.
        assertTrue(list(home, 0).isShown());
        assertFalse(list(home, 1).isShown());

        // MainTabEvent(2) selects the discover tab just as tapping it would, including the tab's
        // selected state.
        EventBusHub.post(new MainTabEvent(2));
        Screens.waitFor(() -> list(home, 2).isShown());
        assertTrue(home.findViewById(R.id.live_tab_discover).isSelected());

        // The asserts follow each post directly with no waitFor, so the test relies on the event
        // being handled before post returns.
        EventBusHub.post(new BackTopEvent(1, true));
        assertTrue(home.findViewById(R.id.live_back_top).isShown());
        EventBusHub.post(new BackTopEvent(1, false));
        assertFalse(home.findViewById(R.id.live_back_top).isShown());
    }

    @Test
    public void hotListGuidesUntilAShowIsWatchedUpdatesItsRowAndRefreshes() throws Exception {
        // buildActivity(...).setup() runs the same lifecycle as setupActivity. The hot list puts
        // Carlos first and shows a guide until a show is watched.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView hot = list(home, 1);
        Screens.waitFor(() -> hot.getAdapter().getCount() == 4);
        assertEquals("Carlos", row(hot, 0));
        View guide = ((View) hot.getParent()).findViewById(R.id.live_list_guide);
        assertTrue(guide.isShown());

        // Mia's count is read before the click so that the later wait can expect exactly one more
        // viewer.
        int viewers = live(hot, "Mia").getViewers();
        // Clicking position 1, the second row, opens the watch screen with that row's
        // LiveListModel in the roominfo extra; its room id must be 1001.
        hot.performItemClick(null, 1, 1);
        Intent watch = Screens.waitForNext(home);
        assertEquals(LiveWatchActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(Long.valueOf(1001), ((LiveListModel) watch.getParcelableExtra("roominfo")).getRoomId());
        // Running the room activity is what enters the room. The hot list in the backgrounded home
        // screen must then show Mia one viewer higher.
        ActivityController<LiveWatchActivity> room = Robolectric.buildActivity(LiveWatchActivity.class, watch).setup();
        Screens.waitFor(() -> live(hot, "Mia").getViewers() == viewers + 1);
        // Finishing the room and then pausing, stopping and destroying it mimics leaving the room.
        // After that the guide is hidden and AppConfig records the guide as done.
        room.get().finish();
        room.pause().stop().destroy();
        assertFalse(guide.isShown());
        assertTrue(AppConfig.isLiveGuideDone());

        // A second guest enters room 1002 outside the app. Tapping the live bottom tab reloads the
        // hot list, so Yuki's row should show one more viewer.
        int yuki = live(hot, "Yuki").getViewers();
        enter(guest().getToken(), 1002);
        home.findViewById(R.id.tab_live).performClick();
        Screens.waitFor(() -> live(hot, "Yuki").getViewers() == yuki + 1);
    }

    /** Another viewer enters the room. */
    private static void enter(String token, long roomId) throws Exception {
        // Sends the serialized RoomEnter request to api/RoomEnter with the token in a Token
        // header. Because setDoOutput is true, the default method becomes POST, and
        // getResponseCode completes the exchange and requires status 200.
        HttpURLConnection connection = (HttpURLConnection) new URL(Screens.server().url() + "api/RoomEnter").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Token", token);
        connection.getOutputStream().write(RoomEnter.Request.newBuilder().setRoomId(roomId).build().toByteArray());
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void discoverListsTheNewestAndUpdatesTheRowOfAWatchedShow() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The discover list holds four shows with Emma first and Mia last. Watching room 1004
        // raises Emma's row by one.
        home.findViewById(R.id.live_tab_discover).performClick();
        ListView discover = list(home, 2);
        Screens.waitFor(() -> discover.getAdapter().getCount() == 4);
        assertEquals("Emma", row(discover, 0));
        assertEquals("Mia", row(discover, 3));
        int viewers = live(discover, "Emma").getViewers();
        LiveWatchTest.room(1004);
        Screens.waitFor(() -> live(discover, "Emma").getViewers() == viewers + 1);
    }

    @Test
    public void languagesLeadToTheLivesAndUsersOfOne() throws Exception {
        // The language screen lists three languages with English first, and clicking English opens
        // DiscoverByLanguageActivity for it.
        DiscoverLanguageActivity languages = Robolectric.setupActivity(DiscoverLanguageActivity.class);
        ListView labels = languages.findViewById(R.id.live_list);
        Screens.waitFor(() -> labels.getAdapter().getCount() == 3);
        assertEquals("English", labels.getAdapter().getItem(0).toString());
        labels.performItemClick(null, 0, 0);
        Intent next = Screens.waitForNext(languages);
        assertEquals(DiscoverByLanguageActivity.class.getName(), next.getComponent().getClassName());

        // The English page lists two shows, with Emma second, and a users row. That row starts
        // with Mia and, since guest() signs in with en-US, also includes Guest followed by this
        // guest's uid.
        DiscoverByLanguageActivity english = Robolectric.buildActivity(DiscoverByLanguageActivity.class, next).setup().get();
        ListView lives = english.findViewById(R.id.live_list);
        Screens.waitFor(() -> lives.getAdapter().getCount() == 2);
        assertEquals("English", english.getTitle());
        assertEquals("Emma", row(lives, 1));
        TextView users = (TextView) ((ViewGroup) english.findViewById(R.id.live_list_users)).getChildAt(0);
        Screens.waitFor(() -> users.getText().toString().contains("Guest" + AppConfig.getUid()));
        assertTrue(users.getText().toString().startsWith("Speaking it: Mia, "));
    }

    @Test
    public void countriesLeadToTheLivesOfOne() throws Exception {
        // Position 1 in the country list is Japan, whose page lists a single show, Yuki's.
        HotCountryActivity countries = Robolectric.setupActivity(HotCountryActivity.class);
        ListView labels = countries.findViewById(R.id.live_list);
        Screens.waitFor(() -> labels.getAdapter().getCount() == 3);
        labels.performItemClick(null, 1, 1);
        Intent next = Screens.waitForNext(countries);
        assertEquals(HotCountryLiveListActivity.class.getName(), next.getComponent().getClassName());

        HotCountryLiveListActivity japan = Robolectric.buildActivity(HotCountryLiveListActivity.class, next).setup().get();
        ListView lives = japan.findViewById(R.id.live_list);
        Screens.waitFor(() -> lives.getAdapter().getCount() == 1);
        assertEquals("Japan", japan.getTitle());
        assertEquals("Yuki", row(lives, 0));
    }

    @Test
    public void bannerZoneAndGameCenterShowTheirBannersWhichOpenTheirPages() throws Exception {
        BannerZoneActivity zone = Robolectric.setupActivity(BannerZoneActivity.class);
        // The condition checks the list view for null before reading its adapter, because the
        // banner list may not be in the layout when the wait starts.
        Screens.waitFor(() -> zone.findViewById(R.id.live_list) != null && ((ListView) zone.findViewById(R.id.live_list)).getAdapter().getCount() == 1);
        ListView banners = zone.findViewById(R.id.live_list);
        assertEquals("Summer live festival", banners.getAdapter().getItem(0).toString());
        // Clicking the single banner opens ComWebViewActivity with KEY_URL set to the server URL
        // plus web/festival.
        banners.performItemClick(null, 0, 0);
        Intent page = Screens.waitForNext(zone);
        assertEquals(ComWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Screens.server().url() + "web/festival", page.getStringExtra(ComWebViewActivity.KEY_URL));

        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The game center tab, page 3, lists one item once its fragment and list exist.
        home.findViewById(R.id.live_tab_game).performClick();
        Screens.waitFor(() -> list(home, 3) != null && list(home, 3).getAdapter().getCount() == 1);
        assertEquals("Trivia night with the hosts", list(home, 3).getAdapter().getItem(0).toString());
    }
}
