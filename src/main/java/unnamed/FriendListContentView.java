package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.uplive.chat.model.FriendListModel;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.chat.model.VipServiceUser;
import com.ixdevex.uplive.chat.model.VipUserInfo;
import com.ixdevex.uplive.gd.VipUserInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend list: the friend requests and groups entries, the VIP customer service (from the
 * database), then the friends; under it a field to ask someone to be friends.
 */
public class FriendListContentView extends ChatPageView {

    private final List<UserInfo> users = new ArrayList<>();
    private FriendListModel model;
    private UserInfo vipService;

    public FriendListContentView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent, R.string.hint_find_friend, R.string.add_friend);
        show(null);
    }

    public void requestData(int what) {
        manager.sendEmptyMessage(what);
    }

    /** Shows the first VIP service user kept in the database, with their name from their VIP info. */
    public void updateVipCustomerService() {
        List<VipServiceUser> service = DatabaseManager.getDaoSession().getVipServiceUserDao().loadAll();
        vipService = null;
        if (!service.isEmpty()) {
            Long uid = service.get(0).getUid();
            VipUserInfo info = DatabaseManager.getDaoSession().getVipUserInfoDao().queryBuilder()
                    .where(VipUserInfoDao.Properties.Uid.eq(uid)).unique();
            vipService = new UserInfo(uid, info == null ? "" : info.getM1());
        }
        show(model);
    }

    void show(FriendListModel shown) {
        model = shown;
        users.clear();
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{getString(R.string.friend_requests), model == null || model.requests.isEmpty() ? ""
                : context.getString(R.string.friend_requests_new, model.requests.size())});
        rows.add(new String[]{getString(R.string.groups), ""});
        if (vipService != null) {
            users.add(vipService);
            rows.add(new String[]{getString(R.string.vip_customer_service), vipService.getNickname()});
        }
        if (model != null) {
            for (UserInfo friend : model.friends) {
                users.add(friend);
                rows.add(new String[]{friend.getNickname(), ""});
            }
        }
        setRows(rows);
    }

    /** The user on the row at position, past the two entries. */
    UserInfo userAt(int position) {
        return users.get(position - 2);
    }
}
