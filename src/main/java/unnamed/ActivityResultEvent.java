package unnamed;

import android.content.Intent;

/**
 * An activity result that a screen passes on to the bus, with the user it came for.
 */
public class ActivityResultEvent {

    private Intent intent;
    private int requestCode;
    private int resultCode;
    private long uid;

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
