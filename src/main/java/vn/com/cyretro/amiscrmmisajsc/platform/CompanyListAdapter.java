/*
 * Binds each tenant of the inherited mData list to a row with its name and a switch that mirrors
 * its select flag. A row tap goes to OnClickItemListener with the tenant and its position. Unlike
 * ChooseCompanyAdapter, the tap does not redraw the list, so the switch only changes when the
 * caller updates the flags and refreshes the adapter.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemCompanyListBinding;
import vn.com.cyretro.amiscrmmisajsc.platform.base.BaseViewHolder;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ListTenantItem;

/**
 * Companies (tenants) of the signed-in account. The one working now, marked by its select flag,
 * has its switch on; a tap on a row asks to change to that company.
 */
public class CompanyListAdapter extends BaseListAdapter<ListTenantItem, CompanyListAdapter.CompanyViewHolder> {
    private final OnClickItemListener onClickItemListener;

    public interface OnClickItemListener {
        void clickItemListener(ListTenantItem item, int position);
    }

    public CompanyListAdapter(Context context, OnClickItemListener onClickItemListener) {
        super(context);
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyViewHolder(mInflater.inflate(R.layout.item_company_list, parent, false));
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        holder.binData(mData.get(position), position);
    }

    @Override
    public Filter getFilter() {
        // No filtering is offered; getFilter returns null.
        return null;
    }

    public class CompanyViewHolder extends BaseViewHolder<ListTenantItem> {
        /**
         * Bound in findViewByID and used by binData, so findViewByID must run before any bind.
         */
        private ItemCompanyListBinding binding;

        public CompanyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View view) {
            binding = ItemCompanyListBinding.bind(view);
            // The switch only shows the state; the row takes the tap.
            binding.ivSwitch.setClickable(false);
            view.setOnClickListener(v -> {
                try {
                    MISACommon.disableView(v);
                    // If the position is NO_POSITION, mData.get(-1) throws. The catch below sends
                    // the error to handleException, so the listener is not called.
                    int position = getAdapterPosition();
                    onClickItemListener.clickItemListener(mData.get(position), position);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        }

        @Override
        public void binData(ListTenantItem item, int position) {
            binding.tvCompanyName.setText(item.getTenantName());
            // Driven only by the select flag at bind time. Because the switch is not clickable, a
            // tap on it cannot flip it out of step with the data.
            binding.ivSwitch.setChecked(item.isSelect());
        }
    }
}
