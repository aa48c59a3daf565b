/*
 * Shows a searchable list of commodity categories in a RecyclerView. Each row has a name, an
 * optional code, a marker for items with children and an optional radio button. The adapter keeps
 * two lists: listRoot, the full set given at construction, and list, the rows now displayed.
 * filterOnText stores the query and runs the Filter, which builds matches from listRoot off the
 * main thread and then swaps them into list and refreshes. Binding reads searchString to bold the
 * first match in the name and code, and clicks go to an ItemClickInterface with the adapter
 * position.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;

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
import vn.com.cyretro.amiscrmmisajsc.model.add.Commodity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.CommodityViewHolder> implements Filterable {

    /**
     * Rows now shown. It starts as the same object as listRoot and is replaced by each filter
     * result or by setList.
     */
    private List<Commodity> list;
    private boolean showRadio;
    /**
     * Full, unfiltered set that every search runs against. setList does not change it.
     */
    private List<Commodity> listRoot;
    private ItemClickInterface itemClickInterface;
    /**
     * Current query, used both as filter input and for highlighting. publishResults may set it to
     * null, which highlightTerm treats as no highlight.
     */
    private String searchString = "";
    private Context context;
    int color;

    public CommodityAdapter(Context context, List<Commodity> list, boolean showRadio) {
        this.list = list;
        this.listRoot = list;
        this.context = context;
        this.showRadio = showRadio;
        color = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    @NonNull
    @Override
    public CommodityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commodity, viewGroup, false);
        return new CommodityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommodityViewHolder viewHolder, int i) {
        // When the category has no code, only tvField shows, with the name alone. Otherwise
        // tvField1 shows the name and tvField2 the code, and only these two get highlighted.
        Commodity object = list.get(i);
        viewHolder.tvField1.setText(object.getProductCategoryName());
        viewHolder.tvField.setText(object.getProductCategoryName());
        viewHolder.tvField2.setText(object.getProductCategoryCode());
        if (MISACommon.isNullOrEmpty(object.getProductCategoryCode())) {
            viewHolder.tvField.setVisibility(View.VISIBLE);
            viewHolder.tvField1.setVisibility(View.GONE);
            viewHolder.tvField2.setVisibility(View.GONE);
        } else {
            viewHolder.tvField.setVisibility(View.GONE);
            viewHolder.tvField1.setVisibility(View.VISIBLE);
            viewHolder.tvField2.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the marker's space in the row even for items without
        // children.
        viewHolder.ivCheck.setVisibility(object.hasChildItem() ? View.VISIBLE : View.INVISIBLE);
        viewHolder.radioButton.setChecked(object.isSelected());
        // The texts were set just above. highlightTerm reads them back and replaces each with a
        // bolded copy when the query occurs in it.
        highlightTerm(viewHolder.tvField1, searchString, viewHolder.tvField1.getText());
        highlightTerm(viewHolder.tvField2, searchString, viewHolder.tvField2.getText());
    }

    /**
     * Bolds and colours black only the first case-insensitive occurrence of filterText in text,
     * and sets text unchanged when there is no query or no occurrence. Example: text "Coffee
     * beans" with filter "BEAN" gives indexOf 7 and endPos 11, so characters 7 to 10, "bean", get
     * the span.
     */
    private void highlightTerm(BaseBodyTextView textView, String filterText, String text) {
        if (filterText != null && !filterText.isEmpty()) {
            int startPos = text.toString().toLowerCase().indexOf(filterText.toLowerCase());
            // endPos is computed before the check but used only when startPos is not -1.
            int endPos = startPos + filterText.length();
            if (startPos != -1) {
                Spannable spannable = new SpannableString(text);
                // A single empty state set matches every view state, so the span colour is black
                // in all states.
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
                // A null family and size -1 keep the view's own typeface family and text size, so
                // only the style and colour change.
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null);
                spannable.setSpan(textAppearanceSpan, startPos, endPos,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannable);
            } else {
                textView.setText(text);
            }
        } else {
            textView.setText(text);
        }
    }

    /**
     * Same highlighting for the caption view. Highlighted text is set through getTextView(), while
     * plain text goes through the wrapper's own setText.
     */
    private void highlightTerm(BaseCaption1TextView textView, String filterText, String text) {
        if (filterText != null && !filterText.isEmpty()) {
            int startPos = text.toString().toLowerCase().indexOf(filterText.toLowerCase());
            int endPos = startPos + filterText.length();
            if (startPos != -1) {
                Spannable spannable = new SpannableString(text);
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null);
                spannable.setSpan(textAppearanceSpan, startPos, endPos,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.getTextView().setText(spannable);
            } else {
                textView.setText(text);
            }
        } else {
            textView.setText(text);
        }
    }

    /**
     * Saves the query before filtering so that rows bound after the results arrive highlight the
     * same term. Filter.filter works asynchronously, so list changes only later.
     */
    public void filterOnText(String text) {
        this.searchString = text;
        getFilter().filter(this.searchString);
    }

    @Override
    public Filter getFilter() {
        // Snapshot of the query when this Filter is created. publishResults compares against it to
        // tell whether a newer query has replaced it.
        final String termAtStart = searchString;
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<Commodity> results;
                // An empty query restores the full list; publishResults nulls searchString, so later
                // binds add no highlight.
                if (charSequence.length() == 0) {
                    results = listRoot;
                } else {
                    // Non-empty queries are lowercased here and matched against listRoot, never
                    // against the already filtered list, so both narrowing and widening a query
                    // work.
                    results = getFilteredResults(charSequence.toString().toLowerCase());
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                /* Now we have to inform the adapter about the new list filtered*/
                list = (List<Commodity>) filterResults.values;
                // The reference comparison holds only while searchString is still the exact String
                // object this filter started with. A query stored by a later filterOnText call is
                // therefore kept.
                if (charSequence.length() == 0 && searchString == termAtStart) {
                    searchString = null;
                }
                // Full refresh, because the new row set may differ entirely from the old one.
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Keeps each root item whose lowercased name contains constraint, or whose name contains it
     * after VNCharacterUtil.removeAccent. Order follows listRoot, and an item is added at most
     * once because the second test runs only when the first fails. No match yields an empty list.
     */
    private List<Commodity> getFilteredResults(String constraint) {
        List<Commodity> results = new ArrayList<>();
        for (Commodity item : listRoot) {
            if (item.getProductCategoryName().toLowerCase().contains(constraint.toLowerCase())) {
                results.add(item);
            } else {
                if (VNCharacterUtil.removeAccent(item.getProductCategoryName().toLowerCase()).contains(constraint.toLowerCase()))
                    results.add(item);
            }
        }
        return results;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CommodityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_field)
        BaseBodyTextView tvField;
        @BindView(R.id.tv_field_1)
        BaseBodyTextView tvField1;
        @BindView(R.id.tv_field_2)
        BaseCaption1TextView tvField2;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.ln_item)
        LinearLayout lnItem;
        @BindView(R.id.radio_button)
        RadioButton radioButton;

        public CommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fields must be bound before the lines below touch radioButton.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The row and the radio button report through the same onClick, so the callback
            // receives the clicked View to tell them apart.
            radioButton.setOnClickListener(this);
            // Visibility is fixed per holder at creation, from the showRadio constructor argument.
            radioButton.setVisibility(showRadio ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            // Position is read at click time, so it matches the current list. It can be
            // RecyclerView.NO_POSITION while an update is pending.
            if (itemClickInterface != null) itemClickInterface.onClick(view, getAdapterPosition());
        }
    }

    /**
     * Returns the displayed, possibly filtered list, which is the one that click positions index
     * into.
     */
    public List<Commodity> getList() {
        return list;
    }

    /**
     * Replaces only the displayed list and does not notify, so the rows refresh only when the
     * caller notifies. A later filter still searches listRoot.
     */
    public void setList(List<Commodity> list) {
        this.list = list;
    }
}
