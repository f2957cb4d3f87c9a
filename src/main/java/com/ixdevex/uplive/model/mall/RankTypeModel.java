package com.ixdevex.uplive.model.mall;

import com.ixdevex.uplive.profile.manager.RankListManager;

/**
 * Which rank a list shows: its type key ("star", "contribution" ...), its date type key, and
 * whether it is typed, i.e. the rank of one host (contribution, guardian).
 */
public class RankTypeModel {

    private final String rankType;
    private final boolean typed;
    private String dateType;

    public RankTypeModel(String rankType, boolean typed) {
        this.rankType = rankType;
        this.typed = typed;
    }

    public String getRankType() {
        return rankType;
    }

    /** The rank type whose key this is; STAR for an unknown key. */
    public RankListManager.RankType getType() {
        for (RankListManager.RankType type : RankListManager.RankType.values()) {
            if (type.toString().equals(rankType)) {
                return type;
            }
        }
        return RankListManager.RankType.STAR;
    }

    public boolean isTyped() {
        return typed;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }
}
