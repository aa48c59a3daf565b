/*
 * Lists a product's price options as rows, each with a radio button and a formatted label. On each
 * bind, a row's checked state is read from the item's isChoose flag. Clicks on the row or its
 * radio button only report the position through ClickEventInterface.clickPrice, and the adapter
 * never changes a choice itself. A listener that changes the selection must update the items,
 * which it can reach through getList, and then refresh the list through setList or a notify call.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.model.product.FieldOfProductObject;

public class MutiPriceAdapter extends RecyclerView.Adapter<MutiPriceAdapter.ViewHolder> {
    List<FieldOfProductObject> list;
    private Context context;

    private ClickEventInterface itemClickInterface;

    public MutiPriceAdapter(List<FieldOfProductObject> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<FieldOfProductObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_favorite)
        RadioButton rbCheck;
        @BindView(R.id.tv_item_filter)
        BaseBodyTextView textView;
        @BindView(R.id.ln_filter_item)
        RelativeLayout lnFilterItem;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.layout_select)
        RelativeLayout layoutSelect;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both the row and the radio button report clicks, so tapping the button directly also
            // reaches the listener.
            lnFilterItem.setOnClickListener(this);
            rbCheck.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                itemClickInterface.clickPrice(v, getAdapterPosition());
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The radio button is reset from isChoose on every bind, so a checked change made by a tap
        // lasts only until the row is bound again, unless the data was updated.
        holder.rbCheck.setChecked(list.get(position).isChoose());
        FieldOfProductObject model = list.get(position);
        // The format_price string is filled with the alias and with the value formatted by
        // formatMoneyNumber. The result is parsed as HTML, so any markup in that string is
        // rendered.
        holder.textView.setText(Html.fromHtml(String.format(context.getString(R.string.format_price), model.getAlias(), ContextCommon.formatMoneyNumber(Double.valueOf(model.getValue())))));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_muti_price, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<FieldOfProductObject> getList() {
        return list;
    }

    public void setItemClickInterface(ClickEventInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    public interface ClickEventInterface {
        void clickPrice(View view, int position);
    }


}
