/*
 * Shows a bottom sheet where the user picks one or several PickListItem values for a form field.
 * The RecyclerView is filled from one of four sources: a list given to the constructor, unit
 * entities, a product pick list cached in the module's form layout, or presenter calls whose
 * results come back through the IAddRecord.View callbacks. The caller must call setColumnItem,
 * setType and, where needed, setListUnit and setItemClickBottomSheet before show, because
 * onCreateView builds the presenter and loads data from those fields. Type 5 returns the tapped
 * item at once. Type 6 collects toggled items and returns them when Done is tapped.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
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

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickSectorInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.DataSearchEvent;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.BottomSheetAdapterSector;

public class BottomSheetSectorAccountProduct extends BottomSheetDialogFragment implements ItemClickSectorInterface, IAddRecord.View {
    @BindView(R.id.rcv_sector)
    RecyclerView rcvSector;
    /**
     * Built once in createAdapterSector over the list field, so later code changes that list in
     * place and then notifies this adapter.
     */
    private BottomSheetAdapterSector bottomSheetAdapter;
    private int mIdFormLayout;
    /**
     * Passed to getDetailDependancy so the win/lost reasons are requested for this stage.
     */
    private int mIdStage;
    private ColumnItem columnItem;
    private String mTypeModule;
    /**
     * Copy of everything loaded by the last fill, kept next to list, which search results may
     * replace.
     */
    private List<PickListItem> pickListItemsRoot;
    private CustomProgress progress;
    /**
     * Working multi-pick selection: rebuilt from the field's id string in checkSectorSelected and
     * changed by each tap in type 6.
     */
    private List<PickListItem> pickMultiSelected = new ArrayList<>();
    /**
     * Confirmed multi-pick selection, seeded from the column item and overwritten from
     * pickMultiSelected when Done is tapped.
     */
    private List<PickListItem> pickMultiSelectedDone = new ArrayList<>();
    @BindView(R.id.bbt_title_sector)
    BaseToolBarTextView bbtTitleSector;
    @BindView(R.id.bst_sector_done)
    public BaseBodyTextView bstSectorDone;
    @BindView(R.id.rl_sector_search)
    public RelativeLayout rlSectorSearch;
    private BottomSheetSector.ItemClickBottomSheet itemClickBottomSheet;
    @BindView(R.id.bsv_Search)
    public BaseSearchView searchView;
    /**
     * Pick mode read by updateData and onClickSector; 5 and 6 are the only values with behaviour.
     */
    private int mType;
    private List<UsageUnitEntity> listUnit;
    private boolean isCustom = false;
    private List<PickListItem> list;
    private boolean isShowLabelDone = true;
    private String tvTitle;
    /**
     * Recycler height taken one main-thread pass after a fill; onEvent reapplies it as the minimum
     * height.
     */
    private int heightRecyclerview;
    private boolean isShowDialog = false;
    /**
     * Inflated layout, cached so that onCreateView binds and loads only once per instance.
     */
    private View view;
    private CompositeDisposable mCompositeDisposable;
    AddRecordPresenter mAddRecordPresenter;

    /**
     * Public no-argument constructor that the fragment framework uses to recreate the sheet;
     * fields keep their defaults, so isCustom is false.
     */
    public BottomSheetSectorAccountProduct() {
    }

    /**
     * With isCustom true, createAdapterSector keeps the given list instead of replacing it, and
     * onCreateView shows tvTitle and sets Done's visibility from isShowLabelDone.
     */
    public BottomSheetSectorAccountProduct(boolean isCustom, List<PickListItem> list, String tvTitle, boolean isShowLabelDone) {
        this.isCustom = isCustom;
        this.list = list;
        this.tvTitle = tvTitle;
        this.isShowLabelDone = isShowLabelDone;
    }


    /**
     * Multi-pick marking: every item is first cleared, then the field's comma-separated id string
     * is matched against item values. For example, "3, 7" selects the items with values 3 and 7
     * and adds them to pickMultiSelected.
     */
    private void checkSectorSelected(ColumnItem columnItem) {
        try {
            for (PickListItem item : list) {
                item.setSelected(false);
            }

            if (StringUtils.checkNullOrEmptyString(columnItem.getIdShow())) {
                // Each piece is trimmed before parsing, so spaces after commas are allowed. A
                // piece that is not a number throws; the catch below then stops the marking
                // partway.
                String[] listid = columnItem.getIdShow().split(",");
                pickMultiSelected.clear();
                for (int i = 0; i < list.size(); i++) {
                    // Every id is compared with every item, so an id repeated in the string adds
                    // the same item to pickMultiSelected twice.
                    for (int j = 0; j < listid.length; j++) {
                        if (list.get(i).getValue() == Integer.parseInt(listid[j].trim())) {
                            list.get(i).setSelected(true);
                            pickMultiSelected.add(list.get(i));
                            rcvSector.smoothScrollToPosition(i);
                        }
                    }
                }
                bottomSheetAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Must run before setData, which adds to list and pickListItemsRoot and uses the adapter.
     */
    private void createAdapterSector() {
        try {

            pickListItemsRoot = new ArrayList<>();//tao root;
            // Without a custom list, loading starts from a fresh empty list that setData or the
            // API callbacks fill.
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
     * Both the on-change and after-change listeners filter the adapter by the query; the cancel
     * button only hides the keyboard.
     */
    private void searchEvent() {
        searchView.setCLickShowDeleteButton();
        searchView.setOnSearchCancelClick(() -> {
            KeyboardUtils.hideKeyBoard(getActivity());
        });
        searchView.setOnTextChangeQuery(query -> {
            bottomSheetAdapter.filterOnText(query);
        });
        searchView.setOnAffterTextChangeQuery(query -> {
            bottomSheetAdapter.filterOnText(query);
        });
    }

    /**
     * Picks the data source by field. UnitID with units supplied is filled here at once.
     * ReasonWinLostID goes through two presenter calls. UnitID without units uses the cached
     * product pick list or a placeholder. Any other field goes through one presenter call. Nothing
     * loads when the module has no cached form layout.
     */
    private void setData() {
        try {
            bbtTitleSector.setText(columnItem.getDisplayText());
            if (this.columnItem != null) {
                if (columnItem.isFieldName(EFieldName.UnitID.name()) && listUnit != null && !listUnit.isEmpty()) {
                    for (UsageUnitEntity usageUnitEntity : listUnit) {
                        try {
                            // Each unit becomes an item whose value and id are both the conversion
                            // unit id, and whose text is that unit's text.
                            PickListItem pickUnitItem = new PickListItem(usageUnitEntity.getConversionUnitID(), usageUnitEntity.getConversionUnitIDText());
                            pickUnitItem.setiD(usageUnitEntity.getConversionUnitID());
                            list.add(pickUnitItem);
                        } catch (Exception e) {
                            // If building an item fails, a "not selected" entry with value -1 is
                            // put at the head of the list, and the loop goes on with the next
                            // unit.
                            list.add(0, new PickListItem(-1, requireActivity().getString(R.string.not_select), true));
                            MISACommon.handleException(e);
                        }

                    }
                    pickListItemsRoot.addAll(list);//add vo list luu tru
                    bstSectorDone.setVisibility(View.GONE);
                    // This path skips updateData, so the Done button and the selection are set
                    // here directly.
                    setPickSelected(columnItem);
                } else {
                    // EModule.valueOf throws when mTypeModule is not a constant name, and the
                    // catch at the end of this method ends loading.
                    FormLayoutObject formLayoutObject = EModule.valueOf(mTypeModule).getFormLayoutCache();
                    if (formLayoutObject != null) {
                        Type type = new TypeToken<HashMap<String, List<PickListItem>>>() {
                        }.getType();

                        List<PickListItem> arrayList;
                        if (columnItem.isFieldName(EFieldName.ReasonWinLostID.name())) {
                            // The progress dialog stays up until onSuccessFieldDependancy finds no
                            // match, or onSuccessDetailDependancyReason runs, or onErrorCallApi
                            // runs.
                            progress = ContextCommon.createProgressDialog(getContext());
                            progress.show();
                            bbtTitleSector.setText(columnItem.getDisplayText());
                            mAddRecordPresenter.getFieldDependancyAPI(mIdFormLayout);
                        } else if (columnItem.isFieldName(EFieldName.UnitID.name())) {
                            if (formLayoutObject.getData().getPickListProduct() != null) {
                                Gson gson = new Gson();
                                // The cached product pick list is read as JSON into a map from
                                // lookup field name to items. The column's lookup field name picks
                                // the entry.
                                HashMap<String, List<PickListItem>> hashMapProduct = gson.fromJson(formLayoutObject.getData().getPickListProduct().toString(), type);
                                String keyProduct = columnItem.getLookupFieldName();
                                arrayList = hashMapProduct.get(keyProduct);
                                // A missing key closes the sheet with a toast. A present key goes
                                // through updateData, which also closes the sheet if the list is
                                // empty.
                                if (hashMapProduct.containsKey(keyProduct)) {
                                    updateData(arrayList);
                                } else {
                                    ToastUtils.showToastTop(getString(R.string.not_found_data));
                                    dismiss();
                                }
                            } else {
                                // With a current value, the list holds "not selected" (value -1,
                                // unselected) followed by that value as a selected item flagged as
                                // an empty unit. Without one, only "not selected" is shown, and it
                                // is selected.
                                if (!MISACommon.isNullOrEmpty(columnItem.getValueShow())) {
                                    list.add(new PickListItem(-1, requireActivity().getString(R.string.not_select), false));//thêm doạn đầu ko chọn để kt chọn hay ko
                                    PickListItem pickNoUnit = new PickListItem(-1, columnItem.getValueShow().trim(), true);//nếu có rỗng thì khoi tạo rỗng
                                    pickNoUnit.setEmptyUnit(true);
                                    list.add(pickNoUnit);
                                } else {
                                    list.add(0, new PickListItem(-1, requireActivity().getString(R.string.not_select), true));
                                }
                            }
                        } else {
                            // The result comes back asynchronously in
                            // onSuccessDataByTypeControlSelect, or in onErrorCallApi on failure.
                            mAddRecordPresenter.getDataByTypeControlSelectConnectAccountProduct(columnItem.getFieldName(), mTypeModule, mIdFormLayout);
                        }
                    }
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Single-pick marking. The match depends on what the column holds. With an id: for UnitID the
     * id is parsed and compared with item values; for other fields it is compared with item text.
     * With no id on an account-linked field, the shown value is compared with item text, ignoring
     * case and surrounding spaces. Each item is marked or cleared, and the list scrolls to each
     * match.
     */
    private void setPickSelected(ColumnItem columnItem) {
        try {
            if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                for (int i = 0; i < list.size(); i++) {
                    if (!MISACommon.isNullOrEmpty(columnItem.getIdShow())) {//kt co id ko
                        if (columnItem.getFieldName().equals(EFieldName.UnitID.name())) {//neu la unit co id trong getIdshow
                            // ContextCommon.parseInt is given -1 as its fallback, so an id string
                            // of "12" selects the item with value 12.
                            int idPick = ContextCommon.parseInt(columnItem.getIdShow(), -1);
                            if (idPick == list.get(i).getValue()) {
                                list.get(i).setSelected(true);
                                rcvSector.smoothScrollToPosition(i);
                            } else {
                                list.get(i).setSelected(false);
                            }
                        } else {
                            if (columnItem.getIdShow().equals(list.get(i).getText())) {
                                list.get(i).setSelected(true);
                                rcvSector.smoothScrollToPosition(i);
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    } else if (columnItem.isFieldConnectACT()) {
                        if (columnItem.getValueShow().trim().toLowerCase(Locale.ROOT).equalsIgnoreCase(list.get(i).getText().trim().toLowerCase(Locale.ROOT))) {
                            list.get(i).setSelected(true);
                            rcvSector.smoothScrollToPosition(i);
                        } else {
                            list.get(i).setSelected(false);
                        }
                    } else {
                        if ((list.get(i).getValue() + "").equals(columnItem.getIdShow())) {
                            list.get(i).setSelected(true);
                            rcvSector.smoothScrollToPosition(i);
                        } else {
                            list.get(i).setSelected(false);
                        }
                    }
                }
            } else {
                // With no shown value, the first row is selected if the field allows empty. In
                // updateData that row is the "not selected" entry added for such fields.
                if (this.columnItem.isAllowEmpty()) {
                    list.get(0).setSelected(true);
                }
            }
        } catch (
                Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Refills list and pickListItemsRoot from a loaded result, updates the title and Done button
     * for the pick mode, restores the current selection, and shows search only for long lists. An
     * empty result closes the sheet with a toast before anything is cleared.
     */
    private void updateData(List<PickListItem> pickListItems) {
        try {
            if (pickListItems.size() == 0) {
                ToastUtils.showToastTop(getString(R.string.not_found_data));
                dismiss();
                return;
            }
            if (columnItem != null) {
                list.clear();
                pickListItemsRoot.clear();

                bbtTitleSector.setText(columnItem.getDisplayText());
                if (columnItem.isRequired()) {
                    // Required fields get " *" after the display text.
                    bbtTitleSector.setText(columnItem.getDisplayText() + " *");
                }
                // 5: single pick, 6: multiple pick
                if (mType == 5) {
                    if (columnItem.isAllowEmpty()) {
                        // The "not selected" entry carries value -1 and goes first, so
                        // setPickSelected's empty-value case selects it.
                        list.add(0, new PickListItem(-1, getActivity().getResources().getString(R.string.not_select)));
                    }
                    list.addAll(pickListItems);
                    pickListItemsRoot.addAll(list);//add vo list luu tru
                    bstSectorDone.setVisibility(View.GONE);
                    setPickSelected(columnItem);

                } else if (mType == 6) {
                    bstSectorDone.setVisibility(View.VISIBLE);
                    pickMultiSelected.clear();
                    pickMultiSelectedDone.clear();
                    list.addAll(pickListItems);
                    pickListItemsRoot.addAll(list);

                    // The previously confirmed selection is copied from the column item.
                    // pickMultiSelected is then rebuilt from the id string by checkSectorSelected.
                    if (columnItem.getPickMultiSecleteDone() != null) {
                        pickMultiSelectedDone.addAll(columnItem.getPickMultiSecleteDone());
                    }

                    checkSectorSelected(columnItem);

                    if (list.size() == 0) {
                        ToastUtils.showToastTop(getActivity().getString(R.string.not_found_data));
                        dismiss();
                    }
                }
                // Search shows only above ten rows, counting a "not selected" entry. For example,
                // 10 loaded items plus that entry give 11 rows, so search is visible.
                if (list.size() > 10) {
                    rlSectorSearch.setVisibility(View.VISIBLE);
                } else rlSectorSearch.setVisibility(View.GONE);

                bottomSheetAdapter.notifyDataSetChanged();
                // A zero-delay post runs after the current main-thread work, so the height is read
                // once the refreshed list has had its layout pass.
                new Handler().postDelayed(() -> {
                    heightRecyclerview = rcvSector.getHeight();
                }, 0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.bst_sector_done})
    public void clickEvent(View v) {
        try {
            // Done confirms the working multi-pick selection, hands it to the listener and closes
            // the sheet.
            if (v.getId() == R.id.bst_sector_done) {
                pickMultiSelectedDone.clear();
                pickMultiSelectedDone.addAll(pickMultiSelected);
                itemClickBottomSheet.clickDone(pickMultiSelectedDone);
                dismiss();
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void dismiss() {
        // EventBus is unregistered here as well as in onDismiss. The isRegistered checks keep a
        // second unregister from happening.
        super.dismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);// tắt event bus sau khi dismiss
        }
    }

    @Override
    public void onClickSector(View view, int position, int count) {
        try {
            int id = view.getId();
            // The item is taken from the adapter's own list, which is the list the clicked
            // position refers to while a search filter is applied.
            PickListItem t = bottomSheetAdapter.getList().get(position);
            if (id == R.id.ln_filter_item) {
                if (itemClickBottomSheet != null) {
                    // Single pick clears every row in list and selects the tapped one. It reports
                    // the item with type 5 and with its position, then closes the sheet.
                    if (mType == 5) {
                        for (PickListItem item : this.list) {
                            item.setSelected(false);
                        }
                        bottomSheetAdapter.notifyDataSetChanged();
                        t.setSelected(true);
                        bottomSheetAdapter.notifyItemChanged(position);
                        itemClickBottomSheet.clickBottomSheet(t, 5);
                        itemClickBottomSheet.clickBottomSheetWithPositionSelected(t, position);
                        dismiss();

                    } else if (mType == 6) {
                        // Multi pick toggles the tapped row. A deselect removes only the first
                        // selected item with the same value, and nothing is reported until Done.
                        if (t.isSelected()) {
                            for (int i = 0; i < pickMultiSelected.size(); i++) {
                                if (pickMultiSelected.get(i).getValue() == t.getValue()) {
                                    pickMultiSelected.remove(i);
                                    break;
                                }
                            }
                            t.setSelected(false);
                            bottomSheetAdapter.notifyItemChanged(position);
                        } else {
                            pickMultiSelected.add(t);
                            t.setSelected(true);
                            bottomSheetAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }


    /**
     * The method can run again on the same instance, so EventBus is registered whenever it is not
     * already registered.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached. A second onCreateView returns it without binding or
        // loading again, which would duplicate the items. EventBus registration is redone,
        // because dismissing unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//resigter
        }
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_sector_fragment, container, false);
            ButterKnife.bind(this, view);
            mCompositeDisposable = new CompositeDisposable();
            if (mAddRecordPresenter == null) {
                // The presenter is created after ButterKnife binds and before setData, which calls
                // it. It needs mTypeModule from setColumnItem.
                mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mTypeModule);
            }
            // The window resizes for the soft keyboard so that the search box and the list stay
            // visible while typing.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            createAdapterSector();
            setData();
            searchEvent();
            if (isCustom) {
                bbtTitleSector.setText(tvTitle);
                bstSectorDone.setVisibility(isShowLabelDone ? View.VISIBLE : View.GONE);
                // The posted read of the height runs after this method returns.
                new Handler().postDelayed(() -> {
                    heightRecyclerview = rcvSector.getHeight();
                }, 0);
                rcvSector.setMinimumHeight(heightRecyclerview);
            }
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears the flag that show set, so isShowDialog is false after any close path, and
        // cancels pending presenter work held in the disposable.
        isShowDialog = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onBeginCallApi(String keyApi) {

    }

    @Override
    public void onErrorCallApi(String keyApi, Throwable e) {
        // The progress dialog is hidden for every key. Only a failed select-data call shows an
        // error and closes the sheet. EKeyAPI.valueOf throws for a name that is not a constant.
        if (progress != null) {
            progress.dismiss();
        }
        switch (EKeyAPI.valueOf(keyApi)) {
            case GET_DATA_BY_TYPECONTROL_SELECT:
                ToastUtils.showToastTop(getString(R.string.error_mes));
                dismiss();
                break;
        }
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List<PickListItem> pickListItems) {
        if (progress != null) {
            progress.dismiss();
        }
        // An empty result closes the sheet with a toast here without calling updateData.
        if (pickListItems.size() > 0) {
            updateData(pickListItems);
        } else {
            ToastUtils.showToastTop(getString(R.string.not_found_data));
            dismiss();
        }
    }

    @Override
    public void onSuccessDetailDependancyReason(List<PickListItem> pickListItems) {
        // updateData runs before the progress dialog is hidden, and it closes the sheet itself
        // when the reasons list is empty.
        updateData(pickListItems);
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onSuccessFieldDependancy(List<FieldDependancy> result) {
        // Only the first dependency whose destination is the win/lost reason field is used. Its id
        // and the stage id fetch the reasons, and the progress dialog stays up for that second
        // call. With no match, the dialog is hidden and the list stays empty.
        for (FieldDependancy fieldDependancy : result) {
            if (fieldDependancy.getDestinationField().equalsIgnoreCase(EFieldName.ReasonWinLostID.name())) {
                mAddRecordPresenter.getDetailDependancy(fieldDependancy.getiD(), mIdStage);
                return;
            }
        }
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onSuccessSearchSector(List<PickListItem> list) {
        // Search results replace the contents of list in place and leave pickListItemsRoot
        // untouched. The redraw is sent to the UI thread because this callback may run on another
        // thread.
        this.list.clear();
        this.list.addAll(list);
        requireActivity().runOnUiThread((Runnable) () -> bottomSheetAdapter.notifyDataSetChanged());
    }

    /**
     * On each search event, the list is given the height recorded after the last fill as its
     * minimum, so it does not shrink below that while showing fewer rows.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DataSearchEvent event) {
        rcvSector.setMinimumHeight(heightRecyclerview);
    }

    /**
     * Must be called before show: onCreateView uses the module name to build the presenter and
     * uses the column item to choose and mark the data.
     */
    public void setColumnItem(int idFormLayout, int mIdStage, String mTypeModule, ColumnItem columnItem) {
        this.mIdFormLayout = idFormLayout;
        this.mIdStage = mIdStage;
        this.columnItem = columnItem;
        this.mTypeModule = mTypeModule;
    }

    public void setItemClickBottomSheet(BottomSheetSector.ItemClickBottomSheet itemClickBottomSheet) {
        this.itemClickBottomSheet = itemClickBottomSheet;
    }

    /**
     * 5 selects single pick and 6 selects multi pick; updateData and the tap handler ignore any
     * other value.
     */
    public void setType(int type) {
        this.mType = type;
    }

    /**
     * A non-empty unit list for a UnitID field makes setData fill the sheet from these units
     * instead of calling the API.
     */
    public void setListUnit(List<UsageUnitEntity> listUnit) {
        this.listUnit = listUnit;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        isShowDialog = true;
        super.show(manager, tag);
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }
}
