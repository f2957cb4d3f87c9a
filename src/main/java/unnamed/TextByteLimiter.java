package unnamed;

import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;

import java.io.UnsupportedEncodingException;

public class TextByteLimiter {

    /**
     * Length is measured in GBK bytes: an ASCII character is 1 byte and a CJK character is 2, so a
     * limit of 10 allows 5 CJK characters. Each call removes at most one character before the
     * cursor.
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
        VdsAgent.trackEditTextSilent(editText).delete(getCursorPosition(editText) - 1, getCursorPosition(editText));
    }

    private static int getCursorPosition(EditText editText) {
        return editText.getSelectionStart();
    }

}
