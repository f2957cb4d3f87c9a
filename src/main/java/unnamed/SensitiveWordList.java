/*
 * Response carrying a version number and a list of LiveSensitiveWord entries. Both are public
 * fields, also reached through getter and setter pairs, and words stays null until set.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.db.LiveSensitiveWord;

import java.util.List;

public class SensitiveWordList extends ResponseBaseModel {
    public long version;
    public List<LiveSensitiveWord> words;

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public List<LiveSensitiveWord> getWords() {
        return words;
    }

    public void setWords(List<LiveSensitiveWord> words) {
        this.words = words;
    }
}
