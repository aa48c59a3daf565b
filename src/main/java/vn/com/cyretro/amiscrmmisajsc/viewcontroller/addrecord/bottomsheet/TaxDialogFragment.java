/*
 * A dialog that shows a product item's tax rate and tax amount and lets the user pick a new rate
 * from a BottomSheetTax list. newInstance stores the column, item and module type in static fields
 * shared by all instances. onCreateView binds once, and setTitle shows the amount after discount,
 * the current rate text and the tax. Picking a rate updates the displayed values and remembers the
 * choice, and accept copies it onto the item and calls the listener.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;

public class TaxDialogFragment extends DialogFragment implements BottomSheetTax.ItemClickBottomSheet {

    @BindView(R.id.tv_title)
    BaseSubBodyTextView tvTitle;
    @BindView(R.id.rl_tax)
    RelativeLayout rlTax;
    @BindView(R.id.tv_present_value)
    BaseSubBodyTextView tvPresentValue;
    @BindView(R.id.tv_money)
    BaseSubBodyTextView tvMoney;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;

    private View view;
    private AcceptEventInterfce acceptEventInterfce;

    /**
     * These are static, so each newInstance call replaces the item, column and module type seen by
     * every instance.
     */
    private static ProductItem mDataItemProduct;
    private static ColumnItem mColumnItem;
    private static String sTypeModule;
    private List<PickListItem> listItems;
    /**
     * The rate picked and its tax, put on the item only on accept.
     */
    private PickListItem pickedTax;
    /**
     * The tax amount worked out for pickedTax, set together with it in clickBottomSheet.
     */
    private double pickedMoney;

    public static TaxDialogFragment newInstance(ColumnItem mColumnItem, ProductItem mDataItemProduct, String sTypeModule) {
        TaxDialogFragment fragment = new TaxDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        TaxDialogFragment.mDataItemProduct = mDataItemProduct;
        TaxDialogFragment.mColumnItem = mColumnItem;
        TaxDialogFragment.sTypeModule = sTypeModule;
        return fragment;
    }

    private void setTitle() {
        try {
            if (mDataItemProduct != null) {
                // Digits come from the config for the column's type control, or from the column's
                // own decimal length when the config returns -1.
                String toCurrency = getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(mDataItemProduct.getCurrencyAfterDiscount(), (MISACommon.getFormatNumberConfigByTypeControl(mColumnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(mColumnItem.getTypeControl()) : mColumnItem.getDecimalLength())));
                tvTitle.setText(getString(R.string.tax_for, toCurrency));
                tvPresentValue.setText(mDataItemProduct.getTaxIDText());
                tvMoney.setText(getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(mDataItemProduct.getTax(), MISACommon.getFormatNumberConfigByTypeControl(mColumnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(mColumnItem.getTypeControl()) : mColumnItem.getDecimalLength())));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void clickBottomSheet(PickListItem itemData, int position) {
        tvPresentValue.setText(itemData.getText());
        // The rate text is parsed with "%" removed, and 0 is used when parseInt returns null. For
        // example, "10%" gives 10, and an amount after discount of 500000 then gives money = 10 ×
        // 500000 / 100 = 50000.
        int n = ContextCommon.parseInt(itemData.getText().replaceAll("%", "")) != null ? ContextCommon.parseInt(itemData.getText().replaceAll("%", "")) : 0;
        double money = (n * mDataItemProduct.getCurrencyAfterDiscount()) / 100;
        tvMoney.setText(getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(money, MISACommon.getFormatNumberConfigByTypeControl(mColumnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(mColumnItem.getTypeControl()) : mColumnItem.getDecimalLength())));
        // The item is changed only on accept, so cancel leaves it as it was.
        pickedTax = itemData;
        pickedMoney = money;
    }

    @OnClick(R.id.rl_tax)
    public void clickEvent() {
        // Opens the rate list with the same column, item and module. This dialog receives the pick
        // through clickBottomSheet.
        BottomSheetTax bottomSheetTaxCurrency = new BottomSheetTax();
        bottomSheetTaxCurrency.setData(mColumnItem, mDataItemProduct, sTypeModule);
        bottomSheetTaxCurrency.setItemClickBottomSheet(this);
        bottomSheetTaxCurrency.show(getFragmentManager(), bottomSheetTaxCurrency.getTag());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates, binds and tints the arrow only once. setTitle refreshes the texts on each
        // call.
        if (view == null) {
            view = inflater.inflate(R.layout.tax_dialog, container, false);
            ButterKnife.bind(this, view);
            ivArrowDown.setColorFilter(getResources().getColor(R.color.primary));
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

    /**
     * Accept puts the picked rate and its tax on the item and hands the listener the item. Cancel
     * skips both, so the item keeps its rate.
     */
    @OnClick({R.id.rl_cancel, R.id.rl_accept})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.rl_accept:
                // pickedTax stays null when no rate was picked. Accept then only passes the
                // unchanged item to the listener.
                if (pickedTax != null) {
                    mDataItemProduct.setTaxPercentID(pickedTax.getValue());
                    mDataItemProduct.setTaxPercentIDText(pickedTax.getText());
                    mDataItemProduct.setTax(pickedMoney);
                }
                if (acceptEventInterfce != null) {
                    acceptEventInterfce.getDataItem(mDataItemProduct);
                }
                dismiss();
                break;
            case R.id.rl_cancel:
                dismiss();
                break;
        }
    }

    public void setAcceptEventInterface(AcceptEventInterfce acceptEventInterfce) {
        this.acceptEventInterfce = acceptEventInterfce;
    }

    public interface AcceptEventInterfce {
        void getDataItem(ProductItem dataItem);
    }
}
