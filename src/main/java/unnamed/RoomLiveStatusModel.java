/*
 * Response carrying one RoomLiveStatusGet.Status, which stays null until setStatus is called, on
 * top of the ResponseBaseModel fields.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.RoomLiveStatusGet;

public class RoomLiveStatusModel extends ResponseBaseModel{
    private RoomLiveStatusGet.Status status;

    public RoomLiveStatusGet.Status getStatus() {
        return status;
    }

    public void setStatus(RoomLiveStatusGet.Status status) {
        this.status = status;
    }

}
