/*
 * Shows the "more" menu entries as RecyclerView rows and reports taps on them to a listener. Each
 * row's label starts as the EModule display name for the item's name field and is replaced by a
 * cached layout display name when one matches. onBind stores the row's item as the view tag before
 * binding, so the click handler can read which module the row holds; the listener then gets that
 * item's name field and the holder's layout position.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.ModuleDisplayEntity;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.utils.BaseAdapter;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;

public class OtherV2Adapter extends BaseAdapter<MenuDetailObject, OtherV2Adapter.ModuleViewHolder> {
    /**
     * Read from the cache once, when the adapter is constructed, and reused for every row it
     * binds.
     */
    private final List<ModuleDisplayEntity> listModuleDisplay = GsonHelper.getListDataFromCache(EKeyCache.cacheModuleDisplay.name(), ModuleDisplayEntity.class);
    private final IModuleListener mCallBack;

    public OtherV2Adapter(IModuleListener iModuleListener) {
        mCallBack = iModuleListener;
    }

    @Override
    public String checkItemsTheSame(MenuDetailObject item) {
        // The item's name field is its identity key.
        return item.getNameField();
    }

    @Override
    public ModuleViewHolder getViewHolder(View view, int viewType) {
        return new ModuleViewHolder(view);
    }

    @Override
    public void onBind(ModuleViewHolder holder, int position) {
        // The tag is reset on every bind, so a recycled holder reports the item it currently shows
        // rather than the one it held before.
        holder.itemView.setTag(diffResult.getCurrentList().get(position));
        holder.bind(diffResult.getCurrentList().get(position), position);
    }

    @Override
    public int getLayoutResourceItem(int viewType) {
        return R.layout.item_more_v2;
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        public TextView moduleName;
        public ImageView moduleImage;
        public View rootView;
        public TextView notificationView;

        public ModuleViewHolder(@NonNull View itemView) {
            super(itemView);
            moduleName = itemView.findViewById(R.id.tvModuleName);
            moduleImage = itemView.findViewById(R.id.ivModuleImage);
            rootView = itemView.findViewById(R.id.rootView);
            notificationView = itemView.findViewById(R.id.tvNotification);
            rootView.setOnClickListener(view -> onRootClick(itemView, view));
        }

        public void bind(MenuDetailObject dataBind, int position) {
            try {
                // valueOf throws for a name that is not an EModule constant; the catch below then
                // skips all view updates, so a recycled row keeps its old text, image and badge.
                String nameModuleCrm = EModule.valueOf(dataBind.getNameField()).getNameDisplayModule();
                String displayName = nameModuleCrm;
                // Without cached display entries, the EModule display name is used as is.
                if (!MISACommon.isNullOrEmpty(listModuleDisplay)) {
                    displayName = getDisplayName(nameModuleCrm, dataBind.getNameField());
                }
                moduleName.setText(displayName);
                moduleImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), dataBind.getImageView()));

                // The badge shows only on the Notification entry with a positive count; setting
                // GONE otherwise also hides a badge left over from a recycled row.
                if (dataBind.getNameField().equalsIgnoreCase(EModule.Notification.name()) && dataBind.getCountNoti() > 0) {
                    notificationView.setVisibility(View.VISIBLE);
                    notificationView.setText(String.valueOf(dataBind.getCountNoti()));
                } else {
                    notificationView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public final String getDisplayName(String nameModuleCrm, String nameModuleAPI) {
            try {
                // The worktable module is stored under the "Dashboard" layout code
                nameModuleAPI = nameModuleAPI.equalsIgnoreCase(EModule.Worktable.name()) ? "Dashboard" : nameModuleAPI;
                // Matching is case-insensitive and the first matching layout code wins; for
                // example, Worktable is looked up as "Dashboard" and takes that entry's display
                // name.
                for (ModuleDisplayEntity itemLayout : listModuleDisplay) {
                    if (nameModuleAPI.equalsIgnoreCase(itemLayout.getLayoutCode())) {
                        return itemLayout.getDisplayName();
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }

            // Reached when no layout code matches or the lookup throws, so the row falls back to
            // the EModule display name.
            return nameModuleCrm;
        }

        private void onRootClick(View itemView, View view) {
            // The module name comes from the tag set in onBind, and the position is the holder's
            // current layout position.
            mCallBack.onModuleClick(((MenuDetailObject) itemView.getTag()).getNameField(), getLayoutPosition());
        }
    }

    /**
     * Implemented by the screen that owns the adapter to receive row taps.
     */
    public interface IModuleListener {
        void onModuleClick(String moduleName, int position);
    }
}
