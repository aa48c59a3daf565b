/*
 * Holds the views of the header-row layout, which ButterKnife fills in the constructor from the
 * @BindView IDs. ContinuesAdapter sets the header text and toggles layoutHeader's visibility
 * through this holder.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_header_object)
    TextView tvHeaderObject;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_item_header)
    RelativeLayout rlItem;
    @BindView(R.id.line_bot)
    View lineBot;
    @BindView(R.id.rcv_body)
    RecyclerView rcvBody;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_add_product)
    RelativeLayout rlAddProduct;

    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding here means every annotated ID must exist in the inflated header layout, or
        // construction fails.
        ButterKnife.bind(this, itemView);
    }
}
