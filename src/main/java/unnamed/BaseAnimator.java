/*
 * Holds the view to animate, its owner context and manager, plus a start delay, an interpolator
 * and a finished flag that reset clears for replay. The constructor stores all three references
 * before calling the subclass's initViews, so subclasses may use them there.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;

/**
 * 支持延迟播放和自定义动画
 * Base class of animators
 */
public abstract class BaseAnimator {
    public View view;
    //动画播放延迟
    public long delay = 0;
    //动画是否播放完
    protected boolean finished = false;
    //插值器，或者叫差值器
    protected TimeInterpolator interpolator;
    protected ComponentManager manager;
    public RoomContext owner;

    public BaseAnimator(View view, RoomContext owner, ComponentManager manager) {
        this.view = view;
        this.owner = owner;
        this.manager = manager;

        // This runs inside the superclass constructor, before any subclass field initializers, so
        // initViews must not rely on subclass fields being set yet.
        initViews();
    }

    public abstract void initViews();

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public boolean isFinished() {
        return finished;
    }

    public void reset() {
        finished = false;
    }


}
