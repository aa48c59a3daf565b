/*
 * Fills a RecyclerView settings screen from a list of SettingEnum values, using one of four row
 * kinds for each entry: a user card, a plain setting row, a switch row and a theme colour picker.
 * getItemViewType returns the position itself, so onCreateViewHolder reads the entry at that index
 * to pick the layout, and onBindViewHolder switches on the same entry to cast and fill the holder.
 * Rows read saved values from CacheSetting and CacheLogin to fill in their text and state. User
 * actions go to listener interfaces that the host sets through the setters. The context, the list
 * and the listeners are shared by every inner holder.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.enums.ELanguage;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTheme;
import vn.com.cyretro.amiscrmmisajsc.enums.IClickThemeApp;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.IClickLogoutApp;
import vn.com.cyretro.amiscrmmisajsc.event.IClickSettingApp;
import vn.com.cyretro.amiscrmmisajsc.event.IClickSwitchItem;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemSettingModuleClick;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.other.UserInfor;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

public class SettingAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Item count, view types, every holder's bind code and the click callbacks all read this list,
     * so replacing it changes what they all see.
     */
    private List<SettingEnum> itemSettings;
    /**
     * The listener fields stay null until the host sets them; each holder kind relays its clicks
     * to one or two of them.
     */
    private ItemClickInterface itemClickInterface;
    private IClickLogoutApp iClickLogoutApp;
    private ItemSettingModuleClick itemSettingModuleClick;
    private IClickSettingApp iClickSettingApp;
    private IClickSwitchItem iClickSwitchItem;
    private IClickThemeApp iClickThemeApp;

    public SettingAdapter(Context context, List<SettingEnum> itemSettings) {
        this.context = context;
        this.itemSettings = itemSettings;
    }

    //get số itemcount
    @Override
    public int getItemCount() {
        // A null list gives an empty screen rather than an exception.
        if (itemSettings == null) {
            return 0;
        }
        try {
            return itemSettings.size();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return 0;
    }

    //bind data
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            SettingEnum attrs = itemSettings.get(position);

            // Each case casts the holder to the type onCreateViewHolder made for the same entry.
            // The cast holds because both methods read itemSettings at the same index. A mismatch
            // would throw ClassCastException, which the catch below passes to
            // MISACommon.handleException.
            switch (attrs) {
                case userInfo:
                    UserInfoViewHolder.bindUserInfoHolder((UserInfoViewHolder) holder, position);
                    break;
                case chooseCompany:
                case moduleSetting:
                case contact:
                case layout:
                case generalSetting:
                case rating:
                case feedback:
                case logFile:
                case share:
                case help:
                case generalSettingFont:
                case generalSettingLanguage:
                case generalSettingCalendar:
                case generalSettingClearCache:
                case generalSettingSyncData:
                case generalSettingUsePasscode:
                case generalSettingUseMultiBarCode:
                case generalSettingStockByLot:
                case generalSettingEnvironment:
                case generalSettingMail:
                case generalSettingHistoryCall:
                case generalSettingSyncCalendar:
                case receiveStringeeCalling:
                // contactDisplayFormat and contactOverride have no case in onCreateViewHolder but
                // get a SettingHolder there through its default branch, so this cast matches.
                case contactDisplayFormat:
                case contactOverride:
                    SettingHolder.bindSettingHolder((SettingHolder) holder, position, attrs);
                    break;
                // These entries are shown as on/off rows. Their switch state comes from each
                // entry's getCacheStatus().
                case layoutSmartViewAddRecord:
                case layoutSmartViewEditRecord:
                case layoutSmartViewDetailTab:
                case layoutSmartViewRelatedTab:
                case layoutHorizontalLayout:
                case contactDeleteDuplicate:
                case generalSettingStringee:
                    SettingHolderSwitch.bindSwitchHolder((SettingHolderSwitch) holder, position, attrs);
                    break;
                case generalSettingTheme:
                    SettingChooseColorHolder.bindColorChooserHolder((SettingChooseColorHolder) holder, position, attrs);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    //get viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            RecyclerView.ViewHolder viewHolder = null;
            // viewType equals the row position (see getItemViewType), so it indexes itemSettings
            // directly. For example, viewType 3 inflates the layout chosen for
            // itemSettings.get(3).
            SettingEnum settingEnum = itemSettings.get(viewType);
            switch (settingEnum) {
                case userInfo:
                    view = inflater.inflate(R.layout.item_info_user_setting, parent, false);
                    viewHolder = new UserInfoViewHolder(view);
                    break;
                case chooseCompany:
                case moduleSetting:
                case contact:
                case layout:
                case generalSetting:
                case rating:
                case feedback:
                case logFile:
                case share:
                case help:
                case generalSettingFont:
                case generalSettingLanguage:
                case generalSettingCalendar:
                case generalSettingClearCache:
                case generalSettingSyncData:
                case generalSettingUsePasscode:
                case generalSettingUseMultiBarCode:
                case generalSettingStockByLot:
                case generalSettingEnvironment:
                case generalSettingMail:
                case generalSettingHistoryCall:
                case generalSettingSyncCalendar:
                case receiveStringeeCalling:
                    view = inflater.inflate(R.layout.item_setting, parent, false);
                    viewHolder = new SettingHolder(view);
                    break;
                case layoutSmartViewAddRecord:
                case layoutSmartViewEditRecord:
                case layoutSmartViewDetailTab:
                case layoutSmartViewRelatedTab:
                case layoutHorizontalLayout:
                case contactDeleteDuplicate:
                case generalSettingStringee:
                    view = inflater.inflate(R.layout.item_setting_switch, parent, false);
                    viewHolder = new SettingHolderSwitch(view);
                    break;
                case generalSettingTheme:
                    view = inflater.inflate(R.layout.item_setting_choose_color, parent, false);
                    viewHolder = new SettingChooseColorHolder(view);
                    break;
                // Any entry not listed above, such as contactDisplayFormat, falls back to the
                // plain setting row.
                default:
                    view = inflater.inflate(R.layout.item_setting, parent, false);
                    viewHolder = new SettingHolder(view);
                    break;
            }
            return viewHolder;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Reached only when a step above throws, for example when the list is shorter than
        // viewType; the exception has already been passed to MISACommon.handleException.
        return null;
    }

    //set when click
    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        // A null argument is ignored, so an earlier listener stays in place.
        if (itemClickInterface == null) {
            return;
        }
        try {
            this.itemClickInterface = itemClickInterface;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    //set itemSetting
    public void setItemSettings(List<SettingEnum> itemSettings) {
        // A null list is ignored. Otherwise the reference is stored as given, so later changes the
        // caller makes to it show up in this adapter. The RecyclerView is not notified here.
        if (itemSettings == null) {
            return;
        }
        try {
            this.itemSettings = itemSettings;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    // bắn event đăng xuất
    public void setiClickLogoutApp(IClickLogoutApp iClickLogoutApp) {
        this.iClickLogoutApp = iClickLogoutApp;
    }

    /**
     * This overload stores a SettingAppAdapter as the logout listener, which compiles only because
     * that type is an IClickLogoutApp.
     */
    public void setiClickLogoutApp(SettingAppAdapter iClickLogoutApp) {
        this.iClickLogoutApp = iClickLogoutApp;
    }

    public List<SettingEnum> getItemSettings() {
        return itemSettings;
    }

    @Override
    public int getItemViewType(int position) {
        if (itemSettings == null) {
            return 0;
        }
        // Each position becomes its own view type, so with five entries the types are 0 to 4.
        // Because RecyclerView reuses holders only within the same view type, a holder is only
        // rebound to the row it was created for.
        return position;
    }

    public void setItemSettingModuleClick(ItemSettingModuleClick itemSettingModuleClick) {
        this.itemSettingModuleClick = itemSettingModuleClick;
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

    /**
     * Plain setting row with an icon, a title, the current choice, an arrow and an optional
     * support area. Clicks on the select area or the support area are sent to iClickSettingApp.
     */
    public class SettingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_type)
        ImageView ivAvatar;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_choose_field)
        TextView tvChooseField;
        @BindView(R.id.v_line_bottomitem)
        View lineBottom;
        @BindView(R.id.layout_select)
        RelativeLayout layoutSelect;
        @BindView(R.id.iv_arrow_right)
        ImageView ivArrow;
        @BindView(R.id.rl_misa_support)
        RelativeLayout rlMisaSupport;

        public SettingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both clickable areas share this holder's onClick, so the listener is told the
            // position but not which of the two areas was tapped.
            layoutSelect.setOnClickListener(this);
            rlMisaSupport.setOnClickListener(this);
        }

        public final void bindSetting(int position, final SettingEnum settingEnum) {
            try {
                // The saved theme index, 0 when none is stored, selects the pressed-state
                // background and the arrow tint, so rows follow the chosen theme colour.
                int index = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
                layoutSelect.setBackgroundResource(ThemeColorEvent.hoverItem(index));
                ivArrow.setColorFilter(ThemeColorEvent.changeThemeResource(context,index));

                // The bottom divider is hidden only on the last row: with 6 entries, position 5
                // hides it and positions 0 to 4 show it.
                if (position == itemSettings.size() - 1) {
                    lineBottom.setVisibility(View.GONE);
                } else {
                    lineBottom.setVisibility(View.VISIBLE);
                }
                ivAvatar.setImageResource(settingEnum.getResImage());
                // The language defaults to Vietnamese when nothing is saved; any other saved value
                // uses the English name.
                String language = CacheSetting.getInstance().getString(
                        SettingEnum.generalSettingLanguage.getKeyCache(), ELanguage.vi.name());

                // The company row shows the saved company name from CacheLogin, or an empty string
                // if none is saved, instead of a fixed label.
                if (settingEnum == SettingEnum.chooseCompany) {
                    title.setText(CacheLogin.getInstance().getString("COMPANY_NAME", ""));
                } else {
                    if (language.equals(ELanguage.vi.name())) {
                        title.setText(settingEnum.getNameEnumVi());
                    } else {
                        title.setText(settingEnum.getNameEnumEn());
                    }
                }
                // This sets the default choice text first. The four blocks below replace it with
                // yes or no for settings that are stored as booleans.
                tvChooseField.setText(settingEnum.getItemChooseFieldBottomSheet(settingEnum.getChooseField()));

                if (settingEnum.name().equals(SettingEnum.generalSettingUsePasscode.name())) {
                    boolean stringeeStatus = CacheSetting.getInstance().getBoolean(SettingEnum.generalSettingUsePasscode.getKeyCache(), false);
                    if (stringeeStatus) {
                        tvChooseField.setText(context.getString(R.string.yes));
                    } else {
                        tvChooseField.setText(context.getString(R.string.no_title));
                    }
                }
                if (settingEnum.name().equals(SettingEnum.generalSettingUseMultiBarCode.name())) {
                    boolean stringeeStatus = CacheSetting.getInstance().getBoolean(SettingEnum.generalSettingUseMultiBarCode.getKeyCache(), false);
                    if (stringeeStatus) {
                        tvChooseField.setText(context.getString(R.string.yes));
                    } else {
                        tvChooseField.setText(context.getString(R.string.no_title));
                    }
                }
                if (settingEnum.name().equals(SettingEnum.generalSettingStockByLot.name())) {
                    boolean stockStatus = CacheSetting.getInstance().getBoolean(SettingEnum.generalSettingStockByLot.getKeyCache(), false);
                    if (stockStatus) {
                        tvChooseField.setText(context.getString(R.string.yes));
                    } else {
                        tvChooseField.setText(context.getString(R.string.no_title));
                    }
                }
                if (settingEnum.name().equals(SettingEnum.receiveStringeeCalling.name())) {
                    // Unlike the three boolean settings above, receiveStringeeCalling counts as on
                    // when nothing is saved, so a fresh install shows yes.
                    boolean stringeeStatus = CacheSetting.getInstance().getBoolean(SettingEnum.receiveStringeeCalling.getKeyCache(), true);
                    if (stringeeStatus) {
                        tvChooseField.setText(context.getString(R.string.yes));
                    } else {
                        tvChooseField.setText(context.getString(R.string.no_title));
                    }
                }

                // The select area is hidden for the entry whose Vietnamese name equals the
                // language_title string, which makes that row impossible to tap.
                if (settingEnum.getNameEnumVi().equals(context.getString(R.string.language_title))) {
                    layoutSelect.setVisibility(View.GONE);
                } else {
                    layoutSelect.setVisibility(View.VISIBLE);
                }

                // The clear-cache row gets a red title and every other row gets the primary
                // colour. Both branches are needed because the holder view may already carry a
                // colour from an earlier bind.
                if (settingEnum.name().equals(SettingEnum.generalSettingClearCache.name())) {
                    title.setTextColor(context.getResources().getColor(R.color.colorThemeRed));
                } else {
                    title.setTextColor(context.getResources().getColor(R.color.primary));
                }
                // valueOf(name()) returns the same constant as settingEnum, so this switch works
                // on the entry being bound.
                SettingEnum attr = SettingEnum.valueOf(settingEnum.name());
                switch (attr) {
                    // Action rows (rating, feedback, log file, share) hide the arrow. help also
                    // shows the support area, and every other row shows the arrow and hides that
                    // area.
                    case rating:
                    case feedback:
                    case logFile:
                    case share: {
                        ivArrow.setVisibility(View.INVISIBLE);
                        break;
                    }
                    case help: {
                        ivArrow.setVisibility(View.INVISIBLE);
                        rlMisaSupport.setVisibility(View.VISIBLE);
                        break;
                    }
                    default: {
                        ivArrow.setVisibility(View.VISIBLE);
                        rlMisaSupport.setVisibility(View.GONE);
                        break;
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void onClick(View view) {
            // The listener gets the tapped view, the current adapter position, the whole settings
            // list and this row's choice TextView. The call is skipped when no listener is set.
            if (iClickSettingApp != null) {
                iClickSettingApp.onClickSettingViewHolder(view, getAdapterPosition(), itemSettings, tvChooseField);
            }
        }

        /**
         * This static entry point lets onBindViewHolder bind a holder it has already cast.
         */
        public static void bindSettingHolder(SettingHolder holder, int position, SettingEnum settingEnum) {
            holder.bindSetting(position, settingEnum);
        }
    }

    /**
     * On/off row: tapping anywhere toggles the switch, and every change of the switch is reported
     * to iClickSwitchItem.
     */
    public class SettingHolderSwitch extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.iv_type)
        ImageView ivAvatar;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.sw_item)
        SwitchButton swItem;
        @BindView(R.id.v_line_bottomitem)
        View lineBottom;

        public SettingHolderSwitch(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click listener sits on the whole item view, so a tap outside the switch also
            // flips it through onClick.
            view.setOnClickListener(this);
            swItem.setOnCheckedChangeListener(this);
        }

        public final void bindSwitch(int position, final SettingEnum settingEnum) {
            try {
                if (position == itemSettings.size() - 1) {
                    lineBottom.setVisibility(View.GONE);
                } else {
                    lineBottom.setVisibility(View.VISIBLE);
                }
                Log.e("SettingEnum", settingEnum.getNameEnumVi());
                ivAvatar.setImageResource(settingEnum.getResImage());
                String language = CacheSetting.getInstance().getString(
                        SettingEnum.generalSettingLanguage.getKeyCache(), ELanguage.vi.name());
                if (language.equals(ELanguage.vi.name())) {
                    title.setText(settingEnum.getNameEnumVi());
                } else {
                    title.setText(settingEnum.getNameEnumEn());
                }

                // The listener is detached while the saved state is applied so that binding does
                // not fire onCheckedChanged, and it is attached again afterwards so user changes
                // are still reported.
                swItem.setOnCheckedChangeListener(null);
                swItem.setChecked(settingEnum.getCacheStatus());
                swItem.setOnCheckedChangeListener(this);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // Flipping the switch here runs onCheckedChanged, so a tap on the row reaches
                // iClickSwitchItem the same way a tap on the switch does.
                if (swItem.isChecked()) {
                    swItem.setChecked(false);
                } else {
                    swItem.setChecked(true);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public static void bindSwitchHolder(SettingHolderSwitch holder, int position, SettingEnum settingEnum) {
            holder.bindSwitch(position, settingEnum);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The callback gets the position, the switch, the new state and the entry at that
            // position, which the host can use to save the setting.
            iClickSwitchItem.onClickSwitch(getAdapterPosition(), swItem, b, itemSettings.get(getAdapterPosition()));
        }
    }

    /**
     * Theme row with a horizontal strip of colours. The holder is the colour adapter's theme
     * listener and passes each pick on to the adapter's iClickThemeApp.
     */
    public class SettingChooseColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener, IClickThemeApp {
        @BindView(R.id.rcv_color_theme)
        RecyclerView rcvColor;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.v_line_bottomitem)
        View lineBottom;

        public SettingChooseColorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A tap on the row, outside the colour strip, goes to itemClickInterface with the
            // row's position.
            view.setOnClickListener(this);
        }

        public final void bindColorChooser(int position, final SettingEnum settingEnum) {
            try {
                if (position == itemSettings.size() - 1) {
                    lineBottom.setVisibility(View.GONE);
                } else {
                    lineBottom.setVisibility(View.VISIBLE);
                }
                // Each bind sets up a new horizontal layout manager and a new ColorThemeAdapter
                // over EnumTheme.listColor's colours, replacing any strip from an earlier bind.
                rcvColor.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                rcvColor.setHasFixedSize(true);
                ColorThemeAdapter adapterColor = new ColorThemeAdapter(context, EnumTheme.listColor.getListColor());
                // Registering this holder routes colour taps through onClickThemeApp below instead
                // of straight to the host.
                adapterColor.setiClickThemeApp(this);
                rcvColor.setAdapter(adapterColor);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // If itemClickInterface was never set, the resulting exception goes to
                // MISACommon.handleException and the tap has no other effect.
                itemClickInterface.onClick(view, getAdapterPosition());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClickThemeApp(View view, int position, List<EnumTheme> enumThemes, ImageView imageViewThemeBottomSheet) {
            try {
               // Colour picks are passed on unchanged, and dropped when no theme listener has been
               // set.
               if(iClickThemeApp!=null){
                   iClickThemeApp.onClickThemeApp(view, position, enumThemes, imageViewThemeBottomSheet);
               }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public static void bindColorChooserHolder(SettingChooseColorHolder holder, int position, SettingEnum settingEnum) {
            holder.bindColorChooser(position, settingEnum);
        }
    }


    /**
     * User card showing the name, email, organisation and either an avatar image or an initials
     * placeholder, plus a logout button.
     */
    public class UserInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.baseNoAvatarView)
        BaseNoAvatarView baseNoAvatarView;
        @BindView(R.id.tv_mail)
        TextView tvMail;
        @BindView(R.id.tv_sign_in)
        TextView tvSignIn;
        @BindView(R.id.iv_logout)
        ImageView ivLogOut;

        @BindView(R.id.iv_circle_image)
        CircleImageView ivCircleImage;

        public UserInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public final void bindUserInfo(int position) {
            // The entry at this position must carry user info. The details are then read from the
            // SettingEnum.userInfo constant, which is the entry that maps to this holder.
            if (itemSettings.get(position).getUserInfo() != null) {
                UserInfor userInfor = SettingEnum.userInfo.getUserInfo();
                if (userInfor != null) {
                    tvName.setText(userInfor.getFullName());
                    tvMail.setText(userInfor.getEmail());
                    tvSignIn.setText(userInfor.getOrganizationName());
                    // With an avatar value, Glide loads it as a bitmap into ivCircleImage.
                    // Otherwise the placeholder shows initials built by ContextCommon.getNoAvatar
                    // from the full name.
                    if (!userInfor.getAvatar().equals("")) {
                        Glide.with(context)
                                .asBitmap()
                                .load(userInfor.getAvatar())
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        // If loading fails, the image view is swapped for the
                                        // initials placeholder, which reverses the visibility set
                                        // just after the load starts.
                                        baseNoAvatarView.setTextImage(ContextCommon.getNoAvatar(userInfor.getFullName()));
                                        baseNoAvatarView.setBigAvatarInfor();
                                        ivCircleImage.setVisibility(View.GONE);
                                        baseNoAvatarView.setVisibility(View.VISIBLE);
                                        // Returning false lets Glide continue its own handling of
                                        // the failure after this listener has run.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        ivCircleImage.setImageBitmap(resource);
                                        ivCircleImage.setVisibility(View.VISIBLE);
                                        baseNoAvatarView.setVisibility(View.GONE);
                                        // Returning false lets Glide still deliver the bitmap to
                                        // ivCircleImage as usual, after this listener has already
                                        // set it.
                                        return false;
                                    }
                                })
                                .into(ivCircleImage);
                        // The image is shown as soon as the load starts, and the failure callback
                        // switches to the placeholder if the load fails.
                        ivCircleImage.setVisibility(View.VISIBLE);
                        baseNoAvatarView.setVisibility(View.GONE);
                    } else {
                        baseNoAvatarView.setTextImage(ContextCommon.getNoAvatar(userInfor.getFullName()));
                        baseNoAvatarView.setBigAvatarInfor();
                        ivCircleImage.setVisibility(View.GONE);
                        baseNoAvatarView.setVisibility(View.VISIBLE);
                    }
                }
            }

        }

        /**
         * The binding class attaches a debouncing click listener to iv_logout that calls this
         * method, which passes the logout to iClickLogoutApp.
         */
        @OnClick(R.id.iv_logout)
        public void logOut() {
            iClickLogoutApp.onClickLogoutApp();
        }

        public static void bindUserInfoHolder(UserInfoViewHolder holder, int position) {
            holder.bindUserInfo(position);
        }
    }
}
