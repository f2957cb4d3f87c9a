package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.ppthird.PP_SHARE_CHANNEL;

/**
 * Binding third-party accounts to this one: the given services (by their place in
 * R.array.sign_in_channels); a tap signs in through the service, whose answer comes back as the
 * activity's result.
 */
public class BindAccountManager extends ComponentManager implements AdapterView.OnItemClickListener {

    private static final PP_SHARE_CHANNEL[] CHANNELS = {PP_SHARE_CHANNEL.FACEBOOK, PP_SHARE_CHANNEL.LINE, PP_SHARE_CHANNEL.WEIXIN, PP_SHARE_CHANNEL.QQ};
    private final int[] services;
    private final String[] names;

    public BindAccountManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, int... services) {
        super(fragment, inflater, container);
        this.services = services;
        String[] all = getContext().getResources().getStringArray(R.array.sign_in_channels);
        names = new String[services.length];
        for (int i = 0; i < services.length; i++) {
            names[i] = all[services[i]];
        }
        attachView(new BaseView(this, inflater, container) {
            {
                view = new ListView(context);
            }

            @Override
            public void initViews() {
                ((ListView) view).setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
                ((ListView) view).setOnItemClickListener(BindAccountManager.this);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        ChannelChecker.login(activity, CHANNELS[services[position]], names[position]);
    }

    /** A sign-in that came back with nothing: no account was bound. */
    public void onEmptyResult() {
        showToast(R.string.toast_not_bound);
    }
}
