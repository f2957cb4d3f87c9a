/*
 * Adds three live-room calls to LiveListPresenter's calls. Each one posts a protobuf request under
 * the manager, with a Reply built from its message code, and that Reply's model() turns the parsed
 * response into the object the manager gets as obj.
 */
package unnamed;

import com.ixdevex.uplive.live.model.RoomInfoModel;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.RoomComment;
import com.ixdevex.uplive.proto.RoomEnter;
import com.ixdevex.uplive.proto.UserFollow;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room's server calls, besides the lists': entering it, its comments, following its host.
 */
public class DataHelper extends LiveListPresenter {

    /** obj: a RoomInfoModel. */
    public static final int MSG_ROOM = 10104;
    /** obj: the room's comments so far, a List of RoomEvent. */
    public static final int MSG_COMMENTS = 10105;
    /** obj: a ResponseBaseModel. */
    public static final int MSG_FOLLOW = 10106;

    public DataHelper(ComponentManager manager) {
        super(manager);
    }

    public void enterRoom(long roomId) {
        // The call is posted under the manager, so the manager's onDestroy cancels it along with
        // the screen's other calls.
        NetworkManager.post(manager, "RoomEnter", RoomEnter.Request.newBuilder().setRoomId(roomId).build(),
                RoomEnter.Response.parser(), new Reply<RoomEnter.Response>(MSG_ROOM) {
                    @Override
                    Object model(RoomEnter.Response response) {
                        return new RoomInfoModel(response);
                    }
                });
    }

    /** Sends the comment, or with empty text only loads the room's comments. */
    public void sendComment(long roomId, String text) {
        // Empty text still posts a RoomComment request, and either way the answer's comment list
        // is what arrives as MSG_COMMENTS.
        NetworkManager.post(manager, "RoomComment", RoomComment.Request.newBuilder().setRoomId(roomId).setText(text).build(),
                RoomComment.Response.parser(), new Reply<RoomComment.Response>(MSG_COMMENTS) {
                    @Override
                    Object model(RoomComment.Response response) {
                        // Each server comment becomes a RoomEvent of username and text, in the
                        // server's order. An answer with no comments gives an empty list, not
                        // null.
                        List<RoomEvent> comments = new ArrayList<>();
                        for (RoomComment.Comment comment : response.getCommentsList()) {
                            comments.add(new RoomEvent(comment.getUsername(), comment.getText()));
                        }
                        return comments;
                    }
                });
    }

    public void follow(long uid, boolean follow) {
        NetworkManager.post(manager, "UserFollow", UserFollow.Request.newBuilder().setUid(uid).setFollow(follow).build(),
                UserFollow.Response.parser(), new Reply<UserFollow.Response>(MSG_FOLLOW) {
                    @Override
                    Object model(UserFollow.Response response) {
                        // Only the response code is copied into the model; no other field of the
                        // response reaches the manager.
                        ResponseBaseModel model = new ResponseBaseModel();
                        model.code = response.getCode();
                        return model;
                    }
                });
    }
}
