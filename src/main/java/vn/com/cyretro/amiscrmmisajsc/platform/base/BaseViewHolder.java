package vn.com.cyretro.amiscrmmisajsc.platform.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that looks up its views in findViewByID, called from the constructor, and shows an
 * item in binData.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        findViewByID(itemView);
    }

    public abstract void findViewByID(View view);

    public abstract void binData(T item, int position);
}
