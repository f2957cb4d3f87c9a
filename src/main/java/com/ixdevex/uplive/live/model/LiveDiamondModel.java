package com.ixdevex.uplive.live.model;

import android.app.Dialog;

/**
 * What a live room's recharge dialog is for: the diamonds the user wanted to spend, and the
 * dialog itself.
 */
public class LiveDiamondModel {

    private final long diamondPrice;
    private final Dialog dialog;

    public LiveDiamondModel(long diamondPrice, Dialog dialog) {
        this.diamondPrice = diamondPrice;
        this.dialog = dialog;
    }

    public long getDiamondPrice() {
        return diamondPrice;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
