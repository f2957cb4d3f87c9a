/*
 * Shows a ProfileRecord response as text rows plus a progress bar. The page kind is read once from
 * the PageFragment at construction and decides which rows setData builds and whether the bar
 * shows. Rows are plain TextViews built from format strings, rebuilt from scratch on every
 * setData.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdevex.uplive.profile.ui.fragment.PageFragment;
import com.ixdevex.uplive.proto.ProfileRecord;

/**
 * The user's record as the page's kind shows it: the grade with the experience towards the next,
 * the VIP grade with the diamonds given towards the next, or the whole record in lines.
 */
public class ProfileRecordView extends BaseView {

    public static final int KIND_GRADE = 1;
    public static final int KIND_VIP = 2;

    private final int kind;
    private final LinearLayout rows;
    private final ProgressBar progress;

    public ProfileRecordView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.profile_record, inflater, parent);
        // The manager's fragment must be a PageFragment, or this cast throws; kind is fixed for
        // the view's life.
        kind = ((PageFragment) manager.fragment).kind();
        rows = view.findViewById(R.id.record_rows);
        progress = view.findViewById(R.id.record_progress);
    }

    @Override
    public void initViews() {
    }

    public void setContentVisible(boolean visible) {
        rows.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The bar is hidden for kind 0 even when the content is visible, since that kind lists the
        // whole record without a goal.
        progress.setVisibility(visible && kind != 0 ? View.VISIBLE : View.GONE);
    }

    public void setData(ProfileRecordModel model) {
        ProfileRecord.Response record = model.record;
        // Clearing first keeps repeated setData calls from stacking old rows under the new ones.
        rows.removeAllViews();
        if (kind == KIND_GRADE) {
            row(R.string.record_grade, record.getGrade());
            row(R.string.record_exp_of, record.getExp(), record.getNextExp());
            row(R.string.record_exp_rule);
            progress.setMax(100);
            // The bar is out of 100: exp 30 with nextExp 80 leaves 50 to go, so it shows 100 - 50
            // = 50.
            progress.setProgress((int) (100 - (record.getNextExp() - record.getExp())));
        } else if (kind == KIND_VIP) {
            row(R.string.record_vip, record.getVip());
            // A nextSpent of 0 marks the top VIP grade and picks the top string, still given spent
            // and nextSpent as arguments.
            row(record.getNextSpent() == 0 ? R.string.record_vip_top : R.string.record_spent_of, record.getSpent(), record.getNextSpent());
            // The max is kept at least 1; at the top grade the max is 1 and the progress 1, a full
            // bar. Otherwise spent 300 of nextSpent 1000 fills 30%.
            progress.setMax((int) Math.max(record.getNextSpent(), 1));
            progress.setProgress((int) (record.getNextSpent() == 0 ? 1 : record.getSpent()));
        } else {
            row(R.string.record_grade, record.getGrade());
            row(R.string.record_vip, record.getVip());
            row(R.string.record_follows, record.getFollows());
            row(R.string.record_fans, record.getFans());
            row(R.string.record_watched, record.getWatched());
            row(R.string.record_spent, record.getSpent());
            row(R.string.record_received, record.getReceived());
            row(R.string.income_ucoin, record.getUcoin());
        }
    }

    /**
     * The values fill the format's placeholders; with none, as for the experience rule, the string
     * shows as it is.
     */
    private void row(int format, Object... values) {
        TextView row = new TextView(context);
        row.setText(context.getString(format, values));
        row.setPadding(0, 8, 0, 8);
        rows.addView(row);
    }

    public void showNetError() {
        manager.showToast(R.string.pull_to_refresh_network_error_label);
    }
}
