/*
 * Shows product sections as list rows. Each row has a header, an optional count, an add button and
 * a nested RecyclerView whose adapter depends on the section's type. Rows come from the base
 * adapter's mData. The separate productDetails list is read while binding: it supplies the product
 * count of its first section and the discount and tax labels of any type-2 section, so both lists
 * should describe the same sections. Each ViewHolder reuses one ProductDataItemAdapterNew for type
 * 1 and swaps in new adapters for other types. Clicks from the row, its add button and the nested
 * items all go to the one outer ItemClickInterface.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.DisableLinearLayoutManager;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.platform.base.BaseViewHolder;
import vn.com.cyretro.amiscrmmisajsc.utils.SwipeAndDragHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;

/**
 * View gồm 1 header và rcvBody
 */
public class HeaderProductDetailAdapterNew extends BaseListAdapter<ProductDetail, HeaderProductDetailAdapterNew.ViewHolder> {

    private List<ProductDetail> productDetails;
    private Context context;
    private ItemClickInterface itemClickInterface;
    /**
     * This is the form mode. In view mode the nested lists get no swipe or drag support.
     */
    private int mStatus;

    /**
     * Each ViewHolder passes this flag to its inner adapter once, when the holder is created,
     * while the add button reads it again on every bind. Set it before the list first creates
     * holders if nested items must follow it too.
     */
    private boolean disableEdit;

    public HeaderProductDetailAdapterNew(Context context, List<ProductDetail> productDetails, int mStatus) {
        super(context);
        this.context = context;
        this.productDetails = productDetails;
        this.mStatus = mStatus;
    }

