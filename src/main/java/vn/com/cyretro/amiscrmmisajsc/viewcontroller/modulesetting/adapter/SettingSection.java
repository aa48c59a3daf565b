/*
 * Builds one titled block of a sectioned settings list. The header row shows the section title and
 * a spacer, and each body row shows one SettingBodyObject as a name with optional right and lower
 * values. Binding a row sets its divider lines by position and paints its background from the
 * cached theme index. While the change flag is on, binding also flashes the row in the theme color
 * before restoring the normal background. Taps on a row go to the registered IClickSettingModule
 * with the row's adapter position, so that listener must be set before rows can be tapped.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.cell.BaseCellSettingView;
import vn.com.cyretro.amiscrmmisajsc.customview.sectionrecycleview.SectionParameters;
import vn.com.cyretro.amiscrmmisajsc.customview.sectionrecycleview.StatelessSection;
import vn.com.cyretro.amiscrmmisajsc.event.IClickSettingModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.other.SettingBodyObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;

public class SettingSection extends StatelessSection {

    private Context mContext;
    private List<SettingBodyObject> list;
    private String title;
    private IClickSettingModule itemClickListener;
    /**
     * When true, every item bind flashes the row's background for 500 ms; the flag stays set until
     * setChangeSetting(false) is called.
     */
    private boolean isChangeSetting = false;
    /**
     * When true, the header hides its spacer layout.
     */
    private boolean hideSpace = false;
    private PreferenceHelper utils;

    /**
     * Only changes the flag; rows already on screen pick it up the next time they are bound.
     */
    public void setChangeSetting(boolean changeSetting) {
        isChangeSetting = changeSetting;
    }

    /**
     * Both constructors use the same body and header layouts. They keep the caller's list itself,
     * so later edits to it show up on the next bind.
     */
    public SettingSection(Context mContext, String title, List<SettingBodyObject> list) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_module_setting_body)
                .headerResourceId(R.layout.item_module_setting_header)
                .build());
        this.mContext = mContext;
        this.title = title;
        this.list = list;
    }

    /**
     * Same as the three-argument constructor, but also sets whether the header spacer is hidden.
     */
    public SettingSection(Context mContext, String title, List<SettingBodyObject> list, boolean hideSpace) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_module_setting_body)
                .headerResourceId(R.layout.item_module_setting_header)
                .build());
        this.mContext = mContext;
        this.title = title;
        this.list = list;
        this.hideSpace = hideSpace;
    }

    public void setItemClickListener(IClickSettingModule itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only swaps the reference; the caller has to refresh the adapter for the change to appear.
     */
    public void setList(List<SettingBodyObject> list) {
        this.list = list;
    }

    @Override
    public int getContentItemsTotal() {
        // The section's row count is the list size, so the list must not be null.
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view, ViewGroup viewGroup) {
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder2(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        utils = PreferenceHelper.getInstance(mContext);

        // The last row's bottom line is stretched to full width and given a height of 1 px. For a
        // list of 3, only position 2 gets this; positions 0 and 1 keep the line's original layout
        // params.
        if (position == list.size() - 1) {
            ItemViewHolder.getLineBot(itemViewHolder).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        } else {
            // Holders are recycled, so params changed for a last row must be put back, or a reused
            // holder would keep the full-width line.
            ItemViewHolder.getLineBot(itemViewHolder).setLayoutParams(itemViewHolder.lineBotParams);
        }
        // Only the first row shows a top line; later rows rely on the bottom line of the row
        // above, so no line is drawn twice.
        if (position > 0) {
            ItemViewHolder.getLineTop(itemViewHolder).setVisibility(View.GONE);
        } else {
            ItemViewHolder.getLineTop(itemViewHolder).setVisibility(View.VISIBLE);
        }

        // Theme index read from the cache, with 0 when nothing is stored.
        int defaultThemeColor = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        ItemViewHolder.getLayoutSelect(itemViewHolder).setBackgroundResource(ThemeColorEvent.hoverItem(defaultThemeColor));

        //lineTop = đường line nằm trên cell
        //lineBot = đường line nằm dưới cell
        SettingBodyObject object = list.get(position);
        ItemViewHolder.getCellSetting(itemViewHolder).setTextLeft(object.getNameField());
        ItemViewHolder.getCellSetting(itemViewHolder).setTextRight(object.getChooseFieldRight());
        ItemViewHolder.getCellSetting(itemViewHolder).setTextBellow(object.getChooseFieldBottom());
        // The check is made on what the cell holds after the setters, so an empty lower value
        // hides the lower text and an empty right value hides the right text.
        if (ItemViewHolder.getCellSetting(itemViewHolder).getTvBellow().getText().equals(""))
            ItemViewHolder.getCellSetting(itemViewHolder).setVisible(View.GONE);
        else ItemViewHolder.getCellSetting(itemViewHolder).setVisible(View.VISIBLE);
        if (ItemViewHolder.getCellSetting(itemViewHolder).getTvRight().getText().equals(""))
            ItemViewHolder.getCellSetting(itemViewHolder).setVisibileRight(View.GONE);
        else ItemViewHolder.getCellSetting(itemViewHolder).setVisibileRight(View.VISIBLE);

        // Flash: a solid theme color first, then after 500 ms the handler puts back the hover
        // drawable for the same theme index on the same holder.
        if (isChangeSetting) {
            ItemViewHolder.getLayoutSelect(itemViewHolder).setBackgroundColor(ThemeColorEvent.changeThemeCirCleProgress(mContext, defaultThemeColor));
            int color = defaultThemeColor;
            new Handler().postDelayed(() ->
                    ItemViewHolder.getLayoutSelect(itemViewHolder).setBackgroundResource(ThemeColorEvent.hoverItem(color)), 500);
        } else ItemViewHolder.getLayoutSelect(itemViewHolder).setBackgroundResource(ThemeColorEvent.hoverItem(defaultThemeColor));

    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder2 headerViewHolder = (HeaderViewHolder2) holder;
        // An empty title hides the whole header layout; any other title shows it.
        HeaderViewHolder2.getCellHeader(headerViewHolder).setText(title);
        if (HeaderViewHolder2.getCellHeader(headerViewHolder).getText().equals(""))
            HeaderViewHolder2.getLayoutHeader(headerViewHolder).setVisibility(View.GONE);
        else HeaderViewHolder2.getLayoutHeader(headerViewHolder).setVisibility(View.VISIBLE);

        HeaderViewHolder2.getLayoutSpace(headerViewHolder).setVisibility(hideSpace ? View.GONE : View.VISIBLE);

        // The base class binding runs after this class has set the title and visibility.
        super.onBindHeaderViewHolder(holder);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public BaseCellSettingView cellSetting;
        public View lineTop;
        public View lineBot;
        public LinearLayout layoutSelect;
        /**
         * The bottom line's params as inflated from the layout, captured before any bind changes
         * them, so non-last rows can be reset to them.
         */
        private final ViewGroup.LayoutParams lineBotParams;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cellSetting = itemView.findViewById(R.id.cell_setting);
            lineTop = itemView.findViewById(R.id.line_top);
            lineBot = itemView.findViewById(R.id.line_bot);
            lineBotParams = lineBot.getLayoutParams();
            layoutSelect = itemView.findViewById(R.id.layout_select);
            // The whole row is the tap target, not only the cell inside it.
            itemView.setOnClickListener(this);

        }

        /**
         * The static accessors below only return the holder's views.
         */
        public static View getLineBot(ItemViewHolder holder) {
            return holder.lineBot;
        }

        public static View getLineTop(ItemViewHolder holder) {
            return holder.lineTop;
        }

        public static LinearLayout getLayoutSelect(ItemViewHolder holder) {
            return holder.layoutSelect;
        }

        public static BaseCellSettingView getCellSetting(ItemViewHolder holder) {
            return holder.cellSetting;
        }


        @Override
        public void onClick(View v) {
            // Passes the current adapter position and the cell view; the call is made
            // unconditionally, so a missing listener fails here.
            itemClickListener.onClick(v, getAdapterPosition(), cellSetting);

        }
    }

    public class HeaderViewHolder2 extends RecyclerView.ViewHolder {
        public final TextView cellHeader;
        public final RelativeLayout layoutHeader;
        public final RelativeLayout layoutSpace;

        public HeaderViewHolder2(View itemView) {
            super(itemView);
            cellHeader = itemView.findViewById(R.id.cell_header);
            layoutHeader = itemView.findViewById(R.id.layout_header);
            layoutSpace = itemView.findViewById(R.id.layout_space);
        }

        public static TextView getCellHeader(HeaderViewHolder2 holder) {
            return holder.cellHeader;
        }

        public static RelativeLayout getLayoutHeader(HeaderViewHolder2 holder) {
            return holder.layoutHeader;
        }

        public static RelativeLayout getLayoutSpace(HeaderViewHolder2 holder) {
            return holder.layoutSpace;
        }
    }
}
