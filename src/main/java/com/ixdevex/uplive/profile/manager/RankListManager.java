/*
 * Provides a rank list screen component and the enums that say which rank boards exist and how
 * each one is split by date and period. The constructor builds one RankListView from the given
 * inflater and parent, and createContentView returns that same view. RankType ties a board to a
 * resource id and its ordered RankDateType tabs. Each RankDateType carries an int code and the
 * RankPeriodType values it allows. All three enums override toString to give lowercase keys, and
 * getRankDateType turns such a key back into a constant.
 */
package com.ixdevex.uplive.profile.manager;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.ComponentManager;
import unnamed.ContentView;
import unnamed.RankListView;

public class RankListManager extends ComponentManager {

    /**
     * Assigned once in the constructor and never replaced, so every createContentView call returns
     * this same view.
     */
    private RankListView rankList;

    public RankListManager(BaseUpFragment f, LayoutInflater inflater, ViewGroup parent) {
        super(f, inflater, parent);
        rankList = new RankListView(this, inflater, parent);
    }

    /**
     * The body is empty, so any message delivered to this manager has no effect.
     */
    @Override
    public void handleMessage(Message msg) {


    }

    @Override
    public ContentView createContentView() {
        return rankList;
    }

    /**
     * The first argument is an Android resource id and the second is the date tabs the board
     * offers, in the order written here. GUARDIAN reuses STAR's two date types, and DAY and WEEK
     * appear under both ANCHOR and WEALTH, so a date type alone does not identify a board.
     */
    public enum RankType {
        STAR(R.array.rank_star_dates, new RankDateType[]{RankDateType.STAR_CURRENT, RankDateType.STAR_BEFORE}),//明星
        ANCHOR(R.array.rank_anchor_dates, new RankDateType[]{RankDateType.HOUR, RankDateType.DAY, RankDateType.WEEK, RankDateType.ANCHOR_MONTH}),//主播
        WEALTH(R.array.rank_wealth_dates, new RankDateType[]{RankDateType.DAY, RankDateType.WEEK, RankDateType.ALL}),//富豪
        GAME(R.array.rank_game_dates, new RankDateType[]{RankDateType.GAME_WEEK, RankDateType.GAME_ALL}),
        CONTRIBUTION(R.array.rank_contribution_dates, new RankDateType[]{RankDateType.CONTRIBUTION_DAY, RankDateType.CONTRIBUTION_MONTH, RankDateType.CONTRIBUTION_ALL}),//贡献榜
        GUARDIAN(R.array.rank_guardian_dates, new RankDateType[]{RankDateType.STAR_CURRENT, RankDateType.STAR_BEFORE}),//守护榜
        /**
         * Unlike the other constants, it passes a string resource id rather than an array id, and
         * it offers a single date type.
         */
        ANCHOR_MONTH(R.string.rank_this_month, new RankDateType[]{RankDateType.STAR_CURRENT});

        private int type;
        private RankDateType[] types;


        RankType(int type, RankDateType[] types) {
            this.type = type;
            this.types = types;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the enum's own array rather than a copy, so writing into it would change the
         * tabs for every later caller.
         */
        public RankDateType[] getTypes() {
            return types;
        }

        @Override
        public String toString() {
            if (this == STAR) {
                return "star";
            } else if (this == ANCHOR) {
                return "anchor";
            } else if (this == WEALTH) {
                return "wealth";
            } else if (this == GAME) {
                return "game";
            } else if (this == CONTRIBUTION) {
                return "contribution";
            } else if (this == RankType.GUARDIAN) {
                return "guardian";
            } else if (this == RankType.ANCHOR_MONTH) {
                return "anchor_month";
            } else {
                return super.toString();
            }
        }
    }

