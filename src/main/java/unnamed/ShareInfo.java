/*
 * Describes one share entry: its type, third-party channel, mode, subtype, title and two resource
 * ids. The five constructors that take a PP_SHARE_CHANNEL set shareType to THIRD_PARTY. The one
 * taking a SHARE_TYPE leaves channel null, and the no-argument one leaves both null.
 */
package unnamed;

import com.ixdevex.ppthird.PP_SHARE_CHANNEL;
import com.ixdevex.uplive.common.SHARE_TYPE;

/**
 * 分享信息模型
 */
public class ShareInfo {
    /**
     * 分享类型分类
     */
    public SHARE_TYPE shareType;
    /**
     * 分享渠道
     */
    public PP_SHARE_CHANNEL channel;

    /**
     * 分享方式
     */
    public int shareMode;
    /**
     * shareSubtype, nameResId and iconResId default to 0, and title to null, when a constructor
     * omits them.
     */
    public int shareSubtype;
    public String title;
    public int nameResId;
    public int iconResId;

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Leaves shareType and channel null until their setters run.
     */
    public ShareInfo() {
    }

    public ShareInfo(PP_SHARE_CHANNEL channel, int shareMode) {
        shareType = SHARE_TYPE.THIRD_PARTY;
        this.channel = channel;
        this.shareMode = shareMode;
    }
    public ShareInfo(PP_SHARE_CHANNEL channel, int shareMode, int shareSubtype) {
        shareType = SHARE_TYPE.THIRD_PARTY;
        this.channel = channel;
        this.shareMode = shareMode;
        this.shareSubtype = shareSubtype;
    }
    public ShareInfo(PP_SHARE_CHANNEL channel, int shareMode, int shareSubtype, String title) {
        shareType = SHARE_TYPE.THIRD_PARTY;
        this.title = title;
        this.channel = channel;
        this.shareMode = shareMode;
        this.shareSubtype = shareSubtype;
    }

    /**
     * Argument order picks the field: new ShareInfo(ch, 1, 0, "x", 5) sets iconResId to 5, while
     * new ShareInfo(ch, 1, 0, 5, "x") uses the next constructor and sets nameResId to 5 instead.
     */
    public ShareInfo(PP_SHARE_CHANNEL channel, int shareMode, int shareSubtype, String title, int iconResId) {
        shareType = SHARE_TYPE.THIRD_PARTY;
        this.title = title;
        this.channel = channel;
        this.shareMode = shareMode;
        this.shareSubtype = shareSubtype;
        this.iconResId = iconResId;
    }

    public ShareInfo(PP_SHARE_CHANNEL channel, int shareMode, int shareSubtype, int nameResId, String title) {
        shareType = SHARE_TYPE.THIRD_PARTY;
        this.channel = channel;
        this.shareMode = shareMode;
        this.shareSubtype = shareSubtype;
        this.title = title;
        this.nameResId = nameResId;
    }

    /**
     * The only constructor that lets shareType differ from THIRD_PARTY; channel stays null, so
     * getChannel returns null for such entries.
     */
    public ShareInfo(SHARE_TYPE shareType, int shareMode, int shareSubtype, int nameResId, String title) {
        this.shareType = shareType;
        this.shareMode = shareMode;
        this.shareSubtype = shareSubtype;
        this.title = title;
        this.nameResId = nameResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PP_SHARE_CHANNEL getChannel() {
        return channel;
    }

    public void setShareType(SHARE_TYPE shareType) {
        this.shareType = shareType;
    }

    public SHARE_TYPE getShareType() {
        return shareType;
    }

    public void setChannel(PP_SHARE_CHANNEL channel) {
        this.channel = channel;
    }

    public int getShareMode() {
        return shareMode;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    public int getShareSubtype() {
        return shareSubtype;
    }

    public void setShareSubtype(int shareSubtype) {
        this.shareSubtype = shareSubtype;
    }

}
