/*
 * Lists map address entries from the BaseListAdapter data. Each row has a title, the address text,
 * a location icon, and map and edit buttons. Binding writes the row position into the tags of the
 * row, map and edit views. Each click handler reads that tag back, looks up the entry in mData and
 * passes it to the matching ItemListener method. Binding and all three handlers catch exceptions
 * and hand them to MISACommon.handleException, so failures are reported instead of thrown.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;

public class ModuleDetailMapAddressAdapter extends BaseListAdapter<AddressMapDataEntity, ModuleDetailMapAddressAdapter.ViewHolder> {

    /**
     * This may be null; each click handler checks it before calling and does nothing when it is
     * absent.
     */
    private ItemListener mIListener;

    public ModuleDetailMapAddressAdapter(Context context, ItemListener IListener) {
        super(context);
        this.mIListener = IListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_module_detail_map_address, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public SwipeLayout swipeLayout;
        public ImageView icLocation;
        public LinearLayout lnRoot;
        public TextView tvTitle, tvAddress;
        public ImageView ivEdit, ivMap;
        private View contentView;
        private Drawable defaultLocationIcon;

        public ViewHolder(View contentView) {
            super(contentView);
            this.contentView = contentView;
            swipeLayout = contentView.findViewById(R.id.swipeLayout);
            icLocation = contentView.findViewById(R.id.icLocation);
            // This keeps the icon the layout inflated with, so bind can restore it on a recycled
            // row that earlier showed the unknown-location icon or an entry's own icon.
            defaultLocationIcon = icLocation.getDrawable();
            lnRoot = contentView.findViewById(R.id.lnRoot);
            tvTitle = contentView.findViewById(R.id.tvTitle);
            tvAddress = contentView.findViewById(R.id.tvAddress);
            ivEdit = contentView.findViewById(R.id.ivEdit);
            ivMap = contentView.findViewById(R.id.ivMap);
            // Java runs field initializers before the constructor body, so the three listener
            // fields below are already set when these calls run.
            lnRoot.setOnClickListener(chooseItemListener);
            ivMap.setOnClickListener(mapClickListener);
            ivEdit.setOnClickListener(editClickListener);
        }

        private View.OnClickListener chooseItemListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    // The tag is the position stored by bind; if the tag is missing, unboxing
                    // throws and the catch below handles it. If the data has changed since
                    // binding, the stored position can point at another entry or lie out of range.
                    int position = (int) v.getTag();
                    if (mIListener != null)
                        mIListener.onSelected(mData.get(position));
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        };

        private View.OnClickListener mapClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    int position = (int) v.getTag();
                    if (mIListener != null)
                        mIListener.onClickMap(mData.get(position));
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        };

        private View.OnClickListener editClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    int position = (int) v.getTag();
                    if (mIListener != null)
                        mIListener.onClickEdit(mData.get(position));
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        };

        public void bind(AddressMapDataEntity addressDataEntity, int position) {
            try {
                // Swiping is turned off on every bind, so rows cannot be swiped open.
                swipeLayout.setSwipeEnabled(false);

                // An empty or missing display name falls back to the plain street label; otherwise
                // the name is inserted into the formatted title string.
                if (MISACommon.isNullOrEmpty(addressDataEntity.getDisplayName())) {
                    tvTitle.setText(context.getString(R.string.street));
                } else {
                    tvTitle.setText(String.format(context.getString(R.string.module_map_address_item_title), MISACommon.getStringData(addressDataEntity.getDisplayName())));
                }

                tvAddress.setText(MISACommon.getStringData(addressDataEntity.getValue()));
                // All three tags must be refreshed on each bind, since the click handlers take the
                // position from them rather than from the holder.
                lnRoot.setTag(position);
                ivMap.setTag(position);
                ivEdit.setTag(position);

                // An entry with no position gets the unknown-location icon tinted secondary. An
                // entry with a position but no icon shows the icon the row was created with.
                if (addressDataEntity.getPosition() == null) {
                    icLocation.setColorFilter(context.getResources().getColor(R.color.secondary));
                    icLocation.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_iclocationunknown));
                } else {
                    // Clearing the filter removes the secondary tint a recycled unknown-location
                    // row may still carry.
                    icLocation.clearColorFilter();
                    if (addressDataEntity.getIcon() != null) {
                        icLocation.setImageDrawable(context.getResources().getDrawable(addressDataEntity.getIcon()));
                    } else {
                        icLocation.setImageDrawable(defaultLocationIcon);
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

    }


    public interface ItemListener {

        void onSelected(AddressMapDataEntity addressMapDataEntity);

        void onClickMap(AddressMapDataEntity addressMapDataEntity);

        void onClickEdit(AddressMapDataEntity addressMapDataEntity);

    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
