/*
 * Row binder for an order statistics list: it inflates item_home_order_statistics_list and looks
 * up that row's title and price text views.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

public class HomeOrderStatisticsListBinder extends ItemViewBinder<HomeOrderStatistics, HomeOrderStatisticsListBinder.ListViewHolder> {

    @NotNull
    @Override
    public ListViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new ListViewHolder(inflater.inflate(R.layout.item_home_order_statistics_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull ListViewHolder holder, HomeOrderStatistics item) {

    }

    /**
     * Static, so it holds no reference to its binder; it only keeps the two text views found when
     * the row is created.
     */
    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView priceText;

        public ListViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            priceText = itemView.findViewById(R.id.tvPrice);
        }
    }
}
