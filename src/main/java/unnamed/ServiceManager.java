package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background service: runs downloads and server calls off the main thread until it is
 * stopped, and starts again on the next task.
 */
public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();
    private ExecutorService executor;

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void execute(Runnable task) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        executor.execute(task);
    }

    public synchronized void stopService() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
