package com.ixdevex.uplive.chat.nc;

import com.ixdevex.uplive.base.BaseUpFragment;

/**
 * A page of the message centre (chats, friends); getTitleId() is its title.
 */
public abstract class BaseNotificationCenterFragment extends BaseUpFragment {

    public abstract int getTitleId();
}
