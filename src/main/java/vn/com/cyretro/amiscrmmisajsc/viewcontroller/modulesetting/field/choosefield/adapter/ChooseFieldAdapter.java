/*
 * Shows a searchable list of field aliases, one per row, and marks the row whose alias matches a
 * given field name with a tick and theme colours. fieldObjects keeps the full list while
 * fieldObjectList holds the rows on screen. filterOnText runs the Filter: performFiltering builds
 * a subset of fieldObjects, and publishResults swaps that subset in and rebinds. On bind,
 * highlightTerm bolds the search keyword inside each alias. Row clicks pass the position and alias
 * from the displayed list to the ItemClickItemSetting listener.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.choosefield.adapter;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickItemSetting;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

public class ChooseFieldAdapter extends RecyclerView.Adapter<ChooseFieldAdapter.ChooseFieldViewHolder>
        implements Filterable {
    /**
     * Rows currently displayed. Each filter result replaces this list, so adapter positions index
     * into it.
     */
    private List<ItemFieldObject> fieldObjectList;
    /**
     * Full unfiltered list that every search starts from; an empty keyword restores it. It starts
     * as the same list object as fieldObjectList.
     */
    private List<ItemFieldObject> fieldObjects;
    private Context context;
    private ItemClickItemSetting itemClickListener;
    /**
     * Keyword bolded in each row. publishResults sets it to null when the keyword is empty.
     */
    private String searchString = "";
    /**
     * Alias of the selected field, compared ignoring case in onBindViewHolder.
     */
    private String mFieldName;

    public ChooseFieldAdapter(Context context, List<ItemFieldObject> fieldObjectList, String fieldName) {
        this.context = context;
        this.fieldObjectList = fieldObjectList;
        this.mFieldName = fieldName;
        fieldObjects = fieldObjectList;
    }

    @Override
    public ChooseFieldViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_module_field, viewGroup, false);
        return new ChooseFieldViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ChooseFieldViewHolder viewHolder, int position) {
        try {
            viewHolder.tvName.setText(fieldObjectList.get(position).getAlias());
            viewHolder.tvName.setFocusable(true);
            viewHolder.tvName.requestFocus();
            // Theme index from the cached setting, 0 when nothing is stored. ThemeColorEvent uses
            // it to pick the colour resources.
            int changeColor = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            // The matching row gets the tick, the theme hover background and the theme text
            // colour. Every other row is reset explicitly because a holder can be bound again.
            if (fieldObjectList.get(position).getAlias().equalsIgnoreCase(mFieldName)) {
                viewHolder.ivTick.setVisibility(View.VISIBLE);
                viewHolder.rlSelect.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(changeColor)));
                viewHolder.tvName.setTextColor(ThemeColorEvent.changeThemeResource(context, changeColor));
            } else {
                viewHolder.ivTick.setVisibility(View.GONE);
                viewHolder.rlSelect.setBackgroundResource(ThemeColorEvent.hoverItem(changeColor));
                viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.primary));
            }
            // Runs after setText and reuses the displayed alias, replacing it with a bolded copy
            // when the keyword occurs in it.
            highlightTerm(viewHolder.tvName, searchString, viewHolder.tvName.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tô đậm từ khoá tìm kiếm trong text
     * Trường hợp 1: searchString = null, querry không có từ khoá
     * Trường hợp 2: có từ khoá, string search khác null
     */
    private void highlightTerm(TextView viewHolderText, String searchString, String orginalText) {
        if (searchString != null && !searchString.isEmpty()) {
            String sourceString = orginalText.toLowerCase();
            searchString = searchString.toLowerCase();

            // Only the first occurrence is bolded, and matching ignores case: alias "Account Name"
            // with keyword "NAME" gives start 8 and end 12. Accents are kept here, so a row that
            // matched only through removeAccent in getFilteredResults shows without bold.
            int start = sourceString.indexOf(searchString);
            int end = start + searchString.length();

            if (start == -1) {
                viewHolderText.setText(orginalText);
            } else {
                final Spannable spannableString = new SpannableString(orginalText);
                // A single empty state set covers every state, so the highlighted text is opaque
                // black in all states.
                final ColorStateList textAppearanceHighlight = new ColorStateList(
                        new int[][]{
                                new int[]{}
                        },
                        new int[]{
                                0xFF000000
                        }
                );
                // A null family and a size of -1 keep the view's own font and size, so only weight
                // and colour change. EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is
                // inserted at its edges.
                spannableString.setSpan(
                        new TextAppearanceSpan(
                                null, Typeface.BOLD,
                                -1, textAppearanceHighlight, null
                        ),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                viewHolderText.setText(spannableString);
            }

        } else {
            viewHolderText.setText(orginalText);
        }
    }

    /**
     * Sets the keyword before filtering so that rows bound before the result arrives already use
     * it. Filtering is asynchronous, and publishResults sets searchString again. filterText must
     * not be null, because performFiltering calls length() on it without a check.
     */
    public void filterOnText(String filterText) {
        searchString = filterText;
        getFilter().filter(searchString);
    }

    public List<ItemFieldObject> getFieldObjectList() {
        return fieldObjectList;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder from one position for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return fieldObjectList != null ? fieldObjectList.size() : 0 ;
    }

    private Filter filter;

    @Override
    public Filter getFilter() {
        // Created once and then reused. Android runs performFiltering on a worker thread and
        // publishResults on the main thread, so only publishResults replaces the displayed list
        // and calls notifyDataSetChanged.
        if (filter == null) filter = new Filter() {

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                fieldObjectList = (List<ItemFieldObject>) results.values;
                searchString = constraint.length() == 0 ? null : constraint.toString();
                notifyDataSetChanged();
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                /**Khi người dùng nhập từ khoá, nếu từ khoá rỗng thì gán lại alllist
                 * k thì hiển thị lên list theo từ khoá người dùng nhập*/

                List<ItemFieldObject> filteredResults = null;
                // An empty keyword restores the full list; publishResults nulls searchString, so no
                // row is bolded.
                if (constraint.length() == 0) {
                    filteredResults = fieldObjects;
                } else {
                    filteredResults = getFilteredResults(constraint.toString().toLowerCase());
                }
                FilterResults results = new Filter.FilterResults();
                results.values = filteredResults;
                return results;
            }
        };
        return filter;
    }


    /**
     * Lấy các trường có alias chứa từ khoá (có dấu hoặc bỏ dấu) để add vào list
     */
    private List<ItemFieldObject> getFilteredResults(String constraint) {
        List<ItemFieldObject> results = new ArrayList<>();

        // Always scans the full list rather than the current result, so both narrowing and
        // widening a keyword start from every field. An item is added by the first test that
        // matches, so it appears at most once and keeps its original order.
        for (ItemFieldObject item : fieldObjects) {
            if (item.getAlias().toLowerCase().contains(constraint.toLowerCase())) {
                results.add(item);
            } else if (VNCharacterUtil.removeAccent(item.getAlias().toLowerCase()).contains(constraint.toLowerCase())) {
                results.add(item);
            }
        }
        return results;
    }

    /**
     * Holds one row's views and forwards clicks on the whole row.
     */
    public class ChooseFieldViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvName;
        private ImageView ivTick;
        private View lineTop;
        private RelativeLayout rlSelect;

        public ChooseFieldViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name_field);
            ivTick = view.findViewById(R.id.iv_tick);
            lineTop = view.findViewById(R.id.line_top);
            rlSelect = view.findViewById(R.id.rl_select);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clears this row's tick and colour before notifying; the listener receives the tick
            // view and can show it again. The position and alias come from the displayed list,
            // which may be filtered.
            ivTick.setVisibility(View.GONE);
            tvName.setTextColor(context.getResources().getColor(R.color.primary));
            itemClickListener.onClick(v, getAdapterPosition(), fieldObjectList.get(getAdapterPosition()).getAlias(), ivTick);
        }

    }

    /**
     * Must be set before any row is clicked, because onClick calls the listener without a null
     * check.
     */
    public void setItemClickListener(ItemClickItemSetting itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
