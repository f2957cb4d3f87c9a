package unnamed;

import com.ixdevex.uplive.live.model.LanguageLabelModel;

/**
 * The language (LABEL) or country labels have changed; their lists load them again.
 */
public class LanguageLabelEvent {

    private final LanguageLabelModel.LabelType labelType;

    public LanguageLabelEvent(LanguageLabelModel.LabelType labelType) {
        this.labelType = labelType;
    }

    public LanguageLabelModel.LabelType getLabelType() {
        return labelType;
    }
}
