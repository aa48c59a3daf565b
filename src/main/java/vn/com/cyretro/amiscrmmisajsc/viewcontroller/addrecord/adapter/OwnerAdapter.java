/*
 * RecyclerView adapter for picking users. listRoot keeps the list given to the constructor, and
 * ownerItemList is either that same list or a new filtered list built by filterOnText; binding,
 * the row count and the tap handler all index ownerItemList. The selected flag lives on the shared
 * OwnerItem objects, so a toggle made in a filtered view is still set in listRoot and in the
 * caller's list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.add.OwnerItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

/**
 * Users to pick as owner or related users: name, e-mail and unit with the avatar (or the
 * initials). A tap flips the user's selected flag, which is drawn highlighted, then tells the
 * listener. listRoot is the caller's list; filterOnText shows the users that match, with or
 * without accents, and getOwnerItemList gives the rows shown.
 */
public class OwnerAdapter extends RecyclerView.Adapter<OwnerAdapter.ViewHolder> {
    private List<OwnerItem> listRoot;
    private List<OwnerItem> ownerItemList;
    private Context context;
    private ItemClickInterface itemClickInterface;
    /**
     * Theme index, read once from CacheSetting in the constructor; rows use it for the selected
     * highlight and the hover background.
     */
    private int colorCache;

    public OwnerAdapter(List<OwnerItem> ownerItemList, Context context) {
        this.listRoot = ownerItemList;
        this.ownerItemList = ownerItemList;
        this.context = context;
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    public List<OwnerItem> getOwnerItemList() {
        return ownerItemList;
    }

    /**
     * Lower-cases and then strips accents from both the keyword and each user's name, e-mail and
     * unit joined by spaces, and keeps the users whose text contains the keyword. For example, Lợi
     * becomes loi and matches a user named Lê Lợi. Empty text restores listRoot itself.
     */
    public void filterOnText(String text) {
        if (MISACommon.isNullOrEmpty(text)) {
            ownerItemList = listRoot;
        } else {
            String keyword = VNCharacterUtil.removeAccent(text.toLowerCase());
            List<OwnerItem> result = new ArrayList<>();
            for (OwnerItem item : listRoot) {
                String value = item.getFullName() + " " + item.getEmail() + " " + item.getOrganizationUnitName();
                if (VNCharacterUtil.removeAccent(value.toLowerCase()).contains(keyword)) {
                    result.add(item);
                }
            }
            ownerItemList = result;
        }
        // The shown list is replaced wholesale, so the whole data set is redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_assign_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // position indexes the shown list, which may be a filtered subset of listRoot.
            OwnerItem item = ownerItemList.get(position);
            setText(holder.tvName, item.getFullName());
            setText(holder.tvEmail, item.getEmail());
            setText(holder.tvOrganization, item.getOrganizationUnitName());
            // civAvatar gets the text ContextCommon.getNoAvatar makes from the name, and imAvatar
            // gets the picture loaded by the user's ID.
            holder.civAvatar.setTextImage(ContextCommon.getNoAvatar(item.getFullName()));
            ImageUtils.onLoadImage(ImageUtils.getImageUser(item.getiD()), holder.imAvatar);
            // Selected rows use the theme's hover colour and a themed name colour; other rows use
            // the theme's hover background and the primary colour for the name.
            if (item.isIdSelected()) {
                holder.rlItem.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(colorCache)));
                holder.tvName.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
            } else {
                holder.rlItem.setBackgroundResource(ThemeColorEvent.hoverItem(colorCache));
                holder.tvName.setTextColor(context.getResources().getColor(R.color.primary));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hides the view when StringUtils.checkNullOrEmptyString rejects the value, so a missing
     * e-mail or unit takes no space.
     */
    private void setText(TextView textView, String value) {
        textView.setText(value);
        textView.setVisibility(StringUtils.checkNullOrEmptyString(value) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return ownerItemList == null ? 0 : ownerItemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        BaseNoAvatarView civAvatar;
        ImageView imAvatar;
        TextView tvName;
        TextView tvEmail;
        TextView tvOrganization;
        RelativeLayout rlItem;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            civAvatar = itemView.findViewById(R.id.civ_avatar);
            imAvatar = itemView.findViewById(R.id.im_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvEmail = itemView.findViewById(R.id.tv_email);
            tvOrganization = itemView.findViewById(R.id.tv_organization);
            rlItem = itemView.findViewById(R.id.rl_item);
            rlItem.setOnClickListener(v -> {
                // getAdapterPosition is negative (NO_POSITION) while the row has no bound
                // position, so such a tap is ignored.
                int position = getAdapterPosition();
                if (position < 0) {
                    return;
                }
                OwnerItem item = ownerItemList.get(position);
                // Flips the flag on the shared item and redraws only this row. The listener then
                // gets a position in the shown list, so while a filter is active it must read
                // getOwnerItemList(), not the caller's list.
                item.setIdSelected(!item.isIdSelected());
                notifyItemChanged(position);
                if (itemClickInterface != null) {
                    itemClickInterface.onClick(v, position);
                }
            });
        }
    }
}
