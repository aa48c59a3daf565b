/*
 * Shows the stocks in a RecyclerView that is itself the popup's content view, built once in the
 * constructor and placed on screen by the RelativePopupWindow base. The adapter is an inner class,
 * so it reads the list, the chosen ID and the listener from the popup's final fields; rows are
 * marked and reported from that same list, and nothing is re-read after construction.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemListStockBinding;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;

/**
 * @Class Name : ListStockPopup
 * @Description : Drop-down list of stocks on the product search; the current stock is checked.
 * A tap closes the popup and hands the stock to the PopupListener.
 */
public class ListStockPopup extends RelativePopupWindow {

    private final List<StockEntity> listStock;
    private final int currentStock;
    private final PopupListener listener;

    public interface PopupListener {
        void onClick(StockEntity stockEntity);
    }

    /**
     * currentStock is the ID of the stock chosen now.
     */
    public ListStockPopup(Activity activity, List<StockEntity> listStock, int currentStock, PopupListener listener) {
        // super must run first, so the RecyclerView is made inline here. MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) are what showOnAnchor's measureSpec turns into an exact root-view
        // width and an at-most root-view height.
        super(new RecyclerView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listStock = listStock;
        this.currentStock = currentStock;
        this.listener = listener;
        // getContentView returns the RecyclerView given to super, so this cast always holds.
        RecyclerView recyclerView = (RecyclerView) getContentView();
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new StockAdapter());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private class StockAdapter extends RecyclerView.Adapter<StockAdapter.StockViewHolder> {

        @NonNull
        @Override
        public StockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StockViewHolder(ItemListStockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StockViewHolder holder, int position) {
            StockEntity stock = listStock.get(position);
            holder.binding.tvStockName.setText(stock.getStockName());
            // INVISIBLE rather than GONE keeps the mark's room in every row, so names line up.
            // With currentStock 3, only the row whose ID is 3 shows the mark.
            holder.binding.ivSelected.setVisibility(stock.getID() == currentStock ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty popup instead of a crash.
            return listStock == null ? 0 : listStock.size();
        }

        private class StockViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final ItemListStockBinding binding;

            StockViewHolder(ItemListStockBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // The whole row takes the tap, not just the name or the mark.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                try {
                    // The popup closes before the listener runs, so it is gone even if the
                    // callback throws. A row with no adapter position (-1) makes get throw, and
                    // the catch below handles that too.
                    dismiss();
                    if (listener != null) {
                        listener.onClick(listStock.get(getAdapterPosition()));
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }
    }
}
