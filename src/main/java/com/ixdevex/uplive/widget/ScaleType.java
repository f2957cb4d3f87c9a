package com.ixdevex.uplive.widget;

/**
 * How TextureVideoView fits the video to its size.
 */
public enum ScaleType {
    /** Fills the view, keeping the video's proportions and cutting what overflows. */
    CENTER_CROP
}
