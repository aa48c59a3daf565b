package vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar;

/**
 * @Class Name : SeekParams
 * @Description : State of an IndicatorSeekBar while it is dragged.
 */
public class SeekParams {

    public float progressFloat;

    SeekParams(float progressFloat) {
        this.progressFloat = progressFloat;
    }
}
