/*
 * Shows one seek-bar row that maps a float value to integer progress at 100 steps per unit and
 * reports changes back with its row position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.R;

public class SliderViewHolder extends RecyclerView.ViewHolder
        implements SeekBar.OnSeekBarChangeListener {

    private TextView titleView;
    private SeekBar seekBar;
    private int position;

    OnSliderChangedListener listener;

    public SliderViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.text);
        seekBar = itemView.findViewById(R.id.beauty_seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setTitle(int titleResId) {
        titleView.setText(titleResId);
    }

    public void setValue(float value) {
        // The value is floored to a whole step: 0.376 becomes progress 37, which is later reported
        // back as 0.37. setProgress also clamps the result to the current max.
        int progress = (int) Math.floor(value * 100);
        seekBar.setProgress(progress);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMaxValue(int maxValue) {
        seekBar.setMax(maxValue);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set through setValue is reported just like a user
        // drag, as progress divided by 100.
        if (listener != null) {
            listener.onSliderChanged(position, progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setListener(OnSliderChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSliderChangedListener {
        void onSliderChanged(int position, float value);
    }
}
