package unnamed;

/**
 * Addresses of an image's sized copies: "a/b.png" at "_300_300" is "a/b_300_300.png".
 */
public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    public static String getSizedUrl(String url, String size) {
        int dot = url.lastIndexOf('.');
        return dot > url.lastIndexOf('/') ? url.substring(0, dot) + size + url.substring(dot) : url + size;
    }
}
