/*
 * Response for using a user label permission: it holds the request, a next-use time and an untyped
 * tag.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.UserLabelPermissionUse;

public class UserLabelUseModel extends ResponseBaseModel {

    private long nextUseTime;

    /**
     * Package-private, so code outside the package reaches it only through getRequest and
     * setRequest.
     */
    UserLabelPermissionUse.Request request;

    /**
     * Stored as a plain Object and never read by this class, so a caller reading it back must cast
     * to the type it stored.
     */
    public Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public long getNextUseTime() {
        return nextUseTime;
    }

    public void setNextUseTime(long nextUseTime) {
        this.nextUseTime = nextUseTime;
    }

    public UserLabelPermissionUse.Request getRequest() {
        return request;
    }

    public void setRequest(UserLabelPermissionUse.Request request) {
        this.request = request;
    }
}
