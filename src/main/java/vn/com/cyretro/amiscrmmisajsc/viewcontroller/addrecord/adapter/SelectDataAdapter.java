/*
 * Shows a module's records in a RecyclerView for selection, with header rows and record rows told
 * apart by each item's typeItem, and with a quantity-editing product row when the module is
 * Product. The constructor keeps the given list both as the shown list and as the search source.
 * filterOnText runs an Android Filter that matches against the search source on a worker thread;
 * its main-thread publish step swaps in the matches and the search term, and a full rebind then
 * highlights that term. Record rows fill up to eight text slots from the ParamSettingObject
 * display fields, then adjust icons and avatars per module, while product rows write edited
 * amounts back into each item's JSON data. The holders read mDataByModule and isTabRelate in their
 * constructors, so setmDataByModule and setsIsTabRelate only reach holders created after the call.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Html;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.TextTopicClickListener;
import vn.com.cyretro.amiscrmmisajsc.enums.DisplayAvatarType;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeCallRelated;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ProductSelectEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

public class SelectDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * getItemViewType returns each item's typeItem unchanged, so these two constants are also the
     * only typeItem codes the binding code accepts.
     */
    public static final int HEADER_TYPE = 0;
    public static final int ITEM_TYPE = 1;
    /**
     * Theme index read once from CacheSetting at construction; the ThemeColorEvent helpers turn it
     * into the hover, progress and text colours used while binding.
     */
    int color;
    /**
     * Working copy of the setting's display fields, rebuilt by setSettingObject;
     * ItemViewHolder.binData walks it in order to fill the text slots.
     */
    private List<ItemFieldObject> displayFields = new ArrayList<>();
    private ParamSettingObject settingObject;
    private ItemClickInterface itemClickInterface;
    private ItemBaseClickListener itemBaseClickListener;
    /**
     * The list currently on screen: the constructor's list at first, then whatever list the filter
     * last published or setCompanyItemList supplied. Positions in every holder refer to this list.
     */
    private List<ItemCommonObject> companyItemList;
    /**
     * Source list for every search, assigned only in the constructor, so lists passed later to
     * setCompanyItemList are never searched.
     */
    private List<ItemCommonObject> companyItemListSearch;
    /**
     * Name of an EModule constant; the many EModule.valueOf calls throw IllegalArgumentException
     * if it is anything else.
     */
    private String mDataByModule;
    /**
     * Term passed to highlighting and CommonTextView.setData: empty at first, the raw query after
     * filterOnText, and null after an empty query is published.
     */
    private String searchString = "";
    private Context context;
    private boolean isTabRelate;
    /**
     * Read from PreferenceHelper per module at construction, but binData sets it to false on every
     * bind when changeDisplay is false, which also affects showInfo in product rows.
     */
    private boolean isShowTitle;
    private boolean isAdapterFromRelated = false, isTypeCOntactEmail;
    /**
     * True when the module's display fields have been changed from their defaults; binData then
     * uses each field's own order as its slot instead of the field's default index.
     */
    private boolean changeDisplay;
    /**
     * Supplied by the caller, which owns and disposes it; each product row bind adds one more
     * stock subscription to it.
     */
    private CompositeDisposable mDisposable;
    /**
     * Created lazily by filterOnText and reused, so successive queries go through one Filter
     * instance, whose own request handling orders them.
     */
    private Filter textFilter;


    /**
     * The same list object is stored as both the shown list and the search source, so changes made
     * to it by the caller show up in both until a filter result replaces the shown list.
     */
    public SelectDataAdapter(List<ItemCommonObject> mCompanyItemList, Context context, String moduleCurrent, ParamSettingObject settingObject, CompositeDisposable mDisposable) {
        this.companyItemList = mCompanyItemList;
        this.companyItemListSearch = mCompanyItemList;
        this.context = context;
        this.mDataByModule = moduleCurrent;
        this.settingObject = settingObject;
        /*get field show name*/
        isShowTitle = PreferenceHelper.getInstance().getBoolean(EKeyCache.showFieldNameByModule.name() + mDataByModule, false);
        color = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        /*get setting field display common value*/
        changeDisplay = CacheSetting.getInstance().getBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + moduleCurrent, false);
        // A null setting is tolerated here and leaves displayFields empty, so record rows then
        // show no text slots.
        if (getSettingCache() != null) {
            displayFields.addAll(getSettingCache().getDisplayField());
        }
        this.mDisposable = mDisposable;
    }


    /**
     * Filters the items by the values of the first two display fields, with and without accents
     */
    private List<ItemCommonObject> getFilteredResults(String textFilter) {
        // Matching uses the module's cached setting from EModule, not this adapter's
        // settingObject, so the two may name different fields.
        ParamSettingObject paramSettingObject = EModule.valueOf(mDataByModule).getSettingParamCache();
        List<ItemCommonObject> results = new ArrayList<>();
        // Walks the constructor's list, so items added via setCompanyItemList are not found and an
        // earlier filter result never narrows a later search.
        for (ItemCommonObject item : companyItemListSearch) {

            // Needs at least two display fields in the cached setting; with fewer, get(1) throws
            // on the filter thread.
            String value0 = StringUtils.getStringValue(item.getDataObject(), paramSettingObject.getDisplayField().get(0).getFieldNameByTypeControl());
            String value1 = StringUtils.getStringValue(item.getDataObject(), paramSettingObject.getDisplayField().get(1).getFieldNameByTypeControl());

            // The query arrives already lower-cased; for example the query "an" matches an item
            // whose first field is "Dan Store" because "dan store" contains "an".
            if (value0.toLowerCase().contains(textFilter.toLowerCase()) || value1.toLowerCase().contains(textFilter.toLowerCase())) {
                results.add(item);
            } else if (VNCharacterUtil.removeAccent(value0.toLowerCase()).contains(textFilter.toLowerCase()) || VNCharacterUtil.removeAccent(value1.toLowerCase()).contains(textFilter.toLowerCase())) {
                results.add(item);
            }
        }
        return results;
    }

    /**
     * Bolds and blackens only the first case-insensitive occurrence of the term; a null or empty
     * term, or no match, sets the plain text.
     */
    private void highlightTerm(BaseBodyTextView tv, String textToHighlight, String textOriginal) {
        if (textToHighlight == null || textToHighlight.isEmpty()) {
            tv.setText(textOriginal);
            return;
        }
        // The index is taken from the lower-cased copy and applied to the original text, which
        // assumes lower-casing keeps the string length.
        int ofe = textOriginal.toLowerCase().indexOf(textToHighlight.toLowerCase());
        if (ofe == -1) {
            tv.setText(textOriginal);
        } else {
            Spannable wordToSpan = new SpannableString(textOriginal);
            final int textHighlightColor = Color.BLACK;
            // A single empty state set matches every view state, so the span colour is black
            // whether the view is pressed, focused or neither.
            ColorStateList foregroundColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{textHighlightColor});
            // A size of -1 keeps the text's own size; only style and colour change.
            TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, foregroundColor, null);
            // For "Blue Pen" and term "pen" the index is 5 and the span covers 5 to 8;
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
            wordToSpan.setSpan(highlightSpan, ofe, ofe + textToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(wordToSpan);
        }
    }

    /**
     * Same matching as the body-text version, but the highlighted text goes to the inner TextView
     * while the plain cases use tv.setText.
     */
    private void highlightTerm(BaseCaption1TextView tv, String textToHighlight, String textOriginal) {
        if (textToHighlight == null || textToHighlight.isEmpty()) {
            tv.setText(textOriginal);
            return;
        }
        int ofe = textOriginal.toLowerCase().indexOf(textToHighlight.toLowerCase());
        if (ofe == -1) {
            tv.setText(textOriginal);
        } else {
            Spannable wordToSpan = new SpannableString(textOriginal);
            final int textHighlightColor = Color.BLACK;
            ColorStateList foregroundColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{textHighlightColor});
            TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, foregroundColor, null);
            wordToSpan.setSpan(highlightSpan, ofe, ofe + textToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.getTextView().setText(wordToSpan);
        }
    }

    /**
     * Stores the raw term first so rows bound before the filter publishes already highlight it;
     * publishResults later overwrites it with the same text, or null if empty.
     */
    public void filterOnText(String textSearch) {
        this.searchString = textSearch;
        if (textFilter == null) textFilter = getFilter();
        // Filtering is asynchronous: the list and notifyDataSetChanged change only when
        // publishResults runs on the main thread.
        textFilter.filter(searchString);
    }


    /**
     * Creates the view holder; the view type is the item's typeItem
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the item's typeItem (see getItemViewType). Anything other than HEADER_TYPE gets an
        // item layout, but onBindViewHolder treats anything other than ITEM_TYPE as a header. So
        // typeItem must be exactly 0 or 1, or the cast while binding fails.
        if (viewType == HEADER_TYPE) {
            View headerContractLayout = inflater.inflate(R.layout.item_header_object, parent, false);
            return new HeaderViewHolder(headerContractLayout);
        } else {
            if (mDataByModule.equals(EModule.Product.name())) {
                View accountLayout = inflater.inflate(R.layout.item_account, parent, false);
                return new CompanyViewHolder(accountLayout);
            }
            View itemLayout = inflater.inflate(R.layout.item_body_select_data, parent, false);
            return new ItemViewHolder(itemLayout);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding, such as a ClassCastException from an unexpected typeItem, is
        // printed and the row keeps whatever the recycled holder last showed.
        try {
            ItemCommonObject item = companyItemList.get(position);
            if (item.getTypeItem() == ITEM_TYPE) {

                // Product record rows were created as CompanyViewHolder in onCreateViewHolder, so
                // the same module check picks the matching cast here.
                if (mDataByModule.equals(EModule.Product.name()) ) {
                    ((CompanyViewHolder) holder).bindProductData(companyItemList.get(position));
                } else {
                    ((ItemViewHolder) holder).binData(item, position);
                }
            } else {
                // Every typeItem other than ITEM_TYPE is bound as a header.
                HeaderViewHolder headerItemViewHolder = (HeaderViewHolder) holder;
                headerItemViewHolder.onBindData(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's typeItem, and onCreateViewHolder picks the layout from it.
        // With this scheme, holders are only reused for rows of the same kind.
        return companyItemList.get(position).getTypeItem();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread and only reads companyItemListSearch; the
                // shown list is not touched until publishResults.
                FilterResults filterResults = new FilterResults();
                List<ItemCommonObject> user;
                // An empty query returns the full search list; publishResults then sets
                // searchString to null on the main thread, so highlighting and
                // CommonTextView.setData get no term.
                if (charSequence.length() == 0) {
                    user = companyItemListSearch;
                } else {
                    // Lower-cases once here so getFilteredResults only has to lower-case the item
                    // values.
                    user = getFilteredResults(charSequence.toString().toLowerCase());

                }
                filterResults.values = user;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults.values != null) {
                    // The unchecked cast holds because performFiltering always stores a List of
                    // ItemCommonObject; the null check only guards a result with no values.
                    companyItemList = (List<ItemCommonObject>) filterResults.values;
                }
                searchString = charSequence == null || charSequence.length() == 0 ? null : charSequence.toString();
                // A full refresh is needed because the list object itself changes and every
                // visible row must redraw with the new highlight term.
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Returns the shown list itself, not a copy, so positions from holders and click callbacks
     * index into it directly.
     */
    public List<ItemCommonObject> getList() {
        return companyItemList;
    }


    public boolean isTabRelate() {
        return isTabRelate;
    }

    public ParamSettingObject getSettingObject() {
        return settingObject;
    }

    /**
     * Replaces only the shown list; the search source stays the constructor's list, and the next
     * filter result replaces this list again.
     */
    public void setCompanyItemList(List<ItemCommonObject> companyItemList) {
        this.companyItemList = companyItemList;
        notifyDataSetChanged();
    }

    /**
     * Unlike the constructor this needs a non-null setting, because getDisplayField is called on
     * it without a check. It does not call notifyDataSetChanged, and changeDisplay and isShowTitle
     * are not re-read, so callers must refresh the rows themselves.
     */
    public void setSettingObject(ParamSettingObject settingObject) {
        this.settingObject = settingObject;
        if (displayFields != null)
            displayFields.clear();
        else displayFields = new ArrayList<>();
        displayFields.addAll(getSettingCache().getDisplayField());
    }

    public void setTypeCOntactEmail(boolean typeCOntactEmail) {
        isTypeCOntactEmail = typeCOntactEmail;
    }

    private ParamSettingObject getSettingCache() {
        return settingObject;
    }

    public void setAdapterFromRelated(boolean adapterFromRelated) {
        isAdapterFromRelated = adapterFromRelated;
    }

    /**
     * Holders already created keep the layout chosen for the old module in their constructors;
     * only rows bound or created afterwards use the new value.
     */
    public void setmDataByModule(String mDataByModule) {
        this.mDataByModule = mDataByModule;
    }

    /**
     * CompanyViewHolder reads this in its constructor to decide whether the plus and minus buttons
     * get listeners, so it must be set before the first product row is created.
     */
    public void setsIsTabRelate(boolean sIsTabRelate) {
        this.isTabRelate = sIsTabRelate;
    }

    /**
     * position indexes settingObject's display fields to decide the money style. With titles the
     * text is "Title: value", or "Title: - " when the value is empty; without titles it is the
     * value alone, or "_" when empty.
     */
    private void showTextCell(int position, boolean isShowTitle, String title, String value, BaseCaption1TextView tvCell) {
        tvCell.setTextColor(context.getResources().getColor(R.color.secondary));
        if (isShowTitle) {

            if (StringUtils.checkNullOrEmptyString(value)) {
                // Money values are wrapped in HTML so Html.fromHtml renders them bold and black
                // while the rest keeps the secondary colour set above.
                if (settingObject.getDisplayField().get(position).isMoneyType()) {
                    String styledText = title + ":  " + "<font color='black'><b> " + value + "</b></font>";
                    // Goes through getTvContent because the wrapper's setText takes plain text and
                    // would drop the HTML styling.
                    tvCell.getTvContent().setText(Html.fromHtml(styledText));
                } else {
                    tvCell.setText(title + ": " + value);
                }
            } else tvCell.setText(title + ": " + "- ");
        } else {
            if (StringUtils.checkNullOrEmptyString(value)) {
                if (settingObject.getDisplayField().get(position).isMoneyType()) {
                    String styledText = "<font color='black'><b>" + value + "</b></font>";
                    tvCell.getTvContent().setText(Html.fromHtml(styledText), TextView.BufferType.SPANNABLE);
                } else {
                    tvCell.setText(value);
                }
            } else {
                tvCell.setText("_");
            }
        }
    }

    public void setItemClickInterface(ItemClickInterface listener) {
        this.itemClickInterface = listener;
    }

    public void setItemBaseClickListener(ItemBaseClickListener listener) {
        this.itemBaseClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return companyItemList == null ? 0 : companyItemList.size();
    }


    /**
     * Record row for every module except Product. It fills text slots from the display fields,
     * then sets module-specific icons, and forwards taps, long taps and span taps to the adapter's
     * listeners.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, TextTopicClickListener, CommonTextView.CommonTextViewSpanListener {

        @BindView(R.id.civ_avatar)
        BaseNoAvatarView cirAvatar;
        @BindView(R.id.lnViewContentRoot)
        View lnViewContentRoot;
        @BindView(R.id.iv_left_0)
        ImageView ivLeft0;

        @BindView(R.id.tv_text_0)
        CommonTextView tvItem0;

        @BindView(R.id.iv_left_1)
        ImageView ivLeft1;

        @BindView(R.id.tv_text_1)
        CommonTextView tvItem1;

        @BindView(R.id.iv_left_2)
        ImageView ivLeft2;

        @BindView(R.id.tv_text_2)
        CommonTextView tvItem2;

        @BindView(R.id.iv_right_1)
        ImageView ivRight1;

        @BindView(R.id.tv_text_3)
        CommonTextView tvItem3;

        @BindView(R.id.iv_right_2)
        ImageView ivRight2;

        @BindView(R.id.tv_text_4)
        CommonTextView tvItem4;
        @BindView(R.id.iv_right_3)
        ImageView ivRight3;
        @BindView(R.id.tv_text_5)
        CommonTextView tvItem5;
        @BindView(R.id.im_avatar)
        CircleImageView imAvatar;
        @BindView(R.id.rl_common_view)
        RelativeLayout rlCommonView;

        @BindView(R.id.rl_icon)
        RelativeLayout rlIcon;
        @BindView(R.id.ckb_check)
        CheckBox checkBox;
        @BindView(R.id.btn_change_contact_type)
        ImageView btnChangeContactType;
        @BindView(R.id.tvLeft1)
        RelativeLayout tvLeft1;

        @BindView(R.id.tvLeft0)
        RelativeLayout tvLeft0;
        @BindView(R.id.tvRight1)
        RelativeLayout tvRight1;
        @BindView(R.id.tv_text_6)
        CommonTextView tvItem6;
        @BindView(R.id.ln_content)
        LinearLayout lnContent;
        @BindView(R.id.tv_text_7)
        CommonTextView tvItem7;


        @BindView(R.id.view_bottom)
        View viewBottom;

        @BindView(R.id.iv_process)
        CircleProgressView ivProcess;

        @BindView(R.id.iv_done)
        ImageView ivDone;

        @BindView(R.id.progressDone)
        SpinKitView progressDone;
        @BindView(R.id.tv_contact_type1)
        TextView tvContactType1;
        @BindView(R.id.tv_contact_type2)
        TextView tvContactType2;
        @BindView(R.id.tv_contact_type3)
        TextView tvContactType3;

        @BindView(R.id.iv_convert)
        ImageView ivConvert;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.ln_control_contact)
        LinearLayout lnControlContact;

        /*   left menu swipe    */
        @BindView(R.id.tvLeft2)
        RelativeLayout tvLeft2;

        @BindView(R.id.tvRight2)
        RelativeLayout tvRight2;

        @BindView(R.id.tvRight3)
        RelativeLayout tvRight3;

        @BindView(R.id.lnItemRoot)
        LinearLayout lnItemRoot;
        @BindView(R.id.ivCheck)
        ImageView ivCheck;

        @BindView(R.id.lnLeft)
        LinearLayout lnLeft;
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;

        /*   use for routing     */
        @BindView(R.id.viewRouting)
        LinearLayout viewRouting;
        @BindView(R.id.tvRouting)
        TextView tvRouting;
        /**
         * Shared by all six swipe buttons; each button's tag holds the row position that binData
         * stored on it.
         */
        private View.OnClickListener menuSwipeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    // The tag is an Integer set by binData, so a button tapped before its row is
                    // bound would fail this cast inside the catch.
                    int position = (int) v.getTag();
                    ItemCommonObject itemCommonObject = getList().get(position);
                    int accountId = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.AccountId.name());
                    int contactId = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ContactId.name());
                    // Only records with neither an AccountId nor a ContactId reach
                    // onClickMenuSwipe; others get a toast naming the module. Both ids read as 0
                    // when the fields are absent.
                    if (accountId == 0 && contactId == 0) {
                        if (itemBaseClickListener != null) {
                            itemBaseClickListener.onClickMenuSwipe(swipeLayout, v, position, itemCommonObject);
                        }
                    } else {
                        ToastUtils.showToastTop(context.getString(R.string.tv_action_error_mes, EModule.valueOf(mDataByModule).getNameDisplayModule()));
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }

            }
        };
        private SwipeLayout prewipes = null;
        /**
         * Maps slot numbers 0 to 7 to the eight text views, so binData can turn a display field's
         * slot index into a view; any other index yields null.
         */
        private HashMap<Integer, CommonTextView> hashMap;

        /**
         * Listeners are attached once per holder; rows that are recycled keep them, and only the
         * data and tags change on each bind.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
                // Module-specific swipe setup happens here, at creation, using the module set at
                // that moment.
                setVisibleViewByModule();
                rlIcon.setOnClickListener(this);
                lnItemRoot.setOnClickListener(this);
                lnItemRoot.setOnLongClickListener(this);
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
                hashMap = new HashMap<>();
                hashMap.put(0, tvItem0);
                hashMap.put(1, tvItem1);
                hashMap.put(2, tvItem2);
                hashMap.put(3, tvItem3);
                hashMap.put(4, tvItem4);
                hashMap.put(5, tvItem5);
                hashMap.put(6, tvItem6);
                hashMap.put(7, tvItem7);

                // All six swipe buttons share one listener and tell rows apart by the position tag
                // set in binData.
                tvLeft0.setOnClickListener(menuSwipeClickListener);
                tvLeft1.setOnClickListener(menuSwipeClickListener);
                tvLeft2.setOnClickListener(menuSwipeClickListener);
                tvRight1.setOnClickListener(menuSwipeClickListener);
                tvRight2.setOnClickListener(menuSwipeClickListener);
                tvRight3.setOnClickListener(menuSwipeClickListener);
                viewRouting.setOnLongClickListener(this);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        private void setFormatTextViewByModule(List<ContentCommon> list, ItemCommonObject dataObject, ItemFieldObject itemFieldObject, CommonTextView tv) {
            switch (EModule.valueOf(mDataByModule)) {
                case Call:
                    if (itemFieldObject.getFieldName().equalsIgnoreCase(EFieldName.CallName.name())) {
                        boolean callDone = StringUtils.getBooleanValue(dataObject.getDataObject(), EFieldName.CallDone.name());
                        String callStart = StringUtils.getStringValue(dataObject.getDataObject(), EFieldName.CallStart.name());
                        if (StringUtils.checkNullOrEmptyString(callStart)) {
                            try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Date callStartDate = simpleDateFormat.parse(callStart);
                                if (callStartDate.before(new Date()) && !callDone) {
                                    tv.setTextColor(context.getResources().getColor(R.color.error));
                                } else {
                                    if (list.get(0).isFirstText()) {
                                        tv.setTextColor(context.getResources().getColor(R.color.primary));
                                    } else {
                                        tv.setTextColor(context.getResources().getColor(R.color.secondary));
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
         * forecastType 2 and 3 each replace the progress circle with a fixed coloured icon; any
         * other value shows the circle filled to probability, for example 40 for a probability of
         * 40, in theme colours.
         */
        private void setStageStatus(ImageView ivDone, CircleProgressView ivProcess, int forecastType, int probability) {
            if (forecastType == 2) {
                ivDone.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.GONE);
                ivDone.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                ivDone.setColorFilter(context.getResources().getColor(R.color.color_green));
            } else if (forecastType == 3) {

                ivDone.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.GONE);
                ivDone.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icunlike));
                ivDone.setColorFilter(context.getResources().getColor(R.color.colorThemeRed));

            } else {
                ivDone.setVisibility(View.GONE);
                ivProcess.setVisibility(View.VISIBLE);
                ivProcess.setReachBarColor(ThemeColorEvent.changeThemeCirCleProgress(context, color));
                ivProcess.setOuterColor(ThemeColorEvent.changeThemeResource(context, color));
                ivProcess.setOuterSize(1);
                ivProcess.setInnerPadding(0);
                ivProcess.setProgress(probability);
            }

        }

        /**
         * The Offer module shows the left menu, recolours the third right button and the first
         * left button, and hides four of the others. After that, swiping is turned off in both
         * directions for every module.
         */
        private void setVisibleViewByModule() {
            try {
                if (mDataByModule.equalsIgnoreCase(EModule.Offer.name())) {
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
                swipeLayout.setRightSwipeEnabled(false);
                swipeLayout.setLeftSwipeEnabled(false);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Called at the end of binData, after the text slots are filled, so changes here to
         * tvItem0 and the divider override what the display-field loop set.
         */
        private void settingLayoutByModule(ItemCommonObject dataObjectEntity) {
            EModule eModule = EModule.valueOf(mDataByModule);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Avatar, checkbox, routing view and divider are reset first because holders are
            // recycled across rows of different records.
            imAvatar.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            viewRouting.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
            /*   layout is chosen by the position of the module in EModule   */
            switch (eModule.ordinal()) {
                // The probability circle path: both status views are hidden first, then
                // setStageStatus shows exactly one of them.
                case 6:
                    rlIcon.setVisibility(View.VISIBLE);
                    cirAvatar.setVisibility(View.GONE);
                    layoutParams.setMargins(8, 0, 0, 0);
                    lnContent.setLayoutParams(layoutParams);
                    int forecastType = StringUtils.getIntValue(dataObjectEntity.getDataObject(), EFieldName.ForecastType.name());
                    int probability = StringUtils.getIntValue(dataObjectEntity.getDataObject(), EFieldName.Probability.name());
                    ivDone.setVisibility(View.GONE);
                    ivProcess.setVisibility(View.GONE);
                    setStageStatus(ivDone, ivProcess, forecastType, probability);
                    break;
                case 9:
                    rlIcon.setVisibility(View.VISIBLE);
                    checkBox.setVisibility(View.VISIBLE);
                    ivDone.setVisibility(View.GONE);
                    ivProcess.setVisibility(View.GONE);
                    cirAvatar.setVisibility(View.GONE);
                    int statusId = StringUtils.getIntValue(dataObjectEntity.getDataObject(), EFieldName.StatusID.name());
                    // The checkbox reflects the record's StatusID: checked only for 4, unchecked
                    // for any other value or a missing field.
                    if (statusId == 4) {
                        checkBox.setChecked(true);
                    } else checkBox.setChecked(false);
                    break;
                case 28:
                    // In related lists only the routing name view is shown in place of the swipe
                    // layout; elsewhere the name goes into the first text slot.
                    if (isAdapterFromRelated) {

                        swipeLayout.setVisibility(View.GONE);
                        viewRouting.setVisibility(View.VISIBLE);
                        viewBottom.setVisibility(View.GONE);

                        // get returns null when RoutingName is absent, so this throws and
                        // binData's catch ends the bind early; a JSON null also fails in
                        // getAsString.
                        String value = dataObjectEntity.getDataObject().get("RoutingName").getAsString();
                        tvRouting.setText(value);
                    } else {
                        swipeLayout.setVisibility(View.VISIBLE);
                        viewRouting.setVisibility(View.GONE);
                        rlIcon.setVisibility(View.GONE);
                        checkBox.setVisibility(View.GONE);
                        ivDone.setVisibility(View.GONE);
                        ivProcess.setVisibility(View.GONE);
                        cirAvatar.setVisibility(View.GONE);

                        String value = dataObjectEntity.getDataObject().get("RoutingName").getAsString();
                        ArrayList<ContentCommon> list = new ArrayList<>();
                        list.add(new ContentCommon(value, -1, "RoutingName"));
                        // An empty term means this routing name is never highlighted, and it
                        // replaces whatever the display-field loop put in tvItem0.
                        tvItem0.setData(list, "");
                        viewBottom.setVisibility(View.VISIBLE);
                    }
                    break;
                case 11:
                    rlIcon.setVisibility(View.VISIBLE);
                    ivDone.setVisibility(View.VISIBLE);
                    int callType = StringUtils.getIntValue(dataObjectEntity.getDataObject(), EFieldName.CallTypeID.name());
                    // Inbound and outbound call types get their own icons; any other type hides
                    // the icon but INVISIBLE keeps its space so the text stays aligned.
                    if (callType == TypeCallRelated.TYPE_2) {
                        ivDone.setImageResource(R.drawable.ic_iccallinbound);
                    } else if (callType == TypeCallRelated.TYPE_1) {
                        ivDone.setImageResource(R.drawable.ic_iccalloutbound);
                    } else {
                        ivDone.setVisibility(View.INVISIBLE);
                    }
                    ivProcess.setVisibility(View.GONE);
                    cirAvatar.setVisibility(View.GONE);
                    imAvatar.setVisibility(View.GONE);
                    break;
                default:
                    cirAvatar.setVisibility(View.VISIBLE);
                    if (EModule.valueOf(mDataByModule).isModuleHasAvatar()) {
                        // The cached avatar type decides between no icon, the owner's user
                        // picture, or the record's own picture.
                        int typeDisplayAvatar = DisplayAvatarType.getCacheDisplayAvatar(mDataByModule);
                        if (typeDisplayAvatar == DisplayAvatarType.NONE) {
                            rlIcon.setVisibility(View.GONE);
                        } else if (typeDisplayAvatar == DisplayAvatarType.OWNER) {
                            /*    avatar of user    */
                            rlIcon.setVisibility(View.VISIBLE);
                            if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObjectEntity.getDataObject(), EFieldName.OwnerID.name()))) {
                                int imGageId = StringUtils.getIntValue(dataObjectEntity.getDataObject(), EFieldName.OwnerID.name());
                                // The listener swaps between the initials view and the image view
                                // depending on whether Glide got the owner picture; the initials
                                // come from OwnerIDText.
                                Glide.with(context).asBitmap().load(ImageUtils.getImageUser(imGageId)).listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        cirAvatar.setVisibility(View.VISIBLE);
                                        imAvatar.setVisibility(View.GONE);
                                        cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(dataObjectEntity.getDataObject(), EFieldName.OwnerIDText.name())));
                                        // Returning false lets Glide go on with its normal
                                        // handling of the request as well.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        imAvatar.setVisibility(View.VISIBLE);
                                        imAvatar.setImageBitmap(resource);
                                        cirAvatar.setVisibility(View.GONE);
                                        return false;
                                    }
                                }).into(imAvatar);

                            } else {
                                cirAvatar.setVisibility(View.VISIBLE);
                                imAvatar.setVisibility(View.GONE);
                                cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(dataObjectEntity.getDataObject(), EFieldName.OwnerIDText.name())));
                            }
                        } else {
                            /*    avatar of object    */
                            rlIcon.setVisibility(View.VISIBLE);
                            if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObjectEntity.getDataObject(), EFieldName.Avatar.name()))) {
                                imAvatar.setVisibility(View.VISIBLE);
                                // The error drawable replaces the image when the record's avatar
                                // link fails to load.
                                Glide.with(context).setDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_icon_no_avata_48))
                                        .load(ImageUtils.getLinkImage(StringUtils.getStringValue(dataObjectEntity.getDataObject(), EFieldName.Avatar.name()), 1)).into(imAvatar);
                                cirAvatar.setVisibility(View.GONE);
                            } else {
                                cirAvatar.setVisibility(View.VISIBLE);
                                imAvatar.setVisibility(View.GONE);
                                // Initials come from the field named after the module plus "Name",
                                // for example AccountName when the module is Account.
                                cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(dataObjectEntity.getDataObject(), mDataByModule + "Name")));
                            }
                        }
                    } else {
                        cirAvatar.setVisibility(View.VISIBLE);
                        cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(dataObjectEntity.getDataObject(), mDataByModule + "Name")));
                        imAvatar.setVisibility(View.GONE);
                        rlIcon.setVisibility(View.GONE);
                    }

                    break;
            }
        }


        private void showTextCell(List<ContentCommon> title, CommonTextView tvCell) {
            // An empty list hides the cell, and so does a list with no content at all, e.g. a
            // joined line whose values are all empty. A joined line that starts with an empty
            // earlier value still shows the later ones.
            boolean hasContent = false;
            for (ContentCommon content : title) {
                hasContent = hasContent || StringUtils.checkNullOrEmptyString(content.getName());
            }
            if (title.size() > 0) {
                if (hasContent) {
                    tvCell.setVisibility(View.VISIBLE);
                    // The cast holds because binData always passes an ArrayList; the search term
                    // is passed on so CommonTextView can mark matches.
                    tvCell.setData((ArrayList<ContentCommon>) title, searchString);
                } else tvCell.setVisibility(View.GONE);
            } else tvCell.setVisibility(View.GONE);
        }

        /**
         * Sets selection and conversion marks, then builds one line of text per display field into
         * its slot, then applies module layout, the divider and swipe tags. Any exception stops
         * the bind and is printed, leaving the remaining views as the recycled holder left them.
         */
        public void binData(ItemCommonObject dataObjectEntity, int position) {
            try {
                // Selected rows show the check mark and a solid theme hover colour; others use the
                // theme's hover drawable.
                if (dataObjectEntity.isSelect()) {
                    ivCheck.setVisibility(View.VISIBLE);
                    lnItemRoot.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(color)));
                } else {
                    ivCheck.setVisibility(View.GONE);
                    lnItemRoot.setBackgroundResource(ThemeColorEvent.hoverItem(color));
                }

                // AccountId takes priority: a record with both ids shows the account icon; with
                // neither the icon is hidden.
                if (StringUtils.getIntValue(dataObjectEntity.getDataObject(), EFieldName.AccountId.name()) != 0) {
                    ivConvert.setVisibility(View.VISIBLE);
                    ivConvert.setImageResource(R.drawable.ic_createaccount);
                    ivConvert.setColorFilter(context.getResources().getColor(R.color.gray));
                } else if (StringUtils.getIntValue(dataObjectEntity.getDataObject(), EFieldName.ContactId.name()) != 0) {
                    ivConvert.setVisibility(View.VISIBLE);
                    ivConvert.setImageResource(R.drawable.ic_createcontact);
                    ivConvert.setColorFilter(context.getResources().getColor(R.color.gray));
                } else {
                    ivConvert.setVisibility(View.GONE);
                }

                swipeLayout.offsetLeftAndRight(position);
                rlCommonView.setVisibility(View.VISIBLE);

                // Values and input types of the last slot-0 and slot-1 fields, carried across loop
                // steps so later fields can join them into one line.
                String lastRecord1 = "";
                int lastInputType1 = 0;

                String lastRecord2 = "";
                int lastInputType2 = 0;
                for (int i = 0; i < displayFields.size(); i++) {
                    /*Build display fields*/
                    /**
                     *check the setting value from setting grid and index position field with default*/
                    int indexDisplayField = 0;
                    // When the user changed the fields, field i goes to slot i; otherwise its
                    // default index wins, falling back to i when it has none.
                    if (changeDisplay) {
                        indexDisplayField = i;
                    } else {
                        /* user has not changed the display fields: use the default index and hide titles */
                        if (displayFields.get(i).getIndexFieldDefault() != null) {
                            indexDisplayField = displayFields.get(i).getIndexFieldDefault();
                        } else indexDisplayField = i;
                        // Titles are suppressed whenever the default layout is in use, and the
                        // field stays false for later binds too.
                        isShowTitle = false;
                    }
                    String title = displayFields.get(i).getAlias();
                    // valueCell is the formatted value of this field for the current record; an
                    // empty value produces no content for secondary index 0.
                    String valueCell = dataObjectEntity.getValueCommonList(context, displayFields, displayFields.get(i).getFieldNameByTypeControl());
                    /*setting index position display of value or checking show title display in cell*/
                    List<ContentCommon> arrayList = new ArrayList<>();
                    String fieldName = displayFields.get(i).getFieldNameByTypeControl();
                    // A secondary index of 0 starts a line. 1 appends this value to the last
                    // index-0 value, and 2 appends it to the last index-0 and index-1 values. Any
                    // other index leaves the list empty and hides the slot.
                    if (displayFields.get(i).getIndexFieldSecondaryDefault() == 0) {
                        lastInputType1 = displayFields.get(i).getInputType();
                        if (StringUtils.checkNullOrEmptyString(valueCell)) {
                            // Only content from the first display field is passed with the true
                            // flag.
                            if (i == 0) {
                                if (isShowTitle)
                                    arrayList.add(new ContentCommon(title + ": ", -1, true, fieldName));
                                arrayList.add(new ContentCommon(valueCell, displayFields.get(i).getInputType(), true, fieldName));
                            } else {
                                if (isShowTitle)
                                    arrayList.add(new ContentCommon(title + ": ", -1, false, fieldName));
                                arrayList.add(new ContentCommon(valueCell, displayFields.get(i).getInputType(), fieldName));
                            }
                        }
                        // Stored even when empty, so a following index-1 field joins with an empty
                        // value and gets no separator.
                        lastRecord1 = valueCell;
                    } else if (displayFields.get(i).getIndexFieldSecondaryDefault() == 1) {

                        // Example: an index-0 field "Hanoi" followed by an index-1 field "Vietnam"
                        // gives this field's slot "Hanoi • Vietnam"; if either value is empty the
                        // bullet is left out.
                        if (i == 0) {
                            if (isShowTitle)
                                arrayList.add(new ContentCommon(title + ": ", -1, true, fieldName));
                            arrayList.add(new ContentCommon(lastRecord1, lastInputType1, true, fieldName));
                            if (StringUtils.checkNullOrEmptyString(lastRecord1) && StringUtils.checkNullOrEmptyString(valueCell)) {
                                // The bullet is added only when both neighbouring values have
                                // content, so a line never starts or ends with a separator.
                                arrayList.add(new ContentCommon(" • ", -1, fieldName));
                            }
                            arrayList.add(new ContentCommon(valueCell, displayFields.get(i).getInputType(), true, fieldName));
                        } else {
                            if (isShowTitle)
                                arrayList.add(new ContentCommon(title + ": ", -1, false, fieldName));
                            arrayList.add(new ContentCommon(lastRecord1, lastInputType1, fieldName));
                            if (StringUtils.checkNullOrEmptyString(lastRecord1) && StringUtils.checkNullOrEmptyString(valueCell)) {
                                arrayList.add(new ContentCommon(" • ", -1, fieldName));
                            }
                            arrayList.add(new ContentCommon(valueCell, displayFields.get(i).getInputType(), fieldName));
                        }
                        // Remembered for a following index-2 field, along with its input type so
                        // that field can format it the same way.
                        lastRecord2 = valueCell;
                        lastInputType2 = displayFields.get(i).getInputType();
                    } else if (displayFields.get(i).getIndexFieldSecondaryDefault() == 2) {

                        // Three-part line: with values "A", empty and "C" both bullets are
                        // skipped, giving "AC" with no separator between them.
                        if (i == 0) {
                            if (isShowTitle)
                                arrayList.add(new ContentCommon(title + ": ", -1, true, fieldName));
                            arrayList.add(new ContentCommon(lastRecord1, lastInputType1, true, fieldName));
                            if (StringUtils.checkNullOrEmptyString(lastRecord1) && StringUtils.checkNullOrEmptyString(lastRecord2)) {
                                arrayList.add(new ContentCommon(" • ", -1, fieldName));
                            }
                            arrayList.add(new ContentCommon(lastRecord2, lastInputType2, true, fieldName));
                            if (StringUtils.checkNullOrEmptyString(lastRecord2) && StringUtils.checkNullOrEmptyString(valueCell)) {
                                arrayList.add(new ContentCommon(" • ", -1, fieldName));
                            }
                            arrayList.add(new ContentCommon(valueCell, displayFields.get(i).getInputType(), true, fieldName));
                        } else {
                            if (isShowTitle)
                                arrayList.add(new ContentCommon(title + ": ", -1, false, fieldName));
                            arrayList.add(new ContentCommon(lastRecord1, lastInputType1, fieldName));
                            if (StringUtils.checkNullOrEmptyString(lastRecord1) && StringUtils.checkNullOrEmptyString(lastRecord2)) {
                                arrayList.add(new ContentCommon(" • ", -1, fieldName));
                            }
                            arrayList.add(new ContentCommon(lastRecord2, lastInputType2, fieldName));
                            if (StringUtils.checkNullOrEmptyString(lastRecord2) && StringUtils.checkNullOrEmptyString(valueCell)) {
                                arrayList.add(new ContentCommon(" • ", -1, fieldName));
                            }
                            arrayList.add(new ContentCommon(valueCell, displayFields.get(i).getInputType(), fieldName));
                        }
                    }
                    // A slot index outside 0 to 7 gives null here, and the setVisibility in
                    // showTextCell then throws into the catch.
                    CommonTextView commonTextView = hashMap.get(indexDisplayField);
                    showTextCell(arrayList, commonTextView);
                }
                /*setting view by module*/
                settingLayoutByModule(dataObjectEntity);
                // The divider is hidden only on the last row: with five items, position 4 gets
                // GONE. This overrides the divider choice made in settingLayoutByModule.
                viewBottom.setVisibility(companyItemList.size() - 1 == position ? View.GONE : View.VISIBLE);

                //left menu swipe

                tvLeft0.setTag(position);
                // Tags carry the bind-time position to menuSwipeClickListener; they are refreshed
                // on every bind because holders move between positions.
                tvLeft1.setTag(position);

                tvLeft2.setTag(position);

                tvRight1.setTag(position);

                tvRight2.setTag(position);

                tvRight3.setTag(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Passes the layout position at tap time rather than a stored one; with no listener set, a
         * toast is shown instead.
         */
        @Override
        public void onClick(View v) {
            try {
                if (itemClickInterface != null) {
                    itemClickInterface.onClick(v, getLayoutPosition());
                } else {
                    ToastUtils.showToastTop(context.getString(R.string.toast_the_skill_are_improving));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onTopicClick(View v, ContentCommon item) {
        }

        /**
         * Taps on a clickable span inside a text slot are reported as a tap on the whole row.
         */
        @Override
        public void onClickSpan(View v, ContentCommon item) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(v, getLayoutPosition());
            }
        }

        /**
         * Returning false leaves the long press unconsumed, so the framework may still deliver a
         * click to the same view when the finger lifts.
         */
        @Override
        public boolean onLongClick(View v) {
            try {
                if (itemClickInterface != null) {
                    itemClickInterface.onLongClick(v, getLayoutPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            return false;
        }
    }

    /**
     * Group header row showing a title, an optional record count and an arrow for the collapsed or
     * expanded state.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ln_header)
        LinearLayout lnHeader;
        @BindView(R.id.tv_header_object)
        TextView tvHeader;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.rl_item_header)
        RelativeLayout rlItem;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The arrow is always visible; onBindData only swaps its icon.
            ivArrow.setVisibility(View.VISIBLE);
            lnHeader.setOnClickListener(v -> {
            });
            // getAdapterPosition is -1 while the row is being removed or not yet laid out, so the
            // check avoids reading the list at -1.
            rlItem.setOnClickListener(v -> {
                MISACommon.disableView(v);

                if (itemBaseClickListener != null) {
                    if (getAdapterPosition() > -1)
                        itemBaseClickListener.onClickItemRecord(v, getAdapterPosition(), getList().get(getAdapterPosition()), mDataByModule);
                }
            });
        }

        /**
         * With a count above 0 the header uses the format_header string with the count; otherwise
         * it shows the bare header text.
         */
        public void onBindData(ItemCommonObject headerItem) {
            try {
                if (headerItem.getCountRecord() > 0) {
                    tvHeader.setText(context.getString(R.string.format_header, headerItem.getHeader(), String.valueOf(headerItem.getCountRecord())));
                } else {
                    tvHeader.setText(headerItem.getHeader());
                }
                // A down arrow marks a group whose children are hidden, an up arrow one that is
                // expanded.
                if (headerItem.isHideChild()) {
                    ivArrow.setImageResource(R.drawable.ic_arrow_down_black_24dp);
                } else {
                    ivArrow.setImageResource(R.drawable.ic_arrow_up_black_24dp);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Product row with name, code and price, a stock line, and an amount editor with plus and
     * minus buttons whose value is written back into the item's JSON.
     */
    public class CompanyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_field_1)
        BaseBodyTextView tvField1;
        @BindView(R.id.tv_field_2)
        BaseCaption1TextView tvField2;
        @BindView(R.id.btn_up)
        ImageView btnUp;
        @BindView(R.id.rl_product_name)
        RelativeLayout rlProductName;

        @BindView(R.id.cet_amount)
        CurrencyEditText cetAmount;

        @BindView(R.id.btn_down)
        ImageView btnDown;
        @BindView(R.id.rl_amount)
        LinearLayout rlAmount;

        @BindView(R.id.rlEditProduct)
        RelativeLayout rlEditProduct;

        @BindView(R.id.tvProductInStock)
        CommonTextView tvProductInStock;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.ln_item)
        RelativeLayout lnItem;

        /**
         * Time of the last accepted click on the elapsedRealtime clock, which wall-clock changes
         * don't move; used to drop repeat taps within one second.
         */
        public long lastClickTime = 0L;
        public CompanyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            lnItem.setOnClickListener(this);
            tvProductInStock.setOnClickListener(this);
            lnItem.setOnLongClickListener(this);
            rlEditProduct.setOnClickListener(this);

            // Outside related tabs the amount buttons get listeners and the editor is set up; in
            // related tabs they stay inert.
            if (!isTabRelate()) {
                btnDown.setColorFilter(context.getResources().getColor(R.color.secondary));
                btnUp.setColorFilter(context.getResources().getColor(R.color.secondary));
                btnDown.setOnClickListener(this);
                btnUp.setOnClickListener(this);
                // Decimal places come from the app's Decimals format setting, with 2 used when the
                // setting returns -1.
                cetAmount.setDecimalDigits(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2);
                cetAmount.setCurrency(true);
            }


            if (mDataByModule.equals(EModule.Product.name())) {
                ivProduct.setVisibility(View.VISIBLE);
                tvProductInStock.setVisibility(View.VISIBLE);
            } else {
                ivProduct.setVisibility(View.GONE);
                tvProductInStock.setVisibility(View.GONE);

            }

            // The amount is committed only when the editor loses focus, so onClick clears focus
            // before reporting a tap.
            cetAmount.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChanged(v, hasFocus));
        }

        /**
         * On focus loss a positive amount is saved into the item, and when UsageUnitID, Ratio and
         * OperatorID are all present the usage-unit amount is recomputed. A zero or negative
         * amount clears both amounts, hides the editor, deselects the item and posts
         * ProductSelectEvent. Either way the row is rebound.
         */
        private void onAmountFocusChanged(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (getLayoutPosition() >= 0) {
                    double productAmount = cetAmount.getNumericValue();
                    // The bounds check covers NO_POSITION (-1) and a list shortened by filtering
                    // since this row was bound.
                    if (getAdapterPosition() < companyItemList.size() && getAdapterPosition() >= 0) {
                        ItemCommonObject productItem = companyItemList.get(getAdapterPosition());

                        if (productAmount > 0) {
                            productItem.getDataObject().addProperty(EFieldName.Amount.name(), cetAmount.getNumericValue());
                            // All three fields must be present and non-null, because
                            // updateUsageUnitAmount reads Ratio and OperatorID with getAsDouble
                            // and getAsInt.
                            if (productItem.getDataObject().has(EFieldName.UsageUnitID.name()) && !productItem.getDataObject().get(EFieldName.UsageUnitID.name()).isJsonNull() &&
                                    productItem.getDataObject().has(EFieldName.Ratio.name()) && !productItem.getDataObject().get(EFieldName.Ratio.name()).isJsonNull() &&
                                    productItem.getDataObject().has(EFieldName.OperatorID.name()) && !productItem.getDataObject().get(EFieldName.OperatorID.name()).isJsonNull()) {
                                updateUsageUnitAmount(getAdapterPosition(), productAmount);
                            }
                        } else {
                            // Both amounts are reset so that a deselected product keeps no stale
                            // usage-unit amount.
                            productItem.getDataObject().addProperty(EFieldName.Amount.name(), 0);
                            productItem.getDataObject().addProperty(EFieldName.UsageUnitAmount.name(), 0);
                            btnDown.setVisibility(View.GONE);
                            cetAmount.setVisibility(View.GONE);
                            productItem.setSelect(false);
                            // The event carries the item id so listeners elsewhere can drop the
                            // product from the selection.
                            EventBus.getDefault().post(new ProductSelectEvent(productItem.getiD()));
                        }
                        // Rebinding lets bindProductData restore the name and picture when the
                        // amount went to zero.
                        notifyItemChanged(getAdapterPosition());
                    }
                }
            }
        }


        /**
         * Reads Ratio and OperatorID from the row at its layout position and writes into the item
         * at counterUsage; callers pass the adapter position, which normally equals the layout
         * position.
         */
        public final void updateUsageUnitAmount(int counterUsage, double amountPrice) {
            try {
                double ratio = companyItemList.get(getLayoutPosition()).getDataObject().get(EFieldName.Ratio.name()).getAsDouble();
                int operation = companyItemList.get(getLayoutPosition()).getDataObject().get(EFieldName.OperatorID.name()).getAsInt();
                // OperatorID 2 divides, any other value multiplies: amount 6 with ratio 12 gives
                // 0.5 or 72. A ratio of 0 with OperatorID 2 gives Infinity, because this is double
                // division.
                if (operation == 2) {
                    companyItemList.get(counterUsage).getDataObject().addProperty(EFieldName.UsageUnitAmount.name(), amountPrice / ratio);
                } else {
                    companyItemList.get(counterUsage).getDataObject().addProperty(EFieldName.UsageUnitAmount.name(), amountPrice * ratio);
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Binds the row's text, amount editor, picture and stock line, then applies the selection
         * style and highlights the search term in the two text fields.
         */
        public void bindProductData(ItemCommonObject itemCommonObject) {
            /*   setting text for info    */
            EModule eModule = EModule.valueOf(mDataByModule);
            // Six named modules show only the two display-field texts without an amount editor;
            // Product gets the full product layout; any other module only hides the editor.
            switch (eModule) {
                case Account:
                case Lead:
                case Contact:
                case Opportunity:
                case Campaign:
                case SaleOrder:
                    rlAmount.setVisibility(View.GONE);
                    showInfo(itemCommonObject, tvField1, tvField2);
                    break;
                case Product:
                    // In related tabs the editor and plus button stay hidden, matching the
                    // constructor, which gave them no listeners there.
                    if (!isTabRelate()) {
                        btnUp.setVisibility(View.VISIBLE);
                        rlAmount.setVisibility(View.VISIBLE);
                    } else {
                        btnUp.setVisibility(View.GONE);
                        rlAmount.setVisibility(View.GONE);
                    }
                    Gson gson = new Gson();
                    JsonObject json = itemCommonObject.getDataObject();
                    // The item's JSON is turned into a ProductItem by Gson field names; its id and
                    // form layout id are copied from the wrapper item.
                    ProductItem productItem = gson.fromJson(json, ProductItem.class);
                    if (productItem != null) {
                        productItem.setiD(itemCommonObject.getiD());
                        productItem.setFormLayoutID(itemCommonObject.getFormLayoutID());
                        // A positive amount swaps the product name and picture for the amount
                        // editor, showing the amount with trailing zeros removed.
                        if (productItem.getAmount() > 0) {
                            String amount = ContextCommon.removeZerosInDecimal(productItem.getAmount(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2);
                            cetAmount.setText(amount);
                            cetAmount.setVisibility(View.VISIBLE);
                            btnDown.setVisibility(View.VISIBLE);
                            rlEditProduct.setVisibility(View.VISIBLE);
                            ivProduct.setVisibility(View.GONE);
                            rlProductName.setVisibility(View.GONE);
                        } else {
                            cetAmount.setVisibility(View.GONE);
                            btnDown.setVisibility(View.GONE);
                            rlEditProduct.setVisibility(View.GONE);
                            rlProductName.setVisibility(View.VISIBLE);
                            ivProduct.setVisibility(View.VISIBLE);
                        }

                    }

                    // From here productItem is used without the null check above, so a null result
                    // from Gson would end the bind here.
                    tvField1.setText(productItem.getProductName() != null ? productItem.getProductName() : "");
                    String subProductName = productItem.getProductCode() != null ? productItem.getProductCode() : "";
                    // A zero Price falls back to UnitPrice, for example Price 0 and UnitPrice 150
                    // shows 150; this changes only the local ProductItem, not the JSON.
                    if (productItem.getUnitPrice() != 0 && productItem.getPrice() == 0) {
                        productItem.setPrice(productItem.getUnitPrice());
                    }
                    String priceText = "";
                    String priceUnitText = "";
                    // The unit name is added to the product code and price only when
                    // UsageUnitIDText is set; money decimals fall back to 2 when the config
                    // returns -1.
                    if (productItem.getUsageUnitIDText() != null) {
                        priceUnitText = context.getString(R.string.format_product_name_price_unit, productItem.getProductCode(),
                                ContextCommon.formatMoneyNumber(productItem.getPrice(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2), productItem.getUsageUnitIDText());
                        tvField2.setText(priceUnitText);
                    } else {
                        priceText = context.getString(R.string.format_product_name_price, productItem.getProductCode(),
                                ContextCommon.formatMoneyNumber(productItem.getPrice(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2));
                        tvField2.setText(priceText);
                    }

                    //LINK AVAATAR PRODUCT:
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.Avatar.name()))) {
                        // The error drawable keeps the generic product icon when the picture link
                        // fails; no avatar at all sets that icon directly.
                        Glide.with(context).setDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_ictabbar_product))
                                .load(ImageUtils.getLinkImage(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.Avatar.name()), 2)).into(ivProduct);
                    } else {
                        ivProduct.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ictabbar_product));
                    }
                    int color = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
                    // Orderable quantity is stock minus ordered-but-unshipped: stock 100, ordered
                    // 30, shipped 10 gives 80. If nothing is pending (ordered minus shipped is 0
                    // or less) the full stock is used, and a negative result such as 10 minus 25
                    // is shown as 0.
                    double quantity = productItem.getStockQuantitySummary() - (productItem.getQuantitySummary() - productItem.getShippingAmountSummary());
                    if (productItem.getQuantitySummary() - productItem.getShippingAmountSummary() <= 0) {
                        quantity = productItem.getStockQuantitySummary();
                    }
                    if (productItem.getStockQuantitySummary() > 0) {
                        // A cached preference chooses between showing orderable and total stock or
                        // total stock alone.
                        if (PreSettingManager.getInstance().getBoolean(EKeyCache.cacheShowNumProductCanOrder.name(), false)) {
                            tvProductInStock.setText(Html.fromHtml(String.format(context.getString(R.string.product_search_quantity),
                                    ContextCommon.formatMoneyNumber(quantity < 0 ? 0 : quantity),
                                    ContextCommon.formatMoneyNumber(productItem.getStockQuantitySummary()))));
                        } else
                            tvProductInStock.setText(Html.fromHtml(String.format(context.getString(R.string.product_search_stock), ContextCommon.formatMoneyNumber(productItem.getStockQuantitySummary()))));

                        tvProductInStock.setTextColor(ContextCommon.getColor(context, ThemeColorEvent.changeThemeColor(color)));
                        // Stock text is clickable only when the Realm stock list is non-empty; the
                        // query runs on the io scheduler and the result is applied on the main
                        // thread. Each bind adds another subscription to the shared disposable.
                        mDisposable.add(RealmController.getListStock()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::updateStockClickable));
                    } else {
                        // No stock means red "empty" text that can't be tapped.
                        tvProductInStock.setText(context.getString(R.string.product_search_quantity_empty));
                        tvProductInStock.setTextColor(ContextCommon.getColor(context, R.color.colorThemeRed));
                        tvProductInStock.setClickable(false);
                    }

                    break;
                default:
                    rlAmount.setVisibility(View.GONE);
                    break;
            }

            /*   setting layout if object is selected   */
            if (itemCommonObject.isSelect()) {
                // Product rows signal selection only by the background colour; other modules also
                // show the check mark.
                if (eModule.name().equals(EModule.Product.name())) {
                    ivCheck.setVisibility(View.GONE);
                } else {
                    ivCheck.setVisibility(View.VISIBLE);
                }
                lnItem.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(color)));
            } else {
                ivCheck.setVisibility(View.GONE);
                lnItem.setBackgroundResource(R.drawable.focus_border_click_able_hover_attr);
            }
            /*   highlight the search text   */
            highlightTerm(tvField1, searchString, tvField1.getText());
            highlightTerm(tvField2, searchString, tvField2.getText());

        }

        /**
         * The first display field goes in as plain text and the second goes through the adapter's
         * showTextCell with its alias as title. A null setting leaves both texts as the recycled
         * row had them.
         */
        private void showInfo(ItemCommonObject itemCommonObject, BaseBodyTextView tvField, BaseCaption1TextView tvField2) {
            if (settingObject != null) {
                // Needs at least two display fields in the setting, like the filter does.
                tvField.setText(StringUtils.getStringValue(itemCommonObject.getDataObject(), settingObject.getDisplayField().get(0).getFieldNameByTypeControl()));
                showTextCell(1, isShowTitle, settingObject.getDisplayField().get(1).getAlias(), StringUtils.getStringValue(itemCommonObject.getDataObject(), settingObject.getDisplayField().get(1).getFieldNameByTypeControl()), tvField2);
            }
        }

        /**
         * Taps within one second of the last accepted tap are dropped: with taps at 5000 ms and
         * 5600 ms the second is ignored, while one at 6100 ms is accepted.
         */
        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Clearing focus first runs onAmountFocusChanged, so the typed amount is saved
                // before the listener sees the tap.
                cetAmount.clearFocus();
                itemClickInterface.onClick(v, getLayoutPosition());
            }
        }

        /**
         * Declared to throw Throwable to fit the RxJava 3 Consumer signature used in subscribe.
         */
        private void updateStockClickable(List<?> stockList) throws Throwable {
            tvProductInStock.setClickable(!stockList.isEmpty());
        }

        /**
         * Requires setItemClickInterface before any long press, since there is no null check here;
         * returning true consumes the event so no click follows.
         */
        @Override
        public boolean onLongClick(View v) {
            itemClickInterface.onLongClick(v, getLayoutPosition());
            return true;
        }

    }


}
