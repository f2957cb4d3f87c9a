/*
 * Sends three server requests, for a list of lives, for language or country labels and for
 * banners, and turns each protobuf answer into app models. Every call goes through
 * NetworkManager.post with a Reply. The Reply builds the model from the answer and posts it to the
 * manager as MSG_LIVES, MSG_LABELS or MSG_BANNERS, or posts an empty 10000 when the call fails.
 * Results therefore arrive in the manager's handleMessage, and callers tell them apart by message
 * code.
 */
package unnamed;

import com.ixdevex.uplive.live.model.LanguageLabelModel;
import com.ixdevex.uplive.model.db.LiveListModel;
import com.ixdevex.uplive.model.json.BannerModel;
import com.ixdevex.uplive.proto.BannerList;
import com.ixdevex.uplive.proto.LabelList;
import com.ixdevex.uplive.proto.LiveList;

import java.util.ArrayList;
import java.util.List;

/**
 * The live lists' server calls. Each answer reaches the manager as a message; a call that fails
 * sends 10000.
 */
public class LiveListPresenter {

    /** obj: a LiveListResponse. */
    public static final int MSG_LIVES = 10101;
    /** obj: a List of LanguageLabelModel. */
    public static final int MSG_LABELS = 10102;
    /** obj: a List of BannerModel. */
    public static final int MSG_BANNERS = 10103;

    /**
     * The manager both carries each request and receives every result message.
     */
    protected final ComponentManager manager;

    public LiveListPresenter(ComponentManager manager) {
        this.manager = manager;
    }

    /**
     * Loads a list by its type (see live_list.proto); the label, if any, names the language or
     * country listed.
     */
    public void loadLives(int type, final LanguageLabelModel label) {
        // With no label the request's key is an empty string; otherwise it is the label's code.
        NetworkManager.post(manager, "LiveList", LiveList.Request.newBuilder().setType(type).setKey(label == null ? "" : label.getCode()).build(),
                LiveList.Response.parser(), new Reply<LiveList.Response>(MSG_LIVES) {
                    @Override
                    Object model(LiveList.Response response) {
                        List<LiveListModel> lives = new ArrayList<>();
                        for (LiveList.LiveInfo info : response.getLivesList()) {
                            lives.add(new LiveListModel(info));
                        }
                        // The label travels with the list so the receiver knows which language or
                        // country the lives belong to. The answer's code is copied so the receiver
                        // can check it.
                        LiveListResponse model = new LiveListResponse(lives, label);
                        model.code = response.getCode();
                        return model;
                    }
                });
    }

    /**
     * The label type is sent as its enum ordinal, so reordering LabelType changes what the server
     * is asked for. Each label returned is tagged with the type asked for.
     */
    public void loadLabels(final LanguageLabelModel.LabelType type) {
        NetworkManager.post(manager, "LabelList", LabelList.Request.newBuilder().setLabelType(type.ordinal()).build(),
                LabelList.Response.parser(), new Reply<LabelList.Response>(MSG_LABELS) {
                    @Override
                    Object model(LabelList.Response response) {
                        List<LanguageLabelModel> labels = new ArrayList<>();
                        for (LabelList.Label label : response.getLabelsList()) {
                            labels.add(new LanguageLabelModel(type, label.getCode(), label.getName()));
                        }
                        return labels;
                    }
                });
    }

    public void loadBanners(String tabType) {
        NetworkManager.post(manager, "BannerList", BannerList.Request.newBuilder().setTabType(tabType).build(),
                BannerList.Response.parser(), new Reply<BannerList.Response>(MSG_BANNERS) {
                    @Override
                    Object model(BannerList.Response response) {
                        List<BannerModel> banners = new ArrayList<>();
                        for (BannerList.Banner banner : response.getBannersList()) {
                            banners.add(new BannerModel(banner.getTitle(), banner.getUrl()));
                        }
                        return banners;
                    }
                });
    }

    /** Sends the answer, made into its model, as the message what. */
    abstract class Reply<T> implements NetworkManager.Callback<T> {
        /**
         * The message code is set per call, so one Reply shape serves all three requests.
         */
        private final int what;

        Reply(int what) {
            this.what = what;
        }

        abstract Object model(T response);

        @Override
        public void onResponse(T response) {
            // The model is built here, then sent with what as the code and the model as obj.
            manager.sendMessage(manager.obtainMessage(what, model(response)));
        }

        @Override
        public void onFailure(Exception e) {
            // The exception is not passed on and every request uses the same code, so a receiver
            // cannot tell which call failed.
            manager.sendEmptyMessage(10000);
        }
    }
}
