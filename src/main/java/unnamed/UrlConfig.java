/*
 * Response giving a URL with two flags, forceUpdate and showOnStart, both false until set. The
 * fields are public and also have getter and setter pairs.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;

public class UrlConfig extends ResponseBaseModel {

    public boolean forceUpdate;
    public boolean showOnStart;
    public String url;

    public String getUrl() {
        return url;
    }

    public boolean isShowOnStart() {
        return showOnStart;
    }

    public void setShowOnStart(boolean showOnStart) {
        this.showOnStart = showOnStart;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
