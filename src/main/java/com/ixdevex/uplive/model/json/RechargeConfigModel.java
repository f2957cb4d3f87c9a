package com.ixdevex.uplive.model.json;

/**
 * An amount of diamonds a pay channel sells, and its price in cents of the currency.
 */
public class RechargeConfigModel {

    private final int amount;
    private final long money;
    private final String currencySymbol;

    public RechargeConfigModel(int amount, long money, String currencySymbol) {
        this.amount = amount;
        this.money = money;
        this.currencySymbol = currencySymbol;
    }

    public int getAmount() {
        return amount;
    }

    public long getMoney() {
        return money;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
