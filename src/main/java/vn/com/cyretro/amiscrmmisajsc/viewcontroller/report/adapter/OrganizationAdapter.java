/*
 * Lists organization units as rows with a radio icon, a name and an arrow shown for units that
 * have children. Each row reports two clicks to the ItemListener given at construction: tapping
 * the row calls onSelectItem, and tapping the arrow calls onClickItem. The adapter never changes
 * selection itself; it only displays entity.isSelected(). Search mode hides every arrow. Positions
 * travel from bind to the click handlers through view tags.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;

public class OrganizationAdapter extends BaseListAdapter<OrganizationEntity, OrganizationAdapter.ViewHolder> {

    /**
     * Read only in bind, so a change made through setSearchMode shows as rows are next bound;
     * callers must refresh the list themselves.
     */
    private boolean isSearchMode;
    /**
     * May be null; clicks are then still resolved to items but reported to no one.
     */
    private ItemListener itemListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_organization_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Stores the flag without notifying the adapter.
     */
    public void setSearchMode(boolean searchMode) {
        isSearchMode = searchMode;
    }

    public OrganizationAdapter(Context context, ItemListener listener) {
        super(context);
        itemListener = listener;
    }

    public interface ItemListener {
        void onClickItem(OrganizationEntity entity);

        void onSelectItem(OrganizationEntity entity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View contentView;

        public ImageView ivSelected;
        public BaseBodyTextView tvOrganizationName;
        public ImageView ivHasChild;

        public ViewHolder(View itemView) {
            super(itemView);

            try {
                contentView = itemView;
                ivSelected = (ImageView) contentView.findViewById(R.id.ivSelected);
                tvOrganizationName = (BaseBodyTextView) contentView.findViewById(R.id.tvOrganizationName);
                ivHasChild = (ImageView) contentView.findViewById(R.id.ivHasChild);

                // itemSelectListener and itemClickListener are field initializers, which Java runs
                // before this constructor body even though they are declared below, so neither is
                // null here.
                contentView.setOnClickListener(itemSelectListener);

                // The arrow has its own listener, so a tap on it is handled there rather than by
                // the row's listener.
                ivHasChild.setOnClickListener(itemClickListener);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public void bind(OrganizationEntity entity, int position) {
            try {
                tvOrganizationName.setText(MISACommon.getStringData(entity.getOrganizationUnitName()));
                ivSelected.setImageResource(entity.isSelected() ? R.drawable.ic_radio_checked
                        : R.drawable.ic_radio_not_checked);
                // The arrow is visible only outside search mode and when children is non-null and
                // non-empty; a leaf unit or a null list hides it.
                ivHasChild.setVisibility(!isSearchMode && entity.getChildren() != null && !entity.getChildren().isEmpty() ? View.VISIBLE : View.GONE);

                // Both tags are rewritten with the current position on every bind, and the click
                // listeners turn that position back into an item.
                contentView.setTag(position);
                ivHasChild.setTag(position);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        private View.OnClickListener itemSelectListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The tag holds the Integer position written in bind, and getItem maps it to
                    // the entity at that position.
                    OrganizationEntity itemEntity = getItem((Integer) v.getTag());

                    if (itemListener != null) {
                        itemListener.onSelectItem(itemEntity);
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        };

        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    OrganizationEntity itemEntity = getItem((Integer) v.getTag());

                    if (itemListener != null) {
                        itemListener.onClickItem(itemEntity);
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        };
    }

}