    /**
     * Swaps only the lookup list and redraws. Row content still comes from mData, which this
     * method does not touch.
     */
    public void setProductDetails(List<ProductDetail> productDetails) {
        this.productDetails = productDetails;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        try {
            // Any failure while fetching or binding the row, such as a position out of range, goes
            // to the common handler, and the holder keeps its previous content.
            ProductDetail item = mData.get(position);
            holder.binData(item, position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_header_object, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends BaseViewHolder<ProductDetail> implements View.OnClickListener, ItemClickInterface {

        @BindView(R.id.tv_header_object)
        TextView tvHeaderObject;

        @BindView(R.id.rcv_body)
        RecyclerView rcvBody;

        @BindView(R.id.tv_count)
        TextView tvCount;

        @BindView(R.id.layout_header)
        RelativeLayout rlItem;

        @BindView(R.id.rl_add_product)
        RelativeLayout rlAddProduct;
        
        public ProductDataItemAdapterNew productDataItemAdapter;

        /**
         * The views are used right after super(itemView), so they must already be bound by then.
         * Any exception here goes to the common handler, and the rest of the setup is skipped.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            try {
                itemView.setOnClickListener(this);
                rlAddProduct.setOnClickListener(this);
                rcvBody.setLayoutManager(new DisableLinearLayoutManager(context, RecyclerView.VERTICAL, false));
                rcvBody.setHasFixedSize(true);

                // The inner adapter starts empty, and binData fills it for type-1 sections. One
                // inner adapter serves every type-1 row this holder is recycled for.
                productDataItemAdapter = new ProductDataItemAdapterNew(context, new ArrayList<>(), mStatus);

                // Every mode except view enables swipe and drag on nested items, and the touch
                // helper is also handed to the inner adapter.
                if (mStatus != Permission.EnumFormView.view.getValue()) {
                    SwipeAndDragHelper swipeAndDragHelper = new SwipeAndDragHelper(productDataItemAdapter);

                    ItemTouchHelper touchHelper = new ItemTouchHelper(swipeAndDragHelper);
                    productDataItemAdapter.setTouchHelper(touchHelper);
                    touchHelper.attachToRecyclerView(rcvBody);
                }
                rcvBody.setAdapter(productDataItemAdapter);
                productDataItemAdapter.setDisableEdit(disableEdit);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void binData(final ProductDetail data, final int position) {
            try {
                int type = data.getType();
                tvHeaderObject.setText(data.getHeader());

                // The count always comes from the first entry of productDetails, whatever position
                // is being bound. If productDetails is empty this call throws, and the catch below
                // skips the whole bind.
                int count = ModuleProductInOpportunityFragment.hasProductInModule(
                        mStatus, productDetails.get(0).getDataItemProducts());


                RecyclerView.Adapter customAdapter;
                switch (type) {

                    case 1:
                        // For example, a count of 3 fills the count_product string with "3". A
                        // count of zero or less clears the text.
                        if (count > 0) {
                            tvCount.setText(String.format(context.getResources().getString(R.string.count_product), String.valueOf(count)));
                        } else {
                            tvCount.setText("");
                        }

                        rlAddProduct.setVisibility(disableEdit ? View.GONE : View.VISIBLE);
                        rlItem.setVisibility(View.VISIBLE);
                        // A recycled holder may still carry an adapter set by a type-2 or default
                        // bind. The reusable adapter is attached again only when it is not already
                        // in place.
                        if (rcvBody.getAdapter() != productDataItemAdapter) {
                            rcvBody.setAdapter(productDataItemAdapter);
                        }

                        // The cast needs an ArrayList; any other List type throws, and the bind
                        // stops at the catch. Both setters of the inner adapter receive the same
                        // list.
                        ArrayList list = (ArrayList) data.getDataItemProducts();
                        productDataItemAdapter.setDataItemProducts(list);
                        productDataItemAdapter.setData(list);

                        // The discount and tax labels come from the type-2 section's aggregate
                        // columns whose map field name equals Discount or Tax, ignoring case. A
                        // later match overwrites an earlier one.
                        for (ProductDetail p : productDetails) {
                            if (p.getType() == 2 && p.getAggregateItems() != null
                                    && !p.getAggregateItems().isEmpty()) {
                                for (ColumnItem item : p.getAggregateItems()) {

                                    if (item.getMapFieldName().equalsIgnoreCase(EFieldName.Discount.name())) {
                                        productDataItemAdapter.setDiscountText(item.getDisplayText());

                                    } else if (item.getMapFieldName().equalsIgnoreCase(EFieldName.Tax.name())) {
                                        productDataItemAdapter.setTaxText(item.getDisplayText());

                                    }
                                }
                            }
                        }
                        // Clicks on nested items come back through onClick(View, int) below and
                        // are passed outward with the inner item's position.
                        productDataItemAdapter.setItemClickInterface(this);
                        productDataItemAdapter.notifyDataSetChanged();

                        Log.e("Adapter", "notify " + list.size());
                        break;


                    case 2:

                        rlAddProduct.setVisibility(View.GONE);
                        // The aggregate header shows only when the first section has at least one
                        // product. The add button never shows for type 2.
                        if (count > 0) {
                            rlItem.setVisibility(View.VISIBLE);
                        } else {
                            rlItem.setVisibility(View.GONE);
                        }

                        customAdapter = new AggregateItemAdapter(context, data.getAggregateItems());
                        rcvBody.setAdapter(customAdapter);
                        break;

                    // Any other type gets a fresh adapter on every bind, with the same
                    // discount- and tax-label lookup as type 1.
                    default:
                        // This branch uses ProductDataItemAdapter, not the New variant kept in
                        // productDataItemAdapter, and gives it mStatus and the section's items
                        // directly.
                        customAdapter = new ProductDataItemAdapter(context, data.getDataItemProducts(), mStatus);
                        for (ProductDetail p : productDetails) {
                            if (p.getType() == 2 && p.getAggregateItems() != null
                                    && !p.getAggregateItems().isEmpty()) {
                                for (ColumnItem item : p.getAggregateItems()) {

                                    if (item.getMapFieldName().equalsIgnoreCase(EFieldName.Discount.name())) {
                                        ((ProductDataItemAdapter) customAdapter).setDiscountText(item.getDisplayText());

                                    } else if (item.getMapFieldName().equalsIgnoreCase(EFieldName.Tax.name())) {
                                        ((ProductDataItemAdapter) customAdapter).setTaxText(item.getDisplayText());

                                    }
                                }
                            }
                        }
                        rcvBody.setAdapter(customAdapter);
                        ((ProductDataItemAdapter) customAdapter).setItemClickInterface(this);
                        ((ProductDataItemAdapter) customAdapter).notifyDataSetChanged();
                        break;
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Binds the annotated fields to the given view. If binding fails, the error goes to the
         * common handler and the fields stay null.
         */
        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Handles clicks on both the whole row and the add button. The outer listener tells them
         * apart by the view and receives the header row's adapter position.
         */
        @Override
        public void onClick(View v) {
            try {
                if (itemClickInterface != null) {
                    itemClickInterface.onClick(v, getAdapterPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * The nested adapters call this with a position inside the nested list, not the header
         * row's position.
         */
        @Override
        public void onClick(View v, int position) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(v, position);
            }
        }

    }

    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
    }

    /**
     * The listener is read at click time, so it can be set before or after holders exist.
     */
    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }
}
