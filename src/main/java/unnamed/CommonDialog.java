package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * The app's two-button dialog (see AlertDialogBuilder.buildDialog).
 */
public class CommonDialog extends AlertDialog {

    public CommonDialog(Context context) {
        super(context);
    }
}
