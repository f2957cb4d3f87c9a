/*
 * Gives the anchor beauty and end-live buttons in their own room and shows where the stream goes.
 * initViews asks for the live status, and replies arrive through handleMessage. A push URL updates
 * the stream line, an ended status closes the room, and a successful stop asks for the status
 * again, so the room closes only once the server reports the end.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.proto.RoomLiveStatusGet;

/**
 * The anchor's tools in their own room: the address their stream goes to, the beauty settings,
 * and ending the live; once the room's status is ended, the room closes.
 */
public class RoomAnchorModule extends EmptyRoomModule implements View.OnClickListener, Handler.Callback, BeautyPopup.BeautyListener {

    private final RoomPresenter presenter;
    private final PushUrlHolder pushUrl = new PushUrlHolder();
    /**
     * Starts on, then follows the last setting from the beauty popup.
     */
    private boolean beautyOn = true;
    /** The room's one beauty popup, which keeps the room's beauty setting. */
    private BeautyPopup beauty;
    private TextView stream;

    public RoomAnchorModule(ComponentManager manager) {
        super(manager);
        presenter = new RoomPresenter(manager);
    }

    @Override
    public void initViews(View v) {
        stream = v.findViewById(R.id.live_room_stream);
        v.findViewById(R.id.room_beauty).setVisibility(View.VISIBLE);
        v.findViewById(R.id.room_beauty).setOnClickListener(this);
        v.findViewById(R.id.room_end_live).setVisibility(View.VISIBLE);
        v.findViewById(R.id.room_end_live).setOnClickListener(this);
        presenter.loadLiveStatus(roomUser.getRoomId());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.room_beauty) {
            // Created on first tap and reused, so its setting carries over between openings.
            if (beauty == null) {
                beauty = new BeautyPopup(manager);
                beauty.setListener(this);
            }
            beauty.show();
        } else {
            // Any other click is the end-live button, the only other view this listens to.
            presenter.stopLive(roomUser.getRoomId());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == RoomPresenter.MSG_PUSH_URL) {
            pushUrl.updatePushUrl((ByteString) msg.obj);
            showStream();
        } else if (msg.what == RoomPresenter.MSG_LIVE_STATUS) {
            if (((RoomLiveStatusModel) msg.obj).getStatus() == RoomLiveStatusGet.Status.ENDED) {
                manager.showToast(R.string.live_ended);
                manager.getActivity().finish();
            }
        } else if (msg.what == RoomPresenter.MSG_STOPPED) {
            ResultResponse.Code code = ((ResponseBaseModel) msg.obj).getCode();
            if (code == ResultResponse.Code.SC_SUCCESS) {
                presenter.loadLiveStatus(roomUser.getRoomId());
            } else {
                manager.showToast(AccountPresenter.messageFor(code));
            }
        } else {
            // Messages for other modules are left unhandled.
            return false;
        }
        return true;
    }

    private void showStream() {
        // Both the URL and the beauty state are rewritten each time either changes.
        stream.setText(resourceHelper.getString(R.string.anchor_stream, pushUrl.getPushUrl(),
                resourceHelper.getString(beautyOn ? R.string.beauty_on : R.string.beauty_off)));
    }

    @Override
    public void onBeautyChanged(BeautyParams params) {
        // The stream line only says on or off; the other params are not shown.
        beautyOn = params.isOpen;
        showStream();
    }

    @Override
    public void onPopupDismissed() {
    }
}
