/*
 * Lets the user tick values for one filter field from a server list that is loaded in pages and
 * can be searched. newInstance stores the module code, the field, a CompositeDisposable owned by
 * the caller and the result listener. onCreateView then runs initData, which sets up the Done
 * label and the adapter, getData, which loads the first page, and initListener, which wires scroll
 * paging, close, reset, Done and the debounced search. loadDataSelect sends a paged request for
 * either tags or field values. Its success path, getListDataSelectSuccess, appends the page, ticks
 * ids already in the filter value and records each item in loadedItems. The fields start,
 * isLoading, searchText, chooseList and countSelect are shared by all of these steps.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.FilterSelectBottomSheetBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.ESort;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.FieldChoose;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.FieldSelectAdapter;

public class SelectFieldBottomSheet extends BottomSheetDialogFragment {
    private FilterSelectBottomSheetBinding binding;
    private IChooseListListener iChooseListListener;
    private FieldSelectAdapter displayFieldAdapter;
    private ItemFieldObject itemFieldObject;
    /**
     * Keeps the scroll listener from starting a second request. It is set true before a load and
     * cleared by a non-empty page or a failure, but it stays true after an empty page, which stops
     * paging until a new search.
     */
    private boolean isLoading;
    /**
     * A page loads once 20 or fewer items remain past the last visible one: with 50 items and
     * position 30 visible, 50 <= 30 + 20, so the next page is requested.
     */
    private int visibleThreshold = 20;
    /**
     * Offset of the next page, kept equal to the size of chooseList after each success and reset
     * to 0 by a search.
     */
    private int start = 0;
    /**
     * Query used by every page load; initData reads it from the search box and each debounced
     * search replaces it.
     */
    private String searchText;
    /**
     * List that pages are appended to. A search clears it, but it does not clear loadedItems.
     */
    private List<FieldChoose> chooseList;
    /**
     * Every item loaded so far by id, kept across searches, so ticks made before a search are
     * kept and returned by Done.
     */
    private Map<Integer, FieldChoose> loadedItems = new LinkedHashMap<>();
    /**
     * Passed to MainRouter for every request; the tag branch also sends it as the LayoutCode
     * filter value.
     */
    private String mTypeModule;
    /**
     * Owned by the caller. Each request's disposable is added to it, and the sheet never disposes
     * it itself.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Disposed in onDestroyView, which also removes the text watcher through setCancellable.
     */
    private Disposable searchDisposable;
    private List<String> items = new ArrayList<>();
    /**
     * Count shown on Done. It starts at the number of ids in the filter value and each item click
     * moves it by one.
     */
    private int countSelect = 0;

    public interface IChooseListListener {
        void onChooseDone(List<FieldChoose> chooseList);

        /**
         * Called by the reset button. The sheet stays open afterwards.
         */
        void onReset();
    }

    private void initData() {
        try {
            if (itemFieldObject.getValueFilterObject() != null && !MISACommon.isNullOrEmpty(itemFieldObject.getValueFilterObject().getValue())) {
                // Counts the comma-separated ids: "3,7,9" gives 3, so Done shows the count. A
                // value of only commas splits to nothing, so Done shows its plain label.
                int size = Arrays.asList(itemFieldObject.getValueFilterObject().getValue().split(",")).size();
                countSelect = size;
                if (size > 0) {
                    binding.tvDone.setText(getString(R.string.done_count, String.valueOf(size)));
                } else {
                    binding.tvDone.setText(getString(R.string.done));
                }
            } else {
                binding.tvDone.setText(getString(R.string.done));
            }
            binding.tvTitle.setText(itemFieldObject.getAlias());
            // Normally empty here, so the first page loads without a query.
            searchText = binding.edtSearch.getText().toString();
            chooseList = new ArrayList<>();
            displayFieldAdapter = new FieldSelectAdapter(getContext(), chooseList);
            displayFieldAdapter.setItemBaseClickListener(new FieldSelectAdapter.IClickDisplaySetting() {
                @Override
                public void onClickItem(FieldChoose fieldChoose, int position) {
                    // The item's chosen state at callback time decides the direction: true counts
                    // up and false counts down.
                    if (fieldChoose.isChoose()) {
                        countSelect++;
                    } else {
                        countSelect--;
                    }
                    if (countSelect > 0) {
                        binding.tvDone.setText(getString(R.string.done_count, String.valueOf(countSelect)));
                    } else {
                        binding.tvDone.setText(getString(R.string.done));
                    }
                }
            });
            binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvData.setHasFixedSize(true);
            binding.rvData.setAdapter(displayFieldAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        // This cast depends on initData having set a LinearLayoutManager, so initListener must run
        // after it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvData.getLayoutManager();
        // Load the next page when scrolling near the end of the list
        binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // dy > 0 limits loading to downward scrolls, and totalItemCount > 0 keeps an empty
                // list from triggering a load.
                if (!isLoading && totalItemCount > 0 && dy > 0) {
                    if (totalItemCount <= (lastVisibleItemPosition + visibleThreshold)) {
                        isLoading = true;
                        // Loads the page at offset start with the current searchText.
                        loadDataSelect(itemFieldObject, searchText);
                    }
                }
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iChooseListListener.onReset();
            }
        });
        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gathers the ticked items from loadedItems instead of chooseList, so ticks made
                // before a search are still returned, in the order they were first loaded.
                List<FieldChoose> listSelect = new ArrayList<>();
                for (FieldChoose fieldChoose : loadedItems.values()) {
                    if (fieldChoose.isChoose()) {
                        listSelect.add(fieldChoose);
                    }
                }
                iChooseListListener.onChooseDone(listSelect);
                dismiss();
            }
        });
        // Debounced search: reload the list one second after typing stops
        searchDisposable = Observable.create(emitter -> {
            // Every afterTextChanged emits the full text. The debounce further down passes on only
            // the last text after one second without typing.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear icon is shown only while the box has text.
                    if (!MISACommon.isNullOrEmpty(binding.edtSearch.getText().toString())) {
                        binding.ivClearText.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivClearText.setVisibility(View.GONE);
                    }
                    if (!emitter.isDisposed()) {
                        emitter.onNext(s.toString());
                    }
                }
            };
            binding.edtSearch.addTextChangedListener(textWatcher);
            // When the subscription is disposed, the watcher is removed so the emitter is no
            // longer called.
            emitter.setCancellable(() -> binding.edtSearch.removeTextChangedListener(textWatcher));
        }).debounce(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textSearch -> {
                    searchText = (String) textSearch;
                    // A new search restarts at offset 0 and clears only the visible list. Setting
                    // isLoading stops scrolling from starting a second load while this one runs.
                    isLoading = true;
                    start = 0;
                    chooseList.clear();
                    displayFieldAdapter.notifyDataSetChanged();
                    loadDataSelect(itemFieldObject, searchText);
                });
        binding.ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, so after the debounce an empty query
                // reloads the full list.
                binding.edtSearch.getText().clear();
                binding.ivClearText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * State is set through fields rather than a Bundle, and onCreateView relies on it being in
     * place.
     */
    public static SelectFieldBottomSheet newInstance(String mTypeModule, ItemFieldObject itemFieldObject,
                                                     CompositeDisposable compositeDisposable, IChooseListListener chooseListListener) {
        SelectFieldBottomSheet dialog = new SelectFieldBottomSheet();
        dialog.iChooseListListener = chooseListListener;
        dialog.mTypeModule = mTypeModule;
        dialog.itemFieldObject = itemFieldObject;
        dialog.mCompositeDisposable = compositeDisposable;
        return dialog;
    }

    public void getListDataSelectSuccess(List<FieldChoose> fieldChooses, ItemFieldObject itemFieldObject) {
        // A null or empty page skips every update except the one to the views below.
        if (fieldChooses != null && fieldChooses.size() > 0) {
            isLoading = false;
            // Mark items already present in the current filter value as chosen
            if (itemFieldObject.getValueFilterObject() != null && !MISACommon.isNullOrEmpty(itemFieldObject.getValueFilterObject().getValue())) {
                // Ids are matched as strings against String.valueOf(getId()): with "12,15", an
                // item with id 15 is ticked, but with "12, 15" the entry " 15" does not match.
                List<String> dataSelected = Arrays.asList(itemFieldObject.getValueFilterObject().getValue().split(","));
                if (dataSelected.size() > 0) {
                    for (FieldChoose fieldChoose : fieldChooses) {
                        for (String id : dataSelected) {
                            if (String.valueOf(fieldChoose.getId()).equals(id)) {
                                fieldChoose.setChoose(true);
                                break;
                            }
                        }
                    }
                }
            }
            for (FieldChoose fieldChoose : fieldChooses) {
                // An item loaded before keeps the state the user left it in
                if (loadedItems.containsKey(fieldChoose.getId())) {
                    // The state from an earlier load wins over the preselection above, so an item
                    // the user unticked stays unticked when a later search loads it again.
                    fieldChoose.setChoose(loadedItems.get(fieldChoose.getId()).isChoose());
                }
                // Replaces the old entry with the new object, so the map holds the object now
                // shown in the list.
                loadedItems.put(fieldChoose.getId(), fieldChoose);
            }
            chooseList.addAll(fieldChooses);
        } else {
            // No more items came back, so isLoading stays true and scrolling stops asking for
            // pages.
            isLoading = true;
        }
        // After two pages of 50, start becomes 100, and the next request asks for page 100 / 50 +
        // 1 = 3.
        start = chooseList.size();
        binding.viewShimmer.setVisibility(View.GONE);
        // The list is hidden when nothing has loaded, for example when a search matches no values.
        if (chooseList.size() > 0) {
            binding.rvData.setVisibility(View.VISIBLE);
        } else {
            binding.rvData.setVisibility(View.GONE);
        }
        displayFieldAdapter.notifyDataSetChanged();
    }

    public void loadDataSelect(ItemFieldObject itemFieldObject, String query) {
        // Tag fields load from the tag list of the current layout
        if (itemFieldObject.getInputType() == TypeControl.Tag) {
            // Both branches use pages of 50: start 0 gives page 1 and start 50 gives page 2.
            int page = (start / 50) + 1;
            DataPaging dataPaging = new DataPaging();
            dataPaging.setPage(page);
            dataPaging.setPageSize(50);
            dataPaging.setStart(start);
            JsonObject customPagingData = new JsonObject();
            customPagingData.addProperty("CardOption", 1);
            dataPaging.setCustomPagingData(customPagingData);
            // Tag rows are sorted by TagName in descending order. The filter values below are
            // fixed and sent as they are, and the query is not used in this branch.
            SortsItem sortItem = new SortsItem(ESort.SortByDesc.getSort(), "TagName");
            List<SortsItem> sorts = new ArrayList<>();
            sorts.add(sortItem);
            dataPaging.setSorts(sorts);
            List<Filters> filtersList = new ArrayList<>();
            Filters filters = new Filters();
            filters.setValue(mTypeModule);
            filters.setProperty("LayoutCode");
            filters.setOperator(0);
            filters.setFromFormula(true);
            filters.setInputType(1);
            filters.setAddition(1);
            filters.setGroup("");
            filtersList.add(filters);
            dataPaging.setFilters(filtersList);
            // DataPaging serializes to a JSON object, so the cast to JsonObject holds.
            JsonElement jsonElement = new Gson().toJsonTree(dataPaging);
            Disposable disposable = MainRouter.getInstance(getContext(), mTypeModule).getListTag((JsonObject) jsonElement, new ResponeAmisCRM() {
                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    // Only successful responses reach the list. Otherwise loading ends and the
                    // list stays as it was.
                    if (responseAPI.isSuccess()) {
                        List<FieldChoose> fieldChoosesResult = GsonHelper.convertJsonToListObject(responseAPI.getData(), FieldChoose.class);
                        getListDataSelectSuccess(fieldChoosesResult, itemFieldObject);
                    } else {
                        onLoadFailed();
                    }
                }

                @Override
                public void onBegin() {

                }

                @Override
                public void onError(Throwable throwable) {
                    onLoadFailed();
                }
            });
            // The request is tied to the caller's CompositeDisposable rather than to this sheet's
            // lifetime.
            mCompositeDisposable.add(disposable);
        } else {
            int page = (start / 50) + 1;
            DataPaging dataPaging = new DataPaging();
            dataPaging.setPage(page);
            dataPaging.setPageSize(50);
            dataPaging.setStart(start);
            List<Filters> filtersList = new ArrayList<>();
            Filters filters = new Filters();
            // The query is sent both as a filter on the "text" property and as a separate router
            // argument, together with the field name and page.
            filters.setValue(query);
            filters.setOperator(1);
            filters.setFromFormula(true);
            filters.setInputType(1);
            filters.setAddition(2);
            filters.setGroup("");
            filters.setProperty("text");
            filtersList.add(filters);
            dataPaging.setFilters(filtersList);
            JsonElement jsonElement = new Gson().toJsonTree(dataPaging);
            Disposable disposable = MainRouter.getInstance(getContext(), mTypeModule)
                    .getListDataByFieldFilter((JsonObject) jsonElement, mTypeModule, itemFieldObject.getFieldName(), page, query, new ResponeAmisCRM() {
                        @Override
                        public void onResult(String data) {
                            ResponseAPI responseAPI = new ResponseAPI(data);
                            if (responseAPI.isSuccess()) {
                                List<FieldChoose> fieldChoosesResult = GsonHelper.convertJsonToListObject(responseAPI.getData(), FieldChoose.class);
                                getListDataSelectSuccess(fieldChoosesResult, itemFieldObject);
                            } else {
                                onLoadFailed();
                            }
                        }

                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            onLoadFailed();
                        }
                    });
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses DialogStyle, while the date and number sheets use BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_select_bottom_sheet, container, false);
        binding = FilterSelectBottomSheetBinding.bind(view);
        // initData must come first: it creates chooseList and the adapter that the load callback
        // fills, and it sets the layout manager that initListener casts.
        initData();
        getData();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (searchDisposable != null) {
            // Disposing here stops the search stream, while pending requests are left to the
            // caller's CompositeDisposable.
            searchDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void onLoadFailed() {
        // Clears isLoading so the next downward scroll retries. The list and start are left
        // unchanged.
        isLoading = false;
        binding.viewShimmer.setVisibility(View.GONE);
    }

    private void getData() {
        // The first page uses start 0 and the search text read in initData.
        loadDataSelect(itemFieldObject, searchText);
    }
}
