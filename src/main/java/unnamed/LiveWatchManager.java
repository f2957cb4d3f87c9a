/*
 * Builds the room screen from modules chosen by the intent: the anchor gets the anchor tools, a
 * viewer the gifts and red packets. Once the view is set up, each module gets the room's user and
 * binds its views, then message 102 enters the room. Room info, the viewer count and each new
 * comment go to every module in list order. Messages this class does not handle go to modules that
 * are a Callback until one takes them. Lifecycle calls reach every module after the manager's own.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.live.model.RoomInfoModel;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.db.LiveListModel;
import com.ixdevex.uplive.proto.ResultResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room as its viewer sees it, or its anchor ("anchor" in the intent). Its modules (the
 * header, the chat, the gifts and red packets or the anchor's tools, the users) bind parts of the
 * room's view and hear of the room's info, its viewer count, each new comment and the answers
 * to their own calls. Entering an ended room tells the user so and leaves it. The lists showing
 * the room show it anew. A guest who follows is asked to bind an account (BindAccountHelper).
 */
public class LiveWatchManager extends ComponentManager {

    /**
     * List order is the order in which modules bind views and receive info, comments and messages.
     */
    private final List<EmptyRoomModule> modules = new ArrayList<>();
    private final RoomUserInfo roomUser;
    private final DataHelper dataHelper = new DataHelper(this);
    /**
     * Counts the comments already handed out, so a later, longer list delivers only its new
     * entries.
     */
    private int shownComments;

    public LiveWatchManager(BaseFragment fragment, final LayoutInflater inflater, final ViewGroup container) {
        super(fragment, inflater, container);
        roomUser = new RoomUserInfo((LiveListModel) activity.getIntent().getParcelableExtra("roominfo"));
        modules.add(new RoomHeaderModule(this));
        modules.add(new RoomChatModule(this));
        modules.add(new RoomShareModule(this));
        if (activity.getIntent().getBooleanExtra("anchor", false)) {
            modules.add(new RoomAnchorModule(this));
        } else {
            modules.add(new RoomGiftModule(this));
            modules.add(new RoomRedPacketModule(this));
        }
        modules.add(new RoomUsersModule(this));
        attachView(new BaseView(this, inflater, container) {
            {
                inflate(R.layout.view_live_room, inflater, container);
            }

            @Override
            public void initViews() {
                for (EmptyRoomModule module : modules) {
                    module.setRoomUser(roomUser);
                    module.initViews(view);
                }
                // Entering waits until every module has bound its views, so no answer reaches a
                // module before its views exist.
                sendEmptyMessage(102);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what == 102) {
            dataHelper.enterRoom(roomUser.getRoomId());
            dataHelper.sendComment(roomUser.getRoomId(), "");
        } else if (msg.what == DataHelper.MSG_ROOM) {
            RoomInfoModel info = (RoomInfoModel) msg.obj;
            // A failed room answer means the room is gone: the user is told and the screen closes
            // before any module gets the info.
            if (info.getCode() != ResultResponse.Code.SC_SUCCESS) {
                showToast(R.string.live_room_gone);
                activity.finish();
                return;
            }
            for (EmptyRoomModule module : modules) {
                module.setRoomInfo(info);
                module.onCountChanged(info.getLive().getViewers());
            }
            // Each list that may show this room is told, so its row shows the updated live.
            EventBusHub.post(new LiveListUpdateEvent("e_explore_hot_click", info.getLive()));
            EventBusHub.post(new LiveListUpdateEvent("e_explore_follow_click", info.getLive()));
            EventBusHub.post(new HotLiveEvent("e_explore_new_click", info.getLive()));
        } else if (msg.what == DataHelper.MSG_COMMENTS) {
            List<RoomEvent> comments = (List<RoomEvent>) msg.obj;
            // Only comments from index shownComments on are delivered. A first list of 3 sends
            // indexes 0 to 2 and leaves the count at 3; a next list of 5 sends only 3 and 4.
            for (; shownComments < comments.size(); shownComments++) {
                for (EmptyRoomModule module : modules) {
                    module.onMessage(comments.get(shownComments));
                }
            }
        } else if (msg.what == DataHelper.MSG_FOLLOW) {
            ResultResponse.Code code = ((ResponseBaseModel) msg.obj).getCode();
            if (code == ResultResponse.Code.SC_SUCCESS) {
                // After a successful follow, 102 enters the room again to reload its info, and the
                // bind-account dialog is offered.
                sendEmptyMessage(102);
                BindAccountHelper.showDefaultBindDialog(this);
            } else {
                showToast(AccountPresenter.messageFor(code));
            }
        } else if (msg.what == 10000) {
            showToast(R.string.pull_to_refresh_network_error_label);
        } else {
            for (EmptyRoomModule module : modules) {
                // The first module that returns true ends the search, so the modules after it
                // never see the message.
                if (module instanceof Callback && ((Callback) module).handleMessage(msg)) {
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (EmptyRoomModule module : modules) {
            module.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (EmptyRoomModule module : modules) {
            module.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (EmptyRoomModule module : modules) {
            module.onDestroy();
        }
    }
}
