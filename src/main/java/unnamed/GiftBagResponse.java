/*
 * Response holding the gift bag's grid items, a giftList of GiftModel entries and a currentTime
 * value. All three are public fields, also reached through getter and setter pairs.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;

import java.util.List;

/**
 * Gift bag information.
 */
public class GiftBagResponse extends ResponseBaseModel {
    /**
     * Each GiftGridItem keeps its own giftId, which GiftGridItem.GiftSorter resolves to a price
     * through a separate map when sorting by price.
     */
    public List<GiftGridItem> items;
    public long currentTime;
    public List<GiftModel> giftList;

    public List<GiftModel> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftModel> giftList) {
        this.giftList = giftList;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public List<GiftGridItem> getItems() {
        return items;
    }

    public void setItems(List<GiftGridItem> items) {
        this.items = items;
    }

}
