package unnamed;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Text helpers of the wallet: emptiness, amounts and date patterns.
 */
public class StringUtils {

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    /**
     * The amount as the server reads it: without grouping, with '.' as the decimal point.
     */
    public static String normalizeNumber(String number) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        return number.replace(String.valueOf(symbols.getGroupingSeparator()), "").replace(symbols.getDecimalSeparator(), '.');
    }

    public static String formatAmount(double amount) {
        return new DecimalFormat("#,##0.#####").format(amount);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static CharSequence getDateFormat(boolean full) {
        return full ? "d MMMM yyyy" : "yyyy-MM-dd";
    }

    public static CharSequence getDateTimeFormat(boolean full) {
        return full ? "d MMMM yyyy HH:mm:ss" : "yyyy-MM-dd HH:mm";
    }
}
