/*
 * Turns SearchProductStyle rows into list items showing a warehouse name, a quantity and up to
 * five labelled serial numbers. The overrides give BaseAdapter the row layout, a holder per view,
 * the binding for a position and each row's UUID as its identity. The serial labels come from a
 * separate FormProductStyle list passed in through setFormProductStyles and are matched to the
 * serial slots by position. A tapped row's data travels from the item view's tag through
 * ProductStyleListener to whoever built the adapter.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.FormProductStyle;
import vn.com.cyretro.amiscrmmisajsc.utils.BaseAdapter;

public class SearchProductStyleAdapter extends BaseAdapter<SearchProductStyle, SearchProductStyleAdapter.MyHoler> {

    private final Context mContext;
    private final ProductStyleListener mCallack;
    /**
     * Labels for the serial slots: entry 0 for serial 1 through entry 4 for serial 5. Must be set
     * before any row is bound, because onBind indexes into it.
     */
    private List<FormProductStyle> formProductStyles;

    public SearchProductStyleAdapter(Context mContext, ProductStyleListener callback) {
        this.mContext = mContext;
        this.mCallack = callback;
    }

    @Override
    public String checkItemsTheSame(SearchProductStyle data) {
        return data.getSearchProductStyleID();
    }

    @Override
    public MyHoler getViewHolder(View view, int i) {
        return new MyHoler(view);
    }

    @Override
    public void onBind(MyHoler myHoler, int position) {
        try {
            SearchProductStyle data = getList().get(position);
            // The row object is stored on the item view so the click listener in MyHoler can read
            // it back without a position lookup.
            myHoler.itemView.setTag(data);
            // Each branch sets visibility explicitly because holders are reused; a row hidden for
            // a blank warehouse would otherwise stay hidden for the next row bound into it.
            if(!MISACommon.isNullOrEmpty(data.getStockIDText())) {
                myHoler.tvStockName.setVisibility(View.VISIBLE);
                myHoler.tvStockName.setText(data.getStockIDText());
            } else {
                myHoler.tvStockName.setVisibility(View.GONE);
            }
            myHoler.tvStockQuantity.setText(ContextCommon.formatMoneyNumber(data.getStockQuantitySummary()));
            // Serial 1 is always shown with its label; a blank value yields just the label and a
            // colon, e.g. "Size: ".
            myHoler.tvSerialNumber1.setText(String.format("%s: %s", formProductStyles.get(0).getDisplayName(), MISACommon.isNullOrEmpty(data.getSerialNumber1()) ? "" : data.getSerialNumber1()));
            // Serials 2 to 5 are hidden when blank and otherwise shown as label and value; e.g.
            // label "Size" with value "XL" gives "Size: XL".
            if(MISACommon.isNullOrEmpty(data.getSerialNumber2())) {
                myHoler.tvSerialNumber2.setVisibility(View.GONE);
            } else {
                myHoler.tvSerialNumber2.setVisibility(View.VISIBLE);
                myHoler.tvSerialNumber2.setText(String.format("%s: %s", formProductStyles.get(1).getDisplayName(), data.getSerialNumber2()));
            }
            if(MISACommon.isNullOrEmpty(data.getSerialNumber3())) {
                myHoler.tvSerialNumber3.setVisibility(View.GONE);
            } else {
                myHoler.tvSerialNumber3.setVisibility(View.VISIBLE);
                myHoler.tvSerialNumber3.setText(String.format("%s: %s", formProductStyles.get(2).getDisplayName(), data.getSerialNumber3()));
            }
            if(MISACommon.isNullOrEmpty(data.getSerialNumber4())) {
                myHoler.tvSerialNumber4.setVisibility(View.GONE);
            } else {
                myHoler.tvSerialNumber4.setVisibility(View.VISIBLE);
                myHoler.tvSerialNumber4.setText(String.format("%s: %s", formProductStyles.get(3).getDisplayName(), data.getSerialNumber4()));
            }
            if(MISACommon.isNullOrEmpty(data.getSerialNumber5())) {
                myHoler.tvSerialNumber5.setVisibility(View.GONE);
            } else {
                myHoler.tvSerialNumber5.setVisibility(View.VISIBLE);
                myHoler.tvSerialNumber5.setText(String.format("%s: %s", formProductStyles.get(4).getDisplayName(), data.getSerialNumber5()));
            }
        } catch (Exception e) {
            // Any exception stops binding at the failing step and goes to handleException; views
            // after that step keep whatever they showed before.
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutResourceItem(int i) {
        return R.layout.item_dialog_product_style;
    }

    public void setFormProductStyles(List<FormProductStyle> formProductStyles) {
        this.formProductStyles = formProductStyles;
    }

    public interface ProductStyleListener {
        void onItemClick(SearchProductStyle data, int position);
    }

    public class MyHoler extends RecyclerView.ViewHolder{
        @BindView(R.id.tvStockName)
        TextView tvStockName;
        @BindView(R.id.tvSerialNumber1)
        TextView tvSerialNumber1;
        @BindView(R.id.tvSerialNumber2)
        TextView tvSerialNumber2;
        @BindView(R.id.tvSerialNumber3)
        TextView tvSerialNumber3;
        @BindView(R.id.tvSerialNumber4)
        TextView tvSerialNumber4;
        @BindView(R.id.tvSerialNumber5)
        TextView tvSerialNumber5;
        @BindView(R.id.tvStockQuantity)
        TextView tvStockQuantity;

        public MyHoler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click reads the row from the view tag set in onBind and reports
            // getLayoutPosition; disableView is called on the tapped view before the callback
            // runs.
            itemView.setOnClickListener(view -> {
                try {
                    MISACommon.disableView(view);
                    SearchProductStyle data = (SearchProductStyle) view.getTag();
                    mCallack.onItemClick(data, getLayoutPosition());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        }
    }
}
