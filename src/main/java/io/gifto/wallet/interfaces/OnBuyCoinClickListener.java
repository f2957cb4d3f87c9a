/*
 * Serializable click callback that receives the clicked view together with a FragmentNavigator.
 */
package io.gifto.wallet.interfaces;

import android.view.View;

import java.io.Serializable;

import unnamed.FragmentNavigator;

public interface OnBuyCoinClickListener extends Serializable {
    void onClick(View view, FragmentNavigator navigationListener);
}
