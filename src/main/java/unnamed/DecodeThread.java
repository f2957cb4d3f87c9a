/*
 * Runs a Looper thread whose own Handler decodes camera frames with the hints built in the
 * constructor and replies to the scanner handler. The constructor copies the base hints first,
 * then sets formats, character set and point callback, so these override any base entries. The
 * thread must be started before getHandler is called, because getHandler blocks until run has
 * created the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes preview frames off the main thread: message 1 (a frame) answers the scanner with 3 and
 * the Result, or 6 when no code is found; message 5 ends the thread. Without formats given it
 * reads QR codes.
 */
public class DecodeThread extends Thread {

    private final Handler scanner;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(Handler scanner, Collection<BarcodeFormat> formats, Map<DecodeHintType, ?> baseHints,
                        String characterSet, ResultPointCallback pointCallback) {
        this.scanner = scanner;
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats != null ? formats : EnumSet.of(BarcodeFormat.QR_CODE));
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, pointCallback);
    }

    public Handler getHandler() {
        try {
            // If this wait is interrupted, the interrupt flag is restored and whatever handler
            // holds is returned, which may still be null.
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        final MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        // The Handler binds to this thread's Looper, prepared just above, so decoding happens here
        // and not on the caller's thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 5) {
                    Looper.myLooper().quit();
                } else if (msg.what == 1) {
                    Result result = null;
                    try {
                        byte[] frame = (byte[]) msg.obj;
                        // arg1 and arg2 are the frame's width and height; the whole frame is the
                        // scan area, not mirrored. Any decode exception leaves result null.
                        result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                                new PlanarYUVLuminanceSource(frame, msg.arg1, msg.arg2, 0, 0, msg.arg1, msg.arg2, false))));
                    } catch (Exception e) {
                        // no code in this frame
                    } finally {
                        // The reader is reset after every frame, found or not, so no state from
                        // one frame carries into the next.
                        reader.reset();
                    }
                    // With 3 the Result goes as obj; with 6 obj is null.
                    Message.obtain(scanner, result != null ? 3 : 6, result).sendToTarget();
                }
            }
        };
        ready.countDown();
        Looper.loop();
    }
}