    /**
     * The int codes repeat across constants: 0 for ALL and STAR_CURRENT, and 1 for HOUR,
     * STAR_BEFORE, CONTRIBUTION_DAY and GAME_WEEK. The code alone therefore cannot recover a
     * constant, and getRankDateType matches on toString instead.
     */
    public enum RankDateType {
        ALL(0, new RankPeriodType[]{RankPeriodType.CURRENT}),
        DAY(2, new RankPeriodType[]{RankPeriodType.CURRENT, RankPeriodType.BEFORE}),
        WEEK(3, new RankPeriodType[]{RankPeriodType.CURRENT, RankPeriodType.BEFORE}),
        HOUR(1, new RankPeriodType[]{RankPeriodType.CURRENT, RankPeriodType.BEFORE}),
        STAR_CURRENT(0, new RankPeriodType[]{RankPeriodType.CURRENT, RankPeriodType.BEFORE}),
        STAR_BEFORE(1, new RankPeriodType[]{RankPeriodType.CURRENT, RankPeriodType.BEFORE}),
        CONTRIBUTION_DAY(1, new RankPeriodType[]{RankPeriodType.CURRENT, RankPeriodType.BEFORE}),
        CONTRIBUTION_ALL(3, new RankPeriodType[]{RankPeriodType.CURRENT}),
        CONTRIBUTION_MONTH(2, new RankPeriodType[]{RankPeriodType.CURRENT}),
        GAME_WEEK(1, new RankPeriodType[]{RankPeriodType.CURRENT, RankPeriodType.BEFORE}),
        GAME_ALL(2, new RankPeriodType[]{RankPeriodType.CURRENT}),
        ANCHOR_MONTH(4, new RankPeriodType[]{RankPeriodType.CURRENT, RankPeriodType.BEFORE});

        private int type;
        private RankPeriodType[] periodTypes;

        RankDateType(int type, RankPeriodType[] periodTypes) {
            this.type = type;
            this.periodTypes = periodTypes;
        }

        public int getType() {
            return type;
        }

        public RankPeriodType[] getPeriodTypes() {
            return periodTypes;
        }

        /**
         * Every key differs from every other, which getRankDateType relies on. Underscores keep
         * near-identical names apart: CONTRIBUTION_MONTH gives "month" while ANCHOR_MONTH gives
         * "_month", and GAME_ALL gives "_all_" while CONTRIBUTION_ALL gives "_all".
         */
        @Override
        public String toString() {
            if (this == ALL) {
                return "all";
            } else if (this == DAY) {
                return "day";
            } else if (this == WEEK) {
                return "week";
            } else if (this == HOUR) {
                return "hour";
            } else if (this == STAR_CURRENT) {
                return "_current";
            } else if (this == STAR_BEFORE) {
                return "_before";
            } else if (this == CONTRIBUTION_DAY) {
                return "_day";
            } else if (this == CONTRIBUTION_MONTH) {
                return "month";
            } else if (this == CONTRIBUTION_ALL) {
                return "_all";
            } else if (this == GAME_WEEK) {
                return "_week";
            } else if (this == GAME_ALL) {
                return "_all_";
            } else if (this == ANCHOR_MONTH) {
                return "_month";
            } else {
                return super.toString();
            }
        }


        /**
         * Scans values() in declaration order and returns the first constant whose toString equals
         * the argument exactly, so matching is case-sensitive. An unknown key or null falls back
         * to ALL; for example, "_week" gives GAME_WEEK but "Week" gives ALL.
         */
        public static RankDateType getRankDateType(String value) {
            for (RankDateType v : RankDateType.values()) {
                if (v.toString().equals(value)) {
                    return v;
                }
            }
            return ALL;
        }
    }

    /**
     * CURRENT carries 0 and BEFORE carries -1, both read through getType.
     */
    public enum RankPeriodType {//哪期期号
        CURRENT(0),
        BEFORE(-1);

        private int type;

        private RankPeriodType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        @Override
        public String toString() {
            if (this == CURRENT) {
                return "current";
            } else if (this == BEFORE) {
                return "before";
            } else {
                return super.toString();
            }
        }
    }


}
