/*
 * Shows a module's saved filters in a bottom sheet, first from the JSON cached under
 * cacheFilterListModule plus the module, then from the server through CommonPresenter.
 * setmTypeModule must be called before the view is built, since the cache key, the presenter and
 * the EModule lookup all use it. setItemClickBottomSheet supplies the caller that receives a
 * chosen filter. Every list shown goes through showFilterList, which ticks the module's stored
 * selection and builds a new FilterAdapter. Taps come back through onClickFilter, which toggles a
 * favourite, opens sub-filters or selects the filter.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BottomSheetAdapter;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.DataFilter;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.FilterAdapter;

/**
 * Saved-filter chooser of the list screens. It shows the module's cached filter list at once and
 * refreshes it from the server. A tap on a filter stores it as the module's selected filter
 * (cacheFilterSelectedModule), which the list request reads, then hands it to the caller, who
 * dismisses the sheet. The star toggles the favourite flag, and the sub-filter label picks one of
 * the filter's own sub-filters.
 */
public class BottomSheetFilter extends BottomSheetDialogFragment implements ICommonListContact.View {
    private String mTypeModule;
    private ItemClickBottomSheet itemClickBottomSheet;
    /**
     * Passed to the presenter and cleared in onDestroyView, so the sheet's requests end with its
     * view.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private CommonPresenter mCommonPresenter;
    private FilterAdapter filterAdapter;
    private RecyclerView rcvFilter;
    private BaseSearchView bsvSearch;
    private List<ItemFilterCRMObject> mFilterList = new ArrayList<>();

    public interface ItemClickBottomSheet {
        void clickFilterBottomSheet(ItemFilterCRMObject itemFilterCRMObject, BottomSheetDialogFragment bottomSheetDialogFragment);
    }

    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }

    public void setItemClickBottomSheet(ItemClickBottomSheet itemClickBottomSheet) {
        this.itemClickBottomSheet = itemClickBottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because a DialogFragment only applies it if it is set
        // before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_filter, container, false);
        try {
            BaseToolBarTextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(getString(R.string.filter));
            ImageView ivClose = view.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(v -> dismiss());
            rcvFilter = view.findViewById(R.id.rcv_filter);
            rcvFilter.setLayoutManager(new LinearLayoutManager(getContext()));
            bsvSearch = view.findViewById(R.id.bsv_Search);
            bsvSearch.setOnTextChangeQuery(query -> {
                // Search does nothing until a list has been shown, since filterAdapter is created
                // only in showFilterList.
                if (filterAdapter != null) {
                    filterAdapter.filterOnText(query);
                }
            });
            mCommonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), mTypeModule);
            // The key is the enum constant's text followed by the module name, so each module has
            // its own cached list. An empty or absent cache skips straight to the server load.
            String cache = PreSettingManager.getInstance().getString(EKeyCache.cacheFilterListModule + mTypeModule, "");
            if (!MISACommon.isNullOrEmpty(cache)) {
                List<ItemFilterCRMObject> list = new Gson().fromJson(cache, new TypeToken<List<ItemFilterCRMObject>>() {
                }.getType());
                // The cached list shows at once, and the server answer later replaces it wholesale
                // with a new adapter.
                showFilterList(list);
            }
            mCommonPresenter.loadDataFilter(mTypeModule);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return view;
    }

    /**
     * Marks the module's selected filter (and its chosen sub-filter) and shows the list.
     */
    private void showFilterList(List<ItemFilterCRMObject> list) {
        if (list == null) {
            return;
        }
        mFilterList = list;
        // mTypeModule has to be the exact name of an EModule constant, since valueOf throws for
        // any other string.
        ItemFilterCRMObject selected = EModule.valueOf(mTypeModule).getFilterCache();
        for (ItemFilterCRMObject item : mFilterList) {
            // Headers are never selected, and a filter matches the stored selection by ID alone.
            // The stored sub-filter is copied onto the match, so a list just loaded from the
            // server shows the same sub-filter.
            boolean isSelected = selected != null && !item.isTypeHeader() && item.getID() == selected.getID();
            item.setSelected(isSelected);
            if (isSelected) {
                item.setDataFilterSelected(selected.getDataFilterSelected());
            }
        }
        // A new adapter replaces the old one on every call, so text already typed in the search
        // box is not reapplied to the new list.
        filterAdapter = new FilterAdapter(mFilterList, mTypeModule, getContext());
        filterAdapter.setiClickFilterListener(this::onClickFilter);
        rcvFilter.setAdapter(filterAdapter);
    }

