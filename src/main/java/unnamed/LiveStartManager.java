/*
 * Runs the going-live screen. On view set-up it asks for the user's anchor record and wires Start,
 * which sends a start request with the typed title. The record answer either fills the record line
 * and enables Start, or shows why going live is barred and disables Start. A successful start
 * marked auto-start opens the watch screen as anchor for the new room and closes this one; a
 * failed start shows a toast for its code.
 */
package unnamed;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdevex.uplive.live.ui.LiveWatchActivity;
import com.ixdevex.uplive.model.db.LiveListModel;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.proto.RoomAnchorDisabledGet;
import com.ixdevex.uplive.proto.RoomAnchorStart;

/**
 * Going live: the user's record as an anchor, a title, and Start, which opens the new room with
 * the anchor's tools ("anchor" in the room's intent). A user who may not go live is told why.
 */
public class LiveStartManager extends ComponentManager {

    private final RoomPresenter presenter = new RoomPresenter(this);

    public LiveStartManager(ComponentHost host) {
        super(host);
        attachView(new BaseView(this, LayoutInflater.from(host), null) {
            {
                // The layout is inflated in the instance initializer, when the view is built, with
                // no parent, since the manager is made from a host alone.
                inflate(R.layout.view_live_start, LayoutInflater.from(context), null);
            }

            @Override
            public void initViews() {
                view.findViewById(R.id.live_start_button).setOnClickListener(this);
                presenter.loadAnchorInfo();
            }

            @Override
            public void onClick(View v) {
                LiveStartModel start = new LiveStartModel();
                start.setRequest(RoomAnchorStart.Request.newBuilder()
                        .setTitle(((EditText) view.findViewById(R.id.live_start_title)).getText().toString()).build());
                presenter.startLive(start);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        View view = getContentView().getView();
        if (msg.what == RoomPresenter.MSG_ANCHOR_INFO) {
            AnchorDisabledInfo info = (AnchorDisabledInfo) msg.obj;
            // Only the DISABLED status blocks going live; any other status shows the record of
            // live times, money, viewers and likes.
            boolean disabled = info.getStatus() == RoomAnchorDisabledGet.Status.DISABLED;
            ((TextView) view.findViewById(R.id.live_start_record)).setText(disabled ? info.getDisabledDesc()
                    : activity.getString(R.string.anchor_record, info.getLiveTimes(), info.getMoneyTotal(), info.getPeoples(), info.getLikeNum()));
            view.findViewById(R.id.live_start_button).setEnabled(!disabled);
        } else if (msg.what == RoomPresenter.MSG_STARTED) {
            LiveStartModel start = (LiveStartModel) msg.obj;
            if (start.getCode() != ResultResponse.Code.SC_SUCCESS) {
                showToast(AccountPresenter.messageFor(start.getCode()));
            } else if (start.isAutoStart()) {
                LiveListModel live = new LiveListModel();
                // The new room's id arrives in arg1 as an int and is widened to long for the room
                // model; the uid is the signed-in user's.
                live.setRoomId((long) msg.arg1);
                live.setUid(AppConfig.getUid());
                activity.startActivity(new Intent(activity, LiveWatchActivity.class).putExtra("roominfo", live).putExtra("anchor", true));
                activity.finish();
            }
        } else if (msg.what == 10000) {
            showToast(R.string.pull_to_refresh_network_error_label);
        }
    }
}
