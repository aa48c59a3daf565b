/*
 * Adapter for the "continues" module menu, with a header row followed by module rows. It supports
 * an edit mode in which rows can be dragged to reorder them. Module display names default to the
 * EModule names and are overridden by a list of layout-code/display-name pairs cached as JSON and
 * read in the constructor. setShowMore toggles edit mode. In edit mode, row clicks are disabled
 * and touching a row's move icon starts a drag through the ItemTouchHelper given to
 * setTouchHelper. Drag and swipe callbacks change the shared list in place, and getList returns
 * that same list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickOtherFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.ModuleDisplayEntity;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.SwipeAndDragHelper;

public class ContinuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeAndDragHelper.ActionCompletionContract{

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final static int HEADER = 0;
    private final static int ITEM = 1;
    private Context context;
    private ItemClickOtherFragment itemClickOtherFragment;
    /**
     * True while in edit (reorder) mode. Rows read it only when they are bound.
     */
    private boolean showMore = false;
    /**
     * Must be set with setTouchHelper before edit mode is used, because drag start calls it
     * without a null check.
     */
    private ItemTouchHelper touchHelper;
    /**
     * The caller's list, stored by reference. Moves and swipes change it directly.
     */
    private List<MenuDetailObject> menuDetailObjects;
    /**
     * Starts empty so lookups work even when nothing is cached or the cached JSON fails to parse.
     */
    private ArrayList<ModuleDisplayEntity> listModuleDisplay = new ArrayList<>();

    public ContinuesAdapter(Context context, List<MenuDetailObject> menuDetailObjects) {
        try {
            this.context = context;
            this.menuDetailObjects = menuDetailObjects;

            String strCached = PreSettingManager.getInstance().getString(EKeyCache.cacheModuleDisplay.name(), "");
            if (!MISACommon.isNullOrEmpty(strCached)) {
                // A TypeToken is needed so Gson can read the generic element type of the list.
                Type type = new TypeToken<java.util.List<ModuleDisplayEntity>>() {
                }.getType();
                // If parsing throws, this assignment is skipped and the empty list stays in place.
                listModuleDisplay = new Gson().fromJson(strCached, type);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Returns the cached display name for a layout code, or currentName when no entry matches.
     * Entries are matched case-insensitively and the first match wins. For example, "worktable" is
     * looked up as "Dashboard", so an entry with layout code "DASHBOARD" supplies the name. A null
     * layoutCode throws inside the try, and currentName is returned.
     */
    private String getModuleDisplayName(String currentName, String layoutCode) {
        String moduleDisplayName = currentName;
        try {
            // check layout worktable
            if (layoutCode.equalsIgnoreCase("Worktable")) {
                layoutCode = "Dashboard";
            }
            for (ModuleDisplayEntity moduleDisplay : listModuleDisplay) {
                if (layoutCode.equalsIgnoreCase(moduleDisplay.getLayoutCode())) {
                    moduleDisplayName = moduleDisplay.getDisplayName();
                    break;
                }
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
        return moduleDisplayName;
    }

    @Override
    public int getItemViewType(int position) {
        // The header row is recognised by its name matching the localized "continues" string,
        // ignoring case.
        if (menuDetailObjects.get(position).getNameField().equalsIgnoreCase(context.getString(R.string.continues)))
            return HEADER;
        return ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions can be pending during layout updates, so binding bails out rather than
        // indexing the list with -1.
        if (position == RecyclerView.NO_POSITION) return;
        try {
            MenuDetailObject menuDetailObject = menuDetailObjects.get(position);
            // Holders are cast according to the view type computed for the same position, which
            // always matches the type used to create them.
            if (getItemViewType(position) == HEADER) {
                if (menuDetailObject.isShow()) {
                    ((HeaderViewHolder)holder).tvHeaderObject.setText(context.getString(R.string.continues).toUpperCase());
                    ((HeaderViewHolder)holder).layoutHeader.setVisibility(View.VISIBLE);
                }else {
                    ((HeaderViewHolder)holder).layoutHeader.setVisibility(View.GONE);
                }
            } else {
                // Items marked not shown stay in the list but are collapsed with GONE.
                if (menuDetailObject.isShow()) {
                    ((ContinuesViewHolder)holder).layoutItem.setVisibility(View.VISIBLE);
                    // The theme type is re-read from settings on every bind so that row
                    // backgrounds follow a theme change when rows are rebound.
                    int typeTheme = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
                    if (menuDetailObject.getNameField().equalsIgnoreCase(EModule.Notification.name())) {
                        // The badge appears only on the Notification row with a positive count.
                        // Every other case hides it, which also clears a badge left on a reused
                        // holder.
                        if (menuDetailObject.getCountNoti() > 0) {
                            ((ContinuesViewHolder) holder).tvCountNotification.setVisibility(View.VISIBLE);
                            ((ContinuesViewHolder) holder).tvCountNotification.setText(String.valueOf(menuDetailObject.getCountNoti()));
                        }else {
                            ((ContinuesViewHolder) holder).tvCountNotification.setVisibility(View.GONE);
                        }
                    }else {
                        ((ContinuesViewHolder) holder).tvCountNotification.setVisibility(View.GONE);
                    }
                    ((ContinuesViewHolder)holder).ivIcon.setImageResource(context.getResources().getIdentifier(menuDetailObject.getNameDrawable(), "drawable", context.getPackageName()));

                    // Starts from the enum's display name and replaces it with the cached name
                    // when one matches this row's field name.
                    String strDisplayObject = EModule.valueOf(menuDetailObject.getNameField()).getNameDisplayModule();
                    if (!listModuleDisplay.isEmpty()) {
                        strDisplayObject = getModuleDisplayName(strDisplayObject, menuDetailObject.getNameField());
                    }
                    ((ContinuesViewHolder)holder).tvTextItem.setText(strDisplayObject);

                    ((ContinuesViewHolder)holder).ivMove.setColorFilter(context.getResources().getColor(R.color.hint));
                    ((ContinuesViewHolder)holder).layoutItem.setBackgroundResource(ThemeColorEvent.hoverItem(typeTheme));

                    // Edit mode swaps the arrow for the move icon and disables row clicks. Normal
                    // mode restores both, because holders are reused between modes.
                    if (showMore) {
                        ((ContinuesViewHolder)holder).ivMove.setImageResource(R.drawable.ic_ictabbarselected_more);
                        ((ContinuesViewHolder)holder).layoutItem.setEnabled(false);
                    } else {
                        ((ContinuesViewHolder)holder).ivMove.setImageResource(R.drawable.ic_icon_arrow_combo_22);
                        ((ContinuesViewHolder)holder).layoutItem.setEnabled(true);
                    }
                    // The Other module row is always hidden, even when it is marked as shown.
                    if (menuDetailObject.isFieldName(EModule.Other.name())) {
                        ((ContinuesViewHolder)holder).layoutItem.setVisibility(View.GONE);
                    } else {
                        ((ContinuesViewHolder)holder).layoutItem.setVisibility(View.VISIBLE);
                    }
                    // The touch listener exists only in edit mode and is removed otherwise, so a
                    // recycled holder does not keep starting drags.
                    if (showMore) {
                        ((ContinuesViewHolder)holder).ivMove.setOnTouchListener((v, event) -> {
                            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                                // A drag starts on finger-down, without a long press.
                                touchHelper.startDrag(holder);
                            }
                            // Returning false lets the touch event continue to the rest of the
                            // view.
                            return false;
                        });
                    } else {
                        ((ContinuesViewHolder)holder).ivMove.setOnTouchListener(null);
                    }
                } else {
                    ((ContinuesViewHolder)holder).layoutItem.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_object, parent, false);
                return new HeaderViewHolder(viewHeader);
            case ITEM:
                View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_continues, parent, false);
                return new ContinuesViewHolder(viewItem);
            default:
                View viewDefault = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_continues, parent, false);
                return new ContinuesViewHolder(viewDefault);
        }
    }

    /**
     * Applies a drag move. The item at oldPosition is removed, and a copy made by
     * MenuDetailObject's copy constructor is inserted at newPosition. For example, moving 0 to 2
     * in [A, B, C] gives [B, C, A-copy].
     */
    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        final MenuDetailObject targetUserData = menuDetailObjects.get(oldPosition);
        // The list ends up holding the copy rather than the original object, so references held
        // elsewhere no longer point into the list.
        final MenuDetailObject userData = new MenuDetailObject(targetUserData);
        menuDetailObjects.remove(oldPosition);
        menuDetailObjects.add(newPosition, userData);
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onViewSwiped(int position) {
        // Swiping deletes the item from the shared list. It is not merely hidden.
        menuDetailObjects.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Nothing is refreshed here. Rows that are already bound keep their old mode until the caller
     * triggers a rebind.
     */
    public void setShowMore(boolean showMore) {
        try {
            this.showMore = showMore;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Replaces the list by reference and rebinds every row.
     */
    public void setUserList(List<MenuDetailObject> userLists) {
        this.menuDetailObjects = userLists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return menuDetailObjects == null ? 0 : menuDetailObjects.size();
    }

    /**
     * Returns the live list, including any reordering from drags.
     */
    public List<MenuDetailObject> getList() {
        return menuDetailObjects;
    }

    public boolean isShowMore() {
        return showMore;
    }
//click more object
    public class ContinuesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_text_item)
        TextView tvTextItem;
        @BindView(R.id.iv_move)
        ImageView ivMove;
        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;
        @BindView(R.id.tv_count_notification)
        TextView tvCountNotification;

        public ContinuesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Gives NO_POSITION while an adapter update is pending. Ignoring the click in that
            // case avoids a bad list index.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // setItemClickInterface must be called before rows can be clicked, because the
            // listener is used without a null check.
            itemClickOtherFragment.onClick(menuDetailObjects.get(position).getNameField(), position);
        }
    }

    public void setItemClickInterface(ItemClickOtherFragment itemClickOtherFragment) {
        this.itemClickOtherFragment = itemClickOtherFragment;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

}
