/*
 * Shows a list of ItemFieldObject rows for a display setting screen, each with its alias, a check
 * or radio icon, an optional drag handle and optional ascending/descending buttons. Which of these
 * appear depends on the type string, compared against the group_by, search and sort string
 * resources, and on one adapter-wide isCheck flag, so every row of an instance shows the same
 * check state. onMove reorders the backing list in place for drag moves, and clicks act on the
 * item at the holder's current position. Callers read the result back through getFieldObjectList.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickDisplaySetting;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

public class DisplayFieldAdapterV2 extends RecyclerView.Adapter<DisplayFieldAdapterV2.DisplayFieldHolderAdapter> {
    private Context context;
    private List<ItemFieldObject> fieldObjectList;

    private String mType;
    private String mTypeFragment;
    private boolean isCheck;
    private ItemClickDisplaySetting itemClickDisplaySetting;
    private int mColorCache;
    private boolean mIsReset = false;
    /**
     * Picks the alternative unchecked checkbox icon when isCheck is false and the type is not
     * group_by.
     */
    private boolean isNotSelect = false;

    public DisplayFieldAdapterV2(Context context, List<ItemFieldObject> fieldObjectList, String type, String mTypeFragment, boolean isCheck, ItemClickDisplaySetting itemClickDisplaySetting) {
        this.context = context;
        this.fieldObjectList = fieldObjectList;
        this.mType = type;
        this.mTypeFragment = mTypeFragment;
        this.isCheck = isCheck;
        this.itemClickDisplaySetting = itemClickDisplaySetting;
        // Read once at construction with a default of 0, so later changes in CacheSetting are not
        // seen by this adapter.
        this.mColorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
    }

    /**
     * Moves the item at oldRow to newRow by swapping neighbours one step at a time, so the rows in
     * between shift by one. For example, on [A,B,C,D,E] with oldRow 1 and newRow 4 the swaps
     * (1,2), (2,3), (3,4) give [A,C,D,E,B]. The list is changed before notifyItemMoved so
     * RecyclerView sees the new order when it rebinds.
     */
    public void onMove(int oldRow, int newRow) {
        if (oldRow < newRow) {
            for (int i = oldRow; i < newRow; i++) {
                Collections.swap(fieldObjectList, i, i + 1);
            }
        } else {
            for (int i = oldRow; i > newRow; i--) {
                Collections.swap(fieldObjectList, i, i - 1);
            }
        }
        notifyItemMoved(oldRow, newRow);
    }


    /**
     * Stores the given list itself in place of the old one, then redraws every row.
     */
    public void setList(List<ItemFieldObject> fieldObjectList) {
        this.fieldObjectList = fieldObjectList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DisplayFieldHolderAdapter holder, @SuppressLint("RecyclerView") int position) {
        try {
            holder.tvName.setText(fieldObjectList.get(position).getAlias());

            if (mType.equals(holder.itemView.getContext().getString(R.string.group_by))) {
                if (isCheck) {
                    holder.ivCheck.setImageResource(R.drawable.ic_radiobutton_checked);
                } else {
                    holder.ivCheck.setImageResource(R.drawable.ic_radiobutton_unchecked_3);
                }
            }else {
                if (isCheck) {
                    holder.ivCheck.setImageResource(R.drawable.ic_check_v2);
                } else if (isNotSelect) {
                    holder.ivCheck.setImageResource(R.drawable.ic_uncheckbox);
                } else {
                    holder.ivCheck.setImageResource(R.drawable.ic_checkboxes_unchecked);
                }
            }


            // The click reports the item at the row's current adapter position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    itemClickDisplaySetting.onClickItem(fieldObjectList.get(pos), pos);
                }
            });
            // The move handle and sort buttons appear only when isCheck is true: the handle for
            // every type except group_by and search, the sort buttons only for sort and group_by.
            if (isCheck) {
                if (mType.equals(holder.itemView.getContext().getString(R.string.group_by)) || mType.equals(holder.itemView.getContext().getString(R.string.search))) {
                    holder.ivMove.setVisibility(View.GONE);
                } else {
                    holder.ivMove.setVisibility(View.VISIBLE);
                }
                if (mType.equals(holder.itemView.getContext().getString(R.string.sort)) || mType.equals(holder.itemView.getContext().getString(R.string.group_by))) {
                    holder.ivAsc.setVisibility(View.VISIBLE);
                    holder.ivDesc.setVisibility(View.VISIBLE);

                    // The arrow icons mirror the item's stored sort direction, so a recycled row
                    // does not keep the previous item's arrows.
                    if (fieldObjectList.get(position).isSortByAsc()) {
                        holder.ivAsc.setImageResource(R.drawable.ic_asc_select);
                        holder.ivDesc.setImageResource(R.drawable.ic_desc_unselect);
                    } else {
                        holder.ivAsc.setImageResource(R.drawable.ic_asc_unselect);
                        holder.ivDesc.setImageResource(R.drawable.ic_desc_select);
                    }

                    // Stores ascending on the item at the click-time position and repaints both
                    // arrows from the stored value, setting the two icons as a pair.
                    holder.ivAsc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) return;
                            fieldObjectList.get(pos).setSortByAsc(true);
                            if (fieldObjectList.get(pos).isSortByAsc()) {
                                holder.ivAsc.setImageResource(R.drawable.ic_asc_select);
                                holder.ivDesc.setImageResource(R.drawable.ic_desc_unselect);
                            } else {
                                holder.ivAsc.setImageResource(R.drawable.ic_asc_unselect);
                                holder.ivDesc.setImageResource(R.drawable.ic_desc_select);
                            }
                        }
                    });
                    // Same as the ascending button but stores false; the change lives only in the
                    // ItemFieldObject until a caller reads the list back.
                    holder.ivDesc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) return;
                            fieldObjectList.get(pos).setSortByAsc(false);
                            if (fieldObjectList.get(pos).isSortByAsc()) {
                                holder.ivAsc.setImageResource(R.drawable.ic_asc_select);
                                holder.ivDesc.setImageResource(R.drawable.ic_desc_unselect);
                            } else {
                                holder.ivAsc.setImageResource(R.drawable.ic_asc_unselect);
                                holder.ivDesc.setImageResource(R.drawable.ic_desc_select);
                            }
                        }
                    });
                } else {
                    holder.ivAsc.setVisibility(View.GONE);
                    holder.ivDesc.setVisibility(View.GONE);
                }
            } else {
                // With isCheck false all three controls are hidden, since a recycled row may still
                // show them from an earlier bind.
                holder.ivMove.setVisibility(View.GONE);
                holder.ivAsc.setVisibility(View.GONE);
                holder.ivDesc.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public DisplayFieldHolderAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_setting_select, parent, false);
        return new DisplayFieldHolderAdapter(view);
    }

    /**
     * Returns the live list, including order changes from onMove and sort flags set by the arrow
     * buttons.
     */
    public List<ItemFieldObject> getFieldObjectList() {
        return fieldObjectList;
    }

    @Override
    public int getItemCount() {
        return fieldObjectList.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; ButterKnife.bind fills the
     * five view fields when the holder is created.
     */
    public class DisplayFieldHolderAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivCheck)
        AppCompatImageView ivCheck;
        @BindView(R.id.ivAsc)
        AppCompatImageView ivAsc;
        @BindView(R.id.ivDesc)
        AppCompatImageView ivDesc;
        @BindView(R.id.ivMove)
        AppCompatImageView ivMove;

        public DisplayFieldHolderAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public boolean isNotSelect() {
        return isNotSelect;
    }

    public void resetDefault() {
        mIsReset = true;
    }

    /**
     * The row click listeners read this field at click time, so a new listener also applies to
     * rows already bound.
     */
    public void setItemBaseClickListener(ItemClickDisplaySetting itemClickDisplaySetting) {
        this.itemClickDisplaySetting = itemClickDisplaySetting;
    }

    /**
     * Only changes the flag; rows already on screen keep their icon until they are rebound, for
     * example after setList or a notify call.
     */
    public void setNotSelect(boolean notSelect) {
        isNotSelect = notSelect;
    }
}
