package com.ixdevex.uplive.chat.chat.base;

import com.ixdevex.base.BaseFragment;

/**
 * Base of the chat screen's fragment.
 */
public class ChatBaseFragment extends BaseFragment {
}
