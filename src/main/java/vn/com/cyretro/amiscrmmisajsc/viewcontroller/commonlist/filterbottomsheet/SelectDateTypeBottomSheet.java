/*
 * Shows a bottom sheet that lists date filter choices under a title and scrolls so the first
 * chosen entry is in view. newInstance stores the title, the EnumDate list and the caller's click
 * callback in fields. onCreateView inflates and binds the layout, then initData uses those fields
 * to build the list. Item clicks go to the caller's callback through the adapter. The close button
 * only dismisses the sheet, and the reset button only calls the callback's onReset.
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
import vn.com.cyretro.amiscrmmisajsc.enums.EnumDate;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.adapter.FieldSelectEnumDateAdapter;

public class SelectDateTypeBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView before initData runs, so every view lookup in initData depends on that
     * order.
     */
    private FilterSelectNumberBottomSheetBinding binding;
    /**
     * Given to the adapter for item clicks and also called directly by the reset button, so it
     * must not be null.
     */
    private FieldSelectEnumDateAdapter.IClickItem iClickItem;
    /**
     * The sheet keeps the caller's list reference itself, and initData reads its size, so a null
     * list fails there.
     */
    private List<EnumDate> chooseList;
    private String fieldName;

    /**
     * The no-argument constructor is what the fragment framework uses; the real state is filled in
     * through newInstance.
     */
    public SelectDateTypeBottomSheet() {
    }

    private void initData() {
        binding.tvTitle.setText(fieldName);
        FieldSelectEnumDateAdapter displayFieldAdapter = new FieldSelectEnumDateAdapter(getContext(), chooseList);
        displayFieldAdapter.setItemBaseClickListener(iClickItem);
        binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip some
        // layout passes.
        binding.rvData.setHasFixedSize(true);
        binding.rvData.setAdapter(displayFieldAdapter);
        // Scroll to the first selected item
        if (chooseList.size() > 0) {
            // Stops at the first chosen entry: for choices [false, true, true] it scrolls to
            // position 1, and with none chosen it does not scroll.
            for (int i = 0; i < chooseList.size(); i++) {
                if (chooseList.get(i).isChoose()) {
                    binding.rvData.scrollToPosition(i);
                    break;
                }
            }
        }
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset does not dismiss the sheet; closing it after a reset is left to the
                // callback.
                iClickItem.onReset();
            }
        });
    }

    /**
     * Fields are set directly on the new instance rather than through a Bundle, and onCreateView
     * reads them.
     */
    public static SelectDateTypeBottomSheet newInstance(String fieldName, List<EnumDate> chooseList,
                                                        FieldSelectEnumDateAdapter.IClickItem iClickItem) {
        SelectDateTypeBottomSheet dialog = new SelectDateTypeBottomSheet();
        dialog.iClickItem = iClickItem;
        dialog.fieldName = fieldName;
        dialog.chooseList = chooseList;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the BottomSheetDialog style applies
        // to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_select_number_bottom_sheet, container, false);
        binding = FilterSelectNumberBottomSheetBinding.bind(view);
        // Runs after binding is assigned, because initData reads every view through it.
        initData();
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Adds nothing to the base dismissal; the callback gets no notice when the sheet closes.
        super.onDismiss(dialog);

    }
}
