/*
 * Turns one recharge group from the server's config message into lookup tables for a pay panel.
 * The group's own amounts are stored under the group code, and each channel's code, name and
 * amounts are stored under the channel code. The getters return these very lists and maps, so a
 * caller that changes them changes this group.
 */
package unnamed;

import com.ixdevex.uplive.model.json.RechargeConfigModel;
import com.ixdevex.uplive.proto.RechargeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A group of pay channels and the amounts each sells; a group with no channels sells its own
 * amounts under its code.
 */
public class RechargeGroup {

    private final String groupCode;
    private final String groupName;
    private final List<String> channels = new ArrayList<>();
    private final Map<String, String> channelNames = new HashMap<>();
    private final Map<String, List<RechargeConfigModel>> channelConfigs = new HashMap<>();

    public RechargeGroup(RechargeConfig.Group group) {
        groupCode = group.getCode();
        groupName = group.getName();
        // Stored first, so a channel whose code equals the group code replaces the group's own
        // amounts in this map.
        channelConfigs.put(groupCode, configs(group.getConfigsList()));
        for (RechargeConfig.Channel channel : group.getChannelsList()) {
            channels.add(channel.getCode());
            channelNames.put(channel.getCode(), channel.getName());
            channelConfigs.put(channel.getCode(), configs(channel.getConfigsList()));
        }
    }

    /**
     * Copies each config's amount, money and currency symbol into a model, keeping the message's
     * order.
     */
    private static List<RechargeConfigModel> configs(List<RechargeConfig.Config> configs) {
        List<RechargeConfigModel> models = new ArrayList<>();
        for (RechargeConfig.Config config : configs) {
            models.add(new RechargeConfigModel(config.getAmount(), config.getMoney(), config.getCurrencySymbol()));
        }
        return models;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getChannels() {
        return channels;
    }

    public Map<String, String> getChannelNames() {
        return channelNames;
    }

    public Map<String, List<RechargeConfigModel>> getChannelConfigs() {
        return channelConfigs;
    }
}