    private void onClickFilter(View view, int position, List<ItemFilterCRMObject> list) {
        try {
            // The position is checked against the list the adapter passes in, not against
            // mFilterList.
            if (position < 0 || position >= list.size()) {
                return;
            }
            ItemFilterCRMObject item = list.get(position);
            if (view.getId() == R.id.iv_favorite) {
                // The new flag is the opposite of the current one. On success,
                // onSuccessFavoriteGridLayout reloads the whole list, so the star follows the
                // server.
                mCommonPresenter.updateFavoriteGridLayout(item.getID(), !item.isIsFavorite());
            } else if (view.getId() == R.id.tv_sub_filter) {
                openSubFilter(item);
            } else {
                selectFilter(item);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lists the filter's sub-filters; the one picked becomes its selected sub-filter and the
     * filter is chosen with it.
     */
    private void openSubFilter(ItemFilterCRMObject item) {
        List<ItemBottomSheet> list = new ArrayList<>();
        // Sub-filters without an ID are shown with id 0 and are never ticked, since a null ID
        // never equals selectedId. With no sub-filter chosen, selectedId is null and nothing is
        // ticked.
        Integer selectedId = item.getDataFilterSelected() != null ? item.getDataFilterSelected().getiD() : null;
        for (DataFilter dataFilter : item.getDataFilters()) {
            list.add(new ItemBottomSheet(dataFilter.getiD() != null ? dataFilter.getiD() : 0, dataFilter.getFilterName(),
                    BottomSheetAdapter.TYPE_FILTER, dataFilter.getiD() != null && dataFilter.getiD().equals(selectedId)));
        }
        BaseBottomSheet bottomSheet = new BaseBottomSheet();
        bottomSheet.setTitle(getString(R.string.tv_select_filter));
        bottomSheet.setmType(BottomSheetAdapter.TYPE_FILTER);
        bottomSheet.setmTypeModule(mTypeModule);
        bottomSheet.setList(list);
        bottomSheet.setItemClickBottomSheet((itemBottomSheet, position) -> {
            // list was built in the order of getDataFilters, so the tapped item's index in list is
            // also the index of its DataFilter.
            item.setDataFilterSelected(item.getDataFilters().get(list.indexOf(itemBottomSheet)));
            bottomSheet.dismiss();
            selectFilter(item);
        });
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
    }

    private void selectFilter(ItemFilterCRMObject item) {
        for (ItemFilterCRMObject filter : mFilterList) {
            // Only this exact instance is marked, compared by reference, so every other filter,
            // headers included, is cleared.
            filter.setSelected(filter == item);
        }
        // The filter is stored as JSON, sub-filter included, under cacheFilterSelectedModule plus
        // the module before the caller is told. The caller gets this sheet and is the one to
        // dismiss it.
        PreSettingManager.getInstance().setString(EKeyCache.cacheFilterSelectedModule + mTypeModule, new Gson().toJson(item));
        if (itemClickBottomSheet != null) {
            itemClickBottomSheet.clickFilterBottomSheet(item, this);
        }
    }

    @Override
    public void onSuccessLoadDataFilter(List<ItemFilterCRMObject> lstFilter) {
        // A server answer that arrives after the sheet is gone is dropped, because isAdded is
        // false by then and the views and context are no longer usable.
        if (isAdded()) {
            showFilterList(lstFilter);
        }
    }

    @Override
    public void onSuccessFavoriteGridLayout() {
        mCommonPresenter.loadDataFilter(mTypeModule);
    }

    @Override
    public void onBeginCallApi(String sEvent) {

    }

    @Override
    public void onErrorCallApi(String sEvent, Throwable throwable) {

    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, keeps the CompositeDisposable usable if the view is built again
        // for the same fragment.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }
}
