/*
 * Adapter for a drag-to-reorder list of menu modules made of title rows and module rows, built on
 * GestureAdapter. getItemViewType picks the row kind for each position, and onCreateViewHolder
 * inflates the matching holder. Each holder's bind fills the row from a MenuDetailObject. Module
 * rows can be dragged by their handle view but not swiped. Title rows cannot be dragged or swiped.
 * Tapping a module row's pin area sends the bound item and its position to the
 * ItemCallBackListener passed to the constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.thesurix.gesturerecycler.GestureAdapter;
import com.thesurix.gesturerecycler.GestureViewHolder;

import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EAdjustMoreType;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;

public class AdjustMoreAdapter extends GestureAdapter<MenuDetailObject, GestureViewHolder<MenuDetailObject>> {
    /**
     * Receives pin taps. It is never null-checked, so a null listener makes every pin tap fail
     * inside onPinClick's catch.
     */
    private ItemCallBackListener mCallBack;

    public AdjustMoreAdapter(ItemCallBackListener mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Holder for a module row: an icon, a name, a pin toggle and a "more" view that doubles as the
     * drag handle.
     */
    public class ItemViewHolder extends GestureViewHolder<MenuDetailObject> {
        public ImageView moduleIcon;
        public TextView moduleName;
        public ImageView pinIcon;
        public View pinView;
        public ImageView moreIcon;
        public View moreView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            moduleIcon = itemView.findViewById(R.id.ivModule);
            moduleName = itemView.findViewById(R.id.tvModule);
            pinIcon = itemView.findViewById(R.id.ivPin);
            pinView = itemView.findViewById(R.id.viewPin);
            moreIcon = itemView.findViewById(R.id.ivMore);
            moreView = itemView.findViewById(R.id.viewMore);

            // The listener reads the item from the row's tag rather than capturing it here,
            // because the holder is reused for other items after it is created.
            pinView.setOnClickListener(view -> onPinClick(itemView, view));
        }

        private void onPinClick(View itemView, View view) {
            try {
                MISACommon.disableView(view);
                // The tag is the object stored by the latest bind. getLayoutPosition gives the
                // row's position as currently drawn.
                mCallBack.onItemPinClick((MenuDetailObject) itemView.getTag(), getLayoutPosition());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public boolean canSwipe() {
            return false;
        }

        @Override
        public boolean canDrag() {
            return true;
        }

        @Nullable
        @Override
        public View getDraggableView() {
            // Only this view starts a drag, so touches elsewhere on the row do not pick it up.
            return moreView;
        }

        @Override
        public void bind(MenuDetailObject data) {
            try {
                // The tag is stored first so that a pin tap can reach the item even if a later
                // step in bind throws.
                itemView.setTag(data);

                this.moduleIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), data.getImageView()));
                // valueOf throws when the name matches no EModule constant. The catch then skips
                // the pin and tint updates, so a reused holder keeps its previous item's pin
                // state.
                this.moduleName.setText(EModule.valueOf(data.getNameField()).getNameDisplayModule());

                // A selected (pinned) item gets a filled pin and a gray-tinted module icon.
                // Otherwise the tint is removed, which clears any tint left by an earlier bind of
                // this holder.
                if (data.isSelect()) {
                    pinIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_pin_fill_v2));
                    moduleIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.textGray), PorterDuff.Mode.SRC_IN);
                }else {
                    pinIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_pin_v2));
                    moduleIcon.setColorFilter(null);
                }
            }catch (Exception e){
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onItemSelect() {
            super.onItemSelect();
        }
    }

    /**
     * Holder for a section title row that has an optional counter line.
     */
    public class TitleViewHolder extends GestureViewHolder<MenuDetailObject> {
        public TextView titleText;
        public TextView descriptionText;

        public TitleViewHolder(@NonNull View titleView) {
            super(titleView);

            titleText = titleView.findViewById(R.id.tvTitleHeader);
            descriptionText = titleView.findViewById(R.id.tvDescriptionHeader);
        }

        @Override
        public boolean canSwipe() {
            return false;
        }

        @Override
        public boolean canDrag() {
            return false;
        }

        @Override
        public void bind(MenuDetailObject data) {
            titleText.setText(data.getNameField());

            // Only the title at the very top shows the counter. For example, a module-adjust count
            // of 3 is rendered as "(3/4)". Titles further down hide the counter line entirely.
            if (getLayoutPosition() == 0) {
                descriptionText.setText(String.format(Locale.getDefault(), "(%d/4)", data.getModuleAdjustCount()));
                descriptionText.setVisibility(View.VISIBLE);
            }else {
                descriptionText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A row counts as a title when its image value equals the TITLE type value. Every other
        // row is shown as a module item.
        if (getItemByViewPosition(position).getImageView() == EAdjustMoreType.TITLE.getValue()){
            return EAdjustMoreType.TITLE.getValue();
        }

        return EAdjustMoreType.ITEM.getValue();
    }

    @NonNull
    @Override
    public GestureViewHolder<MenuDetailObject> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TITLE gets the module-item layout.
        switch (EAdjustMoreType.fromValue(viewType)) {
            case TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adjust_title, parent, false));
            default:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adjust_more_item, parent, false));
        }
    }

    /**
     * Callback raised when the pin area of a module row is tapped.
     */
    public interface ItemCallBackListener{
        void onItemPinClick(MenuDetailObject data, int position);

    }
}
