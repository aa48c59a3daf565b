/*
 * Bottom sheet listing tax rates for a product field; setData must be called before the view is
 * created. onCreateView sets the title, wires the adapter to taxList and then calls loadTaxList.
 * loadTaxList uses the module's cached pick list when it has the column's lookup field, and
 * otherwise asks AddRecordPresenter for the field's values. onSuccessDataByTypeControlSelect
 * refills taxList in place and marks the product's current rate.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.BottomSheetTaxBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.BottomSheetTaxAdapter;

/**
 * Tax-rate picker of a product line. The rates are the product pick list of the column's lookup
 * field in the module's cached form layout, or, without one, the field's values from the server.
 * The product's current rate is marked. A tap hands the rate to the listener and closes the sheet.
 */
public class BottomSheetTax extends BottomSheetDialogFragment implements IAddRecord.View {
    private BottomSheetTaxBinding binding;
    private ColumnItem mColumnItem;
    private ProductItem mProductItem;
    private String mTypeModule;
    private ItemClickBottomSheet itemClickBottomSheet;
    /**
     * The adapter is given this list object, which is only cleared and refilled, never replaced.
     */
    private final List<PickListItem> taxList = new ArrayList<>();
    private BottomSheetTaxAdapter taxAdapter;
    /**
     * Holds the presenter's requests so onDestroyView can dispose them.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public interface ItemClickBottomSheet {
        void clickBottomSheet(PickListItem itemData, int position);
    }

    public void setData(ColumnItem columnItem, ProductItem productItem, String module) {
        this.mColumnItem = columnItem;
        this.mProductItem = productItem;
        this.mTypeModule = module;
    }

    public void setItemClickBottomSheet(ItemClickBottomSheet itemClickBottomSheet) {
        this.itemClickBottomSheet = itemClickBottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetTaxBinding.inflate(inflater, container, false);
        // Errors here, such as a null column or a module name EModule does not know, go to
        // handleException and leave a sheet with no rates.
        try {
            binding.tvTitle.setText(mColumnItem.getDisplayText());
            binding.ivClose.setOnClickListener(v -> dismiss());
            taxAdapter = new BottomSheetTaxAdapter(taxList, getContext());
            // Out-of-range positions are ignored; otherwise the sheet closes after the tap even
            // when no listener is set.
            taxAdapter.setItemClickInterface((view, position) -> {
                if (position < 0 || position >= taxList.size()) {
                    return;
                }
                if (itemClickBottomSheet != null) {
                    itemClickBottomSheet.clickBottomSheet(taxList.get(position), position);
                }
                dismiss();
            });
            binding.rcvTax.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rcvTax.setAdapter(taxAdapter);
            // Runs after the adapter is set, because the cache path calls
            // onSuccessDataByTypeControlSelect at once and that method uses taxAdapter.
            loadTaxList();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return binding.getRoot();
    }

    private void loadTaxList() {
        FormLayoutObject layoutObject = EModule.valueOf(mTypeModule).getFormLayoutCache();
        if (layoutObject != null && layoutObject.getData().getPickListProduct() != null) {
            // The product pick list is read back as JSON into a map from lookup field name to its
            // pick items; the column's lookup field name picks the list.
            HashMap<String, List<PickListItem>> hashMap = new Gson().fromJson(layoutObject.getData().getPickListProduct().toString(),
                    new TypeToken<HashMap<String, List<PickListItem>>>() {
                    }.getType());
            // containsKey decides, so a key that maps to null still skips the server and shows an
            // empty list.
            if (hashMap != null && hashMap.containsKey(mColumnItem.getLookupFieldName())) {
                onSuccessDataByTypeControlSelect(hashMap.get(mColumnItem.getLookupFieldName()));
                return;
            }
        }
        // The fallback asks by the column's own field name, not the lookup name, and hands the
        // presenter this view and mCompositeDisposable.
        new AddRecordPresenter(this, mCompositeDisposable, getContext(), mTypeModule)
                .getDataByTypeControlSelect(mColumnItem.getFieldName(), mTypeModule, 0);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List<PickListItem> dataItem) {
        taxList.clear();
        if (dataItem != null) {
            // Every item's selected flag is set afresh, true only when the product has a tax id
            // equal to the item's value, so with no product nothing is marked.
            Integer taxSelected = mProductItem != null ? mProductItem.getTaxPercentID() : null;
            for (PickListItem item : dataItem) {
                item.setSelected(taxSelected != null && taxSelected == item.getValue());
                taxList.add(item);
            }
        }
        taxAdapter.notifyDataSetChanged();
    }

    /**
     * No loading or error state is shown; after a failed request the list stays as it was.
     */
    @Override
    public void onBeginCallApi(String sEvent) {

    }

    @Override
    public void onErrorCallApi(String sEvent, Throwable throwable) {

    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests here keeps a late response from touching the adapter after
        // the view is gone.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }
}
