package com.ixdevex.uplive.model.db;

/**
 * A user label's badge: its code and the address of its icon.
 */
public class LabelConfigInfo {

    private final String code;
    private final String icon;

    public LabelConfigInfo(String code, String icon) {
        this.code = code;
        this.icon = icon;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }
}
