/*
 * Shows a bottom sheet listing number filter choices under a title and passes item clicks to the
 * caller. newInstance stores the title, the EnumNumber list and the click callback in fields.
 * onCreateView inflates and binds the layout, then calls initData to fill it. The close button
 * dismisses the sheet, and the reset button calls the callback's onReset. Unlike the date sheet,
 * it does not scroll to a chosen entry.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.databinding.FilterSelectNumberBottomSheetBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumNumber;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.adapter.FieldSelectEnumNumberAdapter;

public class SelectNumberTypeBottomSheet extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView before initData runs, so every view lookup in initData depends on
     * that order.
     */
    private FilterSelectNumberBottomSheetBinding binding;
    /**
     * Used both by the adapter for item clicks and by the reset button, so it must be set through
     * newInstance.
     */
    private FieldSelectEnumNumberAdapter.IClickItem iClickItem;
    /**
     * The caller's list reference is kept as it is, and initData hands it to the adapter.
     */
    private List<EnumNumber> chooseList;
    private String fieldName;

    /**
     * The no-argument constructor is what the fragment framework uses; the real state arrives
     * through newInstance.
     */
    public SelectNumberTypeBottomSheet() {
    }

    private void initData() {
        binding.tvTitle.setText(fieldName);
        FieldSelectEnumNumberAdapter displayFieldAdapter = new FieldSelectEnumNumberAdapter(getContext(), chooseList);
        displayFieldAdapter.setItemBaseClickListener(iClickItem);
        binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that item changes never alter its own size, which saves layout
        // passes.
        binding.rvData.setHasFixedSize(true);
        binding.rvData.setAdapter(displayFieldAdapter);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset leaves the sheet open, so dismissing it is up to the callback.
                iClickItem.onReset();
            }
        });
    }

    public static SelectNumberTypeBottomSheet newInstance(String fieldName, List<EnumNumber> chooseList,
                                                          FieldSelectEnumNumberAdapter.IClickItem iClickItem) {
        SelectNumberTypeBottomSheet dialog = new SelectNumberTypeBottomSheet();
        dialog.iClickItem = iClickItem;
        dialog.fieldName = fieldName;
        dialog.chooseList = chooseList;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the BottomSheetDialog style takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_select_number_bottom_sheet, container, false);
        binding = FilterSelectNumberBottomSheetBinding.bind(view);
        // Must follow the bind call, since initData reaches every view through binding.
        initData();
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Does nothing beyond the base dismissal, so the callback gets no notice when the sheet
        // closes.
        super.onDismiss(dialog);

    }
}
