package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.ixdevex.ppthird.PPThird;

/**
 * Stand-in for the Weibo SDK's share-callback activity, which the Weibo app opens with the result
 * of a share. The SDK is not here: whatever opens it, the share is reported as not done, and the
 * screen closes.
 */
public class WeiboShareBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PPThird.onShareResult(this, false);
        finish();
    }
}
