package textutils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL-decodes a file name. (Reading a stream as text is AppUtils.readStream.)
 */
public class StringCodec {
    public static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
