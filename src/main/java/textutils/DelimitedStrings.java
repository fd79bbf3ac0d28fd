package textutils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Splits and joins strings on a literal delimiter.
 */
public class DelimitedStrings {
    public static String[] split(String value, String delimiter) {
        return value.split(Pattern.quote(delimiter));
    }

    public static String join(List<String> items, String delimiter) {
        return String.join(delimiter, items);
    }
}
