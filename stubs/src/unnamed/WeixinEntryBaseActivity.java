package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.ixdevex.ppthird.PPThird;

/**
 * Stand-in for the WeChat SDK's entry activity, which WeChat opens with the answer to a sign-in or
 * a share. The SDK is not here: the answer is reported as not done, and the screen closes.
 */
public class WeixinEntryBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PPThird.onShareResult(this, false);
        finish();
    }
}
