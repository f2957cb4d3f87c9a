/*
 * Base for room modules: it keeps the current room user, room info, active and visible flags and a
 * needsInit flag, and builds a resource helper and data helper from the manager at construction.
 * release marks the module for re-initialisation and zeroes the user's uid and room id. createKey
 * and buildRequest both read roomUser, so it must be set before either is called. Lifecycle hooks
 * and the blocked and play checks default to no-ops or false for subclasses to override.
 */
package unnamed;

import com.ixdevex.uplive.live.model.RoomInfoModel;
import com.ixdevex.uplive.proto.MallTranslateAction;

public abstract class BaseRoomModule extends BaseComponent {

    public RoomUserInfo roomUser;
    public boolean active;
    public boolean visible = true;
    protected RoomInfoModel roomInfo;
    protected boolean needsInit = true;
    protected ResourceHelper resourceHelper;
    protected DataHelper dataHelper;

    public BaseRoomModule(ComponentManager manager) {
        super(manager);
        needsInit = true;
        resourceHelper = new ResourceHelper(manager.getContext());
        dataHelper = new DataHelper(manager);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean canPlay() {
        return false;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public RoomInfoModel getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfoModel roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Negation of isBlocked, so it returns true unless a subclass overrides isBlocked.
     */
    public boolean isAllowed() {
        return !isBlocked();
    }

    public DataHelper getDataHelper() {
        return dataHelper;
    }

    /**
     * Writes the same active field as setActive.
     */
    public void setEnabledState(boolean active) {
        this.active = active;
    }

    public RoomUserInfo getRoomUser() {
        return roomUser;
    }

    public void setRoomUser(RoomUserInfo roomUser) {
        this.roomUser = roomUser;
    }

    public void release() {
        needsInit = true;

        // The user object is kept and only its ids are zeroed, so getRoomUser still returns it
        // after release.
        if (this.roomUser != null) {
            this.roomUser.setUid(0);
            this.roomUser.setRoomId(0);
        }
    }

    /**
     * Joins prefix, room user's uid, given uid and current millis with dashes, e.g. user uid 10
     * and uid 20 give "<prefix>-10-20-<millis>"; a null roomUser throws NullPointerException.
     */
    public String createKey(long uid) {
        return AppConfig.getKeyPrefix() + "-" + this.roomUser.getUid() + "-" + uid + "-" + System.currentTimeMillis();
    }

    public void onDestroy() {

    }

    public boolean isBlocked() {
        return false;
    }

    public void clearNeedsInit() {
        needsInit = false;
    }

    /**
     * The rid field is filled from the room user's uid, so roomUser must be non-null here.
     */
    public MallTranslateAction.Request buildRequest(int opType) {
        return MallTranslateAction.Request.newBuilder()
                .setOpType(opType)
                .setRid(roomUser.getUid())
                .setRoomId((int) roomUser.getRoomId())
                .build();
    }

    public void onPause() {

    }

    public void onResume() {

    }

}
