/*
 * Shows legend rows, each a colored swatch, a label and a value taken from a LegendEntity. Views
 * are looked up once per holder in its constructor and refilled on every bind. getFilter returns
 * null, so the adapter does no filtering.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.report.LegendEntity;

public class LegendAdapter extends BaseListAdapter<LegendEntity, LegendAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View contentView;

        public View viewColor;
        public TextView tvLabel;
        public TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView;

            // The viewColor widget must have a background drawable, because bind recolors
            // viewColor.getBackground() instead of setting a new one.
            viewColor = this.contentView.findViewById(R.id.viewColor);
            tvLabel = (TextView) this.contentView.findViewById(R.id.tvLabel);
            tvValue = (TextView) this.contentView.findViewById(R.id.tvValue);
        }

        /**
         * position is not used here; an exception in any step goes to MISACommon.handleException
         * and skips the rest of the steps for that row.
         */
        public void bind(LegendEntity entity, int position) {
            try {
                MISACommon.setDrawableColor(viewColor.getBackground(), entity.getColor());

                tvLabel.setText(entity.getLabel());

                tvValue.setText(entity.getValue());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

    }

    public LegendAdapter(Context context) {
        super(context);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @NonNull
    @Override
    public LegendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_legend without attaching it, since RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.item_legend, parent, false);
        return new ViewHolder(view);
    }
}
