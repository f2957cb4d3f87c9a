/*
 * Chooses which sharing targets to offer, based on the user's language or country.
 * getLocaleShareChannels returns a new fixed array keyed on AppConfig.language. addShareChannels
 * appends to the caller's list a set keyed on AppConfig.getCountry, with an Arabic-locale case
 * taken from LocaleUtils. LINE and WHATSAPP are added only when ChannelChecker reports them
 * available on the manager's activity. Entries appear in the order they are listed or added, which
 * callers see as the display order.
 */
package unnamed;

import android.text.TextUtils;

import com.ixdevex.ppthird.PP_SHARE_CHANNEL;

import java.util.List;

public class ShareChannels {
    public static PP_SHARE_CHANNEL[] getLocaleShareChannels() {
        // A missing language shares the zh-CN list, which is the only one of these arrays without
        // FACEBOOK.
        if (TextUtils.isEmpty(AppConfig.language) || AppConfig.language.equals("zh-CN")) {
            return new PP_SHARE_CHANNEL[] {
                    PP_SHARE_CHANNEL.WEIXIN,
                    PP_SHARE_CHANNEL.QQ,
                    PP_SHARE_CHANNEL.SMS,
                    PP_SHARE_CHANNEL.EMAIL
            };
        } else if (AppConfig.language.equals("vi-VN")) {
            // vi-VN is the only list with neither WEIXIN nor QQ.
            return new PP_SHARE_CHANNEL[] {
                    PP_SHARE_CHANNEL.FACEBOOK,
                    PP_SHARE_CHANNEL.SMS,
                    PP_SHARE_CHANNEL.EMAIL
            };
        } else if (AppConfig.language.equals("ar-EG")) {
            return new PP_SHARE_CHANNEL[] {
                    PP_SHARE_CHANNEL.FACEBOOK,
                    PP_SHARE_CHANNEL.WEIXIN,
                    PP_SHARE_CHANNEL.SMS,
                    PP_SHARE_CHANNEL.EMAIL
            };
        } else if (AppConfig.language.equals("ja-JP")) {
            // ja-JP places SMS second, ahead of WEIXIN and QQ.
            return new PP_SHARE_CHANNEL[] {
                    PP_SHARE_CHANNEL.FACEBOOK,
                    PP_SHARE_CHANNEL.SMS,
                    PP_SHARE_CHANNEL.WEIXIN,
                    PP_SHARE_CHANNEL.QQ,
                    PP_SHARE_CHANNEL.EMAIL
            };
        } else if (AppConfig.language.equals("zh-TW") || AppConfig.language.equals("zh-HK")) {
            // zh-TW and zh-HK get the same five channels as the final default branch, in the same
            // order.
            return new PP_SHARE_CHANNEL[] {
                    PP_SHARE_CHANNEL.FACEBOOK,
                    PP_SHARE_CHANNEL.WEIXIN,
                    PP_SHARE_CHANNEL.QQ,
                    PP_SHARE_CHANNEL.SMS,
                    PP_SHARE_CHANNEL.EMAIL
            };
        } else {
            return new PP_SHARE_CHANNEL[] {
                    PP_SHARE_CHANNEL.FACEBOOK,
                    PP_SHARE_CHANNEL.WEIXIN,
                    PP_SHARE_CHANNEL.QQ,
                    PP_SHARE_CHANNEL.SMS,
                    PP_SHARE_CHANNEL.EMAIL
            };
        }
    }


