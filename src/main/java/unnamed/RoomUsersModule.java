/*
 * Shows the room's user list in a dialog on request and a guardian popup for each room notice.
 * initViews keeps the root view as the popups' anchor and loads the notices at once; a click on
 * the users button loads the list, and the dialog is built when MSG_USERS comes back through
 * handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdevex.garuda.chatroom.proto.Constant;

import java.util.List;

/**
 * The live room's users (a list, each with their label's badge) and its notices: the room's
 * guardian is told in a notice popup as the user comes in.
 */
public class RoomUsersModule extends EmptyRoomModule implements View.OnClickListener, Handler.Callback {

    private final RoomPresenter presenter;
    /**
     * The root view from initViews; popups are anchored to it, and it is assigned before the
     * notice request is sent.
     */
    private View room;

    public RoomUsersModule(ComponentManager manager) {
        super(manager);
        presenter = new RoomPresenter(manager);
    }

    @Override
    public void initViews(View v) {
        room = v;
        v.findViewById(R.id.room_users).setOnClickListener(this);
        presenter.loadNotices(roomUser.getRoomId());
    }

    @Override
    public void onClick(View v) {
        presenter.loadUsers(roomUser.getRoomId());
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        if (msg.what == RoomPresenter.MSG_USERS) {
            ChatroomUsersModel users = (ChatroomUsersModel) msg.obj;
            final List<Constant.UserInfo> infos = users.getUserInfos();
            // The title uses the response's people count, a field separate from the length of the
            // list.
            new AlertDialog.Builder(manager.getActivity()).setTitle(resourceHelper.getString(R.string.room_users_title, users.getPeoples()))
                    .setAdapter(new BaseListAdapter<Constant.UserInfo>(manager, infos) {
                        @Override
                        public View getView(int position, View row, ViewGroup parent) {
                            // Each row is inflated fresh and gets its own LabelView, bound to the
                            // row and set to that user's highest label.
                            row = LayoutInflater.from(manager.getContext()).inflate(R.layout.item_room_user, parent, false);
                            Constant.UserInfo info = infos.get(position);
                            ((TextView) row.findViewById(R.id.room_user_name)).setText(resourceHelper.getString(R.string.room_user, info.getUId()));
                            LabelView label = new LabelView(manager);
                            label.initViews(row);
                            label.setLabel(info.getLabelHighest());
                            return row;
                        }
                    }, null).show();
        } else if (msg.what == RoomPresenter.MSG_NOTICES) {
            for (NoticeMessage notice : (List<NoticeMessage>) msg.obj) {
                // One popup is shown per notice, so several notices open several popups.
                showGuardian(GuardianModel.fromNotice(notice));
            }
        } else {
            return false;
        }
        return true;
    }

    private void showGuardian(GuardianModel guardian) {
        final NoticePopup popup = new NoticePopup(manager);
        popup.bindData(resourceHelper.getString(R.string.guardian_notice_title, guardian.getUserModel().getUsername(), guardian.getDiamondPrice()),
                guardian.getUserModel().getAvatar(), R.string.guardian_notice_text);
        popup.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button only closes the popup.
                popup.dismiss();
            }
        });
        popup.showPopup(room);
    }
}
