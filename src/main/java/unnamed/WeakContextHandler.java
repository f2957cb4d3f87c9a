/*
 * Handler that holds its Context only through a WeakReference, so queued messages do not keep the
 * context alive; handleMessage fetches the context again and checks that it is still reachable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakContextHandler extends Handler {
    private final WeakReference<Context> contextRef;

    public WeakContextHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        Context context = contextRef.get();
        if (context != null) {
        }
    }
}
