package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Text the server sends as bytes.
 */
public final class ByteUtil {

    private ByteUtil() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
