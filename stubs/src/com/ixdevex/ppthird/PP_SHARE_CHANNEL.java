package com.ixdevex.ppthird;

/**
 * Stand-in for the third-party module's list of outside services (sign-in and share), which is
 * not part of this source.
 */
public enum PP_SHARE_CHANNEL {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, FACEBOOK, LINE, WHATSAPP, SMS, EMAIL
}
