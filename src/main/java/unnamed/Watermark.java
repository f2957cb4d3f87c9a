package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * The mark a published video's picture carries: the logo, as wide as a share (width) of the
 * picture, its lower left corner at shares x and y of it, and the text under the logo.
 */
public class Watermark {

    public Bitmap bitmap;
    public float x;
    public float y;
    public float width;
    public Bitmap textBitmap;

    /** A copy of the picture with the mark on it. */
    public Bitmap drawOn(Bitmap picture) {
        Bitmap marked = picture.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(marked);
        float left = x * marked.getWidth();
        float top = y * marked.getHeight();
        float logoWidth = width * marked.getWidth();
        float logoHeight = logoWidth * bitmap.getHeight() / bitmap.getWidth();
        canvas.drawBitmap(bitmap, null, new RectF(left, top - logoHeight, left + logoWidth, top), null);
        canvas.drawBitmap(textBitmap, left, top, null);
        return marked;
    }
}
