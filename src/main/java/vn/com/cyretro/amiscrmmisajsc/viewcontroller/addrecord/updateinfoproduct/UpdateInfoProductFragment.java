/*
 * Shows the products handed in by the caller as a selectable list, from which the user can select
 * all, open a read-only detail of one product, move to a screen that edits fields of the list, or
 * delete the selected products after a confirm dialog. newInstance fills the fields. initView
 * binds the layout, registers on EventBus and wires the listeners, and initData loads the list
 * into the adapter's items. Selection changes call setCheckAll and checkEnableAction, which keep
 * the select-all label and the enabled state of update and delete in step with the selection flags
 * on the products. A delete builds a new list and posts it as UpdateProductSaleOrder.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updateinfoproduct;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListDataMVPFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentUpdateInfoProductBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateProductSaleOrder;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct.UpdateFieldProductFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updateinfoproduct.binder.ItemProductBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.ModuleInfoProductFragment;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;

public class UpdateInfoProductFragment extends BaseListDataMVPFragment<UpdateInfoProductPresenter> implements IUpdateInfoProductContact.IView {
    private FragmentUpdateInfoProductBinding binding;
    /**
     * Products shown here. newInstance stores the caller's list itself, so setSelect calls change
     * the caller's items until a delete replaces this field with a new list.
     */
    private List<ProductItem> listProduct;
    /**
     * Starts empty, but newInstance overwrites it with whatever list the caller passes, which is
     * forwarded to the detail and field-update screens.
     */
    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    private int idFormLayout;
    private int accountID;
    /**
     * True when every product is selected. It drives the select-all label through setCheckAll and
     * is reset to false after a delete.
     */
    private boolean isSelectAll;
    private boolean showProductStyle;
    public ParamProductInOpp paramProductInOpp;
    private ModuleProductInOpportunityFragment.Listener listenerInParent;
    private JsonObject mValueItem;
    private String mTypeModule;

    //check enable or disable action;
    private void checkEnableAction() {
        // Enables update and delete only when at least one product is selected, and dims both to
        // 0.4 alpha otherwise, so an empty list leaves them disabled. The loop stops at the first
        // selected item.
        boolean isCheckItemProduct = false;
        for(ProductItem item : listProduct){
            if(item.isSelect()){
                isCheckItemProduct = true;
                break;
            }
        }
        if(isCheckItemProduct){
            binding.tvUpdateInfo.setAlpha(1f);
            binding.tvUpdateInfo.setEnabled(true);
            binding.tvDelete.setAlpha(1f);
            binding.tvDelete.setEnabled(true);
        }else {
            binding.tvUpdateInfo.setAlpha(0.4f);
            binding.tvUpdateInfo.setEnabled(false);
            binding.tvDelete.setAlpha(0.4f);
            binding.tvDelete.setEnabled(false);
        }
    }
    public static UpdateInfoProductFragment newInstance(int idFormLayout,
                                                        List<ProductItem> list,
                                                        int accountID,
                                                        JsonObject value,
                                                        List<ColumnItem> listColumnDetailProduct,
                                                        boolean showProductStyle,
                                                        ParamProductInOpp paramProductInOpp,
                                                        ModuleProductInOpportunityFragment.Listener listenerInParent,
                                                        String typeModule) {

        // The Bundle stays empty: every value is handed over through fields instead of arguments,
        // so all state lives in the instance created here.
        Bundle args = new Bundle();

        UpdateInfoProductFragment fragment = new UpdateInfoProductFragment();
        fragment.setArguments(args);
        fragment.listProduct = list;
        fragment.accountID = accountID;
        fragment.mValueItem = value;
        fragment.columnDetailProduct = listColumnDetailProduct;
        fragment.showProductStyle = showProductStyle;
        fragment.paramProductInOpp = paramProductInOpp;
        fragment.listenerInParent = listenerInParent;
        fragment.idFormLayout = idFormLayout;
        fragment.mTypeModule = typeModule;
        return fragment;
    }
    //set check all item
    private void setCheckAll() {
        // The label shows the action the next tap performs: unselect all when everything is
        // selected, select all otherwise.
        if (isSelectAll) {
            binding.tvSelect.setText(getString(R.string.unselected_all));
        } else {
            binding.tvSelect.setText(getString(R.string.select_all));
        }
    }

    @Override
    public void initData() {
        binding.tvSumProduct.setText(getString(R.string.count_product,""+listProduct.size()));
        // Clears every selection flag first, so products arriving already selected start
        // unselected, then copies the list into the adapter items. With nothing selected,
        // checkEnableAction disables update and delete.
        for(ProductItem item : listProduct){
            item.setSelect(false);
        }
        items.addAll(listProduct);
        mAdapter.notifyDataSetChanged();
        checkEnableAction();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvCancel.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        // Toggles between selecting and clearing every product. For example, with isSelectAll
        // false a tap selects all items and the label switches to unselect all. The adapter is
        // refreshed afterwards so the rows show the new flags.
        binding.tvSelect.setOnClickListener(v -> {
            isSelectAll = !isSelectAll;
            for (ProductItem item : listProduct) {
                item.setSelect(isSelectAll);
            }
            setCheckAll();
            checkEnableAction();
            mAdapter.notifyDataSetChanged();
        });

        binding.tvUpdateInfo.setOnClickListener(v -> {
            // Passes the whole product list, not only the selected items, to the field-update
            // screen, together with the selection flags the items carry.
            UpdateFieldProductFragment f = UpdateFieldProductFragment.newInstance(listenerInParent, columnDetailProduct,listProduct,idFormLayout,mTypeModule);
            fragmentNavigation.addFragment(f, TypeAnimFragment.TYPE_1, ModuleInfoProductFragment.class.getSimpleName(), true);
        });
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or showing the dialog goes to
                // MISACommon.handleException instead of escaping the click handler.
                try {
                    BaseDialogView baseDialogView = new BaseDialogView(getContext(),
                            getString(R.string.are_you_sure_want_delete_product_select),
                            getString(R.string.app_name),
                            getString(R.string.delete),
                            getString(R.string.cancel));
                    baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    baseDialogView.show();
                    baseDialogView.setColorActionAgree(getContext().getResources().getColor(R.color.red));
                    baseDialogView.setStyleFaceActionAgree(Typeface.BOLD);
                    baseDialogView.setStyleFaceActionCancel(Typeface.NORMAL);
                    baseDialogView.setiClickAskRemoveCommon(isCancel -> {
                        handleDeleteConfirm(baseDialogView, isCancel);
                    });
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
            // Cancel only closes the dialog. Agree keeps the unselected products in a new list, so
            // 5 products with 2 selected leave 3 and the count shows 3. Every remaining item is
            // unselected, so the title returns to the plain product label and isSelectAll is
            // cleared before the buttons are re-evaluated, which disables them. The new list is
            // then posted on EventBus.
            private void handleDeleteConfirm(BaseDialogView baseDialogView, boolean isCancel) {
                if (isCancel) {
                    baseDialogView.dismiss();
                } else {
                    baseDialogView.dismiss();
                    List<ProductItem> listNew = new ArrayList<>();
                    for(ProductItem item : listProduct){
                        if(!item.isSelect()){
                            listNew.add(item);
                        }
                    }
                    // Replaces the field instead of removing in place, so the list the caller
                    // passed in keeps all its items.
                    listProduct = listNew;
                    binding.tvSumProduct.setText(getString(R.string.count_product,""+listProduct.size()));
                    binding.tvTitle.setText(getString(R.string.product));
                    items.clear();
                    items.addAll(listProduct);
                    mAdapter.notifyDataSetChanged();
                    isSelectAll = false;
                    setCheckAll();
                    checkEnableAction();
                    EventBus.getDefault().post(new UpdateProductSaleOrder(listProduct));
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        binding = FragmentUpdateInfoProductBinding.bind(view);
        // Registers this fragment for UpdateProductSaleOrder events, which onEvent receives on the
        // main thread.
        EventBus.getDefault().register(this);
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UpdateProductSaleOrder event){
        try{
            // Goes back when the event reports isNotBack() as true. The activity null check stops
            // a detached fragment from calling back.
            if(event.isNotBack()){
                if(getActivity()!=null)
                    getActivity().onBackPressed();
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @Override
    public UpdateInfoProductPresenter createPresenter() {
        return new UpdateInfoProductPresenter(this);
    }

    @Override
    public MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    /**
     * Nothing to load: the data comes from newInstance and initData shows it.
     */
    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_info_product;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void initShimmer() {

    }

    @Override
    public void onLoading(boolean isShow) {

    }

    @Override
    public void registerAdapter(MultiTypeAdapter adapter) {
        // Rows are ItemProductBinder views, whose callbacks open a product detail or report a
        // selection change.
        adapter.register(ProductItem.class, new ItemProductBinder(getContext(), new ItemProductBinder.IClickCallback() {
            @Override
            public void iClickDetail(ProductItem productItem, int position) {
                // The detail screen gets the result of clone() instead of the list item itself,
                // and the name and price adjustments below are applied to that result.
                ProductItem newItem = null;
                try {
                    newItem = (ProductItem) productItem.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                if (newItem.getProductName() != null) {
                    newItem.setProductDetailText(newItem.getProductName());

                }
                // A Double price after tax is moved into the value field and the original field is
                // cleared. Other types are left as they are.
                if(newItem.getPriceAfterTax() instanceof Double){
                    newItem.setPriceAfterTaxValue((Double)newItem.getPriceAfterTax());
                    newItem.setPriceAfterTax(null);
                }
                ModuleInfoProductFragment f = ModuleInfoProductFragment.newInstance(mValueItem,columnDetailProduct, newItem, showProductStyle, paramProductInOpp);
                // Opens the detail read-only and marks tax as chosen only when the product has a
                // non-empty tax ID. The parent's column list is passed only when a parent listener
                // exists.
                f.setDisableEdit(true);
                f.setAccountID(accountID);
                f.setChooseTax(!MISACommon.isNullOrEmpty(newItem.getTaxID()));
                f.setIdRecord(paramProductInOpp.getIdRecord());
                if(listenerInParent!=null){
                    f.setListItemInParent(listenerInParent.getListColumnParent());
                }
                fragmentNavigation.addFragment(f, TypeAnimFragment.TYPE_1, ModuleInfoProductFragment.class.getSimpleName(), true);
            }

            @Override
            public void itemClick(ProductItem productItem) {
                // Counts the selection flags as they stand when called. For example, 3 of 3
                // selected shows the selected-count title and sets isSelectAll, 2 of 3 clears it,
                // and 0 restores the plain product title.
                int count = 0;
                for (ProductItem item : listProduct) {
                    if (item.isSelect()) {
                        count++;
                    }
                }
                if (count > 0) {
                    binding.tvTitle.setText(getString(R.string.selected2, String.valueOf(count)));
                    if(count == listProduct.size()){
                        isSelectAll = true;
                    }else {
                        isSelectAll = false;
                    }
                } else {
                    binding.tvTitle.setText(getString(R.string.product));
                    isSelectAll = false;
                }
                setCheckAll();
                checkEnableAction();
            }
        }));
    }
}
