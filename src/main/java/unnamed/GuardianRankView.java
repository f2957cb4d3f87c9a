package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.uplive.model.mall.RankTypeModel;

/**
 * The guardian rank of one host: who guards the host with the most diamonds, this week or the last.
 */
public class GuardianRankView extends RankListView {

    public GuardianRankView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, RankTypeModel rankType) {
        super(manager, inflater, parent, rankType, "");
    }
}
