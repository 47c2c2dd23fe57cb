package zenvelin.hamsane.com.baseapp.helpers;

public class FarsiUtil {

    /**
     * Writes the Latin digits of the text as Persian digits; null stays null.
     */
    public static String convert(String text) {
        if (text == null)
            return null;
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            builder.append(c >= '0' && c <= '9' ? (char) ('\u06f0' + (c - '0')) : c);
        }
        return builder.toString();
    }
}
