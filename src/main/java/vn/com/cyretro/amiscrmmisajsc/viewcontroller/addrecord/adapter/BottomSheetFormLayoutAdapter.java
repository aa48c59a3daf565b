/*
 * Shows a list of DataItem rows as either section headers or selectable layout entries in one
 * RecyclerView, using each item's getTypeItem value as its view type. getItemViewType feeds
 * onCreateViewHolder, which inflates item_header_object for type 0 and item_filter for any other
 * type. onBindViewHolder then casts the holder to the matching class. Row taps go from ItemHolder
 * to the listener set by setItemClickBottomSheet, which receives the tapped DataItem, and every
 * item holder shares the theme index read when the adapter is built.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

public class BottomSheetFormLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    public List<DataItem> itemList;
    private ItemClickBottomSheet itemClickBottomSheet;
    /**
     * Theme index read from CacheSetting with default 0 and fixed at construction, so this adapter
     * does not see a later theme change.
     */
    private int color ;

    public BottomSheetFormLayoutAdapter(List<DataItem> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
        color= CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ",0);
    }

    public static final int HEADER_TYPE = 0;
    public static final int ITEM_TYPE = 1;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A type that is neither 0 nor 1 gets an ItemHolder from onCreateViewHolder but no data
        // here. A failing cast or lookup is only printed.
        try {
            DataItem dataItem = itemList.get(position);
            if (dataItem.getTypeItem() == ITEM_TYPE) {
                //Item Data
                ((ItemHolder) holder).onBindData(dataItem);
            } else if (dataItem.getTypeItem() == HEADER_TYPE) {
                //Header Data
                ((HeaderViewHoder) holder).onBindData(dataItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER_TYPE) {
            View view = inflater.inflate(R.layout.item_header_object, parent, false);
            return new HeaderViewHoder(view);
        } else {
            View view = inflater.inflate(R.layout.item_filter, parent, false);
            return new ItemHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are then never
        // called with a position.
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw type code, so DataItem must use 0 for headers and 1 for items to match
        // both onCreateViewHolder and onBindViewHolder.
        return itemList.get(position).getTypeItem();
    }


    public class HeaderViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header_object)
        TextView tvHeader;

        public HeaderViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindData(DataItem dataItem) {
            try {
                tvHeader.setText(dataItem.getHeader());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tv_item_filter)
        BaseBodyTextView textView;
        @BindView(R.id.layout_select)
        RelativeLayout layoutSelect;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.view_bottom)
        View viewBottom;
        private final View rootView;

        public ItemHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
            itemView.setOnClickListener(this);
        }

        /**
         * Both branches set the text color, the background and the check visibility because
         * holders are reused. Otherwise a recycled row that was selected would keep its highlight.
         */
        public void onBindData(DataItem dataItem) {
            try {
                textView.setText(dataItem.getLayoutName());
                if (dataItem.isSelected()){
                    // changeThemeResource returns the color itself, while themeHoverColor returns
                    // a color resource that getColor resolves.
                    textView.setTextColor(ThemeColorEvent.changeThemeResource(context,color));
                    layoutSelect.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(color)));
                    iv_check.setVisibility(View.VISIBLE);
                }else {
                    textView.setTextColor(context.getResources().getColor(R.color.primary));
                    layoutSelect.setBackgroundResource(ThemeColorEvent.hoverItem(color));
                    iv_check.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // With no listener set, taps are ignored. getAdapterPosition is read at click
                // time, so the item reported matches the row's current place in itemList.
                if (itemClickBottomSheet!=null){
                    itemClickBottomSheet.clickBottomSheet(itemList.get(getAdapterPosition()));
                }
            }catch (Exception e){
                MISACommon.handleException(e);
            }
        }
    }

    public interface ItemClickBottomSheet {
        void clickBottomSheet(DataItem dataItem);
    }

    public void setItemClickBottomSheet(ItemClickBottomSheet itemClickBottomSheet) {
        this.itemClickBottomSheet = itemClickBottomSheet;
    }
}
