/*
 * Response carrying a title and a list of profiles on top of the base response fields, both
 * plainly stored and returned.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.db.ProfileModel;

import java.util.List;

public class ProfileListModel extends ResponseBaseModel {

    private String title;

    private List<ProfileModel> profiles;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public List<ProfileModel> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<ProfileModel> profiles) {
        this.profiles = profiles;
    }
}
