/*
 * Shows a list of strings as suggestion rows in a RecyclerView and narrows it as the user types.
 * filterOnText feeds the text to an Android Filter, which matches it against the list given to the
 * constructor. The matches are published through setStringList, which replaces the shown list and
 * redraws the rows. Row taps are forwarded to an optional OnClickItemView along with the row
 * position and its text view.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.functionbuttons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.SuggestViewHolder> implements Filterable {
    private Context context;
    /**
     * List currently displayed, replaced by each filter result.
     */
    private List<String> stringList;
    /**
     * Full list from the constructor and the only source that filtering reads, so a shorter query
     * can bring back rows that an earlier, longer query removed. setStringList does not change it.
     */
    private List<String> stringListSearch;
    private OnClickItemView onClickItemView;
    private String searchString = "";

    public SuggestAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
        this.stringListSearch = stringList;
    }

    private List<String> getFilteredResults(String constraint) {
        List<String> results = new ArrayList<>();
        for (String item : stringListSearch) {
            if (item.toLowerCase().replaceAll("@", "").contains(constraint.toLowerCase())) {
                results.add(item);
            } else if (VNCharacterUtil.removeAccent(item.toLowerCase()).contains(constraint.toLowerCase())) {
                results.add(item);
            }
        }
        return results;
    }

    public void filterOnText(String searchString) {
        this.searchString = searchString;
        getFilter().filter(this.searchString);
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestViewHolder holder, int position) {
        try {
            String string = stringList.get(position);
            holder.tvNameField.setText(string);
            // Only positions 0 to 2 get wrap-content height, and every later row is given height
            // 0, so at most three suggestions are visible even when more match.
            if (position < 3) {
                holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            } else {
                holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @NonNull
    @Override
    public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_module_field, parent, false);
        return new SuggestViewHolder(view);
    }

    private Filter filter;

    @Override
    public Filter getFilter() {
        // The Filter is created once and reused for every query. It runs performFiltering off the
        // UI thread and publishResults on the UI thread.
        if (filter == null) filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> filtered;
                if (constraint.length() == 0) {
                    // An empty query returns the full list object itself, not a copy, which
                    // restores every suggestion.
                    filtered = stringListSearch;
                } else {
                    filtered = getFilteredResults(constraint.toString().toLowerCase());
                }
                Filter.FilterResults results = new Filter.FilterResults();
                results.values = filtered;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // After an empty query searchString becomes null, not the empty string it starts
                // as.
                searchString = constraint.length() == 0 ? null : constraint.toString();
                setStringList((List<String>) results.values);
            }
        };
        return filter;
    }

    @Override
    public int getItemCount() {
        return stringList != null ? stringList.size() : 0;
    }

    public class SuggestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_name_field)
        TextView tvNameField;
        @BindView(R.id.iv_tick)
        ImageView ivTick;
        @BindView(R.id.selected_item)
        RelativeLayout selectedItem;

        public SuggestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                if (onClickItemView != null) {
                    // The position comes straight from getAdapterPosition, so it may be
                    // RecyclerView.NO_POSITION if the data changed before the next layout.
                    onClickItemView.onClick(v, getAdapterPosition(), tvNameField);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Passing null turns off click forwarding, since onClick checks for a listener before calling
     * it.
     */
    public void setOnClickItemView(OnClickItemView onClickItemView) {
        this.onClickItemView = onClickItemView;
    }

    public interface OnClickItemView {
        void onClick(View view, int position, TextView tvText);
    }
}
