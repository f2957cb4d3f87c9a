/*
 * Draws a centred square guide over the camera preview, darkening everything outside it, and marks
 * candidate points that may arrive from another thread. Each point is drawn once, because onDraw
 * clears the list after painting, and both the adding and the drawing lock on the view.
 */
package com.ixdevex.uplive.qrcode.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Over the camera preview: a square frame to hold the code in, dimmed around, with the points
 * the decoder thinks it sees.
 */
public class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> points = new ArrayList<>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Can be called from a worker thread: postInvalidate queues a redraw on the UI thread, and the
     * lock guards the shared list.
     */
    public synchronized void addPossibleResultPoint(ResultPoint point) {
        points.add(point);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The side is two thirds of the shorter edge. For example, a 1080x1920 view gives 720, so
        // the frame spans 180..900 across and 600..1320 down.
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        Rect frame = new Rect((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // Four bands cover the area outside the frame without overlapping: full-width top and
        // bottom bands, then left and right strips between them.
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF00E676);
        canvas.drawRect(frame, paint);
        synchronized (this) {
            for (ResultPoint point : points) {
                canvas.drawCircle(point.getX(), point.getY(), 6, paint);
            }
            points.clear();
        }
    }
}
