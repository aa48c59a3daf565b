/*
 * Shows a list of product-style entries in a full-height bottom sheet and passes the entry the
 * user taps back to the caller. Before the sheet is shown, the caller sets the form definitions,
 * the entries and a CallBackData. onCreateView then builds a ProductStyleDetailAdapter from them,
 * fills the RecyclerView and shows the entry count. A tap hands the entry at that position to the
 * callback and closes the sheet.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.FormProductStyle;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;

public class BottomSheetProductStyleDetail extends BottomSheetDialogFragment implements ItemClickInterface {

    @BindView(R.id.bbt_title_sector)
    BaseToolBarTextView bbtTitleSector;
    @BindView(R.id.bst_sector_done)
    TextView bstSectorDone;
    @BindView(R.id.rl_toolbar_bottomsheet)
    RelativeLayout rlToolbarBottomsheet;
    @BindView(R.id.bsv_Search)
    BaseSearchView bsvSearch;
    @BindView(R.id.rl_sector_search)
    RelativeLayout rlSectorSearch;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;

    /**
     * Receives the tapped entry; while it is null, taps are ignored and the sheet stays open.
     */
    private CallBackData callBackData;
    List<FormProductStyle> formProductStyles;
    List<ProductStyleObject> productStyleObjects;
    ProductStyleDetailAdapter productStyleDetailAdapter;
    private View view;


    public interface CallBackData {
        void getItem(ProductStyleObject productStyleObject);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's bottom-sheet theme; it must be set here, before onCreateDialog builds
        // the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Resizing waits for the show event, which then passes the shown dialog and the context to
        // ContextCommon.setupFullHeight.
        dialog.setOnShowListener(dialogInterface -> ContextCommon.setupFullHeight((BottomSheetDialog) dialogInterface,getContext()));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only once and reused afterwards
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_product_style_detail, container, false);
            ButterKnife.bind(this, view);
        }
        // The adapter is rebuilt on every onCreateView, even when the cached view is reused, so it
        // reflects the lists held at that moment.
        createTabAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Values passed to the setters after this has run are not shown until the view is created
     * again.
     */
    private void createTabAdapter() {
        try {
            // A null entry list becomes an empty one, so the count shows 0 and the adapter gets a
            // non-null list. formProductStyles is passed as it is, even if null.
            if (productStyleObjects == null) {
                productStyleObjects = new ArrayList<>();
            }
            // The done label shows the number of entries, so three entries display "3".
            bstSectorDone.setText(String.valueOf(productStyleObjects.size()));
            rvDetail.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            productStyleDetailAdapter = new ProductStyleDetailAdapter(getActivity(), formProductStyles, BottomSheetProductStyleDetail.this);
            productStyleDetailAdapter.setData(productStyleObjects);
            rvDetail.setAdapter(productStyleDetailAdapter);
            productStyleDetailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View View, int position) {
        if (callBackData != null) {
            // position indexes productStyleObjects, the same list given to the adapter, so the
            // tapped row maps to its entry.
            callBackData.getItem(productStyleObjects.get(position));
            dismiss();
        }
    }

    public void setCallBackData(BottomSheetProductStyleDetail.CallBackData callBackData) {
        this.callBackData = callBackData;
    }

    /**
     * This and the later ItemClickInterface callbacks only call the interface defaults; onClick is
     * the only callback with its own handling here.
     */
    @Override
    public void onLongClick(View view, int position) {
        ItemClickInterface.super.onLongClick(view, position);
    }

    /**
     * Must be called before the view is created to take effect, because createTabAdapter reads the
     * list at that point.
     */
    public void setProductStyleObjects(List<ProductStyleObject> productStyleObjects) {
        this.productStyleObjects = productStyleObjects;
    }

    public List<ProductStyleObject> getProductStyleObjects() {
        return productStyleObjects;
    }

    public void setFormProductStyles(List<FormProductStyle> formProductStyles) {
        this.formProductStyles = formProductStyles;
    }

    public List<FormProductStyle> getFormProductStyles() {
        return formProductStyles;
    }

    @Override
    public void onClickBatch(View view, int position) {
        ItemClickInterface.super.onClickBatch(view, position);
    }

    @Override
    public void onCheckSwitch(View view, boolean isChecked, int type) {
        ItemClickInterface.super.onCheckSwitch(view, isChecked, type);
    }

    @Override
    public void onCheckBox(boolean check, String contactId, String formulaField) {
        ItemClickInterface.super.onCheckBox(check, contactId, formulaField);
    }

    @Override
    public void changeText(String newText) {
        ItemClickInterface.super.changeText(newText);
    }
}
