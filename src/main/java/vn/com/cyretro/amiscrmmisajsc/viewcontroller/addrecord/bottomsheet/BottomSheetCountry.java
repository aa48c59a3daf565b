/*
 * Shows a list of countries in a bottom sheet and reports the tapped country to a listener.
 * Callers pass the countries with setList and then the current field with setColumnItem, which
 * marks the preselected country and records its index. Both calls must come before the view is
 * created, because onCreateView reads the list size and scrolls to that index. Typing in the
 * search view filters the adapter. Each DataSearchEvent received over EventBus pins the recycler
 * to the height measured after its first layout. Taps come back through onClick, which finds the
 * country by value and forwards it together with its index in the list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.DataSearchEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.location.Country;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.BottomSheetLocationAdapter;

/**
 * chọn quốc gia
 */
public class BottomSheetCountry extends BottomSheetDialogFragment implements ItemClickInterface {

    @BindView(R.id.bsv_Search)
    public BaseSearchView searchView;

    @BindView(R.id.rl_sector_search)
    public RelativeLayout rlSearch;

    @BindView(R.id.rcv_sector)
    RecyclerView rcvSector;
    @BindView(R.id.bbt_title_sector)
    public BaseToolBarTextView tvTitle;

    @BindView(R.id.bst_sector_done)
    public BaseBodyTextView btnDone;

    private View view;
    private Context context;
    private List<Country> list;
    private ItemClickBottomSheet itemClickBottomSheet;
    private ColumnItem columnItem;
    private BottomSheetLocationAdapter bottomSheetAdapter;
    /**
     * Recycler height in pixels, captured 10 ms after the adapter is attached. It stays 0 until
     * then.
     */
    private int heightRecyclerview;
    /**
     * Index in list of the preselected country, set by setColumnItem and used as the first scroll
     * position. It defaults to 0.
     */
    private int pSelected;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the dialog is built from this style after onCreate returns.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    public void setItemClickBottomSheet(ItemClickBottomSheet itemClickBottomSheet) {
        this.itemClickBottomSheet = itemClickBottomSheet;
    }

    /**
     * Receives the chosen Country and its index in the full, unfiltered list.
     */
    public interface ItemClickBottomSheet {
        void clickBottomSheet(Country option, int p);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is reused, so binding and the adapter are set up only on the first
        // call; EventBus registration is redone on each call because onDismiss unregisters.
        if (null == view) {
            view = inflater.inflate(R.layout.bottom_sheet_sector_fragment, container, false);
            ButterKnife.bind(this, view);
            // The done button is hidden because a tap is reported at once through onClick.
            btnDone.setVisibility(View.GONE);
            tvTitle.setText(null != columnItem ? columnItem.getDisplayText() : "");
            // The search bar appears only for 9 or more countries. With 8 entries, 9 > 8 hides it;
            // with 9 it is shown.
            rlSearch.setVisibility(9 > list.size() ? View.GONE : View.VISIBLE);
            createAdapterSector();
            searchEvent();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * create adapter danh sách option bottom sheet
     */
    private void createAdapterSector() {
        try {
            bottomSheetAdapter = new BottomSheetLocationAdapter(list, getActivity());
            bottomSheetAdapter.setItemClickInterface(this);
            rcvSector.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvSector.setHasFixedSize(true);
            rcvSector.setAdapter(bottomSheetAdapter);
            rcvSector.scrollToPosition(pSelected);
            // Read after a short delay because getHeight returns 0 before the first layout pass.
            // onEvent later uses this value as the minimum height.
            new Handler().postDelayed(() -> {
                heightRecyclerview = rcvSector.getHeight();
            }, 10);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View view, int position) {
        try {
            if (null != itemClickBottomSheet) {
                for (int i = 0; i < list.size(); i++) {
                    // The position argument is matched against getValueNew and is not used as an
                    // index. For example, value 5 found at index 2 calls back with that country
                    // and 2. If nothing matches, no callback is made.
                    if (list.get(i).getValueNew() == position) {
                        itemClickBottomSheet.clickBottomSheet(list.get(i), i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setList(List<Country> list) {
        this.list = list;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Paired with the register call in onCreateView, so a sheet shown again subscribes anew
        // and a dismissed sheet gets no more search events.
        EventBus.getDefault().unregister(this);
    }

    public void setColumnItem(ColumnItem columnItem) {
        this.columnItem = columnItem;
        // Selection is applied only if setList ran first. With a null list, the column item is
        // just stored.
        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                if (StringUtils.checkNullOrEmptyString(this.columnItem.getIdShow())) {
                    if (null != ContextCommon.parseInt(this.columnItem.getIdShow()))
                        if (list.get(i).getValueNew() == ContextCommon.parseInt(this.columnItem.getIdShow())) {
                            list.get(i).setSelected(true);
                            pSelected = i;
                        } else {
                            list.get(i).setSelected(false);
                        }
                } else {
                    // Without an accepted id, only the first country is marked selected and
                    // pSelected is 0.
                    list.get(i).setSelected(0 == i);
                    pSelected = 0;
                }

            }
        }
    }

    private void searchEvent() {
        searchView.setOnAffterTextChangeQuery(query -> {
            // Each text change re-filters the adapter with the current query.
            bottomSheetAdapter.filterOnText(query);
        });
    }

    /**
     * Giữ chiều cao recycler view khi filter
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DataSearchEvent event) {
        // If the event arrives before the 10 ms measurement, the minimum height is 0 and has no
        // effect.
        rcvSector.setMinimumHeight(heightRecyclerview);
    }
}
