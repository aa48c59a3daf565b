/*
 * Adapter for the outer list of the lead-conversion screen, with one section per header and a
 * nested RecyclerView in each. Position 0 holds a CustomerAdapter for the account and contact
 * rows, and position 1 holds an OpportunityAdapter for the new-opportunity form. Position 2 holds
 * an AddRecordAdapter over the same column items, and any later position gets only a header. Taps
 * from the customer rows and the opportunity form are forwarded upward through OnClickItem and
 * OnClickNewOpportunity. The flag setters do not refresh the list, so changes apply on the next
 * bind.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.conversionlead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.other.ConversionObject;
import vn.com.cyretro.amiscrmmisajsc.other.FieldObject;
import vn.com.cyretro.amiscrmmisajsc.other.NewRecordObject;
import vn.com.cyretro.amiscrmmisajsc.other.SettingObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;

public class HeaderConversionAdapter extends RecyclerView.Adapter<HeaderConversionAdapter.HeaderConversionViewHolder> implements CustomerAdapter.OnClickItem {

    private Context context;
    private List<SettingObject> headerList;
    private List<ConversionObject> conversionObjects;
    private OnClickItem onClickItem;
    private OnClickNewOpportunity onClickNewOpportunity;
    private List<FieldObject> objectList;
    private List<NewRecordObject> newRecordObjects;
    private boolean isShowCheck = false;
    private FragmentManager fragmentManager;
    private List<ColumnItem> columnItems;
    /**
     * Defaults to true, so the opportunity section is shown unless setCreateOpportunity(false)
     * runs before it is bound.
     */
    private boolean isCreateOpportunity = true;
    private String mTypeModule;
    private String sale;
    /**
     * Set by setmSale; while it stays equal to "" the constructor's sale is used instead.
     */
    private String mSale = "";
    private boolean mIsSuccess = false;
    /**
     * The OpportunityAdapter from the latest bind of position 1; null until that section has been
     * bound once.
     */
    private OpportunityAdapter adapter;
    private int formLayoutId;
    private List<ProductItem> productItems;

    public HeaderConversionAdapter(Context context,
                                   List<SettingObject> headerList,
                                   List<ConversionObject> conversionObjects,
                                   List<FieldObject> objectList,
                                   List<NewRecordObject> newRecordObjects, List<ColumnItem> columnItems,
                                   FragmentManager fragmentManager, String mTypeModule, String sale, int formLayoutId) {
        this.context = context;
        this.headerList = headerList;
        this.conversionObjects = conversionObjects;
        this.objectList = objectList;
        this.newRecordObjects = newRecordObjects;
        this.columnItems = columnItems;
        this.fragmentManager = fragmentManager;
        this.mTypeModule = mTypeModule;
        this.sale = sale;
        this.formLayoutId = formLayoutId;
        this.productItems = new ArrayList<>();
    }

    public List<ColumnItem> getColumnItems() {
        return columnItems;
    }

    @NonNull
    @Override
    public HeaderConversionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_header_object_conversion_common, viewGroup, false);
        return new HeaderConversionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderConversionViewHolder holder, int position) {
        SettingObject item = headerList.get(position);
        // toUpperCase() uses the device's default locale.
        holder.tvHeaderObject.setText(item.getBody().toUpperCase());
        // A new layout manager and nested adapter are created on every bind, so rebinding a
        // section replaces its nested adapter and whatever that adapter held.
        holder.rcvBody.setLayoutManager(new LinearLayoutManager(context));
        holder.rcvBody.setHasFixedSize(true);
        if (position == 0) {
            CustomerAdapter adapter = new CustomerAdapter(context, conversionObjects);
            adapter.setmIsSuccess(mIsSuccess);
            // Registers this adapter so row taps pass through onClickItem below to the outer
            // listener.
            adapter.setOnClickItem(this);
            holder.rcvBody.setAdapter(adapter);
        } else if (position == 1) {
            // Example: with sale "A" and mSale "" the form gets "A"; after setmSale("B") and a
            // rebind it gets "B".
            String sales = this.mSale.equals("") ? sale : mSale;
            this.adapter = new OpportunityAdapter(context, objectList, columnItems, mTypeModule, fragmentManager, sales, formLayoutId);
            adapter.setShowLayoutTitle(this.isShowCheck);
            // Hiding itemView does not remove the section; it still counts in getItemCount and its
            // nested adapter is still attached.
            if (isCreateOpportunity) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
            holder.rcvBody.setAdapter(adapter);
            // Adds this section's check icon and header view to the forwarded arguments, so the
            // outer listener receives the views of the tapped form.
            adapter.setiClickOpportUnity((view, position1, rcv_body, rl_div_details) -> {
                if (onClickNewOpportunity != null)
                    onClickNewOpportunity.onClickNewOpportunity(view, position1, rcv_body, rl_div_details, holder.ivCheck, holder.tvHeaderObject);
            });
        } else if (position == 2) {
            // Builds an add-record list for the Opportunity module over the same columnItems given
            // to the form.
            AddRecordAdapter addRecordAdapter = new AddRecordAdapter(columnItems, context, EModule.Opportunity.name(), 1, "");
            holder.rcvBody.setAdapter(addRecordAdapter);
        }
        // Only ever hides the icon: when isShowCheck is false the visibility is left as it was, so
        // a recycled holder keeps its earlier state.
        if (this.isShowCheck) {
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return headerList.size();
    }

    public List<ColumnItem> getListColumnItem() {
        // Returns the opportunity form's columns, or null if position 1 has not been bound yet.
        return this.adapter != null ? this.adapter.getColumnItems() : null;
    }

    public List<ProductItem> getProductItems() {
        return productItems;
    }

    public class HeaderConversionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header_object)
        BaseSubHeaderTextView tvHeaderObject;

        @BindView(R.id.rcv_body)
        RecyclerView rcvBody;

        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public HeaderConversionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setCreateOpportunity(boolean mCreateOpportunity) {
        isCreateOpportunity = mCreateOpportunity;
    }

    @Override
    public void onClickItem(View view, int position, TextView tvTitle) {
        try {
            if (onClickItem != null) {
                onClickItem.onClickItem(view, position, tvTitle);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public interface OnClickItem {
        void onClickItem(View view, int position, TextView tvTitle);
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickNewOpportunity {
        void onClickNewOpportunity(View view, int position, RecyclerView rcv_body, RelativeLayout rl_div_details, ImageView iv_check, BaseSubHeaderTextView tvHeaderObject);
    }

    public void setOnClickNewOpportunity(OnClickNewOpportunity onClickNewOpportunity) {
        this.onClickNewOpportunity = onClickNewOpportunity;
    }

    /**
     * One-way switch: nothing sets isShowCheck back to false. It also reaches
     * OpportunityAdapter.setShowLayoutTitle on the next bind of position 1.
     */
    public void setShowCheck() {
        isShowCheck = true;
    }

    public void setmIsSuccess(boolean mIsSuccess) {
        this.mIsSuccess = mIsSuccess;
    }

    public void setmSale(String mSale) {
        this.mSale = mSale;
    }
}
