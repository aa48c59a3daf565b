/*
 * Shows a bottom sheet inflated from the bottom_sheet_guide_map layout, styled with
 * BottomSheetDialog and made non-cancellable. Back press and outside touches do not close it, so
 * the bound dismiss button is its way out.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * @Description: Dialog  bản đồ
 */
public class BottomSheetGuiMap extends BottomSheetDialogFragment {

    @BindView(R.id.btn_dismiss)
    TextView btnDismiss;
    private View view;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and the click listener run only on the first call. A later call after
        // the view is destroyed returns the same cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_guide_map, container, false);
            ButterKnife.bind(this, view);
            btnDismiss.setOnClickListener(v -> {
                dismiss();
            });
        }
        return view;
    }
}
