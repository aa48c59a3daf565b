/*
 * RecyclerView adapter for company search results. setData stores the given list as both listRoot
 * and data, and filterOnText swaps data for a matching subset or back to listRoot. Binding, the
 * count and taps all index data. A tap only reports the position; the caller reads the company
 * from getData().
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemSearchTaxcodeBinding;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

/**
 * Companies found by tax code or name: the company's name and tax code. setData gives the found
 * companies, filterOnText keeps those whose name or tax code contains the text (with or without
 * accents), and getData gives the rows shown, which the tapped position indexes.
 */
public class SearchTaxCodeAdapter extends RecyclerView.Adapter<SearchTaxCodeAdapter.ViewHolder> {
    private Activity activity;
    private List<InfoCompanyObject> listRoot = new ArrayList<>();
    private List<InfoCompanyObject> data = new ArrayList<>();
    private ItemClickInterface itemClickInterface;

    public SearchTaxCodeAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    /**
     * The given list is kept by reference, not copied, and any earlier filter is dropped.
     */
    public void setData(List<InfoCompanyObject> data) {
        this.listRoot = data;
        this.data = data;
        notifyDataSetChanged();
    }

    public List<InfoCompanyObject> getData() {
        return data;
    }

    public void filterOnText(String text) {
        if (MISACommon.isNullOrEmpty(text)) {
            data = listRoot;
        } else {
            // The keyword is trimmed, lower-cased and stripped of accents, and each company's name
            // and tax code, joined by a space, are lower-cased and stripped the same way. For
            // example, 0101 matches tax code 0101234567, and cong ty matches Công ty. If text is
            // only spaces and still passes isNullOrEmpty, the keyword becomes empty and every
            // company is kept.
            String keyword = VNCharacterUtil.removeAccent(text.toLowerCase().trim());
            List<InfoCompanyObject> result = new ArrayList<>();
            for (InfoCompanyObject item : listRoot) {
                String value = item.companyName + " " + item.taxCode;
                if (VNCharacterUtil.removeAccent(value.toLowerCase()).contains(keyword)) {
                    result.add(item);
                }
            }
            data = result;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSearchTaxcodeBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InfoCompanyObject item = data.get(position);
        holder.binding.tvCompanyName.setText(item.companyName);
        holder.binding.tvTaxCode.setText(item.taxCode);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData shows no rows.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSearchTaxcodeBinding binding;

        ViewHolder(ItemSearchTaxcodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.lnItem.setOnClickListener(v -> {
                // A tap on a row with no adapter position, or with no listener set, is ignored.
                if (itemClickInterface != null && getAdapterPosition() >= 0) {
                    itemClickInterface.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
