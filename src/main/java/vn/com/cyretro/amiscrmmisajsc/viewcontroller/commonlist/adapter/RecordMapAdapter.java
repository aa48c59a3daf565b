package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.event.ItemCLickLeadMap;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

/**
 * Records shown under the map: the record's name and address from the module's name and address
 * fields. On the map list a row stands for one location, and the number of records there is
 * shown when there are several; in the same-marker sheet each row is one of them. listRoot is the
 * caller's list (the adapter follows its changes) and list the rows shown, the same reference
 * until filterOnText narrows it.
 */
public class RecordMapAdapter extends RecyclerView.Adapter<RecordMapAdapter.ViewHolder> {
    private List<ItemCommonObject> listRoot;
    private List<ItemCommonObject> list;
    private Activity activity;
    private boolean isSameMarker;
    private String mTypeModule;
    private ItemCLickLeadMap itemClickListener;

    public RecordMapAdapter(ParamSettingObject paramSettingObject, List<ItemCommonObject> list, Activity activity, boolean isSameMarker, String typeModule) {
        this.listRoot = list;
        this.list = list;
        this.activity = activity;
        this.isSameMarker = isSameMarker;
        this.mTypeModule = typeModule;
    }

    public void setItemClickListener(ItemCLickLeadMap itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<ItemCommonObject> getList() {
        return list;
    }

    /**
     * Keeps the records whose name or address contains the text, with or without accents; an
     * empty text shows the whole list again.
     */
    public void filterOnText(String text) {
        try {
            if (MISACommon.isNullOrEmpty(text)) {
                list = listRoot;
            } else {
                String keyword = VNCharacterUtil.removeAccent(text.toLowerCase());
                List<ItemCommonObject> result = new ArrayList<>();
                for (ItemCommonObject item : listRoot) {
                    String value = getName(item) + " " + getAddress(item);
                    if (VNCharacterUtil.removeAccent(value.toLowerCase()).contains(keyword)) {
                        result.add(item);
                    }
                }
                list = result;
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private String getName(ItemCommonObject item) {
        return StringUtils.getStringValue(item.getDataObject(), CommonBusiness.getNameByModule(mTypeModule));
    }

    private String getAddress(ItemCommonObject item) {
        return StringUtils.getStringValue(item.getDataObject(), CommonBusiness.getAddressByModule(mTypeModule));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_record_map, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            ItemCommonObject item = list.get(position);
            holder.tvName.setText(getName(item));
            holder.tvAddress.setText(getAddress(item));
            int count = item.getListCommons() != null ? item.getListCommons().size() : 0;
            if (!isSameMarker && count > 1) {
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.tvCount.setText(String.valueOf(count));
            } else {
                holder.tvCount.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onClickRecordMap(v, holder.getAdapterPosition(), false);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddress;
        TextView tvCount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvCount = itemView.findViewById(R.id.tvCount);
        }
    }
}
