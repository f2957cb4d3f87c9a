package unnamed;

/**
 * Usage events. No analytics service is reached; each event goes to the log.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void onEvent(String event) {
        ErrorLogger.log("Analytics", event);
    }

    public static void onEventWithCountry(String event, String country) {
        ErrorLogger.log("Analytics", event + " country=" + country);
    }
}
