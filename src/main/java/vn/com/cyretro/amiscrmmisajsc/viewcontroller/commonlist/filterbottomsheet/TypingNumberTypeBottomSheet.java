/*
 * Shows a bottom-sheet dialog where the user enters one filter value and hands it back through the
 * IClickDone callback. The value is either free text or a signed decimal number. The sheet is
 * built through newInstance, which stores the mode flags, title, initial value and callback
 * straight on fields. onCreateView inflates the layout and calls initData, which shows one of the
 * two edit fields and wires every button. validateValue keeps the Done button and the clear icon
 * in step with whether either field holds text.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.TypingNumberBottomSheetBinding;

public class TypingNumberTypeBottomSheet extends BottomSheetDialogFragment {
    /**
     * True selects the text field edtFromText; false selects the numeric field edtFrom.
     */
    private boolean isTypeText;
    /**
     * Only changes the hint of the numeric field, and is read only when isTypeText is false.
     */
    private boolean isTypeDate;
    private String fieldName;
    private String valueText;
    private TypingNumberBottomSheetBinding binding;
    /**
     * Receives the entered value on Done and the reset request; it is set only by newInstance.
     */
    private IClickDone iClickDone;



    /**
     * Must run after binding is set, since every step reads the inflated views.
     */
    private void initData() {
        binding.tvTitle.setText(fieldName);
        binding.edtFrom.requestFocus();
        if (isTypeText) {
            binding.edtFromText.setText(valueText);
            binding.edtFrom.setVisibility(View.GONE);
            binding.edtFromText.setVisibility(View.VISIBLE);
            binding.edtFromText.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.edtFromText.setHint(getString(R.string.type_value));

        } else {
            binding.edtFrom.setText(valueText);
            binding.edtFrom.setVisibility(View.VISIBLE);
            binding.edtFromText.setVisibility(View.GONE);
            // Numeric mode accepts digits with an optional sign and a decimal point, for example
            // -12.5.
            binding.edtFrom.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (isTypeDate) {
                binding.edtFrom.setHint(getString(R.string.type_number_date));
            } else {
                binding.edtFrom.setHint(getString(R.string.type_number));
            }


        }

        // Runs once before the watchers are attached, so the Done state matches the prefilled
        // value; a null or empty valueText leaves Done disabled.
        validateValue();
        // Places the cursor after any prefilled number.
        binding.edtFrom.setSelection(binding.edtFrom.getText().length());

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset neither clears the fields nor dismisses the sheet; what happens is left to
                // the callback.
                iClickDone.onReset();
            }
        });

        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the text of whichever field is visible, always as a String even though the
                // parameter is Object.
                if (isTypeText) {
                    iClickDone.clickDone(binding.edtFromText.getText().toString());
                } else {
                    iClickDone.clickDone(binding.edtFrom.getText().toString());
                }

            }
        });

        // Validation reruns on edits to either field (edtFromText holds a text condition).
        TextWatcher validateOnEdit = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validateValue();
            }
        };
        binding.edtFrom.addTextChangedListener(validateOnEdit);
        binding.edtFromText.addTextChangedListener(validateOnEdit);

        binding.ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both fields; each clear fires the shared watcher, so Done is disabled and
                // the clear icon hidden again.
                binding.edtFrom.getText().clear();
                binding.edtFromText.getText().clear();
            }
        });
    }

    /**
     * Creates the sheet with its mode, initial value, title and callback; isDateTime matters only
     * when isText is false.
     */
    public static TypingNumberTypeBottomSheet newInstance(boolean isText, boolean isDateTime, String valueText, String fieldName , IClickDone iClickDone) {
        TypingNumberTypeBottomSheet fragment = new TypingNumberTypeBottomSheet();
        fragment.isTypeText = isText;
        fragment.isTypeDate = isDateTime;
        fragment.iClickDone = iClickDone;
        fragment.fieldName = fieldName;
        fragment.valueText = valueText;

        return fragment;
    }

    private void validateValue() {
        boolean isNullValue;
        // Input counts as empty only when both fields are null or empty, so text left in the
        // hidden field also counts.
        isNullValue = MISACommon.isNullOrEmpty(binding.edtFrom.getText().toString()) && MISACommon.isNullOrEmpty(binding.edtFromText.getText().toString());
        if (!isNullValue) {
            binding.ivClearText.setVisibility(View.VISIBLE);
            binding.tvDone.setAlpha(1);
            binding.tvDone.setEnabled(true);
            return;
        }
        binding.ivClearText.setVisibility(View.GONE);
        // Empty input dims Done to 60% opacity and disables it.
        binding.tvDone.setAlpha(0.6f);
        binding.tvDone.setEnabled(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the DialogStyle theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.typing_number_bottom_sheet, container, false);
        // The binding comes from the inflated view and must be set before initData runs.
        binding = TypingNumberBottomSheetBinding.bind(view);
        initData();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * clickDone receives the entered string from Done, and onReset is called by the Reset button.
     */
    public interface IClickDone {
        void clickDone(Object value);

        void onReset();
    }
}
