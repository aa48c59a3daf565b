/*
 * Shows a titled bottom-sheet list of EnumChoose options and sends both item clicks and Reset to
 * one FieldSelectEnumYesNoAdapter.IClickItem callback. newInstance stores the title, options and
 * callback in fields. onCreateView binds the layout and calls initData, which builds the adapter
 * and wires Close and Reset.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.databinding.FilterSelectOneBottomSheetBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumChoose;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.adapter.FieldSelectEnumYesNoAdapter;

public class SelectYesNoBottomSheet extends BottomSheetDialogFragment {
    private List<EnumChoose> chooseList;
    private String fieldName;
    private FieldSelectEnumYesNoAdapter.IClickItem iClickItem;
    private FilterSelectOneBottomSheetBinding binding;

    private void initData() {
        binding.tvTitle.setText(fieldName);
        FieldSelectEnumYesNoAdapter itemAdapter = new FieldSelectEnumYesNoAdapter(getContext(), chooseList);
        // The adapter reports item clicks straight to the caller's callback; this sheet does not
        // dismiss itself when an option is picked.
        itemAdapter.setItemBaseClickListener(iClickItem);
        binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvData.setHasFixedSize(true);
        binding.rvData.setAdapter(itemAdapter);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset goes to the same callback object the adapter uses and leaves the sheet
                // open.
                iClickItem.onReset();
            }
        });
    }

    /**
     * Fields are set directly rather than through an arguments Bundle, and initData reads them, so
     * build the sheet with this method.
     */
    public static SelectYesNoBottomSheet newInstance(String fieldName, List<EnumChoose> chooseList, FieldSelectEnumYesNoAdapter.IClickItem iClickItem) {

        SelectYesNoBottomSheet selectAssignUserDialog = new SelectYesNoBottomSheet();
        selectAssignUserDialog.iClickItem = iClickItem;
        selectAssignUserDialog.fieldName = fieldName;
        selectAssignUserDialog.chooseList = chooseList;
        return selectAssignUserDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses R.style.BottomSheetDialog, whereas the other two sheets in this package use
        // DialogStyle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_select_one_bottom_sheet, container, false);
        // initData reads binding, so binding is set first.
        binding = FilterSelectOneBottomSheetBinding.bind(view);
        initData();
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }


}
