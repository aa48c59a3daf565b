/*
 * Shows a pick list for one form field in a bottom sheet and reports the user's choice back to a
 * listener: a single item right away, or several items after a Done tap. Callers configure the
 * sheet through setColumnItem, setType, setListUnit and setItemClickBottomSheet before show.
 * onCreateView then builds the adapter, and setData picks the data source: a supplied unit list,
 * the cached form layout, or AddRecordPresenter calls whose success callbacks end in updateData.
 * updateData fills the shared list and its unfiltered copy and marks the field's current value,
 * and onClickSector and the Done button read those selections. IAddRecord.View callbacks the sheet
 * does not use are forwarded to AddRecordViewBridge.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.AddRecordViewBridge;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickSectorInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.DataSearchEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.BottomSheetAdapterSector;

import unnamed.ItemClickBottomSheetDefaults;

/**
 * Implements ItemClickSectorInterface to receive row taps from BottomSheetAdapterSector, and
 * IAddRecord.View to receive AddRecordPresenter results.
 */
public class BottomSheetSector extends BottomSheetDialogFragment implements ItemClickSectorInterface, IAddRecord.View {

    /**
     * Selection handed to the listener by the Done button. It is rebuilt from pickMultiSelected on
     * each Done tap, so items that updateData loads into it are replaced before they are reported.
     */
    private List<PickListItem> pickMultiSelectedDone = new ArrayList<>();
    /**
     * Working multi-select set, seeded by checkSectorSelected from the field's stored ids and then
     * grown and shrunk by onClickSector in type 6.
     */
    private List<PickListItem> pickMultiSelected = new ArrayList<>();
    /**
     * Unfiltered copy of the loaded items, refilled whenever list is refilled;
     * onSuccessSearchSector changes list without touching it.
     */
    private List<PickListItem> pickListItemsRoot;
    private ItemClickBottomSheet itemClickBottomSheet;
    @BindView(R.id.rcv_sector)
    RecyclerView rcvSector;
    @BindView(R.id.bbt_title_sector)
    BaseToolBarTextView bbtTitleSector;
    private BottomSheetAdapterSector bottomSheetAdapter;


    /**
     * Items shared with the adapter by reference, so after createAdapterSector the code changes
     * its contents in place and then notifies the adapter instead of assigning a new list.
     */
    private List<PickListItem> list;
    @BindView(R.id.bsv_Search)
    public BaseSearchView searchView;
    @BindView(R.id.rl_sector_search)
    public RelativeLayout rlSectorSearch;
    @BindView(R.id.bst_sector_done)
    public BaseBodyTextView bstSectorDone;

    /**
     * Recycler height recorded one message-loop turn after loading; onEvent applies it as a
     * minimum height.
     */
    private int heightRecyclerview;
    /**
     * When true, list comes from the constructor and is kept; otherwise createAdapterSector starts
     * with an empty list that setData or updateData fills.
     */
    private boolean isCustom = false;
    private String tvTitle;
    private boolean isShowLabelDone = true;
    private View view;
    private ColumnItem columnItem;
    /**
     * 5 selects one item and closes on tap; 6 toggles items and reports them on Done; any other
     * value loads no items in updateData and ignores taps.
     */
    private int mType;
    private CompositeDisposable mCompositeDisposable;
    private String mTypeModule;
    private int mIdFormLayout;
    private int mIdStage;
    private CustomProgress progress;
    /**
     * True from show until onDismiss.
     */
    private boolean isShowDialog = false;
    private ArrayList<UsageUnitEntity> listUnit;
    /**
     * Created once in onCreateView, with the module name set through setColumnItem.
     */
    AddRecordPresenter mAddRecordPresenter;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; this one
     * leaves every field at its default.
     */
    public BottomSheetSector() {
    }

