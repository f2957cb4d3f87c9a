/*
 * Holds the text, URL and channel for one share, with a toString for logging.
 */
package unnamed;

import com.ixdevex.uplive.proto.ShareType;

public class ShareContent {
    public String content;
    public String url;
    public ShareType.ShareChannel channel;

    @Override
    public String toString() {
        // A null url or channel prints as empty text, but a null content prints as the word null.
        return  " url " + (url != null ? url : "") + " channel " + (channel != null ? channel : "") + " \n content " + content;
    }

    public ShareType.ShareChannel getChannel() {
        return channel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setChannel(ShareType.ShareChannel channel) {
        this.channel = channel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
