/*
 * Shows a bottom-sheet dialog that lists ItemBottomSheet rows in a RecyclerView and reports what
 * the user picks through callback interfaces, in single-pick, multi-pick or reason-selection
 * modes. Callers set it up through setters before it is shown, because onCreateView reads that
 * state once: it inflates one of two layouts, builds the adapter (sometimes splitting rows into
 * headed price sections), and shows or hides the search bar, title and done button. When the type
 * is "reason" it also serves as the IAddRecord.View of an AddRecordPresenter: it loads field
 * dependencies, then the dependent reason pick-list, which replaces the list contents, and marks
 * reasons chosen earlier. Row clicks come back through ItemClickInterface, and setting-icon clicks
 * are passed on to an outer listener.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pchmn.materialchips.ChipsInput;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickItemSetting;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;

import unnamed.BottomSheetCallbacks;

public class BaseBottomSheet extends BottomSheetDialogFragment implements ItemClickInterface, ItemClickItemSetting, IAddRecord.View {


    /**
     * Cached root view. Once it is set, either by an earlier onCreateView or by setView, later
     * onCreateView calls return it without inflating, binding or building the adapter again.
     */
    private View view;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    /**
     * Rows supplied by the caller. It is the only list the adapter gets when no price lists are
     * set, and it is cleared and refilled in place when dependent reasons arrive.
     */
    private List<ItemBottomSheet> list;
    private BottomSheetAdapter bottomSheetAdapter;
    private ItemClickBottomSheet itemClickBottomSheet;
    private ItemClickItemSetting itemClickItemSetting;
    private String title;
    @BindView(R.id.tv_title)
    BaseToolBarTextView tvTitle;
    private CompositeDisposable mCompositeDisposable;
    private int mIdFormLayout;
    private int mIdStage;
    private boolean isMutiselect;//nếu isMutiselect = true là chọn nhiều bản ghi trong bottomsheet còn là false thì là chọn 1 bản ghi 

    @BindView(R.id.rl_toolbar_bottomsheet)
    RelativeLayout rlTitle;
    @BindView(R.id.bsv_Search)
    BaseSearchView bsvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.btn_done)
    BaseBodyTextView btnDone;
    private SettingEnum settingEnum;
    private boolean minHeight;//nếu true thì tắng chiều cao của rcv
    private boolean isReasonStatusSelect;
    /**
     * Chooses the alternate layout bottom_sheet_type1_fragment and turns on the text search. Both
     * take effect only if set before onCreateView.
     */
    private boolean typeView = false;
    /**
     * Extra price rows. When either this or listCurrentPrice is non-empty and no SettingEnum is
     * set, createAdapter groups the rows under section headers.
     */
    private List<ItemBottomSheet> listPricePolicy;
    private List<ItemBottomSheet> listCurrentPrice;

    public void setSetMinHeight(boolean minHeight) {
        this.minHeight = minHeight;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }


    /**
     * Receives the user's picks. Only clickBottomSheet must be implemented; each default method
     * passes itself and its arguments to the matching static method in BottomSheetCallbacks, so an
     * implementer overrides only the callbacks it needs.
     */
    public interface ItemClickBottomSheet {
        //click select item
        void clickBottomSheet(ItemBottomSheet itemBottomSheet, int pAttachInRelate);

        default void clickBottomSheetContactEmail(ItemBottomSheet itemBottomSheet, ChipsInput chipsInput) {
            BottomSheetCallbacks.clickBottomSheetContactEmail(this, itemBottomSheet, chipsInput);
        }

        //click item status đơn hàng bán
        default void clickStatusSalerOrder(ItemBottomSheet itemBottomSheet, int idStage) {
            BottomSheetCallbacks.clickStatusSalerOrder(this, itemBottomSheet, idStage);
        }

        //select nhiều item
        default void selectedMutileData(int idRecord, List<ItemBottomSheet> listItemSelected) {
            BottomSheetCallbacks.selectedMutileData(this, idRecord, listItemSelected);
        }
    }

    public void setCallBackReason(CallBackReason callBackReason) {
        this.callBackReason = callBackReason;
    }

    /**
     * Gets the reasons whose choose flag is set when the accept view is tapped, together with the
     * win or lose flag given through setReasonWin.
     */
    public interface CallBackReason {
        void getReason(boolean isReasonWin, List<ItemBottomSheet> listReason);
    }

    private CallBackReason callBackReason;
    private boolean isReasonWin; //kiểm tra item reasons cần select là lý do thắng/ thua
    private AddRecordPresenter mAddRecordPresenter;
    private String mType;
    private String reasonSelected;//mã lý do đã chọn trước đó
    private boolean isShowTitle = true;// mặc định hiển thị title
    /**
     * Not read here except to be passed unchanged to clickBottomSheet on a single pick.
     */
    private int pAttachInRelate;//chọn item có dạng related
    /**
     * Sent as the idRecord argument of selectedMutileData when Done is tapped.
     */
    private int contactId;//id người liên hệ
    private List<ItemBottomSheet> dataSelectedList;
    private ChipsInput chipsInput;
    private CustomProgress progress;
    private String mTypeModule;

    @OnClick({R.id.btn_done})
    public void clickDoneEvent() {
        dataSelectedList = new ArrayList<>();
        for (ItemBottomSheet itemBottomSheet : bottomSheetAdapter.getList()) {
            if (itemBottomSheet.isSelect()) {
                dataSelectedList.add(itemBottomSheet);
            }
        }
        if (itemClickBottomSheet != null) {
            itemClickBottomSheet.selectedMutileData(contactId, dataSelectedList);
        }
    }

    /**
     * Wires the search box to the adapter. Each text change is forwarded to filterOnText, and
     * cancel hides the keyboard. It is called only in typeView mode; any exception is printed and
     * the sheet stays usable without search.
     */
    private void clickFilterEvent() {
        try {
            bsvSearch.setCLickShowDeleteButton();
            bsvSearch.setOnAffterTextChangeQuery((newText) -> {
                bottomSheetAdapter.filterOnText(newText);
            });
            bsvSearch.setOnSearchCancelClick(() -> {
                KeyboardUtils.hideKeyBoard(getActivity());
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setReasonWin(boolean reasonWin) {
        isReasonWin = reasonWin;
    }

    public void setTypeView(boolean typeView) {
        this.typeView = typeView;
    }

    public void setList(List<ItemBottomSheet> list) {
        this.list = list;
    }

    public void setpAttachInRelate(int pAttachInRelate) {
        this.pAttachInRelate = pAttachInRelate;
    }

    public int getpAttachInRelate() {
        return pAttachInRelate;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }


    public void isMutiselect(boolean isMutiselect) {
        this.isMutiselect = isMutiselect;
    }

    public void setReasonStatusSelect(boolean reasonStatusSelect) {
        isReasonStatusSelect = reasonStatusSelect;
    }

    public void setmIdStage(int mIdStage) {
        this.mIdStage = mIdStage;
    }

    public boolean isTypeView() {
        return typeView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the style here, before the dialog is created, so the BottomSheetDialog theme
        // applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onDestroy() {
        // Clearing the disposables drops presenter calls still in flight, so no success callback
        // touches the list or adapter after destruction. A progress dialog still showing is
        // dismissed as well.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroy();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // All the setters must have been called by this point. Title, layout type, lists,
            // SettingEnum, mode flags, mTypeModule and mType are each read only in this block, and
            // mType must not be null because of the equals call below.
            if (!typeView)
                view = inflater.inflate(R.layout.bottom_sheet_fragment, container, false);
            else
                view = inflater.inflate(R.layout.bottom_sheet_type1_fragment, container, false);
            ButterKnife.bind(this, view);
            mCompositeDisposable = new CompositeDisposable();
            // The presenter is created only once and takes mTypeModule as it is at this moment, so
            // later calls to setmTypeModule do not reach it.
            if (mAddRecordPresenter == null) {
                mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mTypeModule);
            }
            createAdapter();
            if (typeView) {
                if (list != null) {
                    // Search appears only when there are more than 8 rows: with 9 rows it shows,
                    // with 8 it stays hidden. If the list is null the layout's own visibility
                    // stays as it is.
                    rlSearch.setVisibility(list.size() > 8 ? View.VISIBLE : View.GONE);
                }
                clickFilterEvent();
            } else {
                rlSearch.setVisibility(View.GONE);
            }
            tvTitle.setText(title == null ? "" : title);

            // Done is needed wherever a pick does not fire a callback right away: in multi-select,
            // and in reason-status mode where onClick only marks the row.
            if (isMutiselect || isReasonStatusSelect) {
                //nếu là mutiselect thì hiển thị nút xong hoặc nếu isReasonStatusSelect = true thì cũng hiển thị nút xong
                btnDone.setVisibility(View.VISIBLE);
            } else {
                btnDone.setVisibility(View.GONE);
            }
            // Reason lists are not final as given. This starts the chain onSuccessFieldDependancy,
            // then onSuccessDetailDependancyReason, which swaps in the reasons allowed for the
            // current stage.
            if (mType.equals("reason")) {
                //kiểm tra xem có trường phụ thuộc không
                mAddRecordPresenter.getFieldDependancyAPI(mIdFormLayout);
            }
            rlTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
            if (minHeight) {
                // The value 200 is in pixels, because View.setMinimumHeight takes raw pixels.
                rcvData.setMinimumHeight(200);
            }
        }
        return view;
    }


    /**
     * A null list becomes empty, so the adapter and later callbacks never get null. With a
     * SettingEnum the adapter uses the settings constructor and gets no setting-click listener and
     * no win flag.
     */
    private void createAdapter() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (settingEnum != null) {
            bottomSheetAdapter = new BottomSheetAdapter(list, getContext(), getmType(), settingEnum, rlTitle);
            bottomSheetAdapter.setItemClickInterface(this);
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setAdapter(bottomSheetAdapter);
        } else {
            // With price lists present, rows are laid out as: optional purchased-unit-price header
            // plus list, then price-book header plus policy rows, then current-price header plus
            // current rows, each section only if it has rows. For example, 2 list rows, 3 policy
            // rows and no current rows give header, 2, header, 3, which is 7 adapter rows.
            if (!MISACommon.isNullOrEmpty(listPricePolicy) && !MISACommon.isNullOrEmpty(listCurrentPrice)) {
                List<ItemBottomSheet> listData = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    ItemBottomSheet itemBottomSheet = new ItemBottomSheet();
                    itemBottomSheet.setTitle(getString(R.string.bought_product_unit_price));
                    itemBottomSheet.setHeader(true);
                    listData.add(itemBottomSheet);
                    listData.addAll(list);
                }
                ItemBottomSheet itemBottomSheetProduct = new ItemBottomSheet();
                itemBottomSheetProduct.setTitle(getString(R.string.price_book_title));
                itemBottomSheetProduct.setHeader(true);
                listData.add(itemBottomSheetProduct);
                listData.addAll(listPricePolicy);
                ItemBottomSheet itemBottomSheetCurrent = new ItemBottomSheet();
                itemBottomSheetCurrent.setTitle(getString(R.string.current_money_label));
                itemBottomSheetCurrent.setHeader(true);
                listData.add(itemBottomSheetCurrent);
                listData.addAll(listCurrentPrice);
                bottomSheetAdapter = new BottomSheetAdapter(listData, getContext(), getmType(), rlTitle);
            } else if (!MISACommon.isNullOrEmpty(listPricePolicy) && MISACommon.isNullOrEmpty(listCurrentPrice)) {
                List<ItemBottomSheet> listData = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    ItemBottomSheet itemBottomSheet = new ItemBottomSheet();
                    itemBottomSheet.setTitle(getString(R.string.bought_product_unit_price));
                    itemBottomSheet.setHeader(true);
                    listData.add(itemBottomSheet);
                    listData.addAll(list);
                }
                ItemBottomSheet itemBottomSheetProduct = new ItemBottomSheet();
                itemBottomSheetProduct.setTitle(getString(R.string.price_book_title));
                itemBottomSheetProduct.setHeader(true);
                listData.add(itemBottomSheetProduct);
                listData.addAll(listPricePolicy);
                bottomSheetAdapter = new BottomSheetAdapter(listData, getContext(), getmType(), rlTitle);
            } else if (MISACommon.isNullOrEmpty(listPricePolicy) && !MISACommon.isNullOrEmpty(listCurrentPrice)) {
                List<ItemBottomSheet> listData = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    ItemBottomSheet itemBottomSheet = new ItemBottomSheet();
                    itemBottomSheet.setTitle(getString(R.string.bought_product_unit_price));
                    itemBottomSheet.setHeader(true);
                    listData.add(itemBottomSheet);
                    listData.addAll(list);
                }
                ItemBottomSheet itemBottomSheetCurrent = new ItemBottomSheet();
                itemBottomSheetCurrent.setTitle(getString(R.string.current_money_label));
                itemBottomSheetCurrent.setHeader(true);
                listData.add(itemBottomSheetCurrent);
                listData.addAll(listCurrentPrice);
                bottomSheetAdapter = new BottomSheetAdapter(listData, getContext(), getmType(), rlTitle);
            } else {
                // With no price lists the field list object itself is handed to the adapter. This
                // is the same object that onSuccessDetailDependancyReason clears and refills.
                bottomSheetAdapter = new BottomSheetAdapter(list, getContext(), getmType(), rlTitle);
            }
            bottomSheetAdapter.setItemClickInterface(this);
            bottomSheetAdapter.setItemClickItemSetting(this);
            bottomSheetAdapter.setReasonWin(isReasonWin);
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setAdapter(bottomSheetAdapter);
        }
    }

    /**
     * Both notify methods need the adapter, so they can be called only after onCreateView has run.
     */
    public void onNotifyDataSetChanged() {
        bottomSheetAdapter.notifyDataSetChanged();
    }

    public void onNotifyDataSetChanged(int pos) {
        bottomSheetAdapter.notifyItemChanged(pos);
    }


    @Override
    public void onClick(View v, int pos) {
        // pos indexes the adapter's list, which can include header rows and so differ from the
        // list field.
        ItemBottomSheet itemBottomSheet = bottomSheetAdapter.getList().get(pos);
        // In single-choice reason-status mode every row is cleared before the toggle below. The
        // tapped row therefore always ends up selected: tapping a row that is already selected
        // clears it and then toggles it back on, so it cannot be deselected this way.
        if (!isMutiselect && isReasonStatusSelect) {
            //nếu mutiselect == false và isReasonStatusSelect = true
            //-> chỉ cho phép chọn 1 
            for (ItemBottomSheet item : bottomSheetAdapter.getList()) {
                item.setSelect(false);
            }
        }
        itemBottomSheet.setSelect(!itemBottomSheet.isSelect());
        // Only the plain single-pick mode notifies at once, and it fires both clickBottomSheet and
        // the contact-email callback for the same row. The sheet is not dismissed here.
        if (!isMutiselect && !isReasonStatusSelect) {
            if (itemClickBottomSheet != null) {
                itemClickBottomSheet.clickBottomSheet(itemBottomSheet, pAttachInRelate);
                itemClickBottomSheet.clickBottomSheetContactEmail(itemBottomSheet, chipsInput);
            }
        }
        // The accept view collects rows from the list field by their choose flag, not the select
        // flag set above. The choose flag is what showReasonSelected marks.
        if (v.getId() == R.id.tv_title_accept) {
            List<ItemBottomSheet> reasonSelected = new ArrayList<>();
            for (ItemBottomSheet item : list) {
                if (item.isChoose()) {
                    reasonSelected.add(item);
                }
            }
            if (callBackReason != null) {
                callBackReason.getReason(isReasonWin, reasonSelected);
            }
        }
        // Refreshes every row, because a single tap can clear the selection on all of them.
        bottomSheetAdapter.notifyDataSetChanged();

    }


    public List<ItemBottomSheet> getList() {
        return list;
    }

    public void setItemClickBottomSheet(ItemClickBottomSheet itemClickBottomSheet) {
        this.itemClickBottomSheet = itemClickBottomSheet;
    }

    public void setItemClickItemSetting(ItemClickItemSetting itemClickItemSetting) {
        this.itemClickItemSetting = itemClickItemSetting;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public void setmIdFormLayout(int mIdFormLayout) {
        this.mIdFormLayout = mIdFormLayout;
    }

    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }

    public void setEnum(SettingEnum settingEnum) {
        this.settingEnum = settingEnum;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setReasonSelected(String reasonSelected) {
        this.reasonSelected = reasonSelected;
    }


    /**
     * hiển thị lý do đã chọn trước đó
     */
    private void showReasonSelected() {
        try {
            //nếu là lý do thì hiển thị lý do đổ lên
            if (mType.equals("reason") && StringUtils.checkNullOrEmptyString(reasonSelected)) {
                //nếu reasonSelected có ít nhất 1 mã lý do thì hiển thị lên 
                String[] arrReasons = reasonSelected.split(",");
                if (arrReasons.length > 0) {
                    //tìm trong danh sách lý do
                    for (ItemBottomSheet itemBottomSheet : list) {
                        for (String reasonIdSelected : arrReasons) {
                            if (itemBottomSheet.getiD() == Integer.parseInt(reasonIdSelected.trim())) {
                                itemBottomSheet.setChoose(true);
                            }
                        }
                    }
                    //cho các item đã chọn vào list
                    for (String reasonIdSelected : arrReasons) {
                        bottomSheetAdapter.getReasonList().add(reasonIdSelected);
                    }

                    //cập nhật lại UI
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onErrorCallApi(String typeOfAPI, Throwable error) {
        // EKeyAPI.valueOf throws IllegalArgumentException for a name that is not a constant. Only
        // the dependency-detail call owns the progress dialog, so only its error dismisses it.
        switch (EKeyAPI.valueOf(typeOfAPI)) {
            case DETAIL_DEPENDANCY:
                if (progress != null)
                    progress.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBeginCallApi(String type) {
        switch (EKeyAPI.valueOf(type)) {
            case DETAIL_DEPENDANCY:
                // A new dialog is made on every call. The field keeps only the latest one, which
                // the success, error and onDestroy handlers dismiss.
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessFieldDependancy(List<FieldDependancy> data) {
        // Only the first dependency whose destination matches ReasonWinLostID, compared without
        // case, starts a detail request, and it uses the stage ID. If none matches, no request is
        // made and the list stays as the caller gave it.
        for (FieldDependancy fieldDependancy : data) {
            if (fieldDependancy.getDestinationField()
                    .equalsIgnoreCase(EFieldName.ReasonWinLostID.name())) {
                //có trường phụ thuộc lý do thắng/thua -> lấy chi tiết phụ thuộc
                mAddRecordPresenter
                        .getDetailDependancy(fieldDependancy.getiD(), mIdStage);
                break;
            }
        }
    }

    @Override
    public void onSuccessDetailDependancyReason(List<PickListItem> reasonItems) {
        if (progress != null)
            progress.dismiss();
        // The list is replaced in place rather than swapped for a new one, so the list the adapter
        // got at creation sees the new rows. Each pick-list value becomes the row ID and the text
        // becomes its title, with no selection.
        list.clear();
        //convert sang ItemBottomSheet
        for (PickListItem pickListItem : reasonItems) {
            ItemBottomSheet itemBottomSheet = new ItemBottomSheet(pickListItem.getValue(), pickListItem.getText(), false);
            list.add(itemBottomSheet);
        }

        //kiểm tra xem có lý do đã đc chọn trước đó hay không-> nếu có thì hiển thị lên
        showReasonSelected();

        bottomSheetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v, int pos, String tag, ImageView button) {
        try {
            if (itemClickItemSetting != null) {
                itemClickItemSetting.onClick(v, pos, tag, button);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setListPricePolicy(List<ItemBottomSheet> listPricePolicy) {
        this.listPricePolicy = listPricePolicy;
    }

    public void setListCurrentPrice(List<ItemBottomSheet> listCurrentPrice) {
        this.listCurrentPrice = listCurrentPrice;
    }

    public void setChipsInput(ChipsInput chipsInput) {
        this.chipsInput = chipsInput;
    }

    public boolean isReasonStatusSelect() {
        return isReasonStatusSelect;
    }
}
