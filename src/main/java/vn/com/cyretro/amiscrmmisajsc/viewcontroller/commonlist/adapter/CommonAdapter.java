/*
 * Shows a scrollable list of CRM records as three kinds of rows: group headers, record rows and
 * footers. The typeItem of each ItemCommonObject picks the row kind. setupDisplayField builds the
 * displayFields list from the ParamSettingObject, or from fixed field sets when an offer module is
 * set. For each record, binData turns those fields into ContentCommon cells and sends each cell
 * list to a CommonTextView through a slot map. The Filter searches listCommonRoot on the first
 * four display fields and replaces list, and searchString goes to every text view for
 * highlighting. Swipe menus use the swipe library's mItemManger. Taps, long presses and span
 * clicks go to listeners supplied through the setters.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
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
import androidx.cardview.widget.CardView;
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
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.github.ybq.android.spinkit.SpinKitView;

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
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.TextTopicClickListener;
import vn.com.cyretro.amiscrmmisajsc.enums.DisplayAvatarType;
import vn.com.cyretro.amiscrmmisajsc.enums.ECampaignTypeID;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EOfferObjectID;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumRelated;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeCallRelated;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.OnLongClickRelate;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

/**
 * Keeps two list references: list holds the rows on screen and listCommonRoot is the source the
 * filter searches. Both start as the same object passed to the constructor. Row kinds come from
 * each item's typeItem, so the HEADER_TYPE, ITEM_TYPE and FOOTER_TYPE values must match what the
 * data layer stores there.
 */