    /**
     * Appends without clearing or checking for repeats, so entries already in shareChannels stay
     * ahead of the ones added here.
     */
    public static void addShareChannels(ComponentManager manager, List<PP_SHARE_CHANNEL> shareChannels, boolean all) {
        // Each country is tested with the literal first, so a null country matches none and falls
        // through to the Arabic-locale test and then to the default list.
        if ("CN".equals(AppConfig.getCountry())) {
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN_CIRCLE);
            shareChannels.add(PP_SHARE_CHANNEL.QQ);
            shareChannels.add(PP_SHARE_CHANNEL.QZONE);
        } else if ("TW".equals(AppConfig.getCountry())) {
            // LINE comes first only when it is available; otherwise the TW list starts with
            // FACEBOOK, giving 6 or 5 entries.
            if (ChannelChecker.isAvailable(manager.getActivity(), PP_SHARE_CHANNEL.LINE)) {
                shareChannels.add(PP_SHARE_CHANNEL.LINE);
            }
            shareChannels.add(PP_SHARE_CHANNEL.FACEBOOK);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN_CIRCLE);
            shareChannels.add(PP_SHARE_CHANNEL.QQ);
            shareChannels.add(PP_SHARE_CHANNEL.QZONE);
        } else if ("VN".equals(AppConfig.getCountry())) {
            shareChannels.add(PP_SHARE_CHANNEL.FACEBOOK);
            // With WHATSAPP unavailable, a VN caller gets just FACEBOOK.
            if (ChannelChecker.isAvailable(manager.getActivity(), PP_SHARE_CHANNEL.WHATSAPP)) {
                shareChannels.add(PP_SHARE_CHANNEL.WHATSAPP);
            }
        } else if ("JP".equals(AppConfig.getCountry())) {
            shareChannels.add(PP_SHARE_CHANNEL.FACEBOOK);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN_CIRCLE);
            shareChannels.add(PP_SHARE_CHANNEL.QQ);
            shareChannels.add(PP_SHARE_CHANNEL.QZONE);
            if (ChannelChecker.isAvailable(manager.getActivity(), PP_SHARE_CHANNEL.LINE)) {
                shareChannels.add(PP_SHARE_CHANNEL.LINE);
            }
        } else if (LocaleUtils.isAR()) {
            shareChannels.add(PP_SHARE_CHANNEL.FACEBOOK);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN_CIRCLE);
            if (ChannelChecker.isAvailable(manager.getActivity(), PP_SHARE_CHANNEL.WHATSAPP)) {
                shareChannels.add(PP_SHARE_CHANNEL.WHATSAPP);
            }
        } else if ("HK".equals(AppConfig.getCountry())) {
            // HK puts WHATSAPP first when it is available, while MO puts it second, after
            // FACEBOOK.
            if (ChannelChecker.isAvailable(manager.getActivity(), PP_SHARE_CHANNEL.WHATSAPP)) {
                shareChannels.add(PP_SHARE_CHANNEL.WHATSAPP);
            }
            shareChannels.add(PP_SHARE_CHANNEL.FACEBOOK);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN_CIRCLE);
            shareChannels.add(PP_SHARE_CHANNEL.QQ);
            shareChannels.add(PP_SHARE_CHANNEL.QZONE);
        } else if ("MO".equals(AppConfig.getCountry())) {
            shareChannels.add(PP_SHARE_CHANNEL.FACEBOOK);
            if (ChannelChecker.isAvailable(manager.getActivity(), PP_SHARE_CHANNEL.WHATSAPP)) {
                shareChannels.add(PP_SHARE_CHANNEL.WHATSAPP);
            }
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN_CIRCLE);
            shareChannels.add(PP_SHARE_CHANNEL.QQ);
            shareChannels.add(PP_SHARE_CHANNEL.QZONE);
        } else {
            // Any other country gets five fixed channels, plus WHATSAPP at the end when it is
            // available.
            shareChannels.add(PP_SHARE_CHANNEL.FACEBOOK);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN);
            shareChannels.add(PP_SHARE_CHANNEL.WEIXIN_CIRCLE);
            shareChannels.add(PP_SHARE_CHANNEL.QQ);
            shareChannels.add(PP_SHARE_CHANNEL.QZONE);
            if (ChannelChecker.isAvailable(manager.getActivity(), PP_SHARE_CHANNEL.WHATSAPP)) {
                shareChannels.add(PP_SHARE_CHANNEL.WHATSAPP);
            }
        }
    }

}
