package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the store's billing library, which is not here: a purchase opens the store's pay
 * screen (PayScreen), whose answer comes back through the activity's onActivityResult to
 * onActivityResult here, and on to the purchase's listener. No store is here, so every purchase
 * answers "not paid" (the pay screen answers "cancelled" at once).
 */
public class ResultDispatcher {

    public interface PurchaseListener {

        void onPurchaseResult(String orderId, boolean paid);
    }

    private static final int REQUEST_PURCHASE = 10001;
    private static final ResultDispatcher INSTANCE = new ResultDispatcher();
    private PurchaseListener listener;
    private String orderId;

    public static ResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void purchase(Activity activity, String orderId, PurchaseListener listener) {
        this.orderId = orderId;
        this.listener = listener;
        activity.startActivityForResult(new Intent(activity, PayScreen.class), REQUEST_PURCHASE);
    }

    /** Whether the result was a purchase's; its listener hears whether it was paid. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PURCHASE || listener == null) {
            return false;
        }
        PurchaseListener done = listener;
        listener = null;
        done.onPurchaseResult(orderId, false);
        return true;
    }

    /** The store's pay screen: with no store here, it answers "cancelled" at once. */
    public static class PayScreen extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
