/*
 * Describes one gift tab with an icon, id, name and gift list, and can return the gifts that pass
 * a caller-supplied filter.
 */
package unnamed;

import android.support.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftTab {
    public static int NO_ID = -1;
    public static int INVALID_ID = -2;
    private String icon;
    private int id = 0;
    private String name = "";
    /**
     * Starts as an immutable empty list, so adding to getGifts fails until setGifts supplies a
     * list.
     */
    private List<GiftModel> gifts = Collections.emptyList();

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GiftModel> getGifts() {
        return gifts;
    }

    /**
     * With no filter it returns the tab's own list, not a copy. Otherwise it returns a new list of
     * accepted gifts in their original order, which is empty when the tab has no list.
     */
    public List<GiftModel> filterGifts(GiftFilter filter) {
        List<GiftModel> gifts;

        if (filter == null) {
            gifts = this.gifts;
        } else {
            gifts = new ArrayList<>();
            if (this.gifts != null) {
                for (GiftModel gift : this.gifts) {
                    if (filter.accept(gift)) {
                        gifts.add(gift);
                    }
                }
            }
        }

        return gifts;
    }

    public void setGifts(@NonNull List<GiftModel> gifts) {
        this.gifts = gifts;
    }


    public interface GiftFilter {
        boolean accept(@NonNull GiftModel gift);
    }
}
