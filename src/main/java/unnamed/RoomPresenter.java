/*
 * Posts the room's anchor, status, user and notice requests and turns each protobuf response into
 * a model delivered to the manager under one of the MSG_ constants. Each method hands
 * NetworkManager the call name, request, parser and a Reply whose model() builds the result;
 * startLive also overrides onResponse to put the room id in arg1. Two replies do more than build
 * their model: loadLiveStatus sends the push address as a message of its own first, and loadUsers
 * replaces the label configs held by LabelConfigManager.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.db.LabelConfigInfo;
import com.ixdevex.uplive.proto.RoomAnchorDisabledGet;
import com.ixdevex.uplive.proto.RoomAnchorStart;
import com.ixdevex.uplive.proto.RoomAnchorStop;
import com.ixdevex.uplive.proto.RoomCommonUserlist;
import com.ixdevex.uplive.proto.RoomLiveStatusGet;
import com.ixdevex.uplive.proto.RoomNoticeGet;
import com.ixdevex.garuda.chatroom.proto.ConnectorSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room's other server calls: going live as its anchor, its status and push address, ending
 * it, its users and its notices.
 */
public class RoomPresenter extends LiveListPresenter {

    /** obj: an AnchorDisabledInfo. */
    public static final int MSG_ANCHOR_INFO = 10141;
    /** obj: the LiveStartModel, with its answer's code; arg1: the new room's id. */
    public static final int MSG_STARTED = 10142;
    /** obj: a ResponseBaseModel. */
    public static final int MSG_STOPPED = 10143;
    /** obj: a RoomLiveStatusModel. */
    public static final int MSG_LIVE_STATUS = 10144;
    /** obj: the room's push address as the server sends it (a ByteString), before MSG_LIVE_STATUS. */
    public static final int MSG_PUSH_URL = 10145;
    /** obj: a ChatroomUsersModel. */
    public static final int MSG_USERS = 10146;
    /** obj: a List of NoticeMessage. */
    public static final int MSG_NOTICES = 10147;

    public RoomPresenter(ComponentManager manager) {
        super(manager);
    }

    public void loadAnchorInfo() {
        // Sends an empty default request; all seven response fields, code included, are copied
        // into the AnchorDisabledInfo.
        NetworkManager.post(manager, "RoomAnchorDisabledGet", RoomAnchorDisabledGet.Request.getDefaultInstance(),
                RoomAnchorDisabledGet.Response.parser(), new Reply<RoomAnchorDisabledGet.Response>(MSG_ANCHOR_INFO) {
                    @Override
                    Object model(RoomAnchorDisabledGet.Response response) {
                        AnchorDisabledInfo info = new AnchorDisabledInfo();
                        info.code = response.getCode();
                        info.setStatus(response.getStatus());
                        info.setDisabledDesc(response.getDisabledDesc());
                        info.setLiveTimes(response.getLiveTimes());
                        info.setMoneyTotal(response.getMoneyTotal());
                        info.setPeoples(response.getPeoples());
                        info.setLikeNum(response.getLikeNum());
                        return info;
                    }
                });
    }

    public void startLive(final LiveStartModel start) {
        // The caller's LiveStartModel supplies the request and is returned as the model, so the
        // receiver gets that same object back with its code filled in.
        NetworkManager.post(manager, "RoomAnchorStart", start.getRequest(), RoomAnchorStart.Response.parser(),
                new Reply<RoomAnchorStart.Response>(MSG_STARTED) {
                    @Override
                    Object model(RoomAnchorStart.Response response) {
                        start.code = response.getCode();
                        return start;
                    }

                    @Override
                    public void onResponse(RoomAnchorStart.Response response) {
                        // Sends MSG_STARTED itself so that arg1 can carry the new room id, cast
                        // from long to int, beside the model.
                        manager.sendMessage(manager.obtainMessage(MSG_STARTED, (int) response.getRoomId(), 0, model(response)));
                    }
                });
    }

    public void stopLive(long roomId) {
        NetworkManager.post(manager, "RoomAnchorStop", RoomAnchorStop.Request.newBuilder().setRoomId(roomId).build(),
                RoomAnchorStop.Response.parser(), new Reply<RoomAnchorStop.Response>(MSG_STOPPED) {
                    @Override
                    Object model(RoomAnchorStop.Response response) {
                        // Only the result code is kept, so the receiver of MSG_STOPPED learns
                        // success or failure and nothing else.
                        ResponseBaseModel model = new ResponseBaseModel();
                        model.code = response.getCode();
                        return model;
                    }
                });
    }

    public void loadLiveStatus(long roomId) {
        NetworkManager.post(manager, "RoomLiveStatusGet", RoomLiveStatusGet.Request.newBuilder().setRoomId(roomId).build(),
                RoomLiveStatusGet.Response.parser(), new Reply<RoomLiveStatusGet.Response>(MSG_LIVE_STATUS) {
                    @Override
                    Object model(RoomLiveStatusGet.Response response) {
                        // Sent from inside model(), so the push address message is queued ahead of
                        // the status model this Reply then delivers under MSG_LIVE_STATUS;
                        // handlers may rely on that order.
                        manager.sendMessage(manager.obtainMessage(MSG_PUSH_URL, response.getPushUrl()));
                        RoomLiveStatusModel status = new RoomLiveStatusModel();
                        status.code = response.getCode();
                        status.setStatus(response.getStatus());
                        return status;
                    }
                });
    }

    public void loadUsers(long roomId) {
        NetworkManager.post(manager, "RoomCommonUserlist", RoomCommonUserlist.Request.newBuilder().setRoomId(roomId).build(),
                RoomCommonUserlist.Response.parser(), new Reply<RoomCommonUserlist.Response>(MSG_USERS) {
                    @Override
                    Object model(RoomCommonUserlist.Response response) {
                        // The label table is rebuilt from this response on every user-list load.
                        List<LabelConfigInfo> labels = new ArrayList<>();
                        for (RoomCommonUserlist.LabelConfig label : response.getLabelsList()) {
                            labels.add(new LabelConfigInfo(label.getCode(), label.getIcon()));
                        }
                        // Stored before the users model is returned, so code handling MSG_USERS
                        // already sees this response's labels through LabelConfigManager.
                        LabelConfigManager.setLabelConfigs(labels);
                        ChatroomUsersModel users = new ChatroomUsersModel();
                        users.code = response.getCode();
                        users.setPeoples(response.getPeoples());
                        users.setChatroomUsers(response.getUsersList());
                        return users;
                    }
                });
    }

    public void loadNotices(long roomId) {
        NetworkManager.post(manager, "RoomNoticeGet", RoomNoticeGet.Request.newBuilder().setRoomId(roomId).build(),
                RoomNoticeGet.Response.parser(), new Reply<RoomNoticeGet.Response>(MSG_NOTICES) {
                    @Override
                    Object model(RoomNoticeGet.Response response) {
                        // An empty notice list from the server yields an empty list, which is
                        // still delivered under MSG_NOTICES.
                        List<NoticeMessage> notices = new ArrayList<>();
                        for (ConnectorSystem.SystemNotice notice : response.getNoticesList()) {
                            // Protobuf getters return a default instance for an unset message, so
                            // hasUserInfo decides between the real user info and null.
                            notices.add(new NoticeMessage(notice, notice.hasUserInfo() ? notice.getUserInfo() : null));
                        }
                        return notices;
                    }
                });
    }
}
