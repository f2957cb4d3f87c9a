package unnamed;

import com.ixdevex.uplive.qrcode.widget.ViewfinderView;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * {@link ResultPointCallback} which forwards found possible result points to {@link ViewfinderView}
 * for display.
 */
public final class ResultPointForwarder implements ResultPointCallback {

    private final ViewfinderView viewfinder;

    public ResultPointForwarder(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResultPoint(point);
    }
}
