/*
 * Backs a list of language tags. Each row shows the tag's display name, found by looking up the
 * tag's index in R.array.language_tags and reading R.array.language_names at that same index, so
 * the two arrays must stay aligned. The caller sets the checked row with setSelectedPosition.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixdevex.uplive.settings.dc.LanguageItemLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Rows of language tags, each shown by its name, with a check on the selected one.
 */
public class LanguageAdapter extends BaseAdapter {

    private final ComponentManager manager;
    private final List<String> languages;
    private final List<String> tags;
    private final String[] names;
    /**
     * -1 checks no row, as happens when indexOf does not find the saved language among the tags.
     */
    private int selectedPosition = -1;

    public LanguageAdapter(ComponentManager manager, List<String> languages) {
        this.manager = manager;
        this.languages = languages;
        tags = Arrays.asList(manager.getContext().getResources().getStringArray(R.array.language_tags));
        names = manager.getContext().getResources().getStringArray(R.array.language_names);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public String getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; the inflated layout's root must be a
        // LanguageItemLayout, or the cast fails.
        LanguageItemLayout row = (LanguageItemLayout) (convertView != null ? convertView
                : LayoutInflater.from(manager.getContext()).inflate(R.layout.list_item_language, parent, false));
        String language = getItem(position);
        int index = tags.indexOf(language);
        // A tag that is missing from the tag array is shown as itself; for example, "xx" shows as
        // "xx".
        row.bind(language, index >= 0 ? names[index] : language);
        row.setChecked(position == selectedPosition);
        return row;
    }
}
