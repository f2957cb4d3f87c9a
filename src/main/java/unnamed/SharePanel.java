/*
 * Lets the user pick a share service in a dialog, shares a link to the room or post there, and if
 * the share goes through asks the server for a reward. The channel list starts from the locale's
 * channels, gets more added by ShareChannels.addShareChannels, and is deduplicated in first-seen
 * order; each channel's label comes from the share_channel_names array by its enum ordinal. A
 * share that ChannelChecker reports as done leads to the UserShareReward call, whose diamonds are
 * summed and shown in a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ixdevex.ppthird.PP_SHARE_CHANNEL;
import com.ixdevex.uplive.common.APIConfigs;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.proto.ShareType;
import com.ixdevex.uplive.proto.UserShareReward;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Shares a room (type 0) or a post (type 1): the services of the user's language and country,
 * then the reward the server gives for the share.
 */
public class SharePanel {

    public static void show(final ComponentManager manager, final int type, final long id, final String text) {
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list that
        // addShareChannels could not add to.
        List<PP_SHARE_CHANNEL> channels = new ArrayList<>(Arrays.asList(ShareChannels.getLocaleShareChannels()));
        ShareChannels.addShareChannels(manager, channels, true);
        // LinkedHashSet drops repeated channels while keeping their first order, so a dialog
        // position indexes both shown and names.
        final List<PP_SHARE_CHANNEL> shown = new ArrayList<>(new LinkedHashSet<>(channels));
        final String[] names = new String[shown.size()];
        String[] all = manager.getContext().getResources().getStringArray(R.array.share_channel_names);
        for (int i = 0; i < names.length; i++) {
            // The string array is indexed by enum ordinal, so it needs an entry for every
            // PP_SHARE_CHANNEL constant, in declaration order.
            names[i] = all[shown.get(i).ordinal()];
        }
        new AlertDialog.Builder(manager.getActivity()).setTitle(R.string.share).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShareInfo info = new ShareInfo(shown.get(which), type, 0, manager.getString(R.string.share_title));
                ShareContent content = new ShareContent();
                content.setContent(text);
                content.setUrl(APIConfigs.getWebUrl(manager.getContext(), "share?type=" + type + "&id=" + id));
                // Maps the third-party channel to the proto channel by constant name, so both
                // enums need a constant of that name or valueOf throws.
                content.setChannel(ShareType.ShareChannel.valueOf(info.channel.name()));
                // The reward is asked for only when ChannelChecker.share returns true.
                if (ChannelChecker.share(manager.getActivity(), info, content, names[which])) {
                    reward(manager, UserShareReward.Request.newBuilder().setChannel(content.getChannel()).setType(type).setId(id).build());
                }
            }
        }).show();
    }

    private static void reward(final ComponentManager manager, final UserShareReward.Request request) {
        NetworkManager.post(manager, "UserShareReward", request, UserShareReward.Response.parser(), new NetworkManager.Callback<UserShareReward.Response>() {
            @Override
            public void onResponse(UserShareReward.Response response) {
                ShareRewardData data = new ShareRewardData();
                data.setRequest(request);
                data.setRewards(response.getRewardsList());
                // Example: rewards of 5 and 0 diamonds sum to 5 and show one toast with 5; a total
                // of 0, or a failing code, shows nothing.
                int diamonds = 0;
                for (UserShareReward.Reward reward : data.getRewards()) {
                    diamonds += reward.getDiamonds();
                }
                if (response.getCode() == ResultResponse.Code.SC_SUCCESS && diamonds > 0) {
                    manager.showToast(manager.getActivity().getString(R.string.share_reward, diamonds));
                }
            }

            // A failed reward call is ignored; the share itself has already happened.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
