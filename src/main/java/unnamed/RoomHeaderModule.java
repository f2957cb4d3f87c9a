/*
 * Fills the live room's header and sends follow requests. initViews must run first: it binds the
 * views, wires the follow button and shows roomUser's name as host until setRoomInfo overwrites it
 * with the live's username, title, follow label and guardian line; the viewer count comes
 * separately through onCountChanged.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdevex.uplive.live.model.RoomInfoModel;
import com.ixdevex.uplive.live.widget.ShimmerLayout;

/**
 * The live room's header: the host, the show's title and viewers, a button to follow the host,
 * and the room's guardian in a shimmering line.
 */
public class RoomHeaderModule extends EmptyRoomModule implements View.OnClickListener {

    private TextView host;
    private TextView title;
    private TextView viewers;
    private TextView follow;
    private ShimmerLayout guardian;

    public RoomHeaderModule(ComponentManager manager) {
        super(manager);
    }

    @Override
    public void initViews(View v) {
        host = v.findViewById(R.id.live_room_host);
        title = v.findViewById(R.id.live_room_title);
        viewers = v.findViewById(R.id.live_room_viewers);
        follow = v.findViewById(R.id.live_room_follow);
        guardian = v.findViewById(R.id.live_room_guardian);
        follow.setOnClickListener(this);
        host.setText(roomUser.getUserName());
    }

    @Override
    public void setRoomInfo(RoomInfoModel info) {
        super.setRoomInfo(info);
        host.setText(info.getLive().getUsername());
        title.setText(info.getLive().getTitle());
        // The label only changes when new room info arrives; clicking follow does not flip it
        // here.
        follow.setText(info.isFollowing() ? R.string.live_following : R.string.live_follow);
        // With no guardian, null or empty, the line is removed from layout; otherwise its text is
        // set before it is shown and the shimmer starts.
        if (TextUtils.isEmpty(info.getGuardian())) {
            guardian.setVisibility(View.GONE);
        } else {
            ((TextView) guardian.findViewById(R.id.live_room_guardian_text)).setText(resourceHelper.getString(R.string.live_guardian, info.getGuardian()));
            guardian.setVisibility(View.VISIBLE);
            guardian.startShimmer();
        }
    }

    @Override
    public void onCountChanged(int value) {
        viewers.setText(resourceHelper.getString(R.string.live_viewers, value));
    }

    @Override
    public void onClick(View v) {
        if (roomInfo != null) {
            // Asks for the opposite of the current state, so following sends false. Clicks before
            // room info arrives are ignored.
            dataHelper.follow(roomInfo.getUid(), !roomInfo.isFollowing());
        }
    }
}