    /**
     * For caller-supplied lists: the title and Done visibility passed here are applied in
     * onCreateView only when isCustom is true.
     */
    public BottomSheetSector(boolean isCustom, List<PickListItem> list, String tvTitle, boolean isShowLabelDone) {
        this.isCustom = isCustom;
        this.list = list;
        this.tvTitle = tvTitle;
        this.isShowLabelDone = isShowLabelDone;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the bottom sheet theme
        // to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept, so showing the same instance again reuses it and
        // skips binding, presenter creation and data loading. Nothing here reloads data for a
        // reused view. EventBus registration is redone, because dismissing unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_sector_fragment, container, false);
            ButterKnife.bind(this, view);
            mCompositeDisposable = new CompositeDisposable();
            if (mAddRecordPresenter == null) {
                mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mTypeModule);
            }

            // Applies to the host activity's window, so the layout resizes above the keyboard when
            // the search field takes focus.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Order matters: createAdapterSector creates list and pickListItemsRoot, which setData
            // fills, and searchEvent needs the adapter it filters.
            createAdapterSector();
            setData();
            searchEvent();

            if (isCustom) {
                bbtTitleSector.setText(tvTitle);
                bstSectorDone.setVisibility(isShowLabelDone ? View.VISIBLE : View.GONE);
                // Posting with zero delay defers the height read until after the current message,
                // when the recycler may have been measured.
                new Handler().postDelayed(() -> heightRecyclerview = rcvSector.getHeight(), 0);
                rcvSector.setMinimumHeight(heightRecyclerview);
            }
        }
        return view;
    }

    /**
     * Marks every item whose value appears in the comma-separated getIdShow string and collects
     * those items in pickMultiSelected. For "3, 7", split and trim give 3 and 7, so the items with
     * values 3 and 7 become selected and the list scrolls to the later one. A piece that is not an
     * integer throws, and the catch then skips the adapter refresh.
     */
    private void checkSectorSelected(ColumnItem columnItem) {
        try {
            for (PickListItem item : this.list) {
                item.setSelected(false);
            }
            // Returns early, before pickMultiSelected is cleared, unless
            // StringUtils.checkNullOrEmptyString reports true for the stored ids; updateData
            // clears that set before calling here.
            if (!StringUtils.checkNullOrEmptyString(columnItem.getIdShow())) return;

            String[] charArr = columnItem.getIdShow().split(",");

            pickMultiSelected.clear();
            for (int i = 0; i < this.list.size(); i++) {
                for (int j = 0; j < charArr.length; j++) {
                    // Every item is compared with every id, so a repeated id adds the same item to
                    // pickMultiSelected more than once.
                    if (this.list.get(i).getValue() == Integer.parseInt(charArr[j].trim())) {
                        this.list.get(i).setSelected(true);
                        pickMultiSelected.add(this.list.get(i));
                        rcvSector.smoothScrollToPosition(i);
                    }
                }
            }
            bottomSheetAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Creates the unfiltered copy and, unless the caller supplied items, a fresh empty list. It
     * then binds the adapter to that list, so later in-place changes show after a notify call.
     */
    private void createAdapterSector() {
        try {
            pickListItemsRoot = new ArrayList<>();
            if (!isCustom) {
                list = new ArrayList<>();
            }

            bottomSheetAdapter = new BottomSheetAdapterSector(list, getActivity(), 0);
            bottomSheetAdapter.setItemClickInterface(this);
            rcvSector.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvSector.setHasFixedSize(true);
            rcvSector.setAdapter(bottomSheetAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Both text-change hooks run the adapter filter, so one edit can filter twice. The cancel hook
     * only hides the keyboard.
     */
    private void searchEvent() {
        searchView.setCLickShowDeleteButton();
        searchView.setOnSearchCancelClick(() -> KeyboardUtils.hideKeyBoard(getActivity()));
        searchView.setOnTextChangeQuery(query -> {
            bottomSheetAdapter.filterOnText(query);
        });
        searchView.setOnAffterTextChangeQuery(query -> {
            bottomSheetAdapter.filterOnText(query);
        });
    }

    /**
     * Chooses the item source from the field. With no columnItem nothing loads and the sheet stays
     * empty.
     */
    private void setData() {
        try {
            if (columnItem == null)
                return;
            // A unit field with a caller-supplied unit list is built locally with no API call and
            // without updateData. The required marker, search bar toggle and empty-data check
            // therefore do not apply on this path.
            if (columnItem.isFieldName(EFieldName.UnitID.name()) && listUnit != null && !listUnit.isEmpty()) {
                for (UsageUnitEntity usageUnitEntity : listUnit) {
                    try {
                        // Each unit becomes an item whose value and id are both the conversion
                        // unit id, with the conversion unit text as its label; a failing unit is
                        // skipped and the rest still load.
                        PickListItem pickListItem = new PickListItem(usageUnitEntity.getConversionUnitID(), usageUnitEntity.getConversionUnitIDText());
                        pickListItem.setiD(usageUnitEntity.getConversionUnitID());
                        list.add(pickListItem);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                bbtTitleSector.setText(columnItem.getDisplayText());
                pickListItemsRoot.addAll(list);
                bstSectorDone.setVisibility(View.GONE);
                setPickSelected(columnItem);
                return;
            }


            // EModule.valueOf throws for a null or unknown module name, and the outer catch then
            // leaves the list empty. With no cached layout the method returns and nothing loads.
            FormLayoutObject layoutObject = EModule.valueOf(mTypeModule).getFormLayoutCache();
            if (layoutObject == null) return;
            Type type = new TypeToken<HashMap<String, List<PickListItem>>>() {
            }.getType();
            // Reason fields need two calls: field dependencies first, then details for the
            // matching dependency. The progress dialog shown here is closed in those callbacks or
            // in onErrorCallApi.
            if (columnItem.isFieldName(EFieldName.ReasonWinLostID.name())) {
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                bbtTitleSector.setText(columnItem.getDisplayText());
                mAddRecordPresenter.getFieldDependancyAPI(mIdFormLayout);
            } else if (columnItem.isFieldName(EFieldName.UnitID.name())) {
                // Product pick lists are stored as JSON keyed by field name. They are parsed into
                // a map and the entry for this field's lookup field name is loaded; without one
                // the sheet closes with a not-found toast.
                HashMap<String, List<PickListItem>> hashMap = new Gson().fromJson(
                        layoutObject.getData().getPickListProduct().toString(), type);
                if (hashMap.containsKey(columnItem.getLookupFieldName())) {
                    List<PickListItem> data = hashMap.get(columnItem.getLookupFieldName());
                    updateData(data);
                } else {
                    ToastUtils.showToastTop(getString(R.string.not_found_data));
                    dismiss();
                }
            } else {
                // The result arrives in onSuccessDataByTypeControlSelect or, on failure, in
                // onErrorCallApi.
                mAddRecordPresenter.getDataByTypeControlSelect(this.columnItem.getFieldName(), mTypeModule, this.mIdFormLayout);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick({R.id.bst_sector_done})
    public void clickEvent(View v) {
        try {
            switch (v.getId()) {
                case R.id.bst_sector_done:
                    pickMultiSelectedDone.clear();
                    pickMultiSelectedDone.addAll(pickMultiSelected);
                    itemClickBottomSheet.clickDone(pickMultiSelectedDone);
                    dismiss();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Result listener: clickBottomSheet gets the single pick in type 5 and clickDone gets the
     * multi-select result in type 6. The default method hands off to ItemClickBottomSheetDefaults.
     */
    public interface ItemClickBottomSheet {
        void clickBottomSheet(PickListItem pickListItem, int position);
        void clickDone(List<PickListItem> listPickDone);
        default void clickBottomSheetWithPositionSelected(PickListItem pickListItem, int position) {
            ItemClickBottomSheetDefaults.clickBottomSheetWithPositionSelected(this, pickListItem, position);
        }
    }

    /**
     * set itemClickBottomSheet
     *
     * @param itemClickBottomSheet
     */
    public void setItemClickBottomSheet(ItemClickBottomSheet itemClickBottomSheet) {
        this.itemClickBottomSheet = itemClickBottomSheet;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, keeps the container usable by the presenter, which the kept view
        // reuses if the sheet is shown again.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onClickSector(View view, int idItem, int position) {
        try {
            int id = view.getId();
            PickListItem pickListItem = bottomSheetAdapter.getList().get(idItem);
            if (id == R.id.ln_filter_item) {
                if (itemClickBottomSheet != null) {
                    switch (mType) {
                        // Single select: every item in list is cleared and the tapped one is
                        // marked. The listener then gets it with 5 as the position argument, and
                        // the sheet closes.
                        case 5:
                            for (PickListItem pick : this.list) {
                                pick.setSelected(false);
                            }
                            bottomSheetAdapter.notifyDataSetChanged();
                            pickListItem.setSelected(true);
                            bottomSheetAdapter.notifyItemChanged(idItem);
                            itemClickBottomSheet.clickBottomSheet(pickListItem, 5);
                            dismiss();
                            break;
                        case 6:
                            // Multi select toggles the tapped item. Removal drops the first entry
                            // in pickMultiSelected with the same value, so matching is by value,
                            // not by object.
                            if (pickListItem.isSelected()) {
                                for (int i = 0; i < pickMultiSelected.size(); i++) {
                                    if (pickMultiSelected.get(i).getValue() ==
                                            pickListItem.getValue()) {
                                        pickMultiSelected.remove(i);
                                        break;
                                    }
                                }

                                pickListItem.setSelected(false);
                                bottomSheetAdapter.notifyItemChanged(idItem);

                            } else {
                                pickMultiSelected.add(pickListItem);
                                pickListItem.setSelected(true);
                                bottomSheetAdapter.notifyItemChanged(idItem);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Marks the item that matches the field's current value. When getIdShow is non-empty, an item
     * is selected if its value as text equals it, so "12" selects the item with value 12.
     * Otherwise connected-account fields match on trimmed text ignoring case, so " Retail "
     * selects "retail". Non-matching items are deselected, and the list scrolls to each match.
     */
    private void setPickSelected(ColumnItem columnItem) {
        try {
            if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                for (int i = 0; i < this.list.size(); i++) {
                    if (!MISACommon.isNullOrEmpty(columnItem.getIdShow())) {
                        if (columnItem.getIdShow().equals(this.list.get(i).getValue() + "")) {
                            this.list.get(i).setSelected(true);
                            rcvSector.smoothScrollToPosition(i);
                        } else {
                            this.list.get(i).setSelected(false);
                        }
                    } else {
                        if (columnItem.isFieldConnectACT()) {
                            if (columnItem.getValueShow().trim().toLowerCase(Locale.ROOT).
                                    equalsIgnoreCase(this.list.get(i).getText().trim().toLowerCase(Locale.ROOT))) {
                                this.list.get(i).setSelected(true);
                                rcvSector.smoothScrollToPosition(i);
                            } else {
                                this.list.get(i).setSelected(false);
                            }
                        } else {
                            if (columnItem.getIdShow().equals(this.list.get(i).getValue() + "")) {
                                this.list.get(i).setSelected(true);
                                rcvSector.smoothScrollToPosition(i);
                            } else {
                                this.list.get(i).setSelected(false);
                            }
                        }

                    }
                }
            } else {
                // When empty is allowed, the first item is selected. For lists built by updateData
                // in type 5, that is the inserted "not select" entry with value -1. An empty list
                // throws here, and the catch handles it.
                if (this.columnItem.isAllowEmpty())
                    list.get(0).setSelected(true);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Does nothing; each load reports through its own success callback below.
     */
    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onErrorCallApi(String keyCallApi, Throwable e) {
        if (progress != null) progress.dismiss();
        EKeyAPI eKeyAPI = EKeyAPI.valueOf(keyCallApi);
        switch (eKeyAPI) {
            case GET_DATA_BY_TYPECONTROL_SELECT:
                ToastUtils.showToastTop(getString(R.string.error_mes));
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List<PickListItem> data) {
        if (progress != null) progress.dismiss();
        if (data.size() > 0) {
            updateData(data);
        } else {
            ToastUtils.showToastTop(getString(R.string.not_found_data));
            dismiss();
        }
    }

    /**
     * update Data khi mà bottomSheet load dữ liệu thành công
     *
     * @param data
     */
    private void updateData(List<PickListItem> data) {
        // Replaces list and pickListItemsRoot with data, sets the title (adding " *" for required
        // fields) and marks the current value; with no columnItem nothing changes. In type 5 an
        // allowed empty value adds a "not select" row with value -1 at the top, so 4 results show
        // 5 rows. More than 10 rows show the search bar: 11 rows show it, 10 hide it.
        try {
            if (data.size() == 0) {
                ToastUtils.showToastTop(getString(R.string.not_found_data));
                dismiss();
                return;
            }
            if (columnItem != null) {
                list.clear();
                pickListItemsRoot.clear();
                bbtTitleSector.setText(columnItem.getDisplayText());
                if (columnItem.isRequired()) {
                    bbtTitleSector.setText(columnItem.getDisplayText() + " *");
                }
                switch (mType) {
                    case 5:
                        if (columnItem.isAllowEmpty()) {
                            list.add(0, new PickListItem(-1, getActivity().getResources().getString(R.string.not_select)));
                        }
                        list.addAll(data);
                        pickListItemsRoot.addAll(list);
                        bstSectorDone.setVisibility(View.GONE);
                        setPickSelected(columnItem);
                        break;
                    case 6:
                        bstSectorDone.setVisibility(View.VISIBLE);
                        // Both sets are reset before checkSectorSelected rebuilds
                        // pickMultiSelected from the stored ids.
                        pickMultiSelected.clear();
                        pickMultiSelectedDone.clear();
                        list.addAll(data);
                        pickListItemsRoot.addAll(list);
                        if (columnItem.getPickMultiSecleteDone() != null) {
                            pickMultiSelectedDone.addAll(columnItem.getPickMultiSecleteDone());
                        }
                        checkSectorSelected(columnItem);
                        if (list.size() == 0) {
                            ToastUtils.showToastTop(getActivity().getString(R.string.not_found_data));
                            dismiss();
                        }
                        break;
                    default:
                        break;
                }

                if (list.size() > 10) {
                    rlSectorSearch.setVisibility(View.VISIBLE);
                } else {
                    rlSectorSearch.setVisibility(View.GONE);
                }
                bottomSheetAdapter.notifyDataSetChanged();
                // Measures the filled list after the adapter refresh, so onEvent can hold that
                // height.
                new Handler().postDelayed(() -> heightRecyclerview = rcvSector.getHeight(), 0);
            }


        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void onSuccessFieldDependancy(List<FieldDependancy> data) {
        // Only the first dependency whose destination is the reason field (ignoring case) is
        // followed, using the stage id from setColumnItem. Without one, the progress dialog closes
        // and the list stays empty.
        for (FieldDependancy fiedDependancy : data) {
            if (fiedDependancy.getDestinationField().equalsIgnoreCase(EFieldName.ReasonWinLostID.name())) {
                mAddRecordPresenter.getDetailDependancy(fiedDependancy.getiD(), mIdStage);
                return;
            }
        }
        if (progress != null) progress.dismiss();
    }

    @Override
    public void onSuccessDetailDependancyReason(List<PickListItem> data) {
        // updateData runs before the progress dialog closes and may itself dismiss the sheet on
        // empty data.
        updateData(data);
        if (progress != null)
            progress.dismiss();
    }

    /**
     * set columnItem
     *
     * @param columnItem
     */
    public void setColumnItem(int mIdFormLayout, int mIdStage, String mTypeModule, ColumnItem columnItem) {
        // Must be called before show: onCreateView passes mTypeModule to the presenter, and
        // setData reads all four values when the view is first created.
        this.mIdFormLayout = mIdFormLayout;
        this.mIdStage = mIdStage;
        this.columnItem = columnItem;
        this.mTypeModule = mTypeModule;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DataSearchEvent dataSearchEvent) {
        rcvSector.setMinimumHeight(heightRecyclerview);
    }

    /**
     * set type của danh mục ( Chọn 1 hoặc chọn nhiều)
     *
     * @param type
     */
    public void setType(int type) {
        // Must be set before data arrives, because updateData and onClickSector branch on it.
        this.mType = type;
    }

    @Override
    public void onSuccessSearchSector(List<PickListItem> data) {
        list.clear();
        list.addAll(data);
        requireActivity().runOnUiThread(() -> {
            bottomSheetAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Resets the shown flag and unregisters, because a dismiss by swipe or back press does not
        // pass through dismiss().
        isShowDialog = false;
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDismiss(dialog);
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        isShowDialog = true;
        super.show(manager, tag);
    }

    /**
     * Must be set before the view is created for a unit field to use this local list; otherwise
     * unit items come from the cached layout JSON.
     */
    public void setListUnit(ArrayList<UsageUnitEntity> listUnit) {
        this.listUnit = listUnit;
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List data) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, data);
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity data, String fieldName) {
        AddRecordViewBridge.onSuccessCalculateCustomFormula(this, data, fieldName);
    }

    @Override
    public void onSuccessOwnerList(List data) {
        AddRecordViewBridge.onSuccessOwnerList(this, data);
    }

    @Override
    public void onSuccessAddRecord(JsonObject response) {
        AddRecordViewBridge.onSuccessAddRecord(this, response);
    }

    @Override
    public void onSuccessConvert(JsonObject response) {
        AddRecordViewBridge.onSuccessConvert(this, response);
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject data, String keySearch, int page, List listContacts) {
        AddRecordViewBridge.onSuccessGetContactOfAccount(this, data, keySearch, page, listContacts);
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity data) {
        AddRecordViewBridge.onSuccessCheckProductByBasePrice(this, data);
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        AddRecordViewBridge.onAlwaysAllowSaveAction(this);
    }

    @Override
    public void onBeginCallApi(String keyAPI) {
        // The switch has only a default branch, so the call only checks that keyAPI names an
        // EKeyAPI constant; Enum.valueOf throws otherwise.
        switch (EKeyAPI.valueOf(keyAPI)) {
            default:
                break;
        }
    }

    @Override
    public void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt data) {
        AddRecordViewBridge.onGetServiceGetDebtAndDebtLimitAccount(this, data);
    }

    @Override
    public void onProductQuantityInStock(String[] data, boolean isCheckAlert) {
        AddRecordViewBridge.onProductQuantityInStock(this, data, isCheckAlert);
    }

    @Override
    public void onAsynchorizonedSuccess() {
        AddRecordViewBridge.onAsynchorizonedSuccess(this);
    }

    @Override
    public void onBeginCallService() {
        AddRecordViewBridge.onBeginCallService(this);
    }

    @Override
    public void onCallServiceDone() {
        AddRecordViewBridge.onCallServiceDone(this);
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        AddRecordViewBridge.onSuccessUpdateCustomTable(this);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List data, String keyword) {
        AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this, data, keyword);
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject data) {
        AddRecordViewBridge.onSuccessGetInfoCompanyDetail(this, data);
    }

    @Override
    public void onSuccessAllCountry(List data) {
        AddRecordViewBridge.onSuccessAllCountry(this, data);
    }

    @Override
    public void onShowWarningSaveAction(boolean afterSave, int positionParent) {
        AddRecordViewBridge.onShowWarningSaveAction(this, afterSave, positionParent);
    }

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject data, ResponeFormLayoutContactAndAccount entity) {
        AddRecordViewBridge.onSuccessFormLayoutContactAndAccount(this, data, entity);
    }

    @Override
    public void onSuccessSearchProductCategory(List data) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this, data);
    }

    @Override
    public void onSuccessProductCategory(List data) {
        AddRecordViewBridge.onSuccessProductCategory(this, data);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String title) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, title);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String error) {
        AddRecordViewBridge.onSaveDebtLimitWhenCreateOrder(this, eDebtLimit, error);
    }

    @Override
    public void onUpdateDataDueDate(Pair data) {
        AddRecordViewBridge.onUpdateDataDueDate(this, data);
    }

    @Override
    public void onSuccessDetailDependancyLocation(String fieldName, List data) {
        AddRecordViewBridge.onSuccessDetailDependancyLocation(this, fieldName, data);
    }

    @Override
    public void onSuccessFormLayoutList(List data) {
        AddRecordViewBridge.onSuccessFormLayoutList(this, data);
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List data) {
        AddRecordViewBridge.onSuccessFieldNameMappingConvert(this, data);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List data) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, data);
    }
}
