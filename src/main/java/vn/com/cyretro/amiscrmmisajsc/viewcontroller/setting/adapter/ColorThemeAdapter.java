/*
 * Adapter for the row of theme swatches. Each bind paints a swatch with the colour resource of its
 * EnumTheme and shows the check only at positionSelected. That position starts from the saved
 * theme index when the adapter is created and changes only in the holder's click listener. The
 * listener redraws every swatch and then calls IClickThemeApp, if one is set, with the tapped
 * view, the new position, the whole list and that holder's check view. The click itself saves
 * nothing.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemColorBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTheme;
import vn.com.cyretro.amiscrmmisajsc.enums.IClickThemeApp;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

/**
 * Swatches of the theme colours. The saved theme carries the check mark; a tap moves the mark
 * and reports the colour's position through IClickThemeApp.
 */
public class ColorThemeAdapter extends RecyclerView.Adapter<ColorThemeAdapter.ColorThemeViewHolder> {
    private final Context context;
    private final List<EnumTheme> listColor;
    private IClickThemeApp iClickThemeApp;
    /**
     * The key, with its trailing space, is the one the theme is saved under.
     */
    private int positionSelected = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

    public ColorThemeAdapter(Context context, List<EnumTheme> listColor) {
        this.context = context;
        this.listColor = listColor;
    }

    public void setiClickThemeApp(IClickThemeApp iClickThemeApp) {
        this.iClickThemeApp = iClickThemeApp;
    }

    @NonNull
    @Override
    public ColorThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorThemeViewHolder(ItemColorBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorThemeViewHolder holder, int position) {
        holder.binding.layoutColor.setBackgroundColor(ContextCompat.getColor(context, listColor.get(position).getThemeColor()));
        // INVISIBLE rather than GONE keeps the check's space, so swatches do not shift when the
        // mark moves.
        holder.binding.ivCheck.setVisibility(position == positionSelected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return listColor.size();
    }

    public class ColorThemeViewHolder extends RecyclerView.ViewHolder {
        private final ItemColorBinding binding;

        public ColorThemeViewHolder(@NonNull ItemColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(view -> {
                try {
                    // getAdapterPosition can return NO_POSITION (-1) during a layout change; in
                    // that case no swatch shows the check.
                    positionSelected = getAdapterPosition();
                    // A full refresh is needed because the previously checked swatch must be
                    // redrawn too, and its old position is no longer kept anywhere.
                    notifyDataSetChanged();
                    if (iClickThemeApp != null) {
                        iClickThemeApp.onClickThemeApp(view, positionSelected, listColor, binding.ivCheck);
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        }
    }
}
