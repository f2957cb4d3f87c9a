/*
 * Shows server-held on/off settings as a list and flips one on tap. When the view is set up, an
 * empty setSetting call loads the current map; each successful MSG_SETTINGS answer replaces values
 * and rebuilds every row, so a toggle's answer redraws the whole list. Taps do nothing until the
 * first successful answer sets values. names and titles are parallel arrays: row i is setting
 * names[i] shown with title titles[i].
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.proto.SettingSet;

import java.util.Map;

/**
 * A screen of on/off settings that the server keeps (the notification and gift settings): each
 * row shows its setting's state, and a tap turns it over on the server.
 */
public class SwitchSettingsManager extends ComponentManager implements AdapterView.OnItemClickListener {

    /**
     * Parallel to titles; list position i is the setting names[i].
     */
    private final String[] names;
    private final int[] titles;
    private final SettingsPresenter presenter = new SettingsPresenter(this);
    private final ArrayAdapter<String> rows;
    /**
     * Null until the first successful answer; holds the server's map, from which a tap takes the
     * value to flip.
     */
    private Map<String, Boolean> values;

    /** The settings by their server names, with their titles. */
    public SwitchSettingsManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, String[] names, int[] titles) {
        super(fragment, inflater, container);
        this.names = names;
        this.titles = titles;
        rows = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        attachView(new BaseView(this, inflater, container) {
            {
                view = new ListView(context);
            }

            @Override
            public void initViews() {
                ((ListView) view).setAdapter(rows);
                ((ListView) view).setOnItemClickListener(SwitchSettingsManager.this);
                // An empty name only loads, so the list fills from the first answer.
                presenter.setSetting("", false);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        if (values != null) {
            // Sends the opposite of the value last received; the row changes only when the answer
            // arrives and the list is rebuilt.
            presenter.setSetting(names[position], !values.get(names[position]));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == SettingsPresenter.MSG_SETTINGS) {
            SettingSet.Response response = (SettingSet.Response) msg.obj;
            // A failing code shows its message and keeps the old rows and values.
            if (response.getCode() != ResultResponse.Code.SC_SUCCESS) {
                showToast(AccountPresenter.messageFor(response.getCode()));
                return;
            }
            values = response.getSettingsMap();
            rows.clear();
            for (int i = 0; i < names.length; i++) {
                // Each row is setting_row filled with the title and the on or off label.
                rows.add(activity.getString(R.string.setting_row, getString(titles[i]), getString(values.get(names[i]) ? R.string.setting_on : R.string.setting_off)));
            }
        } else if (msg.what == 10000) {
            // 10000 is SettingsPresenter's code for a call that failed.
            showToast(R.string.pull_to_refresh_network_error_label);
        }
    }
}
