/*
 * Wraps a RoomAnchorStart.Request together with an autoStart flag, on top of the ResponseBaseModel
 * fields; LiveStartModel extends it.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.RoomAnchorStart;

public class AnchorStartModel extends ResponseBaseModel {
    public RoomAnchorStart.Request request;
    /**
     * Defaults to true, so the no-argument constructor leaves autoStart on; only the two-argument
     * constructor or setAutoStart can turn it off.
     */
    public boolean autoStart = true;

    public AnchorStartModel() {
    }

    public AnchorStartModel(RoomAnchorStart.Request request, boolean autoStart) {
        this.request = request;
        this.autoStart = autoStart;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setRequest(RoomAnchorStart.Request request) {
        this.request = request;
    }

    public RoomAnchorStart.Request getRequest() {
        return request;
    }
}
