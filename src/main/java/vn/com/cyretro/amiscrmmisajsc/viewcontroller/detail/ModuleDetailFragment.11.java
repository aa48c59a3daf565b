package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.enums.EActive;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AccountDebtEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.detail.DebtACTObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.InfoInfoDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.EventRelatedAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.entities.R27Distance;

/**
 * This is the shared base for record detail screens. It receives presenter callbacks for the
 * record, form layout, avatar, related lists, routing and debt, and feeds the info, product and
 * related child fragments.
 */
public abstract class ModuleDetailFragment extends BaseFragment implements ICommonListContact.View,
        IModuleDetailContact.View, IClickInfoDetail, BaseDialogView.IClickAskRemoveCommon,
        BaseBottomSheet.ItemClickBottomSheet, AddAttachmentFragment.AddAttachInterface, IRelatedContact.View, SwipeRefreshLayout.OnRefreshListener,
        EventRelatedAdapter.OnClickItemViewRelated, AppBarLayout.OnOffsetChangedListener, ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess, ServiceBusiness.OnErrorCallApi, ToggleAdapter.OnClickToggle, IRoutingContract.View {

    @BindView(R.id.ln_error_view)
    public ErrorView lnErrorView;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.frameLoading)
    public FrameLayout frameLoading;
    @BindView(R.id.tv_edit)
    TextView tvEditImage;
    @BindView(R.id.progress_bar)
    SpinKitView progressBar;
    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.progress_check)
    public SpinKitView progressCheck;
    @BindView(R.id.tv_header_detail_two)
    public TextView tvHeaderDetailTwo;
    public List<ColumnItem> columnItems;
    public List<ColumnItem> columnItemsPhone;
    public List<ColumnItem> columnItemsEmail;
    public JsonObject valueItem;
    public ParamDetail mParamDetail = new ParamDetail();
    public String mIdAvatar = null;
    public boolean isReload;
    protected CheckApprovalEntity approvalEntity;
    public InfoInfoDetailFragment infoDetailFragment;
    public int idFormLayout;
    public ModuleProductInOpportunityFragment productDetailFragment;
    public Uri uriTakePhoto;
   /**
    * These are keyed by field names containing CountryID and filled in onSuccessFormLayout.
    */
   HashMap<String, List<ColumnItem>> locationCopyHapMap = new HashMap<>();
   HashMap<String,String> configNameHapMap = new HashMap<>();
    public ModuleDetailPresenter moduleDetailPresenter;
    /**
     * This is the theme colour used for the debt dialog text unless the amount is negative.
     */
    public int colorCache;
    public Integer permissionShare;
    private CustomProgress progressHUD;
    public boolean isCheckBox;
    private JsonObject cloneDataObject;
    private Boolean canApproval;
    private BaseBottomSheet baseBottomSheet;
    private List<ItemBottomSheet> itemBottomSheets;
    private RelatedFragment relatedFragment;
    private RelatedPresenter relatedPresenter;
    private RoutingPresenter routingPresenter;
    /**
     * When set, a successful avatar upload or update also shows the delete-success toast.
     */
    private boolean mIsDeleteAvatar;

    @Override
    public void onSuccessCheckApproval(boolean isSuccess, CheckApprovalEntity approvalEntity) {
        try {
            canApproval = isSuccess;
            this.approvalEntity = approvalEntity;
            productDetailFragment.setCanApproval(isSuccess);
            moduleDetailPresenter.loadDetailAPI(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private List<ConfigItem> configItems;

    @Override
    public void onSuccessCheckboxMission(int position, boolean status, JsonObject dataObject, SpinKitView progressView, ItemCommonObject commonObject, CheckBox checkBox) {
        try {
            // The Data member is re-parsed from its JSON text. If it is not a JSON object this
            // throws, and the header and checkbox are left unchanged.
            JsonObject dataJsonObject = new JsonParser().parse(dataObject.get(EFieldParam.Data.name()).toString()).getAsJsonObject();
            int statusTaskID = StringUtils.getIntValue(dataJsonObject, EFieldName.StatusID.name());
            // status 4 means the task is done
            if (statusTaskID == 4) {
                isCheckBox = true;
                this.ivCheck.setImageResource(R.drawable.ic_iccheckbox);

            } else {
                isCheckBox = false;
                this.ivCheck.setImageResource(R.drawable.ic_uncheck_box);
            }

            // Priority comes from the loaded record and status from the response. For example,
            // "High" and "Completed" give "High • Completed".
            String resultLast = (new StringBuilder(StringUtils.getStringValue(valueItem, EFieldName.PriorityIDText.name())))
                    .append(" \u2022 ").append(StringUtils.getStringValue(dataJsonObject, EFieldName.StatusIDText.name())).toString();
            tvHeaderDetailTwo.setText(resultLast);
            progressCheck.setVisibility(View.GONE);
            this.ivCheck.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onSuccessDebtFromACT(List<DebtACTObject> response) {
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
        // An empty list only shows a toast. Otherwise only the first entry's amount is shown.
        if (response.size() == 0) {
            ToastUtils.showToastTop(getString(R.string.not_debt_act_info_mes));
        } else {
            int typeMesColor = ThemeColorEvent.changeThemeResource(getContext(), colorCache);
            // A negative debit amount overrides the theme colour with red.
            if (response.get(0).getDebitAmount() < 0) {
                typeMesColor = Color.RED;
            }
            String mes = getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(response.get(0).getDebitAmount()));
            ContextCommon.displayAlertDialog(getActivity(), mes, "Thông tin công nợ", typeMesColor);
        }
    }

    @Override
    public void onSuccessDeleteRecord(List<JsonObject> response) {
        try {
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.Event.name())) {
                String str = SettingEnum.valueOf(SettingEnum.generalSettingSyncCalendar.name()).getChooseField();

                // SaveCallAuto.valueOf throws on a name it does not know. The catch below still
                // runs processAfterDeleteRecord, so the screen always finishes the delete flow.
                switch (SaveCallAuto.valueOf(str)) {
                    case autosave:
                    case showdialogsave: {
                        // The device calendar copy is removed using cloneDataObject, the last
                        // record loaded in onSuccessLoadDetailItem. Only the autosave and
                        // showdialogsave settings do this.
                        processDeleteEventInDeviceCalendar(cloneDataObject);
                        processAfterDeleteRecord();
                        break;
                    }
                    default: {
                        processAfterDeleteRecord();
                        break;
                    }

                }
            } else {
                processAfterDeleteRecord();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            processAfterDeleteRecord();
        }


    }
    private List<ColumnItem> convertLeadColumnItem = new ArrayList<>();
    @Override
    public void onSuccessFormLayout(List<ConfigItem> configItems) {

        try {
            // This method runs again from onSuccessLoadDetailItem once configItems is stored, so
            // the lists are cleared first; otherwise every rerun would append a second copy of
            // each row.
            columnItemsEmail.clear();
            columnItemsPhone.clear();
            columnItems.clear();
            this.configItems = configItems;
            int size = configItems.size();
            for (int i = 0; i < size; i++) {

                ConfigItem configItem = configItems.get(i);
                convertLeadColumnItem.addAll(configItem.getGroupBoxFields());
                // Groups with layout type 3 and product groups get no rows here, but their fields
                // still go into convertLeadColumnItem. The product groups reach
                // productDetailFragment through receiverFormLayout below.
                if (configItem.getLayoutType() != 3 && !configItem.isLayoutProduct()) {
                    // group box header row
                    ColumnItem item = new ColumnItem();
                    item.setTypeControl(0);
                    item.setDisplayText(configItems.get(i).getGroupBoxText());
                    item.setFieldName(EFieldName.Header.name());
                    columnItems.add(item);
                    for (ColumnItem columnItem : configItem.getGroupBoxFields()) {
                        // Any field whose name contains CountryID is treated as a location field.
                        // Its whole group and the group caption are stored under that field name.
                        if (columnItem.getFieldName().contains(EFieldName.CountryID.name())) {
                            locationCopyHapMap.put(columnItem.getFieldName(), configItem.getGroupBoxFields());
                            configNameHapMap.put(columnItem.getFieldName(), configItem.getGroupBoxText());
                        }
                        // Every field on this screen is forced to view-only, whatever permission
                        // the layout gave it.
                        columnItem.setEditPermission(Permission.EnumFormView.view);
                        addDataDetailToFormLayout(columnItem);
                        getDataRelatedResultInOpportunity(valueItem);

                    }
                }

            }


            // "show all" footer row
            ColumnItem itemFooter = new ColumnItem();
            // The footer row (type 95) is always appended once, after all groups. An empty
            // configItems still yields a list holding just the footer.
            itemFooter.setTypeControl(95);
            itemFooter.setDisplayText(getString(R.string.show_all_layout));
            itemFooter.setFieldName(EFieldName.Footer.name());
            columnItems.add(itemFooter);
            // The child fragments may not exist for every module, so each one is checked before
            // use.
            if (infoDetailFragment != null) infoDetailFragment.updateAdapter(columnItems);
            if (productDetailFragment != null) {
                productDetailFragment.receiverDataDetail(valueItem);
                productDetailFragment.receiverFormLayout(this.configItems, mParamDetail.getTypeModule(), Permission.EnumFormView.view.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessGetNearestRoutingUnCheckout(R27Distance distance) {
        try {
            // An id of -1 means there is no route left un-checked-out, so check-in opens directly.
            // Any other id asks the user about that route first.
            if (distance.getId() == -1) {
                if (progressHUD != null) {
                    progressHUD.dismiss();
                }
                openCheckIn();
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.Checkin.name(), null, false);
            } else {
                showDialogHaveNearestRoutingUnCheckout(String.valueOf(distance.getId()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressHUD != null) {
                progressHUD.dismiss();
            }
        }

    }

    @Override
    public void onSuccessLoadDataRecycleView(List<RelatedListItem> data) {
        // Only the first Event item triggers the activity list load; later ones are ignored.
        for (RelatedListItem item : data) {
            if (item.isModule(EModule.Event.name())) {
                relatedPresenter.onGetListActive(RelatedFragment.paramActive(0, item, EActive.valueOf(item.getModule()).getType(), mParamDetail.getIdRecord()), item.getModule());
                break;
            }
        }
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject valueItem) {
        try {
            // The debt event is posted only when AccountID is present and not JSON null. getAsInt
            // throws if the value is not numeric.
            if(!MISACommon.isNullKeyJson(valueItem,EFieldName.AccountID.name())){
                EventBus.getDefault().post(new AccountDebtEvent(valueItem.get(EFieldName.AccountID.name()).getAsInt()));
            }

            // This is kept so that a later delete can clean up the device calendar from the same
            // record.
            cloneDataObject = valueItem;
            if (valueItem.has(EFieldName.Permission.name())) {
                // A missing or JSON-null Permission leaves permissionShare null.
                permissionShare = valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull() ? valueItem.get(EFieldName.Permission.name()).getAsInt() : null;
            } else {
                permissionShare = null;
            }
            // The share permission and raw record go to mParamDetail and the child fragments
            // before the views are filled, so they use the current record.
            mParamDetail.setPermissionShare(permissionShare);
            mParamDetail.setDataDetail(valueItem.toString());
            if (infoDetailFragment != null)
                infoDetailFragment.getParamInfoDetail().setSharePermission(permissionShare);
            if (relatedFragment != null) relatedFragment.setParamDetail(mParamDetail);

            this.idFormLayout = StringUtils.getIntValue(valueItem, EFieldName.FormLayoutID.name());
            // Contact records skip the owner hand-off to the related tab.
            if (!mParamDetail.getTypeModule().equals(EModule.Contact.name())) {
                if (valueItem.get(EFieldName.OwnerID.name()) != null) {
                    relatedFragment.setmIdOwner(StringUtils.getIntValue(valueItem, EFieldName.OwnerID.name()));
                }
            }
            processLoadDataDetail(valueItem);
            setVisibleEditButton();
            lnErrorView.setVisibility(View.GONE);
            mIdAvatar = StringUtils.getStringValue(valueItem, EFieldName.Avatar.name());
            frameLoading.setVisibility(View.GONE);
            setStatusAvatar(valueItem);
            setupBottomTab();
            validateBottomTab();
            // The form layout can arrive before the record, so it is rebuilt here to fill its
            // fields with the freshly loaded values.
            if(configItems!=null) {
                onSuccessFormLayout(configItems);
            }
            if (productDetailFragment != null) {
                productDetailFragment.paramProductInOpp.setCurrency(!ContextCommon.checkRecordUseCurrency(valueItem, mParamDetail.getTypeModule()));
                if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                    productDetailFragment.setOrderStatus(StringUtils.getIntValue(valueItem, EFieldName.RevenueStatusID.name()), true);
                }
                productDetailFragment.disableFieldNameCurrency();
                // AccountID is passed only when present, not JSON null and not an empty string.
                if(valueItem.has(EFieldName.AccountID.name())&& !valueItem.get(EFieldName.AccountID.name()).isJsonNull() && !MISACommon.isNullOrEmpty(valueItem.get(EFieldName.AccountID.name()).getAsString()))
                {
                    productDetailFragment.setAccountID(ContextCommon.parseInt(valueItem.get(EFieldName.AccountID.name()).getAsString()));
                }
            }
            // Only Account, Contact and Lead records check routing. A type name that is not an
            // EModule makes valueOf throw, and the catch handles it.
            if(EModule.valueOf(mParamDetail.getTypeModule()) == EModule.Account || EModule.valueOf(mParamDetail.getTypeModule()) == EModule.Contact ||
                    EModule.valueOf(mParamDetail.getTypeModule()) == EModule.Lead){
                routingPresenter.processCheckCorrectRoute(mParamDetail.getTypeModule(), mParamDetail.getIdRecord());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onSuccessQuickUploadAvatar(String idAvatar) {
        this.isReload = true;
        if (mIsDeleteAvatar) {
            ToastUtils.showToastTop(getString(R.string.success_delete_avatar));
        }
        // The "add" label is shown only when no photo was taken. Otherwise the label is blanked
        // and the photo is loaded over the avatar.
        tvEditImage.setText(uriTakePhoto == null ? getString(R.string.add) : "");
        tvEditImage.setVisibility(View.VISIBLE);
        mIdAvatar = idAvatar;
        // valueItem is kept in step with mIdAvatar so the next upload reports this id as the old
        // avatar.
        valueItem.addProperty(EFieldName.Avatar.name(), mIdAvatar);
        progressBar.setVisibility(View.GONE);
        ImageUtils.onLoadImage(uriTakePhoto, ivAvatar);
    }

    @Override
    public void onSuccessUpdateAvatar(String idAvatar) {
        if (mIsDeleteAvatar) {
            ToastUtils.showToastTop(getString(R.string.success_delete_avatar));
        }
        tvEditImage.setText(uriTakePhoto == null ? getString(R.string.add) : "");
        tvEditImage.setVisibility(View.VISIBLE);
        mIdAvatar = idAvatar;
        valueItem.addProperty(EFieldName.Avatar.name(), mIdAvatar);
        progressBar.setVisibility(View.GONE);
        ImageUtils.onLoadImage(uriTakePhoto, ivAvatar);
    }

    /**
     * The old avatar id is read from valueItem before the update call, and valueItem is only
     * rewritten in the update callbacks. Reading it after overwriting would send the new id as the
     * old one.
     */
    @Override
    public void onSuccessUploadAvatar(String urlImage) {
        String oldAvatar = StringUtils.getStringValue(valueItem, EFieldName.Avatar.name());
        moduleDetailPresenter.updateAvatarAPI(mParamDetail.getIdRecord(), urlImage, oldAvatar);
        mIdAvatar = urlImage;
        this.isReload = true;
    }

    public void openBottomSheetImage() {
        try {
            // The sheet opens only with edit or view permission on the module; otherwise nothing
            // is shown.
            if (Permission.EModulePermission.getPermissionByModuleNoNotification(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.edit, permissionShare) ||
                    Permission.EModulePermission.getPermissionByModuleNoNotification(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.view, permissionShare)) {
                itemBottomSheets = new ArrayList<>();
                if (!StringUtils.checkNullOrEmptyString(mIdAvatar)) {
                    itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_iccamera, getContext().getResources().getString(R.string.camera), "image"));
                    itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_photo, getContext().getResources().getString(R.string.gallery), "image"));
                } else {
                    // The outer check guarantees edit or view here, so the list is never empty:
                    // edit gives four items, view alone gives one.
                    if (Permission.EModulePermission.getPermissionByModuleNoNotification(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.edit, permissionShare)) {
                        itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_iccamera, getContext().getResources().getString(R.string.camera), "image"));
                        itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_photo, getContext().getResources().getString(R.string.gallery), "image"));
                        itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_icpreview, getContext().getResources().getString(R.string.view), "image"));
                        itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_icdelete, getContext().getResources().getString(R.string.delete), "image"));
                    } else if (Permission.EModulePermission.getPermissionByModuleNoNotification(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.view, permissionShare)) {
                        itemBottomSheets.add(new ItemBottomSheet(R.drawable.ic_icpreview, getContext().getResources().getString(R.string.view), "image"));
                    }

                }


                baseBottomSheet = new BaseBottomSheet();
                // Every item carries the same "image" type as the sheet, so its clicks are told
                // apart from other sheets sharing this listener.
                baseBottomSheet.setmType("image");
                baseBottomSheet.setItemClickBottomSheet(this);
                baseBottomSheet.setList(itemBottomSheets);
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }
}
