/*
 * Shows settings grouped into sections, each row giving a header, a footer text and a nested list
 * of items drawn by SettingAdapter. Every nested adapter gets this adapter as its click listener,
 * and this adapter passes each click on to the listeners given through its setters. Search goes
 * from filterOnText through the Filter: the worker step builds matching sections from the separate
 * search source, and the main-thread step swaps the shown list and refreshes. An empty query
 * brings back the list given to the constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.ELanguage;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTheme;
import vn.com.cyretro.amiscrmmisajsc.enums.IClickThemeApp;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.IClickLogoutApp;
import vn.com.cyretro.amiscrmmisajsc.event.IClickSettingApp;
import vn.com.cyretro.amiscrmmisajsc.event.IClickSwitchItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.AppSettingManager;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.AppSettingSection;

public class SettingAppAdapter extends RecyclerView.Adapter<SettingAppAdapter.SettingAppViewHolder> implements IClickSettingApp, IClickSwitchItem, IClickThemeApp, IClickLogoutApp, Filterable {
    private Context context;
    /**
     * Sections currently shown; replaced with each filter result, so it starts as the constructor
     * list and may later hold a search result.
     */
    private List<AppSettingSection> objects;
    /**
     * Constructor list, kept so an empty query can return to it; it is the same reference, not a
     * copy.
     */
    private List<AppSettingSection> objectsRoot;
    /**
     * Source for every search, taken from AppSettingManager rather than from the constructor list,
     * so results can include sections not shown before searching.
     */
    private List<AppSettingSection> objectsRootSearch;
    private IClickSettingApp iClickSettingApp;
    private IClickSwitchItem iClickSwitchItem;
    private IClickThemeApp iClickThemeApp;
    private IClickLogoutApp iClickLogoutApp;
    /**
     * A value of 1 centres the footer and gives it vertical margins; any other value leaves it
     * flush.
     */
    private int mLevel;
    /**
     * Last query; publishResults sets it to null when the query is empty.
     */
    private String searchString = "";

    public SettingAppAdapter(Context context, List<AppSettingSection> objects, int mLevel) {
        this.context = context;
        this.objects = objects;
        this.objectsRoot = objects;
        objectsRootSearch = AppSettingManager.getSettingSearch();
        this.mLevel = mLevel;
    }

    /**
     * For each source section, builds a new section with the same name and an empty description,
     * holding only the items whose name contains the constraint; sections with no match are left
     * out of the result.
     */
    private List<AppSettingSection> getFilteredResults(String constraint) {
        // Language comes from the cache with vi as default; any other value selects the English
        // item names.
        String language = CacheSetting.getInstance().getString(SettingEnum.generalSettingLanguage.getKeyCache(), ELanguage.vi.name());
        List<AppSettingSection> items = new ArrayList<>();
        for (AppSettingSection itemModel : objectsRootSearch) {
            List<SettingEnum> itemEnumList = new ArrayList<>();
            AppSettingSection model = new AppSettingSection(itemModel.getName(), itemEnumList, "");
            String name;
            for (int i = 0; i < itemModel.getItem().size(); ++i) {
                if (language.equals(ELanguage.vi.name()))
                    name = itemModel.getItem().get(i).getNameEnumVi();
                else
                    name = itemModel.getItem().get(i).getNameEnumEn();

                // The first test compares the lowercased name directly; only if it fails is the
                // name compared again after VNCharacterUtil.removeAccent. The constraint itself is
                // lowercased but never accent-stripped, so it is matched as typed.
                if (name.toLowerCase().contains(constraint.toLowerCase()))
                    itemEnumList.add(itemModel.getItem().get(i));
                else {
                    //Nếu chuỗi cho vào không có dấu thì thực hiện việc tìm kiếm bỏ dấu
                    String nameRemoveAccent = name.toLowerCase();
                    nameRemoveAccent = VNCharacterUtil.removeAccent(nameRemoveAccent);
                    if (nameRemoveAccent.contains(constraint.toLowerCase()))
                        itemEnumList.add(itemModel.getItem().get(i));
                }
            }
            // Only sections that kept at least one item are returned.
            if (model.getItem().size() > 0)
                items.add(model);
            else {
                model.setDescription(null);
                model.setItem(null);
                model.setDescription(null);
            }
        }
        return items;
    }

    /**
     * Filtering runs asynchronously, so the list changes only later when publishResults runs,
     * which also overwrites searchString.
     */
    public void filterOnText(String input) {
        searchString = input;
        getFilter().filter(searchString);
    }

    /**
     * The click callbacks below pass the event on unchanged and do nothing when no listener has
     * been set.
     */
    @Override
    public void onClickSettingViewHolder(View view, int position, List<SettingEnum> settingEnumList, TextView tvTheme) {
        if (iClickSettingApp != null)
            iClickSettingApp.onClickSettingViewHolder(view, position, settingEnumList, tvTheme);
    }

    @Override
    public void onClickSwitch(int position, SwitchButton switchButton, boolean isSwitch, SettingEnum settingEnum) {
        if (iClickSwitchItem != null)
            iClickSwitchItem.onClickSwitch(position, switchButton, isSwitch, settingEnum);
    }

    @Override
    public void onClickThemeApp(View view, int position, List<EnumTheme> enumThemeList, ImageView imgTheme) {
        if (iClickThemeApp != null)
            iClickThemeApp.onClickThemeApp(view, position, enumThemeList, imgTheme);
    }

    /**
     * Sets the footer layout by level, then the header and footer from the section, then gives the
     * nested list a new SettingAdapter with this adapter as all four listeners. Any exception is
     * passed to MISACommon.handleException, which can leave the row partly bound.
     */
    @Override
    public void onBindViewHolder(@NonNull SettingAppViewHolder holder, int position) {
        try {

            AppSettingSection model = objects.get(position);
            String name = model.getName();
            String description = model.getDescription();

            // Level 1 gives margins of 16, 20, 16, 20 pixels and centred gravity; any other level
            // gives 16, 0, 16, 0 with no gravity.
            if (mLevel == 1) {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(16, 20, 16, 20);
                param.gravity = Gravity.CENTER;
                holder.tvFooter.setLayoutParams(param);
            } else {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(16, 0, 16, 0);
                param.gravity = Gravity.NO_GRAVITY;
                holder.tvFooter.setLayoutParams(param);
            }

            // When checkNullOrEmptyString returns false, the header text is blanked and its height
            // fixed at the _20sdp dimension; when it returns true, the uppercased name is shown
            // and the height wraps the content.
            if (!StringUtils.checkNullOrEmptyString(name)) {
                holder.tvHeader.setText("");
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen._20sdp));
                holder.layoutHeader.setLayoutParams(param);
            } else {
                holder.tvHeader.setText(name.toUpperCase());
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.layoutHeader.setLayoutParams(param);
            }

            // By the same check, a false result hides the footer block and a true result shows it
            // with the description.
            if (!StringUtils.checkNullOrEmptyString(description)) {
                holder.lnFooter.setVisibility(View.GONE);
            } else {
                holder.lnFooter.setVisibility(View.VISIBLE);
                holder.tvFooter.setText(description);
            }

            // A new layout manager and a new nested adapter are made on every bind, so a recycled
            // row never keeps the items of the section it showed before.
            holder.rcvListEnum.setLayoutManager(new LinearLayoutManager(context));
            holder.rcvListEnum.setHasFixedSize(true);
            SettingAdapter settingAdapter = new SettingAdapter(context, model.getItem());
            settingAdapter.setiClickThemeApp(this);
            settingAdapter.setiClickSettingApp(this);
            settingAdapter.setiClickSwitchItem(this);
            settingAdapter.setiClickLogoutApp(this);
            holder.rcvListEnum.setAdapter(settingAdapter);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @NonNull
    @Override
    public SettingAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_setting_app, parent, false);
        return new SettingAppViewHolder(view);
    }

    private Filter filter;

    @Override
    public Filter getFilter() {
        // One Filter is made and reused, so a newer request cancels a pending one.
        // performFiltering runs on a worker thread and publishResults on the main thread.
        if (filter == null) filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                List<AppSettingSection> filterResults;
                // An empty query returns objectsRoot itself, so the full list is restored without
                // being copied.
                if (constraint.length() == 0) {
                    filterResults = objectsRoot;
                } else {
                    filterResults = getFilteredResults(constraint.toString().toLowerCase());
                }
                FilterResults results = new FilterResults();
                results.values = filterResults;
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, so the shown list is replaced just before
                // notifyDataSetChanged redraws every row.
                objects = (List<AppSettingSection>) results.values;
                searchString = constraint.length() == 0 ? null : constraint.toString();
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts sections in the current list, which is either the root list or the latest search
        // result.
        return objects.size();
    }

    @Override
    public void onClickLogoutApp() {
        // This callback has no null check, so setiClickLogoutApp must be called before a logout
        // click can arrive.
        iClickLogoutApp.onClickLogoutApp();
    }

    public void setiClickSettingApp(IClickSettingApp iClickSettingApp) {
        this.iClickSettingApp = iClickSettingApp;
    }

    public void setiClickSwitchItem(IClickSwitchItem iClickSwitchItem) {
        this.iClickSwitchItem = iClickSwitchItem;
    }

    public void setiClickThemeApp(IClickThemeApp iClickThemeApp) {
        this.iClickThemeApp = iClickThemeApp;
    }

    public void setiClickLogoutApp(IClickLogoutApp iClickLogoutApp) {
        this.iClickLogoutApp = iClickLogoutApp;
    }

    /**
     * Holds one section row; its fields are filled by the generated binding when ButterKnife.bind
     * runs.
     */
    public class SettingAppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ln_setting)
        LinearLayout lnSetting;

        @BindView(R.id.rcv_list_enum)
        RecyclerView rcvListEnum;

        @BindView(R.id.tv_header_object)
        TextView tvHeader;

        @BindView(R.id.tv_footer)
        TextView tvFooter;

        @BindView(R.id.layout_header)
        RelativeLayout layoutHeader;

        @BindView(R.id.view_top)
        View viewTop;

        @BindView(R.id.line_bot)
        View lineBot;

        @BindView(R.id.ln_footer)
        LinearLayout lnFooter;

        public SettingAppViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both dividers are hidden once at creation, and onBindViewHolder never shows them
            // again.
            viewTop.setVisibility(View.GONE);
            lineBot.setVisibility(View.GONE);
        }
    }

}
