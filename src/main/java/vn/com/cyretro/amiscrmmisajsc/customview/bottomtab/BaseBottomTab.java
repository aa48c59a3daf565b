/*
 * A bottom sheet on bottom_sheet_fragment with its toolbar, search box and done button hidden,
 * whose inner adapter draws the MenuDetailObject list. The adapter reads the fragment's list field
 * each time it binds or counts, and setList swaps that field and notifies the adapter, so the list
 * can be set before or after the view exists. Taps on a row, its change-display text or its guide
 * button all reach ItemClickBottomTab with the tapped view, so the receiver tells them apart by
 * that view.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomtab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemBottomSheetImageBinding;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.ThemeUtils;

/**
 * @Class Name : BaseBottomTab
 * @Description : "More" sheet of the record detail's bottom bar: the actions that do not fit the
 * bar, one row each (item_bottom_sheet_image: icon looked up by drawable name, then its name). A
 * row sends its rl_item; the first row also shows the "change display" line, which sends
 * tv_change_display or btn_guide. Disabled actions are grey and send nothing.
 */
public class BaseBottomTab extends BottomSheetDialogFragment {

    private List<MenuDetailObject> list = new ArrayList<>();
    private String typeModule;
    private ItemClickBottomTab itemClickBottomTab;
    /**
     * One instance from construction: onCreateView attaches it and getBottomTabAdapter hands out
     * the same object.
     */
    private BottomTabAdapter bottomTabAdapter = new BottomTabAdapter();

    public interface ItemClickBottomTab {
        void onClickBottomTab(View view, MenuDetailObject item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_fragment, container, false);
        try {
            view.findViewById(R.id.rl_toolbar_bottomsheet).setVisibility(View.GONE);
            view.findViewById(R.id.rl_search).setVisibility(View.GONE);
            view.findViewById(R.id.btn_done).setVisibility(View.GONE);
            RecyclerView rcvData = view.findViewById(R.id.rcv_data);
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setAdapter(bottomTabAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return view;
    }

    public void setList(List<MenuDetailObject> list) {
        this.list = list;
        // Rebinds every row; before the sheet is shown no recycler is attached, and the new list
        // is read when it first binds.
        bottomTabAdapter.notifyDataSetChanged();
    }

    public void setTypeModule(String typeModule) {
        this.typeModule = typeModule;
    }

    public void setItemClickBottomTab(ItemClickBottomTab itemClickBottomTab) {
        this.itemClickBottomTab = itemClickBottomTab;
    }

    /**
     * The adapter exists from construction, so callers can refresh it before the sheet shows.
     */
    public BottomTabAdapter getBottomTabAdapter() {
        return bottomTabAdapter;
    }

    public class BottomTabAdapter extends RecyclerView.Adapter<BottomTabAdapter.BottomTabViewHolder> {

        @NonNull
        @Override
        public BottomTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BottomTabViewHolder(ItemBottomSheetImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BottomTabViewHolder holder, int position) {
            Context context = holder.itemView.getContext();
            // Reads the outer fragment's current list, not a copy.
            MenuDetailObject item = list.get(position);
            holder.binding.tvName.setText(item.getNameField());
            // Only the first row carries the change-display line.
            holder.binding.rlChangeDisplay.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // The icon is found by its drawable name; getIdentifier gives 0 when no drawable has
            // that name.
            holder.binding.ivIcon.setImageResource(context.getResources().getIdentifier(item.getNameDrawable(), "drawable", context.getPackageName()));
            // Enabled icons take the colour of the cached theme setting (0 when unset), disabled
            // ones the hint colour; both are colour resource ids for getColor.
            int color = item.isEnable()
                    ? ThemeUtils.changeThemeApplication(CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0))
                    : R.color.hint;
            holder.binding.ivIcon.setColorFilter(context.getResources().getColor(color));
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows, so nothing is bound.
            return list == null ? 0 : list.size();
        }

        class BottomTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final ItemBottomSheetImageBinding binding;

            BottomTabViewHolder(ItemBottomSheetImageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // One listener for all three views; onClick tells them apart by comparing the
                // view.
                binding.rlItem.setOnClickListener(this);
                binding.tvChangeDisplay.setOnClickListener(this);
                binding.btnGuide.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                try {
                    // The holder's current position picks the item, so rows that moved after
                    // binding still map to the right item.
                    MenuDetailObject item = list.get(getAdapterPosition());
                    // Only a tap on rl_item needs an enabled item; taps on tv_change_display or
                    // btn_guide pass through even for a disabled item, e.g. a disabled first row
                    // still sends its change-display tap.
                    if ((item.isEnable() || view != binding.rlItem) && itemClickBottomTab != null) {
                        itemClickBottomTab.onClickBottomTab(view, item);
                    }
                } catch (Exception e) {
                    // A failure is handed to handleException and the tap is dropped.
                    MISACommon.handleException(e);
                }
            }
        }
    }
}
