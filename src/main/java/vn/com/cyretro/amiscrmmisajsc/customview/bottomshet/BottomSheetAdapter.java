/*
 * Supplies one bottom-sheet list to a RecyclerView. Every row uses the same layout and holder,
 * chosen by the mType string given at construction. list holds the rows on screen and listRoot the
 * rows the text filter searches; both start as the caller's list, and filter results replace list.
 * Holders style themselves from colorCache, and several of them hide the outer rlTitle view.
 * Clicks go to itemClickInterface, except on opportunity rows, which use itemClickItemSetting.
 * Reason rows also collect chosen values in reasonList, and their accept button needs that list to
 * be non-empty.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickItemSetting;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

public class BottomSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    /**
     * Values for mType. onCreateViewHolder and onBindViewHolder must map each value to the same
     * holder class, or the casts in onBindViewHolder fail.
     */
    public static final String TYPE_CONTACT = "contact";
    public static final String TYPE_OPPORTUNITY = "opportunity";
    public static final String TYPE_STATUS_SALEORDER = "status_saleorder";
    public static final String TYPE_MUTI_PRICE = "muti_price";
    public static final String TYPE_PAYSTATUS = "paystatus";
    public static final String TYPE_REASON_OPPORTUNITYPOOL = "reason_opportunitypool";

    public static final String TYPE_CONTACT_EMAIL = "contact_email";
    public static final String TYPE_MORE = "more";
    public static final String TYPE_SELECT = "select";
    public static final String TYPE_IMAGE = "image";
    /**
     * TYPE_PHONE, TYPE_ROUTING, TYPE_TITLE and TYPE_SELECT have no layout case, so they fall to
     * item_header_object, and onBindViewHolder puts no item data into those rows.
     */
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_ROUTING = "routing";
    public static final String TYPE_SMS = "sms";
    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_CALL = "call";
    public static final String TYPE_TITLE = "title";
    public static final String TYPE_EMAIL_TEMPLETE = "email_template";
    public static final String TYPE_FILTER = "filter";
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_ADD_ATTACH = "addAttach";
    public static final String TYPE_REASON = "reason";

    /**
     * The rows shown on screen. Positions reported by click callbacks index into this list. Filter
     * results replace it, so after a search it can be a different object from the caller's list.
     */
    private List<ItemBottomSheet> list;
    /**
     * Search source for the filter. It stays the list given to the constructor, so setList changes
     * it only while list is still that same object.
     */
    private List<ItemBottomSheet> listRoot;
    /**
     * Chooses the single layout and holder for every row. It must be non-null, because switching
     * on a null String throws NullPointerException.
     */
    private String mType;
    private Context context;
    private ItemClickInterface itemClickInterface;
    private ItemClickItemSetting itemClickItemSetting;
    private SettingEnum settingEnum;
    /**
     * Header view owned by the screen, not by a row. Image, call, SMS and reason rows set it to
     * GONE whenever they bind.
     */
    RelativeLayout rlTitle;
    /**
     * Theme setting, read once in the constructor with a default of 0. No shown code assigns it
     * again.
     */
    private int colorCache;
    /**
     * Values of the chosen reason rows, stored as String.valueOf(item.getValue()) in the order
     * they were chosen. It starts empty and can be replaced through setReasonList.
     */
    private List<String> reasonList;
    /**
     * Selects the win or lose header text and icon for reason rows. It is false until setReasonWin
     * is called.
     */
    private boolean isReasonWin;
    /**
     * Set by filterOnText, then overwritten by publishResults, which stores null for an empty
     * query.
     */
    private String searchString = "";

    /**
     * Row for choosing reasons. A header with title, icon and accept button appears only on the
     * first row, and a tap on any row toggles that row's value in and out of reasonList.
     */
    public class ReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_reason)
        ImageView ivReason;
        @BindView(R.id.cb_reason)
        CheckBox cbReason;
        @BindView(R.id.tv_title_reason)
        TextView tvTitleReason;
        @BindView(R.id.tv_title_accept)
        TextView tvTitleAccept;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitleReason;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.layout_select)
        RelativeLayout layoutSelect;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener calls below, which would otherwise hit null
            // fields.
            ButterKnife.bind(this, itemView);
            tvTitleAccept.setOnClickListener(this);
            layoutSelect.setOnClickListener(this);
            cbReason.setOnClickListener(this);
        }

        /**
         * Draws one reason row from the item's state and from the adapter's isReasonWin,
         * reasonList and colorCache. Any exception goes to MISACommon.handleException, leaving the
         * row partly drawn.
         */
        public void bindItem(final ItemBottomSheet item, int position) {
            try {
                // Position 0 carries the reason header and later rows hide it. With 3 reasons,
                // only the first row shows the title and the accept button.
                if (position == 0) {
                    rlTitleReason.setVisibility(View.VISIBLE);
                } else {
                    rlTitleReason.setVisibility(View.GONE);
                }

                rlTitle.setVisibility(View.GONE);
                if (isReasonWin) {
                    tvTitleReason.setText(context.getString(R.string.reason_win));
                    ivReason.setImageResource(R.drawable.ic_like);
                    ivReason.setColorFilter(context.getResources().getColor(R.color.color_green));
                } else {
                    tvTitleReason.setText(context.getString(R.string.reason_lose));
                    ivReason.setImageResource(R.drawable.ic_icunlike);
                    ivReason.setColorFilter(context.getResources().getColor(R.color.colorThemeRed));
                }
                // The checkbox is reset from isChoose on each bind, so a recycled view never keeps
                // another item's check state.
                if (item.isChoose()) {
                    layoutSelect.setBackgroundColor(ThemeColorEvent.themeHoverMapColor(context, colorCache));
                    tvName.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                    ivCheck.setVisibility(View.GONE);
                    cbReason.setChecked(true);
                } else {
                    layoutSelect.setBackgroundResource(ThemeColorEvent.hoverItem(colorCache));
                    tvName.setTextColor(context.getResources().getColor(R.color.primary));
                    ivCheck.setVisibility(View.GONE);
                    cbReason.setChecked(false);
                }
                // The accept button is enabled only while at least one reason is chosen. It
                // becomes enabled after the first toggle adds a value and disabled again when the
                // last value is removed.
                if (reasonList != null && reasonList.size() > 0) {
                    tvTitleAccept.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                    tvTitleAccept.setEnabled(true);
                } else {
                    tvTitleAccept.setTextColor(context.getResources().getColor(R.color.secondary));
                    tvTitleAccept.setEnabled(false);
                }
                tvName.setText(item.getText());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Handles taps on the select area, the checkbox and the accept button. The item is read
         * from the adapter's current list by adapter position.
         */
        @Override
        public void onClick(View view) {
            try {
                ItemBottomSheet item = list.get(getAdapterPosition());
                if (view.getId() == R.id.layout_select
                        || view.getId() == R.id.cb_reason) {
                    // Flips the choice and keeps reasonList in step: a chosen value is appended,
                    // and an unchosen one is removed by equals on its string form, first match
                    // only.
                    item.setChoose(!item.isChoose());
                    if (item.isChoose())
                        reasonList.add(String.valueOf(item.getValue()));
                    else
                        reasonList.remove(String.valueOf(item.getValue()));
                    // Rebinds every row, not just this one, because the accept button on row 0
                    // must re-check whether reasonList is empty.
                    notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_title_accept) {
                    // Accept is forwarded only when at least one reason is chosen and an
                    // itemClickInterface is registered.
                    if (reasonList != null && reasonList.size() > 0)
                        if (itemClickInterface != null) {
                            itemClickInterface.onClick(view, getAdapterPosition());
                        }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Opportunity-status row. It shows a progress ring for the "In Progress" status and a
     * like/unlike icon for other statuses, and it highlights the status stored in preferences.
     */
    public class OpportunityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.progress_bar)
        CircleProgressView progressView;
        @BindView(R.id.iv_like_or_unlike)
        ImageView ivLikeOrUnlike;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_choose_field)
        TextView tvChooseField;


        public OpportunityViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The whole row is clickable, and taps go to itemClickItemSetting, not
            // itemClickInterface.
            v.setOnClickListener(this);
        }


        public void bindItem(ItemBottomSheet item, int position) {
            try {

                tvChooseField.setText(item.getText());
                // Status text "In Progress" selects the ring and any other status gets the icon. A
                // null status throws, and the catch below handles it.
                if (item.getStatus().equals("In Progress")) {
                    showProgress(item);
                } else {
                    showLikeIcon(item);
                }
                // The first row gets a top-bordered background. applySelectionStyle below then
                // sets the background again in both of its branches.
                if (position == 0) {
                    rlSelect.setBackgroundResource(R.drawable.style_border_top_10);
                } else {
                    rlSelect.setBackgroundResource(R.drawable.focus_click_able_hover_attr);
                }
                applySelectionStyle(item);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Highlights the row for which item.isText returns true for the "SELECT OPPORTUNITY
         * STATUS" preference, which falls back to the end_of_failure string when nothing is
         * stored. That row gets the theme hover color, the theme text color and a visible check.
         * Every other row gets the plain hover background and primary text.
         */
        public final void applySelectionStyle(ItemBottomSheet item) {
            try {

                if (item.isText(PreferenceHelper.getInstance().getString(
                        "SELECT OPPORTUNITY STATUS",
                        context.getString(R.string.end_of_failure)))
                ) {
                    rlSelect.setBackgroundColor(ThemeColorEvent.themeHoverMapColor(context, colorCache));
                    tvChooseField.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    ivCheck.setVisibility(View.GONE);
                    rlSelect.setBackgroundResource(ThemeColorEvent.hoverItem(colorCache));
                    tvChooseField.setTextColor(context.getResources().getColor(R.color.primary));
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Hides the ring with INVISIBLE, so it keeps its space in the layout. Shows a red unlike
         * icon for the end_of_failure label and a green like icon for any other label.
         */
        public final void showLikeIcon(ItemBottomSheet item) {
            try {

                progressView.setVisibility(View.INVISIBLE);
                ivLikeOrUnlike.setVisibility(View.VISIBLE);
                if (item.isText(context.getString(R.string.end_of_failure))) {
                    ivLikeOrUnlike.setImageResource(R.drawable.ic_icunlike);
                    ivLikeOrUnlike.setColorFilter(context.getResources().getColor(R.color.colorThemeRed));
                } else {
                    ivLikeOrUnlike.setImageResource(R.drawable.ic_like);
                    ivLikeOrUnlike.setColorFilter(context.getResources().getColor(R.color.color_green));
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Maps the stage label to a fill value: preamble 20, approach_and_find_out 40,
         * demo_evaluate 50, quotation_and_negotiation 70, any other label 90. For example, an item
         * matching demo_evaluate draws at 50.
         */
        public final void showProgress(ItemBottomSheet item) {
            try {
                ivLikeOrUnlike.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
                if (item.isText(context.getString(R.string.preamble))) {
                    progressView.setProgress(20);
                } else if (item.isText(context.getString(R.string.approach_and_find_out))) {
                    progressView.setProgress(40);
                } else if (item.isText(context.getString(R.string.demo_evaluate))) {
                    progressView.setProgress(50);
                } else if (item.isText(context.getString(R.string.quotation_and_negotiation))) {
                    progressView.setProgress(70);
                } else {
                    progressView.setProgress(90);
                }
                // Ring and outer colors follow colorCache, so the ring matches the theme used by
                // the other rows.
                progressView.setReachBarColor(ThemeColorEvent.changeThemeCirCleProgress(context, colorCache));
                progressView.setOuterColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                progressView.setOuterSize(1);
                progressView.setInnerPadding(0);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (itemClickItemSetting != null) {
                    // Passes the adapter position, the label as currently shown, and this row's
                    // check-mark view.
                    itemClickItemSetting.onClick(v, getAdapterPosition(), tvChooseField.getText().toString(), ivCheck);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Check-mark row used by the contact, sale-order status, pay-status, price and pool-reason
     * types. Each item is either a section header or a selectable entry.
     */
    public class ContactTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        BaseBodyTextView tvName;

        @BindView(R.id.iv_check)
        ImageView ivCheck;

        @BindView(R.id.rl_item)
        LinearLayout rlItem;
        @BindView(R.id.lnTitle)
        LinearLayout lnTitle;
        @BindView(R.id.tvTitle)
        BaseBodyTextView tvTitle;

        public ContactTypeViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Only rlItem listens for taps, and it is GONE on header rows, so headers produce no
            // clicks.
            rlItem.setOnClickListener(this);
        }


        public void bindItem(ItemBottomSheet item, int position) {
            try {

                // Header items show lnTitle with getTitle and hide the entry part. Entry items
                // show getText and, if isSelect is true, a check and the theme hover background.
                if (item.isHeader()) {
                    lnTitle.setVisibility(View.VISIBLE);
                    rlItem.setVisibility(View.GONE);
                    tvTitle.setText(item.getTitle());
                    tvTitle.setTextStyle(0);
                } else {
                    lnTitle.setVisibility(View.GONE);
                    rlItem.setVisibility(View.VISIBLE);
                    tvName.setText(item.getText());
                    if (item.isSelect()) {
                        ivCheck.setVisibility(View.VISIBLE);
                        rlItem.setBackgroundColor(ThemeColorEvent.themeHoverMapColor(context, colorCache));
                    } else {
                        ivCheck.setVisibility(View.GONE);
                        rlItem.setBackgroundResource(R.drawable.focus_click_able_hover_attr);
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Reports the adapter position, which indexes the current list, so after filtering it
         * counts from the filtered rows.
         */
        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Icon-and-label row for the image, contact-email, share, attach and more types. It is also
     * the holder created for unmatched types.
     */
    public class ImageTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        BaseBodyTextView tvName;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.iv_more)
        ImageView ivMore;

        public ImageTypeViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            rlItem.setOnClickListener(this);
        }


        public void bindItem(ItemBottomSheet item) {
            // An icon id of 0 means no icon, so the view is removed from the layout instead of
            // being given resource 0.
            if (item.getIcImage() == 0) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(item.getIcImage());
            }
            tvName.setText(item.getText());
            // The more icon is hidden on each row bound here.
            ivMore.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
            // Uses getAdapterPosition, since this bindItem receives no position. The first row
            // gets the top-bordered hover background and later rows the plain hover background.
            if (getAdapterPosition() == 0)
                rlItem.setBackgroundResource(ThemeColorEvent.hoverItemBorderTop(colorCache));
            else
                rlItem.setBackgroundResource(ThemeColorEvent.hoverItem(colorCache));
        }

        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Phone-call row with two alternative blocks: lnStringee when the Stringee setting is on,
     * lnDevice otherwise. A Zalo shortcut appears when that app is installed.
     */
    public class CallTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_date)
        TextView tvPhone;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitleCall;
        @BindView(R.id.rl_call_device)
        RelativeLayout rlCallDevice;
        @BindView(R.id.rl_call_crm)
        RelativeLayout rlCallCrm;
        @BindView(R.id.ln_stringee)
        LinearLayout lnStringee;
        @BindView(R.id.ln_device)
        LinearLayout lnDevice;
        @BindView(R.id.tv_name_phone)
        TextView tvNamePhone;
        @BindView(R.id.tv_phone_device)
        TextView tvPhoneDevice;
        @BindView(R.id.ivZalo)
        ImageView ivZalo;

        /**
         * The item last bound. The Zalo tap reads it to build the link, and it is null until
         * bindItem runs.
         */
        public ItemBottomSheet currentItem = null;


        public CallTypeViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // rlCallDevice, the row itself, lnDevice and ivZalo share this listener, which tells
            // them apart by view id.
            rlCallDevice.setOnClickListener(this);
            v.setOnClickListener(this);
            lnDevice.setOnClickListener(this);
            ivZalo.setOnClickListener(this);
            // Zalo presence is checked once per holder, so a recycled holder keeps the visibility
            // decided when it was created.
            if (MISACommon.isPackageInstalled("com.zing.zalo", context.getPackageManager())) {
                ivZalo.setVisibility(View.VISIBLE);
            } else {
                ivZalo.setVisibility(View.GONE);
            }
        }


        public void bindItem(ItemBottomSheet item) {
            currentItem = item;
            // The Stringee flag is read from PreSettingManager on every bind with false as the
            // default, so the device block shows unless the setting is stored as true.
            if (PreSettingManager.getInstance().getBoolean(SettingEnum.generalSettingStringee.getKeyCache(), false)) {
                lnStringee.setVisibility(View.VISIBLE);
                lnDevice.setVisibility(View.GONE);
            } else {
                lnStringee.setVisibility(View.GONE);
                lnDevice.setVisibility(View.VISIBLE);
            }
            // Both blocks get the same data, with getText as the number and getSubText as the
            // label, so either block shows complete information.
            tvPhone.setText(item.getText());
            tvTitle.setText(item.getSubText());
            tvNamePhone.setText(item.getSubText());
            tvPhoneDevice.setText(item.getText());
            rlTitle.setVisibility(View.GONE);


            // Layout position 0 shows the call header and a top-bordered background; later rows
            // show neither.
            if (getLayoutPosition() == 0) {
                rlTitleCall.setVisibility(View.VISIBLE);
                lnDevice.setBackgroundResource(ThemeColorEvent.hoverItemBorderTop(colorCache));
            } else {
                rlTitleCall.setVisibility(View.GONE);
                lnDevice.setBackgroundResource(ThemeColorEvent.hoverItem(colorCache));
            }
        }

        @Override
        public void onClick(View v) {
            // With no itemClickInterface set, every tap is ignored, including a tap on the Zalo
            // icon.
            if (itemClickInterface != null) {
                if (v.getId() == R.id.ivZalo) {
                    // Builds a zalo.me link from the bound item's text, trimmed and passed through
                    // MISACommon.detachPhoneNumber, and opens it with ACTION_VIEW.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://zalo.me/" + MISACommon.detachPhoneNumber(currentItem.getText().trim()))));
                } else {
                    // Other taps report the layout position rather than the adapter position.
                    itemClickInterface.onClick(v, getLayoutPosition());
                }
            }
        }
    }

    public class EmailTemplateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title_email)
        BaseSubBodyTextView tvTitleEmail;

        public EmailTemplateViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(v, getAdapterPosition());
            }
        }

        public void bindItem(ItemBottomSheet item) {
            // A null template name is shown as empty text, so a recycled view does not keep the
            // previous row's name.
            tvTitleEmail.getTextView().setText(item.getTemplateName() != null ? item.getTemplateName() : "");
        }
    }

    /**
     * Filter option row. It reuses the email-template layout and adds a check mark for the
     * selected option.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title_email)
        BaseSubBodyTextView tvTitleEmail;
        @BindView(R.id.ln_item)
        LinearLayout lnItem;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public FilterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        public void bindItem(ItemBottomSheet item) {
            // Null text becomes empty text, so a recycled row does not keep an old label. Selected
            // rows get a check and the theme hover color; other rows get a white background.
            tvTitleEmail.getTextView().setText(item.getText() != null ? item.getText() : "");
            if (item.isSelect()) {
                ivCheck.setVisibility(View.VISIBLE);
                lnItem.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(colorCache)));
            } else {
                ivCheck.setVisibility(View.GONE);
                lnItem.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Row used by both the SMS and email types. It shows a label and a value, plus a Zalo shortcut
     * when that app is installed.
     */
    public class SMSTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ItemBottomSheet currentItem = null;
        @BindView(R.id.tv_field)
        TextView tvField;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.ln_sms)
        LinearLayout lnSms;
        @BindView(R.id.ivZalo)
        ImageView ivZalo;

        public SMSTypeViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            if (MISACommon.isPackageInstalled("com.zing.zalo", context.getPackageManager())) {
                ivZalo.setVisibility(View.VISIBLE);
            } else {
                ivZalo.setVisibility(View.GONE);
            }
            lnSms.setOnClickListener(this);
            ivZalo.setOnClickListener(this);
        }

        /**
         * Picks one of four backgrounds from selection and position: selected row 0 uses
         * selectItemBorderTop, other selected rows the theme hover color, unselected row 0
         * style_border_top_10, other unselected rows the plain hover drawable.
         */
        public void bindItem(ItemBottomSheet item, int postiotion) {
            try {
                currentItem = item;
                tvField.setText(item.getSubText());
                tvPhone.setText(item.getText());
                rlTitle.setVisibility(View.GONE);
                if (item.isSelect()) {
                    if (postiotion == 0)
                        lnSms.setBackgroundResource(ThemeColorEvent.selectItemBorderTop(colorCache));
                    else
                        lnSms.setBackgroundColor(ThemeColorEvent.themeHoverMapColor(context, colorCache));
                } else {
                    if (postiotion == 0)
                        lnSms.setBackgroundResource(R.drawable.style_border_top_10);
                    else
                        lnSms.setBackgroundResource(R.drawable.focus_click_able_hover_attr);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                // Only lnSms and ivZalo have this listener. Any other id does nothing, and with no
                // itemClickInterface both are ignored.
                switch (v.getId()) {
                    case R.id.ln_sms:
                        // Reports the layout position, as the call row does.
                        itemClickInterface.onClick(v, getLayoutPosition());
                        break;
                    case R.id.ivZalo:
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://zalo.me/" + MISACommon.detachPhoneNumber(currentItem.getText().trim()))));
                        break;
                }
            }

        }
    }

    /**
     * Has no bound views, and onCreateViewHolder never returns it.
     */
    public class BottomSheetTitleViewHolder extends RecyclerView.ViewHolder {


        protected BottomSheetTitleViewHolder() {
            super(null);
        }

    }

    /**
     * Reads colorCache under the key "CHANGE THEME APP SETTING ", trailing space included, with a
     * default of 0. The caller's list is kept by reference as both list and listRoot.
     */
    public BottomSheetAdapter(List<ItemBottomSheet> list, Context context, String mType, RelativeLayout rlTitle) {
        this.list = list;
        this.listRoot = list;
        this.context = context;
        this.mType = mType;
        this.rlTitle = rlTitle;
        reasonList = new ArrayList<>();
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
    }

    /**
     * As in the other constructor, list and listRoot start as the caller's list. Filtering reads
     * listRoot, and reason rows read reasonList.
     */
    public BottomSheetAdapter(List<ItemBottomSheet> list, Context context, String mType, SettingEnum settingEnum, RelativeLayout rlTitle) {
        this.list = list;
        this.listRoot = list;
        reasonList = new ArrayList<>();
        this.context = context;
        this.mType = mType;
        this.settingEnum = settingEnum;
        this.rlTitle = rlTitle;
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

    }

    /**
     * The viewType argument is ignored: mType alone picks the layout, so every row in one adapter
     * uses the same holder. Inflating with attachToRoot false lets RecyclerView attach the view
     * itself while the view still gets the parent's layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (mType) {
            case TYPE_CONTACT:
            case TYPE_REASON_OPPORTUNITYPOOL:
            case TYPE_PAYSTATUS:
            case TYPE_MUTI_PRICE:
            case TYPE_STATUS_SALEORDER:
                view = inflater.inflate(R.layout.item_bottom_sheet_check, viewGroup, false);
                return new ContactTypeViewHolder(view);
            case TYPE_IMAGE:
            case TYPE_CONTACT_EMAIL:
            case TYPE_SHARE:
            case TYPE_ADD_ATTACH:
            case TYPE_MORE:
                view = inflater.inflate(R.layout.item_bottom_sheet_image, viewGroup, false);
                return new ImageTypeViewHolder(view);
            case TYPE_OPPORTUNITY:
                view = inflater.inflate(R.layout.item_bottom_sheet_opportunity, viewGroup, false);
                return new OpportunityViewHolder(view);

            case TYPE_CALL:
                view = inflater.inflate(R.layout.item_bottom_sheet_call, viewGroup, false);
                return new CallTypeViewHolder(view);
            case TYPE_EMAIL:
            case TYPE_SMS:
                view = inflater.inflate(R.layout.item_bottom_sheet_sms, viewGroup, false);
                return new SMSTypeViewHolder(view);
            // Email-template and filter rows share item_email_template, and FilterViewHolder also
            // needs ln_item and iv_check from it.
            case TYPE_EMAIL_TEMPLETE:
                view = inflater.inflate(R.layout.item_email_template, viewGroup, false);
                return new EmailTemplateViewHolder(view);
            case TYPE_FILTER:
                view = inflater.inflate(R.layout.item_email_template, viewGroup, false);
                return new FilterViewHolder(view);
            case TYPE_REASON:
                view = inflater.inflate(R.layout.item_bottom_sheet_reason, viewGroup, false);
                return new ReasonViewHolder(view);
            default:
                view = inflater.inflate(R.layout.item_header_object, viewGroup, false);
                return new ImageTypeViewHolder(view);
        }
    }

    /**
     * Scans listRoot in order and keeps an item, at most once, if its lowercased text contains the
     * lowercased constraint, or if its accent-stripped lowercased text does. For example, "Open
     * Deal" matches "deal" through the first test. The constraint itself is not accent-stripped.
     */
    private List<ItemBottomSheet> getFilteredResults(String constraint) {
        List<ItemBottomSheet> results = new ArrayList<>();

        for (ItemBottomSheet item : listRoot) {
            if (item.getText().toLowerCase().contains(constraint.toLowerCase())) {
                results.add(item);
            } else if (VNCharacterUtil.removeAccent(item.getText().toLowerCase()).contains(constraint.toLowerCase())) {
                results.add(item);
            }
        }

        return results;
    }

    /**
     * Stores the query and starts filtering. Android's Filter runs performFiltering on a worker
     * thread and publishResults on the main thread, so list changes later, not when this method
     * returns.
     */
    public void filterOnText(String searchString) {
        this.searchString = searchString;
        getFilter().filter(this.searchString);
    }

    /**
     * Copies the input before clearing this.list, so passing getList() itself does not empty it
     * first. With 4 rows, items keeps all 4 while this.list is cleared and refilled. It writes
     * into the current list object, which is also listRoot unless a non-empty filter has replaced
     * list.
     */
    public void setList(List<ItemBottomSheet> list) {
        List<ItemBottomSheet> items = new ArrayList<>(list);
        this.list.clear();
        this.list.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Each cast must match the holder onCreateViewHolder made for mType. TYPE_PHONE, TYPE_ROUTING
     * and TYPE_TITLE bind nothing, and types with no case fall out of the switch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemBottomSheet item = list.get(i);
        switch (mType) {
            case TYPE_OPPORTUNITY:
                ((OpportunityViewHolder) viewHolder).bindItem(item, i);
                break;
            case TYPE_STATUS_SALEORDER:
            case TYPE_PAYSTATUS:
            case TYPE_MUTI_PRICE:
            case TYPE_REASON_OPPORTUNITYPOOL:
            case TYPE_CONTACT:
                ((ContactTypeViewHolder) viewHolder).bindItem(item, i);
                break;
            case TYPE_ADD_ATTACH:
            case TYPE_MORE:
            case TYPE_IMAGE:
            case TYPE_SHARE:
            case TYPE_CONTACT_EMAIL:
                ((ImageTypeViewHolder) viewHolder).bindItem(item);
                break;
            case TYPE_PHONE:
                break;
            case TYPE_ROUTING:
                break;
            case TYPE_SMS:
            case TYPE_EMAIL:
                ((SMSTypeViewHolder) viewHolder).bindItem(item, i);
                break;
            case TYPE_CALL:
                ((CallTypeViewHolder) viewHolder).bindItem(item);
                break;
            case TYPE_EMAIL_TEMPLETE:
                ((EmailTemplateViewHolder) viewHolder).bindItem(item);
                break;
            case TYPE_FILTER:
                ((FilterViewHolder) viewHolder).bindItem(item);
                break;
            case TYPE_TITLE:
                break;
            case TYPE_REASON:
                ((ReasonViewHolder) viewHolder).bindItem(item, i);
                break;
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call, so each filterOnText uses its own Filter instance.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                List<ItemBottomSheet> filteredResults;
                // An empty query returns listRoot itself, which restores the unfiltered rows
                // without copying them.
                if (constraint.length() == 0) {
                    filteredResults = listRoot;
                } else {
                    filteredResults = getFilteredResults(constraint.toString().toLowerCase());
                }

                FilterResults results = new FilterResults();
                results.values = filteredResults;

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces list, so positions in later callbacks index the filtered rows. With 10
                // root rows and 3 matches, getItemCount becomes 3.
                list = (List) results.values;
                // An empty query leaves searchString null, not empty.
                searchString = constraint.length() == 0 ? null : constraint.toString();
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which may be filtered.
        return list.size();
    }

    /**
     * Returns the list on screen, not listRoot. Use it to map click positions to items.
     */
    public List<ItemBottomSheet> getList() {
        return list;
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    /**
     * Returns the adapter's own list object, so it reflects later toggles.
     */
    public List<String> getReasonList() {
        return reasonList;
    }

    public void setItemClickItemSetting(ItemClickItemSetting itemClickItemSetting) {
        this.itemClickItemSetting = itemClickItemSetting;
    }

    /**
     * Rows read this reference directly and toggles write into it. Nothing is rebound here, so the
     * accept button updates on the next bind.
     */
    public void setReasonList(List<String> reasonList) {
        this.reasonList = reasonList;
    }

    /**
     * Rebinds all rows so that the reason header's title and icon switch.
     */
    public void setReasonWin(boolean reasonWin) {
        isReasonWin = reasonWin;
        notifyDataSetChanged();
    }
}
