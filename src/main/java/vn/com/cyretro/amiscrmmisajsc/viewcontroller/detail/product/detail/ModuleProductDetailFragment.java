/*
 * Product version of the shared detail screen. It reads its ParamDetail from the fragment
 * arguments on attach and lets the base class load the record. It then rewrites the header with
 * the product name, code, price and unit. The third header line becomes a theme-colored link that
 * opens the in-stock bottom sheet for this product. A CallBackDataAddEvent loads the detail again,
 * so the header is rebuilt from fresh data.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductSearchEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.DetailProductInStockBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;

public class ModuleProductDetailFragment extends ModuleDetailFragment {

    /**
     * Runs from onAttach, so mParamDetail is set before the base class loads anything. With no
     * arguments, the field keeps whatever value it already had.
     */
    private void getBundle() {
        Bundle arg = getArguments();
        if (arg != null) {
            mParamDetail = (ParamDetail) arg.getSerializable("datakey");
        }
    }

    /**
     * The bundle is attached before it is filled. This still works because setArguments keeps a
     * reference to the same Bundle, so getBundle sees the later put.
     */
    public static ModuleProductDetailFragment newInstance(ParamDetail paramDetail) {
        Bundle args = new Bundle();
        ModuleProductDetailFragment fragment = new ModuleProductDetailFragment();
        fragment.setArguments(args);
        args.putSerializable("datakey", paramDetail);
        return fragment;
    }

    /**
     * Delivered on the main thread, so the reload may touch views. The base-class flag isReload is
     * raised before the detail is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent callBackDataAddEvent) {
        try {
            isReload = true;
            getDataDetail();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getBundle();
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject data) {
        // The base class handles the loaded record first; the header lines are overwritten
        // afterwards.
        super.onSuccessLoadDetailItem(data);
        tvHeaderDetailOne.setText(StringUtils.getStringValue(data, EFieldName.ProductName.name()));
        String subString = "";
        // Each checkNullOrEmptyString test below gates one part of the second line. For example,
        // with a price and the unit Box, subString becomes the formatted price plus /Box. That
        // string is then placed with the product code into create_by_user_attachment. When the
        // tests do not pass, the line shows the code alone.
        if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(data, EFieldName.UnitPrice.name()))) {
            subString = getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(StringUtils.getDoubleValue(data, EFieldName.UnitPrice.name())));
        }
        // The unit is appended only when both the unit text and the price part already built pass
        // the test.
        if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(data, EFieldName.UsageUnitIDText.name())) && StringUtils.checkNullOrEmptyString(subString)) {
            subString += "/" + StringUtils.getStringValue(data, EFieldName.UsageUnitIDText.name());
        }
        if (StringUtils.checkNullOrEmptyString(subString)) {
            subString = getString(R.string.create_by_user_attachment, StringUtils.getStringValue(data, EFieldName.ProductCode.name()), subString);
            tvHeaderDetailTwo.setText(subString);
        } else {
            tvHeaderDetailTwo.setText(StringUtils.getStringValue(data, EFieldName.ProductCode.name()));
        }
        // The fourth line is hidden. The third becomes a link colored with the theme color
        // resolved from colorCache.
        tvHeaderDetailFour.setVisibility(View.GONE);
        tvHeaderDetailThree.setText(getString(R.string.search_product_in_stock));
        int colorId = ThemeColorEvent.changeThemeResource(getContext(), colorCache);
        tvHeaderDetailThree.setTextColor(colorId);
        // The listener captures this load's data object. Each reload sets a new listener, which
        // replaces the old one and uses the fresh record.
        tvHeaderDetailThree.setOnClickListener(view -> {
            try {
                ProductSearchEntity productSearchEntity = new ProductSearchEntity();
                // Only keys that isNullKeyJson accepts are copied; the entity keeps its defaults
                // for the rest. AsyncID is read by its literal name, not through EFieldName.
                if (!MISACommon.isNullKeyJson(data, EFieldName.ID.name())) {
                    productSearchEntity.setID(data.get(EFieldName.ID.name()).getAsInt());
                }
                if (!MISACommon.isNullKeyJson(data, EFieldName.ProductCode.name())) {
                    productSearchEntity.setProductCode(data.get(EFieldName.ProductCode.name()).getAsString());
                }
                if (!MISACommon.isNullKeyJson(data, EFieldName.ProductName.name())) {
                    productSearchEntity.setProductName(data.get(EFieldName.ProductName.name()).getAsString());
                }
                if (!MISACommon.isNullKeyJson(data, "AsyncID")) {
                    productSearchEntity.setProductAsyncId(data.get("AsyncID").getAsString());
                }
                DetailProductInStockBottomSheet sheet = DetailProductInStockBottomSheet.newInstance(productSearchEntity, data);
                // The sheet opens with the product code already entered as its search text.
                sheet.setTextSearch(productSearchEntity.getProductCode());
                sheet.show(requireActivity().getSupportFragmentManager(), sheet.getTag());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        });
    }

    @Override
    public void overWriteHeader() {
    }

    /**
     * Same as the one-argument factory, but also sets the base-class field
     * isUsingBackStackFragment. That flag is set on the instance only, not in the arguments
     * bundle.
     */
    public static ModuleProductDetailFragment newInstance(ParamDetail paramDetail, boolean isUsingBackStackFragment) {
        Bundle args = new Bundle();
        ModuleProductDetailFragment fragment = new ModuleProductDetailFragment();
        fragment.setArguments(args);
        args.putSerializable("datakey", paramDetail);
        fragment.isUsingBackStackFragment = isUsingBackStackFragment;
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }
}
