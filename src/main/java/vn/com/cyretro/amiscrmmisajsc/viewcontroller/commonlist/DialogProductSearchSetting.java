/*
 * Two switches read their saved values before their listeners are attached, so the initial
 * setChecked calls do not fire a callback. Each later toggle writes its preference first and then
 * calls the listener, so the screen reacts to the new value. The listener exists only as a field
 * set by newInstance.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;

/**
 * Display settings of the product search: show the orderable quantity beside the stock
 * (cacheShowNumProductCanOrder, read by the product rows) and list only products in stock
 * (cacheDisplayOnlyStock, read by the search requests). Each switch is saved at once and its
 * listener callback tells the screen to redraw or to search again.
 */
public class DialogProductSearchSetting extends BaseDialogFragment {
    /**
     * May be null; then a toggle only saves the preference.
     */
    private DialogListener mListener;

    public interface DialogListener {
        void onUpdateAvailableDisplay();

        void onUpdateOnlyStock();
    }

    /**
     * The listener is stored in a field, not in the arguments, so a copy the system re-creates has
     * none and the null checks skip the callbacks.
     */
    public static DialogProductSearchSetting newInstance(DialogListener listener) {
        DialogProductSearchSetting dialog = new DialogProductSearchSetting();
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public void initView(View view) {
        try {
            SwitchCompat swShowNumCanOrder = view.findViewById(R.id.swShowNumCanOrder);
            SwitchCompat swOnlyStock = view.findViewById(R.id.swOnlyStock);
            TextView btnClose = view.findViewById(R.id.btnClose);
            // Both settings default to false when nothing has been saved yet.
            swShowNumCanOrder.setChecked(PreSettingManager.getInstance().getBoolean(EKeyCache.cacheShowNumProductCanOrder.name(), false));
            swOnlyStock.setChecked(PreSettingManager.getInstance().getBoolean(EKeyCache.cacheDisplayOnlyStock.name(), false));
            swShowNumCanOrder.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Saved before the callback so that the redraw reads the new value.
                PreSettingManager.getInstance().setBoolean(EKeyCache.cacheShowNumProductCanOrder.name(), isChecked);
                if (mListener != null) {
                    mListener.onUpdateAvailableDisplay();
                }
            });
            swOnlyStock.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Saved before the callback so that the repeated search uses the new stock filter.
                PreSettingManager.getInstance().setBoolean(EKeyCache.cacheDisplayOnlyStock.name(), isChecked);
                if (mListener != null) {
                    mListener.onUpdateOnlyStock();
                }
            });
            // Routed to onClick, which only dismisses; the switches already saved their changes.
            btnClose.setOnClickListener(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_product_search_setting;
    }

    @Override
    public String getTAG() {
        return DialogProductSearchSetting.class.getSimpleName();
    }

    @Override
    public boolean setCancelWhenTouchOutSide() {
        // Touching outside the dialog cancels it; the values are already stored.
        return true;
    }

    @Override
    public int getDialogWidth() {
        // Width is the screen width minus one activity_vertical_margin.
        return ContextCommon.getScreenWidth(requireContext()) - requireContext().getResources().getDimensionPixelOffset(R.dimen.activity_vertical_margin);
    }
}
