/*
 * Describes one gift and also runs its timed countdown and highlight blink. countDown is meant to
 * be called once per interval: it adds ticks until getTotalTicks is reached, then blinks the alpha
 * down to 0 and back up for three rounds. getBackgroundColor turns that state into a color. The
 * type and showType codes pick which effects apply, and applyResources fills the picture links.
 * updateReadyState must run after applyResources for isReady to see the big picture.
 */
package unnamed;

import android.util.Log;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.ixdevex.uplive.proto.MallGiftList;

import java.util.Iterator;
import java.util.List;

public class GiftModel {

    public static final int STATE_IDLE = 0;
    public static final int STATE_COUNTING = 1;
    public static final int STATE_SHOWING = 2;
    public static final int STATE_FINISHED = 3;
    public static final int SHOW_KIND_1 = 1;
    public static final int SHOW_KIND_2 = 2;
    public static final int SHOW_KIND_3 = 3;
    public static final int SHOW_KIND_4 = 4;
    public static final int SHOW_KIND_5 = 5;
    public static final int SHOW_KIND_6 = 6;
    public static final int SHOW_KIND_7 = 7;
    public static final int SHOW_KIND_8 = 8;
    /**
     * Compared with SHOW_KIND_1, SHOW_KIND_3 and SHOW_KIND_4 in isBannerShow.
     */
    public int showType;
    /**
     * 礼物ID
     */
    public int giftId;
    /**
     * GiftListModel writes this price to shared preferences for gifts of type 21.
     */
    int price;
    int experience;
    public int version;
    /**
     * 国家代码
     */
    public String countryCode;
    /**
     * 语言
     */
    public String language;
    /**
     * 礼物大图
     */
    String bigPicUrl;
    /**
     * 礼物中图
     */
    String midPicUrl;
    /**
     * 礼物小图
     */
    String smallPicUrl;
    /**
     * Type code that the effect and broadcast checks below switch on.
     */
    public int type;
    public Long id;
    /**
     * 是否显示
     */
    public boolean visible = true;

    private int vipGrade = 0;

    private int category;

    private int produceType;

    private int playTimes;

    private boolean owned;

    /**
     * 大图标id
     */
    private int iconId;

    /**
     * 小图标id
     */
    private int smallIconId;

    /**
     * 实际名称
     */
    public String nameInDb;

    /**
     * 简介
     */
    private String intro;

    private boolean reversing = false; //透明度是否处于回升阶段

    /**
     * It counts rounds up to STATE_FINISHED, reusing the state constants as plain numbers.
     */
    private int stage = STATE_IDLE; //透明度闪烁已完成的轮数

    private int alpha = 100; //高亮背景透明度（0-100）

    /**
     * Ticks per second are 1000 / intervalMs in integer division: 100 gives 10, 300 gives 3.
     */
    private long intervalMs = 100L;  //计时周期（毫秒）

    private int step = 10; //每个周期透明度的变化量

    private int sortOrder;

    /**
     * 是否限时
     */
    private boolean limited;

    /**
     * Countdown length in seconds, turned into ticks by getTotalTicks.
     */
    private int timeLimit;

    /**
     * 已经过的计时周期数
     */
    private int elapsed;

    /**
     * 是否为全屏礼物
     */
    private boolean fullscreen;

    public GiftModel() {
    }

    /**
     * Percent of the countdown passed, or 0 when there are no ticks; for example, 150 of 300 ticks
     * gives 50.
     */
    public int getProgress() {
        return getTotalTicks() > 0 ? elapsed * 100 / getTotalTicks() : 0;
    }

    /**
     * Sets only these five fields; the rest keep their defaults, such as visible true and alpha
     * 100.
     */
    public GiftModel(int giftId, int category, int iconId, int type, int price) {
        this.giftId = giftId;
        this.category = category;
        this.iconId = iconId;
        this.type = type;
        this.price = price;
    }


    /**
     * Uses the freegift color both before the countdown ends and after the third blink round. Only
     * in between does it return the fixed 255,240,0 color, with alpha scaled from 0-100 to 0-255;
     * for example, alpha 50 gives 127.
     */
    public int getBackgroundColor(Context context) {
        int result;
        if (stage == STATE_FINISHED || !isFinished()) {
            result = context.getResources().getColor(R.color.freegift);
        } else {
            int arlph = alpha * 255 / 100;
            Log.d("freeGift", "arlph " + arlph);
            result = Color.argb(arlph, 255, 240, 0);
        }
        return result;
    }

    /**
     * Call once per interval. Ticks stop growing at the total, so extra calls leave elapsed
     * unchanged.
     */
    public void countDown() {
        if (elapsed < getTotalTicks()) {
            elapsed++;
        }

        // Blinking runs only after the countdown ends and until three rounds are done. At alpha
        // 100 it heads down, at 0 it turns up, and each return to 100 ends a round, so with step
        // 10 a round takes 20 calls. The turns need alpha to land exactly on 0 and 100, so the
        // step is expected to divide 100.
        if (stage < STATE_FINISHED && isFinished()) {
            if (alpha == 0) {
                reversing = true;
            } else if (alpha == 100) {
                reversing = false;
            }
            if (reversing) {
                alpha = alpha + step;
            } else {
                alpha = alpha - step;
            }
            if (alpha == 100) {
                stage++;
            }
        }

    }

    /**
     * Seconds of timeLimit times ticks per second; for example, 30 seconds at 100 ms gives 300.
     */
    public int getTotalTicks() {
        return (int) (timeLimit * (1000 / intervalMs));
    }

