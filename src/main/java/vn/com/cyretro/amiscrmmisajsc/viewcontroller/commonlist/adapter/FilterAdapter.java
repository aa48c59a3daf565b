/*
 * Lists filter entries mixed with header rows and narrows them by a search text, bolding the
 * matched part of each shown name. Two lists share the data. listFake keeps the full set given at
 * construction, and list holds the rows on screen. The Filter reads listFake, and publishResults
 * replaces list and searchString and then redraws every row. Each item's typeItem picks the view
 * type, layout and holder. Taps on a row, its star or its sub-filter label reach
 * IClickFilterListener together with the currently shown list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * These values double as view types and are compared with getTypeItem. An item with any other
     * type gets an item layout from onCreateViewHolder but is left unbound by onBindViewHolder.
     */
    public static final int HEADER_TYPE = 0;
    public static final int ITEM_TYPE = 1;
    /**
     * Full, unfiltered data, and at first the same object as list. Searches are built from it, and
     * an empty search makes it the shown list again.
     */
    private List<ItemFilterCRMObject> listFake;
    private List<ItemFilterCRMObject> list;
    private ItemClickInterface filterClickListener;
    private IClickFilterListener iClickFilterListener;
    /**
     * Scratch value rewritten on each item bind with the index of the following row. It carries
     * nothing between binds.
     */
    private int pHeader = 0;
    private Filter filter;
    /**
     * Query used for bolding. filterOnText sets it at once, and publishResults sets it again when
     * the filter finishes.
     */
    private String searchString = "";
    private String typeFragment;
    private Context context;
    private int color;

    private PreferenceHelper utils;

    public FilterAdapter(List<ItemFilterCRMObject> list, String typeFragment, Context context) {
        this.list = list;
        this.typeFragment = typeFragment;
        this.context = context;
        listFake = list;
        utils = PreferenceHelper.getInstance(context);
        // Theme index read from the cache with default 0. It is read only here, so the row colours
        // keep the value from construction time.
        color = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

    }

    /**
     * android.widget.Filter runs the search off the main thread, and rows change only when
     * publishResults later runs on the main thread.
     */
    public void filterOnText(String textSearch) {
        searchString = textSearch;
        getFilter().filter(searchString);
    }

    /**
     * Keeps only ITEM_TYPE entries whose lowercased name contains the lowercased constraint,
     * either as written or after VNCharacterUtil.removeAccent. Header rows are always dropped, so
     * results have no section headers. Only the name goes through removeAccent, never the
     * constraint. Example: constraint "Lead" becomes "lead", which matches the name "My Leads" in
     * the first check.
     */
    private List<ItemFilterCRMObject> getFilteredResults(String constraint) {
        List<ItemFilterCRMObject> results = new ArrayList<>();

        for (ItemFilterCRMObject model : listFake) {
            if (model.getTypeItem() == ITEM_TYPE) {
                if (model.getLayoutName().toLowerCase().contains(constraint.toLowerCase())) {
                    results.add(model);
                } else {
                    String newKeyword = VNCharacterUtil.removeAccent(model.getLayoutName().toLowerCase());
                    if (newKeyword.contains(constraint.toLowerCase())) {
                        results.add(model);
                    }

                }
            }

        }
        return results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, that is, the item's typeItem, and anything other
        // than HEADER_TYPE gets the item layout.
        if (viewType == HEADER_TYPE) {
            View view = inflater.inflate(R.layout.item_header_object, parent, false);
            return new HeaderViewHoder(view);
        } else {
            View view = inflater.inflate(R.layout.item_filter, parent, false);
            return new ItemViewHolder(view);
        }
    }



    /**
     * Makes the first case-insensitive occurrence of filterString in fullText bold and black. A
     * null or empty filter, or no occurrence, sets the plain text. A row matched only through the
     * accent-free check finds no occurrence here and shows unbolded. Example: "ta" in "Data tasks"
     * gives startPos 2 and endPos 4, bolding the "ta" inside "Data".
     */
    private void highlightTerm(BaseBodyTextView textView, String filterString, CharSequence fullText) {
        // ensure that the filter string is valid
        if (filterString != null && !filterString.isEmpty()) {
            // get the start index of the filter string, -1 if not a substring of fullText
            int startPos = fullText.toString().toLowerCase().indexOf(filterString.toLowerCase());
            int endPos = startPos + filterString.length();

            // the substring exists in fullText
            if (startPos != -1) {
                // highlight the text
                Spannable spannable = new SpannableString(fullText);
                // A single empty state set applies black in every view state. The -1 size argument
                // leaves the view's own text size in place.
                ColorStateList blackColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blackColor, null);
                // The exclusive flags stop the span from spreading onto text inserted at either
                // edge.
                spannable.setSpan(highlightSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannable);
            } else {
                textView.setText(fullText);
            }
        } else {
            textView.setText(fullText);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Binding failures, such as a holder class that does not fit the item's type, are
            // printed so that one bad row does not stop the rest.
            ItemFilterCRMObject item = list.get(position);
            if (item.getTypeItem() == ITEM_TYPE) {
                ((FilterAdapter.ItemViewHolder) holder).onBindData(item, position);
            } else if (item.getTypeItem() == HEADER_TYPE) {
                ((HeaderViewHoder) holder).bindHeader(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads list rather than listFake, so view types follow the filtered rows.
        return list.get(position).getTypeItem();
    }

    @Override
    public int getItemCount() {
        // A null list, as the constructor may receive, shows zero rows instead of throwing.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public void setFilterClickListener(ItemClickInterface filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    public void setiClickFilterListener(IClickFilterListener iClickFilterListener) {
        this.iClickFilterListener = iClickFilterListener;
    }

    @Override
    public Filter getFilter() {
        // Built once and reused. Calling filter again on the same Filter cancels requests that
        // have not started, so fast typing runs only the latest query.
        if (filter == null) filter = new Filter() {
            @SuppressLint("DefaultLocale")
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a worker thread and reads only listFake, never list.
                List<ItemFilterCRMObject> filteredResults = null;
                // Empty text restores the full list; publishResults clears searchString, so rows
                // rebind without bold.
                if (charSequence.length() == 0) {
                    // Nếu text cần tìm kiếm trống (chưa nhập gì) thì load lại list hến tại
                    filteredResults = listFake;
                } else {
                    // Thực hiện tìm kiếm
                    filteredResults = getFilteredResults(charSequence.toString().toLowerCase());
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResults;
                return filterResults;
            }


            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void publishResults(CharSequence charSequence, FilterResults results) {
                // For an empty query this is listFake itself, so list and listFake become the same
                // object again.
                list = (List<ItemFilterCRMObject>) results.values;
                // A non-empty query is stored exactly as typed, because highlightTerm lowercases
                // both sides itself.
                searchString = charSequence.length() == 0 ? null : charSequence.toString();
                // Positions in the new list no longer match the old ones, so every row is rebound.
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    public interface IClickFilterListener {
        void onClick(View view, int position, List<ItemFilterCRMObject> list);
    }

    public class HeaderViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header_object)
        TextView tvHeader;

        public HeaderViewHoder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindHeader(ItemFilterCRMObject header) {
            try {
                // A failure reading the header is printed and the row keeps its previous text.
                tvHeader.setText(header.getHeader());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_item_filter)
        BaseBodyTextView textView;
        @BindView(R.id.tv_sub_filter)
        BaseCaption1TextView tvSubFilter;
        @BindView(R.id.layout_select)
        RelativeLayout layoutSelect;
        @BindView(R.id.ln_filter_item)
        RelativeLayout lnFilterItem;

        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.iv_favorite)
        ImageView ivFavorite;

        private final View rootView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
            // One listener serves the row, the star and the sub-filter label. The receiver tells
            // them apart by the View it is given.
            itemView.setOnClickListener(this);
            ivFavorite.setOnClickListener(this);
            tvSubFilter.setOnClickListener(this);
        }

        public void onBindData(ItemFilterCRMObject bindItem, int position) {
            try {
                // The sub-filter label shows only when the item has at least one data filter. It
                // shows the selected filter's name when that filter has an id, and otherwise the
                // tv_select_filter prompt.
                if (bindItem.getDataFilters() != null) {
                    if (bindItem.getDataFilters().size() > 0) {
                        tvSubFilter.setVisibility(View.VISIBLE);
                        if (bindItem.getDataFilterSelected() != null && bindItem.getDataFilterSelected().getiD() != null) {
                            tvSubFilter.setText(bindItem.getDataFilterSelected().getFilterName());
                        } else {
                            tvSubFilter.setText(context.getString(R.string.tv_select_filter));
                        }
                    } else {
                        tvSubFilter.setVisibility(View.GONE);
                    }
                } else {
                    tvSubFilter.setVisibility(View.GONE);
                }
                // A selected row uses the cached theme for its text and background and shows the
                // check. Other rows use the primary colour and a themed hover background.
                if (bindItem.isSelected()) {
                    textView.setTextColor(ThemeColorEvent.changeThemeResource(context, color));
                    layoutSelect.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(color)));
                    iv_check.setVisibility(View.VISIBLE);
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.primary));
                    layoutSelect.setBackgroundResource(ThemeColorEvent.hoverItem(color));
                    iv_check.setVisibility(View.GONE);
                }
                // The divider hides when the next shown row is a header and shows otherwise,
                // including on the last row. Example: in [header, A, B, header, C], A shows it, B
                // hides it and C shows it, because index 5 equals the size. During a search,
                // headers are gone, so every divider shows.
                pHeader = position + 1;
                if (pHeader < list.size()) {
                    if (list.get(pHeader).getTypeItem() == HEADER_TYPE) {
                        viewBottom.setVisibility(View.GONE);
                    } else {
                        viewBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewBottom.setVisibility(View.VISIBLE);
                }
                // Each bind installs new params: one pixel high, full width, and indented by the
                // _56sdp dimension at the start. These replace any size or margin from the layout
                // file.
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart((int) context.getResources().getDimension(R.dimen._56sdp));
                viewBottom.setLayoutParams(params);
                // The name is set first and read back so highlightTerm can wrap it in a span.
                textView.setText(bindItem.getLayoutName());
                ivFavorite.setVisibility(View.VISIBLE);
                if (bindItem.isIsFavorite()) {
                    ivFavorite.setImageResource(R.drawable.ic_icstarfilled);
                } else {
                    ivFavorite.setImageResource(R.drawable.ic_star);
                }
                highlightTerm(textView, searchString, textView.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (iClickFilterListener != null) {
                    // getAdapterPosition indexes the shown, possibly filtered list, which is why
                    // that list is passed along. It returns -1 while a pending update has not yet
                    // been laid out.
                    iClickFilterListener.onClick(v, getAdapterPosition(), list);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
