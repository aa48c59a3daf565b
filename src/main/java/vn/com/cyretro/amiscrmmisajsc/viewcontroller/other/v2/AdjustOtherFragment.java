/*
 * Shows a vertical list of menu items that the user reorders by drag, or pins and unpins by tap,
 * while a leading block of rows stays pinned. Taps and drags are packed into a CheckPinModule and
 * sent to OtherV2Presenter, which answers through onActionPinUpdate, onCheckPin,
 * loadAllListModuleAdjust or onResetChangePin. Those callbacks edit the adapter's list in place
 * and update two values kept by the presenter: the last pinnable position and a count of pin
 * changes. initView must run before initData, since initData dereferences the adapter and
 * presenter that initView creates. Leaving through the back icon hands the final list and change
 * count to the IAdjustListener.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.thesurix.gesturerecycler.GestureAdapter;
import com.thesurix.gesturerecycler.GestureManager;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.CheckPinModule;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.adapter.AdjustMoreAdapter;

public class AdjustOtherFragment extends BaseFragment implements OtherV2Contracts.View {

    private static final String TAG = "AdjustOtherFragment";

    //Widget
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.rcvListMore)
    RecyclerView rcvListMore;
    @BindView(R.id.btnReset)
    TextView btnReset;
    //Init
    private AdjustMoreAdapter adjustMoreAdapter;
    /**
     * Created in initView; it also holds the last pinnable position and the pin-change counter
     * that the callbacks below read and write.
     */
    OtherV2Presenter mPresenter;
    /**
     * Set only through newInstance, not through the fragment arguments; used once when the user
     * leaves with a valid pin count.
     */
    private IAdjustListener mCallBack;
    private GestureManager gestureManager = null;

    private void initRecyclerView() {
        try {
            // A tap has no drop target, so toPosition is -1; the module carries the adapter's
            // current list so the presenter judges against live order.
            adjustMoreAdapter = new AdjustMoreAdapter((item, position) -> {
                mPresenter.processingActionPin(new CheckPinModule(position, -1, item, adjustMoreAdapter.getData()));
            });
            rcvListMore.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext(),
                    RecyclerView.VERTICAL, false);
            rcvListMore.setLayoutManager(mLayoutManager);
            rcvListMore.setAdapter(adjustMoreAdapter);
            // Rows move up or down by long press or manual drag; swipe flags are set, but swipe
            // itself is turned off.
            gestureManager = new GestureManager.Builder(rcvListMore)
                    .setSwipeEnabled(false)
                    .setLongPressDragEnabled(true)
                    .setManualDragEnabled(true)
                    .setSwipeFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)
                    .setDragFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN)
                    .build();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_adjust_fragment;
    }

    /**
     * The Bundle stays empty; the listener is attached straight to the new instance.
     */
    public static AdjustOtherFragment newInstance(IAdjustListener mCallBack) {
        Bundle args = new Bundle();
        AdjustOtherFragment fragment = new AdjustOtherFragment();
        fragment.setArguments(args);
        fragment.mCallBack = mCallBack;
        return fragment;
    }


    @Override
    public void initData() {
        ivBack.setOnClickListener(v -> {
            // Leaving is blocked until the presenter's last pinnable position equals 5; otherwise
            // only a short Snackbar is shown.
            if (mPresenter.getLastPositionCanPined() != 5) {
                Snackbar.make(requireView(), getString(R.string.adjust_requirement_four_pins),
                        Snackbar.LENGTH_SHORT).show();
            } else {
                mCallBack.onNotifyChange(adjustMoreAdapter.getData(), mPresenter.getNumPinChanged());
                MISACommon.disableView(v);
                fragmentNavigation.popFragment();
            }
        });
        adjustMoreAdapter.setDataChangeListener(new GestureAdapter.OnDataChangeListener<MenuDetailObject>() {
            @Override
            public void onItemRemoved(MenuDetailObject data, int position, int longPressDraggedPosition) {

            }

            @Override
            public void onItemReorder(MenuDetailObject data, int position, int longPressDraggedPosition) {
                // A drag that ends on its starting row changes nothing, so the presenter is not
                // consulted.
                if (position == longPressDraggedPosition) {
                    return;
                }
                try {
                    //Kéo ROW sao chép FROM pos qua TO pos
                    mPresenter.checkItemReorder(new CheckPinModule(position, longPressDraggedPosition,
                            data, adjustMoreAdapter.getData()), false);

                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        });
        btnReset.setOnClickListener(v -> {
            try {
                MISACommon.disableView(v);
                // The presenter answers with onResetChangePin, which replaces the adapter data.
                mPresenter.processResetChangePin();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        });

    }

    @Override
    public void initView(View view) {
        initRecyclerView();
        mPresenter = new OtherV2Presenter(requireContext(), this);
        mPresenter.initListMoreAdjust();
    }

    @Override
    public void loadAllListModuleAdjust(List<MenuDetailObject> data) {
        // The list is stored in the presenter as the origin before it is shown.
        mPresenter.setListDetailObjectOrigin(data);
        adjustMoreAdapter.setData(data);
    }

    @Override
    public void onActionPinUpdate(CheckPinModule pin) {
        try {
            // Pin case: the row comes from below the pinned block, and the block has room.
            // Example: last=3, tap row 7; row 7 is removed, marked selected, inserted at index 3,
            // row 0's count becomes 3, and last becomes 4.
            if (pin.getFromPosition() > pin.getLastPositionCanPin() && pin.getLastPositionCanPin() < 5) {
                adjustMoreAdapter.getData().remove(pin.getFromPosition());
                pin.getMenuDetailObjectSelected().setSelect(true);
                adjustMoreAdapter.getData().add(pin.getLastPositionCanPin(), pin.getMenuDetailObjectSelected());
                // Row 0 carries the pinned count shown for the whole list.
                adjustMoreAdapter.getItem(0).setModuleAdjustCount(pin.getLastPositionCanPin());
                adjustMoreAdapter.notifyDataSetChanged();
                mPresenter.setNumPinChanged(mPresenter.getNumPinChanged() + 1);
                mPresenter.setLastPositionCanPined(pin.getLastPositionCanPin() + 1);
            } else if (pin.getFromPosition() < pin.getLastPositionCanPin() && pin.getLastPositionCanPin() > 1) {
                adjustMoreAdapter.getData().remove(pin.getFromPosition());
                pin.getMenuDetailObjectSelected().setSelect(false);
                adjustMoreAdapter.getData().add(pin.getLastPositionCanPin(), pin.getMenuDetailObjectSelected());
                adjustMoreAdapter.getItem(0).setModuleAdjustCount(pin.getLastPositionCanPin() - 2);
                mPresenter.setLastPositionCanPined(pin.getLastPositionCanPin() - 1);
                adjustMoreAdapter.notifyDataSetChanged();
                mPresenter.setNumPinChanged(mPresenter.getNumPinChanged() + 1);
            } else {
                Snackbar.make(requireView(), getString(R.string.adjust_error_pined), Snackbar.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void onCheckPin(CheckPinModule pin, boolean isChecked) {
        try {
            switch (pin.getePinType()) {
                // The presenter accepted the drag: store its new boundary, set row 0's count to
                // boundary minus 1, and re-flag each of the two moved rows by whether it now sits
                // before the boundary.
                case CanPin: {
                    mPresenter.setLastPositionCanPined(pin.getLastPositionCanPin());
                    mPresenter.setNumPinChanged(mPresenter.getNumPinChanged() + 1);
                    adjustMoreAdapter.getItem(0).setModuleAdjustCount(pin.getLastPositionCanPin() - 1);
                    adjustMoreAdapter.getItem(pin.getFromPosition()).setSelect(pin.getFromPosition() < pin.getLastPositionCanPin());
                    adjustMoreAdapter.getItem(pin.getToPosition()).setSelect(pin.getToPosition() < pin.getLastPositionCanPin());
                    break;
                }
                // A rejected drag is rolled back with undoLast, the boundary returns to 5, and the
                // undo history is kept at 2 entries.
                case NotPin: {
                    mPresenter.setLastPositionCanPined(5);
                    Snackbar.make(requireView(), getString(R.string.adjust_error_pined), Snackbar.LENGTH_LONG).show();
                    adjustMoreAdapter.undoLast();
                    adjustMoreAdapter.setUndoSize(2);
                    break;
                }
                // Same rollback as NotPin, but no message is shown.
                case Position0: {
                    mPresenter.setLastPositionCanPined(5);
                    adjustMoreAdapter.undoLast();
                    adjustMoreAdapter.setUndoSize(2);
                    break;
                }
            }
            // Refreshes the list after any of the three cases.
            adjustMoreAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down.
        if (mPresenter != null)
            mPresenter.onPresenterDetach();
        super.onDestroyView();
    }

    @Override
    public void onResetChangePin(List<MenuDetailObject> menuDetailObjects) {
        try {
            adjustMoreAdapter.setData(menuDetailObjects);
            // After a reset the change counter restarts at 1, not 0, and the boundary returns to
            // 5.
            mPresenter.setNumPinChanged(1);
            mPresenter.setLastPositionCanPined(5);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Implemented by the opener to receive the reordered list and the number of pin changes when
     * the fragment closes.
     */
    public interface IAdjustListener {
        /**
         * A method calling back when list of items changed
         */
        void onNotifyChange(List<MenuDetailObject> menuDetail, int numPinnedChanged);
    }

}
