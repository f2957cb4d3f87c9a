/*
 * Robolectric tests of group creation and group settings. The first test checks the create
 * screen's checks in order (name, then at least one chosen friend) and the chat it opens. The
 * second test opens the settings from a group chat and follows each screen by building it from the
 * Intent the previous one tried to start. Along the way it renames the group, adds and removes
 * members, and leaves the group, checking the settings rows, the chat title and the server's group
 * list.
 */
package com.ixdevex.uplive.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.chat.chat.ChatActivity;
import com.ixdevex.uplive.chat.group.create.GroupCreateActivity;
import com.ixdevex.uplive.chat.group.edit.GroupEditActivity;
import com.ixdevex.uplive.chat.group.edit.changename.GroupChangeNameActivity;
import com.ixdevex.uplive.chat.group.edit.memberlist.GroupMemberListActivity;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.proto.GroupCreate;
import com.ixdevex.uplive.proto.GroupList;
import com.ixdevex.uplive.proto.UserRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Test
    public void createsAGroupOfTheChosenFriendsAndOpensItsChat() throws Exception {
        UserRegister.Response ann = Chatters.signedIn();
        UserRegister.Response bob = Chatters.signUp();
        Chatters.befriend(bob, ann);
        Activity create = Robolectric.setupActivity(GroupCreateActivity.class);
        View root = create.getWindow().getDecorView();
        // Bob is Ann's only friend, so his row is the only one offered.
        Screens.waitFor(() -> Chatters.rows(root).equals(Arrays.asList(Chatters.name(bob))));
        // The group name is checked before the chosen friends, so the first click with both
        // missing gives the name toast.
        create.findViewById(R.id.page_action).performClick();
        Screens.waitForToast("Please enter a group name");
        Screens.type(create, R.id.page_input, "Pals");
        create.findViewById(R.id.page_action).performClick();
        Screens.waitForToast("Please choose at least one friend");
        Chatters.tap(root, Chatters.name(bob));
        // A chosen friend's row gains the line "Chosen".
        Screens.waitFor(() -> Chatters.rows(root).equals(Arrays.asList(Chatters.name(bob) + ": Chosen")));

        create.findViewById(R.id.page_action).performClick();
        Intent chat = Screens.waitForNext(create);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        GroupInfo group = chat.getParcelableExtra("KEY_GROUP_INFO");
        assertEquals("Pals", group.getName());
        // The count of two covers Ann and Bob.
        assertEquals(2, group.getMembers().size());
        assertTrue(create.isFinishing());
    }

    @Test
    public void settingsRenameAddAndRemoveMembersAndLeave() throws Exception {
        UserRegister.Response ann = Chatters.signedIn();
        UserRegister.Response bob = Chatters.signUp();
        UserRegister.Response cat = Chatters.signUp();
        Chatters.befriend(cat, ann);
        // The group is created on the server with Ann as the creator and Bob as a member, and
        // GroupInfo.from turns the reply's group into the model that the chat intent carries.
        GroupInfo group = GroupInfo.from(GroupCreate.Response.parseFrom(Chatters.post(ann, "GroupCreate",
                GroupCreate.Request.newBuilder().setName("Club").addUids(bob.getUid()).build())).getGroup());
        ChatActivity chat = ChatTest.open(null, group);
        chat.findViewById(R.id.page_button).performClick();
        // Robolectric records the Intent the chat tried to start instead of starting it, so the
        // settings screen is built from that Intent.
        Activity edit = Robolectric.buildActivity(GroupEditActivity.class, Screens.waitForNext(chat)).setup().get();
        View settings = edit.getWindow().getDecorView();
        // The two members are Ann and Bob.
        assertEquals(Arrays.asList("Group name: Club", "Members: 2", "Remove members", "Leave group"), Chatters.rows(settings));

        Chatters.tap(settings, "Group name");
        Activity rename = Robolectric.buildActivity(GroupChangeNameActivity.class, Screens.waitForNext(edit)).setup().get();
        assertEquals("Club", ((EditText) rename.findViewById(R.id.page_input)).getText().toString());
        // A single space is rejected with the name toast, while the long name gets the
        // server-refusal toast.
        for (String[] attempt : new String[][]{{" ", "Please enter a group name"}, {"A name much too long for it", "The server refused what was entered"}}) {
            Screens.type(rename, R.id.page_input, attempt[0]);
            rename.findViewById(R.id.page_action).performClick();
            Screens.waitForToast(attempt[1]);
        }
        Screens.type(rename, R.id.page_input, "Book club");
        rename.findViewById(R.id.page_action).performClick();
        Screens.waitFor(rename::isFinishing);
        // A successful rename updates the open settings rows and the chat title.
        assertEquals("Group name: Book club", Chatters.rows(settings).get(0));
        assertEquals("Book club", chat.getTitle().toString());

        Chatters.tap(settings, "Members");
        Activity members = Robolectric.buildActivity(GroupMemberListActivity.class, Screens.waitForNext(edit)).setup().get();
        View memberList = members.getWindow().getDecorView();
        Screens.waitFor(() -> Chatters.rows(memberList).contains(Chatters.name(cat) + ": Tap to add"));
        Chatters.tap(memberList, Chatters.name(cat));
        // The test waits until the member list has three rows and the settings count reads 3.
        Screens.waitFor(() -> Chatters.rows(memberList).size() == 3 && Chatters.rows(settings).get(1).equals("Members: 3"));

        Chatters.tap(settings, "Remove members");
        Intent removing = Screens.waitForNext(edit);
        // The same activity opens in removal mode when KEY_IS_DELETE is true.
        assertTrue(removing.getBooleanExtra(GroupMemberListActivity.KEY_IS_DELETE, false));
        View removeList = Robolectric.buildActivity(GroupMemberListActivity.class, removing).setup().get().getWindow().getDecorView();
        // In removal mode only Bob and Cat are offered; Ann's own row is not.
        assertEquals(Arrays.asList(Chatters.name(bob) + ": Tap to remove", Chatters.name(cat) + ": Tap to remove"), Chatters.rows(removeList));
        Chatters.tap(removeList, Chatters.name(bob));
        Screens.waitFor(() -> Chatters.rows(removeList).equals(Arrays.asList(Chatters.name(cat) + ": Tap to remove")));

        Chatters.tap(settings, "Leave group");
        // Leaving first shows an AlertDialog, and its positive button confirms.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> edit.isFinishing() && chat.isFinishing());
        // After leaving, the server lists no groups for Ann.
        assertEquals(0, GroupList.Response.parseFrom(Chatters.post(ann, "GroupList", GroupList.Request.getDefaultInstance())).getGroupsCount());
    }
}
