/*
 * Lists Country entries for a bottom-sheet picker with text search, a themed mark on selected
 * entries and bold highlighting of the search term. listRoot keeps the list given to the
 * constructor, while list holds what is shown. filterOnText runs the Filter, whose publishResults
 * swaps list, resets searchString, redraws and posts a DataSearchEvent. onBindViewHolder reads
 * searchString to highlight each row, and a tap reports the row's getValueNew from the filtered
 * list through ItemClickInterface.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.DataSearchEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.location.Country;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

public class BottomSheetLocationAdapter extends RecyclerView.Adapter<BottomSheetLocationAdapter.ViewHolder> implements Filterable {

    /**
     * Rows currently shown, replaced by each filter result and used for binding, counting and
     * clicks.
     */
    private List<Country> list;
    /**
     * Full source list, starting as the same object as list; every search filters from it.
     */
    private List<Country> listRoot;
    private Context context;
    private ItemClickInterface itemClickInterface;

    public BottomSheetLocationAdapter(List<Country> list, Context context) {
        this.list = list;
        this.listRoot = list;
        this.context = context;
    }
    /**
     * Term used by highlightTerm; publishResults sets it to null for an empty search.
     */
    private String searchString = "";
    /**
     * Keeps an item when its lowercased text, or that text after VNCharacterUtil.removeAccent,
     * contains the lowercased constraint. The order of listRoot is kept, and an empty constraint
     * would match every item.
     */
    private List<Country> getFilteredResults(String constraint) {

        List<Country> filteredList = new ArrayList<>();
        for (Country item : listRoot) {

            if (item.getTextNew()
                    .toLowerCase()
                    .contains(constraint.toLowerCase())) {

                filteredList.add(item);

            } else if (VNCharacterUtil.removeAccent(item.getTextNew().toLowerCase()).contains(constraint.toLowerCase())) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * searchString is set at once, then overwritten by publishResults when filtering completes.
     */
    public void filterOnText(String text){
        searchString = text ;
        getFilter().filter(searchString);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.textView.setText(list.get(position).getTextNew());
        // The theme index is read from CacheSetting on every bind, so a theme change shows on the
        // next redraw.
        int color = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ",0);
        if (list.get(position).isSelected()) {
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.textView.setTextColor(ThemeColorEvent.changeThemeResource(context,color));
            holder.layoutSelect.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(color)));
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.primary));
            holder.layoutSelect.setBackgroundResource(ThemeColorEvent.hoverItem(color));
            holder.iv_check.setVisibility(View.GONE);
        }
        // Runs after the selected or plain styling and replaces the plain text with a span when
        // the term occurs in it.
        highlightTerm(holder.textView, searchString, holder.textView.getText().toString());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(view);
    }

    private Filter filter;

    @Override
    public Filter getFilter() {
        // One Filter is created lazily and reused, so repeated filterOnText calls go through the
        // same instance. Its performFiltering runs off the main thread and publishResults runs on
        // it.
        if (filter == null) {
        filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                List<Country> filteredResults;
                // An empty constraint restores the full list, and publishResults sets searchString
                // to null, so no highlight is drawn.
                if (constraint.length() == 0) {
                    filteredResults = listRoot;
                } else {
                    filteredResults = getFilteredResults(constraint.toString().toLowerCase());
                }
                FilterResults results = new FilterResults();
                results.values = filteredResults;
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                list = (List<Country>) results.values;
                searchString = constraint.length() == 0 ? null : constraint.toString();
                notifyDataSetChanged();
                // Posted after each published result, whether or not any row matched.
                EventBus.getDefault().post(new DataSearchEvent());
            }
        };
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, not listRoot.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_item_filter)
        BaseBodyTextView textView;
        @BindView(R.id.ln_filter_item)
        RelativeLayout lnFilterItem;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.view_bottom)
        View viewBottom;

        @BindView(R.id.layout_select)
        RelativeLayout layoutSelect;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only taps on lnFilterItem reach onClick, not taps elsewhere in the row.
            lnFilterItem.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is skipped; it occurs while the row is being removed or just after the
            // data set changed, before layout.
            if (itemClickInterface != null && position != RecyclerView.NO_POSITION) {
                itemClickInterface.onClick(v,list.get(position).getValueNew());
            }
        }
    }

    private void highlightTerm(BaseBodyTextView tv, String term, String originText) {
        if (term == null || term.isEmpty()) {
            tv.setText(originText);
            return;
        }
        // Matching is case-insensitive on the shown text. For originText "Hanoi" and term "no",
        // startPos is 2 and endPos is 4, so "no" is drawn bold black.
        int startPos = originText.toLowerCase().indexOf(term.toLowerCase());
        int endPos = startPos + term.length();

        if (startPos != -1) {
            Spannable spannable = new SpannableString(originText);
            // A single empty state set makes black apply in every view state.
            ColorStateList blackColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
            TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blackColor, null);
            spannable.setSpan(highlightSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
        } else {
            tv.setText(originText);
        }
    }
    public void setItemClickInterface(ItemClickInterface itemclickInterface) {
        this.itemClickInterface = itemclickInterface;
    }
}
