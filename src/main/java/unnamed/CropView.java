package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture fitted into the view under a crop frame of a fixed aspect ratio, which a finger drags
 * about within the picture; getCropped() gives the part of the picture in the frame.
 */
public class CropView extends View {

    private final Paint paint = new Paint();
    private final Matrix matrix = new Matrix();
    /** The frame, in the picture's pixels. */
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    /** Shows the picture under the largest frame of the ratio (width / height) in it, centred. */
    public void setBitmap(Bitmap bitmap, float ratio) {
        this.bitmap = bitmap;
        float width = Math.min(bitmap.getWidth(), bitmap.getHeight() * ratio);
        frame.set(0, 0, width, width / ratio);
        frame.offset((bitmap.getWidth() - width) / 2, (bitmap.getHeight() - frame.height()) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(bitmap, matrix, null);
            RectF shown = new RectF();
            matrix.mapRect(shown, frame);
            canvas.drawRect(shown, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && bitmap != null) {
            float scale = matrix.mapRadius(1);
            float dx = (event.getX() - lastX) / scale;
            float dy = (event.getY() - lastY) / scale;
            frame.offset(Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx)),
                    Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy)));
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The part of the picture in the frame. */
    public Bitmap getCropped() {
        return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
    }
}
