/*
 * Binds the views of the layout item_work_table_event to typed final fields, so callers can reach
 * each child without their own lookups. Either inflate method inflates the layout and hands its
 * root to bind. Bind searches that root for every required child ID in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names that resource. Once all
 * lookups succeed, the private constructor stores every reference, and getRoot returns the same
 * root, which bind casts to FrameLayout. Instances hold no other state, and every field is
 * assigned once and never changes.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; an instance therefore exists only when every listed child was found.
 */
public final class ItemWorkTableEventBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnChangeContactType;

    @NonNull
    public final BaseNoAvatarView civAvatar;

    @NonNull
    public final CheckBox ckbCheck;

    @NonNull
    public final CircleImageView imAvatar;

    @NonNull
    public final ImageView ivCheckIn;

    @NonNull
    public final ImageView ivContact;

    @NonNull
    public final ImageView ivConvert;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final ImageView ivLeft0;

    @NonNull
    public final ImageView ivLeft1;

    @NonNull
    public final ImageView ivLeft2;

    @NonNull
    public final CircleProgressView ivProcess;

    @NonNull
    public final ImageView ivRight1;

    @NonNull
    public final ImageView ivRight2;

    @NonNull
    public final ImageView ivRight3;

    @NonNull
    public final LinearLayout lnCheckIn;

    @NonNull
    public final LinearLayout lnContact;

    @NonNull
    public final LinearLayout lnContent;

    @NonNull
    public final LinearLayout lnControlContact;

    @NonNull
    public final LinearLayout lnDefault;

    @NonNull
    public final LinearLayout lnLeft;

    @NonNull
    public final LinearLayout lnPlace;

    @NonNull
    public final LinearLayout lnRight;

    @NonNull
    public final SpinKitView progressDone;

    @NonNull
    public final RelativeLayout rlCommonView;

    @NonNull
    public final RelativeLayout rlIcon;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final TextView tvCheckIn;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvContactType1;

    @NonNull
    public final TextView tvContactType2;

    @NonNull
    public final TextView tvContactType3;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final RelativeLayout tvLeft0;

    @NonNull
    public final RelativeLayout tvLeft1;

    @NonNull
    public final RelativeLayout tvLeft2;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPlace;

    @NonNull
    public final RelativeLayout tvRight1;

    @NonNull
    public final RelativeLayout tvRight2;

    @NonNull
    public final RelativeLayout tvRight3;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final CommonTextView tvText0;

    @NonNull
    public final CommonTextView tvText1;

    @NonNull
    public final CommonTextView tvText2;

    @NonNull
    public final CommonTextView tvText3;

    @NonNull
    public final CommonTextView tvText4;

    @NonNull
    public final CommonTextView tvText5;

    @NonNull
    public final CommonTextView tvText6;

    @NonNull
    public final CommonTextView tvText7;

    @NonNull
    public final View viewBottom;

    private ItemWorkTableEventBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnChangeContactType, @NonNull BaseNoAvatarView civAvatar,
            @NonNull CheckBox ckbCheck, @NonNull CircleImageView imAvatar,
            @NonNull ImageView ivCheckIn, @NonNull ImageView ivContact,
            @NonNull ImageView ivConvert, @NonNull ImageView ivDone, @NonNull ImageView ivLeft0,
            @NonNull ImageView ivLeft1, @NonNull ImageView ivLeft2,
            @NonNull CircleProgressView ivProcess, @NonNull ImageView ivRight1,
            @NonNull ImageView ivRight2, @NonNull ImageView ivRight3,
            @NonNull LinearLayout lnCheckIn, @NonNull LinearLayout lnContact,
            @NonNull LinearLayout lnContent, @NonNull LinearLayout lnControlContact,
            @NonNull LinearLayout lnDefault, @NonNull LinearLayout lnLeft,
            @NonNull LinearLayout lnPlace, @NonNull LinearLayout lnRight,
            @NonNull SpinKitView progressDone, @NonNull RelativeLayout rlCommonView,
            @NonNull RelativeLayout rlIcon, @NonNull RelativeLayout rlItem,
            @NonNull SwipeLayout swipeLayout, @NonNull TextView tvCheckIn,
            @NonNull TextView tvContact, @NonNull TextView tvContactType1,
            @NonNull TextView tvContactType2, @NonNull TextView tvContactType3,
            @NonNull TextView tvEndTime, @NonNull RelativeLayout tvLeft0,
            @NonNull RelativeLayout tvLeft1, @NonNull RelativeLayout tvLeft2,
            @NonNull TextView tvName, @NonNull TextView tvPlace, @NonNull RelativeLayout tvRight1,
            @NonNull RelativeLayout tvRight2, @NonNull RelativeLayout tvRight3,
            @NonNull TextView tvStartTime, @NonNull CommonTextView tvText0,
            @NonNull CommonTextView tvText1, @NonNull CommonTextView tvText2,
            @NonNull CommonTextView tvText3, @NonNull CommonTextView tvText4,
            @NonNull CommonTextView tvText5, @NonNull CommonTextView tvText6,
            @NonNull CommonTextView tvText7, @NonNull View viewBottom) {
        // Plain assignments with no checks; null-safety rests entirely on bind.
        this.rootView = rootView;
        this.btnChangeContactType = btnChangeContactType;
        this.civAvatar = civAvatar;
        this.ckbCheck = ckbCheck;
        this.imAvatar = imAvatar;
        this.ivCheckIn = ivCheckIn;
        this.ivContact = ivContact;
        this.ivConvert = ivConvert;
        this.ivDone = ivDone;
        this.ivLeft0 = ivLeft0;
        this.ivLeft1 = ivLeft1;
        this.ivLeft2 = ivLeft2;
        this.ivProcess = ivProcess;
        this.ivRight1 = ivRight1;
        this.ivRight2 = ivRight2;
        this.ivRight3 = ivRight3;
        this.lnCheckIn = lnCheckIn;
        this.lnContact = lnContact;
        this.lnContent = lnContent;
        this.lnControlContact = lnControlContact;
        this.lnDefault = lnDefault;
        this.lnLeft = lnLeft;
        this.lnPlace = lnPlace;
        this.lnRight = lnRight;
        this.progressDone = progressDone;
        this.rlCommonView = rlCommonView;
        this.rlIcon = rlIcon;
        this.rlItem = rlItem;
        this.swipeLayout = swipeLayout;
        this.tvCheckIn = tvCheckIn;
        this.tvContact = tvContact;
        this.tvContactType1 = tvContactType1;
        this.tvContactType2 = tvContactType2;
        this.tvContactType3 = tvContactType3;
        this.tvEndTime = tvEndTime;
        this.tvLeft0 = tvLeft0;
        this.tvLeft1 = tvLeft1;
        this.tvLeft2 = tvLeft2;
        this.tvName = tvName;
        this.tvPlace = tvPlace;
        this.tvRight1 = tvRight1;
        this.tvRight2 = tvRight2;
        this.tvRight3 = tvRight3;
        this.tvStartTime = tvStartTime;
        this.tvText0 = tvText0;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
        this.tvText5 = tvText5;
        this.tvText6 = tvText6;
        this.tvText7 = tvText7;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root stored at construction, the same object that bind received.
        return rootView;
    }

    @NonNull
    public static ItemWorkTableEventBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup from which to build layout params, so
        // the root's layout_ attributes in the XML are not applied. Use the three-argument form
        // when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkTableEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own root rather than the
        // parent. A non-null parent is still used to build LayoutParams for that root, and
        // attaching is then done by hand below.
        View root = inflater.inflate(R.layout.item_work_table_event, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with a null parent this
            // call throws NullPointerException.
            parent.addView(root);
        }
        // Binding runs after the optional attach and uses the layout root in both cases, so
        // getRoot never returns the parent.
        return bind(root);
    }

    @NonNull
    public static ItemWorkTableEventBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed, for the message at the end.
        int id;
        // Labeled block used as a forward jump: any break leaves the block and falls through to
        // the exception, while reaching the return at its end means every lookup succeeded. The
        // label and the String named missingId below live in separate namespaces, so they do not
        // clash.
        missingId: {
            // Each lookup first stores its ID in id and then searches the views under rootView
            // through ViewBindings.findChildViewById, which returns null when no view carries that
            // ID. For example, if btn_change_contact_type is found but civ_avatar is not, id holds
            // R.id.civ_avatar when the break runs, the message names civ_avatar, and no later ID
            // is searched.
            id = R.id.btn_change_contact_type;
            // The generic result is cast to the declared variable type, so a view of another class
            // under this ID throws ClassCastException here instead of returning null.
            ImageView btnChangeContactType = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeContactType == null) {
                break missingId;
            }

            id = R.id.civ_avatar;
            BaseNoAvatarView civAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civAvatar == null) {
                break missingId;
            }

            id = R.id.ckb_check;
            CheckBox ckbCheck = ViewBindings.findChildViewById(rootView, id);
            if (ckbCheck == null) {
                break missingId;
            }

            id = R.id.im_avatar;
            CircleImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imAvatar == null) {
                break missingId;
            }

            id = R.id.ivCheckIn;
            ImageView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckIn == null) {
                break missingId;
            }

            id = R.id.ivContact;
            ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
            if (ivContact == null) {
                break missingId;
            }

            id = R.id.iv_convert;
            ImageView ivConvert = ViewBindings.findChildViewById(rootView, id);
            if (ivConvert == null) {
                break missingId;
            }

            id = R.id.iv_done;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.iv_left_0;
            ImageView ivLeft0 = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft0 == null) {
                break missingId;
            }

            id = R.id.iv_left_1;
            ImageView ivLeft1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft1 == null) {
                break missingId;
            }

            id = R.id.iv_left_2;
            ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft2 == null) {
                break missingId;
            }

            // The iv_process view must be a CircleProgressView or subclass to pass the cast into
            // this variable.
            id = R.id.iv_process;
            CircleProgressView ivProcess = ViewBindings.findChildViewById(rootView, id);
            if (ivProcess == null) {
                break missingId;
            }

            id = R.id.iv_right_1;
            ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
            if (ivRight1 == null) {
                break missingId;
            }

            id = R.id.iv_right_2;
            ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRight2 == null) {
                break missingId;
            }

            id = R.id.iv_right_3;
            ImageView ivRight3 = ViewBindings.findChildViewById(rootView, id);
            if (ivRight3 == null) {
                break missingId;
            }

            // IDs here mix camelCase (lnCheckIn) and snake_case (ln_content). Each must match the
            // layout's android:id exactly, since the R.id constants are generated from those
            // names.
            id = R.id.lnCheckIn;
            LinearLayout lnCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (lnCheckIn == null) {
                break missingId;
            }

            id = R.id.lnContact;
            LinearLayout lnContact = ViewBindings.findChildViewById(rootView, id);
            if (lnContact == null) {
                break missingId;
            }

            id = R.id.ln_content;
            LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
            if (lnContent == null) {
                break missingId;
            }

            id = R.id.ln_control_contact;
            LinearLayout lnControlContact = ViewBindings.findChildViewById(rootView, id);
            if (lnControlContact == null) {
                break missingId;
            }

            id = R.id.lnDefault;
            LinearLayout lnDefault = ViewBindings.findChildViewById(rootView, id);
            if (lnDefault == null) {
                break missingId;
            }

            id = R.id.lnLeft;
            LinearLayout lnLeft = ViewBindings.findChildViewById(rootView, id);
            if (lnLeft == null) {
                break missingId;
            }

            id = R.id.lnPlace;
            LinearLayout lnPlace = ViewBindings.findChildViewById(rootView, id);
            if (lnPlace == null) {
                break missingId;
            }

            id = R.id.lnRight;
            LinearLayout lnRight = ViewBindings.findChildViewById(rootView, id);
            if (lnRight == null) {
                break missingId;
            }

            id = R.id.progressDone;
            SpinKitView progressDone = ViewBindings.findChildViewById(rootView, id);
            if (progressDone == null) {
                break missingId;
            }

            id = R.id.rl_common_view;
            RelativeLayout rlCommonView = ViewBindings.findChildViewById(rootView, id);
            if (rlCommonView == null) {
                break missingId;
            }

            id = R.id.rl_icon;
            RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
            if (rlIcon == null) {
                break missingId;
            }

            id = R.id.rl_item;
            RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
            if (rlItem == null) {
                break missingId;
            }

            // As with every other lookup, a missing swipeLayout ID stops binding here, and the
            // remaining IDs are never searched.
            id = R.id.swipeLayout;
            SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.tvCheckIn;
            TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckIn == null) {
                break missingId;
            }

            id = R.id.tvContact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_contact_type1;
            TextView tvContactType1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContactType1 == null) {
                break missingId;
            }

            id = R.id.tv_contact_type2;
            TextView tvContactType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContactType2 == null) {
                break missingId;
            }

            id = R.id.tv_contact_type3;
            TextView tvContactType3 = ViewBindings.findChildViewById(rootView, id);
            if (tvContactType3 == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            // Bound as a RelativeLayout to match its field type; a TextView under this ID would
            // fail the cast here.
            id = R.id.tvLeft0;
            RelativeLayout tvLeft0 = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft0 == null) {
                break missingId;
            }

            id = R.id.tvLeft1;
            RelativeLayout tvLeft1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft1 == null) {
                break missingId;
            }

            id = R.id.tvLeft2;
            RelativeLayout tvLeft2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft2 == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPlace;
            TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvPlace == null) {
                break missingId;
            }

            id = R.id.tvRight1;
            RelativeLayout tvRight1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRight1 == null) {
                break missingId;
            }

            id = R.id.tvRight2;
            RelativeLayout tvRight2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRight2 == null) {
                break missingId;
            }

            id = R.id.tvRight3;
            RelativeLayout tvRight3 = ViewBindings.findChildViewById(rootView, id);
            if (tvRight3 == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // The eight tv_text_N lookups run in order from 0 to 7, so when several are missing
            // the message names the lowest-numbered one.
            id = R.id.tv_text_0;
            CommonTextView tvText0 = ViewBindings.findChildViewById(rootView, id);
            if (tvText0 == null) {
                break missingId;
            }

            id = R.id.tv_text_1;
            CommonTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text_2;
            CommonTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_text_3;
            CommonTextView tvText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tv_text_4;
            CommonTextView tvText4 = ViewBindings.findChildViewById(rootView, id);
            if (tvText4 == null) {
                break missingId;
            }

            id = R.id.tv_text_5;
            CommonTextView tvText5 = ViewBindings.findChildViewById(rootView, id);
            if (tvText5 == null) {
                break missingId;
            }

            id = R.id.tv_text_6;
            CommonTextView tvText6 = ViewBindings.findChildViewById(rootView, id);
            if (tvText6 == null) {
                break missingId;
            }

            id = R.id.tv_text_7;
            CommonTextView tvText7 = ViewBindings.findChildViewById(rootView, id);
            if (tvText7 == null) {
                break missingId;
            }

            // Last lookup. Because viewBottom is a plain View, only a missing view_bottom can stop
            // binding here.
            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast assumes rootView is a FrameLayout;
            // any other root type throws ClassCastException here even though every child was
            // found.
            return new ItemWorkTableEventBinding((FrameLayout) rootView, btnChangeContactType,
                    civAvatar, ckbCheck, imAvatar, ivCheckIn, ivContact, ivConvert, ivDone, ivLeft0,
                    ivLeft1, ivLeft2, ivProcess, ivRight1, ivRight2, ivRight3, lnCheckIn, lnContact,
                    lnContent, lnControlContact, lnDefault, lnLeft, lnPlace, lnRight, progressDone,
                    rlCommonView, rlIcon, rlItem, swipeLayout, tvCheckIn, tvContact, tvContactType1,
                    tvContactType2, tvContactType3, tvEndTime, tvLeft0, tvLeft1, tvLeft2, tvName,
                    tvPlace, tvRight1, tvRight2, tvRight3, tvStartTime, tvText0, tvText1, tvText2,
                    tvText3, tvText4, tvText5, tvText6, tvText7, viewBottom);
        }
        // Runs only after a break. It turns the numeric ID left in id into its resource name, in
        // the package:type/entry form that Resources uses, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name; for example, a missing civ_avatar
        // yields a message ending in the civ_avatar entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
