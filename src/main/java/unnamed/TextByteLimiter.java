package unnamed;

import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;

import java.io.UnsupportedEncodingException;

public class TextByteLimiter {

    /**
     * Length is measured in GBK bytes: an ASCII character is 1 byte and a CJK character is 2, so a
     * limit of 10 allows 5 CJK characters. Each call removes at most one character before the
     * cursor, or the last one when the cursor is at the start (as after setText).
     */
    public static void limitBytes(EditText editText, int maxBytesLength) {
        try {
            String content = VdsAgent.trackEditTextSilent(editText).toString();
            if (content.getBytes("GBK").length > maxBytesLength) {
                deleteLastChar(editText);
            }
        } catch (UnsupportedEncodingException e) {
            // If GBK is unavailable the text is left as it is.
            e.printStackTrace();
        }
    }

    private static void deleteLastChar(EditText editText) {
        int end = getCursorPosition(editText) > 0 ? getCursorPosition(editText) : editText.length();
        VdsAgent.trackEditTextSilent(editText).delete(end - 1, end);
    }

    private static int getCursorPosition(EditText editText) {
        return editText.getSelectionStart();
    }

}
