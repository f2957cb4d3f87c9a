/*
 * Response holding one mall gift's GiftInfo, a fixedSwitch int and a list of fixed content
 * entries. toGift turns the GiftInfo into the app's GiftModel.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.MallGiftFixedContentList;
import com.ixdevex.uplive.proto.MallGiftList;

import java.util.List;

public class MallGiftModel extends ResponseBaseModel {
    /**
     * Private and reached through a getter and setter, while fixedSwitch and fixedContents are
     * public fields; toGift reads only giftInfo.
     */
    private MallGiftList.GiftInfo giftInfo;
    public int fixedSwitch;
    public List<MallGiftFixedContentList.FixedContent> fixedContents;

    public List<MallGiftFixedContentList.FixedContent> getFixedContents() {
        return fixedContents;
    }

    public void setFixedContents(List<MallGiftFixedContentList.FixedContent> fixedContents) {
        this.fixedContents = fixedContents;
    }

    public int getFixedSwitch() {
        return fixedSwitch;
    }

    public void setFixedSwitch(int fixedSwitch) {
        this.fixedSwitch = fixedSwitch;
    }

    public MallGiftList.GiftInfo getGiftInfo() {
        return giftInfo;
    }

    /**
     * Builds a new shown GiftModel on each call from four GiftInfo fields. It returns null while
     * giftInfo is unset, so callers must check.
     */
    public GiftModel toGift() {
        if (giftInfo == null) {
            return null;
        }
        GiftModel gift = new GiftModel();
        gift.setGiftId(giftInfo.getGiftId());
        gift.setName(giftInfo.getName());
        gift.setPrice(giftInfo.getPrice());
        gift.setVisible(true);
        // The GiftModel's sort order is taken from the GiftInfo's show type value, so changing how
        // show types are assigned also changes gift ordering.
        gift.setSortOrder(giftInfo.getShowType());
        return gift;
    }

    public void setGiftInfo(MallGiftList.GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }
}
