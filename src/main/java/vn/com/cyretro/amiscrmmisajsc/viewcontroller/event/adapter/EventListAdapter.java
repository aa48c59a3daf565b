/*
 * Binds a mixed RecyclerView list of group headers, record rows and footers for a CRM module,
 * choosing the row kind per position from each ItemCommonObject's getTypeItem value.
 * onCreateViewHolder inflates the layout for that kind, and onBindViewHolder hands the item to
 * HeaderViewHolder.onBindData, ItemViewHolder.binData or FooterViewHolder.onBindData. Record rows
 * are drawn either as a fixed event summary when isDefault is set, or as a swipeable row whose
 * text slots are filled from displayFields, which the constructor chooses once. Filtering searches
 * listCommonRoot on the Filter's worker thread, then on the UI thread swaps the shown list and the
 * search term used for highlighting. Clicks go to itemBaseClickListener and iClickItemCommonl,
 * which callers attach through setters.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.event.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.TextTopicClickListener;
import vn.com.cyretro.amiscrmmisajsc.enums.DisplayAvatarType;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeCallRelated;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

/**
 * Callers can use getFilter directly or go through filterOnText; both paths end in publishResults
 * replacing list.
 */
public class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * These type codes are stored on each ItemCommonObject and returned unchanged by
     * getItemViewType, so the data must carry exactly these values. onCreateViewHolder and
     * onBindViewHolder both treat any code other than 0 or 1 as a footer.
     */
    public static final int HEADER_TYPE = 0;
    public static final int ITEM_TYPE = 1;
    public static final int FOOTER_TYPE = 2;
    /**
     * When false, binData places each field in its default slot index instead of its list
     * position, and also clears isShowTitle. It is read per module from CacheSetting, under the
     * cacheChangeDisplayFieldDefault key with the module name appended.
     */
    boolean changeDisplay;
    /**
     * When true, each text slot starts with the field alias followed by ": ". The constructor sets
     * it from PreferenceHelper; binData may clear it, and after that it stays false for this
     * adapter.
     */
    boolean isShowTitle;
    private Context context;
    private List<ItemFieldObject> displayFields = new ArrayList<>();
    /**
     * Search term passed to CommonTextView.setData for each shown slot. It starts empty, is set by
     * filterOnText, and is then set again by publishResults, which turns an empty query into null.
     */
    private String searchString = "";
    /**
     * The rows currently shown; RecyclerView positions index into this list. It starts as the
     * constructor's list and is replaced by setList and by filter results.
     */
    private List<ItemCommonObject> list;
    private ParamSettingObject mParamSettingObject;
    private boolean isDefault;
    private ItemBaseClickListener itemBaseClickListener;
    private IClickItemCommon iClickItemCommonl;
    /**
     * Theme index, read once from CacheSetting with a default of 0. It picks the progress ring
     * colours and the row hover background.
     */
    private int colorCache;
    private boolean isRelated;
    /**
     * When false, getItemCount is capped at three rows.
     */
    private boolean isShowAll;
    private String mTypeModule;
    private String mModuleRoot;
    /**
     * Filter source: the list handed to the constructor. setList does not change it, so a later
     * search still runs over the constructor's rows.
     */
    private List<ItemCommonObject> listCommonRoot;
    /**
     * Maps a stage id to its StageProbability. When set, opportunity rows take their forecast type
     * and probability from here instead of from the record.
     */
    private HashMap<Integer, StageProbability> stagehashMap;

    /**
     * list and listCommonRoot start as the same reference. displayFields is filled only here, so a
     * later setmParamSettingObject does not change which fields the rows show.
     */
    public EventListAdapter(List<ItemCommonObject> list, ParamSettingObject paramSettingObject, Context mContext, String typeModule, String moduleRoot, boolean showAll, boolean isRelated) {
        this.list = list;
        this.context = mContext;
        this.mParamSettingObject = paramSettingObject;
        this.listCommonRoot = list;
        this.mTypeModule = typeModule;
        this.mModuleRoot = moduleRoot;
        this.isShowAll = showAll;
        this.isRelated = isRelated;
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

        // Related lists prefer the setting's related fields and fall back to its display fields
        // when those are null. Other lists use the display fields directly.
        if (isRelated) {
            if (mParamSettingObject.getRelatedField() != null) {
                displayFields.addAll(mParamSettingObject.getRelatedField());
            } else {
                displayFields.addAll(getSettingCache().getDisplayField());
            }
        } else {
            displayFields.addAll(getSettingCache().getDisplayField());
        }
        // Both flags are keyed per module by appending mTypeModule to the key name, and both
        // default to false.
        changeDisplay = CacheSetting.getInstance().getBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + mTypeModule, false);
        isShowTitle = PreferenceHelper.getInstance().getBoolean(EKeyCache.showFieldNameByModule.name() + mTypeModule, false);
    }

    /**
     * Compares the calendar year and the day of year, each in its Calendar's own time zone, so two
     * times with the same day of year in different years count as different days.
     */
    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Shows the divider under a record only when the next entry is another record, so the last
     * record above a header or footer has none. For the last position the divider keeps its
     * previous state. binData runs right after this and, in the swipe layout, sets the divider
     * again from the position alone.
     */
    private void checkLineItem(ItemViewHolder itemViewHolder, int position) {
        try {
            if (position + 1 < list.size()) {
                if (list.get(position + 1).getTypeItem() != HEADER_TYPE
                        && list.get(position + 1).getTypeItem() != FOOTER_TYPE) {
                    itemViewHolder.viewBottom.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.viewBottom.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only ITEM_TYPE entries, so headers and footers drop out of search results. The four
     * compared fields are display fields 0 to 3 of the module's cached settings from
     * EModule.getSettingParamCache, not of mParamSettingObject, and that list must hold at least
     * four entries.
     */
    private List<ItemCommonObject> getFilteredResults(String constraint) {
        // EModule.valueOf throws IllegalArgumentException when mTypeModule is not the name of an
        // enum constant.
        EModule eModule = EModule.valueOf(mTypeModule);
        ParamSettingObject paramSettingObject = eModule.getSettingParamCache();
        List<ItemCommonObject> results = new ArrayList<>();

        for (ItemCommonObject item : listCommonRoot) {
            if (item.getTypeItem() == ITEM_TYPE) {
                String name = StringUtils.getStringValue(item.getDataObject(), paramSettingObject.getDisplayField().get(0).getFieldNameByTypeControl());
                String email = StringUtils.getStringValue(item.getDataObject(), paramSettingObject.getDisplayField().get(1).getFieldNameByTypeControl());
                String phone = StringUtils.getStringValue(item.getDataObject(), paramSettingObject.getDisplayField().get(2).getFieldNameByTypeControl());
                String place = StringUtils.getStringValue(item.getDataObject(), paramSettingObject.getDisplayField().get(3).getFieldNameByTypeControl());

                // A record matches when the query is a substring of any of the four lowered
                // values. Otherwise the same test is repeated against those values passed through
                // VNCharacterUtil.removeAccent; the query itself is only lowered. Example: query
                // "an" matches the name "Nguyen Van An" in the first test.
                if (name.toLowerCase().contains(constraint.toLowerCase()) ||
                        email.toLowerCase().contains(constraint.toLowerCase()) ||
                        phone.toLowerCase().contains(constraint.toLowerCase()) ||
                        place.toLowerCase().contains(constraint.toLowerCase())) {
                    results.add(item);
                } else if (VNCharacterUtil.removeAccent(name.toLowerCase()).contains(constraint.toLowerCase()) ||
                        VNCharacterUtil.removeAccent(email.toLowerCase()).contains(constraint.toLowerCase()) ||
                        VNCharacterUtil.removeAccent(phone.toLowerCase()).contains(constraint.toLowerCase()) ||
                        VNCharacterUtil.removeAccent(place.toLowerCase()).contains(constraint.toLowerCase()))
                    results.add(item);

            }
        }
        return results;
    }

    /**
     * The filter runs performFiltering on a worker thread and publishResults later on the UI
     * thread, so the shown list changes after this call returns.
     */
    public void filterOnText(String text) {
        searchString = text;
        getFilter().filter(searchString);
    }

    /**
     * Bolds and colours black only the first case-insensitive match. Example: term "an" in "Nguyen
     * Van An" lowers to "nguyen van an" and gives start 8 and end 10, so the "an" inside "Van" is
     * bolded and the final "An" is not.
     */
    private void highlightTerm(BaseBodyTextView textView, String term, String originText) {
        if (term == null || term.isEmpty()) {
            textView.setText(originText);
        } else {
            int start = originText.toLowerCase().indexOf(term.toLowerCase());
            int end = start + term.length();
            if (start != -1) {
                Spannable spanText = new SpannableString(originText);
                // A single empty state set matches every view state, so the span colour stays
                // black whether the view is pressed, focused or idle.
                ColorStateList fcsDarkRed = new ColorStateList(new int[][]{new int[]{}}, new int[]{
                        Color.BLACK
                });

                // Size -1 keeps the view's own text size, and the null family and null link colour
                // leave those unchanged.
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null,
                        Typeface.BOLD, -1, fcsDarkRed, null);
                spanText.setSpan(textAppearanceSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spanText);
            } else {
                textView.setText(originText);
            }

        }
    }

    /**
     * valueStatus picks the indicator: 1 shows the progress ring at valueProgress, 2 shows a green
     * like icon and 3 a red unlike icon. Any other value, such as 0, changes neither view, so a
     * caller that wants no indicator has to hide both first.
     */
    private void setStageStatus(ImageView ivDone, CircleProgressView ivProcess, int valueStatus, int valueProgress) {
        if (valueStatus == 1) {
            ivDone.setVisibility(View.GONE);
            ivProcess.setVisibility(View.VISIBLE);
            ivProcess.setReachBarColor(ThemeColorEvent.changeThemeCirCleProgress(context, colorCache));
            ivProcess.setOuterColor(ThemeColorEvent.changeThemeResource(context, colorCache));
            ivProcess.setOuterSize(1);
            ivProcess.setInnerPadding(0);
            ivProcess.setProgress(valueProgress);
        } else if (valueStatus == 2) {
            ivDone.setVisibility(View.VISIBLE);
            ivProcess.setVisibility(View.GONE);
            ivDone.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
            ivDone.setColorFilter(context.getResources().getColor(R.color.color_green));
        } else if (valueStatus == 3) {
            ivDone.setVisibility(View.VISIBLE);
            ivProcess.setVisibility(View.GONE);
            ivDone.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icunlike));
            ivDone.setColorFilter(context.getResources().getColor(R.color.colorThemeRed));
        }
    }

    /**
     * Colours the check-in time green, with primary text, when it falls inside the event's
     * start–end window, and red otherwise. It acts only when checkNullOrEmptyString accepts the
     * check-in string. Any parse or lookup exception goes to MISACommon.handleException and leaves
     * both views as they were.
     */
    public static void validateDistanceTimeCheckIn(Context context, JsonObject data, TextView tvCheckIn, ImageView ivCheckIn) {
        try {
            String start = StringUtils.getStringValue(data, EFieldParam.EventStart.name());
            String end = StringUtils.getStringValue(data, EFieldParam.EventEnd.name());
            String checkIn = StringUtils.getStringValue(data, EFieldParam.EventCheckinTime.name());
            if (StringUtils.checkNullOrEmptyString(checkIn)) {
                Date startDate = DateTimeUtils.getDateFromString(start, "yyyy-MM-dd'T'HH:mm:ss");
                Date endDate = DateTimeUtils.getDateFromString(end, "yyyy-MM-dd'T'HH:mm:ss");
                Date checkInDate = DateTimeUtils.getDateFromString(checkIn, "yyyy-MM-dd'T'HH:mm:ss");
                // Adding two seconds makes a check-in stamped exactly at the start count as
                // inside: 08:00:00 becomes 08:00:02, which is after an 08:00:00 start. The same
                // shift makes a check-in in the last two seconds before the end count as outside.
                checkInDate.setTime(checkInDate.getTime() + 2000);

                if (checkInDate.after(startDate) && checkInDate.before(endDate)) {
                    ivCheckIn.setColorFilter(context.getResources().getColor(R.color.color_green));
                    tvCheckIn.setTextColor(context.getResources().getColor(R.color.primary));
                    tvCheckIn.setText(DateTimeUtils.convertServerDateTimeToOtherFormat(checkIn, "HH:mm"));
                } else {
                    // Outside the window, the date is added only when the check-in falls on a
                    // different day from the start, compared as dd/MM/yyyy strings. A check-in on
                    // the day after the start is therefore shown as HH:mm dd/MM/yyyy.
                    if (DateTimeUtils.convertServerDateTimeToOtherFormat(start, "dd/MM/yyyy").equalsIgnoreCase(DateTimeUtils.convertServerDateTimeToOtherFormat(checkIn, "dd/MM/yyyy"))) {
                        tvCheckIn.setText(DateTimeUtils.convertServerDateTimeToOtherFormat(checkIn, "HH:mm"));
                    } else {
                        tvCheckIn.setText(DateTimeUtils.convertServerDateTimeToOtherFormat(checkIn, "HH:mm dd/MM/yyyy"));
                    }
                    ivCheckIn.setColorFilter(context.getResources().getColor(R.color.colorThemeRed));
                    tvCheckIn.setTextColor(context.getResources().getColor(R.color.colorThemeRed));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * With isShowAll the full size is returned, or 0 for a null list. Otherwise at most three: 10
     * entries give 3 and 2 entries give 2. The capped branch needs a non-null list.
     */
    @Override
    public int getItemCount() {
        if (isShowAll) {
            return list != null ? list.size() : 0;
        } else {
            if (list.size() > 2) {
                return 3;
            } else {
                return list.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemCommonObject item;
        try {
            // Headers, records and footers come from the same list, so the cast below matches the
            // holder built in onCreateViewHolder as long as the item's type code has not changed
            // since.
            item = list.get(position);
            if (item.getTypeItem() == ITEM_TYPE) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                checkLineItem(itemViewHolder, position);
                itemViewHolder.binData(item, position);
            } else if (item.getTypeItem() == HEADER_TYPE) {
                ((HeaderViewHolder) holder).onBindData(item);
            } else {
                ((FooterViewHolder) holder).tvFooter.setText(item.getHeader());
                ((FooterViewHolder) holder).onBindData(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == HEADER_TYPE) {
            view = layoutInflater.inflate(R.layout.item_header_object, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == ITEM_TYPE) {
            view = layoutInflater.inflate(R.layout.item_work_table_event, parent, false);
            // Record rows get fresh RelativeLayout params that replace those from inflation: full
            // width and wrapped height, with _8sdp left and right margins only in related lists.
            ViewGroup.MarginLayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (isRelated) {
                lp.setMargins((int) context.getResources().getDimension(R.dimen._8sdp), 0, (int) context.getResources().getDimension(R.dimen._8sdp), 0);
            } else {
                lp.setMargins(0, 0, 0, 0);
            }
            view.setLayoutParams(lp);
            return new ItemViewHolder(view);
        }
        // Any view type other than header or item reaches this point and becomes a footer.
        view = layoutInflater.inflate(R.layout.item_footer, parent, false);
        return new FooterViewHolder(view);
    }

    /**
     * Rebinds every row. Only list changes; listCommonRoot and searchString keep their values.
     */
    public void setList(List<ItemCommonObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Created lazily in getFilter and then reused, so filterOnText and outside callers share one
     * instance.
     */
    private Filter filter;

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                List<ItemCommonObject> filteredResults;
                // An empty query restores the full source list; publishResults clears searchString
                // to null, so the text views get no search term. Any other query is lower-cased
                // before matching.
                if (charSequence.length() == 0) {
                    // The root list is returned as it is, with headers and footers, unlike
                    // getFilteredResults, which keeps only records.
                    filteredResults = listCommonRoot;
                } else {
                    filteredResults = getFilteredResults(charSequence.toString().toLowerCase());
                }

                FilterResults results = new FilterResults();
                results.values = filteredResults;

                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast relies on performFiltering storing a List<ItemCommonObject> in values,
                // which both of its branches do.
                list = (List<ItemCommonObject>) filterResults.values;
                searchString = charSequence.length() == 0 ? null : charSequence.toString();
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    /**
     * Returns the item's own type code, so the list contents alone decide which holder each
     * position gets.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getTypeItem();
    }

    public List<ItemCommonObject> getList() {
        return list;
    }

    /**
     * Returns mParamSettingObject. The constructor reads display fields through here, and headers
     * and opportunity rows read its groupBy at bind time.
     */
    public ParamSettingObject getSettingCache() {
        return mParamSettingObject;
    }

    /**
     * Takes effect at the next bind for the groupBy checks, but displayFields was copied in the
     * constructor and is not refreshed.
     */
    public void setmParamSettingObject(ParamSettingObject mParamSettingObject) {
        this.mParamSettingObject = mParamSettingObject;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Switches record rows between the event summary layout and the swipe layout at their next
     * bind; the adapter is not notified here.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public HashMap<Integer, StageProbability> getStagehashMap() {
        return stagehashMap;
    }

    /**
     * Read by opportunity rows at bind time; with null, they read forecast data from each record.
     */
    public void setStagehashMap(HashMap<Integer, StageProbability> stagehashMap) {
        this.stagehashMap = stagehashMap;
    }

    /**
     * Both listeners are checked for null at click time, so clicks before they are set are not
     * forwarded.
     */
    public void setItemBaseClickListener(ItemBaseClickListener itemBaseClickListener) {
        this.itemBaseClickListener = itemBaseClickListener;
    }

    public void setiClickItemCommonl(IClickItemCommon iClickItemCommonl) {
        this.iClickItemCommonl = iClickItemCommonl;
    }

    /**
     * Group header row: a title with the record count, a weekday label, a collapse arrow and, when
     * the list is grouped by stage, the stage indicator.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_process)
        CircleProgressView ivProcess;
        @BindView(R.id.tv_header_object)
        TextView tvHeader;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ln_header)
        LinearLayout lnHeader;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_status_stage)
        ImageView ivStatusStage;
        @BindView(R.id.iv_info_stage)
        ImageView ivInfoStage;
        @BindView(R.id.rl_item_header)
        RelativeLayout rlItem;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The ring is themed once here; setStageStatus themes it again whenever it shows
            // progress.
            ivProcess.setReachBarColor(ThemeColorEvent.changeThemeCirCleProgress(context, colorCache));
            ivProcess.setOuterColor(ThemeColorEvent.changeThemeResource(context, colorCache));
            ivProcess.setOuterSize(1);
            ivProcess.setInnerPadding(0);
            // getAdapterPosition returns -1 while the holder is not bound to a position, and the
            // guard checks that before indexing list. The toast shows the header's form layout
            // text only when checkNullOrEmptyString accepts it.
            ivInfoStage.setOnClickListener(view -> {
                if (getAdapterPosition() >= 0 && StringUtils.checkNullOrEmptyString(list.get(getAdapterPosition()).getFormlayoutIDText())) {
                    ToastUtils.showToastTop(list.get(getAdapterPosition()).getFormlayoutIDText());
                }
            });

            // Related lists hide the arrow. Other lists show it, and onBindData chooses its
            // direction.
            ivArrow.setVisibility(isRelated ? View.GONE : View.VISIBLE);
            lnHeader.setOnClickListener(view -> {
            });
            rlItem.setOnClickListener(view -> onRowClick(view));
        }

        /**
         * Forwards the header to onClickItemRecord with its adapter position and the module. The
         * item comes from getList(), which is the currently shown list.
         */
        private void onRowClick(View view) {
            MISACommon.disableView(view);
            if (itemBaseClickListener != null && getAdapterPosition() > -1) {
                itemBaseClickListener.onClickItemRecord(view, getAdapterPosition(), getList().get(getAdapterPosition()), mTypeModule);
            }

        }

        public void onBindData(ItemCommonObject item) {
            try {
                // format_header receives the group name and the record count as a string.
                tvHeader.setText(context.getString(R.string.format_header, item.getHeader(), String.valueOf(item.getCountRecord())));

                // The arrow points down while the group's children are hidden and up while they
                // are shown.
                if (item.isHideChild()) {
                    ivArrow.setImageResource(R.drawable.ic_arrow_down_black_24dp);
                } else {
                    ivArrow.setImageResource(R.drawable.ic_arrow_up_black_24dp);
                }
                // tvCount shows the weekday name derived from the header value, not a count.
                tvCount.setVisibility(View.VISIBLE);
                String nameDay = DateTimeUtils.getWeekDaysByDate(item.getHeaderValue());
                tvCount.setText(nameDay);
                // Stage indicators appear only when the list is grouped by StageID. With a
                // forecast type outside 1 to 3, setStageStatus leaves the ring and the status icon
                // as the recycled view had them.
                if (mParamSettingObject.getGroupBy().getFieldName().equals(EFieldName.StageID.name())) {
                    ivInfoStage.setVisibility(View.VISIBLE);
                    setStageStatus(ivStatusStage, ivProcess, item.getForecastType(), item.getStageValue());
                } else {
                    ivProcess.setVisibility(View.GONE);
                    ivInfoStage.setVisibility(View.GONE);
                    ivStatusStage.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Record row holding two layouts, lnDefault for the event summary and swipeLayout for
     * configurable text slots with swipe menus. binData shows one and hides the other according to
     * isDefault.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextTopicClickListener, CommonTextView.CommonTextViewSpanListener {
        @BindView(R.id.iv_done)
        ImageView ivDone;
        @BindView(R.id.ckb_check)
        CheckBox checkBox;
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.im_avatar)
        CircleImageView imAvatar;
        @BindView(R.id.iv_process)
        CircleProgressView ivProcess;
        @BindView(R.id.ln_control_contact)
        LinearLayout lnControlContact;
        @BindView(R.id.tv_text_0)
        CommonTextView tvItem0;
        @BindView(R.id.tv_text_1)
        CommonTextView tvItem1;
        @BindView(R.id.tv_text_2)
        CommonTextView tvItem2;
        @BindView(R.id.tv_text_3)
        CommonTextView tvItem3;
        @BindView(R.id.tv_text_4)
        CommonTextView tvItem4;
        @BindView(R.id.tv_text_5)
        CommonTextView tvItem5;
        @BindView(R.id.tv_text_6)
        CommonTextView tvItem6;
        @BindView(R.id.tv_text_7)
        CommonTextView tvItem7;
        @BindView(R.id.btn_change_contact_type)
        ImageView btnChangeContactType;
        @BindView(R.id.civ_avatar)
        BaseNoAvatarView cirAvatar;
        @BindView(R.id.rl_common_view)
        RelativeLayout rlCommonView;
        @BindView(R.id.rl_icon)
        RelativeLayout rlIcon;
        @BindView(R.id.progressDone)
        SpinKitView progressDone;
        @BindView(R.id.ln_content)
        LinearLayout lnContent;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.tv_contact_type1)
        TextView tvContactType1;
        @BindView(R.id.tv_contact_type2)
        TextView tvContactType2;
        @BindView(R.id.tv_contact_type3)
        TextView tvContactType3;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.lnCheckIn)
        LinearLayout lnCheckIn;
        @BindView(R.id.tvCheckIn)
        TextView tvCheckIn;
        @BindView(R.id.ivCheckIn)
        ImageView ivCheckIn;
        @BindView(R.id.tvLeft0)
        RelativeLayout tvLeft0;
        //ln left
        @BindView(R.id.lnLeft)
        LinearLayout lnLeft;
        @BindView(R.id.tvLeft2)
        RelativeLayout tvLeft2;
        @BindView(R.id.iv_left_0)
        ImageView ivLeft0;
        @BindView(R.id.tvLeft1)
        RelativeLayout tvLeft1;
        @BindView(R.id.iv_left_1)
        ImageView ivLeft1;
        @BindView(R.id.iv_left_2)
        ImageView ivLeft2;
        //ln right
        @BindView(R.id.tvRight2)
        RelativeLayout tvRight2;
        @BindView(R.id.iv_right_1)
        ImageView ivRight1;
        @BindView(R.id.tvRight1)
        RelativeLayout tvRight1;
        @BindView(R.id.iv_right_2)
        ImageView ivRight2;
        @BindView(R.id.tvRight3)
        RelativeLayout tvRight3;
        @BindView(R.id.iv_right_3)
        ImageView ivRight3;
        @BindView(R.id.iv_convert)
        ImageView ivConvert;
        @BindView(R.id.tvStartTime)
        public TextView tvStartTime;
        @BindView(R.id.lnDefault)
        LinearLayout lnDefault;
        @BindView(R.id.tvEndTime)
        public TextView tvEndTime;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.ivContact)
        public ImageView ivContact;
        @BindView(R.id.tvContact)
        public TextView tvContact;
        @BindView(R.id.lnContact)
        public LinearLayout lnContact;
        @BindView(R.id.lnPlace)
        public LinearLayout lnPlace;
        @BindView(R.id.tvPlace)
        public TextView tvPlace;
        /**
         * Maps slot index 0 to 7 to its text view. binData looks slots up by field index, so an
         * index outside that range returns null.
         */
        private HashMap<Integer, CommonTextView> hashMap;
        /**
         * Reads the position from the button's tag, which each swipe-layout bind sets, rather than
         * from getAdapterPosition. It passes swipeLayout and the item from getList() to
         * onClickMenuSwipe.
         */
        private View.OnClickListener menuSwipeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MISACommon.disableView(view);
                    // A missing tag makes this cast throw, and the exception goes to
                    // handleException.
                    int position = (int) view.getTag();
                    if (itemBaseClickListener != null)
                        itemBaseClickListener.onClickMenuSwipe(swipeLayout, view, position, getList().get(position));

                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        };
        /**
         * Attached to lnDefault; it fires the same two callbacks as onClick.
         */
        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MISACommon.disableView(view);
                    if (itemBaseClickListener != null && getAdapterPosition() > -1) {
                        itemBaseClickListener.onClickItemRecord(view, getAdapterPosition(), getList().get(getAdapterPosition()), mTypeModule);
                        // The checked state passed is the inverse of the checkbox's current state.
                        itemBaseClickListener.onClickCheckBox(view, !checkBox.isChecked(), getAdapterPosition(), progressDone, checkBox);
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        };

        /**
         * All setup is in one try block, so a failing step goes to handleException and skips the
         * listener wiring that follows it.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
                // mTypeModule is fixed per adapter, so the swipe menu setup runs once per holder
                // rather than on each bind.
                setVisibleViewByModule();
                rlIcon.setOnClickListener(this);
                rlItem.setOnClickListener(this);
                ivProcess.setOnClickListener(this);
                ivDone.setOnClickListener(this);
                tvItem0.setSpanListener(this);
                tvItem1.setSpanListener(this);
                tvItem2.setSpanListener(this);
                tvItem3.setSpanListener(this);
                tvItem4.setSpanListener(this);
                tvItem5.setSpanListener(this);
                tvItem6.setSpanListener(this);
                tvItem7.setSpanListener(this);
                btnChangeContactType.setOnClickListener(this);

                // The slot map is built once per holder, and binData reuses it on each bind.
                hashMap = new HashMap<>();
                hashMap.put(0, tvItem0);
                hashMap.put(1, tvItem1);
                hashMap.put(2, tvItem2);
                hashMap.put(3, tvItem3);
                hashMap.put(4, tvItem4);
                hashMap.put(5, tvItem5);
                hashMap.put(6, tvItem6);
                hashMap.put(7, tvItem7);
                // Related lists hide the icon area, and the contact controls are shown only for
                // Contact rows listed under an Account. Other related module pairs keep the
                // layout's own visibility for those controls.
                if (isRelated) {
                    rlIcon.setVisibility(View.GONE);
                    if (mTypeModule.equals(EModule.Contact.name()) && mModuleRoot.equals(EModule.Account.name())) {
                        lnControlContact.setVisibility(View.VISIBLE);
                    }
                } else {
                    lnControlContact.setVisibility(View.GONE);
                }

                // The six swipe menu buttons share one listener, which receives the tapped view.
                tvLeft0.setOnClickListener(menuSwipeClickListener);
                tvLeft1.setOnClickListener(menuSwipeClickListener);
                tvLeft2.setOnClickListener(menuSwipeClickListener);
                tvRight1.setOnClickListener(menuSwipeClickListener);
                tvRight2.setOnClickListener(menuSwipeClickListener);
                tvRight3.setOnClickListener(menuSwipeClickListener);
                lnDefault.setOnClickListener(itemClickListener);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        /**
         * Prefers the contact name. When ContactIDText is JSON null it falls back to
         * RelatedToIDText, and when both are null the contact line is hidden. The icon comes from
         * the layout module name, compared case-insensitively; an unknown related module gets the
         * opportunity icon and an unknown contact module the account icon. JsonObject.get returns
         * null for an absent key, and the resulting exception goes to handleException.
         */
        private void processDataContactAndRelated(JsonObject data) {
            try {
                JsonElement contactIDText = data.get(EFieldParam.ContactIDText.name());
                JsonElement relartedIDText = data.get(EFieldParam.RelatedToIDText.name());
                if (contactIDText.isJsonNull()) {
                    if (relartedIDText.isJsonNull()) {
                        lnContact.setVisibility(View.GONE);
                    } else {
                        String moduleType = StringUtils.getStringValue(data, EFieldParam.RelatedToIDLayout.name());
                        if (moduleType.equalsIgnoreCase(EModule.Contact.name())) {
                            ivContact.setImageResource(R.drawable.ic_contact_unselect);
                        } else if (moduleType.equalsIgnoreCase(EModule.Campaign.name())) {
                            ivContact.setImageResource(R.drawable.ic_ictabbar_campain);
                        } else if (moduleType.equalsIgnoreCase(EModule.Account.name())) {
                            ivContact.setImageResource(R.drawable.ic_tabbar_account);
                        } else {
                            ivContact.setImageResource(R.drawable.ic_tabbar_opportunity);
                        }
                        tvContact.setText(MISACommon.getStringData(relartedIDText.getAsString()));
                        tvContact.setVisibility(View.VISIBLE);
                        lnContact.setVisibility(View.VISIBLE);
                    }
                } else {
                    String moduleType = StringUtils.getStringValue(data, EFieldParam.ContactIDLayout.name());
                    if (moduleType.equalsIgnoreCase(EModule.Lead.name())) {
                        ivContact.setImageResource(R.drawable.ic_tabbar_lead);
                    } else if (moduleType.equalsIgnoreCase(EModule.Contact.name())) {
                        ivContact.setImageResource(R.drawable.ic_contact_unselect);
                    } else {
                        ivContact.setImageResource(R.drawable.ic_tabbar_account);
                    }
                    tvContact.setText(MISACommon.getStringData(contactIDText.getAsString()));
                    tvContact.setVisibility(View.VISIBLE);
                    lnContact.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * This method has no try block. An absent Place key throws into binData's catch, which
         * also skips processDateCheckIn for that row.
         */
        private void processDataPlace(JsonObject data) {
            JsonElement placeJson = data.get(EFieldParam.Place.name());
            if (placeJson.isJsonNull()) {
                lnPlace.setVisibility(View.GONE);
            } else {
                tvPlace.setText(MISACommon.getStringData(placeJson.getAsString()));
                lnPlace.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A null or false IsDate means a timed event; true shows the all-day label and hides the
         * end time. Calendar.getInstance uses the device's default time zone and locale for these
         * day checks.
         */
        private void processDataTime(JsonObject data) {
            try {
                if (data.get(EFieldParam.IsDate.name()).isJsonNull() || !data.get(EFieldParam.IsDate.name()).getAsBoolean()) {
                    // Shown again first, because an earlier bind of this recycled view may have
                    // hidden it.
                    tvEndTime.setVisibility(View.VISIBLE);
                    String startTimeStr = data.get(EFieldParam.EventStart.name()).getAsString();
                    String endTimeStr = data.get(EFieldParam.EventEnd.name()).getAsString();
                    Calendar calStart = Calendar.getInstance();
                    calStart.setTime(DateTimeUtils.getDateFromString(startTimeStr).toDate());
                    Calendar calEnd = Calendar.getInstance();
                    calEnd.setTime(DateTimeUtils.getDateFromString(endTimeStr).toDate());

                    // Start and end count as different days when they fall on different calendar
                    // dates. For example, an event from the 5th at 20:00 to the 6th at 02:00
                    // shows "20:00"–"23:59" when today is the 5th. It shows "00:00"–"02:00" when
                    // today is the 6th, and the all-day label on any other day.
                    if (!isSameDay(calStart, calEnd)) {
                        Calendar calNow = Calendar.getInstance();
                        if (isSameDay(calStart, calNow)) {
                            tvStartTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calStart.getTime(), "HH:mm")));

                            // calStart is reused for the 23:59 end text, after its real start time
                            // has already been written.
                            calStart.set(Calendar.HOUR_OF_DAY, 23);
                            calStart.set(Calendar.MINUTE, 59);
                            tvEndTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calStart.getTime(), "HH:mm")));
                        } else if (isSameDay(calEnd, calNow)) {
                            // Only hours and minutes are printed, so moving calStart to midnight
                            // yields "00:00" whatever its date.
                            calStart.set(Calendar.HOUR_OF_DAY, 0);
                            calStart.set(Calendar.MINUTE, 0);
                            tvStartTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calStart.getTime(), "HH:mm")));
                            tvEndTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calEnd.getTime(), "HH:mm")));
                        } else {
                            tvStartTime.setText(context.getString(R.string.home_event_all_day));
                            tvEndTime.setVisibility(View.GONE);
                        }
                    } else {
                        tvStartTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calStart.getTime(), "HH:mm")));
                        tvEndTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calEnd.getTime(), "HH:mm")));
                    }
                } else {
                    tvStartTime.setText(context.getString(R.string.home_event_all_day));
                    tvEndTime.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }


        /**
         * Shows the check-in line only when checkNullOrEmptyString accepts the check-in string and
         * both the Lat and Long values are present. validateDistanceTimeCheckIn then colours it.
         */
        private void processDateCheckIn(JsonObject data) {
            String checkIn = StringUtils.getStringValue(data, EFieldName.EventCheckinTime.name());
            Long lat = StringUtils.getLongValue(data, EFieldName.Lat.name());
            Long longi = StringUtils.getLongValue(data, EFieldName.Long.name());

            if (StringUtils.checkNullOrEmptyString(checkIn) && lat != null && longi != null) {
                lnCheckIn.setVisibility(View.VISIBLE);
                validateDistanceTimeCheckIn(context, data, tvCheckIn, ivCheckIn);
            } else {
                lnCheckIn.setVisibility(View.GONE);
            }
        }

        /**
         * Only related Contact lists get badges. Each of the three flags drives its own badge, and
         * the first badge becomes the delegate label with a red border when IsMainContact is set.
         * With none of the flags set, the first badge shows the other-contact label with a gray
         * border.
         */
        private void setContactType(ItemCommonObject item) {
            if (isRelated && mTypeModule.equals(EModule.Contact.name())) {
                boolean isMainContact = StringUtils.getBooleanValue(item.getDataObject(), EFieldName.IsMainContact.name());
                boolean isInvoiceContact = StringUtils.getBooleanValue(item.getDataObject(), EFieldName.IsInvoiceContact.name());
                boolean isShippingContact = StringUtils.getBooleanValue(item.getDataObject(), EFieldName.IsShippingContact.name());

                if (isMainContact || isInvoiceContact || isShippingContact) {
                    if (isMainContact) {
                        tvContactType1.setText(context.getResources().getString(R.string.tv_contact_delegate));
                        tvContactType1.setBackground(context.getResources().getDrawable(R.drawable.bg_border_60_radius_red));
                        tvContactType1.setVisibility(View.VISIBLE);
                    } else {
                        tvContactType1.setVisibility(View.GONE);
                    }

                    if (isInvoiceContact) {
                        tvContactType2.setVisibility(View.VISIBLE);
                    } else {
                        tvContactType2.setVisibility(View.GONE);
                    }
                    if (isShippingContact) {
                        tvContactType3.setVisibility(View.VISIBLE);
                    } else {
                        tvContactType3.setVisibility(View.GONE);
                    }
                } else {
                    tvContactType1.setVisibility(View.VISIBLE);
                    tvContactType1.setText(context.getResources().getString(R.string.tv_contact_other));
                    tvContactType1.setBackground(context.getResources().getDrawable(R.drawable.bg_border_10_radius_gray));
                }
            }
        }

        /**
         * Only the Call module's CallName field is coloured. It gets the error colour when
         * CallStart, parsed as dd/MM/yyyy, is before now and CallDone is false; otherwise primary
         * for a first-text entry and secondary for the rest. A parse failure leaves the colour
         * unchanged, and the else branch needs a non-empty arrayList.
         */
        private void setFormatTextViewByModule(List<ContentCommon> arrayList, ItemCommonObject item, ItemFieldObject field, CommonTextView tvItem) {
            EModule eModule = EModule.valueOf(mTypeModule);
            switch (eModule) {
                case Call:
                    //neu field dang format la ten cuoc goi thi set do
                    if (field.getFieldName().equalsIgnoreCase(EFieldName.CallName.name())) {
                        boolean callDone = StringUtils.getBooleanValue(item.getDataObject(), EFieldName.CallDone.name());
                        String starDate = StringUtils.getStringValue(item.getDataObject(), EFieldName.CallStart.name());
                        if (StringUtils.checkNullOrEmptyString(starDate)) {
                            try {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Date strDate = dateFormat.parse(starDate);
                                // The parsed date is midnight, so a call starting later today
                                // already counts as before now and gets the error colour if it is
                                // not done.
                                if (strDate.before(new Date()) && !callDone) {
                                    tvItem.setTextColor(context.getResources().getColor(R.color.error));
                                } else {
                                    if (arrayList.get(0).isFirstText()) {
                                        tvItem.setTextColor(context.getResources().getColor(R.color.primary));
                                    } else {
                                        tvItem.setTextColor(context.getResources().getColor(R.color.secondary));
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

        }

        /**
         * For Offer, only the second left button and the third right button stay visible,
         * restyled; other modules keep the layout's buttons. Activity modules turn off swiping in
         * both directions, and all other modules turn it on.
         */
        private void setVisibleViewByModule() {
            if (mTypeModule.equalsIgnoreCase(EModule.Offer.name())) {
                lnLeft.setVisibility(View.VISIBLE);
                tvRight3.setBackgroundColor(context.getResources().getColor(R.color.color_green));
                ivRight3.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_circle_white_48dp));
                ivLeft1.setColorFilter(context.getResources().getColor(R.color.white));
                tvLeft1.setBackgroundColor(context.getResources().getColor(R.color.gray));
                tvRight1.setVisibility(View.GONE);
                tvRight2.setVisibility(View.GONE);
                tvLeft2.setVisibility(View.GONE);
                tvLeft0.setVisibility(View.GONE);
            }
            if (EModule.valueOf(mTypeModule).isActivityModule()) {
                swipeLayout.setRightSwipeEnabled(false);
                swipeLayout.setLeftSwipeEnabled(false);
            } else {
                swipeLayout.setRightSwipeEnabled(true);
                swipeLayout.setLeftSwipeEnabled(true);
            }
        }

        /**
         * Hides the avatar and checkbox first, so each module branch shows only what it needs on a
         * recycled view. setMargins takes pixels, so the 8 and 16 offsets below are raw pixels,
         * not dp.
         */
        private void settingLayoutByModule(ItemCommonObject item) {
            EModule eModule = EModule.valueOf(mTypeModule);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int status_done = 1;
            imAvatar.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            // status_done starts at 1, the progress ring, and probability at 0. The stage map or
            // the record may replace them, and a status_done of 0 gives no indicator.
            Integer probability = 0;
            switch (eModule) {
                case Opportunity:
                    rlIcon.setVisibility(View.VISIBLE);
                    cirAvatar.setVisibility(View.GONE);
                    params.setMargins(8, 0, 0, 0);
                    lnContent.setLayoutParams(params);
                    // With a stage map, the row's StageID picks the forecast type and probability,
                    // and an id missing from the map gives status 0. Example: a StageID mapped to
                    // forecast type 2 shows the green like icon.
                    if (stagehashMap != null) {
                        if (stagehashMap.containsKey(StringUtils.getIntValue(item.getDataObject(), EFieldName.StageID.name()))) {
                            status_done = stagehashMap.get(StringUtils.getIntValue(item.getDataObject(), EFieldName.StageID.name())).getForecastType();
                            probability = stagehashMap.get(StringUtils.getIntValue(item.getDataObject(), EFieldName.StageID.name())).getProbability().intValue();
                        } else {
                            status_done = 0;
                        }
                    } else {
                        // Without a map, a present Probability keeps status 1 unless the record
                        // has a ForecastType key, whose value then replaces it. An absent
                        // probability gives status 0.
                        probability = StringUtils.getIntValue(item.getDataObject(), EFieldName.Probability.name());
                        if (probability != null) {
                            if (item.getDataObject().get(EFieldName.ForecastType.name()) != null) {
                                status_done = StringUtils.getIntValue(item.getDataObject(), EFieldName.ForecastType.name());
                            }
                        } else {
                            status_done = 0;
                        }
                    }
                    ivDone.setVisibility(View.GONE);
                    ivProcess.setVisibility(View.GONE);
                    // Both indicators are hidden first. In a non-related list grouped by StageID
                    // they stay hidden, and the group header carries the stage indicator there
                    // instead; in every other case setStageStatus runs.
                    if (mParamSettingObject.getGroupBy().getFieldName().equals(EFieldName.StageID.name())) {
                        if (!isRelated) {
                            ivProcess.setVisibility(View.GONE);
                            ivDone.setVisibility(View.GONE);
                        } else {
                            setStageStatus(ivDone, ivProcess, status_done, probability);
                        }
                    } else {
                        setStageStatus(ivDone, ivProcess, status_done, probability);
                    }
                    break;
                case Mission:
                    rlIcon.setVisibility(View.VISIBLE);
                    checkBox.setVisibility(View.VISIBLE);
                    ivDone.setVisibility(View.GONE);
                    ivProcess.setVisibility(View.GONE);
                    cirAvatar.setVisibility(View.GONE);
                    // The checkbox is checked exactly when StatusID equals 4 and cleared
                    // otherwise, so a recycled row does not keep an old tick.
                    if (StringUtils.getIntValue(item.getDataObject(), EFieldName.StatusID.name()) == 4) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case Call:
                    rlIcon.setVisibility(View.VISIBLE);
                    ivDone.setVisibility(View.VISIBLE);
                    int callTypeID = StringUtils.getIntValue(item.getDataObject(), EFieldName.CallTypeID.name());
                    // CallTypeID TYPE_2 shows the inbound icon and TYPE_1 the outbound icon. Any
                    // other id makes ivDone INVISIBLE, which, unlike GONE, keeps its space in the
                    // layout.
                    if (callTypeID == TypeCallRelated.TYPE_2)
                        ivDone.setImageResource(R.drawable.ic_iccallinbound);
                    else if (callTypeID == TypeCallRelated.TYPE_1)
                        ivDone.setImageResource(R.drawable.ic_iccalloutbound);
                    else
                        ivDone.setVisibility(View.INVISIBLE);
                    ivProcess.setVisibility(View.GONE);
                    cirAvatar.setVisibility(View.GONE);
                    imAvatar.setVisibility(View.GONE);
                    break;
                // Other modules show initials by default, indent the content by 8 px in related
                // lists and 16 px otherwise, and finish by setting the contact badges.
                default:
                    cirAvatar.setVisibility(View.VISIBLE);
                    if (isRelated) {
                        params.setMargins(8, 0, 0, 0);
                    } else {
                        params.setMargins(16, 0, 0, 0);
                    }
                    lnContent.setLayoutParams(params);
                    // Avatar handling runs only outside related lists, because related rows had
                    // rlIcon hidden in the constructor.
                    if (!isRelated) {
                        if (EModule.valueOf(mTypeModule).isModuleHasAvatar()) {
                            // The cached display mode decides: NONE hides the icon area, OWNER
                            // shows the record owner's photo, and any other value shows the
                            // record's own avatar.
                            int cacheDisplayAvatar = DisplayAvatarType.getCacheDisplayAvatar(mTypeModule);
                            switch (cacheDisplayAvatar) {
                                case DisplayAvatarType.NONE:
                                    rlIcon.setVisibility(View.GONE);
                                    break;
                                //chi hien avatar owner
                                case DisplayAvatarType.OWNER:
                                    rlIcon.setVisibility(View.VISIBLE);
                                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(item.getDataObject(), EFieldName.OwnerID.name()))) {
                                        // Glide loads asynchronously, and the listener switches
                                        // between the photo and the initials view when the result
                                        // arrives. into(imAvatar) also cancels any earlier request
                                        // for this recycled view.
                                        Glide.with(context)
                                                .asBitmap()
                                                .load(ImageUtils.getImageUser(StringUtils.getIntValue(item.getDataObject(), EFieldName.OwnerID.name())))
                                                .listener(new RequestListener<Bitmap>() {
                                                    @Override
                                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                        imAvatar.setVisibility(View.VISIBLE);
                                                        imAvatar.setImageBitmap(resource);
                                                        cirAvatar.setVisibility(View.GONE);
                                                        // Returning false lets Glide go on and set the
                                                        // bitmap on the target itself.
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                        // On failure the owner's initials, taken from
                                                        // OwnerIDText, replace the photo.
                                                        cirAvatar.setVisibility(View.VISIBLE);
                                                        imAvatar.setVisibility(View.GONE);
                                                        cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(item.getDataObject(), EFieldName.OwnerIDText.name())));
                                                        return false;
                                                    }
                                                })
                                                .into(imAvatar);
                                    } else {
                                        cirAvatar.setVisibility(View.VISIBLE);
                                        imAvatar.setVisibility(View.GONE);
                                        cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(item.getDataObject(), EFieldName.OwnerIDText.name())));
                                    }
                                    break;
                                //chi hien avatar
                                default:
                                    rlIcon.setVisibility(View.VISIBLE);
                                    // The avatar link is built by ImageUtils.getLinkImage, and a
                                    // failed load shows the no-avatar drawable set as the error
                                    // image.
                                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(item.getDataObject(), EFieldName.Avatar.name()))) {
                                        imAvatar.setVisibility(View.VISIBLE);
                                        Glide.with(context)
                                                .setDefaultRequestOptions(new RequestOptions()
                                                        .error(R.drawable.ic_icon_no_avata_48))
                                                .load(ImageUtils.getLinkImage(StringUtils.getStringValue(item.getDataObject(), EFieldName.Avatar.name()), 1))
                                                .into(imAvatar);
                                        cirAvatar.setVisibility(View.GONE);
                                    } else {
                                        cirAvatar.setVisibility(View.VISIBLE);
                                        imAvatar.setVisibility(View.GONE);
                                        // Initials come from the field named after the module plus
                                        // "Name"; for the Contact module that is ContactName.
                                        cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(item.getDataObject(), mTypeModule + "Name")));
                                    }
                                    break;
                            }

                        } else {
                            // Modules without avatars still get initials, but rlIcon is hidden, so
                            // no icon appears.
                            cirAvatar.setVisibility(View.VISIBLE);
                            cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(item.getDataObject(), mTypeModule + "Name")));
                            imAvatar.setVisibility(View.GONE);
                            rlIcon.setVisibility(View.GONE);
                        }
                    }

                    //Check and set contact item type
                    setContactType(item);

                    break;
            }
        }

        /**
         * A slot is shown only when its list is non-empty and checkNullOrEmptyString accepts the
         * first entry's name. That first entry is the title when isShowTitle is on and otherwise
         * the primary value, so for secondary indexes 1 and 2 visibility follows dataOne rather
         * than the field's own value. The cast holds because binData passes an ArrayList.
         */
        private void showTextCell(List<ContentCommon> arrayList, CommonTextView tvItem) {
            if (arrayList.size() > 0) {
                if (StringUtils.checkNullOrEmptyString(arrayList.get(0).getName())) {
                    tvItem.setVisibility(View.VISIBLE);
                    tvItem.setData((ArrayList<ContentCommon>) arrayList, searchString);
                } else {
                    tvItem.setVisibility(View.GONE);
                }
            } else {
                tvItem.setVisibility(View.GONE);
            }
        }

        /**
         * Exceptions in this method are only printed, so a failing step leaves the rest of that
         * row unbound.
         */
        public void binData(ItemCommonObject item, int position) {
            try {
                // Event summary layout: fills the time, name, contact or related record, place and
                // check-in, then tags lnDefault with the position.
                if (isDefault) {
                    lnDefault.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                    processDataTime(item.getDataObject());
                    tvName.setText(StringUtils.getStringValue(item.getDataObject(), EFieldParam.EventName.name()));
                    processDataContactAndRelated(item.getDataObject());
                    processDataPlace(item.getDataObject());
                    processDateCheckIn(item.getDataObject());
                    lnDefault.setTag(position);
                } else {
                    lnDefault.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.VISIBLE);
                    // A non-zero AccountId takes precedence over ContactId for the convert icon;
                    // when both are zero the icon is hidden.
                    if (StringUtils.getIntValue(item.getDataObject(), EFieldName.AccountId.name()) != 0) {
                        ivConvert.setVisibility(View.VISIBLE);
                        ivConvert.setImageResource(R.drawable.ic_createaccount);
                        ivConvert.setColorFilter(context.getResources().getColor(R.color.gray));
                    } else if (StringUtils.getIntValue(item.getDataObject(), EFieldName.ContactId.name()) != 0) {
                        ivConvert.setVisibility(View.VISIBLE);
                        ivConvert.setImageResource(R.drawable.ic_createcontact);
                        ivConvert.setColorFilter(context.getResources().getColor(R.color.gray));
                    } else {
                        ivConvert.setVisibility(View.GONE);
                    }
                    swipeLayout.offsetLeftAndRight(position);

                    rlCommonView.setVisibility(View.VISIBLE);
                    // The row background is the theme's hover drawable for colorCache.
                    rlItem.setBackgroundResource(ThemeColorEvent.hoverItem(colorCache));
                    // These carry values across loop iterations: a field with secondary index 0
                    // sets the primary value, 1 sets the second value, and 2 joins all three. A
                    // field with index 1 or 2 therefore joins whatever earlier fields left here,
                    // so the field order in displayFields matters.
                    String dataTwo = "";
                    String dataOne = "";
                    int inputTypeTwo = 0;
                    int inputTypeOne = 0;
                    // Example with changeDisplay on, titles off and each value accepted by
                    // checkNullOrEmptyString: fields Name (0), Phone (1) and Email (2) with values
                    // "An", "0901" and "a@x" give slot 0 the entry "An", slot 1 "An", " • ",
                    // "0901", and slot 2 "An", " • ", "0901", " • ", "a@x".
                    for (int i = 0; i < displayFields.size(); i++) {
                        int indexDown = i;
                        ItemFieldObject field = displayFields.get(indexDown);
                        // Default placement uses the field's default index as the slot, or its
                        // list position when that index is null, and turns titles off for this
                        // bind and every later one.
                        if (!changeDisplay){
                            indexDown = field.getIndexFieldDefault() != null ? field.getIndexFieldDefault() : i;
                            isShowTitle = false;
                        }
                        String value = displayFields.get(i).getAlias();
                        String fieldControl = displayFields.get(i).getFieldNameByTypeControl();
                        // The text comes from the item through getValueCommonList, which receives
                        // all display fields and this field's control name.
                        String data = item.getValueCommonList(context, displayFields, fieldControl);
                        List<ContentCommon> arrayList = new ArrayList<>();
                        // Entries built for the first field carry the first-text flag, the boolean
                        // argument; title entries use input type -1.
                        if (field.getIndexFieldSecondaryDefault() == 0) {
                            dataOne = data;
                            inputTypeOne = field.getInputType();
                            // The primary value adds entries only when it is accepted, so an empty
                            // value leaves the list empty and the slot hidden.
                            if (StringUtils.checkNullOrEmptyString(data)) {
                                if (i == 0) {
                                    if (isShowTitle)
                                        arrayList.add(new ContentCommon(value + ": ", -1, true, fieldControl));
                                    arrayList.add(new ContentCommon(data, field.getInputType(), true, fieldControl));
                                } else {
                                    if (isShowTitle)
                                        arrayList.add(new ContentCommon(value + ": ", -1, false, fieldControl));
                                    arrayList.add(new ContentCommon(data, field.getInputType(), fieldControl));
                                }
                            }
                        } else if (field.getIndexFieldSecondaryDefault() == 1) {
                            if (i == 0) {
                                if (isShowTitle)
                                    arrayList.add(new ContentCommon(value + ": ", -1, true, fieldControl));
                                arrayList.add(new ContentCommon(dataOne, inputTypeOne, true, fieldControl));
                                if (StringUtils.checkNullOrEmptyString(dataOne) && StringUtils.checkNullOrEmptyString(data)) {
                                    arrayList.add(new ContentCommon(" • ", -1, fieldControl));
                                }
                                arrayList.add(new ContentCommon(data, field.getInputType(), true, fieldControl));
                            } else {
                                if (isShowTitle)
                                    arrayList.add(new ContentCommon(value + ": ", -1, false, fieldControl));
                                arrayList.add(new ContentCommon(dataOne, inputTypeOne, fieldControl));
                                if (StringUtils.checkNullOrEmptyString(dataOne) && StringUtils.checkNullOrEmptyString(data)) {
                                    arrayList.add(new ContentCommon(" • ", -1, fieldControl));
                                }
                                arrayList.add(new ContentCommon(data, field.getInputType(), fieldControl));
                            }
                            dataTwo = data;
                            inputTypeTwo = field.getInputType();
                        } else if (field.getIndexFieldSecondaryDefault() == 2) {
                            if (i == 0) {
                                if (isShowTitle)
                                    arrayList.add(new ContentCommon(value + ": ", -1, true, fieldControl));
                                arrayList.add(new ContentCommon(dataOne, inputTypeOne, true, fieldControl));
                                if (StringUtils.checkNullOrEmptyString(dataOne) && StringUtils.checkNullOrEmptyString(dataTwo)) {
                                    arrayList.add(new ContentCommon(" • ", -1, fieldControl));
                                }
                                arrayList.add(new ContentCommon(dataTwo, inputTypeTwo, true, fieldControl));
                                if (StringUtils.checkNullOrEmptyString(dataTwo) && StringUtils.checkNullOrEmptyString(data)) {
                                    arrayList.add(new ContentCommon(" • ", -1, fieldControl));
                                }
                                arrayList.add(new ContentCommon(data, field.getInputType(), true, fieldControl));
                            } else {
                                if (isShowTitle)
                                    arrayList.add(new ContentCommon(value + ": ", -1, false, fieldControl));
                                arrayList.add(new ContentCommon(dataOne, inputTypeOne, fieldControl));
                                if (StringUtils.checkNullOrEmptyString(dataOne) && StringUtils.checkNullOrEmptyString(dataTwo)) {
                                    arrayList.add(new ContentCommon(" • ", -1, fieldControl));
                                }
                                arrayList.add(new ContentCommon(dataTwo, inputTypeTwo, fieldControl));
                                if (StringUtils.checkNullOrEmptyString(dataTwo) && StringUtils.checkNullOrEmptyString(data)) {
                                    arrayList.add(new ContentCommon(" • ", -1, fieldControl));
                                }
                                arrayList.add(new ContentCommon(data, field.getInputType(), fieldControl));
                            }

                        }

                        // showTextCell hides the slot when arrayList is empty or its first entry
                        // is empty. For a secondary index of 0, the list is empty when
                        // checkNullOrEmptyString fails for the value.
                        showTextCell(arrayList, hashMap.get(indexDown));
                    }

                    // Runs after the text slots, so the module-specific icons, avatars and badges
                    // are set last.
                    settingLayoutByModule(item);
                    // Hides the divider for the last entry of the whole list, not of the counted
                    // rows, so a capped three-row preview of a longer list still draws one under
                    // its third row.
                    viewBottom.setVisibility(list.size() - 1 == position ? View.GONE : View.VISIBLE);
                    // Tags are refreshed on each bind so recycled swipe buttons report this row's
                    // position to menuSwipeClickListener.
                    tvLeft0.setTag(position);
                    tvLeft1.setTag(position);
                    tvLeft2.setTag(position);
                    tvRight1.setTag(position);
                    tvRight2.setTag(position);
                    tvRight3.setTag(position);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Shared by the icon area, the row, the progress ring, the done icon and the contact-type
         * button. Each click sends both onClickItemRecord and onClickCheckBox with the tapped
         * view, and the item comes from getList() at the current adapter position.
         */
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                if (itemBaseClickListener != null && getAdapterPosition() > -1) {
                    itemBaseClickListener.onClickItemRecord(v, getAdapterPosition(), getList().get(getAdapterPosition()), mTypeModule);
                    itemBaseClickListener.onClickCheckBox(v, !checkBox.isChecked(), getAdapterPosition(), progressDone, checkBox);
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Topic clicks from the text slots are forwarded to onClickItemCommon with the content,
         * module, position and item. A position of -1 means the holder is unbound, and the click
         * is dropped.
         */
        @Override
        public void onTopicClick(View view, ContentCommon content) {
            if (iClickItemCommonl != null && getAdapterPosition() > -1) {
                iClickItemCommonl.onClickItemCommon(view, content, mTypeModule, getAdapterPosition(), list.get(getAdapterPosition()));
            }
        }

        /**
         * Span clicks from CommonTextView are forwarded in the same way as topic clicks.
         */
        @Override
        public void onClickSpan(View view, ContentCommon content) {
            if (iClickItemCommonl != null && getAdapterPosition() > -1) {
                iClickItemCommonl.onClickItemCommon(view, content, mTypeModule, getAdapterPosition(), list.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Footer row: onBindViewHolder sets its text from the item's header, and onBindData toggles
     * the load-more spinner.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footer)
        TextView tvFooter;
        @BindView(R.id.progressLoadMore)
        SpinKitView progressLoadMore;
        @BindView(R.id.ln_footer)
        LinearLayout lnFooter;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These colours do not depend on the item, so they are applied once at creation.
            tvFooter.setTextColor(context.getResources().getColor(R.color.secondary));
            rlItem.setBackgroundColor(context.getResources().getColor(R.color.color_gray_background));

        }

        public void onBindData(ItemCommonObject item) {
            try {
                // The spinner shows while the item's isShowLoadMoreProgress flag is set and is
                // hidden otherwise, so a recycled footer does not keep spinning.
                if (item.isShowLoadMoreProgress()) {
                    progressLoadMore.setVisibility(View.VISIBLE);
                } else {
                    progressLoadMore.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }


    /**
     * Holder for the event summary views, looked up with findViewById. bind fills the time, name,
     * contact or related record and place, then tags the root view with the position.
     */
    public class ItemDefaultViewHolder extends RecyclerView.ViewHolder {

        public TextView tvStartTime;
        public TextView tvEndTime;
        public TextView tvName;
        public LinearLayout lnContact;
        public ImageView ivContact;
        public TextView tvContact;
        public LinearLayout lnPlace;
        public TextView tvPlace;
        private View contentView;

        public ItemDefaultViewHolder(View itemView) {
            super(itemView);
            try {
                this.contentView = itemView;
                tvStartTime = itemView.findViewById(R.id.tvStartTime);
                tvEndTime = itemView.findViewById(R.id.tvEndTime);
                tvName = itemView.findViewById(R.id.tvName);
                lnContact = itemView.findViewById(R.id.lnContact);
                ivContact = itemView.findViewById(R.id.ivContact);
                tvContact = itemView.findViewById(R.id.tvContact);
                lnPlace = itemView.findViewById(R.id.lnPlace);
                tvPlace = itemView.findViewById(R.id.tvPlace);
                // itemClickListener is declared further down, but as an instance field initializer
                // it is assigned before this constructor body runs.
                contentView.setOnClickListener(itemClickListener);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        /**
         * Follows the same contact-first rule as in ItemViewHolder, with extra icons for related
         * SaleOrder, Quote, InvoiceRequest and Opportunity records; unknown modules also get the
         * opportunity icon. When both names are null, only lnContact is hidden.
         */
        private void processDataContactAndRelated(JsonObject data) {
            try {
                JsonElement contactIDText = data.get(EFieldParam.ContactIDText.name());
                JsonElement relartedIDText = data.get(EFieldParam.RelatedToIDText.name());
                if (contactIDText.isJsonNull()) {
                    if (relartedIDText.isJsonNull()) {
                        lnContact.setVisibility(View.GONE);
                    } else {
                        String moduleType = StringUtils.getStringValue(data, EFieldParam.RelatedToIDLayout.name());
                        if (moduleType.equalsIgnoreCase(EModule.Contact.name())) {
                            ivContact.setImageResource(R.drawable.ic_contact_unselect);
                        } else if (moduleType.equalsIgnoreCase(EModule.Campaign.name())) {
                            ivContact.setImageResource(R.drawable.ic_ictabbar_campain);
                        } else if (moduleType.equalsIgnoreCase(EModule.Account.name())) {
                            ivContact.setImageResource(R.drawable.ic_tabbar_account);
                        } else if (moduleType.equalsIgnoreCase(EModule.SaleOrder.name())) {
                            ivContact.setImageResource(R.drawable.ic_ictabbar_saleorder);
                        } else if (moduleType.equalsIgnoreCase(EModule.Quote.name())) {
                            ivContact.setImageResource(R.drawable.ic_ictabbar_quote);
                        } else if (moduleType.equalsIgnoreCase(EModule.InvoiceRequest.name())) {
                            ivContact.setImageResource(R.drawable.ic_ictabbar_invoicerequest);
                        } else if (moduleType.equalsIgnoreCase(EModule.Opportunity.name())) {
                            ivContact.setImageResource(R.drawable.ic_tabbar_opportunity);
                        } else {
                            ivContact.setImageResource(R.drawable.ic_tabbar_opportunity);
                        }
                        tvContact.setText(MISACommon.getStringData(relartedIDText.getAsString()));
                        tvContact.setVisibility(View.VISIBLE);
                    }
                } else {
                    String moduleType = StringUtils.getStringValue(data, EFieldParam.ContactIDLayout.name());
                    if (moduleType.equalsIgnoreCase(EModule.Lead.name())) {
                        ivContact.setImageResource(R.drawable.ic_tabbar_lead);
                    } else if (moduleType.equalsIgnoreCase(EModule.Contact.name())) {
                        ivContact.setImageResource(R.drawable.ic_contact_unselect);
                    } else {
                        ivContact.setImageResource(R.drawable.ic_tabbar_account);
                    }
                    tvContact.setText(MISACommon.getStringData(contactIDText.getAsString()));
                    tvContact.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        /**
         * An absent Place key throws here, and bind's catch then skips the tag assignment for that
         * row.
         */
        private void processDataPlace(JsonObject data) {
            JsonElement placeJson = data.get(EFieldParam.Place.name());
            if (placeJson.isJsonNull()) {
                lnPlace.setVisibility(View.GONE);
            } else {
                tvPlace.setText(MISACommon.getStringData(placeJson.getAsString()));
                lnPlace.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Same time rules as the ItemViewHolder version, except that days are compared differently
         * below.
         */
        private void processDataTime(JsonObject data) {
            try {
                if (data.get(EFieldParam.IsDate.name()).isJsonNull() || !data.get(EFieldParam.IsDate.name()).getAsBoolean()) {
                    tvEndTime.setVisibility(View.VISIBLE);
                    String startTimeStr = data.get(EFieldParam.EventStart.name()).getAsString();
                    String endTimeStr = data.get(EFieldParam.EventEnd.name()).getAsString();
                    Calendar calStart = Calendar.getInstance();
                    calStart.setTime(DateTimeUtils.getDateFromString(startTimeStr).toDate());
                    Calendar calEnd = Calendar.getInstance();
                    calEnd.setTime(DateTimeUtils.getDateFromString(endTimeStr).toDate());

                    // Start and end are compared by day of month only, so an event from the 5th of
                    // one month to the 5th of the next counts as a single day and shows both
                    // times.
                    if (calStart.get(Calendar.DAY_OF_MONTH) != calEnd.get(Calendar.DAY_OF_MONTH)) {
                        Calendar calNow = Calendar.getInstance();
                        if (calStart.get(Calendar.DAY_OF_MONTH) == calNow.get(Calendar.DAY_OF_MONTH)) {
                            tvStartTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calStart.getTime(), "HH:mm")));

                            calStart.set(Calendar.HOUR_OF_DAY, 23);
                            calStart.set(Calendar.MINUTE, 59);
                            tvEndTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calStart.getTime(), "HH:mm")));
                        } else if (calEnd.get(Calendar.DAY_OF_MONTH) == calNow.get(Calendar.DAY_OF_MONTH)) {
                            calStart.set(Calendar.HOUR_OF_DAY, 0);
                            calStart.set(Calendar.MINUTE, 0);
                            tvStartTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calStart.getTime(), "HH:mm")));
                            tvEndTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calEnd.getTime(), "HH:mm")));
                        } else {
                            tvStartTime.setText(context.getString(R.string.home_event_all_day));
                            tvEndTime.setVisibility(View.GONE);
                        }
                    } else {
                        tvStartTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calStart.getTime(), "HH:mm")));
                        tvEndTime.setText(MISACommon.getStringData(DateTimeUtils.convertDateToString(calEnd.getTime(), "HH:mm")));
                    }
                } else {
                    tvStartTime.setText(context.getString(R.string.home_event_all_day));
                    tvEndTime.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        /**
         * Only calls MISACommon.disableView on the tapped view; this holder notifies no listener.
         */
        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MISACommon.disableView(view);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        };

        /**
         * Runs the steps in one try block. An exception that a step does not handle itself goes to
         * handleException and skips the remaining steps, including the position tag.
         */
        public void bind(JsonObject item, int position) {
            try {
                processDataTime(item);
                tvName.setText(StringUtils.getStringValue(item, EFieldParam.EventName.name()));
                processDataContactAndRelated(item);
                processDataPlace(item);
                contentView.setTag(position);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    }
}
