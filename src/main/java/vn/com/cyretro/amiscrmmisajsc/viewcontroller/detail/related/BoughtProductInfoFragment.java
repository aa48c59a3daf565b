/*
 * Shows the details of one bought product, passed in through newInstance, as read-only text fields
 * with a back button. initView attaches the back listener and then displayData fills every field
 * from the product.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;

public class BoughtProductInfoFragment extends BaseFragment {

    @BindView(R.id.layout_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvProductCode)
    TextView tvProductCode;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvSaleOrderQuantity)
    TextView tvSaleOrderQuantity;
    @BindView(R.id.tvUsageUnit)
    TextView tvUsageUnit;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvTax)
    TextView tvTax;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    /**
     * Set by newInstance before the fragment is shown; displayData reads every value from it.
     */
    private ProductItem productItem;

    /**
     * Back pops this screen off the fragment back stack.
     */
    private View.OnClickListener backListener = view -> {
        try {
            MISACommon.disableView(view);
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    private void displayData() {
        try {
            // Both the title and the product name show the product ID text.
            tvTitle.setText(MISACommon.getStringData(productItem.getProductIdText()));
            tvProductCode.setText(MISACommon.getStringData(productItem.getProductCode()));
            tvProductName.setText(MISACommon.getStringData(productItem.getProductIdText()));
            // Quantity uses the decimal count configured for Decimals controls; when that config
            // returns -1, 2 decimal places are used instead.
            tvSaleOrderQuantity.setText(ContextCommon.formatMoneyNumber(productItem.getSaleOrderQuantity(),
                    MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1
                            ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2));
            tvUsageUnit.setText(MISACommon.getStringData(productItem.getUnitIDText()));
            // Price, amount, discount, tax and total are converted with Double.valueOf and
            // formatted with the one-argument money formatter.
            tvPrice.setText(ContextCommon.formatMoneyNumber(Double.valueOf(productItem.getPrice())));
            tvAmount.setText(ContextCommon.formatMoneyNumber(Double.valueOf(productItem.getToCurrency())));
            tvDiscount.setText(ContextCommon.formatMoneyNumber(Double.valueOf(productItem.getDiscount())));
            tvTax.setText(ContextCommon.formatMoneyNumber(Double.valueOf(productItem.getTax())));
            tvTotal.setText(ContextCommon.formatMoneyNumber(Double.valueOf(productItem.getTotal())));
        } catch (Exception e) {
            // An exception in any step stops the remaining fields from being filled and is passed
            // to MISACommon.handleException.
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        try {
            rlBack.setOnClickListener(backListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hands the product to the new fragment through its field.
     */
    public static BoughtProductInfoFragment newInstance(ProductItem productItem) {
        BoughtProductInfoFragment fragment = new BoughtProductInfoFragment();
        fragment.productItem = productItem;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bought_product_info;
    }

    @Override
    public void initView(View rootView) {
        try {
            // The listener is attached before the data is shown, so back still works if
            // displayData stops partway.
            initListener();
            displayData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
