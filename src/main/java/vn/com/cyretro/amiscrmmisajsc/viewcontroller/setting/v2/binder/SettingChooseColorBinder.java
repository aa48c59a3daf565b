/*
 * Holder setup does the fixed work once: the icon, the title text, a horizontal layout manager for
 * the inner colour list, and a row click that passes the holder's adapter position to the
 * ItemClickInterface. Each bind only builds a ColorThemeAdapter over EnumTheme.listColor's colours
 * and hands it the IClickThemeApp. The two taps therefore travel separately: a tap on the row goes
 * to one listener and a tap on a swatch goes to the other. The SettingChooseColor item carries no
 * data of its own.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemSettingChooseColorv2Binding;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTheme;
import vn.com.cyretro.amiscrmmisajsc.enums.IClickThemeApp;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter.ColorThemeAdapter;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

/**
 * Binds the theme colour row: a title and a horizontal list of the colours. A tap on the row goes
 * to the ItemClickInterface, a tap on a colour to the IClickThemeApp.
 */
public class SettingChooseColorBinder extends ItemViewBinder<SettingChooseColor, SettingChooseColorBinder.SettingChooseColorViewHolder> {
    /**
     * Used both for the inner layout manager and for the colour adapter's inflation and colour
     * lookups.
     */
    private final Context mContext;
    private final ItemClickInterface itemClickInterface;
    private final IClickThemeApp iClickThemeApp;

    public SettingChooseColorBinder(Context context, ItemClickInterface itemClickInterface, IClickThemeApp iClickThemeApp) {
        this.mContext = context;
        this.itemClickInterface = itemClickInterface;
        this.iClickThemeApp = iClickThemeApp;
    }

    @Override
    public void onBindViewHolder(@NonNull SettingChooseColorViewHolder holder, SettingChooseColor item) {
        try {
            // A new colour adapter on every bind, so the check mark follows the saved theme.
            ColorThemeAdapter adapterColor = new ColorThemeAdapter(mContext, EnumTheme.listColor.getListColor());
            adapterColor.setiClickThemeApp(iClickThemeApp);
            // Setting a new adapter replaces the previous one and the selection it held.
            holder.binding.rcvColorTheme.setAdapter(adapterColor);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public SettingChooseColorViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SettingChooseColorViewHolder(ItemSettingChooseColorv2Binding.inflate(inflater, parent, false));
    }

    public class SettingChooseColorViewHolder extends RecyclerView.ViewHolder {
        private final ItemSettingChooseColorv2Binding binding;

        public SettingChooseColorViewHolder(@NonNull ItemSettingChooseColorv2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The icon and title never differ between rows of this type, so they are set once here
            // rather than on every bind.
            binding.ivType.setImageResource(SettingEnum.generalSettingTheme.getResImage());
            binding.tvTitle.setText(R.string.color_theme_title);
            binding.rcvColorTheme.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            itemView.setOnClickListener(view -> {
                try {
                    // Called without a null check, so the binder must be given an
                    // ItemClickInterface; a null one ends in the catch block.
                    itemClickInterface.onClick(view, getAdapterPosition());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        }
    }
}
