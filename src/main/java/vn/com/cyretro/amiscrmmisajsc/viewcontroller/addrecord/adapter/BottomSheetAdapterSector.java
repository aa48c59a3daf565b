/*
 * A RecyclerView adapter that shows PickListItem rows in a bottom sheet and filters them by a
 * search text, ignoring case and accents. filterOnText runs the Filter. The filter builds the
 * matching sublist from listRoot, swaps it into list, refreshes the rows and posts a
 * DataSearchEvent. Each bound row is styled by its selected state and the theme color, and the
 * matched term is shown in bold. A row click reports its position in the filtered list, together
 * with the control type, to the registered ItemClickSectorInterface.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickSectorInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.DataSearchEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

public class BottomSheetAdapterSector extends RecyclerView.Adapter<BottomSheetAdapterSector.ViewHolder> implements Filterable {
    private ItemClickSectorInterface itemClickInterface;

    /**
     * list is what is shown and listRoot is the full source. Both start as the same
     * caller-supplied object. Filtering replaces only list, so listRoot keeps pointing at the
     * caller's list.
     */
    private List<PickListItem> list, listRoot;
    private Context context;

    /**
     * Starts as "" and becomes null after an empty filter. highlightTerm treats both values as "no
     * highlight".
     */
    private String searchString = "";
    private Filter mFilter;
    /**
     * The theme setting is read once here and used by highlightTerm. onBindViewHolder reads the
     * setting again into a local variable.
     */
    private int color;
    private int mTypeControl;

    public BottomSheetAdapterSector(List<PickListItem> list, Context context, int typeControl) {
        this.list = list;
        this.listRoot = list;
        this.context = context;
        this.mTypeControl = typeControl;
        color = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
    }

    /**
     * Checks each item in listRoot order and adds it at most once. An item matches if its
     * lowercased text contains the constraint, or else if its accent-removed lowercase text does.
     * The constraint itself is never passed through removeAccent.
     */
    private List<PickListItem> getFilteredResults(String constraint) {
        List<PickListItem> results = new ArrayList<>();
        for (PickListItem item : listRoot) {
            if (item.getText().toLowerCase().contains(constraint.toLowerCase())) {
                results.add(item);
            } else {
                String text = VNCharacterUtil.removeAccent(item.getText().toLowerCase());
                if (text.contains(constraint.toLowerCase())) {
                    results.add(item);
                }
            }
        }
        return results;
    }

    /**
     * Bolds and colors only the first case-insensitive match. A row that matched only through
     * accent removal gives an index of -1 here and is shown without a highlight. For example, with
     * content "Retail" and term "ta", index is 2 and lenght is 4, so the span covers "ta".
     */
    private void highlightTerm(BaseBodyTextView textView, String highlightTerm, String textViewContent) {

        if (highlightTerm == null || highlightTerm.isEmpty()) {
            textView.setText(textViewContent);
            return;
        }
        // Getting start index of highlight term in textViewContent
        int index = textViewContent.toLowerCase().indexOf(highlightTerm.toLowerCase());
        // The end is computed even when nothing was found, but it is used only when index is not
        // -1.
        int lenght = highlightTerm.length() + index;
        // IF WE FOUND THE "highlightTerm" INSIDE THE "textViewContent"
        if (index != -1) {
            Spannable highlightedText = new SpannableString(textViewContent);
            // A single empty state set matches every state, so the span uses one theme color
            // whether or not the row is pressed.
            ColorStateList myColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{ThemeColorEvent.changeThemeResource(context, color)});
            // A size of -1 keeps the existing text size. Only the style and color change.
            TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, myColor, null);
            highlightedText.setSpan(highlightSpan, index, lenght, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(highlightedText);
        } else {
            textView.setText(textViewContent);
        }

    }

    /**
     * Sets searchString right away so rows bound before the filter finishes already use it.
     * publishResults later replaces it with the constraint or with null.
     */
    public void filterOnText(String charSequence) {
        searchString = charSequence;
        getFilter().filter(searchString);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.textView.setText(list.get(position).getText());
        int color = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        if (list.get(position).isSelected()) {
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.textView.setTextColor(ThemeColorEvent.changeThemeResource(context, color));
            holder.layoutSelect.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(color)));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.primary));
            if (mTypeControl == TypeControl.MultiSelect)
                holder.layoutSelect.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            else
                holder.layoutSelect.setBackgroundResource(ThemeColorEvent.hoverItem(color));
            holder.iv_check.setVisibility(View.GONE);
        }
        highlightTerm(holder.textView, searchString, holder.textView.getText().toString());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // The Filter is created once, on first use, and then reused.
        if (mFilter != null) return mFilter;
        return mFilter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                List<PickListItem> filterFnction;
                // An empty query restores listRoot; publishResults sets searchString to null, which
                // highlightTerm treats as no highlight.
                if (constraint.length() == 0) {
                    // Returns listRoot itself, not a copy, so an empty query shows the caller's
                    // list object again.
                    filterFnction = listRoot;
                } else {
                    filterFnction = getFilteredResults(constraint.toString().toLowerCase());
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterFnction;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing list and calling notifyDataSetChanged redraws every row. The
                // DataSearchEvent tells EventBus subscribers that the visible list has changed.
                list = (List<PickListItem>) results.values;
                searchString = constraint.length() == 0 ? null : constraint.toString();
                notifyDataSetChanged();
                EventBus.getDefault().post(new DataSearchEvent());
            }

        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ln_filter_item)
        RelativeLayout lnFilterItem;
        @BindView(R.id.tv_item_filter)
        BaseBodyTextView textView;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.layout_select)
        RelativeLayout layoutSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only lnFilterItem gets the listener, so clicks on other parts of the row do not
            // reach onClick.
            lnFilterItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickInterface != null) {
                // The position refers to the filtered list, and it can be RecyclerView.NO_POSITION
                // if the holder is being removed. It is passed on without a check.
                itemClickInterface.onClickSector(view, getAdapterPosition(), mTypeControl);
            }
        }
    }

    public void setItemClickInterface(ItemClickSectorInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    /**
     * Returns the filtered list currently shown, so positions from onClickSector index into this
     * list, not into listRoot.
     */
    public List<PickListItem> getList() {
        return list;
    }

}
