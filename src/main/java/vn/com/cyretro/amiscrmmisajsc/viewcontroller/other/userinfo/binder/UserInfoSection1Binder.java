/*
 * Draws each UserInfoSection1 as a clickable row with an icon, start and end titles, an optional
 * show-more icon, and a background and divider chosen by the row's position type; a LOGOUT row
 * instead shows only titleCenterText. onBindViewHolder fills the holder and stores the item as the
 * row view's tag. The click listener is attached once per holder and reads that tag back, so a
 * recycled holder reports the item it currently shows. Clicks go to the IUserInfoListener passed
 * to the constructor, together with the Context used to load drawables.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

public class UserInfoSection1Binder extends ItemViewBinder<UserInfoSection1, UserInfoSection1Binder.UserInfoSection1ViewHolder> {
    /**
     * Declare Variables
     */
    private final Context mContext;
    /**
     * Receives the tapped row's UserInfoSection1 from onRootClick.
     */
    private final IUserInfoListener mCallBack;

    /**
     * Interfaces
     */
    public interface IUserInfoListener {
        void onItemClick(UserInfoSection1 userInfoSection1);
    }

    /**
     * Constructor
     *
     * @param context
     * @param callBack
     */
    public UserInfoSection1Binder(Context context, IUserInfoListener callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    @Override
    public void onBindViewHolder(@NonNull UserInfoSection1ViewHolder holder, UserInfoSection1 userInfoSection1) {
        // The tag is set after bind, and bind catches its own exceptions, so the tag is still
        // updated when drawing fails.
        try {
            holder.bind(userInfoSection1);
            holder.itemView.setTag(userInfoSection1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public UserInfoSection1ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_user_info_section1, parent, false);
        return new UserInfoSection1ViewHolder(root);
    }

    public class UserInfoSection1ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootView;
        public TextView titleStartText, titleCenterText, titleEndText;
        public View divider;
        public AppCompatImageView showMoreIcon;
        public AppCompatImageView iconImage;

        public UserInfoSection1ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            divider = itemView.findViewById(R.id.viewDivider);
            titleStartText = itemView.findViewById(R.id.tvTitleStart);
            titleCenterText = itemView.findViewById(R.id.tvTitleCenter);
            titleEndText = itemView.findViewById(R.id.tvTitleEnd);
            iconImage = itemView.findViewById(R.id.ivIcon);
            showMoreIcon = itemView.findViewById(R.id.ivShowMore);

            // Registered once per holder; the lambda passes itemView so that the item is looked up
            // when the click happens rather than captured here.
            rootView.setOnClickListener(view1 -> onRootClick(itemView, view1));
        }

        private void onRootClick(View itemView, View view) {
            try {
                MISACommon.disableView(view);
                // Casts the tag stored by onBindViewHolder; a holder clicked before any bind would
                // pass null.
                mCallBack.onItemClick((UserInfoSection1) itemView.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bind(UserInfoSection1 userInfoSection1) {
            try {
                // Resets every view to the default state first, because a recycled holder keeps
                // the visibility and background left by its previous item, such as the hidden icon
                // of a LOGOUT row.
                divider.setVisibility(View.VISIBLE);
                iconImage.setVisibility(View.VISIBLE);
                titleStartText.setVisibility(View.VISIBLE);
                titleEndText.setVisibility(View.VISIBLE);
                titleCenterText.setVisibility(View.GONE);
                showMoreIcon.setVisibility(userInfoSection1.isShowMore() ? View.VISIBLE : View.GONE);
                rootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_no_border_selector));
                titleStartText.setText(userInfoSection1.getTitleStart());
                titleEndText.setText(userInfoSection1.getTitleEnd());
                iconImage.setImageDrawable(ContextCompat.getDrawable(mContext, userInfoSection1.getIconDrawable()));

                // NORMAL has no case, so it keeps the white selector and a visible divider.
                // RoundAll and RoundLAST hide the divider with INVISIBLE, which keeps its space,
                // and RoundFIRST keeps the divider. A null type throws NullPointerException here,
                // which is caught below after the titles and icon are already set.
                switch (userInfoSection1.geteItemListRoundType()) {
                    case RoundAll:
                        rootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_more_v2_selected));
                        divider.setVisibility(View.INVISIBLE);
                        break;
                    case RoundFIRST:
                        rootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_more_round_top_v2_selected));
                        break;
                    case RoundLAST:
                        rootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_more_round_bottom_v2_selected));
                        divider.setVisibility(View.INVISIBLE);
                        break;

                }
                // LOGOUT overrides the position layout: the start title moves to titleCenterText
                // and the other content is hidden, while the background chosen above stays.
                if (userInfoSection1.geteUserInfoType() == EUserInfoType.LOGOUT) {
                    iconImage.setVisibility(View.GONE);
                    titleStartText.setVisibility(View.GONE);
                    titleEndText.setVisibility(View.GONE);
                    titleCenterText.setText(userInfoSection1.getTitleStart());
                    titleCenterText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
