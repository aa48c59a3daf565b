/*
 * Shows a fixed list of five field slots (first to fifth) for one module's display settings. Each
 * row shows the alias of the field assigned to its slot, or a "none" placeholder in the hint
 * colour. When the adapter type equals the display_fields string, the fifth row also shows a
 * switch for showing field names. That switch is saved per module under the showFieldNameByModule
 * key followed by the module type name. resetDefault sets a flag that the next binds use to
 * briefly show the theme colour and force the switch on; the flag is cleared when a row's fade
 * animation ends. setList swaps in a new list and rebinds every row.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickDisplaySetting;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;

public class DisplayFieldAdapter extends RecyclerView.Adapter<DisplayFieldAdapter.DisplayFieldHolderAdapter> {
    private List<ItemFieldObject> fieldObjectList;
    private Context context;
    /**
     * Compared with the display_fields string to decide whether the fifth row shows the switch
     * row.
     */
    private String mType;
    /**
     * The theme colour is read once here, so a colour change after construction is not used by
     * this adapter instance.
     */
    private int mColorCache;
    /**
     * Must be the name of an EModule constant, because the holder passes it to EModule.valueOf; it
     * is also the suffix of the preference key.
     */
    private String mTypeFragment;
    /**
     * Set by resetDefault, read in onBindViewHolder, and cleared when a reset animation ends.
     */
    private boolean mIsReset = false;
    private ItemClickDisplaySetting itemClickDisplaySetting;

    public DisplayFieldAdapter(Context context, List<ItemFieldObject> fieldObjectList, String type, String mTypeFragment) {
        this.context = context;
        this.fieldObjectList = fieldObjectList;
        this.mType = type;
        this.mTypeFragment = mTypeFragment;
        mColorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
    }

    @Override
    public DisplayFieldHolderAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = layoutInflater.inflate(R.layout.view_setting_search, parent, false);
        return new DisplayFieldHolderAdapter(view);
    }

    @Override
    public void onBindViewHolder(final DisplayFieldHolderAdapter holder, int position) {
        // Any exception during binding is only printed, so the row may be left partly updated.
        try {
            // Slot labels depend only on the position, not on the list contents.
            if (position == 0) {
                holder.tvCount.setText(context.getString(R.string.first_field));
            } else if (position == 1) {
                holder.tvCount.setText(context.getString(R.string.secondary_field));
            } else if (position == 2) {
                holder.tvCount.setText(context.getString(R.string.third_field));
            } else if (position == 3) {
                holder.tvCount.setText(context.getString(R.string.fourth_field));
            } else if (position == 4) {
                holder.tvCount.setText(context.getString(R.string.five_field));
            } else {
                holder.tvCount.setText("");
            }
            // The saved switch state is applied again on every bind, because recycled holders keep
            // the state of the last row they showed.
            saveCacheSwitchButton(holder.swShowFieldName);
            if (mType.equals(context.getString(R.string.display_fields))) {
                if (position == 4) {
                    holder.rlShowFieldName.setVisibility(View.VISIBLE);
                } else {
                    holder.rlShowFieldName.setVisibility(View.GONE);
                }
            } else {
                holder.rlShowFieldName.setVisibility(View.GONE);
            }
            // The list can be shorter than five; with three items, rows 3 and 4 fall into the
            // outer else and show none.
            if (position < fieldObjectList.size()) {
                // An alias is shown only if the item stored at this position reports indexFiels
                // equal to that position and has a non-empty alias other than the none string; for
                // example, an item at index 2 whose indexFiels is 1 shows none.
                if (fieldObjectList.get(position).getIndexFiels() == position
                        && fieldObjectList.get(position).getAlias() != null
                        && !fieldObjectList.get(position).getAlias().equals("")
                        && !fieldObjectList.get(position).getAlias().equals(context.getString(R.string.none))) {
                    holder.tvDisplay.setText(fieldObjectList.get(position).getAlias());
                    holder.tvDisplay.setTextColor(context.getResources().getColor(R.color.primary));
                } else {
                    holder.tvDisplay.setText(context.getString(R.string.none));
                    holder.tvDisplay.setTextColor(context.getResources().getColor(R.color.hint));
                }
            } else {
                holder.tvDisplay.setText(context.getString(R.string.none));
                holder.tvDisplay.setTextColor(context.getResources().getColor(R.color.hint));
            }
            // During a reset, each row bound while the flag is set shows the theme colour and
            // writes true for the show-field-name setting through PreSettingManager.
            if (mIsReset) {
                holder.tvDisplay.setTextColor(ThemeColorEvent.changeThemeResource(context, mColorCache));
                PreSettingManager.getInstance().setBoolean(EKeyCache.showFieldNameByModule.name() + mTypeFragment, true);
                holder.swShowFieldName.setChecked(true);
                // The alpha animation to 1 over 1000 ms works as a timer; when it ends, the colour
                // goes back to primary and the flag is cleared. Because the flag is shared, the
                // first row to finish clears it for all rows.
                holder.tvDisplay.animate().alpha(1).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        holder.tvDisplay.setTextColor(context.getResources().getColor(R.color.primary));
                        mIsReset = false;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the adapter's own list instance, so changes made by the caller show up at the next
     * bind.
     */
    public List<ItemFieldObject> getFieldObjectList() {
        return fieldObjectList;
    }

    /**
     * The row count is always five, whatever the size of the list.
     */
    @Override
    public int getItemCount() {
        return 5;

    }

    /**
     * Only the reference is replaced; notifyDataSetChanged rebinds all five rows from the new
     * list.
     */
    public void setList(List<ItemFieldObject> listFieldObject) {
        this.fieldObjectList = listFieldObject;
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so each holder can read the adapter's mTypeFragment and click
     * listener.
     */
    public class DisplayFieldHolderAdapter extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_field)
        BaseBodyTextView tvCount;

        @BindView(R.id.tv_choose_field)
        TextView tvDisplay;

        @BindView(R.id.iv_arrow_down)
        ImageView ivArrowDown;

        @BindView(R.id.item_first_field)
        RelativeLayout itemFirstField;
        @BindView(R.id.sw_show_field_name)
        SwitchButton swShowFieldName;

        @BindView(R.id.rl_show_field_name)
        RelativeLayout rlShowFieldName;

        public DisplayFieldHolderAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemFirstField.setOnClickListener(this);
            // valueOf throws IllegalArgumentException if mTypeFragment is not an EModule constant
            // name, which makes every row creation fail. When it succeeds, eModule.name() equals
            // mTypeFragment, so the key written here is the same key saveCacheSwitchButton reads.
            EModule eModule = EModule.valueOf(mTypeFragment);
            // Tapping anywhere on the row flips the switch and also writes the new value directly.
            rlShowFieldName.setOnClickListener(v -> {
                if (swShowFieldName.isChecked()) {
                    swShowFieldName.setChecked(false);
                    setCheckShowFieldName(eModule, false);

                } else {
                    swShowFieldName.setChecked(true);
                    setCheckShowFieldName(eModule, true);
                }
            });
            // Handles taps on the switch itself, so those changes are saved as well.
            swShowFieldName.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    setCheckShowFieldName(eModule, true);
                } else {
                    setCheckShowFieldName(eModule, false);
                }
            });
        }

        private void setCheckShowFieldName(EModule eModule, boolean b) {
            // The key is the showFieldNameByModule name followed by the module name, giving one
            // saved value per module.
            PreferenceHelper.getInstance().putBoolean(EKeyCache.showFieldNameByModule.name() + eModule.name(), b);
        }

        @Override
        public void onClick(View v) {
            ItemClickDisplaySetting clickListener = itemClickDisplaySetting;
        }
    }

    /**
     * Reads the saved flag, which defaults to false when nothing is stored; on an exception the
     * switch keeps its current state and the error goes to handleException.
     */
    private void saveCacheSwitchButton(SwitchButton switchBtn) {
        try {
            boolean itemCache = PreferenceHelper.getInstance().getBoolean(EKeyCache.showFieldNameByModule.name() + mTypeFragment, false);
            if (itemCache) {
                switchBtn.setChecked(true);
            } else {
                switchBtn.setChecked(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Only sets the flag and does not notify the adapter, so nothing changes until the rows are
     * rebound.
     */
    public void resetDefault() {
        mIsReset = true;
    }

    /**
     * Stored in the adapter so the holders can reach it.
     */
    public void setItemBaseClickListener(ItemClickDisplaySetting clickListener) {
        this.itemClickDisplaySetting = clickListener;
    }
}
