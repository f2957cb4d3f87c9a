/*
 * Shows a short game leaderboard. The constructor attaches a GameRankView, sets the RankPresenter
 * page size to 3, and then requests the game config and page 1 of the current week's game ranking.
 * Replies come back through handleMessage: 13002 carries a GameRankModel whose game link is passed
 * to the view, and 13004 carries the rank list. Other message codes are ignored.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;
import com.ixdevex.uplive.profile.manager.RankListManager;

import java.util.List;

public class GameRankFragment extends ComponentManager {

    public static String gameLink = "";
    private GameRankView gameView;
    private RankPresenter presenter;

    public GameRankFragment(BaseUpFragment fragment, LayoutInflater inflater, ViewGroup viewGroup) {
        super(fragment, inflater, viewGroup);

        gameView = new GameRankView(this, inflater, viewGroup);
        attachView(gameView);
        presenter = new RankPresenter(this);
        // The page size is set before either request is sent.
        presenter.setPageSize(3);
        presenter.requestGameConfig();
        presenter.requestGameRank(1, RankListManager.RankDateType.GAME_WEEK.getType(), RankListManager.RankPeriodType.CURRENT.getType(), "");
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //配置初始化成功
            case 13002:
                gameView.setGameLink(((GameRankModel) msg.obj).getGameLink());
                break;
            //游戏榜单
            case 13004:
                gameView.setRankList((List) msg.obj);
                break;
        }
    }

    @Override
    public ContentView getContentView() {
        return gameView;
    }
}
