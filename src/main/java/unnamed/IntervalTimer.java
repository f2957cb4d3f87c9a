/*
 * Counts ticks by adding time deltas until they reach one interval's worth, and reports done once
 * maxTicks ticks have passed. The caller feeds advance repeatedly and checks isDone; advance keeps
 * counting even after isDone is true.
 */
package unnamed;

/**
 * elapsedTime is an accumulator, not a clock reading. Deltas are in units one thousandth of
 * interval's.
 */
public class IntervalTimer {
    public long interval;
    public int maxTicks;
    public long elapsedTime;
    public int tickCount;

    public IntervalTimer() {
    }

    public IntervalTimer(long interval, int maxTicks) {
        this.interval = interval;
        this.maxTicks = maxTicks;
    }

    public boolean advance(long deltaTime) {
        this.elapsedTime += deltaTime;
        // The threshold is interval times 1000. For example, with interval 5 the deltas must add
        // up to 5000, so feeding 3000 and then 2500 ticks on the second call.
        if (elapsedTime >= interval * 1000L) {
            tickCount += 1;
            // Resets elapsedTime to zero instead of subtracting the threshold. In that example the
            // 500 overshoot is dropped, and a single large delta still yields only one tick.
            this.elapsedTime = 0L;
            return true;
        }
        return false;
    }

    public boolean isDone() {
        // With maxTicks at its default of 0, isDone is true before any tick has happened.
        return this.tickCount >= maxTicks;
    }

    public long getInterval() {
        return interval;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getMaxTicks() {
        return maxTicks;
    }

    public void setMaxTicks(int maxTicks) {
        this.maxTicks = maxTicks;
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
    }
}
