/*
 * Feeds a swipeable RecyclerView of offer-module records in which header rows and record rows are
 * mixed in one List<ItemCommonObject>. Each element's typeItem picks both its view type and its
 * holder. HEADER_TYPE rows get a HeaderViewHolder showing a title, an optional count and an expand
 * arrow. ITEM_TYPE rows get a ViewHolder with swipe menus whose text slots are filled according to
 * the adapter's type (1 or 2). Row taps and swipe-menu taps go to the ItemBaseClickListener the
 * caller sets, and phone taps open a bottom sheet carrying an OfferItem2CallListener or
 * OfferItem3CallListener.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

public class CommonOfferAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * These values must match what ItemCommonObject.getTypeItem returns, because getItemViewType
     * passes typeItem straight through as the view type.
     */
    public static final int HEADER_TYPE = 0;
    public static final int ITEM_TYPE = 1;
    public static final int FOOTER_TYPE = 2;
    /**
     * Held by reference: setList swaps it, getList hands out the same object, and every holder
     * reads positions from whatever list is current.
     */
    private List<ItemCommonObject> list;
    private Context context;
    /**
     * Chooses which record fields bindData shows. Type 1 fills the avatar, full name,
     * title/company and a phone in tvItem3. Type 2 fills account name, tax code and a phone in
     * tvItem2. Any other value writes no text.
     */
    private int type;
    BaseActivity activity;
    /**
     * Theme setting read once in the constructor, 0 when unset. It is never reassigned, so every
     * holder, including ones created later, uses this value.
     */
    private int colorCache;

    public CommonOfferAdapter(Context context, BaseActivity activity, int type, List<ItemCommonObject> list) {
        this.list = list;
        this.type = type;
        this.context = context;
        this.activity = activity;
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
    }

    public void setList(List<ItemCommonObject> list) {
        this.list = list;
        // notifyDataSetChanged rebinds every visible row, so headers and records are redrawn
        // against the new list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception from the lookup or from binding is only printed. A bad record then leaves
        // its row bound only as far as binding got, and the rest of the list keeps working.
        try {
            ItemCommonObject object = list.get(position);
            if (object.getTypeItem() == ITEM_TYPE) {
                ((ViewHolder) holder).bindData(object, position);
                // Registers the row with the swipe item manager inherited from
                // RecyclerSwipeAdapter. This keeps the open or closed state of its SwipeLayout
                // tied to the position when views are recycled.
                mItemManger.bindView(holder.itemView, position);
            } else if (object.getTypeItem() == HEADER_TYPE) {
                ((HeaderViewHolder) holder).onBindData(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        if (viewType == HEADER_TYPE) {
            v = inflater.inflate(R.layout.item_header_object, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == ITEM_TYPE) {
            v = inflater.inflate(R.layout.item_body_object, parent, false);
            // Item rows are forced to full width and wrapping height, replacing the layout params
            // that inflate took from the parent.
            v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(v);
        }
        return new ViewHolder(null);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored typeItem doubles as the view type, so onCreateViewHolder and onBindViewHolder
        // agree on which holder a position gets.
        return list.get(position).getTypeItem();
    }

    public List<ItemCommonObject> getList() {
        return list;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every record row uses the same SwipeLayout id, the one ViewHolder binds as swipeLayout.
        return R.id.swipeLayout;
    }

    /**
     * Set by the caller. Each path that forwards a tap checks it for null, so those taps do
     * nothing until it is set.
     */
    private ItemBaseClickListener itemBaseClickListener;

    public void setItemBaseClickListener(ItemBaseClickListener itemBaseClickListener) {
        this.itemBaseClickListener = itemBaseClickListener;
    }

    /**
     * Header row: views are bound and listeners set in the constructor, and onBindData only sets
     * text, arrow direction and visibility.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header_object)
        TextView tvHeader;
        @BindView(R.id.rl_item_header)
        RelativeLayout rlItem;
        @BindView(R.id.tv_count)
        TextView tvCount;

        @BindView(R.id.ln_header)
        LinearLayout lnHeader;

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.iv_info_stage)
        ImageView ivInfoStage;
        @BindView(R.id.iv_status_stage)
        ImageView ivStatusStage;
        @BindView(R.id.iv_process)
        CircleProgressView ivProcess;

        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The progress ring takes its colors from colorCache when the holder is created;
            // onBindData hides the ring on every bind.
            ivProcess.setReachBarColor(ThemeColorEvent.changeThemeCirCleProgress(context, colorCache));
            ivProcess.setOuterColor(ThemeColorEvent.changeThemeResource(context, colorCache));
            ivProcess.setOuterSize(1);
            ivProcess.setInnerPadding(0);

            ivInfoStage.setOnClickListener(view -> {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder has no
                // position, so the check keeps list.get from receiving -1. The toast appears only
                // when checkNullOrEmptyString accepts the form layout text.
                if (getAdapterPosition() >= 0 && StringUtils.checkNullOrEmptyString(list.get(getAdapterPosition()).getFormlayoutIDText())) {
                    ToastUtils.showToastTop(list.get(getAdapterPosition()).getFormlayoutIDText());
                }
            });
            ivArrow.setVisibility(View.VISIBLE);
            lnHeader.setOnClickListener(view -> {

            });
            rlItem.setOnClickListener(this::onRowClick);
        }

        private void onRowClick(View v) {
            MISACommon.disableView(v);
            if (itemBaseClickListener != null) {
                if (getAdapterPosition() > -1) {
                    // Headers pass EModule.Offer's name as the fourth argument, whereas record
                    // rows in ViewHolder.onClick pass the record's LayoutCode value.
                    itemBaseClickListener.onClickItemRecord(v, getAdapterPosition(), getList().get(getAdapterPosition()), EModule.Offer.name());
                }
            }
        }

        public void onBindData(ItemCommonObject object) {
            try {
                // EModule.valueOf(EModule.Offer.name()) resolves back to EModule.Offer, so the
                // branch depends only on whether that module is an activity module. If it is,
                // tvCount shows headerValue converted with the "EEEE" pattern, the full
                // day-of-week name in Java date formats.
                if (!EModule.valueOf(EModule.Offer.name()).isActivityModule()) {
                    tvCount.setVisibility(View.GONE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(DateTimeUtils.convertServerDateTimeToOtherFormat(object.getHeaderValue(), "EEEE"));
                }
                // With a positive count the header uses the format_header string with the header
                // and the count; a count of 3 passes "3". A count of 0 or less shows the header
                // alone.
                if (object.getCountRecord() > 0) {
                    tvHeader.setText(context.getString(R.string.format_header, object.getHeader(), String.valueOf(object.getCountRecord())));
                } else {
                    tvHeader.setText(object.getHeader());
                }

                if (object.isHideChild()) { // đang hide phía trong
                    ivArrow.setImageResource(R.drawable.ic_arrow_down_black_24dp);
                } else { // đang xổ ra
                    ivArrow.setImageResource(R.drawable.ic_arrow_up_black_24dp);
                }
                // Stage icons and the progress ring are hidden on every bind, so a recycled header
                // never keeps them visible.
                ivProcess.setVisibility(View.GONE);
                ivInfoStage.setVisibility(View.GONE);
                ivStatusStage.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Record row holder: the constructor wires all click and swipe handling once, and bindData
     * refills the texts and the position tags on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.lnLeft)
        LinearLayout lnLeft;
        @BindView(R.id.tvLeft0)
        RelativeLayout tvLeft0;
        @BindView(R.id.iv_left_0)
        ImageView ivLeft0;
        @BindView(R.id.tvLeft1)
        RelativeLayout tvLeft1;
        @BindView(R.id.iv_left_1)
        ImageView ivLeft1;
        @BindView(R.id.tvLeft2)
        RelativeLayout tvLeft2;
        @BindView(R.id.iv_left_2)
        ImageView ivLeft2;
        @BindView(R.id.tvRight1)
        RelativeLayout tvRight1;
        @BindView(R.id.tvRight2)
        RelativeLayout tvRight2;
        @BindView(R.id.tvRight3)
        RelativeLayout tvRight3;
        @BindView(R.id.iv_right_1)
        ImageView ivRight1;
        @BindView(R.id.iv_right_2)
        ImageView ivRight2;
        @BindView(R.id.iv_right_3)
        ImageView ivRight3;
        @BindView(R.id.rl_common_view)
        RelativeLayout rlCommonView;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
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
        @BindView(R.id.civ_avatar)
        BaseNoAvatarView cirAvatar;
        @BindView(R.id.im_avatar)
        CircleImageView imAvatar;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.ln_content)
        LinearLayout lnContent;
        @BindView(R.id.iv_convert)
        ImageView ivConvert;
        @BindView(R.id.rl_icon)
        RelativeLayout rlIcon;
        @BindView(R.id.iv_process)
        CircleProgressView ivProcess;
        @BindView(R.id.iv_done)
        ImageView ivDone;
        @BindView(R.id.ckb_check)
        CheckBox checkBox;

        @BindView(R.id.ln_control_contact)
        LinearLayout lnControlContact;
        @BindView(R.id.tv_contact_type1)
        TextView tvContactType1;
        @BindView(R.id.tv_contact_type2)
        TextView tvContactType2;
        @BindView(R.id.tv_contact_type3)
        TextView tvContactType3;
        @BindView(R.id.btn_change_contact_type)
        ImageView btnChangeContactType;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Runs before the listeners are attached and sets the same menu layout for every
            // record row, whatever its data.
            setVisibleViewByModule();
            rlItem.setOnClickListener(this);

            // All six menu containers share one listener, which reads the target position from the
            // view tag set in bindData.
            tvLeft0.setOnClickListener(menuClickListener);
            tvLeft1.setOnClickListener(menuClickListener);
            tvLeft2.setOnClickListener(menuClickListener);

            tvRight1.setOnClickListener(menuClickListener);
            tvRight2.setOnClickListener(menuClickListener);
            tvRight3.setOnClickListener(menuClickListener);

            swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    // Closing every other open row as this one starts opening leaves only this
                    // row's swipe menu open.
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
        }

        public View.OnClickListener menuClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    MISACommon.disableView(view);
                    // The tag is the position stored by the last bindData, so this local type is a
                    // list index, unrelated to the adapter's type field. A view with no tag yet
                    // makes the cast throw, and the catch below handles it.
                    int type = (int) view.getTag();
                    if (itemBaseClickListener != null) {
                        itemBaseClickListener.onClickMenuSwipe(swipeLayout, view, type, list.get(type));
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        };

        /**
         * set visible or GONE view by EModul
         */
        public final void setVisibleViewByModule() {
            // Every row gets the left menu and both swipe directions, with tvLeft0 hidden. tvLeft1
            // shows ic_icedit in white on color_d8d8d8, and tvLeft2 shows ic_icremovecircle in
            // white on the error color.
            lnLeft.setVisibility(View.VISIBLE);
            tvLeft2.setVisibility(View.VISIBLE);
            swipeLayout.setLeftSwipeEnabled(true);
            swipeLayout.setRightSwipeEnabled(true);
            tvLeft1.setBackgroundColor(context.getResources().getColor(R.color.color_d8d8d8));
            ivLeft1.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icedit));
            ivLeft1.setColorFilter(context.getResources().getColor(R.color.white));
            ivLeft2.setImageResource(R.drawable.ic_icremovecircle);
            ivLeft2.setColorFilter(context.getResources().getColor(R.color.white));
            tvLeft2.setBackgroundColor(context.getResources().getColor(R.color.error));
            tvLeft0.setVisibility(View.GONE);
        }

        public void bindData(ItemCommonObject object, int position) {

            // Type 1 branch: if checkNullOrEmptyString accepts the Avatar field, Glide loads it
            // into imAvatar with ic_icon_no_avata_48 as the error image. Otherwise cirAvatar shows
            // text built by ContextCommon.getNoAvatar from AccountName.
            if (type == 1) {
                rlIcon.setVisibility(View.VISIBLE);
                String avatar = StringUtils.getStringValue(object.getDataObject(), EFieldName.Avatar.name());
                if (StringUtils.checkNullOrEmptyString(avatar)) {
                    imAvatar.setVisibility(View.VISIBLE);
                    Glide.with(context).setDefaultRequestOptions(new RequestOptions().error(R.drawable.ic_icon_no_avata_48))
                            .load(ImageUtils.getLinkImage(avatar, 1))
                            .into(imAvatar);
                    cirAvatar.setVisibility(View.GONE);
                } else {
                    cirAvatar.setVisibility(View.VISIBLE);
                    imAvatar.setVisibility(View.GONE);
                    cirAvatar.setTextImage(ContextCommon.getNoAvatar(StringUtils.getStringValue(object.getDataObject(), EFieldName.AccountName.name())));
                }
                this.tvItem0.setText(StringUtils.getStringValue(object.getDataObject(), EFieldName.FullName.name()));
                tvItem1.setVisibility(View.VISIBLE);
                String chucVu = StringUtils.getStringValue(object.getDataObject(), EFieldName.TitleIDText.name());
                String congTy = StringUtils.getStringValue(object.getDataObject(), EFieldName.CompanyName.name());
                // Four cases on title and company. Both accepted gives the
                // create_by_user_attachment format of the two; only the title keeps the title;
                // only the company uses the company; neither empties tvItem1 and hides it.
                if (StringUtils.checkNullOrEmptyString(chucVu) && StringUtils.checkNullOrEmptyString(congTy)) {
                    chucVu = context.getString(R.string.create_by_user_attachment, StringUtils.getStringValue(object.getDataObject(), EFieldName.TitleIDText.name()), StringUtils.getStringValue(object.getDataObject(), EFieldName.CompanyName.name()));
                } else if (StringUtils.checkNullOrEmptyString(chucVu) && !StringUtils.checkNullOrEmptyString(congTy)) {
                    chucVu = chucVu;
                } else if (!StringUtils.checkNullOrEmptyString(chucVu) && StringUtils.checkNullOrEmptyString(congTy)) {
                    chucVu = congTy;
                } else {
                    chucVu = "";
                    tvItem1.setVisibility(View.GONE);
                }
                tvItem1.setText(chucVu);

                String phone = "";
                tvItem2.setVisibility(View.GONE);
                tvItem3.setText("");
                // The first field from fieldNameCallInMap with an accepted value wins: it is
                // formatted into tvItem3 in the theme color and the loop stops. If the first field
                // is empty and the second holds a number, the second is shown. If none is
                // accepted, tvItem3 stays empty.
                for (String fileddName : EFieldName.fieldNameCallInMap()) {
                    String number = StringUtils.getStringValue(object.getDataObject(), fileddName);
                    if (StringUtils.checkNullOrEmptyString(number)) {
                        phone = number;
                        tvItem3.setText(ContextCommon.formatPhoneNumber(phone));
                        tvItem3.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                        break;
                    }
                }
                // Reassigned on each bind so the lambda captures this bind's record, not one from
                // an earlier use of the recycled holder.
                tvItem3.setOnClickListener(view -> openItem3Sheet(object, view));

            } else if (type == 2) {
                // Type 2 branch hides the icon area and shows account name and tax code, with the
                // phone search writing into tvItem2 instead of tvItem3.
                rlIcon.setVisibility(View.GONE);
                this.tvItem0.setText(StringUtils.getStringValue(object.getDataObject(), EFieldName.AccountName.name()));
                this.tvItem1.setText(StringUtils.getStringValue(object.getDataObject(), EFieldName.TaxCode.name()));
                String phone = "";
                tvItem2.setText("");
                for (String fileddName : EFieldName.fieldNameCallInMap()) {
                    String number = StringUtils.getStringValue(object.getDataObject(), fileddName);
                    if (StringUtils.checkNullOrEmptyString(number)) {
                        phone = number;
                        tvItem2.setText(ContextCommon.formatPhoneNumber(phone));
                        tvItem2.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                        break;
                    }
                }
                tvItem2.setOnClickListener(view -> openItem2Sheet(object, view));

            }
            // Visibility is recomputed from each slot's current text, so it overrides the GONE and
            // VISIBLE calls made in the branches above.
            tvItem0.setVisibility(StringUtils.checkNullOrEmptyString(tvItem0.getText().toString()) ? View.VISIBLE : View.GONE);
            tvItem1.setVisibility(StringUtils.checkNullOrEmptyString(tvItem1.getText().toString()) ? View.VISIBLE : View.GONE);
            tvItem2.setVisibility(StringUtils.checkNullOrEmptyString(tvItem2.getText().toString()) ? View.VISIBLE : View.GONE);
            tvItem3.setVisibility(StringUtils.checkNullOrEmptyString(tvItem3.getText().toString()) ? View.VISIBLE : View.GONE);


            // Tags record the bound position for menuClickListener and are refreshed on each bind
            // because holders are reused at other positions.
            tvLeft0.setTag(position);
            tvLeft1.setTag(position);
            tvLeft2.setTag(position);
            tvRight1.setTag(position);
            tvRight2.setTag(position);
            tvRight3.setTag(position);

        }

        private void openItem3Sheet(ItemCommonObject object, View view) {
            // The sheet gets the formatted phone text currently in tvItem3 and a new
            // OfferItem3CallListener tied to this record.
            ContextCommon.openBottomSheetMobile(activity, tvItem3.getText().toString(), false, new OfferItem3CallListener(activity, object), EModule.Offer.name(), object);
        }

        private void openItem2Sheet(ItemCommonObject object, View view) {
            // Same as openItem3Sheet but reads tvItem2, the phone slot of type 2 rows, and uses
            // OfferItem2CallListener.
            ContextCommon.openBottomSheetMobile(activity, tvItem2.getText().toString(), false, new OfferItem2CallListener(activity, object), EModule.Offer.name(), object);
        }


        @Override
        public void onClick(View v) {
            try {
                if (itemBaseClickListener != null) {
                    if (getAdapterPosition() > -1) {
                        // Record taps forward the LayoutCode value read from the row's data
                        // object, after the -1 check rules out a holder with no position.
                        String layoutCode = StringUtils.getStringValue(list.get(getAdapterPosition()).getDataObject(), EFieldName.LayoutCode.name());
                        itemBaseClickListener.onClickItemRecord(v, getAdapterPosition(), list.get(getAdapterPosition()), layoutCode);

                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

}
