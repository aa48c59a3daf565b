/*
 * Collects a numeric from–to range in two text boxes and passes it to an IClickDone callback.
 * newInstance stores the title, starting values and callback. onCreateView binds the layout,
 * prefills the boxes in initData and then attaches listeners in initListener. validateDone keeps
 * Done enabled only while both boxes hold text, and the Done handler checks that "from" does not
 * exceed "to" before calling clickDone.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.TypingForBottomSheetBinding;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

public class TypingForNumberTypeBottomSheet extends BottomSheetDialogFragment {
    private String fieldName;
    /**
     * Starting text for the two boxes; a null or empty value leaves its box blank.
     */
    private String valueFrom;
    private String valueTo;

    private IClickDone iClickDone;
    private TypingForBottomSheetBinding binding;

    private void initData() {

        binding.tvTitle.setText(fieldName);
        binding.edtFrom.requestFocus();
        if (!MISACommon.isNullOrEmpty(valueFrom)) {
            binding.edtFrom.setText(valueFrom);
            // Moves the cursor to the end of the prefilled text so typing continues after it.
            binding.edtFrom.setSelection(valueFrom.length());
        }
        if (!MISACommon.isNullOrEmpty(valueTo)) {
            binding.edtTo.setText(valueTo);
            binding.edtTo.setSelection(valueTo.length());
        }
        // Called here because the text watchers are attached later in initListener and so cannot
        // set Done's initial state.
        validateDone();

    }

    /**
     * onReset is fired by Reset; clickDone receives the raw text of both boxes once the range
     * passes the order check.
     */
    public interface IClickDone {
        void onReset();

        void clickDone(String valueFrom, String valueTo);
    }

    public static TypingForNumberTypeBottomSheet newInstance(String fieldName, String valueFrom, String valueTo, IClickDone iClickDone) {

        TypingForNumberTypeBottomSheet selectAssignUserDialog = new TypingForNumberTypeBottomSheet();
        selectAssignUserDialog.iClickDone = iClickDone;
        selectAssignUserDialog.fieldName = fieldName;
        selectAssignUserDialog.valueFrom = valueFrom;
        selectAssignUserDialog.valueTo = valueTo;
        return selectAssignUserDialog;
    }

    public void initListener() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the callback; neither box is cleared and the sheet stays open.
                iClickDone.onReset();
            }
        });
        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Acts only when both boxes have text. Dots and commas are stripped before
                    // parsing as Long, so "1.500" against "2,000" compares 1500 with 2000 and
                    // calls clickDone with the original strings, while "5,000" against "300" shows
                    // the from–to toast instead. Text that Long cannot parse throws and goes to
                    // MISACommon.handleException. The sheet is not dismissed here.
                    if (!MISACommon.isNullOrEmpty(binding.edtFrom.getText().toString())
                            && !MISACommon.isNullOrEmpty(binding.edtTo.getText().toString()))
                        if (Long.valueOf(binding.edtFrom.getText().toString().replace(".", "").replace(",", ""))
                                >
                                Long.valueOf(binding.edtTo.getText().toString().replace(".", "").replace(",", "")))
                            ToastUtils.showToast(getContext(), getString(R.string.validte_from_to));
                        else
                            iClickDone.clickDone(binding.edtFrom.getText().toString(), binding.edtTo.getText().toString());
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        });

        binding.edtFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the box has text, then rechecks whether Done may
                // be pressed.
                if (MISACommon.isNullOrEmpty(binding.edtFrom.getText().toString())) {
                    binding.ivClearFrom.setVisibility(View.GONE);
                } else {
                    binding.ivClearFrom.setVisibility(View.VISIBLE);
                }
                validateDone();
            }
        });
        binding.ivClearFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires the watcher above, which hides the icon and disables Done.
                binding.edtFrom.getText().clear();
            }
        });
        binding.edtTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (MISACommon.isNullOrEmpty(binding.edtTo.getText().toString())) {
                    binding.ivClearTo.setVisibility(View.GONE);
                } else {
                    binding.ivClearTo.setVisibility(View.VISIBLE);
                }
                validateDone();
            }
        });
        binding.ivClearTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.edtTo.getText().clear();
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }


    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.typing_for_bottom_sheet, container, false);
        binding = TypingForBottomSheetBinding.bind(view);
        initData();
        initListener();
        return view;
    }

    /**
     * Enables Done at full opacity when both boxes are non-empty; otherwise it disables Done and
     * dims it to 0.6 alpha. Only presence is checked here; the numeric order check happens when
     * Done is pressed.
     */
    public void validateDone() {
        if (!MISACommon.isNullOrEmpty(binding.edtFrom.getText().toString())
                && !MISACommon.isNullOrEmpty(binding.edtTo.getText().toString())) {
            binding.tvDone.setEnabled(true);
            binding.tvDone.setAlpha((float) 1);
        } else {
            binding.tvDone.setEnabled(false);
            binding.tvDone.setAlpha((float) 0.6);
        }

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }


}
