/*
 * Robolectric tests of the group list. One test creates a three-member group through the server,
 * waits for its row, lays out the row at a fixed size to check the combined avatar, then taps it
 * to open the chat and presses page_button to open group creation. The other test drives
 * GroupAvatarLayoutManager alone with 1 to 6 empty ImageViews and checks how many it lays out and
 * how wide the first one is.
 */
package com.ixdevex.uplive.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.chat.chat.ChatActivity;
import com.ixdevex.uplive.chat.group.create.GroupCreateActivity;
import com.ixdevex.uplive.chat.group.list.GroupListActivity;
import com.ixdevex.uplive.chat.group.list.groupavatar.GroupAvatarLayoutManager;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.proto.GroupCreate;
import com.ixdevex.uplive.proto.UserRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GroupListTest {

    @Test
    public void listsGroupsWithCombinedAvatarsThatOpenTheirChat() throws Exception {
        UserRegister.Response ann = Chatters.signedIn();
        // The group is Ann plus two fresh accounts, which is the three members counted in the
        // avatars and in the chat extra below.
        Chatters.post(ann, "GroupCreate", GroupCreate.Request.newBuilder().setName("Trio")
                .addUids(Chatters.signUp().getUid()).addUids(Chatters.signUp().getUid()).build());
        Activity groups = Robolectric.setupActivity(GroupListActivity.class);
        View root = groups.getWindow().getDecorView();
        Screens.waitFor(() -> Chatters.rows(root).equals(Arrays.asList("Trio")));
        ListView list = groups.findViewById(R.id.page_list);
        View row = list.getAdapter().getView(0, null, list);
        // Exact 300 by 64 specs followed by layout() give the row a real layout pass; a
        // RecyclerView adds its child views only during layout.
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 300, 64);
        RecyclerView avatars = row.findViewById(R.id.group_avatars);
        assertEquals(3, avatars.getChildCount());
        // Each centre is the integer mean of two opposite edges; for example, left 12 and right 36
        // give 24.
        assertEquals(24, (avatars.getChildAt(0).getLeft() + avatars.getChildAt(0).getRight()) / 2);
        assertEquals(32, (avatars.getChildAt(2).getTop() + avatars.getChildAt(2).getBottom()) / 2);

        Chatters.tap(root, "Trio");
        Intent chat = Screens.waitForNext(groups);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets the group as a parcelable GroupInfo under KEY_GROUP_INFO.
        assertEquals(3, chat.<GroupInfo>getParcelableExtra("KEY_GROUP_INFO").getMembers().size());
        groups.findViewById(R.id.page_button).performClick();
        assertEquals(GroupCreateActivity.class.getName(), Screens.waitForNext(groups).getComponent().getClassName());
    }

    @Test
    public void avatarsShrinkWithTheirNumberAndStopAtFive() {
        // These are the expected widths of the first avatar for 1 to 6 items, indexed by count -
        // 1. The width drops from 44 to 16 and stays at 16 for six items.
        int[] sizes = {44, 22, 20, 18, 16, 16};
        for (int count = 1; count <= 6; count++) {
            RecyclerView avatars = new RecyclerView(RuntimeEnvironment.getApplication());
            avatars.setLayoutManager(new GroupAvatarLayoutManager());
            // The count is copied into an effectively final local so the anonymous adapter can
            // capture it.
            int items = count;
            avatars.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                    // ViewHolder is abstract, so an empty anonymous subclass wraps each ImageView.
                    return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) { };
                }

                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

                public int getItemCount() {
                    return items;
                }
            });
            // The view is measured and laid out at exactly 100 by 100 so the layout manager places
            // its children.
            avatars.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            avatars.layout(0, 0, 100, 100);
            // At most five children are laid out, even when the adapter has six items.
            assertEquals(Math.min(count, 5), avatars.getChildCount());
            assertEquals(sizes[count - 1], avatars.getChildAt(0).getWidth());
        }
    }
}
