package unnamed;

import com.ixdevex.uplive.proto.Feed;
import com.ixdevex.uplive.proto.ResultResponse;

/**
 * The feed's server calls for one screen. An answer reaches the manager as the message asked for,
 * its obj the Feed.Response; an answer with an error code is told to the user and, like a call
 * that fails, sends 10000 instead, with the message asked for as arg1.
 */
public class FeedPresenter {

    private final ComponentManager manager;

    public FeedPresenter(ComponentManager manager) {
        this.manager = manager;
    }

    public void call(String command, Feed.Request request, final int what) {
        NetworkManager.post(manager, command, request, Feed.Response.parser(), new NetworkManager.Callback<Feed.Response>() {
            @Override
            public void onResponse(Feed.Response response) {
                if (response.getCode() == ResultResponse.Code.SC_SUCCESS) {
                    manager.sendMessage(manager.obtainMessage(what, response));
                } else {
                    manager.showToast(AccountPresenter.messageFor(response.getCode()));
                    manager.sendMessage(manager.obtainMessage(10000, what, 0));
                }
            }

            @Override
            public void onFailure(Exception e) {
                manager.showToast(R.string.pull_to_refresh_network_error_label);
                manager.sendMessage(manager.obtainMessage(10000, what, 0));
            }
        });
    }

    /** Loads a post with its comments. */
    public void details(long rid, int what) {
        call("FeedDetails", Feed.Request.newBuilder().setRid(rid).build(), what);
    }

    /** Likes the post, or takes the like back if the user has liked it. */
    public void like(Feed.Post post, int what) {
        call("FeedLike", Feed.Request.newBuilder().setRid(post.getRid()).setLike(!post.getLiked()).build(), what);
    }
}
