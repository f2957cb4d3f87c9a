/*
 * Response carrying a list of live entries and a language label on top of the base response
 * fields. Both can be given at construction or set later, and either may be null.
 */
package unnamed;

import com.ixdevex.uplive.live.model.LanguageLabelModel;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.db.LiveListModel;

import java.util.List;

public class LiveListResponse extends ResponseBaseModel {

    private List<LiveListModel> liveList;

    private LanguageLabelModel languageLabel;

    public LiveListResponse() {
    }

    /**
     * Stores both references as given, without copying the list.
     */
    public LiveListResponse(List<LiveListModel> liveList, LanguageLabelModel languageLabel) {
        this.liveList = liveList;
        this.languageLabel = languageLabel;
    }

    public List<LiveListModel> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveListModel> liveList) {
        this.liveList = liveList;
    }

    public LanguageLabelModel getLanguageLabel() {
        return languageLabel;
    }

    public void setLanguageLabel(LanguageLabelModel languageLabel) {
        this.languageLabel = languageLabel;
    }
}
