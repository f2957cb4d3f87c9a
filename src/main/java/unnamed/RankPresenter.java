package unnamed;

import com.ixdevex.uplive.model.db.ProfileModel;
import com.ixdevex.uplive.model.mall.RankTypeModel;
import com.ixdevex.uplive.profile.manager.RankListManager;
import com.ixdevex.uplive.proto.ProfileGet;
import com.ixdevex.uplive.proto.RankList;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ranks: a page comes as 13002 with a GameRankModel and the page in arg1 (an empty first
 * page as 13003); the game link as 13002; the game rank as 13004 with its users; a failed call
 * is 10000.
 */
public class RankPresenter {

    private final ComponentManager manager;
    private int pageSize = 20;

    public RankPresenter(ComponentManager manager) {
        this.manager = manager;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** A page of the rank; key is the uid of the host whose rank it is, or empty. */
    public void loadRankList(final int page, RankTypeModel rankType, String key) {
        load(rankType.getRankType(), rankType.getDateType(), 0, page, key, new Answer() {
            @Override
            void answer(GameRankModel rank) {
                manager.sendMessage(manager.obtainMessage(rank.getUsers().isEmpty() && page == 1 ? 13003 : 13002, page, 0, rank));
            }
        });
    }

    public void requestGameConfig() {
        load("game", "_week", 0, 1, "", new Answer() {
            @Override
            void answer(GameRankModel rank) {
                manager.sendMessage(manager.obtainMessage(13002, rank));
            }
        });
    }

    /** A page of the game rank, for the date type with the code dateType (RankType.GAME's). */
    public void requestGameRank(int page, int dateType, int period, String key) {
        String date = "";
        for (RankListManager.RankDateType type : RankListManager.RankType.GAME.getTypes()) {
            if (type.getType() == dateType) {
                date = type.toString();
            }
        }
        load("game", date, period, page, key, new Answer() {
            @Override
            void answer(GameRankModel rank) {
                manager.sendMessage(manager.obtainMessage(13004, rank.getUsers()));
            }
        });
    }

    private void load(String rankType, String dateType, int period, int page, String key, final Answer answer) {
        RankList.Request request = RankList.Request.newBuilder().setRankType(rankType).setDateType(dateType).setPeriod(period)
                .setPage(page).setPageSize(pageSize).setUid(key.isEmpty() ? 0 : Long.parseLong(key)).build();
        NetworkManager.post(manager, "RankList", request, RankList.Response.parser(), answer);
    }

    private abstract class Answer implements NetworkManager.Callback<RankList.Response> {

        abstract void answer(GameRankModel rank);

        @Override
        public void onResponse(RankList.Response response) {
            List<ProfileModel> users = new ArrayList<>();
            for (ProfileGet.Profile user : response.getUsersList()) {
                users.add(ProfileModel.from(user));
            }
            answer(new GameRankModel(users, response.getGameLink(), users.size() == pageSize));
        }

        @Override
        public void onFailure(Exception e) {
            manager.sendEmptyMessage(10000);
        }
    }
}
