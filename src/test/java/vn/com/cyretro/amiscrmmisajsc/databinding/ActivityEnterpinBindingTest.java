package vn.com.cyretro.amiscrmmisajsc.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.amiscrmmisajsc.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityEnterpinBindingTest {
    @Test
    public void thePasscodeLayoutInflatesWithEveryBoundView() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.CRMBlueDefault);
        ActivityEnterpinBinding binding = ActivityEnterpinBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.pinlockView);
        assertNotNull(binding.indicatorDots);
        assertNotNull(binding.fingerView);
        assertEquals(R.id.pinlockView, binding.pinlockView.getId());
    }
}
