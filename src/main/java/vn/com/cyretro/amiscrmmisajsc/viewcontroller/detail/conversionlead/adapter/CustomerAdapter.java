/*
 * Adapter for the account/contact list in the first conversion section: each ConversionObject
 * becomes a row with a title and a value. Rows whose value is blank are hidden, and a trailing
 * icon appears on every row only while the success flag is set. Taps on a row cell go to the
 * registered OnClickItem with the row position and the title view.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.other.ConversionObject;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {

    private Context context;
    private List<ConversionObject> conversionObjects;
    private OnClickItem onClickItem;
    /**
     * Read on each bind; setmIsSuccess does not refresh rows already shown, so it must be set
     * before binding or be followed by a refresh.
     */
    private boolean mIsSuccess = false;

    public CustomerAdapter(Context context, List<ConversionObject> conversionObjects) {
        this.context = context;
        this.conversionObjects = conversionObjects;
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_and_contact, parent, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position) {
        ConversionObject item = conversionObjects.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvField.setText(item.getField());

        // Checks the text after setting it, so a whitespace-only value such as "  " hides the
        // whole cell.
        if (holder.tvField.getText().toString().trim().isEmpty()) {
            holder.rlCell.setVisibility(View.GONE);
        } else {
            holder.rlCell.setVisibility(View.VISIBLE);
        }

        if (mIsSuccess) {
            holder.ivRight.setVisibility(View.VISIBLE);
        } else
            holder.ivRight.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return conversionObjects.size();
    }

    /**
     * Inner (non-static) class, so its click handler reads the adapter's current onClickItem at
     * tap time.
     */
    public class CustomerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_field)
        TextView tvField;

        @BindView(R.id.cell_type_control_multiline)
        RelativeLayout rlCell;

        @BindView(R.id.iv_right)
        ImageView ivRight;

        public CustomerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the cell listens for taps, so a row hidden for a blank value cannot be tapped.
            rlCell.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                if (onClickItem != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a layout
                    // update is pending; the listener receives that value unchanged.
                    onClickItem.onClickItem(v, getAdapterPosition(), tvTitle);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public interface OnClickItem {
        void onClickItem(View view, int position, TextView tvTitle);
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public void setmIsSuccess(boolean mIsSuccess) {
        this.mIsSuccess = mIsSuccess;
    }
}