    /**
     * True at once when the total is 0, such as when no time limit is set.
     */
    public boolean isFinished() {
        return elapsed >= getTotalTicks();
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    public void setIntervalMs(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public boolean isReversing() {
        return reversing;
    }

    public void setReversing(boolean reversing) {
        this.reversing = reversing;
    }

    /**
     * Restarts the countdown and blink but keeps timeLimit, intervalMs and step.
     */
    public void reset() {
        elapsed = 0;
        reversing = false;
        stage = STATE_IDLE;
        alpha = 100;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public boolean isLimited() {
        return limited;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    /**
     * Whole seconds left, rounded down; for example, 300 total, 150 elapsed and 10 ticks per
     * second give 15.
     */
    public int getRemainingSeconds() {
        return (int) ((getTotalTicks() - elapsed) / (1000 / intervalMs));
    }

    /**
     * Sets elapsed ticks directly, with no clamping to the total.
     */
    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }


    public int getProduceType() {
        return produceType;
    }

    public void setProduceType(int produceType) {
        this.produceType = produceType;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isOwned() {
        return owned;
    }

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    public String getBigPicUrl() {
        return bigPicUrl;
    }

    public String getSmallPicUrl() {
        return smallPicUrl;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getName() {
        return nameInDb;
    }

    public void setName(String name) {
        this.nameInDb = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    private void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    private void setMidPicUrl(String midPicUrl) {
        this.midPicUrl = midPicUrl;
    }

    private void setSmallPicUrl(String smallPicUrl) {
        this.smallPicUrl = smallPicUrl;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getSmallIconId() {
        return smallIconId;
    }

    public void setSmallIconId(int smallIconId) {
        this.smallIconId = smallIconId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }


    /**
     * The listed type codes follow isOwned, type 16 also needs isBannerShow, and any other type
     * gives false.
     */
    public boolean isFullscreenEffect() {
        boolean result;

        switch (getType()) {
            case 1:
            case 2:
            case 12:
            case 6:
            case 7:
            case 9:
            case 13:
            case 17:
            case 24:
            case 28:
                result = isOwned();
                break;
            case 16:
                result = isOwned() && isBannerShow();
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * Only types 28 and 13 qualify, and only when owned.
     */
    public boolean isSpecialAnimation() {
        boolean result;

        switch (getType()) {
            case 28:
            case 13:
                result = isOwned();
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * Same rule as isFullscreenEffect but without types 24 and 28.
     */
    public boolean isComboEffect() {
        boolean result;

        switch (getType()) {
            case 1:
            case 2:
            case 12:
            case 7:
            case 9:
            case 17:
            case 6:
            case 13:
                result = isOwned();
                break;
            case 16:
                result = isOwned() && isBannerShow();
                break;
            default:
                result = false;
        }
        return result;
    }


    /**
     * 判断是否为有效的广播礼物
     */
    public boolean isBroadcastable() {
        boolean result;
        // Owned gifts of types 1, 2 and 12 only; isBroadcastType checks the same types whether or
        // not the gift is owned.
        switch (getType()) {
            case 1:
            case 2:
            case 12:
                result = isOwned();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public boolean isBroadcastType() {
        boolean result;
        switch (getType()) {
            case 1:
            case 2:
            case 12:
                result = true;
                break;
            default:
                result = false;
        }
        return result;
    }


    public boolean isOwnedBadgeGift() {
        return isOwned() && getType() == 24;
    }

    public boolean isOwnedRewardGift() {
        return isOwned() && getType() == 23;
    }

    /**
     * True for show kinds 1, 3 and 4.
     */
    public boolean isBannerShow() {
        return SHOW_KIND_1 == getShowType() || SHOW_KIND_3 == getShowType() || SHOW_KIND_4 == getShowType();
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * Passes each entry to applyResource in order, so a later entry of the same type overwrites an
     * earlier link. The list must not be null.
     */
    public void applyResources(List<MallGiftList.GiftResourceInfo> resourceInfos) {
        Iterator<MallGiftList.GiftResourceInfo> iterator = resourceInfos.iterator();
        while (iterator.hasNext()) {
            MallGiftList.GiftResourceInfo res = iterator.next();
            applyResource(res);
        }
    }

    /**
     * Type 1 sets the big picture link, 2 the middle one and 3 the small one; other types are
     * ignored. Subclasses may override this to handle more.
     */
    protected void applyResource(MallGiftList.GiftResourceInfo res) {
        switch (res.getType()) {
            case 1:
                setBigPicUrl(res.getUrl());
                break;
            case 2:
                setMidPicUrl(res.getUrl());
                break;
            case 3:
                setSmallPicUrl(res.getUrl());
                break;
            default:
                break;
        }
    }

    /**
     * Gifts are equal when their giftId matches, whatever their other fields hold. List contains
     * and indexOf rely on this, and hash-based sets and maps on hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof GiftModel && giftId == ((GiftModel) obj).giftId;
    }

    @Override
    public int hashCode() {
        return giftId;
    }

    /**
     * Only changed by updateReadyState, so it stays stale until that runs after the links are
     * applied.
     */
    private boolean ready;

    /**
     * A gift's decoration can play once its big picture is known.
     */
    public void updateReadyState() {
        // A null or empty link both leave ready false.
        ready = !TextUtils.isEmpty(bigPicUrl);
    }

    public boolean isReady() {
        return ready;
    }
}
