/*
 * Each holder installs its two listeners once. Each bind stores the current SettingItem in the
 * row's tag and redraws every view from it, and the listeners read the item back from the tag, so
 * they act on the row's present item. A tap on a MORE, BOTTOMSHEET or NOTHING row goes straight to
 * onItemClick. A tap on a RADIOBUTTON row flips the switch, whose change listener updates the item
 * and calls onItemSwitched. Switch changes made during bind send no event, so only the user's
 * changes reach the callback.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemSettingBinderBinding;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

/**
 * Binds settings rows. A tap on a row reports onItemClick; a switch row reports onItemSwitched
 * after its item took the new state.
 */
public class SettingItemBinder extends ItemViewBinder<SettingItem, SettingItemBinder.SettingItemViewHolder> {
    private final Context mContext;
    /**
     * Both listeners call this without a null check; a missing callback ends in their catch
     * blocks.
     */
    private final IOnItemSettingListener mCallBack;

    public interface IOnItemSettingListener {
        void onItemClick(SettingItem item, int position);

        void onItemSwitched(SettingItem item, int position);
    }

    public SettingItemBinder(Context context, IOnItemSettingListener callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    @Override
    public void onBindViewHolder(@NonNull SettingItemViewHolder holder, SettingItem item) {
        try {
            // The listeners read the item from the tag, so it is set on every bind.
            holder.itemView.setTag(item);
            holder.bind(item);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public SettingItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SettingItemViewHolder(ItemSettingBinderBinding.inflate(inflater, parent, false));
    }

    public class SettingItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemSettingBinderBinding binding;

        public SettingItemViewHolder(@NonNull ItemSettingBinderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.rootView.setOnClickListener(view -> {
                try {
                    MISACommon.disableView(view);
                    SettingItem item = (SettingItem) itemView.getTag();
                    // A switch row toggles its switch; the change is reported by the switch.
                    if (item.getViewType() == ESettingViewType.RADIOBUTTON) {
                        binding.msSwitchButton.toggle();
                    } else {
                        // getAdapterPosition gives the row's current position, which can be
                        // NO_POSITION (-1) while the list is being laid out again.
                        mCallBack.onItemClick(item, getAdapterPosition());
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            binding.msSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    SettingItem item = (SettingItem) itemView.getTag();
                    // The item is updated before the callback, so the listener reads the new state
                    // from it and a later rebind of the row shows the same state.
                    item.setChecked(isChecked);
                    mCallBack.onItemSwitched(item, getAdapterPosition());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        }

        /**
         * Every view is reset first, since holders are recycled between rows of different kinds.
         */
        public void bind(SettingItem item) {
            binding.ivIcon.setImageResource(item.getIcon());
            binding.tvMainTitle.setText(item.getMainTitle());
            binding.tvSubTitle.setText(item.getSubTitle());
            // GONE removes the subtitle's space, so a row without a subtitle shows only its main
            // title.
            binding.tvSubTitle.setVisibility(MISACommon.isNullOrEmpty(item.getSubTitle()) ? View.GONE : View.VISIBLE);
            // The end arrow is shown for MORE and BOTTOMSHEET rows; RADIOBUTTON and NOTHING rows
            // have none.
            binding.ivIconEnd.setVisibility(item.getViewType() == ESettingViewType.MORE
                    || item.getViewType() == ESettingViewType.BOTTOMSHEET ? View.VISIBLE : View.GONE);
            binding.msSwitchButton.setVisibility(item.getViewType() == ESettingViewType.RADIOBUTTON ? View.VISIBLE : View.GONE);
            // No event, so binding does not report a switch the user did not touch.
            binding.msSwitchButton.setCheckedImmediatelyNoEvent(item.isChecked());
            // The divider and plain background set here are the NORMAL look; the switch below
            // changes them for rounded rows, and its default branch keeps them.
            binding.viewDivider.setVisibility(View.VISIBLE);
            binding.rootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_no_border_selector));
            switch (item.getRoundType()) {
                // A lone row rounded on every corner; it hides the divider because no row follows
                // it in its group.
                case RoundAll:
                    binding.rootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_more_v2_selected));
                    binding.viewDivider.setVisibility(View.INVISIBLE);
                    break;
                // The first row of a group keeps its divider to separate it from the row below.
                case RoundFIRST:
                    binding.rootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_more_round_top_v2_selected));
                    break;
                // The last row hides the divider because its group ends here.
                case RoundLAST:
                    binding.rootView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_card_more_round_bottom_v2_selected));
                    binding.viewDivider.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
}
