package unnamed;

import android.support.v4.view.animation.PathInterpolatorCompat;
import android.view.animation.Interpolator;

/**
 * Interpolator along a cubic Bezier curve from (0,0) to (1,1) with the two given control points.
 */
public class BezierInterpolator implements Interpolator {

    private final Interpolator curve;

    public BezierInterpolator(float x1, float y1, float x2, float y2) {
        curve = PathInterpolatorCompat.create(x1, y1, x2, y2);
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
