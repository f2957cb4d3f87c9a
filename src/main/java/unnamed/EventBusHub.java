package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus. A subscriber registered twice (a view created again) stays registered
 * once.
 */
public final class EventBusHub {

    private EventBusHub() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
