/*
 * Plain holder of share data: a bitmap, an intent, an id, a title and content text.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

public class ShareMessage {

    public Bitmap image;
    public Intent intent;
    public long id;
    public String title;
    public String content;
}
