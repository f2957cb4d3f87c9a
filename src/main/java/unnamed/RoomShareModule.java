/*
 * Opens the share panel for the room with a text naming the host, taking the name from room info
 * once it has loaded and from roomUser before then.
 */
package unnamed;

import android.view.View;

/**
 * The live room's share button.
 */
public class RoomShareModule extends EmptyRoomModule implements View.OnClickListener {

    public RoomShareModule(ComponentManager manager) {
        super(manager);
    }

    @Override
    public void initViews(View v) {
        v.findViewById(R.id.live_room_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String host = roomInfo != null ? roomInfo.getLive().getUsername() : roomUser.getUserName();
        SharePanel.show(manager, 0, roomUser.getRoomId(), resourceHelper.getString(R.string.share_room_text, host));
    }
}
