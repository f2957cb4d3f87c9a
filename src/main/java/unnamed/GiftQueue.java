/*
 * Queues gift entries and plays them one at a time. Entries whose gift isn't ready are parked in
 * pendingQueue and ready ones go to waitingQueue; requeueGift moves pending entries with a
 * matching gift id into waiting. playNext takes the head of waitingQueue unless a play is running,
 * and each play runs on its own Timer thread, sleeping through the gift's time limit plus two
 * seconds before calling back into playNext. When waitingQueue is empty it shows the controller's
 * next decor item instead.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

public class GiftQueue {
    private final List<QueueEntry> pendingQueue = new LinkedList<QueueEntry>();
    // A queue for not played gift
    private final Queue<QueueEntry> waitingQueue = new LinkedList<QueueEntry>();

    private final GiftController controller;
    /**
     * Volatile because the timer thread writes it while callers of enqueue read it through
     * playNext.
     */
    private volatile boolean mRunning;
    private Timer mTimer;

    public GiftQueue(GiftController controller) {
        this.controller = controller;
    }

    public synchronized void enqueue(QueueEntry entry){
        GiftModel model = entry.gift;
        if (model == null) {
            ErrorLogger.log("Can not enqueue a null gift");
            return;
        }
        ErrorLogger.log("enqueue() called with: model = [" + model + "]");
        model.updateReadyState();
        // Parking a not-ready gift is also reported as a statistics event.
        if (!model.isReady()) {
            pendingQueue.add(entry);
            StatisticsEvents.trackGift(model, true);
        } else {
            waitingQueue.add(entry);
        }
        playNext();
    }

    public synchronized void requeueGift(GiftModel model) {
        for (Iterator<QueueEntry> it = pendingQueue.iterator(); it.hasNext(); ) {
            QueueEntry p = it.next();
            // Every pending entry with that gift id moves, in list order, not just the first.
            if (p.gift.getGiftId() == model.getGiftId()) {
                waitingQueue.add(p);
                it.remove();
            }
        }
        playNext();
    }

    /**
     * Not synchronized, but playNext calls it while holding the lock; a gift that isn't ready
     * fires the listener at once on the calling thread.
     */
    public void playGift(final QueueEntry entry, final OnFinishListener listener) {
        final GiftModel gift = entry.gift;
        if (!gift.isReady()) {
            listener.onFinished(entry);
        } else {
            // Set before the timer is scheduled, so a playNext arriving in between returns early
            // instead of starting a second play.
            mRunning = true;
            mTimer = new Timer("DecorGiftTimer");
            ErrorLogger.log("Start playing decor gift");
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The timer's only task: its thread ends once the task returns.
                    mTimer.cancel();
                    GiftDisplayUtils.showDecorGift(controller, gift, true);
                    controller.playGiftEffect(entry.senderId, entry.gift);
                    controller.showGiftNotice(entry.senderId, entry.targetId, gift.getName());
                    try {
                        // Logs the total wait: a time limit of 5 gives (5+2)*1000 = 7000ms, 5000ms
                        // with the decor shown and 2000ms after clearing it.
                        ErrorLogger.log("Sleep for " + (gift.getTimeLimit() + 2) * 1000 + "ms");
                        Thread.sleep(gift.getTimeLimit() * 1000);
                        GiftDisplayUtils.showDecorGift(controller, null, true);
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        // On interrupt the remaining sleeps are skipped, but the listener below
                        // still fires.
                        mRunning = false;
                        e.printStackTrace();
                    }
                    mRunning = false;
                    if (listener != null) {
                        // The listener from playNext runs here on the timer thread; mRunning is
                        // already false, so the next entry can start.
                        listener.onFinished(entry);
                    }
                    ErrorLogger.log("Finish playing decor gift");
                }
            };
            mTimer.schedule(task, 0);
        }
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Synchronized, so the finish callback from the timer thread waits for any enqueue or requeue
     * in progress.
     */
    private synchronized void playNext() {
        if (isRunning()) {
            return;
        }
        QueueEntry next = waitingQueue.poll();
        if (next != null) {
            GiftModel nextGift = next.gift;
            nextGift.updateReadyState();
            // An entry that is no longer ready goes back to pending, and the next one is tried.
            if (nextGift.isReady()) {
                playGift(next, new OnFinishListener() {
                    @Override
                    public void onFinished(QueueEntry entry) {
                        playNext();
                    }
                });
            } else {
                pendingQueue.add(next);
                // Each pass removes one entry from waitingQueue, so this recursion ends when the
                // queue empties or a ready entry is found.
                playNext();
            }
        } else {
            // With nothing to play, the decor shows the controller's next item's gift, or is
            // cleared with null when there is none.
            GiftQueueItem nextDecoring = controller.getNextDecorItem();
            GiftDisplayUtils.showDecor(controller, nextDecoring == null ? null : nextDecoring.getGift());
        }
    }

    public static class QueueEntry {
        final String senderId;
        final String targetId;
        final GiftModel gift;

        public QueueEntry(String senderId, String targetId, GiftModel gift) {
            // Null ids become empty strings, so the notice and effect calls never receive null.
            this.senderId = senderId == null ? "" : senderId;
            this.targetId = targetId == null ? "" : targetId;
            this.gift = gift;
        }
    }

    interface OnFinishListener {
        void onFinished(QueueEntry entry);
    }
}
