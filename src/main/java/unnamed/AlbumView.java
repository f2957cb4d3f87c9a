/*
 * Shows pictures above labels in a GridView, in one of two layouts chosen by the constructor flag.
 * For albums it uses one column and no choice, and a tap sends MSG_ALBUM with the position. For
 * photos it uses three columns and single choice, and a Next button appears. show replaces both
 * lists, which must line up index by index, and clears the selection. Next is enabled only after a
 * tap; it then sends R.id.album_next so the manager can call getSelected.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures over their labels: the albums as rows (a tap sends MSG_ALBUM with the row), or an
 * album's photos as a grid in which a tap selects one and Next (R.id.album_next) goes on with it.
 */
public class AlbumView extends BaseView implements AdapterView.OnItemClickListener {

    public static final int MSG_ALBUM = 10121;
    /**
     * This is the size handed to CropPresenter.decode for each cell's picture.
     */
    private static final int THUMBNAIL_SIZE = 160;
    private final boolean photos;
    private final List<Uri> pictures = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private GridView grid;
    private View next;
    /**
     * The adapter shares the labels list with show, so replacing the list's contents and notifying
     * redraws the grid. Pictures are read by the same position.
     */
    private final BaseListAdapter<String> adapter = new BaseListAdapter<String>(manager, labels) {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.album_item, parent, false));
            item.setText(labels.get(position));
            // Each getView decodes its picture afresh. One that fails to decode is logged, and the
            // cell still returns with its text.
            try {
                item.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(context.getResources(),
                        CropPresenter.decode(context, pictures.get(position), THUMBNAIL_SIZE)), null, null);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            return item;
        }
    };

    public AlbumView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, boolean photos) {
        super(manager, inflater, parent);
        inflate(R.layout.album, inflater, parent);
        this.photos = photos;
    }

    @Override
    public void initViews() {
        grid = view.findViewById(R.id.album_grid);
        next = view.findViewById(R.id.album_next);
        grid.setEmptyView(view.findViewById(R.id.album_empty));
        grid.setNumColumns(photos ? 3 : 1);
        grid.setChoiceMode(photos ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_NONE);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        next.setVisibility(photos ? View.VISIBLE : View.GONE);
        next.setOnClickListener(this);
    }

    public void show(List<Uri> pictures, List<String> labels) {
        this.pictures.clear();
        this.pictures.addAll(pictures);
        this.labels.clear();
        this.labels.addAll(labels);
        // clearSelection also notifies the adapter, which makes the grid draw the new lists.
        clearSelection();
    }

    /** The selected photo. */
    public Uri getSelected() {
        // Call this only while a photo is checked. Otherwise getCheckedItemPosition returns -1 and
        // get throws.
        return pictures.get(grid.getCheckedItemPosition());
    }

    public void clearSelection() {
        grid.clearChoices();
        next.setEnabled(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        if (photos) {
            // The grid itself checks the tapped cell in single-choice mode. Here Next is only
            // enabled so the choice can go on.
            next.setEnabled(true);
        } else {
            // The row position travels in arg1, with arg2 set to 0.
            manager.sendMessage(manager.obtainMessage(MSG_ALBUM, position, 0));
        }
    }

    @Override
    public void onClick(View v) {
        // The Next button's own id serves as the message code.
        manager.sendEmptyMessage(R.id.album_next);
    }
}
