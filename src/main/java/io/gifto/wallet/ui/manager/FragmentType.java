package io.gifto.wallet.ui.manager;

/**
 * The wallet's screens, as the fragment stack knows them.
 */
public enum FragmentType {
    WALLET, WALLET_HOME, HISTORY, HISTORY_DETAIL, CREATE_ROSE_COIN_WALLET, IMAGE
}
