/*
 * Lets the user pick a horizontal range by dragging two handles that sit over a range view. A
 * ViewDragHelper captures only the handles and clamps each move inside the padding. It also keeps
 * at least minWidth pixels between the outer edge of the left handle and the outer edge of the
 * right handle. The range view is stretched to match on every move. Callback.onTrimmed reports the
 * live width during the drag, and Callback.onRangeChanged reports the final edges when the finger
 * lifts.
 */
package com.ixdevex.uplive.record.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixdevex.uplive.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import unnamed.Analytics;
import unnamed.ErrorLogger;
import android.support.v4.widget.ViewDragHelper;

/**
 * 视频指示器
 */

public class VideoClipperIndicator extends FrameLayout {

    private final String TAG = "VideoClipperIndicator";
    private ViewDragHelper dragHelper;
    /**
     * Least distance in pixels from the left handle's left edge to the right handle's right edge;
     * it stays 0 until setMinWidth is called.
     */
    private int minWidth;
    /**
     * May be null; every callback use is guarded.
     */
    private Callback callback;
    private View rangeView;
    private View leftHandle;
    private View rightHandle;

    public VideoClipperIndicator(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoClipperIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoClipperIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    private void init() {
        inflate(getContext(), R.layout.view_clipper_indicator, this);
        rangeView = findViewById(R.id.range_view);
        leftHandle = findViewById(R.id.left_handle);
        rightHandle = findViewById(R.id.right_handle);
        // A sensitivity of 1f keeps the helper's standard touch-slop distance for starting a drag.
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the two handles can be dragged; touches on the range view or anything else
                // are not captured.
                switch (child.getId()) {
                    case R.id.left_handle:
                    case R.id.right_handle:
                        return true;
                    default:
                        return false;
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int minLeft = getPaddingLeft();
                // The left padding is used on both sides, so the right limit mirrors it; for
                // example, width 1000, padding 20 and handle width 40 give newLeft in [20, 940].
                int maxLeft = getWidth() - child.getMeasuredWidth() - minLeft;
                int newLeft = Math.min(Math.max(left, minLeft), maxLeft);
                switch (child.getId()) {
                    case R.id.left_handle:
                        // Keeps the left handle at least minWidth short of the right handle's
                        // right edge; with that edge at 600 and minWidth 200, newLeft is capped at
                        // 400 and onTrimmed reports 600 - 400 = 200.
                        newLeft = Math.min(newLeft, rightHandle.getRight() - minWidth);
                        // setLeft changes the range view's bounds directly without a layout pass,
                        // so its left edge follows the handle while dragging.
                        rangeView.setLeft(newLeft);
                        if (callback != null) {
                            callback.onTrimmed(rightHandle.getRight() - newLeft);
                        }
                        break;
                    case R.id.right_handle:
                        // Mirror rule for the right handle: its right edge (newLeft + width) must
                        // stay at least minWidth past the left handle's left edge.
                        newLeft = Math.max(newLeft, leftHandle.getLeft() + minWidth -
                                rightHandle.getWidth());
                        rangeView.setRight(newLeft + child.getMeasuredWidth());
                        if (callback != null) {
                            callback.onTrimmed(newLeft + child.getWidth() - leftHandle.getLeft());
                        }
                        break;
                }
                ErrorLogger.log(TAG, "clampViewPositionHorizontal newLeft = " + newLeft);
                return newLeft;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Returning 0 pins dragged handles to the top, so only horizontal moves take
                // effect.
                return 0;
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the drag helper take over the gesture once it starts dragging a handle.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // The final range is reported only on ACTION_UP; a cancelled gesture reports nothing, and
        // the usage event is logged on every lift, even with no handle moved.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (callback != null) {
                callback.onRangeChanged(leftHandle.getLeft(), rightHandle.getRight());
            }
            Analytics.onEvent("Video_cropping_usage");
        }
        // The touch is consumed only while a captured handle lies under the touch point.
        return dragHelper.isCapturedViewUnder((int) event.getX(), (int) event.getY());
    }

    public interface Callback {

        /**
         * Receives the current selected width in pixels, from the left handle's left edge to the
         * right handle's right edge.
         */
        void onTrimmed(int width);

        /**
         * Receives the left handle's left edge and the right handle's right edge, in this view's
         * coordinates.
         */
        void onRangeChanged(int left, int right);
    }
}