public class CommonAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Rows currently shown. setList and the filter's publishResults replace it. getItemCount,
     * getItemViewType, onBindViewHolder and every click handler index into it by adapter position,
     * so positions always refer to this list and not to listCommonRoot.
     */
    private List<ItemCommonObject> list;
    /**
     * These three values serve both as RecyclerView view types, because getItemViewType returns
     * typeItem unchanged, and as the typeItem values that the filter and checkLineItem compare
     * against.
     */
    public static final int HEADER_TYPE = 0;
    public static final int ITEM_TYPE = 1;
    public static final int FOOTER_TYPE = 2;
    private Context context;
    /**
     * Handed to every CommonTextView.setData call in showTextCell. filterOnText sets it, and so
     * does publishResults, which stores null after an empty query.
     */
    private String searchString = "";
    private ParamSettingObject mParamSettingObject;
    /**
     * Unfiltered source for getFilteredResults and for the empty-query case. Only the constructor
     * assigns it, so setList does not change what the filter searches.
     */
    private List<ItemCommonObject> listCommonRoot;
    private String mTypeModule;
    private String mModuleRoot;
    private boolean isShowAll;
    private boolean isRelated;
    private ItemBaseClickListener itemBaseClickListener;
    private OnLongClickRelate onLongClickRelate;
    private RelatedListItem relatedParent;
    /**
     * Ordered field definitions for record rows. Position i in this list is text slot i when
     * changeDisplay is true. Otherwise the field's default index picks the slot.
     */
    private List<ItemFieldObject> displayFields = new ArrayList<>();
    /**
     * When this equals Customers or Account, ignoring case, both setupDisplayField and
     * getFilteredResults use a fixed four-field set instead of the module settings.
     */
    private String moduleInOffer = "";
    private IClickItemCommon iClickItemCommonl;
    private boolean isShowAdapterFromDetailScreen;

    /**
     * Read once in the constructor from a cache key built from the key name plus mTypeModule. For
     * module Contact the key is cacheChangeDisplayFieldDefault followed by Contact. When it is
     * false, binData places fields by their default index and also turns isShowTitle off.
     */
    boolean changeDisplay;
    /**
     * Decides whether each cell starts with an "Alias: " label. binData overwrites it with false
     * whenever changeDisplay is false, and only reloadShowTitle reads the stored preference again.
     */
    boolean isShowTitle;
    /**
     * Theme value read once at construction, 0 when nothing is cached. It feeds the row hover
     * background, the header progress ring colours and the outer ring colour in setStageStatus.
     */
    private int colorCache;
    /**
     * Maps stage ids to StageProbability. When it is non-null, the forecast type of an opportunity
     * row comes from this map using the record's StageID, and the record's own ForecastType is
     * ignored.
     */
    private HashMap<Integer, StageProbability> stagehashMap;

    /**
     * Returns the settings object passed to the constructor or to setmParamSettingObject.
     * setupDisplayField uses it as a fallback, and the header binding uses it for its group-by
     * check.
     */
    public ParamSettingObject getSettingCache() {
        return mParamSettingObject;
    }

    /**
     * khởi tạo
     *
     * @param list
     * @param paramSettingObject
     * @param context
     * @param typeModule
     * @param moduleRoot
     * @param isShowAll
     * @param isRelated
     */
    public CommonAdapter(List<ItemCommonObject> list, ParamSettingObject paramSettingObject, Context context, String typeModule, String moduleRoot, boolean isShowAll, boolean isRelated) {
        // Every field must be assigned before setupDisplayField runs, because that method reads
        // isRelated, mModuleRoot, mTypeModule and the settings. moduleInOffer is still empty at
        // this point, so the offer branches of setupDisplayField cannot match during construction.
        this.list = list;
        this.context = context;

        this.mParamSettingObject = paramSettingObject;

        // Shares the same list object as list, so an item the caller adds to the passed list
        // appears in both the shown rows and the filter source.
        listCommonRoot = list;
        this.mTypeModule = typeModule;
        this.mModuleRoot = moduleRoot;
        this.isShowAll = isShowAll;
        this.isRelated = isRelated;
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        setupDisplayField();
        // This flag and isShowTitle below are keyed by the module name given here; setmTypeModule
        // does not read them again.
        changeDisplay = CacheSetting.getInstance().getBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + mTypeModule, false);
        isShowTitle = PreferenceHelper.getInstance().getBoolean(EKeyCache.showFieldNameByModule.name() + mTypeModule, false);
    }

    /**
     * A viewType of 0 inflates a header and 1 a record row. Any other value, including 2, gets a
     * footer layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER_TYPE) {
            View view = inflater.inflate(R.layout.item_header_object, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == ITEM_TYPE) {
            View view = inflater.inflate(R.layout.item_body_object, parent, false);
            // Replaces the inflated layout params so that related lists get an _8sdp inset on the
            // left and right, while other lists run edge to edge.
            ViewGroup.MarginLayoutParams marginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (isRelated) {
                marginLayoutParams.setMargins((int) context.getResources().getDimension(R.dimen._8sdp), 0, (int) context.getResources().getDimension(R.dimen._8sdp), 0);
            } else {
                marginLayoutParams.setMargins(0, 0, 0, 0);
            }
            view.setLayoutParams(marginLayoutParams);
            return new ItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    /**
     * Chooses the branch by the item's typeItem, which always equals the viewType the holder was
     * created with, because getItemViewType returns that same value. Record rows in a related list
     * whose isShowInRelate is false only hide their swipeLayout and bind no data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ItemCommonObject item = list.get(position);
            if (item.getTypeItem() == ITEM_TYPE) {
                if (!isRelated) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    checkLineItem(itemViewHolder, position);
                    itemViewHolder.binData(item, position);
                    // Registers the row with the swipe library's item manager so it can track
                    // which row's menu is open by position.
                    mItemManger.bindView(holder.itemView, position);
                } else if (item.isShowInRelate()) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    // Set visible again because a recycled holder may have been hidden by the
                    // branch below for an earlier item.
                    itemViewHolder.swipeLayout.setVisibility(View.VISIBLE);
                    checkLineItem(itemViewHolder, position);
                    itemViewHolder.binData(item, position);
                    mItemManger.bindView(holder.itemView, position);
                } else {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    itemViewHolder.swipeLayout.setVisibility(View.GONE);
                }
            } else if (item.getTypeItem() == HEADER_TYPE) {
                ((HeaderViewHolder) holder).onBindData(item);
            } else {
                ((FooterViewHolder) holder).tvFooter.setText(item.getHeader());
                ((FooterViewHolder) holder).onBindData(item);
            }
        } catch (Exception e) {
            // Any failure while binding is only printed, so the row keeps whatever the recycled
            // holder showed before.
            e.printStackTrace();
        }
    }

    /**
     * Shows the divider when the next row is another record and hides it before a header or
     * footer. The last row is left as it was. binData runs after this and sets viewBottom again
     * from the row position.
     */
    private void checkLineItem(ItemViewHolder holder, int position) {
        try {
            if (position + 1 < list.size()) {
                if (list.get(position + 1).getTypeItem() != HEADER_TYPE && list.get(position + 1).getTypeItem() != FOOTER_TYPE) {
                    holder.viewBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.viewBottom.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored typeItem, so 0, 1 and 2 reach onCreateViewHolder as the view type.
        return list.get(position).getTypeItem();
    }

    /**
     * xử lý set giá trị cho list
     *
     * @param list
     */
    public void setList(List<ItemCommonObject> list) {
        // Replaces only the shown list and redraws. listCommonRoot and displayFields stay as they
        // are, so a later filter still searches the list given to the constructor.
        try {
            this.list = list;
            notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Appends four fixed field definitions when the StringUtils.checkNullOrEmptyString check
     * accepts the module name and it names Customers or Account. The list is not cleared first, so
     * these fields follow any already present until setmParamSettingObject rebuilds displayFields.
     * For Account, positions 2 and 3 both use TaxCode. getFilteredResults searches the same four
     * fields.
     */
    public void setModuleInOffer(String moduleInOffer) {
        try {
            if (StringUtils.checkNullOrEmptyString(moduleInOffer)) {
                this.moduleInOffer = moduleInOffer;
                if (moduleInOffer.equalsIgnoreCase(EModule.Customers.name())) {
                    displayFields.add(new ItemFieldObject(1, EFieldName.FullName.name(), true, 0));
                    displayFields.add(new ItemFieldObject(4, EFieldName.Mobile.name(), true, 1));
                    displayFields.add(new ItemFieldObject(1, EFieldName.CompanyName.name(), true, 2));
                    displayFields.add(new ItemFieldObject(1, EFieldName.TitleIDText.name(), true, 3));
                } else if (moduleInOffer.equalsIgnoreCase(EModule.Account.name())) {
                    displayFields.add(new ItemFieldObject(1, EFieldName.AccountName.name(), true, 0));
                    displayFields.add(new ItemFieldObject(4, EFieldName.OfficeTel.name(), true, 1));
                    displayFields.add(new ItemFieldObject(1, EFieldName.TaxCode.name(), true, 2));
                    displayFields.add(new ItemFieldObject(1, EFieldName.TaxCode.name(), true, 3));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * relatedParent is read in onLongClick for its type control whenever onLongClickRelate is
     * non-null, so both should be set together.
     */
    public void setOnLongClickRelate(OnLongClickRelate onLongClickRelate, RelatedListItem relatedParent) {
        this.onLongClickRelate = onLongClickRelate;
        this.relatedParent = relatedParent;
    }

    /**
     * xử lý set giá trị cho setmParamSettingObject
     *
     * @param mParamSettingObject
     */
    public void setmParamSettingObject(ParamSettingObject mParamSettingObject) {
        // Clears and rebuilds displayFields from the new settings. If a Customers or Account offer
        // module has been set by now and the list is not related, setupDisplayField picks the
        // fixed offer fields instead of the settings.
        this.mParamSettingObject = mParamSettingObject;
        displayFields.clear();
        setupDisplayField();
    }

    /**
     * Finds the first occurrence of term in text, ignoring case, and styles that range bold and
     * black. For example, term "an" in "Lan Anh" gives haystack "lan anh", index 1 and length 2,
     * so the characters in [1, 3) are styled. No match, or an empty or null term, leaves plain
     * text.
     */
    private void highlightTerm(BaseBodyTextView tv, String term, String text) {
        if (term == null || term.isEmpty()) {
            tv.setText(text);
        } else {
            String haystack = text.toLowerCase();
            int index = haystack.indexOf(term.toLowerCase());
            int len = term.length();
            if (index != -1) {
                Spannable spanText = new SpannableString(text);
                // The single empty state set matches every view state, so the span is black in all
                // states.
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
                spanText.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null), index, index + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(spanText);
            } else {
                tv.setText(text);
            }
        }
    }

    /**
     * Only stores the highlight term; it neither filters nor redraws, so the term takes effect the
     * next time rows are bound.
     */
    public void filterOnText(String s) {
        searchString = s;
    }

    /**
     * Following android.widget.Filter, performFiltering runs on a worker thread and publishResults
     * on the UI thread, so only publishResults touches list and calls notifyDataSetChanged.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<ItemCommonObject> results;
                // An empty query restores listCommonRoot as it is, headers included;
                // publishResults clears the highlight term. Any other query keeps only matching items and footers with
                // isShow set; headers are dropped.
                if (charSequence.length() == 0) {
                    results = listCommonRoot;
                } else {
                    // The query is lower-cased here, and getFilteredResults lower-cases it again
                    // for each comparison, which has no further effect.
                    results = getFilteredResults(charSequence.toString().toLowerCase());
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // list now refers either to listCommonRoot itself or to a new ArrayList. Later
                // setList calls replace it independently.
                list = (List<ItemCommonObject>) filterResults.values;
                searchString = charSequence.length() == 0 ? null : charSequence.toString();
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Builds a new list of matching records plus visible footers, searching only the first four
     * display fields. The local settings come from the EModule cache for mTypeModule, which hides
     * the adapter's own mParamSettingObject, so mTypeModule must be a valid EModule constant name.
     * Headers are never copied.
     */
    private List<ItemCommonObject> getFilteredResults(String constraint) {
        ParamSettingObject mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
        List<ItemCommonObject> results = new ArrayList<>();
        for (ItemCommonObject item : listCommonRoot) {
            if (item.getTypeItem() == CommonAdapter.ITEM_TYPE) {
                String nameField = "";
                String phoneField = "";
                String addressField = "";
                String titleField = "";

                // Uses the same fixed fields that setModuleInOffer and setupDisplayField use for
                // the offer modules.
                if (!MISACommon.isNullOrEmpty(moduleInOffer)) {
                    if (moduleInOffer.equalsIgnoreCase(EModule.Customers.name())) {
                        nameField = EFieldName.FullName.name();
                        phoneField = EFieldName.Mobile.name();
                        addressField = EFieldName.CompanyName.name();
                        titleField = EFieldName.TitleIDText.name();
                    } else if (moduleInOffer.equalsIgnoreCase(EModule.Account.name())) {
                        nameField = EFieldName.AccountName.name();
                        phoneField = EFieldName.OfficeTel.name();
                        addressField = EFieldName.TaxCode.name();
                        titleField = EFieldName.TaxCode.name();
                    }
                } else {
                    // Each slot uses the key from getFieldNameByTypeControl, the same key binData
                    // reads values with. A settings list with fewer than four fields leaves the
                    // missing slots as "".
                    nameField = mParamSettingObject.getDisplayField().size() > 0 ? mParamSettingObject.getDisplayField().get(0).getFieldNameByTypeControl() : "";
                    phoneField = mParamSettingObject.getDisplayField().size() > 1 ? mParamSettingObject.getDisplayField().get(1).getFieldNameByTypeControl() : "";
                    addressField = mParamSettingObject.getDisplayField().size() > 2 ? mParamSettingObject.getDisplayField().get(2).getFieldNameByTypeControl() : "";
                    titleField = mParamSettingObject.getDisplayField().size() > 3 ? mParamSettingObject.getDisplayField().get(3).getFieldNameByTypeControl() : "";
                }
                String mNameString = StringUtils.getStringValue(item.getDataObject(), nameField);
                String mPhoneString = StringUtils.getStringValue(item.getDataObject(), phoneField);
                String mAddressString = StringUtils.getStringValue(item.getDataObject(), addressField);
                String mTitleString = StringUtils.getStringValue(item.getDataObject(), titleField);
                // A record matches when any of the four lower-cased values contains the query. For
                // query "0912", a phone value of "0912 345 678" matches on the first test.
                if (mNameString.toLowerCase().contains(constraint.toLowerCase())
                        || mPhoneString.toLowerCase().contains(constraint.toLowerCase())
                        || mAddressString.toLowerCase().contains(constraint.toLowerCase())
                        || mTitleString.toLowerCase().contains(constraint.toLowerCase())) {
                    results.add(item);
                } else if (VNCharacterUtil.removeAccent(mNameString.toLowerCase()).contains(constraint.toLowerCase())
                        || VNCharacterUtil.removeAccent(mPhoneString.toLowerCase()).contains(constraint.toLowerCase())
                        || VNCharacterUtil.removeAccent(mAddressString.toLowerCase()).contains(constraint.toLowerCase())
                        || VNCharacterUtil.removeAccent(mTitleString.toLowerCase()).contains(constraint.toLowerCase())) {
                    results.add(item);
                }
            } else if (item.getTypeItem() == CommonAdapter.FOOTER_TYPE) {
                if (item.isShow()) {
                    results.add(item);
                }
            }
        }
        return results;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * xử lý get giá trị cho list
     *
     * @return
     */
    public List<ItemCommonObject> getList() {
        return list;
    }

    /**
     * xử lý get giá trị cho module
     *
     * @return
     */
    public String getModuleInOffer() {
        return moduleInOffer;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row returns the same id, telling the swipe library which child of the row is the
        // SwipeLayout.
        return R.id.swipeLayout;
    }

    /**
     * Holds one record row. The text fields tvItem0 to tvItem8 receive content only through the
     * slot map built in the constructor. Taps, long presses, topic clicks and span clicks are
     * passed on to the adapter's listener fields.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, TextTopicClickListener, CommonTextView.CommonTextViewSpanListener {

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        @BindView(R.id.rl_icon)
        RelativeLayout rlIcon;

        @BindView(R.id.im_avatar)
        CircleImageView imAvatar;

        @BindView(R.id.ckb_check)
        CheckBox checkBox;

        @BindView(R.id.rl_common_view)
        RelativeLayout rlCommonView;

        @BindView(R.id.ln_content)
        LinearLayout lnContent;

        @BindView(R.id.civ_avatar)
        BaseNoAvatarView cirAvatar;

        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;

        @BindView(R.id.ln_control_contact)
        LinearLayout lnControlContact;
        @BindView(R.id.btn_change_contact_type)
        ImageView btnChangeContactType;

        @BindView(R.id.tvLeft0)
        RelativeLayout tvLeft0;

        @BindView(R.id.tvLeft1)
        RelativeLayout tvLeft1;

        @BindView(R.id.tvLeft2)
        RelativeLayout tvLeft2;

        @BindView(R.id.tvLeft3)
        RelativeLayout tvLeft3;

        @BindView(R.id.tvLeft4)
        RelativeLayout tvLeft4;

        @BindView(R.id.tvRight1)
        RelativeLayout tvRight1;

        @BindView(R.id.tvRight2)
        RelativeLayout tvRight2;

        @BindView(R.id.tvRight3)
        RelativeLayout tvRight3;

        @BindView(R.id.iv_done)
        ImageView ivDone;
        @BindView(R.id.lnLeft)
        LinearLayout lnLeft;

        @BindView(R.id.iv_left_0)
        ImageView ivLeft0;

        @BindView(R.id.iv_left_1)
        ImageView ivLeft1;

        @BindView(R.id.iv_left_2)
        ImageView ivLeft2;

        @BindView(R.id.iv_left_3)
        ImageView ivLeft3;

        @BindView(R.id.iv_left_4)
        ImageView ivLeft4;

        @BindView(R.id.iv_right_1)
        ImageView ivRight1;

        @BindView(R.id.iv_right_2)
        ImageView ivRight2;

        @BindView(R.id.iv_right_3)
        ImageView ivRight3;
        @BindView(R.id.iv_convert)
        ImageView ivConvert;

        @BindView(R.id.tv_contact_type1)
        TextView tvContactType1;
        @BindView(R.id.tv_contact_type2)
        TextView tvContactType2;
        @BindView(R.id.tv_contact_type3)
        TextView tvContactType3;

        @BindView(R.id.progressDone)
        SpinKitView progressDone;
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
        @BindView(R.id.tv_text_8)
        CommonTextView tvItem8;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.image_product)
        ImageView imageProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.rl_product_name)
        RelativeLayout rlProductName;
        @BindView(R.id.parent_layout)
        CardView parentLayout;
        @BindView(R.id.iv_process)
        CircleProgressView ivProcess;
        private HashMap<Integer, CommonTextView> hashMap;

        /**
         * Runs once per holder, so the swipe menu layout depends on mTypeModule and isRelated at
         * the time the holder is created. A later setmTypeModule call does not reconfigure holders
         * that already exist.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // ButterKnife must bind before any view field below is used. Otherwise they are
                // null and the catch at the end swallows the failure.
                ButterKnife.bind(this, itemView);
                setVisibleViewByModule();
                // rlIcon, rlItem, ivProcess and ivDone all share this holder's onClick, which does
                // not tell them apart.
                rlIcon.setOnClickListener(this);
                rlItem.setOnClickListener(this);
                rlItem.setOnLongClickListener(this);
                ivProcess.setOnClickListener(this);
                ivDone.setOnClickListener(this);
                tvItem0.setSpanListener(ItemViewHolder.this);
                tvItem1.setSpanListener(ItemViewHolder.this);
                tvItem2.setSpanListener(ItemViewHolder.this);
                tvItem3.setSpanListener(ItemViewHolder.this);
                tvItem4.setSpanListener(ItemViewHolder.this);
                tvItem5.setSpanListener(ItemViewHolder.this);
                tvItem6.setSpanListener(ItemViewHolder.this);
                tvItem7.setSpanListener(ItemViewHolder.this);
                tvItem8.setSpanListener(ItemViewHolder.this);
                btnChangeContactType.setOnClickListener(this);
                // Maps each display slot to its text view, and binData finds views only through
                // this map. Slot 4 points to tvItem8, which moves slots 5 to 8 onto tvItem4 to
                // tvItem7. tvItem8 gets its span listener above like the other text views.
                hashMap = new HashMap<>();
                hashMap.put(0, tvItem0);
                hashMap.put(1, tvItem1);
                hashMap.put(2, tvItem2);
                hashMap.put(3, tvItem3);
                hashMap.put(4, tvItem8);
                hashMap.put(5, tvItem4);
                hashMap.put(6, tvItem5);
                hashMap.put(7, tvItem6);
                hashMap.put(8, tvItem7);
                // A related list hides the leading icon. The contact control strip appears only
                // for contacts listed under an account.
                if (isRelated) {
                    rlIcon.setVisibility(View.GONE);
                    if (mTypeModule.equals(EModule.Contact.name()) && mModuleRoot.equals(EModule.Account.name())) {
                        lnControlContact.setVisibility(View.VISIBLE);
                    }
                } else {
                    lnControlContact.setVisibility(View.GONE);
                }

                // All eight menu buttons share one listener, which reads the row from
                // getAdapterPosition and passes the tapped view on, so the receiver tells them
                // apart by view.
                tvLeft0.setOnClickListener(menuSwipeClickListener);
                tvLeft1.setOnClickListener(menuSwipeClickListener);
                tvLeft2.setOnClickListener(menuSwipeClickListener);
                tvLeft3.setOnClickListener(menuSwipeClickListener);
                tvLeft4.setOnClickListener(menuSwipeClickListener);

                tvRight1.setOnClickListener(menuSwipeClickListener);
                tvRight2.setOnClickListener(menuSwipeClickListener);
                tvRight3.setOnClickListener(menuSwipeClickListener);

                swipeLayout.setClickToClose(true);
                swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        // Closes every other open row when this one starts to open, so at most one
                        // swipe menu is open at a time.
                        mItemManger.closeAllExcept(layout);
                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {

                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                    }

                    @Override
                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                    }
                });

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Bắt sự kiện click button thực hiện với item
         */
        private View.OnClickListener menuSwipeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MISACommon.disableView(view);
                    int position = getAdapterPosition();
                    // getAdapterPosition returns -1 while the row is being removed or laid out
                    // again, so such taps are ignored.
                    if (position > -1) {
                        ItemCommonObject itemCommonObject = getList().get(position);
                        if (mTypeModule.equalsIgnoreCase(EModule.OpportunityPool.name())) {
                            if (itemBaseClickListener != null) {
                                itemBaseClickListener.onClickMenuSwipe(swipeLayout, view, position, itemCommonObject);
                            }
                        } else {
                            int accountID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.AccountId.name()).intValue();
                            int contactID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ContactId.name()).intValue();
                            if (accountID == 0 && contactID == 0) {
                                if (itemBaseClickListener != null) {
                                    itemBaseClickListener.onClickMenuSwipe(swipeLayout, view, position, itemCommonObject);
                                }
                            } else {
                                ToastUtils.showToastTop(context.getString(R.string.tv_action_error_mes, EModule.valueOf(mTypeModule).getNameDisplayModule()));
                            }
                        }
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        };

        /**
         * Sets up swipe buttons by module for lists that are not related. Offer keeps only left 1,
         * a red delete button, plus left 3, left 4 and right 3 with a grey check. OpportunityPool
         * hides right 1, right 2, left 1 and left 2. Contact and Account show left 3 and left 4,
         * Ticket shows only left 3, and other modules hide both. Related lists disable swiping
         * both ways.
         */
        private void setVisibleViewByModule() {
            if (!isRelated) {
                if (mTypeModule.equalsIgnoreCase(EModule.Offer.name())) {
                    lnLeft.setVisibility(View.VISIBLE);
                    tvRight3.setBackgroundColor(context.getResources().getColor(R.color.color_d8d8d8));
                    ivRight3.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_white_24dp));
                    ivLeft1.setImageResource(R.drawable.ic_icdelete);
                    tvLeft1.setBackgroundColor(context.getResources().getColor(R.color.colorThemeRed));
                    tvRight1.setVisibility(View.GONE);
                    tvRight2.setVisibility(View.GONE);
                    tvLeft2.setVisibility(View.GONE);
                    tvLeft0.setVisibility(View.GONE);
                } else if (mTypeModule.equalsIgnoreCase(EModule.OpportunityPool.name())) {
                    lnLeft.setVisibility(View.VISIBLE);
                    ivRight3.setImageResource(R.drawable.ic_message);
                    tvRight1.setVisibility(View.GONE);
                    tvRight2.setVisibility(View.GONE);
                    ivLeft0.setImageResource(R.drawable.ic_icchangeownerout);
                    tvLeft0.setBackgroundColor(context.getResources().getColor(R.color.color_d8d8d8));
                    tvLeft1.setVisibility(View.GONE);
                    tvLeft2.setVisibility(View.GONE);
                } else if (mTypeModule.equalsIgnoreCase(EModule.Contact.name()) || mTypeModule.equalsIgnoreCase(EModule.Account.name())) {
                    tvLeft4.setVisibility(View.VISIBLE);
                    tvLeft3.setVisibility(View.VISIBLE);
                } else if (mTypeModule.equalsIgnoreCase(EModule.Ticket.name())) {
                    tvLeft4.setVisibility(View.GONE);
                    tvLeft3.setVisibility(View.VISIBLE);
                    ivLeft3.setImageResource(R.drawable.ic_icchangeownerin);
                    tvLeft3.setBackgroundColor(context.getResources().getColor(R.color.color_d8d8d8));
                } else {
                    tvLeft4.setVisibility(View.GONE);
                    tvLeft3.setVisibility(View.GONE);
                }

                // Swiping is turned on or off in both directions together, decided by the module's
                // isShowActionInCommonList flag.
                if (EModule.valueOf(mTypeModule).isShowActionInCommonList()) {
                    swipeLayout.setRightSwipeEnabled(true);
                    swipeLayout.setLeftSwipeEnabled(true);
                } else {
                    swipeLayout.setLeftSwipeEnabled(false);
                    swipeLayout.setRightSwipeEnabled(false);
                }

            } else {
                swipeLayout.setLeftSwipeEnabled(false);
                swipeLayout.setRightSwipeEnabled(false);
            }
        }

        /**
         * Only reacts for the Call module on the CallName field. CallStart is parsed as dd/MM/yyyy
         * at midnight. A call whose date is before now and whose CallDone is false gets the error
         * colour. Any other call gets the primary colour if its first cell was built as the first
         * text, and the secondary colour if not.
         */
        private void setFormatTextViewByModule(List<ContentCommon> listTextCell, ItemCommonObject itemCommonObject, ItemFieldObject itemField, CommonTextView tvItem) {
            EModule module = EModule.valueOf(mTypeModule);
            switch (module) {
                case Call:
                    if (itemField.getFieldName().equalsIgnoreCase(EFieldName.CallName.name())) {
                        boolean isCallDone = StringUtils.getBooleanValue(itemCommonObject.getDataObject(), EFieldName.CallDone.name());
                        String mStrDate = StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.CallStart.name());
                        if (StringUtils.checkNullOrEmptyString(mStrDate)) {
                            try {
                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                Date mDate = format.parse(mStrDate);
                                // Because the parsed date is midnight, an unfinished call dated
                                // today already counts as before new Date().
                                if (mDate.before(new Date()) && !isCallDone) {
                                    tvItem.setTextColor(context.getResources().getColor(R.color.error));
                                } else {
                                    if (listTextCell.get(0).isFirstText()) {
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
            }
        }

        /**
         * @param itemCommonObject
         * @return void
         * @description handle showing avatar by module
         */
        private void settingLayoutByModule(ItemCommonObject itemCommonObject) {
            EModule module;
            if (mTypeModule.equalsIgnoreCase(EnumRelated.Customer.name())) {
                module = EModule.valueOf(EnumRelated.Account.name());
            } else {
                module = EModule.valueOf(mTypeModule);
            }
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            imAvatar.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            switch (module) {
                case Call:
                    rlIcon.setVisibility(View.VISIBLE);
                    ivDone.setVisibility(View.VISIBLE);
                    int mCallTypeID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.CallTypeID.name()).intValue();
                    // Inbound and outbound call types get their own icons. Any other type makes
                    // the icon INVISIBLE, which keeps its space so the text stays aligned.
                    if (mCallTypeID == TypeCallRelated.TYPE_2) {
                        ivDone.setImageResource(R.drawable.ic_iccallinbound);
                    } else if (mCallTypeID == TypeCallRelated.TYPE_1) {
                        ivDone.setImageResource(R.drawable.ic_iccalloutbound);
                    } else {
                        ivDone.setVisibility(View.INVISIBLE);
                    }

                    ivProcess.setVisibility(View.GONE);
                    cirAvatar.setVisibility(View.GONE);
                    imAvatar.setVisibility(View.GONE);
                    break;
                case Opportunity:
                    rlIcon.setVisibility(View.VISIBLE);
                    cirAvatar.setVisibility(View.GONE);
                    // setMargins takes raw pixels, so this is an 8 px left margin, not 8 dp.
                    params.setMargins(8, 0, 0, 0);
                    lnContent.setLayoutParams(params);
                    // Forecast type: when stagehashMap is set, it is looked up by StageID, and a
                    // stage missing from the map gives 0. Otherwise, when Probability exists, the
                    // record's ForecastType is used if present and 1 if not. With no Probability
                    // it is 0.
                    Integer processBar = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.Probability.name());
                    int mForecastType = 1;
                    if (stagehashMap != null) {
                        mForecastType = stagehashMap.containsKey(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.StageID.name())) ? stagehashMap.get(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.StageID.name())).getForecastType() : 0;
                    } else if (processBar != null) {
                        if (itemCommonObject.getDataObject().get(EFieldName.ForecastType.name()) != null) {
                            mForecastType = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ForecastType.name());
                        }
                    } else {
                        mForecastType = 0;
                    }

                    ivDone.setVisibility(View.GONE);
                    ivProcess.setVisibility(View.GONE);
                    setStageStatus(ivDone, ivProcess, mForecastType, processBar);
                    break;
                case Mission:
                    rlIcon.setVisibility(View.VISIBLE);
                    checkBox.setVisibility(View.VISIBLE);
                    ivDone.setVisibility(View.GONE);
                    ivProcess.setVisibility(View.GONE);
                    cirAvatar.setVisibility(View.GONE);
                    // The task check box is ticked only when StatusID equals 4.
                    int statusID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.StatusID.name()).intValue();
                    if (statusID == 4) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    break;
                case Product:
                    imAvatar.setVisibility(View.GONE);
                    cirAvatar.setVisibility(View.GONE);
                    rlIcon.setVisibility(View.VISIBLE);
                    rlProductName.setVisibility(View.VISIBLE);
                    imageProduct.setVisibility(View.GONE);
                    parentLayout.setVisibility(View.GONE);
                    // The product name text is set first and shown only when there is no image to
                    // load.
                    tvProductName.setText(ContextCommon.getNoAvatar(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.ProductName.name())));

                    if (!isRelated) {
                        // When the Avatar value passes the StringUtils.checkNullOrEmptyString
                        // check, Glide loads it into imageProduct and falls back to the product
                        // tab icon on error. Otherwise the name text is shown instead.
                        if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.Avatar.name()))) {
                            Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                                    .error(R.drawable.ic_ictabbar_product)
                            ).load(ImageUtils.getLinkImage(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.Avatar.name()), 2)).into(imageProduct);
                            tvProductName.setVisibility(View.GONE);
                            imageProduct.setVisibility(View.VISIBLE);
                            parentLayout.setVisibility(View.VISIBLE);
                        } else {
                            tvProductName.setVisibility(View.VISIBLE);
                            imageProduct.setVisibility(View.GONE);
                            parentLayout.setVisibility(View.GONE);
                        }
                    } else {
                        rlIcon.setVisibility(View.GONE);
                    }
                    break;
                case Offer:
                    imAvatar.setVisibility(View.GONE);
                    cirAvatar.setVisibility(View.GONE);
                    rlIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    cirAvatar.setVisibility(View.VISIBLE);
                    params.setMargins(8, 0, 0, 0);
                    lnContent.setLayoutParams(params);
                    if (!isRelated) {
                        if (EModule.valueOf(mTypeModule).isModuleHasAvatar()) {
                            // The cached avatar mode decides the icon: NONE hides the icon area,
                            // OWNER loads the owner's picture, and any other mode loads the
                            // record's own Avatar.
                            int cacheDisplayAvatar = DisplayAvatarType.getCacheDisplayAvatar(mTypeModule);
                            if (cacheDisplayAvatar != DisplayAvatarType.NONE) {
                                if (cacheDisplayAvatar == DisplayAvatarType.OWNER) {
                                    rlIcon.setVisibility(View.VISIBLE);
                                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.OwnerID.name()))) {
                                        // The listener swaps between the photo and a text avatar
                                        // built from OwnerIDText. Returning false in both
                                        // callbacks lets Glide go on with its normal handling of
                                        // the target.
                                        Glide.with(context).asBitmap().load(ImageUtils.getImageUser(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.OwnerID.name()).intValue())).listener(new RequestListener<Bitmap>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                cirAvatar.setVisibility(View.VISIBLE);
                                                imAvatar.setVisibility(View.GONE);
                                                cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.OwnerIDText.name())));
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
                                        cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.OwnerIDText.name())));
                                    }

                                } else {
                                    rlIcon.setVisibility(View.VISIBLE);
                                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.Avatar.name()))) {
                                        imAvatar.setVisibility(View.VISIBLE);
                                        Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                                                .error(R.drawable.ic_icon_no_avata_48)
                                        ).load(ImageUtils.getLinkImage(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.Avatar.name()), 1)).into(imAvatar);
                                        cirAvatar.setVisibility(View.GONE);
                                    } else {
                                        cirAvatar.setVisibility(View.VISIBLE);
                                        imAvatar.setVisibility(View.GONE);
                                        // The fallback text comes from a field named after the
                                        // module plus "Name", so module Contact reads ContactName.
                                        cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(itemCommonObject.getDataObject(), mTypeModule + "Name")));
                                    }
                                }
                            } else {
                                rlIcon.setVisibility(View.GONE);
                            }

                        } else {
                            // Modules without avatars still get a text avatar, but the icon area
                            // holding it is hidden.
                            cirAvatar.setVisibility(View.VISIBLE);
                            cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(itemCommonObject.getDataObject(), mTypeModule + "Name")));
                            imAvatar.setVisibility(View.GONE);
                            rlIcon.setVisibility(View.GONE);
                        }
                    }
                    // Only modules that reach the default case call setContactType, so Call,
                    // Opportunity, Mission, Product and Offer rows never change the badges.
                    setContactType(itemCommonObject);
                    break;
            }
        }

        /**
         * xử lý setContactType
         *
         * @param itemCommonObject
         * @return void
         */
        private void setContactType(ItemCommonObject itemCommonObject) {
            if (isRelated && mTypeModule.equals(EModule.Contact.name())) {
                boolean isMainContact = StringUtils.getBooleanValue(itemCommonObject.getDataObject(), EFieldName.IsMainContact.name());
                boolean isInvoiceContact = StringUtils.getBooleanValue(itemCommonObject.getDataObject(), EFieldName.IsInvoiceContact.name());
                boolean isShippingContact = StringUtils.getBooleanValue(itemCommonObject.getDataObject(), EFieldName.IsShippingContact.name());
                if (!isMainContact && !isInvoiceContact && !isShippingContact) {
                    tvContactType1.setVisibility(View.VISIBLE);
                    tvContactType1.setText(context.getResources().getString(R.string.tv_contact_other));
                    tvContactType1.setBackground(context.getResources().getDrawable(R.drawable.bg_border_10_radius_gray));
                } else {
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
                }
            }
        }

        /**
         * xử lý bind dữ liệu lên view
         *
         * @param itemCommonObject
         * @param position
         */
        public void binData(ItemCommonObject itemCommonObject, int position) {
            try {
                // An AccountId link takes priority over a ContactId link; a record with neither
                // hides the convert icon.
                if (StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.AccountId.name()) != 0) {
                    ivConvert.setVisibility(View.VISIBLE);
                    ivConvert.setImageResource(R.drawable.ic_tabbar_account);
                    ivConvert.setColorFilter(context.getResources().getColor(R.color.gray));
                } else if (StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ContactId.name()) != 0) {
                    ivConvert.setVisibility(View.VISIBLE);
                    ivConvert.setImageResource(R.drawable.ic_tabbar_contact);
                    ivConvert.setColorFilter(context.getResources().getColor(R.color.gray));
                } else {
                    ivConvert.setVisibility(View.GONE);
                }

                // Offer rows hide the icon area and then let offerType show a campaign or
                // offer-object icon. StatusID 3 turns off right swiping and shows a grey convert
                // icon.
                if (mTypeModule.equalsIgnoreCase(EModule.Offer.name())) {
                    rlIcon.setVisibility(View.GONE);
                    ivDone.setVisibility(View.GONE);
                    offerType(itemCommonObject, ivDone);
                    int statusId = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.StatusID.name()).intValue();
                    if (statusId == 3) {
                        swipeLayout.setRightSwipeEnabled(false);
                        ivConvert.setVisibility(View.VISIBLE);
                        ivConvert.setColorFilter(context.getResources().getColor(R.color.gray));
                    } else {
                        swipeLayout.setRightSwipeEnabled(true);
                        ivConvert.setVisibility(View.GONE);
                    }
                }

                swipeLayout.offsetLeftAndRight(position);
                rlCommonView.setVisibility(View.VISIBLE);
                rlItem.setBackgroundResource(ThemeColorEvent.hoverItem(colorCache));
                String stringText = "";
                String stringText1 = "";
                int inputTypeText = 0;
                int inputTypeText1 = 0;
                for (int i = 0; i < displayFields.size(); i++) {
                    int mIndex;
                    ItemFieldObject field = displayFields.get(i);
                    // With changeDisplay, slots follow list order. Otherwise the field's default
                    // index is used, falling back to i, and titles are forced off for this and all
                    // later binds until reloadShowTitle runs.
                    if (changeDisplay) {
                        mIndex = i;
                    } else {
                        mIndex = field.getIndexFieldDefault() != null ? field.getIndexFieldDefault().intValue() : i;
                        isShowTitle = false;
                    }
                    String mKeyField = displayFields.get(i).getAlias();
                    String mKeyFieldUpdate = displayFields.get(i).getFieldNameByTypeControl();
                    // The alias supplies the optional "Alias: " label, while the value is read
                    // with the getFieldNameByTypeControl key.
                    String mValue = itemCommonObject.getValueCommonList(context, displayFields, mKeyFieldUpdate);
                    List<ContentCommon> listTextCell = new ArrayList<>();

                    // Only the primary case skips empty values: an empty value leaves listTextCell
                    // empty, and showTextCell then hides the slot.
                    if (field.getIndexFieldSecondaryDefault() == 0) {
                        inputTypeText = field.getInputType();
                        if (StringUtils.checkNullOrEmptyString(mValue)) {
                            // Only the first field's cells are built with the extra true argument.
                            if (i == 0) {
                                if (isShowTitle) {
                                    listTextCell.add(new ContentCommon(mKeyField + ": ", -1, true, mKeyFieldUpdate));
                                }
                                listTextCell.add(new ContentCommon(mValue, field.getInputType(), true, mKeyFieldUpdate));
                            } else {
                                if (isShowTitle) {
                                    listTextCell.add(new ContentCommon(mKeyField + ": ", -1, false, mKeyFieldUpdate));
                                }
                                listTextCell.add(new ContentCommon(mValue, field.getInputType(), mKeyFieldUpdate));
                            }
                        }
                        // Remembered even when empty, so a following index 1 or index 2 field
                        // still adds it but leaves out the separator.
                        stringText = mValue;
                    } else if (field.getIndexFieldSecondaryDefault() == 1) {

                        if (i == 0) {
                            if (isShowTitle) {
                                listTextCell.add(new ContentCommon(mKeyField + ": ", -1, true, mKeyFieldUpdate));
                            }
                            listTextCell.add(new ContentCommon(stringText, inputTypeText, true, mKeyFieldUpdate));
                            if (StringUtils.checkNullOrEmptyString(stringText) && StringUtils.checkNullOrEmptyString(mValue)) {
                                // A separator goes in only when both neighbouring values pass the
                                // StringUtils.checkNullOrEmptyString check, so "Lan" with an empty
                                // second value shows "Lan" alone.
                                listTextCell.add(new ContentCommon(" • ", -1, mKeyFieldUpdate));
                            }
                            listTextCell.add(new ContentCommon(mValue, field.getInputType(), true, mKeyFieldUpdate));
                        } else {
                            if (isShowTitle) {
                                listTextCell.add(new ContentCommon(mKeyField + ": ", -1, false, mKeyFieldUpdate));
                            }
                            listTextCell.add(new ContentCommon(stringText, inputTypeText, mKeyFieldUpdate));
                            if (StringUtils.checkNullOrEmptyString(stringText) && StringUtils.checkNullOrEmptyString(mValue)) {
                                listTextCell.add(new ContentCommon(" • ", -1, mKeyFieldUpdate));
                            }
                            listTextCell.add(new ContentCommon(mValue, field.getInputType(), mKeyFieldUpdate));
                        }
                        // Remembered so that a following index 2 field can chain three values.
                        inputTypeText1 = field.getInputType();
                        stringText1 = mValue;
                    } else if (field.getIndexFieldSecondaryDefault() == 2) {
                        if (i == 0) {
                            if (isShowTitle) {
                                listTextCell.add(new ContentCommon(mKeyField + ": ", -1, true, mKeyFieldUpdate));
                            }
                            listTextCell.add(new ContentCommon(stringText, inputTypeText, true, mKeyFieldUpdate));
                            if (StringUtils.checkNullOrEmptyString(stringText) && StringUtils.checkNullOrEmptyString(stringText1)) {
                                listTextCell.add(new ContentCommon(" • ", -1, mKeyFieldUpdate));
                            }
                            listTextCell.add(new ContentCommon(stringText1, inputTypeText1, true, mKeyFieldUpdate));
                            if (StringUtils.checkNullOrEmptyString(stringText1) && StringUtils.checkNullOrEmptyString(mValue)) {
                                listTextCell.add(new ContentCommon(" • ", -1, mKeyFieldUpdate));
                            }
                            listTextCell.add(new ContentCommon(mValue, field.getInputType(), true, mKeyFieldUpdate));
                        } else {
                            if (isShowTitle) {
                                listTextCell.add(new ContentCommon(mKeyField + ": ", -1, false, mKeyFieldUpdate));
                            }
                            listTextCell.add(new ContentCommon(stringText, inputTypeText, mKeyFieldUpdate));
                            if (StringUtils.checkNullOrEmptyString(stringText) && StringUtils.checkNullOrEmptyString(stringText1)) {
                                listTextCell.add(new ContentCommon(" • ", -1, mKeyFieldUpdate));
                            }
                            listTextCell.add(new ContentCommon(stringText1, inputTypeText1, mKeyFieldUpdate));
                            if (StringUtils.checkNullOrEmptyString(stringText1) && StringUtils.checkNullOrEmptyString(mValue)) {
                                listTextCell.add(new ContentCommon(" • ", -1, mKeyFieldUpdate));
                            }
                            listTextCell.add(new ContentCommon(mValue, field.getInputType(), mKeyFieldUpdate));
                        }
                    }
                    // Slots 0 to 8 exist in the map; any other index returns null here.
                    CommonTextView tvItem = hashMap.get(mIndex);
                    showTextCell(itemCommonObject, listTextCell, tvItem);

                }

                // Runs after the text loop, so icon and avatar settings are applied last for every
                // module.
                settingLayoutByModule(itemCommonObject);
                // The divider is hidden only on the final row of list.
                viewBottom.setVisibility(list.size() - 1 == position ? View.GONE : View.VISIBLE);
                tvLeft0.setTag(position);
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
         * An empty cell list hides the view. When the first cell's name fails the
         * StringUtils.checkNullOrEmptyString check, nothing is changed. Otherwise the sale order
         * balance check runs first so its amounts are set on the cells before setData receives
         * them with the highlight term.
         */
        private void showTextCell(ItemCommonObject itemCommonObject, List<ContentCommon> listTextCell, CommonTextView tvItem) {
            if (listTextCell.size() > 0) {
                if (StringUtils.checkNullOrEmptyString(listTextCell.get(0).getName())) {
                    processBalanceReceiptInSaleOrder(itemCommonObject, listTextCell);
                    tvItem.setVisibility(View.VISIBLE);
                    tvItem.setData((ArrayList<ContentCommon>) listTextCell, searchString);
                }
            } else {
                tvItem.setVisibility(View.GONE);
            }
        }

        /**
         * Every tap calls both onClickItemRecord and onClickCheckBox, passing the inverse of the
         * check box's current state, whichever of the four registered views was tapped.
         */
        @Override
        public void onClick(View v) {
            try {
                if (itemBaseClickListener != null && getAdapterPosition() > -1) {
                    itemBaseClickListener.onClickItemRecord(v, getAdapterPosition(), getList().get(getAdapterPosition()), mTypeModule);
                    itemBaseClickListener.onClickCheckBox(v, !checkBox.isChecked(), getAdapterPosition(), progressDone, checkBox);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                if (onLongClickRelate != null) {
                    // relatedParent must be non-null here whenever the listener is set, or the
                    // call fails into the handler below.
                    onLongClickRelate.onLongClick(v, getAdapterPosition(), list, mTypeModule, relatedParent.getTypeControl());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            // A related list consumes the long press, so onClick does not also fire when the
            // finger lifts; elsewhere it stays unconsumed and onClick still follows.
            return onLongClickRelate != null;
        }

        /**
         * Topic clicks and span clicks pass the same arguments to iClickItemCommonl, the tapped
         * row's item included.
         */
        @Override
        public void onTopicClick(View view, ContentCommon contentCommon) {
            if (iClickItemCommonl != null) {
                iClickItemCommonl.onClickItemCommon(view, contentCommon, mTypeModule, getAdapterPosition(), list.get(getAdapterPosition()));
            }
        }

        @Override
        public void onClickSpan(View view, ContentCommon contentCommon) {
            if (iClickItemCommonl != null) {
                iClickItemCommonl.onClickItemCommon(view, contentCommon, mTypeModule, getAdapterPosition(), list.get(getAdapterPosition()));
            }
        }

        /**
         * For related SaleOrder lists, when BalanceReceiptAmount is greater than SaleOrderAmount,
         * writes the formatted balance as HTML into tvItem5 and returns true. For example, 1200000
         * against 1000000 shows the line. tvItem5 is slot 6 in the slot map, so a field bound to
         * slot 6 also writes there.
         */
        private boolean processBalanceReceiptInSaleOrder(ItemCommonObject itemCommonObject, List<ContentCommon> listTextCell) {
            try {
                if (isRelated && mTypeModule.equalsIgnoreCase(EModule.SaleOrder.name())) {
                    // only the first sale order amount cell is checked
                    for (ContentCommon contentCommon : listTextCell) {
                        if (contentCommon.getFieldName().equalsIgnoreCase(EFieldName.SaleOrderAmount.name())) {
                            contentCommon.setBalanceReceiptAmount(StringUtils.getDoubleValue(itemCommonObject.getDataObject(), EFieldName.BalanceReceiptAmount.name()));
                            contentCommon.setSaleOrderAmount(StringUtils.getDoubleValue(itemCommonObject.getDataObject(), EFieldName.SaleOrderAmount.name()));
                            if (contentCommon.getBalanceReceiptAmount() > contentCommon.getSaleOrderAmount()) {
                                String mBalanceReceiptAmount = context.getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(contentCommon.getBalanceReceiptAmount()));
                                tvItem5.setText(Html.fromHtml(context.getString(R.string.balancereceipt, mBalanceReceiptAmount.trim())));
                                tvItem5.setVisibility(View.VISIBLE);
                                return true;
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            return false;
        }

        /**
         * Scans displayFields for the first field that is either CampaignTypeID or OfferObjectID
         * and uses that one alone. A known id shows its icon tinted grey. An unknown id makes the
         * icon and its area INVISIBLE. With neither field present, both stay hidden as binData
         * left them.
         */
        public void offerType(ItemCommonObject itemCommonObject, ImageView ivTabbar) {
            try {
                for (ItemFieldObject field : displayFields) {
                    if (field.isFieldName(EFieldName.CampaignTypeID.name())) {
                        int campaignTypeID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.CampaignTypeID.name()).intValue();
                        if (ECampaignTypeID.image(campaignTypeID) != null) {
                            ivTabbar.setImageResource(ECampaignTypeID.image(campaignTypeID).intValue());
                            ivTabbar.setColorFilter(context.getResources().getColor(R.color.color_tab_no_select));
                            rlIcon.setVisibility(View.VISIBLE);
                            ivTabbar.setVisibility(View.VISIBLE);
                        } else {
                            rlIcon.setVisibility(View.INVISIBLE);
                            ivTabbar.setVisibility(View.INVISIBLE);
                        }
                        break;
                    } else if (field.isFieldName(EFieldName.OfferObjectID.name())) {
                        int offerObjectID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.OfferObjectID.name()).intValue();
                        if (EOfferObjectID.image(offerObjectID) != null) {
                            rlIcon.setVisibility(View.VISIBLE);
                            ivTabbar.setVisibility(View.VISIBLE);
                            ivTabbar.setColorFilter(context.getResources().getColor(R.color.color_tab_no_select));
                            ivTabbar.setImageResource(EOfferObjectID.image(offerObjectID));
                        } else {
                            rlIcon.setVisibility(View.INVISIBLE);
                            ivTabbar.setVisibility(View.INVISIBLE);
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Group header row. Its progress ring colours are set once from colorCache at creation, and
     * binding shows the group title, record count, fold arrow and stage info.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header_object)
        TextView tvHeader;

        @BindView(R.id.ln_header)
        LinearLayout lnHeader;

        @BindView(R.id.tv_count)
        TextView tvCount;

        @BindView(R.id.rl_item_header)
        RelativeLayout rlItem;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.iv_info_stage)
        ImageView ivInfoStage;
        @BindView(R.id.iv_status_stage)
        ImageView ivStatusStage;

        @BindView(R.id.iv_process)
        CircleProgressView ivProcess;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivProcess.setReachBarColor(ThemeColorEvent.changeThemeCirCleProgress(context, colorCache));
            ivProcess.setOuterColor(ThemeColorEvent.changeThemeResource(context, colorCache));
            ivProcess.setOuterSize(1);
            ivProcess.setInnerPadding(0);
            // Shows the header's FormlayoutIDText as a toast, but only when that text passes the
            // StringUtils.checkNullOrEmptyString check.
            ivInfoStage.setOnClickListener(v -> {
                if (getAdapterPosition() >= 0 && StringUtils.checkNullOrEmptyString(list.get(getAdapterPosition()).getFormlayoutIDText())) {
                    ToastUtils.showToastTop(list.get(getAdapterPosition()).getFormlayoutIDText());
                }
            });
            ivArrow.setVisibility(isRelated ? View.GONE : View.VISIBLE);
            // Giving lnHeader a listener makes it clickable, so taps inside it are consumed there
            // and do not reach rlItem's handler.
            lnHeader.setOnClickListener(v -> {
            });
            rlItem.setOnClickListener(this::onItemRecordClick);
        }

        /**
         * xử lý click vao item
         *
         * @param v
         */
        private void onItemRecordClick(View v) {
            // Forwards only onClickItemRecord, unlike the record row's onClick, which also calls
            // onClickCheckBox.
            MISACommon.disableView(v);
            if (itemBaseClickListener != null && getAdapterPosition() > -1) {
                itemBaseClickListener.onClickItemRecord(v, getAdapterPosition(), getList().get(getAdapterPosition()), mTypeModule);
            }
        }

        /**
         * xử lý bind dữ liệu lên view
         *
         * @param itemCommonObject
         */
        public void onBindData(ItemCommonObject itemCommonObject) {
            try {
                if (EModule.valueOf(mTypeModule).isActivityModule()) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(DateTimeUtils.getWeekDaysByDate(itemCommonObject.getHeaderValue()));
                } else {
                    tvCount.setVisibility(View.GONE);
                }
                tvHeader.setText(context.getString(R.string.format_header, itemCommonObject.getHeader(), String.valueOf(itemCommonObject.getCountRecord())));
                if (itemCommonObject.isHideChild()) {
                    ivArrow.setImageResource(R.drawable.ic_arrow_down_black_24dp);
                } else {
                    ivArrow.setImageResource(R.drawable.ic_arrow_up_black_24dp);
                }
                // Reset on every bind because holders are recycled. Stage info reappears only for
                // Opportunity lists grouped by StageID.
                ivProcess.setVisibility(View.GONE);
                ivInfoStage.setVisibility(View.GONE);
                ivStatusStage.setVisibility(View.GONE);
                if (getSettingCache().getGroupBy().getFieldName().equals(EFieldName.StageID.name()) && mTypeModule.equalsIgnoreCase(EModule.Opportunity.name())) {
                    ivInfoStage.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Footer row. onBindViewHolder sets its text before onBindData, which only decides whether the
     * load-more spinner shows.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressLoadMore)
        SpinKitView progressLoadMore;
        @BindView(R.id.tv_footer)
        TextView tvFooter;
        @BindView(R.id.ln_footer)
        LinearLayout lnFooter;

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvFooter.setTextColor(context.getResources().getColor(R.color.secondary));
            rlItem.setBackgroundColor(context.getResources().getColor(R.color.color_gray_background));
        }

        /**
         * xử lý bind dữ liệu lên view
         *
         * @param itemCommonObject
         */
        public void onBindData(ItemCommonObject itemCommonObject) {
            try {
                // The spinner shows only when the item asks for load-more progress and is marked
                // isShow.
                if (itemCommonObject.isShowLoadMoreProgress() && itemCommonObject.isShow()) {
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
     * Builds the list of fields shown for each record.
     */
    private void setupDisplayField() {
        try {
            if (isRelated) {
                if (mParamSettingObject.getRelatedField() != null) {
                    if (mModuleRoot.equalsIgnoreCase(EModule.Campaign.name()) && mTypeModule.equalsIgnoreCase(EnumRelated.Customer.name())) {
                        displayFields.add(new ItemFieldObject(1, EFieldName.FullName.name(), true, 0));
                        displayFields.add(new ItemFieldObject(1, EFieldName.CompanyName.name(), true, 1));
                        displayFields.add(new ItemFieldObject(4, EFieldName.Mobile.name(), true, 2));
                        displayFields.add(new ItemFieldObject(1, EFieldName.TitleIDText.name(), true, 3));
                    } else {
                        displayFields.addAll(mParamSettingObject.getRelatedField());
                    }
                } else {
                    displayFields.addAll(getSettingCache().getDisplayField());
                }
            } else {
                if (moduleInOffer.equalsIgnoreCase(EModule.Customers.name())) {
                    displayFields.add(new ItemFieldObject(1, EFieldName.FullName.name(), true, 0));
                    displayFields.add(new ItemFieldObject(4, EFieldName.Mobile.name(), true, 1));
                    displayFields.add(new ItemFieldObject(1, EFieldName.CompanyName.name(), true, 2));
                    displayFields.add(new ItemFieldObject(1, EFieldName.TitleIDText.name(), true, 3));
                } else if (moduleInOffer.equalsIgnoreCase(EModule.Account.name())) {
                    displayFields.add(new ItemFieldObject(1, EFieldName.AccountName.name(), true, 0));
                    displayFields.add(new ItemFieldObject(4, EFieldName.OfficeTel.name(), true, 1));
                    displayFields.add(new ItemFieldObject(1, EFieldName.TaxCode.name(), true, 2));
                    displayFields.add(new ItemFieldObject(1, EFieldName.TaxCode.name(), true, 3));
                } else {
                    displayFields.addAll(getSettingCache().getDisplayField());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Reads the title preference again for the current module. Rows change only when they are
     * bound next.
     */
    public void reloadShowTitle() {
        isShowTitle = PreferenceHelper.getInstance().getBoolean(EKeyCache.showFieldNameByModule.name() + mTypeModule, false);
    }

    /**
     * xử lý set giá trị cho module
     *
     * @param mTypeModule
     */
    public void setmTypeModule(String mTypeModule) {
        // Changes only the module name. displayFields, changeDisplay, isShowTitle and the swipe
        // setup of existing holders still reflect the module read at construction.
        this.mTypeModule = mTypeModule;
    }

    /**
     * xử lý set giá trị cho module root
     *
     * @param mModuleRoot
     */
    public void setmModuleRoot(String mModuleRoot) {
        this.mModuleRoot = mModuleRoot;
    }

    /**
     * @param itemBaseClickListener
     * @return void
     * @description listener for item, checkbox, menu swipe
     */
    public void setItemBaseClickListener(ItemBaseClickListener itemBaseClickListener) {
        // The listener receives record taps, check box toggles and swipe menu taps.
        this.itemBaseClickListener = itemBaseClickListener;
    }

    public void setShowAdapterFromDetailScreen(boolean showAdapterFromDetailScreen) {
        isShowAdapterFromDetailScreen = showAdapterFromDetailScreen;
    }

    /**
     * Forecast type 2 shows a green like icon and 3 a red unlike icon. Any other value shows the
     * progress ring at processBar / 10 with integer division, so a Probability of 75 gives 7 and
     * 100 gives 10.
     */
    private void setStageStatus(ImageView ivDone, CircleProgressView ivProcess, int mForecastType, int processBar) {
        if (mForecastType == 2) {
            ivDone.setVisibility(View.VISIBLE);
            ivProcess.setVisibility(View.GONE);
            ivDone.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
            ivDone.setColorFilter(context.getResources().getColor(R.color.color_green));
        } else if (mForecastType == 3) {
            ivDone.setVisibility(View.VISIBLE);
            ivProcess.setVisibility(View.GONE);
            ivDone.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icunlike));
            ivDone.setColorFilter(context.getResources().getColor(R.color.colorThemeRed));
        } else {
            ivDone.setVisibility(View.GONE);
            ivProcess.setVisibility(View.VISIBLE);
            ivProcess.setReachBarColor(context.getResources().getColor(R.color.colorThemeBlue_50));
            ivProcess.setOuterColor(ThemeColorEvent.changeThemeResource(context, colorCache));
            ivProcess.setOuterSize(1);
            ivProcess.setInnerPadding(0);
            ivProcess.setProgress(processBar / 10);
        }
    }

    public HashMap<Integer, StageProbability> getStagehashMap() {
        return this.stagehashMap;
    }

    /**
     * The new map affects only rows bound after this call.
     */
    public void setStagehashMap(HashMap<Integer, StageProbability> hashMap) {
        this.stagehashMap = hashMap;
    }

    /**
     * Receives topic and span clicks from every record row's text views.
     */
    public void setiClickItemCommonl(IClickItemCommon iClickItemCommonl) {
        this.iClickItemCommonl = iClickItemCommonl;
    }

}
