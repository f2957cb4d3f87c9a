/*
 * Builds a watermark from a logo bitmap with fixed position and width values, plus a text bitmap
 * reading "ID:" followed by the app's code, drawn at size 30 in the watermark_text colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class WatermarkFactory {
    public static Watermark createWatermark(Context context) {
        Watermark watermark = new Watermark();
        watermark.bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.watermark_logo);
        watermark.x = 0.8f;
        watermark.y = 0.87f;
        watermark.width = 0.15f;
        watermark.textBitmap = renderText("ID:"+AppConfig.getUpLiveCode(), 30, context.getResources().getColor(R.color.watermark_text), Typeface.DEFAULT);
        return watermark;
    }

    private static Bitmap renderText(String text, int size, int color, Typeface typeface) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setTextSize(size);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The bitmap fits the text tightly: width is the measured advance and height is |ascent| +
        // descent, each truncated to whole pixels.
        int w = (int) paint.measureText(text);
        int h = (int) (Math.abs(fontMetrics.ascent) + fontMetrics.descent);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // The baseline centres the ascent-to-descent box vertically. With ascent -28 and descent
        // 7, h is 35 and the baseline is 17 - 3.5 + 14 = 27.5, just above |ascent|.
        canvas.drawText(text, 0, h/2 - fontMetrics.descent/2 - fontMetrics.ascent/2, paint);
        return bitmap;
    }
}
