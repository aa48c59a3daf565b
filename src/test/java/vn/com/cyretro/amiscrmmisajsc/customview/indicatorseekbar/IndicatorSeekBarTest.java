/*
 * Checks that IndicatorSeekBar reports progress to its listener as a float one tenth of the step
 * value, and that the listener is called for progress set in code.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.indicatorseekbar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndicatorSeekBarTest {

    /**
     * The map's search radius: a bar of 100 steps reads 0 to 10 km in tenths.
     */
    @Test
    public void movingTheBarReportsTheDistanceInTenthsOfAKilometre() {
        // The bar needs only a context; no layout or touch is involved.
        IndicatorSeekBar seekBar = new IndicatorSeekBar(RuntimeEnvironment.getApplication());
        seekBar.setMax(100);
        List<Float> seen = new ArrayList<>();
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                seen.add(seekParams.progressFloat);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar bar) {
            }
        });
        // Step 10 gives 1.0 and step 73 gives 7.3, each reported once through onSeeking.
        seekBar.setProgress(10);
        seekBar.setProgress(73);
        assertEquals("[1.0, 7.3]", seen.toString());
        // getProgressFloat keeps the last value, 7.3.
        assertEquals(7.3f, seekBar.getProgressFloat(), 0f);
    }
}
