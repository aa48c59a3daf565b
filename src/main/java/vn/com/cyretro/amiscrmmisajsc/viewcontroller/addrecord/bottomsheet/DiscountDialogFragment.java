/*
 * A dialog for entering a discount on a product item, either as a percent or as a money amount,
 * which then writes both forms back onto the item. newInstance stores the item, and onCreateView
 * inflates and binds the layout once and sets the digit rules. setTitle fills the fields from the
 * item and wires the two radio buttons. The item's isPercentSelected flag is the shared state that
 * picks which field is shown and read. On accept, the visible field is read, the other value is
 * derived from the price, both go on the item, and the item is passed to the listener.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;

public class DiscountDialogFragment extends DialogFragment {

    @BindView(R.id.rb_money)
    RadioButton rbMoney;
    @BindView(R.id.rb_present)
    RadioButton rbPresent;
    @BindView(R.id.et_present)
    CurrencyEditText etPresent;
    @BindView(R.id.et_money)
    CurrencyEditText etMoney;
    @BindView(R.id.tv_title)
    BaseSubBodyTextView tvTitle;
    private String Currency = "";
    private String current = "";
    private Boolean Spacing = false;
    private Boolean Delimiter = false;
    private Boolean Decimals = false;
    private String Separator = ".";

    /**
     * The item being edited. Its percent flag picks the active mode, and accept writes the results
     * straight onto it.
     */
    private ProductItem mDataItemProduct;
    private View view;
    private String toCurrency;
    /**
     * These are working values: calculateDiscount sets one from the visible field and zeroes the
     * other, and accept then derives the zeroed one.
     */
    double discountMoney = 0;
    double percent = 0;
    private AcceptEventInterface acceptEventInterface;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_accept)
    RelativeLayout rlAcppet;

    /**
     * Reads only the field for the current mode. An empty field leaves both values as they were.
     * For example, percent mode with "10" gives percent 10 and discountMoney 0.
     */
    private void calculateDiscount() {
        try {
            if (mDataItemProduct.isPercentSelected()) {
                if (!etPresent.getText().toString().isEmpty()) {
                    percent = etPresent.getNumericValue();
                    discountMoney = 0;
                }
            } else {
                if (!etMoney.getText().toString().isEmpty()) {
                    percent = 0;
                    discountMoney = etMoney.getNumericValue();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Brings the radio states, field visibility and focus in line with the item's flag. The
     * keyboard is opened 250 ms later through a Handler, after the focus request.
     */
    private void checkRadioButton(boolean isCalculate) {
        try {
            if (mDataItemProduct.isPercentSelected()) {
                rbPresent.setChecked(true);
                rbMoney.setChecked(false);
                etPresent.requestFocus();
                Handler handler = new Handler();
                handler.postDelayed(() -> MISACommon.showKeyboardWithEditText(etPresent), 250);
                etPresent.setVisibility(View.VISIBLE);
                etMoney.setVisibility(View.GONE);

            } else {
                rbPresent.setChecked(false);
                rbMoney.setChecked(true);
                etMoney.requestFocus();
                Handler handler = new Handler();
                handler.postDelayed(() -> MISACommon.showKeyboardWithEditText(etMoney), 250);
                etPresent.setVisibility(View.GONE);
                etMoney.setVisibility(View.VISIBLE);
            }
            // setTitle passes false, so the first fill does not read the fields. The radio
            // listeners pass true to refresh the working values.
            if (isCalculate) {
                calculateDiscount();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Decimal digits come from the number-format config for Decimals (percent) and Money, and fall
     * back to 2 when the config returns -1. The caret move to the end is posted with zero delay,
     * so it runs after the focus change is handled.
     */
    private void focusEditText() {
        etPresent.setCurrency(true);
        etPresent.setDecimalDigits(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2);
        etMoney.setCurrency(true);
        etMoney.setDecimalDigits(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2);
        etPresent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Handler handler = new Handler();
                handler.postDelayed(() -> etPresent.setSelection(etPresent.getText().length()), 0);
            }
        });
        etMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    etMoney.setSelection(etMoney.getText().length());

                }, 0);
            }
        });
    }

    /**
     * The arguments Bundle is left empty. The item is handed over only through the field.
     */
    public static DiscountDialogFragment newInstance(ProductItem mDataItemProduct) {
        DiscountDialogFragment fragment = new DiscountDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.mDataItemProduct = mDataItemProduct;
        return fragment;
    }

    /**
     * The title shows the item's price. The percent field is filled only when the stored percent
     * is above zero, without trailing zeros.
     */
    private void setTitle() {
        if (mDataItemProduct != null) {
            toCurrency = getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(mDataItemProduct.getPrice()));
            tvTitle.setText(getString(R.string.discount_for, toCurrency));

            if (mDataItemProduct.isPercentSelected()) {
                rbPresent.setChecked(true);
                rbMoney.setChecked(false);
            } else {
                rbMoney.setChecked(true);
                rbPresent.setChecked(false);
            }

            if (mDataItemProduct.getDiscountPercent() > 0) {
                etPresent.setText(ContextCommon.removeZerosInDecimal(mDataItemProduct.getDiscountPercent(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2));
            }
            // An item with a money discount but zero percent is switched to money mode before
            // the money field is filled and checkRadioButton syncs the UI.
            if (mDataItemProduct.getDiscount() > 0 && mDataItemProduct.getDiscountPercent() == 0) {
                mDataItemProduct.setPercentSelected(false);
            }
            // The money field shows the stored discount only in money mode with a positive amount;
            // otherwise it is emptied.
            if (mDataItemProduct.getDiscount() > 0 && !mDataItemProduct.isPercentSelected()) {
                etMoney.setText(ContextCommon.formatMoneyNumber(mDataItemProduct.getDiscount()));
            } else {
                etMoney.setText("");
            }
            // Applies visibility and focus for the chosen mode without recalculating.
            checkRadioButton(false);
            // Each listener sets the flag from its own button's new state, redraws through
            // checkRadioButton(true), and then converts the value of the field just hidden into
            // the one now shown.
            rbPresent.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mDataItemProduct.setPercentSelected(isChecked);
                checkRadioButton(true);
                showValueEdittext();
            });

            rbMoney.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mDataItemProduct.setPercentSelected(!isChecked);
                checkRadioButton(true);
                showValueEdittext();
            });
            validateLength();
        }

    }

    /**
     * The flag already holds the new mode. In money mode, money = price × percent / 100; for
     * example, price 200000 at 10 gives 20000. In percent mode, percent = money × 100 / price; for
     * example, 50000 of 200000 gives 25. A zero price gives 0 and avoids dividing by zero.
     */
    private void showValueEdittext() {
        try {
            if (!mDataItemProduct.isPercentSelected()) {
                discountMoney = mDataItemProduct.getPrice() * (etPresent.getNumericValue() / 100);
                etMoney.setText(ContextCommon.removeZerosInDecimal(discountMoney, MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2));
            } else {
                percent = mDataItemProduct.getPrice() != 0 ? (etMoney.getNumericValue() * 100) / mDataItemProduct.getPrice() : 0;
                etPresent.setText(ContextCommon.removeZerosInDecimal(percent, MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2));
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    private void validateLength() {
        etPresent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    s.toString().isEmpty();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }

            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString().isEmpty();
            }
        });
    }

    /**
     * Accept derives the missing form from the entered one. For example, price 1000000 at 5
     * percent gives a discountMoney of 50000. Both values are set on the item, and the listener is
     * called before dismiss. Cancel only dismisses and leaves the item untouched.
     */
    @OnClick({R.id.rl_cancel, R.id.rl_accept})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.rl_accept:
                calculateDiscount();
                if (mDataItemProduct.isPercentSelected()) {
                    discountMoney = (mDataItemProduct.getPrice()) * (percent / 100);
                } else {
                    percent = mDataItemProduct.getPrice() != 0 ? (discountMoney * 100) / mDataItemProduct.getPrice() : 0;
                }
                mDataItemProduct.setDiscountPercent(percent);
                mDataItemProduct.setDiscount(discountMoney);
                if (acceptEventInterface != null) {
                    acceptEventInterface.getDataItem(mDataItemProduct);
                }
                dismiss();
                break;
            case R.id.rl_cancel:
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only on the first call and is reused afterwards. setTitle
        // runs on every call to refill the fields.
        if (view == null) {
            view = inflater.inflate(R.layout.discount_dialog, container, false);
            ButterKnife.bind(this, view);
            focusEditText();
        }
        setTitle();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the dialog width to the screen width minus a _20sdp margin, with the height
        // wrapping its content.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(ContextCommon.getScreenWidth(getActivity()) - getContext().getResources().getDimensionPixelOffset(R.dimen._20sdp), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setAcceptEventInterface(AcceptEventInterface acceptEventInterface) {
        this.acceptEventInterface = acceptEventInterface;
    }

    /**
     * Callback that receives the item after accept has written the discount onto it.
     */
    public interface AcceptEventInterface {
        void getDataItem(ProductItem dataItem);
    }
}
