/*
 * Lists the product style objects in a RecyclerView, one summary row per object. Each row shows a
 * 1-based number, the quantity, and up to five label-and-serial lines. The labels come from the
 * form fields passed in, matched to serial numbers 1 to 5 by index. A tap on a row is reported to
 * the ItemClickInterface with the row's adapter position.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.FormProductStyle;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class ProductStyleDetailAdapter extends BaseListAdapter<ProductStyleObject, ProductStyleDetailAdapter.ViewHolder> {

    /**
     * The form fields whose display names label the five serial lines. The list order gives the
     * pairing: index 0 with serial 1, index 1 with serial 2, and so on.
     */
    List<FormProductStyle> formProductStyles;
    private ItemClickInterface itemClickInterface;
    /**
     * The int passed to ThemeColorEvent.backgroundHoverCircle to pick the number badge background.
     * Nothing in this class assigns it.
     */
    int colorCache;

    public ProductStyleDetailAdapter(Context context, List<FormProductStyle> formProductStyles, ItemClickInterface itemClickInterface) {
        super(context);
        this.formProductStyles = formProductStyles;
        this.itemClickInterface = itemClickInterface;
    }

    @Override
    public void onBindViewHolder(vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.ProductStyleDetailAdapter.ViewHolder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    @Override
    public vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.ProductStyleDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.ProductStyleDetailAdapter.ViewHolder
                (mInflater.inflate(R.layout.item_product_style_detail, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_four)
        TextView tvFour;
        @BindView(R.id.tv_five)
        TextView tvFive;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlItem.setOnClickListener(this);
        }

        public void bindData(ProductStyleObject object, int position) {

            // Positions are 0-based, so the first row shows 1.
            tvNo.setText(String.valueOf(position + 1));
            tvAmount.setText(String.valueOf(object.getQuantity()));
            tvNo.setBackground(context.getResources().getDrawable(ThemeColorEvent.backgroundHoverCircle(colorCache)));

            // Each line is filled only when a form field exists at that index and its display name
            // passes the string check. For example, with three form fields only tvOne to tvThree
            // are written, and tvFour and tvFive keep whatever state they already had.
            if (formProductStyles.size() > 0 && StringUtils.checkNullOrEmptyString(formProductStyles.get(0).getDisplayName())) {

                tvOne.setVisibility(View.VISIBLE);
                // The product_style_detail string is formatted with the field name and the serial,
                // using an empty string when the serial is null. The result is trimmed and then
                // parsed as HTML.
                tvOne.setText(Html.fromHtml(String.format(context.getString(R.string.product_style_detail),
                        formProductStyles.get(0).getDisplayName(),object.getSerialNumber1() != null ? object.getSerialNumber1() : "").trim()));
            }
            if (formProductStyles.size() > 1 && StringUtils.checkNullOrEmptyString(formProductStyles.get(1).getDisplayName())) {
                tvTwo.setVisibility(View.VISIBLE);
                tvTwo.setText(Html.fromHtml(String.format(context.getString(R.string.product_style_detail),
                        formProductStyles.get(1).getDisplayName(),object.getSerialNumber2() != null ? object.getSerialNumber2() : "").trim()));
            }
            if (formProductStyles.size() > 2 && StringUtils.checkNullOrEmptyString(formProductStyles.get(2).getDisplayName())) {
                tvThree.setVisibility(View.VISIBLE);
                tvThree.setText(Html.fromHtml(String.format(context.getString(R.string.product_style_detail),
                        formProductStyles.get(2).getDisplayName(),object.getSerialNumber3() != null ? object.getSerialNumber3() : "").trim()));
            }
            if (formProductStyles.size() > 3 && StringUtils.checkNullOrEmptyString(formProductStyles.get(3).getDisplayName())) {
                tvFour.setVisibility(View.VISIBLE);
                tvFour.setText(Html.fromHtml(String.format(context.getString(R.string.product_style_detail),
                        formProductStyles.get(3).getDisplayName(),object.getSerialNumber4() != null ? object.getSerialNumber4() : "").trim()));
            }
            if (formProductStyles.size() > 4 && StringUtils.checkNullOrEmptyString(formProductStyles.get(4).getDisplayName())) {
                tvFive.setVisibility(View.VISIBLE);
                tvFive.setText(Html.fromHtml(String.format(context.getString(R.string.product_style_detail),
                        formProductStyles.get(4).getDisplayName(),object.getSerialNumber5() != null ? object.getSerialNumber5() : "").trim()));
            }

        }


        @Override
        public void onClick(View v) {
            // Reports the adapter position at the time of the click, so a row that has moved
            // reports its current index.
            if (itemClickInterface != null) {
                itemClickInterface.onClick(v, getAdapterPosition());
            }
        }
    }

}
