/*
 * A screen made of one TopicView, which reads the topic from the activity's intent and loads its
 * posts; the manager only attaches it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

/**
 * A topic's screen (see TopicView).
 */
public class TopicManager extends ComponentManager {

    public TopicManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        attachView(new TopicView(this, inflater, container));
    }
}
