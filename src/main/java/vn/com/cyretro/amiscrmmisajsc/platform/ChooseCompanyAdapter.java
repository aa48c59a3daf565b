/*
 * Binds each tenant of the inherited mData list to a row with its name and a check mark, and sends
 * a row tap to OnItemClick with the tenant and its position. Once the callback returns, the holder
 * redraws the whole list. The check then moves to whichever tenants the callback left selected,
 * and the old one clears.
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
import vn.com.cyretro.amiscrmmisajsc.databinding.ViewTenantBinding;
import vn.com.cyretro.amiscrmmisajsc.platform.base.BaseViewHolder;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ListTenantItem;

/**
 * Companies (tenants) to choose from after signing in. The chosen one, marked by its select flag,
 * shows the check. A tap goes to OnItemClick, which moves the flag, and the list is redrawn.
 */
public class ChooseCompanyAdapter extends BaseListAdapter<ListTenantItem, ChooseCompanyAdapter.ChooseCompanyViewHolder> {
    private final OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(ListTenantItem tenantItem, int position);
    }

    public ChooseCompanyAdapter(Context context, OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ChooseCompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseCompanyViewHolder(mInflater.inflate(R.layout.view_tenant, parent, false));
    }

    @Override
    public void onBindViewHolder(ChooseCompanyViewHolder holder, int position) {
        holder.binData(mData.get(position), position);
    }

    /**
     * Returns no filter, so this list cannot be filtered through getFilter.
     */
    @Override
    public Filter getFilter() {
        return null;
    }

    public class ChooseCompanyViewHolder extends BaseViewHolder<ListTenantItem> {
        /**
         * Set in findViewByID and used by binData, so findViewByID must run before the first bind.
         */
        private ViewTenantBinding binding;

        public ChooseCompanyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View view) {
            binding = ViewTenantBinding.bind(view);
            view.setOnClickListener(v -> {
                try {
                    int position = getAdapterPosition();
                    // A tap while the position is NO_POSITION (-1) makes mData.get throw. The
                    // catch sends the error to handleException, and neither the callback nor the
                    // redraw runs.
                    onItemClick.onItemClick(mData.get(position), position);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        }

        @Override
        public void binData(ListTenantItem item, int position) {
            binding.tvCompanyName.setText(item.getTenantName());
            binding.ivCheck.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
            // Setting the selected state on the row background lets its drawable mark the chosen
            // company, alongside the check.
            binding.lnBackground.setSelected(item.isSelect());
        }
    }
}
