/*
 * A RelativeLayout that inflates the product detail header layout into itself and binds its stock
 * count, product count, company and supplier views. All three constructors call initView after the
 * superclass constructor, so the bound fields are set whether the view is built in code or from
 * XML.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class HeaderProductDetail extends RelativeLayout {

    @BindView(R.id.tv_count_in_warehouse)
    TextView tvCountInWarehouse;

    @BindView(R.id.tv_count_product)
    TextView tvCountProduct;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.rl_supplier)
    RelativeLayout rlSupplier;

    /**
     * The layout is inflated with no parent and added as a child. bind must come after addView
     * because the annotated views are looked up among this view's children. If inflation fails,
     * bind never runs and the fields stay null.
     */
    private void initView(){
        try {
            addView(LayoutInflater.from(getContext()).inflate(R.layout.view_detail_product, null, false));
            ButterKnife.bind(this);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    public HeaderProductDetail(Context context) {
        super(context);
        initView();
    }

    public HeaderProductDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderProductDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
