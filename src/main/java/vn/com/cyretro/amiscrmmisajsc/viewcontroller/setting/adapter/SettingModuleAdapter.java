/*
 * Lists modules, showing each module's icon and display name in a row. A tap on a row reports its
 * position and the module's name to an optional listener. The list given to the constructor is
 * used as it is and is read both when binding and when clicking.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ItemSettingModuleClick;

public class SettingModuleAdapter extends RecyclerView.Adapter<SettingModuleAdapter.SettingModuleViewHolder> {
    private List<EModule> eModuleList;
    private Context context;
    /**
     * Optional; while it is unset, taps are ignored.
     */
    private ItemSettingModuleClick iClickSettingModule;

    public SettingModuleAdapter(Context context, List<EModule> itemSettingModels) {
        this.context = context;
        this.eModuleList = itemSettingModels;
    }


    @NonNull
    @Override
    public SettingModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_lead, parent, false);
        return new SettingModuleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final SettingModuleViewHolder holder, int position) {
        holder.imageView.setImageResource(eModuleList.get(position).getImageModule());
        holder.textView.setText(eModuleList.get(position).getNameDisplayModule());
    }

    @Override
    public int getItemCount() {
        return eModuleList.size();
    }

    public void setiClickSettingModule(ItemSettingModuleClick iClickSettingModule) {
        this.iClickSettingModule = iClickSettingModule;
    }

    public class SettingModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_type)
        ImageView imageView;

        @BindView(R.id.tv_title)
        BaseBodyTextView textView;

        @BindView(R.id.rl_setting)
        RelativeLayout rlSetting;

        public SettingModuleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (iClickSettingModule != null) {
                // The module is looked up by the holder's position at click time, so the name sent
                // is whatever the list holds at that index when the tap happens.
                iClickSettingModule.onClick(getAdapterPosition(), eModuleList.get(getAdapterPosition()).getNameModule());
            }
        }
    }
}
