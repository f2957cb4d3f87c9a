/*
 * Shows six labelled seek-bar rows for face-retouching levels and keeps their values in one float
 * array. Each row's holder reports slider moves through onSliderChanged. That method writes the
 * value into the shared array in place and hands the whole array to the OnValuesChangedListener.
 * setValues must be called before the first bind, because bindHolder reads values by position.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BeautyAdapter extends RecyclerView.Adapter<SliderViewHolder> implements SliderViewHolder.OnSliderChangedListener {
    /**
     * Row order is fixed: indexes 0 to 5 must line up with the values array and with the order
     * BeautyPopup copies into and out of BeautyParams.
     */
    private int[] titles = new int[]{R.string.beauty_redden,
            R.string.beauty_smoothing,
            R.string.beauty_whiten,
            R.string.beauty_slimming,
            R.string.beauty_eye_size,
            R.string.beauty_nose_size};
    /**
     * These are slider maxima in progress steps. At the holder's scale of 100 steps per unit, 100
     * allows values up to 1.0 and 50 allows values up to 0.5.
     */
    private int[] maxValues = new int[]{100, 100, 100, 50, 50, 50};
    private float[] values;

    OnValuesChangedListener listener;

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public SliderViewHolder createHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_beauty_slider, parent, false);
        return new SliderViewHolder(view);
    }

    public void bindHolder(SliderViewHolder holder, int position) {
        holder.setTitle(titles[position]);
        holder.setValue(values[position]);
        holder.setMaxValue(maxValues[position]);
        holder.setPosition(position);
        holder.setListener(this);
    }

    @Override
    public int getItemCount() {
        // The row count comes from titles, so values and maxValues need at least six entries.
        return titles.length;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    @Override
    public void onSliderChanged(int position, float value) {
        // The array passed to setValues is changed in place and then forwarded, so the caller sees
        // the new value in its own array too.
        values[position] = value;
        if (listener != null) {
            listener.onValuesChanged(values);
        }
    }

    public void setListener(OnValuesChangedListener listener) {
        this.listener = listener;
    }

    public interface OnValuesChangedListener {
        void onValuesChanged(float[] values);
    }
}
