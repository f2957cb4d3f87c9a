/*
 * Renders TransactionResponse items as rows, each showing a formatted creation time, a status
 * icon, a note and a signed, coloured amount. getView inflates a fresh row and ViewHolder on every
 * call and fills in the time and status itself. It then hands the note and amount to one of three
 * bind methods, chosen by the item's own transaction type. The adapter-wide transactionType, fixed
 * at construction, sets the amount's sign and colour identically in all three bind methods.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.support.annotation.NonNull;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.gifto.wallet.model.TransactionStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionAdapter extends BaseAdapter
{
    private final LayoutInflater inflater;
    private List<TransactionResponse> items;
    /**
     * Sets the direction for the whole adapter. "send" shows amounts red with a leading minus,
     * "receive" shows them blue with a plus, and any other value shows them green with no sign.
     * The constructor overwrites this default, and a null passed there makes the bind methods
     * throw when they call equals on it.
     */
    private String transactionType = "send";

    private Context context;

    public TransactionAdapter(@NonNull Context context, String transactionType, List<TransactionResponse> items)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.transactionType = transactionType;
        this.setItems(items);
    }

    /**
     * A null list becomes an empty one, so getCount never sees null. The list is kept by
     * reference, and nothing here calls notifyDataSetChanged, so a caller that replaces items on a
     * shown list has to call it.
     */
    public void setItems(List<TransactionResponse> items)
    {
        this.items = items;
        if (this.items == null)
        {
            this.items = new ArrayList<>();
        }
    }

    /**
     * Looks up the four row views of one inflated row. It is not stored on the row as a tag, so
     * every getView builds a new one.
     */
    static class ViewHolder
    {
        TextView createTimeView;
        TextView noteView;
        TextView amountView;
        ImageView statusView;

        public ViewHolder(View rootView)
        {
            this.createTimeView = rootView.findViewById(AppResources.Id.tv_create_time);
            this.noteView = rootView.findViewById(AppResources.Id.tv_note);
            this.amountView = rootView.findViewById(AppResources.Id.tv_amount);
            this.statusView = rootView.findViewById(AppResources.Id.iv_status);
        }
    }

    private static final String TAG = TransactionAdapter.class.getName();

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null when the stored element is null. A position outside the list throws from
        // List.get.
        return items != null && items.get(position) != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(final int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent)
    {
        TransactionResponse item = (TransactionResponse) getItem(position);
        View rowView = convertView;

        // For a null item, no row is inflated and convertView is returned exactly as passed, which
        // may itself be null.
        if (item != null)
        {
            // A new row is inflated on each call, so convertView is never reused and no state from
            // an earlier row carries over.
            rowView = this.inflater.inflate(AppResources.Layout.cell_rosecoin_history_item, parent, false);
            ViewHolder holder = new ViewHolder(rowView);

            if (StringUtils.isNotEmpty(item.getCreatedAt()))
            {
                // createdAt must hold a decimal count of milliseconds since the epoch, since it
                // feeds new Date(long). A non-numeric value makes parseLong throw
                // NumberFormatException.
                long time = Long.parseLong(item.getCreatedAt());
                String formatTime = DateFormat.format(StringUtils.getDateFormat(false), new Date(time)).toString();
                holder.createTimeView.setText(formatTime);
            }
            else
            {
                // When createdAt fails the isNotEmpty check, the time column reads "#".
                holder.createTimeView.setText("#");
            }

            // A non-empty status that matches none of the three names leaves the icon as the
            // layout inflated it.
            if (StringUtils.isNotEmpty(item.getStatus()))
            {
                if (TransactionStatus.SUCCESS.getName().equals(item.getStatus()))
                {
                    holder.statusView.setImageResource(AppResources.Drawable.success);
                }
                else if (TransactionStatus.FAILED.getName().equals(item.getStatus()))
                {
                    holder.statusView.setImageResource(AppResources.Drawable.failed);
                }
                else if (TransactionStatus.PROCESSING.getName().equals(item.getStatus()))
                {
                    // A processing status reuses the failed drawable, tinted with
                    // processing_color. The tint is applied only here, and since every row is
                    // freshly inflated, no tint lingers on other statuses.
                    holder.statusView.setImageResource(AppResources.Drawable.failed);
                    holder.statusView.setColorFilter(ContextCompat.getColor(context, AppResources.Color.processing_color));
                }
            }
            else
            {
                // An empty status hides the icon entirely instead of leaving a blank space.
                holder.statusView.setVisibility(View.GONE);
            }

            // The item's own type only picks the note text.
            String itemType = item.getTransactionType();

            // Tips, on-chain refreshes and ordinary transfers get different labels
            if ("tip".equals(itemType))
            {
                bindTipRow(holder, item);
            }
            else if ("move".equals(itemType)
                    || "update".equals(itemType))
            {
                bindRefreshRow(holder, item);
            }
            else
            {
                bindDefaultRow(holder, item);
            }

        }
        return rowView;
    }

    /**
     * The note falls back to the no_note string when the item's note is empty. The amount is
     * item.getAmount() with a prefix chosen by transactionType: for example, "12.5" in a "send"
     * adapter reads "-12.5" in red.
     */
    private void bindDefaultRow(ViewHolder holder, TransactionResponse item)
    {
        holder.noteView.setText(StringUtils.isNotEmpty(item.getNote()) ? item.getNote() : context.getString(AppResources.Strings.no_note));

        if (transactionType.equals("send"))
        {
            holder.amountView.setTextColor(ContextCompat.getColor(context, AppResources.Color.whispers_red));
            holder.amountView.setText("-" + item.getAmount());
        }
        else if (transactionType.equals("receive"))
        {
            holder.amountView.setTextColor(ContextCompat.getColor(context, AppResources.Color.whispers_blue));
            holder.amountView.setText("+" + item.getAmount());
        }
        else
        {
            holder.amountView.setTextColor(ContextCompat.getColor(context, AppResources.Color.whispers_green));
            holder.amountView.setText(item.getAmount());
        }
    }

    /**
     * The note is always the refresh_rosecoin_on_blockchain string, whatever note the item
     * carries. The amount is formatted exactly as in bindDefaultRow.
     */
    private void bindRefreshRow(ViewHolder holder, TransactionResponse item)
    {
        holder.noteView.setText(context.getString(AppResources.Strings.refresh_rosecoin_on_blockchain));

        if (transactionType.equals("send"))
        {
            holder.amountView.setTextColor(ContextCompat.getColor(context, AppResources.Color.whispers_red));
            holder.amountView.setText("-" + item.getAmount());
        }
        else if (transactionType.equals("receive"))
        {
            holder.amountView.setTextColor(ContextCompat.getColor(context, AppResources.Color.whispers_blue));
            holder.amountView.setText("+" + item.getAmount());
        }
        else
        {
            holder.amountView.setTextColor(ContextCompat.getColor(context, AppResources.Color.whispers_green));
            holder.amountView.setText(item.getAmount());
        }
    }

    /**
     * The note is always the tipping string. Because the amount rules are duplicated across all
     * three bind methods, a change to the sign or colour has to be made in each.
     */
    private void bindTipRow(ViewHolder holder, TransactionResponse item)
    {
        holder.noteView.setText(context.getString(AppResources.Strings.tipping));

        if (transactionType.equals("send"))
        {
            holder.amountView.setTextColor(ContextCompat.getColor(context, AppResources.Color.whispers_red));
            holder.amountView.setText("-" + item.getAmount());
        }
        else if (transactionType.equals("receive"))
        {
            holder.amountView.setTextColor(ContextCompat.getColor(context, AppResources.Color.whispers_blue));
            holder.amountView.setText("+" + item.getAmount());
        }
        else
        {
            holder.amountView.setTextColor(ContextCompat.getColor(context, AppResources.Color.whispers_green));
            holder.amountView.setText(item.getAmount());
        }
    }

}
