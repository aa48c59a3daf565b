package vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar;

/**
 * @Class Name : OnSeekChangeListener
 * @Description : Drag events of an IndicatorSeekBar.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
