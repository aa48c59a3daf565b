/*
 * Binds each ConversionObject to a row: getTitle into the title and getField into the message, as
 * stored. The adapter holds the caller's list by reference and has no setter, click handling or
 * notify calls, so any change to that list must be followed by the caller's own notify.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.functionbuttons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.databinding.ItemSmsTempBinding;
import vn.com.cyretro.amiscrmmisajsc.other.ConversionObject;

/**
 * The SMS templates saved on the device: each template's name and its body, with the "@...@" keys
 * as typed.
 */
public class SMSTempAdapter extends RecyclerView.Adapter<SMSTempAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private ArrayList<ConversionObject> tempList;

    public SMSTempAdapter(Context context, ArrayList<ConversionObject> tempList) {
        this.context = context;
        this.tempList = tempList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSmsTempBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConversionObject temp = tempList.get(position);
        holder.binding.tvTitle.setText(temp.getTitle());
        // The body is set as given; no key in it is replaced.
        holder.binding.tvMessage.setText(temp.getField());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return tempList == null ? 0 : tempList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSmsTempBinding binding;

        ViewHolder(ItemSmsTempBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
