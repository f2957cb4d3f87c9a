package unnamed;

/**
 * Flags of this build: a release build (no developer tools) of the full app (not the compact
 * one).
 */
public final class BuildFlags {

    private BuildFlags() {
    }

    public static boolean isDev() {
        return false;
    }

    public static boolean isCompactBuild() {
        return false;
    }
}
