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

    @Test
    public void progressIsInTenthsOfAKilometre() {
        IndicatorSeekBar seekBar = new IndicatorSeekBar(RuntimeEnvironment.getApplication());
        seekBar.setMax(100);
        seekBar.setProgress(25);
        assertEquals(2.5f, seekBar.getProgressFloat(), 0f);
    }

    @Test
    public void movingTheBarReportsTheNewDistance() {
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
        seekBar.setProgress(10);
        seekBar.setProgress(73);
        assertEquals("[1.0, 7.3]", seen.toString());
    }
}
