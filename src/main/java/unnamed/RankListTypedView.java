package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.uplive.model.mall.RankTypeModel;

/**
 * The contribution rank of one host: who gave the host the most diamonds, a few at a time.
 */
public class RankListTypedView extends RankListView {

    public RankListTypedView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, RankTypeModel rankType, String key) {
        super(manager, inflater, parent, rankType, key);
    }
}
