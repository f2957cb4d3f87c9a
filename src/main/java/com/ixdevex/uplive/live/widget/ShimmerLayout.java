/*
 * Draws its children with a moving, slanted highlight band instead of drawing them directly. Each
 * frame, dispatchDraw renders the children into an offscreen content bitmap and copies it into a
 * second bitmap. It masks that copy with a gradient band, then draws the content again through a
 * desaturating OVERLAY paint and puts the result on screen. A repeating ValueAnimator moves the
 * band by updating animatedOffset and invalidating. The three working bitmaps are cached at view
 * size and rebuilt when the size changes; if one cannot be allocated, the children are not drawn
 * that frame.
 */
package com.ixdevex.uplive.live.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.ixdevex.uplive.R;

import android.support.v4.content.ContextCompat;

import unnamed.ErrorLogger;

public class ShimmerLayout extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Width in pixels of the highlight band before skewing; the band spans from animatedOffset
     * minus this value up to animatedOffset.
     */
    public static final int SHIMMER_WIDTH = 100;
    public static final int ANIMATION_DURATION = 1500;
    private static final String TAG = "GuardianBlinkLayout";
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private Bitmap contentBitmap;
    private Bitmap shimmerBitmap;
    private Bitmap gradientBitmap;
    private ValueAnimator animator;
    /**
     * Current x of the band's right edge, from 0 to the view width; createGradientBitmap reads it
     * on each draw.
     */
    private int animatedOffset;
    private boolean startOnLayout;
    /**
     * DST_IN keeps the pixels already in the destination only where the drawn source has alpha,
     * scaled by that alpha; it cuts the content copy down to the gradient band.
     */
    private Paint maskPaint = new Paint();
    private Paint shimmerPaint;
    private final int transparentColor;
    private final int highlightColor;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        shimmerPaint = new Paint();
        // OVERLAY blends the second content pass over the masked band, and the color filter strips
        // the color from that pass first.
        shimmerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        shimmerPaint.setColorFilter(createGrayscaleFilter());
        setWillNotDraw(false);
        // The animated value runs from 0 to 1; onAnimationUpdate scales it by the width to get the
        // band position.
        animator = ValueAnimator.ofFloat(0, 1).setDuration(ANIMATION_DURATION);
        // The sweep loops until cancelled or ended.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(this);
        transparentColor = ContextCompat.getColor(context, android.R.color.transparent);
        highlightColor = ContextCompat.getColor(context, R.color.guardian_blink_text_color);
    }

    /**
     * Allocates an ARGB_8888 bitmap at 4 bytes a pixel, so 1080 by 200 is about 864 KB. On
     * OutOfMemoryError it requests a garbage collection and retries once, and a second failure
     * propagates to the caller.
     */
    protected static Bitmap createSafeBitmap(int width, int height) {
        Bitmap bitmap;

        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            System.gc();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        return bitmap;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example: with a width of 400 and a value of 0.25 the offset is 100. At a value of 0 the
        // band spans -100 to 0, fully off the left edge, so each RESTART brings it in from the
        // left.
        int offset = (int) ((float) animation.getAnimatedValue() * getWidth());
        // Invalidating only when the integer offset changes avoids running the whole offscreen
        // pipeline for sub-pixel steps.
        if (offset != animatedOffset) {
            animatedOffset = offset;
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (startOnLayout) {
            if (layoutListener == null) {
                layoutListener = getLayoutListener();
            }
            getViewTreeObserver()
                    .addOnGlobalLayoutListener(layoutListener);
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so this check keeps each pass from
                // restarting a sweep that is already running.
                if (!animator.isRunning()) {
                    animator.start();
                }
            }
        };
    }

    /**
     * Does nothing while the sweep is already running, or once stopShimmer has dropped the
     * animator.
     */
    public void startShimmer() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    /**
     * Ends, cancels and drops the animator; no method recreates it, so later startShimmer and
     * pauseShimmer calls on this view do nothing.
     */
    public void stopShimmer() {
        if (animator != null) {
            animator.end();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animator = null;
    }

    /**
     * cancel() leaves animatedOffset at its last value, so the band stays still until startShimmer
     * begins a new sweep from 0.
     */
    public void pauseShimmer() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Because stopShimmer drops the animator, a view that is attached again does not animate.
        stopShimmer();
        if (layoutListener != null) {
            getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            layoutListener = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn only through drawShimmer; when it returns false because a bitmap is
        // missing, they are not drawn this frame.
        drawShimmer(canvas);
    }

    private ColorFilter createGrayscaleFilter() {
        // setSaturation(0) turns each pixel into its luminance gray. The concatenated matrix
        // scales red, green and blue by scale, and at 1 it leaves them unchanged.
        ColorMatrix grayMatrix = new ColorMatrix();
        grayMatrix.setSaturation(0);
        float scale = 1;
        grayMatrix.postConcat(new ColorMatrix(new float[]{scale, 0, 0, 0, 0, 0, scale, 0, 0, 0, 0, 0, scale, 0, 0, 0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(grayMatrix);
    }

    private boolean drawShimmer(Canvas destCanvas) {
        Bitmap contentBitmap = getContentBitmap();
        Bitmap shimmerBitmap = getShimmerBitmap();

        // getGradientBitmap is called here only to check the allocation; createGradientBitmap
        // fetches the same cached bitmap again.
        if (contentBitmap != null && shimmerBitmap != null && getGradientBitmap() != null) {
            // Erasing is needed because the bitmaps are reused across frames and every pass draws
            // on top of what is already there.
            contentBitmap.eraseColor(transparentColor);
            shimmerBitmap.eraseColor(transparentColor);

            Canvas contentCanvas = new Canvas(contentBitmap);
            Canvas shimmerBitmapCanvas = new Canvas(shimmerBitmap);

            // draw the children into the content bitmap
            super.dispatchDraw(contentCanvas);

            shimmerBitmapCanvas.drawBitmap(contentBitmap, 0, 0, null);

            // mask the copy with the moving gradient
            Bitmap gradientBitmap = createGradientBitmap(getWidth(), getHeight());

            // After DST_IN the copy keeps its pixels only inside the band, scaled by the gradient
            // alpha, and is transparent elsewhere.
            shimmerBitmapCanvas.drawBitmap(gradientBitmap, 0, 0, maskPaint);

            shimmerBitmapCanvas.drawBitmap(contentBitmap, 0, 0, shimmerPaint);

            // Only the composited bitmap reaches the screen; the content bitmap is never drawn to
            // it directly.
            destCanvas.drawBitmap(shimmerBitmap, 0, 0, null);

            return true;
        }

        return false;
    }

    /**
     * Reused across frames and reallocated when null or when the view size changed. The same
     * applies to the two getters below.
     */
    private Bitmap getContentBitmap() {
        if (contentBitmap == null ||
                contentBitmap.getWidth() != getWidth() || contentBitmap.getHeight() != getHeight()) {
            contentBitmap = createWorkingBitmap();
        }

        return contentBitmap;
    }

    private Bitmap getShimmerBitmap() {
        if (shimmerBitmap == null ||
                shimmerBitmap.getWidth() != getWidth() || shimmerBitmap.getHeight() != getHeight()) {
            shimmerBitmap = createWorkingBitmap();
        }

        return shimmerBitmap;
    }

    private Bitmap getGradientBitmap() {
        if (gradientBitmap == null ||
                gradientBitmap.getWidth() != getWidth() || gradientBitmap.getHeight() != getHeight()) {
            gradientBitmap = createWorkingBitmap();
        }

        return gradientBitmap;
    }

    /**
     * Logs the size and the current stack, then returns null, when the retry in createSafeBitmap
     * also runs out of memory; drawShimmer treats null as "skip this frame".
     */
    private Bitmap createWorkingBitmap() {
        int width = getWidth();
        int height = getHeight();
        Bitmap workingBitmap = null;
        try {
            workingBitmap = createSafeBitmap(width, height);
        } catch (OutOfMemoryError e) {

            StringBuilder exception = new StringBuilder();

            exception.append(TAG);
            exception.append(" failed to create working bitmap");
            exception.append(" (width = ");
            exception.append(width);
            exception.append(", height = ");
            exception.append(height);
            exception.append(")");
            exception.append("\n\n");

            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

            for (StackTraceElement stackTraceElement : stackTraceElements) {
                exception.append(stackTraceElement.toString());
                exception.append("\n");
            }

            ErrorLogger.log(TAG, exception.toString());
        }

        return workingBitmap;
    }

    /**
     * Redraws the cached gradient bitmap in place and returns that same object; height sets how
     * tall the band is.
     */
    public Bitmap createGradientBitmap(int width, int height) {
        Paint paint = new Paint();
        Bitmap bitmap = getGradientBitmap();
        bitmap.eraseColor(transparentColor);
        Canvas canvas = new Canvas(bitmap);

        // Example: an offset of 200 gives left 100 and right 200. Alpha rises from 0 at x 100 to
        // full highlight at 128, holds to 172, then falls to 0 at 200.
        int left = animatedOffset - SHIMMER_WIDTH;
        int right = left + SHIMMER_WIDTH;

        Shader shader = new LinearGradient(left, 0,
                right, 0,
                new int[]{
                        Color.TRANSPARENT,
                        highlightColor,
                        highlightColor,
                        Color.TRANSPARENT
                },
                new float[]{
                        0,
                        .28f,
                        .72f,
                        1
                },
                Shader.TileMode.REPEAT);

        paint.setShader(shader);

        // skew(-0.5, 0) maps x to x minus half of y, so the band leans: at y 100 it sits 50 pixels
        // left of its position at the top.
        canvas.skew(-0.5f, 0);
        canvas.drawRect(left, 0, right, height, paint);

        return bitmap;
    }
}
