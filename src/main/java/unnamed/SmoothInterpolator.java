/*
 * Bezier interpolator with fixed control points, built without arguments.
 */
package unnamed;

public class SmoothInterpolator extends BezierInterpolator {
    public SmoothInterpolator() {
        super(0.200f, 0.800f, 0.350f, 0.650f); //cubic-bezier(0.200, 0.800, 0.350, 0.650)
    }
}
