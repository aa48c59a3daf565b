/*
 * Shows a bottom sheet listing the options of one form field, titled with the field's display text
 * and with its currently shown option marked. newInstance stores the column, the options and the
 * click listener on the fragment. onCreateView then inflates and binds the layout and calls
 * initData. initData fills the title, marks the choice and attaches a FieldSelectAdapter. Taps on
 * options go straight to the listener passed in, and the close icon dismisses the sheet.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct.updatefieldbottomsheet;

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
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.FilterUpdateBottomSheetBinding;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.FieldSelect;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

public class UpdateFieldBottomSheet extends BottomSheetDialogFragment {

    private FilterUpdateBottomSheetBinding binding;
    private FieldSelectAdapter.IClickItem iClickItem;
    /**
     * These fields are set only by newInstance; nothing here saves or restores them.
     */
    private ColumnItem itemSelect;
    private List<FieldSelect> chooseList;

    private void initData() {
        binding.tvTitle.setText(itemSelect.getDisplayText());
        // Marking runs only when the column has a non-empty idShow, and each option with an equal
        // id gets setChoose(true). Choices that are already true are never cleared, so an earlier
        // selection in the same list stays marked.
        if (!MISACommon.isNullOrEmpty(itemSelect.getIdShow())) {
            for (FieldSelect item : chooseList) {
                if (item.getId().equals(itemSelect.getIdShow())) {
                    item.setChoose(true);
                }
            }
        }
        // The adapter shares chooseList itself, so the flags set above are what it draws.
        FieldSelectAdapter adapter = new FieldSelectAdapter(getContext(), chooseList);
        adapter.setItemBaseClickListener(iClickItem);
        binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvData.setHasFixedSize(true);
        binding.rvData.setAdapter(adapter);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateFieldBottomSheet.this.dismiss();
            }
        });
    }

    public static UpdateFieldBottomSheet newInstance(ColumnItem columnItem, List<FieldSelect> chooseFields, FieldSelectAdapter.IClickItem iClickItem) {
        UpdateFieldBottomSheet fragment = new UpdateFieldBottomSheet();
        fragment.iClickItem = iClickItem;
        fragment.itemSelect = columnItem;
        fragment.chooseList = chooseFields;
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the BottomSheetDialog style before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_update_bottom_sheet, container, false);
        // binding must be assigned before initData runs, because initData reads its views.
        binding = FilterUpdateBottomSheetBinding.bind(view);
        initData();
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
