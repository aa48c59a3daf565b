/*
 * Shows a bottom sheet dialog in the app's BottomSheetDialog style, inflating
 * bottom_sheet_fragment once and binding it with ButterKnife.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BottomSheetCheckIn extends BottomSheetDialogFragment {
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in the field, so later onCreateView calls return the same view
        // and ButterKnife binds it only on the first call.
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_fragment, container, false);
            ButterKnife.bind(this,view);
        }
        return view;
    }

}
