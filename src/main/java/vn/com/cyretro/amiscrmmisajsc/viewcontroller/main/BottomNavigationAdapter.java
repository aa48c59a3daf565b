/*
 * Drives a bottom tab strip with a fixed count of five, labelling each slot from menuDetailObjects
 * and showing a notification badge on one slot. The constructor parses a cached list of display
 * names from preferences. onBindViewHolder derives each slot's label, icon, tint and badge from
 * the shared fields selected and countNoti. A tap goes through the holder to the listener,
 * switches the ViewPager, moves the selection, posts EventBus events and rebinds every slot.
 * resetSelect and setCountNoti only change state, so a redraw needs a separate notify call.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.CustomBottomTab;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.HideTabEventBus;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ScrollFirstRecyclerviewEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.ModuleDisplayEntity;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;

public class BottomNavigationAdapter extends RecyclerView.Adapter<BottomNavigationAdapter.BottomNavigationViewHolder> {


    /**
     * Starts empty so the name lookup and the isEmpty check in onBindViewHolder work when nothing
     * is cached.
     */
    private ArrayList<ModuleDisplayEntity> listModuleDisplay = new ArrayList<>();
    private Context context;
    private List<MenuDetailObject> menuDetailObjects;
    private OnClickBottomNavigation onClickBottomNavigation;
    private ViewPager viewPager;
    /**
     * Index of the highlighted slot; it is also the ViewPager page, because a tap passes the same
     * position to setCurrentItem.
     */
    private int selected = 0;
    /**
     * Badge count; a badge is shown only while it is above zero.
     */
    private int countNoti = 0;
    private FragmentManager fragmentManager;

    public BottomNavigationAdapter(Context context, List<MenuDetailObject> menuDetailObjects, ViewPager viewPager, FragmentManager fragmentManager) {
        try {
            this.context = context;
            this.menuDetailObjects = menuDetailObjects;
            this.viewPager = viewPager;
            this.fragmentManager = fragmentManager;
            // An empty default leaves listModuleDisplay empty, so labels fall back to the enum's
            // default names.
            String data = PreSettingManager.getInstance().getString(EKeyCache.cacheModuleDisplay.name(), "");
            if (!MISACommon.isNullOrEmpty(data)) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ModuleDisplayEntity objects rather than generic maps.
                Type type = new TypeToken<List<ModuleDisplayEntity>>() {}.getType();
                listModuleDisplay = new Gson().fromJson(data, type);
            }
        } catch (Exception e) {
            // A parse failure is only reported, and listModuleDisplay stays the empty list; the
            // fields assigned above are already set.
            MISACommon.handleException(e);
        }
    }

    /**
     * lấy tên hiển thị của màn hình
     *
     * @param nameModule   tên default màn hình
     * @param nameConstant key màn hình
     */
    private String getModuleDisplayName(String nameModule, String nameConstant) {
        String name = nameModule;
        try {
            // The "Worktable" key is matched against layout code "Dashboard", so an entry with
            // layout code "dashboard" supplies the Worktable label. The first case-insensitive
            // match wins; with no match the default name is returned.
            if (nameConstant.equalsIgnoreCase("Worktable")) {
                nameConstant = "Dashboard";
            }
            for (ModuleDisplayEntity moduleDisplayEntity : listModuleDisplay) {
                if (nameConstant.equalsIgnoreCase(moduleDisplayEntity.getLayoutCode())) {
                    name = moduleDisplayEntity.getDisplayName();
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return name;
    }

    /**
     * check xem có đẩy thông báo vào trong mainmenu không
     */
    private boolean hasNotificationInMainMenu() {
        boolean canShowNotiInMainMenu = false;
        try {
            if (menuDetailObjects.size() > 3) {
                for (int i = 0; i < 4; i++) {
                    if (menuDetailObjects.get(i).getNameField().equalsIgnoreCase(EModule.Notification.name())) {
                        canShowNotiInMainMenu = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return canShowNotiInMainMenu;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BottomNavigationViewHolder holder, final int position) {
        try {
            // The cached theme index, default 0, picks the selected slot's tint through
            // changeThemeResource.
            int theme = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            final MenuDetailObject menuDetailObject = menuDetailObjects.get(position);
            // If Notification is among the first four entries, the badge goes on that slot with
            // the raw count. Otherwise it goes on the Other slot, capped, so 150 shows "99+" and
            // 99 shows "99". A count of 0 hides every badge.
            if (hasNotificationInMainMenu()) {
                if (menuDetailObject.getNameField().equalsIgnoreCase(EModule.Notification.name()) && countNoti > 0) {
                    holder.tvNotificationCount.setVisibility(View.VISIBLE);
                    holder.tvNotificationCount.setText(String.valueOf(countNoti));
                } else {
                    holder.tvNotificationCount.setVisibility(View.GONE);
                }
            } else {
                if (menuDetailObject.getNameField().equalsIgnoreCase(EModule.Other.name()) && countNoti > 0) {
                    holder.tvNotificationCount.setVisibility(View.VISIBLE);
                    if (countNoti > 99) {
                        holder.tvNotificationCount.setText("99+");
                    } else {
                        holder.tvNotificationCount.setText(String.valueOf(countNoti));
                    }
                } else {
                    holder.tvNotificationCount.setVisibility(View.GONE);
                }
            }
            // valueOf throws for a name that is not an EModule constant; the catch below only
            // reports it, so the slot keeps whatever it showed before.
            String nameDefault = EModule.valueOf(menuDetailObject.getNameField()).getNameDisplayModule();
            String nameDisplay = nameDefault;
            if (!listModuleDisplay.isEmpty()) {
                nameDisplay = getModuleDisplayName(nameDefault, menuDetailObject.getNameField());
            }
            holder.tabBottomBar.setText(nameDisplay);
            // The selected slot gets the theme tint and the selected icon; every other slot gets
            // the hint color and the plain icon.
            if (selected == position) {
                holder.tabBottomBar.setImageColorFilter(ThemeColorEvent.changeThemeResource(context, theme));
                holder.tabBottomBar.setIcon(EModule.valueOf(menuDetailObject.getNameField()).getImageModuleSelected());
            } else {
                holder.tabBottomBar.setImageColorFilter(context.getResources().getColor(R.color.hint));
                holder.tabBottomBar.setIcon(EModule.valueOf(menuDetailObject.getNameField()).getImageModule());
            }

            // This replaces the listener that the holder set on the same view, so holder.onClick
            // is called explicitly to still notify onClickBottomNavigation. That callback sees the
            // previous selection, because selected is updated after it.
            holder.itemView.setOnClickListener(v -> {
                holder.onClick(v);
                // Passing false switches the page without a smooth-scroll animation.
                viewPager.setCurrentItem(position, false);
                selected = position;
                // Only the fifth slot (index 4) posts HideTabEventBus(true).
                if (position == 4) {
                    EventBus.getDefault().post(new HideTabEventBus(true));
                }
                EventBus.getDefault().post(new ScrollFirstRecyclerviewEvent(position));
                // A full rebind is needed so both the old and the new selected slots redraw their
                // tint and icon.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public BottomNavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custombottomtab, parent, false);
        // Each item is one fifth of the parent's measured width; for example, 1080 px gives 216
        // px. An unmeasured parent gives 0.
        int width = parent.getMeasuredWidth() / 5;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new BottomNavigationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always five, so menuDetailObjects needs at least five entries; otherwise get(position)
        // throws and that slot's bind is only reported.
        return 5;
    }

    /**
     * Changes the highlight index only; the caller must notify the adapter to redraw.
     */
    public void resetSelect(int select) {
        selected = select;
    }

    /**
     * Stores the count only; badges change on the next bind.
     */
    public void setCountNoti(int countNoti) {
        this.countNoti = countNoti;
    }

    public void setOnClickBottomNavigation(OnClickBottomNavigation onClickBottomNavigation) {
        this.onClickBottomNavigation = onClickBottomNavigation;
    }

    /**
     * The listener gets the tapped view, its adapter position, the entry's nameField as typeCard,
     * and the selected index at the moment of the tap.
     */
    public interface OnClickBottomNavigation {
        void onClickBottomNavigation(View view, int position, String typeCard, int selected);
    }

    /**
     * Non-static, so it reads the adapter's menuDetailObjects, listener and selected fields
     * directly.
     */
    public class BottomNavigationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tabBottomBar)
        CustomBottomTab tabBottomBar;
        @BindView(R.id.tv_notification_count)
        TextView tvNotificationCount;

        public BottomNavigationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // getAdapterPosition returns -1 while the item is detached or being relaid out;
                // get(-1) then throws, and the exception is only reported.
                final MenuDetailObject menuDetailObject = menuDetailObjects.get(getAdapterPosition());
                if (onClickBottomNavigation != null) {
                    onClickBottomNavigation.onClickBottomNavigation(v, getAdapterPosition(), menuDetailObject.getNameField(), selected);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
