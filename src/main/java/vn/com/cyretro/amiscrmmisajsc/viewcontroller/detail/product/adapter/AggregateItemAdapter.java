/*
 * Shows the totals block of a product section as a list of rows, one row per ColumnItem, each with
 * a label and a money value. onCreateViewHolder inflates the row layout, and the holder fills its
 * four view fields through ButterKnife. onBindViewHolder then hides the rows whose column is not
 * shown. For the other rows it writes the label and the formatted value, and it bolds the row
 * whose label equals the total amount string. The adapter keeps the caller's list by reference, so
 * the caller must edit that list and then notify for changes to appear.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

public class AggregateItemAdapter extends RecyclerView.Adapter<AggregateItemAdapter.AggregateItemViewHolder> {
    private Context context;
    private List<ColumnItem> aggregateItems;

    
    public AggregateItemAdapter(Context context, List<ColumnItem> aggregateItems) {
        this.context = context;
        this.aggregateItems = aggregateItems;
    }

    

    public class AggregateItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ln_content)
        LinearLayout lnContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;
        
        
        public AggregateItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public AggregateItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AggregateItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_aggrengate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AggregateItemViewHolder holder, int position) {
        try {

            // Any exception here, such as a null list entry or a null label, is passed to
            // MISACommon.handleException. The row then keeps whatever a recycled holder showed
            // before.
            ColumnItem columnItem = aggregateItems.get(position);
            if (columnItem.isShow()) {
                holder.lnContent.setVisibility(View.VISIBLE);
                String displayText = columnItem.getDisplayText();
                holder.tvName.setText(displayText);
                // getValueShow is parsed to a double and then formatted by the column's own
                // formatMoney. Each column therefore controls its own number format.
                holder.tvPrice.setText(columnItem.formatMoney(ContextCommon.parseDouble(columnItem.getValueShow())));

                // Both branches set a style because holders are recycled. A row that once showed
                // the total would otherwise stay bold. The match is exact and case sensitive
                // against the localized resource string.
                if (displayText.equals(context.getString(R.string.bought_product_total_amount))) {
                    holder.tvName.setTextAppearance(context, R.style.TextNormalBold);
                } else {
                    holder.tvName.setTextAppearance(context, R.style.TextNormal);
                }
            } else {
                // Only the inner content layout is hidden. The row's root view stays in the list.
                holder.lnContent.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list the adapter was given, including rows that bind as
        // hidden.
        return aggregateItems.size();
    }
}
