package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ixdevex.uplive.live.model.RoomInfoModel;
import com.ixdevex.uplive.profile.BindMobileRightUtils;

/**
 * The live room's chat: its comments, and a field to send one, where the user's country may ask
 * for a bound mobile number first (BindMobileRightUtils, with the session it loads).
 */
public class RoomChatModule extends EmptyRoomModule implements View.OnClickListener {

    private ArrayAdapter<String> comments;
    private EditText input;

    public RoomChatModule(ComponentManager manager) {
        super(manager);
    }

    @Override
    public void initViews(View v) {
        comments = new ArrayAdapter<>(manager.getContext(), android.R.layout.simple_list_item_1);
        ((ListView) v.findViewById(R.id.live_room_comments)).setAdapter(comments);
        input = v.findViewById(R.id.live_room_input);
        v.findViewById(R.id.live_room_send).setOnClickListener(this);
    }

    /** Once the room is entered, loads the session that the bind-mobile gate reads. */
    @Override
    public void setRoomInfo(RoomInfoModel info) {
        if (roomInfo == null) {
            new SettingsPresenter(manager).loadSession();
        }
        super.setRoomInfo(info);
    }

    @Override
    public void onMessage(RoomEvent comment) {
        comments.add(resourceHelper.getString(R.string.live_comment, comment.getUsername(), comment.getText()));
    }

    @Override
    public void onClick(View v) {
        if (!BindMobileRightUtils.checkBindMobileRight(manager, BindMobileRightUtils.BindMobileRight.LIVE_ROOM_MESSAGE, true)) {
            return;
        }
        dataHelper.sendComment(roomUser.getRoomId(), input.getText().toString());
        input.setText("");
    }
}
