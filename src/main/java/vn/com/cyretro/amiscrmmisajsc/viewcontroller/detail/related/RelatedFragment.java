/*
 * Shows the related-records tab of a record's detail screen as a list of sections (notes,
 * attachments, activities, linked modules, routing history, revenue recognition) and keeps each
 * section's data, rank and expand state in step with the server. initView builds the presenters
 * and an adapter that shares this fragment's section list, note and attachment lists and two data
 * maps, then asks the presenter for the section list. onLoadDataRecyclerView then starts one load
 * for each kind of section. Each presenter callback updates the shared data in place, clears the
 * section's reload flag, sets its rank and schedules a debounced sort. Adapter clicks open add,
 * pick-and-link, delete or detail screens, and their success callbacks or EventBus events reload
 * only the affected sections.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pchmn.materialchips.ChipsInput;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomsheet.owner.BottomSheetOwner;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EActive;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ESort;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumRelated;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAmountUnit;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.IClickTaskRelate;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.OnLongClickRelate;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddModuleSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddRecordSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.MoveAttachFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.model.add.ColumnEventRequest;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;
import vn.com.cyretro.amiscrmmisajsc.model.detail.RevenueRecognition;
import vn.com.cyretro.amiscrmmisajsc.model.detail.paramrequest.ParamRelatedList;
import vn.com.cyretro.amiscrmmisajsc.model.detail.paramrequest.ParamUpdateTypeContact;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.param.CacheDefaultRelated;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamSelectData;
import vn.com.cyretro.amiscrmmisajsc.model.related.CustomerInCampaignRequest;
import vn.com.cyretro.amiscrmmisajsc.model.related.MappingValueObject;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.model.related.RemoveRecord;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingHistoryEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.SelectDataFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.RelateAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.AddNoteFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingDetailFragment;

/**
 * Màn hình related
 */
