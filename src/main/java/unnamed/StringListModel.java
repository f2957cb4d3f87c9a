/*
 * Response holding a list of strings on top of the ResponseBaseModel fields.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;

import java.util.ArrayList;
import java.util.List;

public class StringListModel extends ResponseBaseModel {
    /**
     * Starts as an empty ArrayList, so getItems returns a non-null list until setItems is passed
     * null.
     */
    private List<String> items = new ArrayList<>();

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
