/*
 * Models one slot of the gift bag: a gift id, a grid id, a state, receive and expire times, and an
 * amount. The nested GiftSorter orders these items by one of three keys, picked through its type
 * field, which starts at receive time. For price order it looks up each item's giftId in the
 * SparseGiftMap given at construction. In every mode, items that tie on the main key fall back to
 * comparing their gridId strings.
 */
package unnamed;

import java.util.Comparator;

//礼物背包中的小项
public class GiftGridItem {
    /**
     * GiftSorter never reads this field; price order goes through giftId and the map, so setting
     * gift alone does not change where an item sorts.
     */
    public GiftModel gift;
    public String gridId;
    /**
     * isIdle is true only while state is 0, the default; any other value counts as not idle.
     */
    public int state = 0;
    public long receiveTime = 0;
    public long expireTime = 0;
    public int amount = 0;
    public int giftId;

    public void setGift(GiftModel gift) {
        this.gift = gift;
    }

    public GiftModel getGift() {
        return this.gift;
    }

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public boolean isIdle() {
        return state == 0;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * These are not final, so reassigning one at run time changes which type value compareItems
     * matches. With the defaults, any type other than 0 or 1 falls into price order.
     */
    public static int SORT_BY_RECEIVE_TIME = 0;
    public static int SORT_BY_EXPIRE_TIME = 1;
    public static int SORT_BY_PRICE = 2;

    /**
     * Raw Comparator: compare casts both arguments to GiftGridItem, so sorting a collection with
     * other element types throws ClassCastException.
     */
    public static class GiftSorter implements Comparator {
        int type = SORT_BY_RECEIVE_TIME;
        private final SparseGiftMap<GiftModel> giftMap;

        public GiftSorter(SparseGiftMap<GiftModel> giftMap) {
            this.giftMap = giftMap;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareItems((GiftGridItem) o1, (GiftGridItem) o2);
        }

        public int compareItems(GiftGridItem o1, GiftGridItem o2) {
            // Chosen on each call from type. For example, after setType(1) items sort by ascending
            // expireTime, and after setType(5) they fall through to price order.
            if (type == SORT_BY_RECEIVE_TIME) {
                return compareByReceiveTime(o1, o2);
            } else if (type == SORT_BY_EXPIRE_TIME) {
                return compareByExpireTime(o1, o2);
            } else {
                return compareByPrice(o1, o2);
            }
        }

        /**
         * Newest first: diff is o2 minus o1, so receive times 200 and 100 give diff -100 and
         * return -1, which puts the 200 item ahead. A null o1 or o2 sorts after the other item.
         */
        private int compareByReceiveTime(GiftGridItem o1, GiftGridItem o2) {
            if (o1 == null) {
                return 1;
            }
            if (o2 == null) {
                return -1;
            }
            long diff = o2.getReceiveTime() - o1.getReceiveTime();
            if (diff < 0) {
                return -1;
            }
            if (diff > 0) {
                return 1;
            }
            return compareByGridId(o1, o2);
        }

        private int compareByExpireTime(GiftGridItem o1, GiftGridItem o2) {
            if (o1 == null) {
                return 1;
            }
            if (o2 == null) {
                return -1;
            }
            // Earliest expiry first: diff is o1 minus o2, so expire times 100 and 200 give diff
            // -100 and return -1, which puts the 100 item ahead.
            long diff = o1.getExpireTime() - o2.getExpireTime();
            if (diff < 0) {
                return -1;
            }
            if (diff > 0) {
                return 1;
            }
            return compareByGridId(o1, o2);
        }

        private int compareByPrice(GiftGridItem o1, GiftGridItem o2) {
            // With no map, every pair compares equal, nulls included, so a stable sort keeps the
            // input order in price mode.
            if (giftMap == null) {
                return 0;
            }
            if (o1 == null) {
                return 1;
            }
            if (o2 == null) {
                return -1;
            }
            GiftModel gift1 = giftMap.get(o1.getGiftId());
            // A giftId missing from the map is priced at 0, so unknown gifts go to the end. Prices
            // 50 and 80 give diff 30 and return 1, which puts the 80 item first.
            int price1 = gift1 == null ? 0 : gift1.getPrice();
            GiftModel gift2 = giftMap.get(o2.getGiftId());
            int price2 = gift2 == null ? 0 : gift2.getPrice();
            int diff = price2 - price1;
            if (diff < 0) {
                return -1;
            }
            if (diff > 0) {
                return 1;
            }
            return compareByGridId(o1, o2);
        }

        private int compareByGridId(GiftGridItem g1, GiftGridItem g2) {
            // Calls compareTo on the first item's gridId, so items that reach this tie-break need
            // a non-null gridId; otherwise it throws NullPointerException.
            return g1.getGridId().compareTo(g2.getGridId());
        }
    }
}
