/*
 * Wraps a gift model and copies its id and icon id at construction, so later changes to the gift
 * are not reflected in those two fields.
 */
package unnamed;

public class GiftItem {

    public int iconId;

    public int id;

    private GiftModel gift;

    public GiftItem(GiftModel gift) {
        this.gift = gift;
        setId(gift.getGiftId());
        setIconId(gift.getIconId());
    }

    public GiftModel getGift() {
        return gift;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
