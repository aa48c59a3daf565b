/*
 * Binds a UserInfoCardHeader into a row that shows the name with the code, the organization, and a
 * round avatar image loaded by Glide. The binder keeps the Context given at construction, and its
 * inner view holder reads that Context to start image loads. onCreateViewHolder looks up the three
 * views once, and onBindViewHolder forwards each item to the holder's bind.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.mspack.imageview.MSCircularImageView;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

public class UserInfoCardHeaderBinder extends ItemViewBinder<UserInfoCardHeader, UserInfoCardHeaderBinder.UserInfoCardHeaderViewHolder> {

    /**
     * Declare Variables
     */
    private final Context mContext;

    /**
     * Constructor
     *
     * @param context
     */
    public UserInfoCardHeaderBinder(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull UserInfoCardHeaderViewHolder holder, UserInfoCardHeader userInfo) {
        holder.bind(userInfo);
    }

    @NonNull
    @Override
    public UserInfoCardHeaderViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.user_info_item_card_header, parent, false);
        return new UserInfoCardHeaderViewHolder(root);
    }

    /**
     * Inner rather than static so that bind can use the outer binder's mContext.
     */
    public class UserInfoCardHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, organizationText;
        public MSCircularImageView avatarImage;

        public UserInfoCardHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tvUserInfo);
            organizationText = itemView.findViewById(R.id.tvUserOrganization);
            avatarImage = itemView.findViewById(R.id.ivUser);
        }

        public void bind(UserInfoCardHeader userInfoData) {
            // Any failure while filling the views goes to MISACommon.handleException instead of
            // escaping to the RecyclerView.
            try {
                // Name and code are joined by one space, e.g. name Admin and code 001 give Admin
                // 001; String.format writes a null part as null.
                nameText.setText(String.format("%s %s", userInfoData.getUserName(),userInfoData.getUserCode()));
                organizationText.setText(userInfoData.getUserOrganization());
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.ic_icon_no_avata_48);
                // The placeholder is set through setDefaultRequestOptions on the request manager
                // for mContext, so it applies to that manager's requests and not only to this
                // load.
                Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(userInfoData.getAvatarUrl())
                        .into(avatarImage);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
