package com.ixdevex.uplive.model.db;

/**
 * For one country, the actions (by right flag) that need a bound mobile number.
 */
public class BindMobileSwitchModel {

    private String countryCode;
    private String actions;

    public BindMobileSwitchModel() {
    }

    public BindMobileSwitchModel(String countryCode, String actions) {
        this.countryCode = countryCode;
        this.actions = actions;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }
}
