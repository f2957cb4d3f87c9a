package io.gifto.wallet.model;

import unnamed.AppResources;

/**
 * The currencies a wallet holds, by code: RSC is RoseCoin.
 */
public class WalletCurrency {

    public static int getIconResourceByCode(String code) {
        return "RSC".equals(code) ? AppResources.Drawable.ic_rosecoin : 0;
    }

    public static String GetNameByCode(String code) {
        return "RSC".equals(code) ? "RoseCoin" : code;
    }
}
