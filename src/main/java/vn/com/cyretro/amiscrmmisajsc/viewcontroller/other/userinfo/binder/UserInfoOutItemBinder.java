/*
 * Shows the app version text of a UserInfoOutItem in a single TextView row. onCreateViewHolder
 * inflates item_user_info_out and caches textVersion, and onBindViewHolder passes each item to the
 * holder's bind. That bind writes the version and hands any exception to
 * MISACommon.handleException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

public class UserInfoOutItemBinder extends ItemViewBinder<UserInfoOutItem, UserInfoOutItemBinder.UserInfoOutItemViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull UserInfoOutItemViewHolder holder, UserInfoOutItem userInfoOutItem) {
        holder.bind(userInfoOutItem);
    }

    @NonNull
    @Override
    public UserInfoOutItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_user_info_out, parent, false);
        return new UserInfoOutItemViewHolder(root);
    }

    /**
     * Looks up the version TextView once, so rebinding a recycled row only has to set text.
     */
    public class UserInfoOutItemViewHolder extends RecyclerView.ViewHolder {
        public TextView versionText;
        public UserInfoOutItemViewHolder(@NonNull View itemView) {
            super(itemView);

            versionText = itemView.findViewById(R.id.textVersion);
        }

        public void bind(UserInfoOutItem userInfoOutItem) {
            try {
                // Each bind overwrites the text, so a recycled row shows the new item's version
                // and not the previous one.
                versionText.setText(userInfoOutItem.getAppVersion());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
