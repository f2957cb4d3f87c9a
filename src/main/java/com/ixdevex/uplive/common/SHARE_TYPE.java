package com.ixdevex.uplive.common;

/**
 * How something is shared: through an outside service.
 */
public enum SHARE_TYPE {
    THIRD_PARTY
}