public class RelatedFragment extends BaseFragment implements IRelatedContact.View,
        ItemClickInterface, IModuleDetailContact.View, BaseDialogView.IClickAskRemoveRecord,
        OnLongClickRelate, AddNoteFragment.AddNoteInterface, AddAttachmentFragment.AddAttachInterface,
        RelateAdapter.OnClickSpannel, RelateAdapter.ClickNoteInterface, IClickTaskRelate, ICommonListContact.View,
        RelateAdapter.OnClickOpportunityRelate, BaseBottomSheet.ItemClickBottomSheet, RelateAdapter.OnClickAvatar,
        RelateAdapter.OnClickItemViewRelated, ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess, ServiceBusiness.OnErrorCallApi {
    private CustomProgress progress;

    /**
     * Section data keyed by related-section id. A section whose id is 0 is stored in
     * dataOfModuleByModuleName under its module name instead. Both maps are handed to the adapter
     * by reference, so callbacks only put into them and never replace them.
     */
    private HashMap<Integer, List<ItemCommonObject>> dataOfModuleByIdRelate;
    private HashMap<String, List<ItemCommonObject>> dataOfModuleByModuleName;

    /**
     * Detail screen hosting this tab when it is built through newInstance. It opens the generated
     * sale-order or quote form.
     */
    private ModuleDetailFragment parent;
    /**
     * Routing screen hosting this tab. It opens generated forms when parent is null and a routing
     * entity is set.
     */
    private RoutingDetailFragment routingParent;

    /**
     * Last bottom sheet shown. clickBottomSheet and selectedMutileData dismiss whichever sheet is
     * stored here.
     */
    private BaseBottomSheet baseBottomSheet;
    /**
     * Dialog opened by removeNote, removeAttachment and removeNoteAttachment; askRemoveRecord
     * dismisses it.
     */
    private BaseDialogView baseDialogView;
    private EditText edtResult;
    /**
     * Request code that onActivityResult matches for speech input.
     */
    public static final int MY_RECORD_CODE = 1010;
    /**
     * Bundle key under which newInstance stores the ParamDetail and getBundle reads it back.
     */
    public static final String DATA_KEY = "datakey";
    /**
     * Section whose add control was used last. Adds, links and AddModuleSuccessEvent reload this
     * section, and paramAddExecuteMappingDetail reads its module as the mapping source layout.
     */
    RelatedListItem relatedItemSelected;
    /**
     * Id picked on long-press for removal. For activity modules and single-lookup sections it is
     * the row's own id; for multi-select sections it is the row's MappingID. The delete
     * confirmation in clickBottomSheet reads it.
     */
    private int mId;
    private int mPosition;
    /**
     * Owner id passed to note screens and to the avatar bottom sheet. It stays 1 until setmIdOwner
     * is called.
     */
    private int mIdOwner = 1;
    /**
     * Module of a record deleted through moduleDetailPresenter. onSuccessDeleteRecord uses it to
     * know which type 20/21 sections to reload.
     */
    private String moduleRemove;
    private RelatedPresenter relatedPresenter;
    /**
     * Created again on every initView. It handles task status changes and record deletes.
     */
    public ModuleDetailPresenter moduleDetailPresenter;
    /**
     * Reports begin, success and error events back to this fragment. It sends the activity unlink
     * update built by deleteActivityModule.
     */
    private ServiceBusiness serviceBusiness;
    @BindView(R.id.rv_related)
    RecyclerView rvRelated;
    @BindView(R.id.ln_animation)
    LinearLayout lnAnimation;

    private RelateAdapter adapter;
    private List<AttachmentItem> attachmentItemList;
    private List<NoteItem> noteList;
    /**
     * Sections in display order. The delayed sort reorders this list in place.
     */
    private List<RelatedListItem> listItem;

    /**
     * True while a delayed sort is pending. checkSortListRelate drops further requests until that
     * sort finishes and clears the flag.
     */
    private boolean isSorting;
    /**
     * Set by ReloadEvent so the next data callbacks collapse every expanded section. Other loads
     * clear it first, so those sections keep the user's expand state.
     */
    private boolean isReload;
    /**
     * Lets setCallApi reload the section list at most once per instance.
     */
    private boolean isCallApi = true;
    /**
     * Only assigned at its declaration and read in initView, so initView requests the section list
     * right away.
     */
    private boolean showDetailFirst = false;
    /**
     * Static, so the settings object that callRelateApi looks up last is shared by every instance
     * of this fragment.
     */
    private static ParamSettingObject mParamSettingObject;
    int dem = 0;
    private ParamDetail paramDetail;
    private JsonObject dataDetail;
    private RoutingEntity routingEntity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_related;
    }

    /**
     * Raw detail record. clickListenerItemFirst serializes it into paramDetail before building add
     * forms, so it should be set before the user taps an add control.
     */
    public void setDataDetail(JsonObject dataDetail) {
        this.dataDetail = dataDetail;
    }
    public JsonObject getDataDetail() {
        return this.dataDetail;
    }
    public ParamDetail getParamDetail() {
        return this.paramDetail;
    }
    public void setParamDetail(ParamDetail paramDetail) {
        this.paramDetail = paramDetail;
    }

    /**
     * Must be set before initView for the presenter to receive it. When set, section requests use
     * the routing activity id as their source and add screens receive that id.
     */
    public void setRoutingEntity(RoutingEntity routingEntity) {
        this.routingEntity = routingEntity;
    }

    public void setRoutingParent(RoutingDetailFragment routingParent) {
        this.routingParent = routingParent;
    }

    public void setmIdOwner(int mIdOwner) {
        this.mIdOwner = mIdOwner;
    }

    /**
     * Returns the live section list, not a copy, so the delayed sort may reorder it later.
     */
    public List<RelatedListItem> getRelateList() {
        return listItem;
    }

    /**
     * Order matters here. getBundle must run before the presenters because both read paramDetail.
     * The two data maps must exist before createRelatedAdapter, because the adapter keeps these
     * same map references. relatedPresenter is built only once, so a recreated view reuses it.
     * Without an argument bundle paramDetail stays null, and the resulting exception goes to
     * MISACommon.handleException.
     */
    @Override
    public void initView(View view) {
        try {
            serviceBusiness = new ServiceBusiness();
            serviceBusiness.setsOnBeginCallApi(this);
            serviceBusiness.setOnSuccess(this);
            serviceBusiness.setsOnErrorCallApi(this);
            getBundle();
            if (relatedPresenter == null) {
                relatedPresenter = new RelatedPresenter(getContext(), this, mCompositeDisposable, paramDetail.getTypeModule());
            }
            if (routingEntity != null) {
                relatedPresenter.setRoutingEntity(routingEntity);
            }
            // Unlike relatedPresenter, this presenter is created again each time the view is
            // created.
            moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, paramDetail.getTypeModule());
            dataOfModuleByIdRelate = new HashMap<>();
            dataOfModuleByModuleName = new HashMap<>();
            //Khởi tạo adapter
            createRelatedAdapter();
            if (!showDetailFirst) {
                isReload = false;
                //Gọi api lấy danh sách section trong related
                relatedPresenter.onLoadRelatedList(paramDetail.getTypeModule(), paramDetail.getIdRecord());
            }
            paramDetail.getTypeModule().equals(EModule.Product.name());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Lấy bundle truyền vào
     */
    private void getBundle() {
        // Reads the ParamDetail that newInstance stored under DATA_KEY. Without arguments,
        // paramDetail keeps its previous value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            paramDetail = (ParamDetail) bundle.getSerializable(DATA_KEY);
        }
    }

    /**
     * parent is assigned straight to the field instead of going into the bundle. A fragment
     * recreated by the framework from its arguments therefore has a null parent, which
     * clickListenerItemFirst checks before using it.
     */
    public static RelatedFragment newInstance(ParamDetail paramDetail, ModuleDetailFragment parent) {
        Bundle args = new Bundle();
        args.putSerializable(DATA_KEY, paramDetail);
        RelatedFragment fragment = new RelatedFragment();
        fragment.parent = parent;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hàm tạo adapter cho recyclerView
     */
    private void createRelatedAdapter() {
        try {

            // These three lists are created here and passed to the adapter. Later updates change
            // them through clear, add and remove, so the adapter keeps seeing the same instances.
            listItem = new ArrayList<>();
            noteList = new ArrayList<>();
            attachmentItemList = new ArrayList<>();
            rvRelated.setLayoutManager(new LinearLayoutManager(getContext()));
            rvRelated.setHasFixedSize(true);
            adapter = new RelateAdapter(listItem, getActivity(), noteList, attachmentItemList, fragmentNavigation, paramDetail.getTypeModule(), paramDetail.getIdRecord(), dataOfModuleByIdRelate, dataOfModuleByModuleName, mCompositeDisposable);
            rvRelated.setAdapter(adapter);
            adapter.setItemClickInterface(this);
            adapter.setClickNoteInterface(this);
            adapter.setiClickTaskRelate(this);
            adapter.setOnClickOpportunityRelate(this);
            adapter.setOnClickSpannel(this);
            adapter.setOnLongClickListener(this);
            adapter.setOnClickItemViewRelated(this);
            adapter.setOnClickAvatar(this);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onLoadDataRecyclerView(List<RelatedListItem> listSection) {
        try {
            lnAnimation.setVisibility(View.GONE);
            // The contents are replaced in place so the adapter's reference stays valid. The loads
            // started below fill the sections that were just added.
            listItem.clear();
            listItem.addAll(listSection);
            relatedPresenter.onGetAllNote(paramDetail.getIdRecord());
            getAllAttachment();
            callApiOtherType();
            //Lấy tổng quan công nợ của khách hàng
            relatedPresenter.getSummaryOfAccount(paramDetail.getIdRecord());
            relatedPresenter.getAllHistoryRouting(paramDetail.getTypeModule(), paramDetail.getIdRecord());
            // EModule.valueOf throws for a type module that is not an EModule constant. The loads
            // above have already started by then, and the exception goes to the handler.
            if (EModule.valueOf(paramDetail.getTypeModule()) == EModule.SaleOrder) {
                relatedPresenter.getRevenueRecognition(paramDetail.getIdRecord());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

//    ----------------------------------------API CALLBACK--------------------------------------//
    @Override
    public void onSuccessDataCommonInRelate(String typeModule, List<ItemCommonObject> list, boolean isCurrency, boolean isUnique, int idRelate) {

        // After a ReloadEvent, every module section's show-all flag is reset, so reloaded sections
        // appear collapsed. Notes and attachments reset their own flags in their callbacks.
        try {
            if (isReload) {
                adapter.setShowLead(false);
                adapter.setShowAccount(false);
                adapter.setShowContact(false);
                adapter.setShowProduct(false);
                adapter.setShowAllOp(false);
                adapter.setShowAllSaleOrder(false);
                adapter.setShowCampaign(false);
                adapter.setShowAllInvoiceRequest(false);
                adapter.setShowAllQuote(false);
                adapter.setShowAllTicket(false);
            }

            // The map write runs on the main thread. Section flags and ranks change only in the
            // main-thread subscriber, so a section is marked loaded only after its list is in the
            // map.
            mCompositeDisposable.add(observePutDataOfModule(typeModule, list,
                    idRelate, dataOfModuleByIdRelate, dataOfModuleByModuleName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        // Every section of this module stops showing its loading state. Only the
                        // first matching section below receives a rank.
                        for (RelatedListItem item : listItem) {
                            if (item.isModule(typeModule)) {
                                item.setReload(false);
                            }
                        }

                        for (int i = 0; i < listItem.size(); i++) {
                            // Ranking applies only when the smart related view setting is on. A
                            // section with data gets 30 minus its distance from the end of the
                            // list. With 10 sections, original index 7 gives 27 and index 2 gives
                            // 22, so a larger original index gives a higher rank. An empty section
                            // drops to 0. With more than 30 sections the value can fall below 0
                            // and sort after empty ones.
                            if (SettingEnum.layoutSmartViewRelatedTab.getCacheStatus() && listItem.get(i).isModule(typeModule)) {
                                if (list.size() > 0) {
                                    listItem.get(i).setIndex(30 - (listItem.size() - listItem.get(i).getIndexOriginal()));

                                } else {
                                    listItem.get(i).setIndex(0);
                                }
                                break;
                            }
                        }
                        checkSortListRelate();
                        adapter.notifyDataSetChanged();
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lưu danh sách dữ liệu của module theo id related hoặc theo tên module
     */
    private Single<Boolean> observePutDataOfModule(String module, List<ItemCommonObject> list, int idRelate,
                                                   HashMap<Integer, List<ItemCommonObject>> dataByIdRelate,
                                                   HashMap<String, List<ItemCommonObject>> dataByModuleName) {
        // A failing put emits false instead of an error, so the subscriber still runs, clears the
        // section's loading state and redraws.
        return Single.create(emitter -> {
            try {
                // Id 0 means the section has no related id, so the list is keyed by module name.
                // getDataSelectByModule reads it back by the same rule.
                if (idRelate == 0) {
                    dataByModuleName.put(module, list);
                } else {
                    dataByIdRelate.put(idRelate, list);
                }
                emitter.onSuccess(true);
            } catch (Exception ex) {
                emitter.onSuccess(false);
                MISACommon.handleException(ex);
            }
        });
    }

    /**
     * Hàm xử lý hiển thị chức năng sort của related
     */
    private void checkSortListRelate() {
        try {
            // Debounces sorting. The first request starts a 4-second timer and later requests
            // inside that window are dropped, so a burst of section callbacks ends in one sort and
            // one full redraw. The sort itself runs on the main thread, because it is subscribed
            // from the timer's main-thread observer.
            if (!isSorting) {
                isSorting = true;
                mCompositeDisposable.add(Observable.timer(4, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            mCompositeDisposable.add(sortListRelativeObsever(listItem)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aBoolean -> {
                                        adapter.notifyDataSetChanged();
                                        isSorting = false;
                                    }));
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public Single<Boolean> sortListRelativeObsever(List<RelatedListItem> listItem) {
        // Sorts the given list in place, not a copy. Higher rank comes first. Equal ranks put the
        // larger original index first: two sections ranked 0 with original indexes 3 and 5 end up
        // as 5 then 3. Errors emit false, so the caller still clears its sorting flag.
        return Single.create(emitter -> {
            try {
                Collections.sort(listItem, (city, other) -> {
                    if (city.getIndex() == (other.getIndex())) {
                        return other.getIndexOriginal() - city.getIndexOriginal();
                    } else {
                        return (other.getIndex()) - city.getIndex();
                    }
                });
                emitter.onSuccess(true);
            } catch (Exception ex) {
                emitter.onSuccess(false);
                MISACommon.handleException(ex);
            }
        });

    }

    @Override
    public void onSuccessSummaryOfAccount(JsonObject data) {
        // Only SaleOrder sections get a summary. Each amount is scaled to a display unit chosen
        // from its own size and rounded to 2 decimals, so the order total and the balance may show
        // different units. The summary shows only when the scaled order total is positive. The
        // balance part is added only when the scaled balance is positive.
        try {

            for (RelatedListItem item : listItem) {
                if (item.getModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                    //Đơn vị đơn hàng VND
                    int saleOrderUnitByVND = ReportAmountUnit.getUnitFromVNDAmount(StringUtils.getDoubleValue(data, EFieldName.SaleOrderAmount.name()));
                    //Đơn vị công nợ VND
                    int summaryUnitByVND = ReportAmountUnit.getUnitFromVNDAmount(StringUtils.getDoubleValue(data, EFieldName.BalanceReceiptAmount.name()));
                    //Đơn vị đơn hàng 2 số sau phẩy
                    double saleOrder = ReportAmountUnit.getAmountByUnit(saleOrderUnitByVND, StringUtils.getDoubleValue(data, EFieldName.SaleOrderAmount.name()), 2);
                    //Đơn vị công nợ 2 số sau phẩy
                    double summary = ReportAmountUnit.getAmountByUnit(summaryUnitByVND, StringUtils.getDoubleValue(data, EFieldName.BalanceReceiptAmount.name()), 2);
                    item.setShowSummary(saleOrder > 0);
                    //Đơn vị đơn hàng
                    String saleOrderUnitName = ReportAmountUnit.getUnitNameOtherType(getContext(), saleOrderUnitByVND);
                    if (summary > 0) {
                        //Đơn vị công nợ
                        String summaryUnitName = ReportAmountUnit.getUnitNameOtherType(getContext(), summaryUnitByVND);
                        //Hiển thị khi công nợ lớn hơn 0
                        item.setSummary(getString(R.string.summary_of_account_fomat_1, ContextCommon.formatMoneyNumber(saleOrder), saleOrderUnitName, ContextCommon.formatMoneyNumber(summary), summaryUnitName));
                    } else {
                        //Hiển thị khi công nợ không lớn hơn 0
                        item.setSummary(getString(R.string.summary_of_account_fomat_2, ContextCommon.formatMoneyNumber(saleOrder), saleOrderUnitName));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Click vào các item view trong related list
     *
     * @param view
     * @param item
     * @param position
     */
    private void clickListenerItemView(View view, RelatedListItem item, int position) {
        try {
            // Opens the bought-products list for the current record, whichever section row was
            // tapped.
            fragmentNavigation.addFragment(BoughtProductFragment.newInstance(paramDetail.getIdRecord()), TypeAnimFragment.TYPE_1, BoughtProductFragment.class.getSimpleName(), true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Click vào item đầu tiên trong từng section
     *
     * @param view
     * @param item
     * @param position
     */
    private void clickListenerItemFirst(View view, RelatedListItem item, int position) {
        // Handles a section's add control. EnumRelated.valueOf runs before any branch, so a module
        // that is not an EnumRelated constant goes to the exception handler, even for lookup
        // sections. Search sections create a new related record and Searchs sections pick existing
        // records to link. Other sections add an activity, a note or an attachment.
        try {
            relatedItemSelected = item;
            ServiceBusiness.newInstance().checkAndSaveCache(item.getModule(), mCompositeDisposable);

            //Khởi tạo param forms add
            final JsonObject jsonObject = new JsonObject();
            ParamFormAdd paramFormAdd = new ParamFormAdd(item.getModule(), 1,
                    null, 0, 0, "");

            ServiceBusiness.newInstance().checkAndSaveCache(item.getModule(), mCompositeDisposable);
            EnumRelated specialRelated = EnumRelated.valueOf(item.getModule());

            //Khởi tạo param forms add

            paramFormAdd.setmIsRelated(true);
            paramFormAdd.setmModuleRelate(item.getModule());

            // Refreshes the serialized detail so the permission, currency and default-value code
            // below reads the latest record data.
            if (dataDetail != null) {
                paramDetail.setDataDetail(MISACommon.convertObjectToJsonString(dataDetail));
            }

            // Single-lookup section. It needs add permission on the related module, and
            // ContextCommon.checkRecordUseCurrency must accept the record. Sale orders and quotes
            // are generated by the detail or routing parent screen. Other modules open AddActivity
            // with fields prefilled from the current record.
            if (item.isTypeControl(TypeControl.Search)) {
                if (Permission.EModulePermission.getPermissionByModule(getContext(), item.getModule(), Permission.EModulePermission.add, paramDetail.getPermissionShare())) {
                    JsonObject jsonObjectDetail = new Gson().fromJson(paramDetail.getDataDetail(), JsonObject.class);
                    String msg = getString(R.string.not_allow_gren_mes, EModule.valueOf(item.getModuleRelated()).getNameDisplayModule(), EModule.valueOf(item.getModule()).getNameDisplayModule());
                    if (ContextCommon.checkRecordUseCurrency(getContext(), jsonObjectDetail, item.getModuleRelated(), msg)) {
                        if (item.getModule().equalsIgnoreCase(EModule.SaleOrder.name()) || item.getModule().equalsIgnoreCase(EModule.Quote.name())) {
                            if (parent != null) {
                                parent.openGenerateForm(item.getModule());
                            } else if (routingEntity != null) {
                                routingParent.openGenerateForm(item.getModule());
                            }
                        } else {
                            // The default-value mapping comes from the routing layout when this
                            // tab belongs to a routing screen, and from the record's own module
                            // otherwise.
                            CacheDefaultRelated cacheDefaultRelated = EModule.valueOf(routingEntity != null ? paramDetail.getRoutingData().getLayoutCode() : paramDetail.getTypeModule()).getCacheDefaultRelate();
                            paramFormAdd.setmModuleRelate(item.getModuleRelated());
                            mapObjectDataRelated(jsonObject, item.getModule(), paramFormAdd, cacheDefaultRelated);
                            //Đi đến màn add
                            if (routingEntity != null) {
                                AddActivity.newInstance(getActivity(), paramFormAdd, routingEntity.getActivityID());

                            } else {
                                AddActivity.newInstance(getActivity(), paramFormAdd);
                            }
                            FirebaseAnalyticsCommon.logEvent(getActivity(), item.getModule(), AnalyticsScreen.DetailRelated.name(), AnalyticsEvent.Add.name(), null, false);
                        }
                    }
                }

            } else if (item.isTypeControl(TypeControl.Searchs)) {
                // Multi-select section. SelectDataFragment opens with the ids already linked to
                // this section preselected. Its callback turns the new selection into one
                // add/remove mapping request.
                if (Permission.EModulePermission.getPermissionByModule(getContext(), item.getModule(), Permission.EModulePermission.add, paramDetail.getPermissionShare())) {
                    ParamSelectData paramSelectData = new ParamSelectData(item.getTypeControl(),
                            paramDetail.getTypeModule(), item.getModule(),
                            getIDDataSelectByModule(item.getModule(), item.getiD()),
                            item.getModule(), true, paramDetail.getIdRecord(), null);
                    paramSelectData.setLookupAdd(item.getConfig().isIsLookupAdd());

                    final SelectDataFragment fragment = SelectDataFragment.newInstance(paramSelectData);

                    final String tag = SelectDataFragment.class.getSimpleName();
                    ///CALL BACK RETURN DATA
                    fragment.setCallBackData(new SelectDataFragment.CallBackData() {
                        @Override
                        public void callBackData(LinkedHashMap<Integer, ItemCommonObject> listData, ColumnItem columnItem) {
                            // isReload is cleared so the reloaded section keeps its expand state.
                            isReload = false;
                            relatedPresenter.onAddExecuteMappingDetail(
                                    paramAddExecuteMappingDetail(
                                            item.getModule(),
                                            listData,
                                            item.getiD()),
                                    item.getModule()
                            );
                        }

                        @Override
                        public void updateRoutingDone() {
                            // No mapping request is sent on this path. The selected section is
                            // reloaded and a sort is scheduled.
                            isReload = false;
                            onSuccessExecuteMappingDetail();
                            onSuccessCallApi();
                        }
                    });
                    fragmentNavigation.replaceFragment(fragment, TypeAnimFragment.TYPE_1, tag, true);
                }
            } else {
                switch (specialRelated) {
                    case Call:
                    case Mission:
                    case Event:
                        // Activities are created with the current record attached through
                        // ActivityObject. This needs add permission on the activity module.
                        if (Permission.EModulePermission.getPermissionByModule(getContext(), item.getModule(), Permission.EModulePermission.add, paramDetail.getPermissionShare())) {
                            paramFormAdd.setActivityObject(new ActivityObject(paramDetail.getIdRecord(), paramDetail.getTypeModule(), paramDetail.getDataDetail()));
                            AddActivity.newInstance(getActivity(), paramFormAdd);
                            FirebaseAnalyticsCommon.logEvent(getActivity(),
                                    paramDetail.getTypeModule(), AnalyticsScreen.DetailRelated.name(), AnalyticsEvent.Add.name(), null, false);
                        }
                        break;
                    case Note:
                        MISACommon.disableView(view);
                        // Mode 1 opens an empty note form, while clickNoteEvent passes 2 together
                        // with an existing note. The section position and owner id go along with
                        // it.
                        AddNoteFragment addNoteFragment = AddNoteFragment.newInstance(paramDetail.getPermissionShare(), 1,
                                paramDetail.getTypeModule(), null, position, paramDetail.getIdRecord(), mIdOwner);
                        addNoteFragment.setAddNoteInterface(this);
                        fragmentNavigation.addFragment(addNoteFragment, TypeAnimFragment.TYPE_2, AddNoteFragment.class.getSimpleName(), true);
                        FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.AddNote.name(), null, false);
                        break;
                    case Attachment:
                        // No screen opens here. The section position is posted as a
                        // MoveAttachFragment event for its subscriber to handle.
                        MoveAttachFragment moveAttachFragment = new MoveAttachFragment(position);
                        EventBus.getDefault().post(moveAttachFragment);
                        break;
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Gán dữ liệu của bản ghi detail vào các trường mặc định khi thêm bản ghi related
     */
    private void mapObjectDataRelated(JsonObject jsonObject, String module, ParamFormAdd paramFormAdd, CacheDefaultRelated cacheDefaultRelated) {
        // Each entry of the module's default mapping pairs a field of the new form (the key) with
        // a field of the current record (the value). An entry A to B sets form field A to the
        // string value of field B in this record. The detail JSON is parsed again for every entry.
        try {
            for (Map.Entry<String, JsonElement> entry : EModule.valueOf(module).getJsonObject(cacheDefaultRelated).entrySet()) {
                jsonObject.addProperty(entry.getKey(),
                        StringUtils.getStringValue(new Gson().fromJson(paramDetail.getDataDetail(), JsonObject.class),
                                entry.getValue().getAsString()));
            }
            // The filled object is passed as a JSON string. If an exception occurs, it is not set.
            paramFormAdd.setHashMapRelated(jsonObject.toString());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns a new list holding the stored items, never the stored list itself, so callers can
     * remove from it without changing the maps. A section with no stored data yields an empty
     * list.
     */
    private List<ItemCommonObject> getDataSelectByModule(String module, int idRelate) {
        List<ItemCommonObject> list = new ArrayList<>();
        try {
            list.clear();

            if (idRelate == 0) {
                if (dataOfModuleByModuleName.containsKey(module)) {
                    list.addAll(dataOfModuleByModuleName.get(module));
                }
            } else {
                if (dataOfModuleByIdRelate.containsKey(idRelate)) {
                    list.addAll(dataOfModuleByIdRelate.get(idRelate));
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        return list;
    }

    /**
     * Ids of the items currently linked to a section. They preselect those items in
     * SelectDataFragment.
     */
    private List<Integer> getIDDataSelectByModule(String module, int idRelate) {

        List<Integer> listId = new ArrayList<>();

        for (ItemCommonObject obj : getDataSelectByModule(module, idRelate)) {
            listId.add(obj.getiD());
        }
        return listId;
    }

    /**
     * Khởi tạo params cập nhật danh sách routing của bản ghi
     */
    private JsonObject getParamForRouting(LinkedHashMap<Integer, ItemCommonObject> listSelected, List<ItemCommonObject> listCurrent) {
        // Builds a routing update. Every selected key is sent as an add entry keyed RoutingID.
        // Every current routing whose id is not among the selected keys is sent as a delete entry
        // carrying its MappingID. For example, current {5, 6} and selected {6, 7} give adds for 6
        // and 7 and a delete for 5. An item without MappingID fails only its own catch, so the
        // rest of the list still goes out.
        JsonObject params = new JsonObject();
        try {
            params.addProperty("LayoutDes", paramDetail.getTypeModule());
            params.addProperty("IsUnique", Boolean.TRUE);
            List<JsonObject> listData = new ArrayList<>();
            for (Map.Entry<Integer, ItemCommonObject> entry : listSelected.entrySet()) {
                JsonObject itemAdd = new JsonObject();
                itemAdd.addProperty("RoutingID", entry.getKey());
                itemAdd.addProperty(paramDetail.getTypeModule() + "ID", paramDetail.getIdRecord());
                itemAdd.addProperty(EFieldName.MISAEntityState.name(), Constant.MISASTATE_ADD);
                listData.add(itemAdd);
            }
            if (listCurrent != null) {
                for (ItemCommonObject itemCurrent : listCurrent) {
                    try {
                        //Bản ghi cũ không còn được chọn thì đánh dấu xóa
                        if (listSelected.get(itemCurrent.getiD()) == null) {
                            JsonObject itemRemove = new JsonObject();
                            itemRemove.addProperty("RoutingID", itemCurrent.getiD());
                            itemRemove.addProperty("ID", itemCurrent.getDataObject().get("MappingID").getAsInt());
                            itemRemove.addProperty(paramDetail.getTypeModule() + "ID", paramDetail.getIdRecord());
                            itemRemove.addProperty(EFieldName.MISAEntityState.name(), Constant.MISASTATE_DELETE);
                            listData.add(itemRemove);
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            }
            params.add("Data", new Gson().toJsonTree(listData));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return params;
    }

    /**
     * Lấy vị trí section của module trong related
     */
    private int getPositionSectionInRelate(String module) {
        // Returns the index of the first section for the module. It returns 0 when none matches or
        // the list is null, so 0 also means not found.
        try {
            if (listItem != null) {
                for (int i = 0; i < listItem.size(); i++) {
                    if (listItem.get(i).isModule(module)) {
                        return i;
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return 0;
    }

    /**
     * Click vào tên section trong related
     *
     * @param item
     * @param position
     * @param button
     */
    private void clickListenerHeader(RelatedListItem item, int position, RelativeLayout button) {
        // Tapping a section title collapses it back to its short view; Event instead toggles its
        // completed-events flag. Only the tapped row is redrawn. A module outside EnumRelated
        // throws in valueOf and goes to the handler. EnumRelated constants not listed change
        // nothing but are still redrawn.
        try {
            switch (EnumRelated.valueOf(item.getModule())) {
                case Note:
                    adapter.setShowAllNote(false);
                    break;
                case Attachment:
                    adapter.setShowAllAttachment(false);
                    break;
                case Call:
                    adapter.setShowAllCall(false);
                    break;
                case Mission:
                    adapter.setShowComplete(false);
                    break;
                case Event:
                    adapter.setClickCompleteEventButton(!adapter.isClickCompleteEventButton());
                    break;
                case Opportunity:
                    adapter.setShowAllOp(false);
                    break;
                case Campaign:
                    adapter.setShowCampaign(false);
                    break;
                case SaleOrder:
                    adapter.setShowAllSaleOrder(false);
                    break;
                case Quote:
                    adapter.setShowAllQuote(false);
                    break;
                case Product:
                    adapter.setShowProduct(false);
                    break;
                case Contact:
                    adapter.setShowContact(false);
                    break;
                case Account:
                case Customer:
                    adapter.setShowAccount(false);
                    break;
                case Lead:
                    adapter.setShowLead(false);
                    break;
                case InvoiceRequest:
                    adapter.setShowAllInvoiceRequest(false);
                    break;
                case Ticket:
                    adapter.setShowAllTicket(false);
                    break;
            }

            adapter.notifyItemChanged(position);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sự kiện xử lý khi click vào nút view all của từng section
     *
     * @param moduleName
     * @param button
     */
    private void clickListenerShowAll(String moduleName, RelativeLayout button, int position) {
        // Expands the section and hides its show-all button. The header tap and a reload set the
        // same flags back to false. Account and Customer share one flag, so expanding either one
        // expands both.
        try {
            switch (EnumRelated.valueOf(moduleName)) {
                case Attachment:
                    adapter.setShowAllAttachment(true);
                    break;
                case Note:
                    adapter.setShowAllNote(true);
                    break;
                case Event:
                    adapter.setClickCompleteEventButton(true);
                    break;
                case Mission:
                    adapter.setShowComplete(true);
                    break;
                case Call:
                    adapter.setShowAllCall(true);
                    break;
                case Opportunity:
                    adapter.setShowAllOp(true);
                    break;
                case Campaign:
                    adapter.setShowCampaign(true);
                    break;
                case SaleOrder:
                    adapter.setShowAllSaleOrder(true);
                    break;
                case Quote:
                    adapter.setShowAllQuote(true);
                    break;
                case Product:
                    adapter.setShowProduct(true);
                    break;
                case Contact:
                    adapter.setShowContact(true);
                    break;
                case Account:
                case Customer:
                    adapter.setShowAccount(true);
                    break;
                case Lead:
                    adapter.setShowLead(true);
                    break;
                case InvoiceRequest:
                    adapter.setShowAllInvoiceRequest(true);
                    break;
                case Ticket:
                    adapter.setShowAllTicket(true);
                    break;
            }
            button.setVisibility(View.GONE);
            adapter.notifyItemChanged(position);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onLoadListRevenueRecognition(List<RevenueRecognition> list) {
        // Updates the first SaleOrderRecordSale section only. An empty list ranks it 0 and leaves
        // the adapter's previous revenue list in place. A non-empty list replaces the adapter's
        // data and ranks the section like other filled sections. Unlike module sections, the smart
        // view setting is not checked.
        try {
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isModule(EnumRelated.SaleOrderRecordSale.name())) {
                    if (list.isEmpty()) {
                        listItem.get(i).setIndex(0);
                    } else {
                        adapter.setListRevenueRecognition(list);
                        listItem.get(i).setIndex(30 - (listItem.size() - listItem.get(i).getIndexOriginal()));
                    }
                    listItem.get(i).setReload(false);
                    adapter.notifyItemChanged(i);
                    checkSortListRelate();
                    break;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onSuccessGetAllRoutingHistory(List<RoutingHistoryEntity> list) {
        // Applies the same rules as revenue recognition to the Route section. The adapter's
        // routing list is replaced only when the new list has items.
        try {
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isModule(EnumRelated.Route.name())) {
                    if (list.isEmpty()) {
                        listItem.get(i).setIndex(0);
                    } else {
                        adapter.setRoutingHistoryEntities(list);
                        listItem.get(i).setIndex(30 - (listItem.size() - listItem.get(i).getIndexOriginal()));
                    }
                    listItem.get(i).setReload(false);
                    adapter.notifyItemChanged(i);
                    checkSortListRelate();
                    break;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onRoutingHistorySelected(RoutingHistoryEntity routingHistoryEntity) {
        try {
            // Opens the routing detail on top of this tab. Clearing isReload keeps later section
            // callbacks from collapsing expanded sections.
            isReload = false;
            RoutingDetailFragment fragment = RoutingDetailFragment.newInstance(new RoutingEntity(routingHistoryEntity), true);
            fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_1, RelatedFragment.class.getName(), true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onRoutingSelected(View view, int position, int iCheckState, ItemCommonObject itemCommon) {
        try {
            //List route
            relatedItemSelected = listItem.get(iCheckState);
            List<ItemBottomSheet> list = new ArrayList<>();
            list.add(new ItemBottomSheet(R.drawable.ic_icdelete, getString(R.string.delete), "routing", paramDetail.getTypeModule()));

            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("share");
            //routing
            baseBottomSheet.setItemClickBottomSheet((itemBottomSheet, position1) -> {
                try {
                    baseBottomSheet.dismiss();

                    if (itemBottomSheet.getType().equals("routing")) {
                        BaseDialogView baseDialogView = new BaseDialogView(getContext(), getString(R.string.are_you_sure_want_to_delete_lead, (getString(R.string.routing_title))), getString(R.string.app_name));
                        baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        baseDialogView.show();
                        baseDialogView.setiClickAskRemoveCommon(status -> {
                            // The removal runs only when the callback reports false; true just
                            // closes the dialog. The other confirmation dialogs in this class
                            // follow the same rule.
                            if (!status) {
                                relatedPresenter.getItemCommonToRemoveRouting(itemCommon, paramDetail.getTypeModule(), paramDetail.getIdRecord());
                            }
                            baseDialogView.dismiss();
                        });
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            baseBottomSheet.setList(list);
            baseBottomSheet.show(getChildFragmentManager(), baseBottomSheet.getTag());

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetAllNote(List<NoteItem> list) {

        try {
            // Notes are copied into the shared noteList in place. Unlike module sections, the note
            // rank is set whether or not the smart related view setting is on.
            if (isReload) {
                adapter.setShowAllNote(false);
            }
            //set data cho note
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isModule(EnumRelated.Note.name())) {
                    noteList.clear();
                    noteList.addAll(list);
                    if (list.isEmpty()) {
                        listItem.get(i).setIndex(0);
                    } else {
                        listItem.get(i).setIndex(30 - (listItem.size() - listItem.get(i).getIndexOriginal()));
                    }
                    listItem.get(i).setReload(false);
                    adapter.notifyItemChanged(i);
                    checkSortListRelate();
                    break;
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onSuccessGetProductPurchased(List<ItemCommonObject> list, int idRelate, String moduleRelate) {
        try {

            // Stores the list directly on the calling thread, unlike onSuccessDataCommonInRelate.
            // Product sections are then ranked with the same 30-based formula.
            if (idRelate == 0) {
                dataOfModuleByModuleName.put(moduleRelate, list);
            } else {
                dataOfModuleByIdRelate.put(idRelate, list);
            }

            for (RelatedListItem item : listItem) {
                if (item.isModule(EModule.Product.name())) {
                    item.setReload(false);
                }

            }
            for (int i = 0; i < listItem.size(); i++) {
                if (SettingEnum.layoutSmartViewRelatedTab.getCacheStatus() && listItem.get(i).isModule(EModule.Product.name())) {
                    if (list.size() > 0) {
                        listItem.get(i).setIndex(30 - (listItem.size() - listItem.get(i).getIndexOriginal()));
                    } else {
                        listItem.get(i).setIndex(0);
                    }
                    break;
                }
            }
            checkSortListRelate();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void callApiOtherType() {
        try {
            if (listItem != null && !MISACommon.isNullOrEmpty(listItem)) {

                // Runs three independent passes over the sections. Type 20/21 sections load
                // through callRelateApi, activity sections load their first activity page (offset
                // 0), and bought-product sections load purchased products. Items are emitted on an
                // io thread and switched to the main thread before any presenter call. Note and
                // attachment sections are loaded separately by onLoadDataRecyclerView.
                mCompositeDisposable.add(Observable.fromIterable(listItem).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(RelatedListItem::isTypeControl20vs21).subscribe(relatedListItem -> {
                            callRelateApi(relatedListItem);
                        }));

                mCompositeDisposable.add(Observable.fromIterable(listItem).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(RelatedListItem::isActivityModule)
                        .subscribe(relatedListItem -> {
                            EModule.valueOf(relatedListItem.getModule()).getCacheRelatedField();
                            relatedPresenter.onGetListActive(paramActive(0, relatedListItem, EActive.valueOf(relatedListItem.getModule()).getType(), paramDetail.getIdRecord()), relatedListItem.getModule());
                        }));

                mCompositeDisposable.add(Observable.fromIterable(listItem).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(RelatedListItem::isProductBuyed)
                        .subscribe(relatedListItem ->
                                relatedPresenter.getGetProductPurchased(relatedListItem.getModuleRelated(),
                                        paramDetail.getIdRecord(), relatedListItem.getiD())));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void callRelateApi(RelatedListItem relatedListItem) {

        try {
            if (relatedListItem != null) {
                //Thực hiện gọi api lấy dữ liệu section type = 20 va 21
                String moduleName = relatedListItem.getModule();
                // Customer sections look up the Account settings cache. The result is kept in the
                // static mParamSettingObject. A failed lookup is handled and loading goes on.
                if (relatedListItem.getModule().equalsIgnoreCase(EnumRelated.Customer.name())) {
                    moduleName = EModule.Account.name();
                }

                try {
                    mParamSettingObject = EModule.valueOf(moduleName).getSettingParamCache();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }

                // Inside a Campaign record, Customer, Account and child Campaign sections use
                // dedicated presenter calls. Every other section builds the generic list request
                // below.
                if (relatedListItem.getModuleRelated().equalsIgnoreCase(EModule.Campaign.name()) && relatedListItem.getModule().equalsIgnoreCase(EnumRelated.Customer.name())) {
                    relatedPresenter.getCustomerInCampaign(
                            relatedListItem.getModuleRelated(),
                            relatedListItem.getModule(),
                            paramDetail.getIdRecord(),
                            requestCustomerInCampaign(relatedListItem, paramDetail.getIdRecord()), true,
                            relatedListItem.getiD()

                    );
                } else if (relatedListItem.getModuleRelated().equalsIgnoreCase(EModule.Campaign.name()) && relatedListItem.getModule().equalsIgnoreCase(EnumRelated.Account.name())) {
                    relatedPresenter.getAccountInCampaign(
                            relatedListItem.getModuleRelated(),
                            relatedListItem.getModule(),
                            paramDetail.getIdRecord(),
                            requestCustomerInCampaign(relatedListItem, paramDetail.getIdRecord()), true,
                            relatedListItem.getiD()
                    );
                } else if (relatedListItem.getModuleRelated().equalsIgnoreCase(EModule.Campaign.name()) && relatedListItem.getModule().equalsIgnoreCase(EnumRelated.Campaign.name())) {
                    relatedPresenter.getListChildrenCampaignInCampaign(
                            relatedListItem.getModuleRelated(),
                            relatedListItem.getModule(),
                            paramDetail.getIdRecord(),
                            true,
                            relatedListItem.getiD()
                    );
                } else {
                    // The generic request reads the first 100 rows (offset 0) and sorts without
                    // grouping. On a routing screen, the routing activity id is the source instead
                    // of the record id.
                    mCompositeDisposable.add(observeRequestParamsGetCommon(
                            null,
                            routingEntity != null ? routingEntity.getActivityID() : paramDetail.getIdRecord(),
                            relatedListItem.getiD(),
                            relatedListItem.getFieldName(),
                            relatedListItem.getModule(),
                            relatedListItem.getModuleRelated(),
                            relatedListItem.getTypeControl(),
                            0, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(jsonObject -> {
                                relatedPresenter.onGetAllTypeControl20And21(jsonObject, relatedListItem.getModule(),false,false);

                            }));

                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void callApiActivity(String moduleName) {

        try {
            // Reloads only the first section of the module. When no section matches, nothing is
            // requested.
            for (RelatedListItem item : listItem) {

                if (item.isModule(moduleName)) {
                    relatedPresenter.onGetListActive(paramActive(0, item, EActive.valueOf(item.getModule()).getType(), paramDetail.getIdRecord()), item.getModule());
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onSuccessCustomerInCampaign(List<ItemCommonObject> list, String moduleRelated, String module, boolean isLoadNotGrouping, int idRelate) {
        // Results whose related module is not Campaign are ignored. Storage and ranking follow the
        // same rules as onSuccessActive.
        if (moduleRelated.equalsIgnoreCase(EModule.Campaign.name())) {
            if (idRelate == 0) {
                dataOfModuleByModuleName.put(module, list);
            } else {
                dataOfModuleByIdRelate.put(idRelate, list);
            }

            for (RelatedListItem item : listItem) {
                if (item.isModule(module)) {
                    item.setReload(false);
                }

            }
            for (int i = 0; i < listItem.size(); i++) {
                if (SettingEnum.layoutSmartViewRelatedTab.getCacheStatus() && listItem.get(i).isModule(module)) {
                    if (list.size() > 0) {
                        listItem.get(i).setIndex(30 - (listItem.size() - listItem.get(i).getIndexOriginal()));
                    } else {
                        listItem.get(i).setIndex(0);
                    }
                    break;
                }
            }
            checkSortListRelate();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessCallApi() {
        try {
            // Only schedules a sort. The section callbacks have already applied the data.
            checkSortListRelate();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessActive(List<ItemCommonObject> data, String moduleName, int moduleRelate) {
        try {

            // moduleRelate is the related-section id. With 0 the list is stored under the module
            // name, otherwise under the id, matching getDataSelectByModule.
            if (moduleRelate == 0) {
                dataOfModuleByModuleName.put(moduleName, data);
            } else {
                dataOfModuleByIdRelate.put(moduleRelate, data);
            }

            for (RelatedListItem item : listItem) {
                if (item.isModule(moduleName)) {
                    item.setReload(false);
                }

            }
            for (int i = 0; i < listItem.size(); i++) {
                if (SettingEnum.layoutSmartViewRelatedTab.getCacheStatus() && listItem.get(i).isModule(moduleName)) {
                    if (data.size() > 0) {

                        listItem.get(i).setIndex(30 - (listItem.size() - listItem.get(i).getIndexOriginal()));

                    } else {
                        listItem.get(i).setIndex(0);
                    }
                    listItem.get(i).setReload(false);
                    break;
                }
            }
            checkSortListRelate();
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Khởi tạo param lấy danh sách hoạt động của khách hàng
     *
     * @param page
     * @param item
     * @param moduleType
     * @param id
     * @return
     */
    public static JsonObject paramActive(int page, RelatedListItem item, int moduleType, int id) {

        // Builds an activity list request with 50 rows per page. page is a row offset turned into
        // a 1-based page: 0 gives page 1 and 50 gives page 2. Column names are de-duplicated
        // through a HashSet, so their order is not fixed, then joined with commas. They are
        // Base64-encoded, and the line breaks Base64.DEFAULT inserts are removed. On an exception
        // an empty JsonObject is returned.
        JsonObject param = new JsonObject();
        try {
            ParamRelatedList params = new ParamRelatedList();
            params.setPage(page / 50 + 1);
            params.setPageSize(50);
            List<SortsItem> list = new ArrayList<>();
            params.setSorts(list);
            params.setModuleType(moduleType);

            params.setModuleSource(item.getModuleRelated());
            params.setModuleDes(EModule.Activity.name());

            params.setiDSource(id);
            params.setCustomFieldName(item.getCustomFieldName());
            params.setFieldName(item.getFieldName());
            params.setTypeControl(item.getTypeControl());
            params.setRelatedID(item.getiD());
            params.setColumns(Base64.encodeToString(TextUtils.join(",",
                    new HashSet(EFieldParam.getListSpicelFieldActivity(item.getModule()))).getBytes(), Base64.DEFAULT).replace("\n", ""));
            param = (JsonObject) new Gson().toJsonTree(params);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return param;
    }

    /**
     * Nhận data mỗi lần add note thành công
     *
     * @param noteItem
     * @param position
     */
    private void ReceiveNote(NoteItem noteItem, int position) {
        // A new note goes to the top of noteList. An edited note replaces the note with the same
        // id at that note's index. If an edit's id is not found, nothing changes. position is the
        // row that gets redrawn.
        try {
            if (listItem != null) {
                if (noteItem.getmISAEntityState() == Constant.MISASTATE_ADD) {
                    noteList.add(0, noteItem);
                    adapter.notifyItemChanged(position);
                } else {
                    for (int i = 0; i < noteList.size(); i++) {
                        if (noteList.get(i).getiD() == noteItem.getiD()) {
                            noteList.remove(i);
                            noteList.add(i, noteItem);
                            adapter.notifyItemChanged(position);
                            break;
                        }
                    }
                }

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds the generic list request for a related section; observeRequestParamsGetCommon repeats
     * the same steps inside a Single. pageSize is used as a row offset: 0 gives page 1 and start
     * 0, while 200 gives page 3 and start 200, with 100 rows per page. Attachment sections skip
     * column and sort building. Any exception returns an empty JsonObject.
     */
    public static JsonObject requestParamsGetCommon(List<Integer> selectedIDs,
                                                    Integer iDSource,
                                                    Integer iDDestination,
                                                    String fieldName,
                                                    String moduleDestination,
                                                    String moduleSource,
                                                    Integer typeControl,
                                                    int pageSize, boolean isLoadNotGrouping) {

        JsonObject param = new JsonObject();
        try {
            ParamRelatedList params = new ParamRelatedList();
            params.setModuleSource(moduleSource);
            params.setModuleDes(moduleDestination);

            if (EModule.checkContainModule(moduleDestination)) {
                params.setModuleType(EModule.valueOf(moduleDestination).valueOfActivityModule());
            }

            if (selectedIDs != null) {
                params.setSelectedID(TextUtils.join(",", selectedIDs));
            }
            // Column lists and sorts are built only when settings are cached for the destination
            // module. Otherwise the request carries none.
            if (!moduleDestination.equals(EnumRelated.Attachment.name())) {
                ParamSettingObject paramSettingObject = EModule.valueOf(moduleDestination).getSettingParamCache();
                if (paramSettingObject != null) {

                    List<String> listColumns = new ArrayList<>();
                    List<String> customColumns = new ArrayList<>();

                    if (paramSettingObject.getDisplayField() != null) {
                        for (ItemFieldObject itemFieldObject : paramSettingObject.getDisplayField()) {

                            // Custom fields go into a separate column list. Non-custom related
                            // fields add both their type-specific name and their plain name.
                            if (itemFieldObject.isCustomField()) {
                                customColumns.add(itemFieldObject.getFieldName());
                            } else {
                                listColumns.add(itemFieldObject.getFieldNameByTypeControl());
                            }
                        }
                    }
                    if (paramSettingObject.getRelatedField() != null) {
                        for (ItemFieldObject itemFieldObject : paramSettingObject.getRelatedField()) {
                            if (itemFieldObject.isCustomField()) {
                                customColumns.add(itemFieldObject.getFieldName());
                            } else {
                                listColumns.add(itemFieldObject.getFieldNameByTypeControl());
                                listColumns.add(itemFieldObject.getFieldName());
                            }
                        }
                    }
                    listColumns.addAll(EModule.valueOf(moduleDestination).getSpecialFieldByModule());
                    listColumns.add(EFieldName.ID.name());
                    listColumns.add(EFieldName.FormLayoutID.name());
                    listColumns.add(EFieldName.FormLayoutIDText.name());
                    listColumns.add(EFieldName.CreatedDate.name());

                    // The default order is newest first. Loading without grouping sorts Leads and
                    // Contacts by last name and Accounts by account name, ascending. Grouped
                    // loading sorts by the group-by field, descending, and needs a group-by
                    // setting; without one, the exception path returns an empty request.
                    String fieldNameOder = EFieldName.CreatedDate.name();
                    int typeOder = ESort.SortByDesc.getSort();

                    if (isLoadNotGrouping) {
                        if (EModule.valueOf(moduleDestination).isLeadOrContact()) {
                            fieldNameOder = EFieldName.LastName.name();
                            typeOder = ESort.SortByAsc.getSort();
                        }
                        if (moduleDestination.equalsIgnoreCase(EModule.Account.name())) {
                            fieldNameOder = EFieldName.AccountName.name();
                            typeOder = ESort.SortByAsc.getSort();
                        }
                    } else {
                        fieldNameOder = paramSettingObject.getGroupBy().getFieldNameByTypeControl();
                        typeOder = ESort.SortByDesc.getSort();
                    }
                    SortsItem item = new SortsItem(typeOder, fieldNameOder);
                    List<SortsItem> list = new ArrayList<>();
                    list.add(item);

                    if (paramSettingObject.getGroupBy() != null) {
                        if (paramSettingObject.getGroupBy().isCustomField()) {
                            customColumns.add(paramSettingObject.getGroupBy().getFieldName());
                        } else {
                            listColumns.add(paramSettingObject.getGroupBy().getFieldNameByTypeControl());
                        }
                    }

                    //Thêm email và office email
                    if (moduleDestination.equalsIgnoreCase(EModule.Lead.name()) ||
                            moduleDestination.equalsIgnoreCase(EModule.Contact.name())) {
                        listColumns.add(EFieldName.Email.name());
                        listColumns.add(EFieldName.OfficeEmail.name());
                    }
                    // Both lists are de-duplicated, joined with commas and Base64-encoded onto one
                    // line. The order inside each string is not fixed.
                    params.setColumns(Base64.encodeToString((TextUtils.join(",", new HashSet<>(listColumns))).getBytes(), Base64.DEFAULT).replace("\n", ""));
                    params.setCustomColumns(Base64.encodeToString((TextUtils.join(",", new HashSet<>(customColumns))).getBytes(), Base64.DEFAULT).replace("\n", ""));
                    params.setSorts(list);
                }
            }

            params.setPage(pageSize / 100 + 1);
            params.setPageSize(100);
            params.setStart(pageSize);
            params.setTypeControl(typeControl);
            params.setiDSource(iDSource);
            params.setFieldName(fieldName);
            params.setCustomFieldName(fieldName);
            params.setRelatedID(iDDestination);
            param = (JsonObject) new Gson().toJsonTree(params);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return param;
    }

    /**
     * Builds the same request as requestParamsGetCommon, wrapped in a Single so it can be built on
     * an io thread. A failure emits an empty JsonObject instead of an error, so the subscriber
     * still passes a request on.
     */
    private Single<JsonObject> observeRequestParamsGetCommon(List<Integer> selectedIDs,
                                                             Integer iDSource,
                                                             Integer iDDestination,
                                                             String fieldName,
                                                             String moduleDestination,
                                                             String moduleSource,
                                                             Integer typeControl,
                                                             int pageSize, boolean isLoadNotGrouping) {
        return Single.create(emitter -> {

            try {
                ParamRelatedList params = new ParamRelatedList();
                params.setModuleSource(moduleSource);
                params.setModuleDes(moduleDestination);

                if (EModule.checkContainModule(moduleDestination)) {
                    params.setModuleType(EModule.valueOf(moduleDestination).valueOfActivityModule());
                }

                if (selectedIDs != null) {
                    params.setSelectedID(TextUtils.join(",", selectedIDs));
                }
                if (!moduleDestination.equals(EnumRelated.Attachment.name())) {
                    ParamSettingObject paramSettingObject = EModule.valueOf(moduleDestination).getSettingParamCache();
                    if (paramSettingObject != null) {

                        List<String> listColumns = new ArrayList<>();
                        List<String> customColumns = new ArrayList<>();

                        if (paramSettingObject.getDisplayField() != null) {
                            for (ItemFieldObject itemFieldObject : paramSettingObject.getDisplayField()) {

                                if (itemFieldObject.isCustomField()) {
                                    customColumns.add(itemFieldObject.getFieldName());
                                } else {
                                    listColumns.add(itemFieldObject.getFieldNameByTypeControl());
                                }
                            }
                        }
                        if (paramSettingObject.getRelatedField() != null) {
                            for (ItemFieldObject itemFieldObject : paramSettingObject.getRelatedField()) {
                                if (itemFieldObject.isCustomField()) {
                                    customColumns.add(itemFieldObject.getFieldName());
                                } else {
                                    listColumns.add(itemFieldObject.getFieldNameByTypeControl());
                                    listColumns.add(itemFieldObject.getFieldName());
                                }
                            }
                        }
                        listColumns.addAll(EModule.valueOf(moduleDestination).getSpecialFieldByModule());
                        listColumns.add(EFieldName.ID.name());
                        listColumns.add(EFieldName.FormLayoutID.name());
                        listColumns.add(EFieldName.FormLayoutIDText.name());
                        listColumns.add(EFieldName.CreatedDate.name());

                        String fieldNameOder = EFieldName.CreatedDate.name();
                        int typeOder = ESort.SortByDesc.getSort();

                        if (isLoadNotGrouping) {
                            if (EModule.valueOf(moduleDestination).isLeadOrContact()) {
                                fieldNameOder = EFieldName.LastName.name();
                                typeOder = ESort.SortByAsc.getSort();
                            }
                            if (moduleDestination.equalsIgnoreCase(EModule.Account.name())) {
                                fieldNameOder = EFieldName.AccountName.name();
                                typeOder = ESort.SortByAsc.getSort();
                            }
                        } else {
                            fieldNameOder = paramSettingObject.getGroupBy().getFieldNameByTypeControl();
                            typeOder = ESort.SortByDesc.getSort();
                        }
                        SortsItem item = new SortsItem(typeOder, fieldNameOder);
                        List<SortsItem> list = new ArrayList<>();
                        list.add(item);

                        if (paramSettingObject.getGroupBy() != null) {
                            if (paramSettingObject.getGroupBy().isCustomField()) {
                                customColumns.add(paramSettingObject.getGroupBy().getFieldName());
                            } else {
                                listColumns.add(paramSettingObject.getGroupBy().getFieldNameByTypeControl());
                            }
                        }

                        //Thêm email và office email
                        if (moduleDestination.equalsIgnoreCase(EModule.Lead.name()) ||
                                moduleDestination.equalsIgnoreCase(EModule.Contact.name())) {
                            listColumns.add(EFieldName.Email.name());
                            listColumns.add(EFieldName.OfficeEmail.name());
                        }
                        params.setColumns(Base64.encodeToString((TextUtils.join(",", new HashSet<>(listColumns))).getBytes(), Base64.DEFAULT).replace("\n", ""));
                        params.setCustomColumns(Base64.encodeToString((TextUtils.join(",", new HashSet<>(customColumns))).getBytes(), Base64.DEFAULT).replace("\n", ""));
                        params.setSorts(list);
                    }
                }

                params.setPage(pageSize / 100 + 1);
                params.setPageSize(100);
                params.setStart(pageSize);
                params.setTypeControl(typeControl);
                params.setiDSource(iDSource);
                params.setFieldName(fieldName);
                params.setCustomFieldName(fieldName);
                params.setRelatedID(iDDestination);
                emitter.onSuccess((JsonObject) new Gson().toJsonTree(params));

            } catch (Exception ex) {
                emitter.onSuccess(new JsonObject());
                MISACommon.handleException(ex);
            }
        });

    }


    @Override
    public void onSuccessGetAllAttachment(List<AttachmentItem> list) {
        try {

            // Attachment rows are copied into the shared list before the row is redrawn. The rank
            // follows the same rule as notes.
            if (isReload) {
                adapter.setShowAllAttachment(false);
            }
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isModule(EnumRelated.Attachment.name())) {
                    attachmentItemList.clear();
                    attachmentItemList.addAll(list);
                    listItem.get(i).setReload(false);
                    adapter.notifyItemChanged(i);
                    if (list.isEmpty()) {
                        listItem.get(i).setIndex(0);
                    } else {
                        listItem.get(i).setIndex(30 - (listItem.size() - listItem.get(i).getIndexOriginal()));
                    }
                    checkSortListRelate();
                    break;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onClick(View v, int position) {
        // Routes adapter clicks by view id. The title collapses a section, show-all expands it,
        // the first row adds to it, and the summary row opens bought products. position is the
        // section index in listItem.
        try {
            MISACommon.disableView(v);
            RelatedListItem item = listItem.get(position);
            String moduleName = item.getModule();
            RelativeLayout button = v.findViewById(R.id.btn_show_all);
            switch (v.getId()) {
                case R.id.layout_title:
                    clickListenerHeader(item, position, button);
                    break;
                case R.id.btn_show_all:
                    clickListenerShowAll(moduleName, button, position);
                    break;
                case R.id.rl_first:
                    clickListenerItemFirst(v, item, position);
                    break;
                case R.id.rlView:
                    clickListenerItemView(v, item, position);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onClickItemViewRelated(View view, int position, String module, List<ItemCommonObject> list) {
        // Opens a row's detail. For Customer rows, the module and id come from LayoutCode and
        // EntityID in the row data instead of the section module and the row id.
        try {
            MISACommon.disableView(view);
            ItemCommonObject item = list.get(position);
            int idDetail = item.getiD();
            //Customer thì mở detail theo layout và id của chính bản ghi
            if (module.equalsIgnoreCase(EnumRelated.Customer.name())) {
                module = StringUtils.getStringValue(item.getDataObject(), EFieldName.LayoutCode.name());
                idDetail = StringUtils.getIntValue(item.getDataObject(), EFieldName.EntityID.name());
            }
            ParamDetail paramTemp = new ParamDetail(module, idDetail, position);
            DetailActivity.newInstance(getActivity(), paramTemp);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onLongClick(View v, int position, List<ItemCommonObject> data, String module, int typeControl) {

        // mId keeps its previous value when the module is not an activity and typeControl is
        // neither Search nor Searchs; the bottom sheet opens anyway. The module and typeControl
        // ride on the sheet entry to clickBottomSheet.
        final ItemCommonObject item = data.get(position);

        if (EModule.valueOf(module).isActivityModule()) {
            this.mId = item.getiD();
        } else {
            if (typeControl == TypeControl.Searchs) {

                this.mId = StringUtils.getIntValue(item.getDataObject(), EFieldName.MappingID.name());
            } else if (typeControl == TypeControl.Search) {

                this.mId = item.getiD();
            }
        }

        this.mPosition = position;
        openBottomSheetRemove("share", module, typeControl);
    }

    //Xóa record
    @Override
    public void askRemoveRecord(boolean status, RemoveRecord data) {
        // Receives the RemoveRecord stored by removeNote, removeAttachment or
        // removeNoteAttachment, and its tag picks the presenter call. status false means the user
        // confirmed. Both outcomes dismiss the dialog held in baseDialogView, so this callback
        // expects that dialog to come from one of those methods.
        try {
            if (!status) {
                if (listItem != null) {
                    if (data.isTypeRelate(EnumRelated.Note.name())) {
                        relatedPresenter.onRemoveNote(data.getIdObject(), data.getpRecord(), data.getpSection());
                    } else if (data.isTypeRelate(EnumRelated.Attachment.name())) {
                        relatedPresenter.onRemoveAttachment(data.getIdObject(), data.getpRecord(), data.getpSection());
                    } else if (data.isTypeRelate(EnumRelated.NoteAttachment.name())) {
                        relatedPresenter.onRemoveNoteAttachment(data.getIdObject(), data.getpRecord(), data.getpSection());
                    }
                }
                adapter.notifyDataSetChanged();
                baseDialogView.dismiss();
            } else {
                baseDialogView.dismiss();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Xóa note
     *
     * @param idObject
     * @param pRecord
     * @param pSection
     */
    public void removeNote(int idObject, String tag, int pRecord, int pSection) {

        // Only asks for confirmation; askRemoveRecord does the removal. The dialog is kept in
        // baseDialogView because that callback dismisses it.
        try {
            baseDialogView = new BaseDialogView(getContext(),
                    getString(R.string.are_you_sure_want_to_delete_note), getString(R.string.app_name));
            baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            baseDialogView.setRemoveRecord(new RemoveRecord(pSection, idObject, pRecord, tag));
            baseDialogView.setiClickAskRemoveRecord(this);
            baseDialogView.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Xóa note cuộc gọi ở màn call
     *
     * @param pRecord
     */
    public void removeNoteCheckIn(int pRecord) {
        // Drops the first note, the index where addNoteCheckIn inserts, then redraws everything
        // and scrolls to pRecord. It throws when noteList is empty.
        noteList.remove(0);
        adapter.notifyDataSetChanged();
        rvRelated.smoothScrollToPosition(pRecord);
    }

    public void addNoteCheckIn(NoteItem noteItem, int position) {
        // No redraw is requested here, so the note appears with the next adapter refresh.
        noteList.add(0, noteItem);
    }

    /**
     * Add note thành công
     *
     * @param noteItem
     * @param position
     * @param progressView
     */
    @Override
    public void noteSuccess(NoteItem noteItem, int position, CustomProgress progressView) {
        // Applies the note locally first so the list updates at once. It then reloads all notes
        // from the server; that callback replaces the list and re-ranks the section.
        try {
            ReceiveNote(noteItem, position);
            relatedPresenter.onGetAllNote(paramDetail.getIdRecord());
            //hiển thị dialog done
            progressView.showDoneStatus();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void clickNoteEvent(NoteItem noteItem, int typeClick) {
        // Mode 2 opens the note screen on an existing note. typeClick takes the argument slot that
        // clickListenerItemFirst fills with the section position.
        try {
            AddNoteFragment addNoteFragment = AddNoteFragment.newInstance(paramDetail.getPermissionShare(), 2,
                    paramDetail.getTypeModule(), noteItem, typeClick, paramDetail.getIdRecord(), mIdOwner);
            addNoteFragment.setAddNoteInterface(this);
            fragmentNavigation.addFragment(addNoteFragment, TypeAnimFragment.TYPE_1, AddNoteFragment.class.getSimpleName(), true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Xóa file đính kèm được add
     *
     * @param idObject
     * @param tag
     * @param pRecord
     * @param pSection
     */
    public void removeAttachment(int idObject, String tag, int pRecord, int pSection) {
        // Follows the same confirmation flow as removeNote, with the attachment message. The tag
        // decides which removal askRemoveRecord runs.
        try {
            baseDialogView = new BaseDialogView(getContext(),
                    getString(R.string.are_you_sure_want_to_delete_attachment), getString(R.string.app_name));
            baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            baseDialogView.setRemoveRecord(new RemoveRecord(pSection, idObject, pRecord, tag));
            baseDialogView.setiClickAskRemoveRecord(this);
            baseDialogView.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Xóa file đính kèm được add trong note
     *
     * @param idObject
     * @param tag
     * @param pRecord
     * @param pSection
     */
    public void removeNoteAttachment(int idObject, String tag, int pRecord, int pSection) {
        // Follows the same confirmation flow as removeAttachment. The tag it receives routes
        // askRemoveRecord to onRemoveNoteAttachment.
        try {
            baseDialogView = new BaseDialogView(getContext(),
                    getString(R.string.are_you_sure_want_to_delete_attachment), getString(R.string.app_name));
            baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            baseDialogView.setRemoveRecord(new RemoveRecord(pSection, idObject, pRecord, tag));
            baseDialogView.setiClickAskRemoveRecord(this);
            baseDialogView.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void addAttach(List<AttachmentItem> list, int activityId, int parentId, CustomProgress progressView) {
        // Ignores the returned list and reloads every attachment from the server, then shows the
        // done state.
        getAllAttachment();
        progressView.showDoneStatus();
    }

    /**
     * Xóa bỏ trong list khi attachment được remove
     *
     * @param idObject
     * @param pSection
     */
    @Override
    public void onSuccessRemoveAttachment(int idObject, int pSection) {
        // List.remove(int) removes by position, so idObject acts as an index into
        // attachmentItemList. When the list becomes empty the section rank drops to 0. No sort is
        // scheduled here, so the order changes at the next sort.
        try {
            attachmentItemList.remove(idObject);
            if (attachmentItemList == null || attachmentItemList.isEmpty()) {
                listItem.get(pSection).setIndex(0);
            }
            adapter.notifyItemChanged(pSection);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm call lại api lấy tất cả danh sách attachment
     */
    public void getAllAttachment() {
        try {
            if (listItem != null && !MISACommon.isNullOrEmpty(listItem)) {

                // For each Attachment section, a generic list request is built on an io thread and
                // passed to the presenter. The result arrives in onSuccessGetAllAttachment.
                mCompositeDisposable.add(Observable.fromIterable(listItem).subscribeOn(Schedulers.io())
                        .filter(relatedListItem -> relatedListItem.isModule(EnumRelated.Attachment.name()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(relatedListItem -> {
                            mCompositeDisposable.add(observeRequestParamsGetCommon(
                                    null,
                                    routingEntity != null ? routingEntity.getActivityID() : paramDetail.getIdRecord(),
                                    relatedListItem.getiD(),
                                    relatedListItem.getFieldName(),
                                    relatedListItem.getModule(),
                                    relatedListItem.getModuleRelated(),
                                    relatedListItem.getTypeControl(),
                                    0, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(jsonObject -> {
                                        relatedPresenter.onGetAllAttachment(jsonObject);
                                    }));
                        }));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm xử lý xóa note
     *
     * @param idObject
     * @param pSection
     */
    @Override
    public void onSuccessRemoveNote(int idObject, int pSection) {
        try {
            // As with attachments, remove(int) treats idObject as an index into noteList.
            noteList.remove(idObject);
            if (noteList == null || noteList.isEmpty()) {
                listItem.get(pSection).setIndex(0);
            }
            adapter.notifyItemChanged(pSection);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm xóa file đính kèm trong note
     *
     * @param pRecord
     * @param idObject
     */
    @Override
    public void onSuccessRemoveNoteAttachment(int pRecord, int idObject) {
        try {
            // Removes the first note attachment whose AutoID matches. The loop breaks right after
            // the removal, so the for-each iterator never advances past the change, which would
            // throw ConcurrentModificationException. Only the Note section row is redrawn.
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isModule(EnumRelated.Note.name())) {
                    if (noteList != null) {
                        boolean canBebreak = false;
                        for (NoteItem item : noteList) {
                            if (item.getAttachments() != null) {
                                for (AttachmentsItem attachmentsItem : item.getAttachments()) {
                                    if (attachmentsItem.getAutoID() == idObject) {
                                        item.getAttachments().remove(attachmentsItem);
                                        canBebreak = true;
                                        break;
                                    }
                                }
                            }
                            if (canBebreak) {
                                break;
                            }
                        }
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Khởi tạo params xóa activity
     *
     * @param module
     * @param id
     * @param isContact
     */
    private void deleteActivityModule(String module, int id, boolean isContact) {

        try {
            // Unlinks an activity from this record instead of deleting it: an update sets three
            // link fields to null. When the record is a lead, contact or account these are
            // ContactID with its text and layout; otherwise they are the RelatedToID trio. The
            // result comes back through onSuccessBusiness, which reloads the activity section.
            final JsonObject params = new JsonObject();

            List<ColumnEventRequest> list = new ArrayList<>();

            if (isContact) {
                ColumnEventRequest columnEventRequest = new ColumnEventRequest(TypeControl.DynamicLookup,
                        EFieldParam.ContactID.name(), null);

                ColumnEventRequest columnEventRequest2 = new ColumnEventRequest(TypeControl.OneLine,
                        EFieldParam.ContactIDText.name(), null);

                ColumnEventRequest columnEventRequest3 = new ColumnEventRequest(TypeControl.OneLine,
                        EFieldParam.ContactIDLayout.name(), null);

                list.add(columnEventRequest);
                list.add(columnEventRequest2);
                list.add(columnEventRequest3);
            } else {
                ColumnEventRequest columnEventRequest = new ColumnEventRequest(TypeControl.DynamicLookup,
                        EFieldParam.RelatedToID.name(), null);

                ColumnEventRequest columnEventRequest2 = new ColumnEventRequest(TypeControl.OneLine,
                        EFieldParam.RelatedToIDText.name(), null);

                ColumnEventRequest columnEventRequest3 = new ColumnEventRequest(TypeControl.OneLine,
                        EFieldParam.RelatedToIDLayout.name(), null);

                list.add(columnEventRequest);
                list.add(columnEventRequest2);
                list.add(columnEventRequest3);
            }

            params.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(list)));
            params.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_UPDATE);
            params.addProperty(EFieldParam.ModuleType.name(), 2);
            params.addProperty(EFieldParam.ID.name(), id);
            serviceBusiness.editLocationData(2, module, params, mCompositeDisposable);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm xử lý xóa record
     *
     * @param data
     */
    @Override
    public void onSuccessDeleteRecord(List<JsonObject> data) {
        try {
            // Reloads the type 20/21 sections of moduleRemove, which clickBottomSheet sets before
            // requesting the delete.
            lnAnimation.setVisibility(View.GONE);
            ToastUtils.showToastTop(getActivity().getString(R.string.delete_success));
            callApiTypeControl2021(moduleRemove);

            if (progress != null) {
                progress.dismiss();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onErrorCallApi(String keyApi, Throwable throwable) {
        // Hides the loading animation only for a failed mapping delete, the one key
        // onBeginCallApiBusiness shows it for. A keyApi that is not an EKeyAPI constant throws in
        // valueOf and goes to the handler.
        try {
            ContextCommon.showLogE(RelatedFragment.class.getName(), throwable.getMessage());
            if (progress != null) {
                progress.dismiss();
            }
            switch (EKeyAPI.valueOf(keyApi)) {
                case DELETE_EXECUTE_MAPPING_DETAIL:
                    lnAnimation.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onBeginCallApiBusiness(String keyApi) {
        // Shows the animation only for DELETE_EXECUTE_MAPPING_DETAIL.
        // onSuccesDeleteExecuteMappingDetail and onErrorCallApi hide it again.
        switch (EKeyAPI.valueOf(keyApi)) {
            case DELETE_EXECUTE_MAPPING_DETAIL:
                lnAnimation.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBeginCallApi(String keyApi) {
    }

    @Override
    public void onErrorCallApiBusiness(String keyApi, Throwable throwable) {
    }

    /**
     * Gọi lại api lấy danh sách related sau khi thao tác thành công
     *
     * @param module
     */
    @Override
    public void onSuccessBusiness(int statusCode, String msg, String module) {
        try {
            // Called through the OnSuccess listener registered in initView. For events it also
            // reloads notes and shows the check-in message through onSuccessCheckIn. Other modules
            // only reload their activity section.
            if (module.equalsIgnoreCase(EModule.Event.name())) {
                onSuccessCheckIn(EModule.Event.name());
            } else {
                callApiActivity(module);
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onSuccesDeleteExecuteMappingDetail(String module) {
        try {
            // Reloads every type 20/21 section of the module so the removed link disappears from
            // the list.
            lnAnimation.setVisibility(View.GONE);

            ToastUtils.showToastTop(getActivity().getString(R.string.delete_success));

            callApiTypeControl2021(module);

            if (progress != null) {
                progress.dismiss();
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm gọi lại api lấy danh sách ở section type 20 và 21
     *
     * @param module
     */
    private void callApiTypeControl2021(String module) {
        try {
            // Reloads all matching sections, not only the first, because the loop does not stop at
            // a match.
            for (RelatedListItem item : listItem) {
                if (item.isModule(module) && item.isTypeControl20vs21()) {
                    callRelateApi(item);
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Ham xử lý khi checkin ở mission, event, call
     *
     * @param module
     */
    public void onSuccessCheckIn(String module) {
        try {
            // Reloads notes first, then the module's activity section, with the check-in message
            // shown in between.
            relatedPresenter.onGetAllNote(paramDetail.getIdRecord());
            ToastUtils.showToastTop(getString(R.string.check_in_success));
            callApiActivity(module);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Handles a speech-recognition result for MY_RECORD_CODE by writing the first
            // recognized text into edtResult. Other request codes, cancelled results and missing
            // data are ignored.
            if (requestCode == MY_RECORD_CODE && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                edtResult.setText(results.get(0));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

//    -----------------------------------------EVENTBUS-------------------------------------------//

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReloadData(ReloadEvent event) {
        // isReload makes this reload's callbacks collapse every section. The fresh section list
        // runs the full load chain again through onLoadDataRecyclerView.
        isReload = true;
        relatedPresenter.onLoadRelatedList(paramDetail.getTypeModule(), paramDetail.getIdRecord());
    }

    /**
     * Reloads after a record is added. An activity module reloads its own section. Otherwise the
     * section whose add control was used last reloads. With none chosen, every section handled by
     * callApiOtherType reloads. The event's module must be an EModule constant.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddModuleSuccessEvent(AddModuleSuccessEvent event) {
        try {
            if (EModule.valueOf(event.getmModule()).isActivityModule()) {
                callApiActivity(event.getmModule());
            } else if (relatedItemSelected != null) {
                callRelateApi(relatedItemSelected);
            } else {
                callApiOtherType();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Registration lasts from onAttach to onDetach, which is longer than the view that
        // onDestroyView ends.
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests and the sort timer together with the view. clear, unlike
        // dispose, leaves the container usable, so relatedPresenter can keep using it after the
        // view is recreated.
        mCompositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onAddRecordSuccess(AddRecordSuccessEvent addRecordSuccess) {
        try {
            // Only statuses 1 and 2 trigger a reload. Each section whose module equals the added
            // record's type reloads by the same rule callApiOtherType uses for that kind of
            // section.
            if (addRecordSuccess.getmStatus() == 1 || addRecordSuccess.getmStatus() == 2) {

                for (RelatedListItem item : listItem) {
                    if (item.getModule().equalsIgnoreCase(addRecordSuccess.getmTypeModule())) {
                        if (item.isTypeControl20vs21()) {
                            callRelateApi(item);
                        } else if (item.isActivityModule()) {
                            EModule.valueOf(item.getModule()).getCacheRelatedField();
                            relatedPresenter.onGetListActive(paramActive(0, item, EActive.valueOf(item.getModule()).getType(), paramDetail.getIdRecord()), item.getModule());

                        } else if (item.isProductBuyed()) {
                            relatedPresenter.getGetProductPurchased(item.getModuleRelated(),
                                    paramDetail.getIdRecord(), item.getiD());

                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClickSpannelText(View view, ContentCommon contentCommon, String module, int id, ItemCommonObject itemCommonObject) {
        try {

            MISACommon.disableView(view);
            // The record's PhoneOptOut flag goes to the phone sheet; if the detail JSON cannot be
            // read, it counts as opted out. When a call ends, its duration and the tapped row are
            // posted as a SaveCallAutoEvent.
            switch (contentCommon.getTypeControl()) {
                //Số điện thoại
                case TypeControl.Mobile:
                    boolean isCheckPhone;
                    try {
                        JsonObject jsonObject = new Gson().fromJson(paramDetail.getDataDetail(), JsonObject.class);
                        isCheckPhone = StringUtils.getBooleanValue(jsonObject, EFieldName.PhoneOptOut.name());

                    } catch (Exception ex) {
                        isCheckPhone = true;
                    }
                    ContextCommon.openBottomSheetMobile(getActivity(), contentCommon.getName(), isCheckPhone, new ContextCommon.MyPhoneCallListener.CallListioner() {
                        @Override
                        public void endCall(int callTime) {
                            EventBus.getDefault().post(new SaveCallAutoEvent(callTime, paramDetail.getTypeModule(), itemCommonObject,
                                    getActivity(), module));
                        }
                    }, module, itemCommonObject);
                        break;
                //Email
                case TypeControl.Email:
                    ToastUtils.showToastTop(contentCommon.getName());
                    ContextCommon.openEmail(getActivity(), contentCommon.getName());
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm xử lý click vào task
     */
    @Override
    public void onClickTaskRelate(View view, int position, ItemCommonObject item, SpinKitView spinKitView) {
        try {
            MISACommon.disableView(view);
            // Status 4 is the value onSuccessCheckboxMission writes for a completed task. A tap on
            // a task already at 4 asks to reopen it, and any other status asks to complete it. The
            // checkbox is hidden behind a spinner while the request runs.
            int id = view.getId();
            ImageView ckb = view.findViewById(R.id.ckb_check);

            switch (id) {

                case R.id.layout_task:
                    //Hiển thị màn detail task
                    ParamDetail paramDetail = new ParamDetail();
                    // This local paramDetail shadows the field, which stays unchanged.
                    paramDetail.setIdRecord(item.getiD());
                    paramDetail.setTypeModule(EModule.Mission.name());
                    DetailActivity.newInstance(getActivity(), paramDetail);
                    break;
                case R.id.ckb_check:
                    int stateID = StringUtils.getIntValue(item.getDataObject(), EFieldName.StatusID.name());
                    ckb.setVisibility(View.INVISIBLE);
                    spinKitView.setVisibility(View.VISIBLE);
                    moduleDetailPresenter.updateCheckboxMissionAPI(StringUtils.getIntValue(item.getDataObject(), EFieldParam.ID.name())
                            , stateID != 4, spinKitView, item, null);
                    break;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Hàm xử lý sau khi thay đổi trạng thái task
     */
    @Override
    public void onSuccessCheckboxMission(int position, boolean isDone, JsonObject data, SpinKitView spinKitView, ItemCommonObject commonObject, CheckBox cbMission) {
        try {
            // Patches the row's own data so the redraw shows the new state without a reload. Done
            // forces status 4 and takes the status text from the response. Otherwise both the
            // status and its text come from the response.
            if (isDone) {
                commonObject.getDataObject().addProperty(EFieldName.StatusID.name(), 4);
                commonObject.getDataObject().addProperty(EFieldName.StatusIDText.name(), StringUtils.getStringValue(data, EFieldName.StatusIDText.name()));
            } else {
                commonObject.getDataObject().addProperty(EFieldName.StatusID.name(), StringUtils.getIntValue(data, EFieldName.StatusID.name()));
                commonObject.getDataObject().addProperty(EFieldName.StatusIDText.name(), StringUtils.getStringValue(data, EFieldName.StatusIDText.name()));
            }

            adapter.notifyDataSetChanged();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm hiển thị popup xóa bản ghi
     *
     * @param share
     * @param module
     * @param typeControl
     */
    private void openBottomSheetRemove(String share, String module, int typeControl) {
        try {
            // The delete entry carries the module and typeControl so clickBottomSheet can pick the
            // permission check and the removal path. The sheet is shown on the activity's fragment
            // manager and reports back to this fragment.
            List<ItemBottomSheet> list = new ArrayList<>();
            list.add(new ItemBottomSheet(R.drawable.ic_icdelete, getString(R.string.delete), share, module, typeControl));

            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType(share);
            baseBottomSheet.setItemClickBottomSheet(this);
            baseBottomSheet.setList(list);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Khởi tạo params xóa record
     *
     * @return
     */
    private JsonObject paramRemoveExecuteMappingDetail(String moduleDes, int idSources) {

        // Unlinks one record. IDDes and LayoutDes identify the record shown here and LayoutSource
        // names the related module. IDMapping is a one-element array holding the link id, so mId
        // 42 gives [42].
        final JsonObject params = new JsonObject();
        params.addProperty(EFieldParam.IDDes.name(), paramDetail.getIdRecord());
        params.addProperty(EFieldParam.LayoutDes.name(), paramDetail.getTypeModule());
        params.addProperty(EFieldParam.LayoutSource.name(), moduleDes);
        params.add(EFieldParam.IDMapping.name(), new JsonParser().parse(new Gson().toJson(arrayIdSource(idSources))));
        return params;
    }

    /**
     * Hàm dump data id dạng mảng
     *
     * @param id
     * @return
     */
    private List<Integer> arrayIdSource(int id) {
        List<Integer> listIdSources = new ArrayList<>();
        listIdSources.add(id);
        return listIdSources;
    }

    /**
     * Khởi tạo params thêm related
     *
     * @param olDName
     * @param listIdSelected
     * @param idMation
     * @return
     */
    private JsonObject paramAddExecuteMappingDetail(String olDName, LinkedHashMap<Integer, ItemCommonObject> listIdSelected
            , int idMation) {
        // Compares the picker selection with the section's current items. A selected id that is
        // not yet linked goes to IDSources. A current item that is no longer selected adds its
        // MappingID to IDMapping. For example, current ids {1, 2, 3} and selection {2, 4} give
        // IDSources [4] and the MappingIDs of 1 and 3. listCurrent is a copy, so removing matches
        // leaves stored data alone. relatedItemSelected must be set; an exception returns an empty
        // object.
        try {
            List<Integer> listIdSource = new ArrayList<>();
            List<ItemCommonObject> listCurrent = getDataSelectByModule(olDName, idMation);
            List<ItemCommonObject> listSelect = new ArrayList<>();
            for (Map.Entry<Integer, ItemCommonObject> entry : listIdSelected.entrySet()) {
                listSelect.add(entry.getValue());
            }
            List<Integer> listIdIntent = new ArrayList<>();

            for (ItemCommonObject objectSource : listSelect) {
                boolean isContain = false;
                for (int i = 0; i < listCurrent.size(); i++) {
                    ItemCommonObject objectCurrent = listCurrent.get(i);
                    if (objectSource.getiD() == (objectCurrent.getiD())) {
                        listCurrent.remove(i);
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    listIdSource.add(objectSource.getiD());
                }
            }
            for (ItemCommonObject objectCurrent : listCurrent) {
                listIdIntent.add(StringUtils.getIntValue(objectCurrent.getDataObject(), EFieldName.MappingID.name()));
            }

            final JsonObject params = new JsonObject();
            params.addProperty(EFieldParam.IDDes.name(), paramDetail.getIdRecord());
            params.addProperty(EFieldParam.LayoutDes.name(), paramDetail.getTypeModule());
            params.addProperty(EFieldParam.LayoutSource.name(), relatedItemSelected.getModule());
            params.add(EFieldParam.IDSources.name(), new JsonParser().parse(new Gson().toJson(listIdSource)));
            params.add(EFieldParam.IDMapping.name(), new JsonParser().parse(new Gson().toJson(listIdIntent)));
            return params;

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return new JsonObject();
    }

    @Override
    public void onSuccessLoadDataRecycleView(List<RelatedListItem> list) {
        try {

            relatedPresenter.processLoadDataRecycleView(list);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm xử lý khi click vào thay đổi contact mapping
     *
     * @param view
     * @param position
     * @param item
     * @param moduleDes
     */
    @Override
    public void onClickTypeControl20And21(View view, int position, ItemCommonObject item, String moduleDes) {
        // The contact-type button needs edit permission on the related module. It opens a
        // multi-select sheet of three roles, preselecting each role whose flag is true on the row.
        // The sheet carries the row's MappingID and answers through selectedMutileData. Any other
        // view opens the row's detail.
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.btn_change_contact_type:
                    //hiển thị dialog chọn contact type
                    if (Permission.EModulePermission.getPermissionByModule(getContext(), moduleDes, Permission.EModulePermission.edit, paramDetail.getPermissionShare())) {

                        List<ItemBottomSheet> list = new ArrayList<>();
                        list.add(new ItemBottomSheet(getString(R.string.tv_contact_delegate), "IsMainContact"));
                        list.add(new ItemBottomSheet(getString(R.string.tv_contact_order), "IsInvoiceContact"));
                        list.add(new ItemBottomSheet(getString(R.string.tv_contact_shipping), "IsShippingContact"));

                        for (ItemBottomSheet itemBottomSheet : list) {
                            if (itemBottomSheet.getStatus().equals("IsMainContact") && StringUtils.getBooleanValue(item.getDataObject(), EFieldName.IsMainContact.name())) {
                                itemBottomSheet.setSelect(true);
                            }
                            if (itemBottomSheet.getStatus().equals("IsInvoiceContact") && StringUtils.getBooleanValue(item.getDataObject(), EFieldName.IsInvoiceContact.name())) {
                                itemBottomSheet.setSelect(true);
                            }
                            if (itemBottomSheet.getStatus().equals("IsShippingContact") && StringUtils.getBooleanValue(item.getDataObject(), EFieldName.IsShippingContact.name())) {
                                itemBottomSheet.setSelect(true);
                            }
                        }

                        baseBottomSheet = new BaseBottomSheet();
                        baseBottomSheet.setmType("contact");
                        baseBottomSheet.setItemClickBottomSheet(this);
                        baseBottomSheet.setEnum(null);
                        baseBottomSheet.setContactId(StringUtils.getIntValue(item.getDataObject(), EFieldName.MappingID.name()));
                        baseBottomSheet.setTitle(getString(R.string.tv_contact_type));
                        baseBottomSheet.isMutiselect(true);
                        baseBottomSheet.setList(list);
                        baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
                    }

                    break;
                default:
                    // Hiển thị detail của chính bản ghi khi ở màn Campaign hoặc Offer với Account, Customers
                    int idDetail = item.getiD();
                    String moduleName = moduleDes;
                    // In Campaign or Offer records, Account and Customers rows open the entity
                    // named by their LayoutCode and EntityID.
                    if ((paramDetail.getTypeModule().equalsIgnoreCase(EModule.Campaign.name()) || paramDetail.getTypeModule().equalsIgnoreCase(EModule.Offer.name())) && (moduleDes.equalsIgnoreCase(EModule.Account.name()) || moduleDes.equalsIgnoreCase(EModule.Customers.name()))) {
                        moduleName = StringUtils.getStringValue(item.getDataObject(), EFieldName.LayoutCode.name());
                        idDetail = StringUtils.getIntValue(item.getDataObject(), EFieldName.EntityID.name());
                    }
                    ParamDetail paramTemp = new ParamDetail(moduleName, idDetail, position);

                    //hiển thị detail
                    DetailActivity.newInstance(getActivity(), paramTemp);

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onClickAvatar() {
        try {
            // Shows the owner set through setmIdOwner, or 1 if it was never set.
            BottomSheetOwner bottomSheet = new BottomSheetOwner(mIdOwner, false, mCompositeDisposable);
            bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAvatarRevenueRecognitionClick(RevenueRecognition revenueRecognition) {
        try {
            // Uses the revenue recognition's own id as the owner id for the sheet.
            BottomSheetOwner bottomSheet = new BottomSheetOwner(revenueRecognition.getId(), false, mCompositeDisposable);
            bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //Xóa bản ghi related, bỏ qua bottom sheet chọn loại contact
    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {

        try {

            // Contact-type sheets also report here and are ignored; their choice arrives in
            // selectedMutileData. For delete, the permission check comes first and a confirmation
            // follows. On confirm, activity modules are unlinked through deleteActivityModule.
            // Type 21 sections delete the record itself, and type 20 sections remove only the
            // mapping; other type controls do nothing. Every path uses mId from the last
            // long-press.
            baseBottomSheet.dismiss();
            if (!itemBottomSheet.getType().equals("contact") && checkPermissionDeleteRecord(itemBottomSheet)) {
                BaseDialogView baseDialogView = new BaseDialogView(getContext(),
                        getString(R.string.are_you_sure_want_to_delete_lead,
                                EModule.valueOf(itemBottomSheet.getModule()).getNameDisplayModule()),
                        getString(R.string.app_name));
                baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                baseDialogView.show();
                baseDialogView.setiClickAskRemoveCommon(status -> {
                    if (!status) {
                        if (EModule.valueOf(itemBottomSheet.getModule()).isActivityModule()) {
                            deleteActivityModule(itemBottomSheet.getModule(), mId, EModule.valueOf(paramDetail.getTypeModule()).isLeadOrContactorAccount());
                        } else if (itemBottomSheet.getTypeCOntrolParent() == 21) {
                            // Stored before the request so onSuccessDeleteRecord can reload the
                            // right sections.
                            moduleRemove = itemBottomSheet.getModule();
                            moduleDetailPresenter.deleteRecord(ModuleDetailFragment.paramDeleteRecord(mId), itemBottomSheet.getModule());
                        } else if (itemBottomSheet.getTypeCOntrolParent() == 20) {
                            relatedPresenter.onDeleteExecuteMappingDetail(
                                    paramRemoveExecuteMappingDetail(itemBottomSheet.getModule(), mId),
                                    itemBottomSheet.getModule());
                        }
                        baseDialogView.dismiss();
                    } else {
                        baseDialogView.dismiss();
                    }
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void clickBottomSheetContactEmail(ItemBottomSheet itemBottomSheet, ChipsInput chipsInput) {
    }

    /**
     * Hàm xử lý khi thay đổi contact type thành công
     */
    @Override
    public void onSuccessUpdateContactType() {
        //Hàm gọi lại api lấy danh sách ở section type 20 và 21 (danh sách người liên hệ)
        callApiTypeControl2021(EModule.Contact.name());
    }

    @Override
    public void onSuccessExecuteMappingDetail() {
        // Reloads the section chosen last through the add control or the routing long-press, so
        // relatedItemSelected must be set.
        try {
            //Gọi lại api lấy danh sách của section related đang chọn
            callRelateApi(relatedItemSelected);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onRemoveRoutingSuccess() {
        // Shows the confirmation, reloads the routing section chosen in onRoutingSelected and
        // schedules a sort. requireContext throws if the fragment is no longer attached.
        ToastUtils.showToast(requireContext(), getString(R.string.delete_routing_done));
        onSuccessExecuteMappingDetail();
        onSuccessCallApi();
    }

    /**
     * Hàm xử lý khi chọn nhiều loại liên hệ
     *
     * @param position
     * @param listData
     */
    @Override
    public void selectedMutileData(int position, List<ItemBottomSheet> listData) {
        try {

            // Every role outside the selection is sent as unchecked. Picking only IsMainContact
            // sends checked [IsMainContact] and unchecked [IsInvoiceContact, IsShippingContact].
            // An empty pick unchecks all three.
            List<String> listChecked = new ArrayList<>();
            List<String> listUnChecked = new ArrayList<>();

            listUnChecked.add("IsMainContact");
            listUnChecked.add("IsInvoiceContact");
            listUnChecked.add("IsShippingContact");

            for (ItemBottomSheet itemBottomSheet : listData) {
                listChecked.add(itemBottomSheet.getStatus());
            }
            listUnChecked.removeAll(listChecked);

            ParamUpdateTypeContact paramUpdateTypeContact = new ParamUpdateTypeContact(paramDetail.getIdRecord(), position, listChecked, listUnChecked);
            JsonElement jsonObject = new Gson().toJsonTree(paramUpdateTypeContact);
            //gọi api thay đổi contact mapping
            relatedPresenter.updateContactType((JsonObject) jsonObject);

            if (baseBottomSheet != null) {
                baseBottomSheet.dismiss();
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm kiểm tra quyền xóa bản ghi
     *
     * @param itemBottomSheet
     * @return
     */
    private boolean checkPermissionDeleteRecord(ItemBottomSheet itemBottomSheet) {

        // Activity modules need edit permission on that module. Type 21 needs edit on this
        // record's module and delete on the related module, because that path deletes the related
        // record. Type 20 needs edit on the related module. Any other type control, or an
        // exception, returns false.
        try {
            //nếu là activity module
            if (EModule.valueOf(itemBottomSheet.getModule()).isActivityModule()) {
                //sửa được record tức là xóa được record
                return Permission.EModulePermission.getPermissionByModule(getContext(), itemBottomSheet.getModule(),
                        Permission.EModulePermission.edit, paramDetail.getPermissionShare());
            } else {
                //section typeControl 21
                if (itemBottomSheet.getTypeCOntrolParent() == 21) {
                    return Permission.EModulePermission.getPermissionByModule(getContext(), paramDetail.getTypeModule(),
                            Permission.EModulePermission.edit, paramDetail.getPermissionShare()) &&
                            Permission.EModulePermission.getPermissionByModule(getContext(), itemBottomSheet.getModule(),
                                    Permission.EModulePermission.delete, paramDetail.getPermissionShare());
                    //section typeControl 20
                } else if (itemBottomSheet.getTypeCOntrolParent() == 20) {
                    return Permission.EModulePermission.getPermissionByModule(getContext(), itemBottomSheet.getModule(),
                            Permission.EModulePermission.edit, paramDetail.getPermissionShare());
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return false;
    }

    /**
     * Khởi tạo params của customer in chiến dịch
     *
     * @param relatedListItem
     * @param idRecord
     * @return
     */
    private JsonObject requestCustomerInCampaign(RelatedListItem relatedListItem, int idRecord) {
        // Asks for the first 50 rows (start 0, page 1). The mapping object ties the request to
        // this record's id, the section's module and id, and its related module. An exception
        // returns an empty object.
        try {
            CustomerInCampaignRequest param;
            param = new CustomerInCampaignRequest();
            param.setStart(0);
            param.setUsedELTS(true);
            param.setPage(1);
            int PAGE_SIZE_50 = 50;
            param.setPageSize(PAGE_SIZE_50);
            param.setMappingValueObject(new MappingValueObject(1, String.valueOf(idRecord), relatedListItem.getModule(), idRecord, relatedListItem.getiD(), relatedListItem.getModuleRelated()));

            return (JsonObject) new Gson().toJsonTree(param);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return new JsonObject();
    }

    public void setCallApi() {
        // Reloads the section list once per instance and keeps the current expand state; later
        // calls do nothing.
        if (isCallApi) {
            isReload = false;
            relatedPresenter.onLoadRelatedList(paramDetail.getTypeModule(), paramDetail.getIdRecord());
            isCallApi = false;
        }
    }
}
