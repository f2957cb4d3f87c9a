/*
 * Holds a gift list response and keeps a gift list and an id-keyed map of the same gifts in step.
 * setGifts and setGroups rebuild both together. refreshGiftMap rebuilds only the map from the list
 * after a successful response. setGiftMap replaces only the map and leaves the list as it was.
 */
package unnamed;

import android.util.Log;
import android.support.v4.util.LongSparseArray;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.db.LiveNumberModel;
import com.ixdevex.uplive.proto.ResultResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftListModel extends ResponseBaseModel {

    private List<LiveNumberModel> liveNumbers;

    private final List<GiftModel> gifts = new ArrayList<>();

    private final LongSparseArray<GiftModel> giftMap = new LongSparseArray<>();

    private boolean hasMore;

    private List<GiftTab> groups;

    public long updateTime;

    public void refreshGiftMap() {
        // Does nothing unless the response code is success and the list holds gifts. For every
        // gift of type 21 it stores the price in shared preferences under multiliveprice, so if
        // several match, the last one in the list wins.
        if (ResultResponse.Code.SC_SUCCESS == getCode() && ListUtil.isNotEmpty(getGifts())) {
            Log.d("giftList", "holder展示耗时 " + (System.currentTimeMillis() - getUpdateTime()) + " ms");

            giftMap.clear();
            for (GiftModel g : getGifts()) {
                giftMap.put(g.getGiftId(), g);
                if (g.getType() == 21) {
                    AppConfig.getSharedPreferences().edit().putInt("multiliveprice", g.getPrice()).apply();
                }
            }
        }
    }

    public LongSparseArray<GiftModel> getGiftMap() {
        return giftMap;
    }

    public long getUpdateTime() {
        return updateTime;
    }


    /**
     * Copies each key and value into the owned map instead of keeping the source; a null source
     * just empties the map.
     */
    public void setGiftMap(LongSparseArray<GiftModel> source) {
        giftMap.clear();
        if (source != null) {
            for (int i = 0; i < source.size(); i++) {
                long key = source.keyAt(i);
                giftMap.put(key, source.get(key));
            }
        }
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    public List<LiveNumberModel> getLiveNumbers() {
        return liveNumbers;
    }

    public void setLiveNumbers(List<LiveNumberModel> liveNumbers) {
        this.liveNumbers = liveNumbers;
    }

    public List<GiftModel> getGifts() {
        return gifts;
    }

    /**
     * A repeated gift id keeps both entries in the list, while the map holds only the later one.
     */
    public void setGifts(List<GiftModel> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);

        giftMap.clear();
        for (int i = 0; i < gifts.size(); i++) {
            GiftModel gift = gifts.get(i);
            giftMap.put(gift.getGiftId(), gift);
        }
    }

    public List<GiftTab> getGroups() {
        return groups == null ? Collections.emptyList() : groups;
    }

    /**
     * Flattens the tabs' gifts in tab order and keeps only the first gift seen for each id; for
     * example, id 5 in tabs A and B leaves only the tab A copy in both list and map. The groups
     * list must not be null.
     */
    public void setGroups(List<GiftTab> groups) {
        giftMap.clear();
        gifts.clear();
        for (int i = 0; i < groups.size(); i++) {
            GiftTab group = groups.get(i);
            for (int j = 0; j < group.getGifts().size(); j++) {
                GiftModel gift = group.getGifts().get(j);
                if (giftMap.get(gift.getGiftId()) == null) {
                    gifts.add(gift);
                    giftMap.put(gift.getGiftId(), gift);
                }
            }
        }
        this.groups = groups;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
