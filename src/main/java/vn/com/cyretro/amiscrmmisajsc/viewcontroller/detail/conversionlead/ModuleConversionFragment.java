/*
 * Shows the lead-conversion screen: two result rows (account, contact) and an optional
 * new-opportunity form in a RecyclerView, and sends the conversion request through
 * ModuleConversionPresenter. newInstance stores the lead JSON and flags, initView builds the rows
 * and presenter and, when sIsConvertLead is set, asks for the stored conversion result; initData
 * then creates the adapter. A tap on the convert area builds the request in pramConvertLead,
 * taking the opportunity fields from the adapter when isCreateOpportunity is set. Either success
 * callback records the record ids, switches to the success panel and sets mIsSuccessCreate, after
 * which row and opportunity taps open DetailActivity for those records.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.conversionlead;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EAlphabet;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.BackConvertLeadEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.other.ConversionObject;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.conversionlead.adapter.HeaderConversionAdapter;

public class ModuleConversionFragment extends BaseFragment implements IModuleConversionContact.View,
        HeaderConversionAdapter.OnClickNewOpportunity, HeaderConversionAdapter.OnClickItem {
    @BindView(R.id.rcv_conversion)
    RecyclerView rcvConversion;
    @BindView(R.id.tv_add_lead)
    BaseToolBarTextView tvToolbar;
    /**
     * Created in initData; onClickBack, the success callbacks and the request builders all read
     * it, so they assume initData has already run.
     */
    HeaderConversionAdapter adapter;
    @BindView(R.id.rl_success)
    LinearLayout rlSuccess;
    @BindView(R.id.rl_conversion)
    RelativeLayout rlConversion;

    /**
     * Holds the two rows shown by the adapter, account first and contact second;
     * onSuccessGetConvertLead clears it and re-adds them in that order.
     */
    private List<ConversionObject> conversionObjectList;
    private ModuleConversionPresenter presenter;
    /**
     * These three belong to each instance. newInstance sets them and also keeps them in the
     * arguments, so they can be read again when the fragment is recreated.
     */
    private JsonObject sDataObject;
    private String sTypeFragment;
    private boolean sIsConvertLead;
    private static final String ARG_DATA_OBJECT = "arg_data_object";
    private static final String ARG_TYPE_FRAGMENT = "arg_type_fragment";
    private static final String ARG_IS_CONVERT_LEAD = "arg_is_convert_lead";
    /**
     * Replaced by each onBeginCallApi for the two conversion keys and dismissed by onErrorCallApi
     * and by both success callbacks, since onSuccessCallApi does nothing.
     */
    private CustomProgress customProgress;
    /**
     * Every field of the type-1 Opportunity form layouts, before filtering.
     */
    private List<ColumnItem> columnItems;
    /**
     * The filtered fields shown in the opportunity form; the same list object goes to the adapter
     * in initData, and loadSuccessFormlayout clears and refills it rather than replacing it.
     */
    private List<ColumnItem> columnItemList;
    /**
     * Rebuilt by listField; columnFieldOther appends to whatever list it holds, so it is called
     * from listField after that reset.
     */
    List<JsonObject> jsonObjects;
    /**
     * Set by tapping the new-opportunity row or by a fetched conversion that includes an
     * opportunity; decides whether pramConvertLead sends opportunity data.
     */
    private boolean isCreateOpportunity = false;
    private boolean mIsSuccess = false;
    /**
     * True once a conversion succeeds or an existing one is loaded; from then on the
     * new-opportunity tap opens the created opportunity instead of the form.
     */
    private boolean mIsSuccessCreate = false;
    /**
     * Record ids from the conversion response, 0 until one arrives or when that record is absent;
     * formLayoutId ends as the id of the last Opportunity form layout read by
     * loadSuccessFormlayout.
     */
    int idContact = 0, idAccount = 0, idOpportunity = 0, formLayoutId;
    /**
     * Name used in the default opportunity title: CompanyName when the StringUtils check accepts
     * it, else LeadName, or later the fetched opportunity's name.
     */
    private String sale;

    @Override
    public void onBeginCallApi(String keyAPI) {
        // EKeyAPI.valueOf throws IllegalArgumentException for a key that is not an enum constant
        // name; only the two conversion calls show a progress dialog.
        EKeyAPI apiKey = EKeyAPI.valueOf(keyAPI);
        switch (apiKey) {
            case CONVERT_LEAD:
            case GET_CONVERT_LEAD:
                customProgress = ContextCommon.createProgressDialog(getContext());
                customProgress.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onErrorCallApi(String apiKey, Throwable ex) {
        // The null check covers an error before any conversion call has created a dialog.
        if (customProgress != null) {
            customProgress.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Fields set by newInstance are still non-null on the first create; after the fragment is
        // recreated they are null and are restored from the arguments. A missing data string, as
        // when newInstance got a null object, leaves sDataObject null.
        if (sDataObject == null && args != null) {
            String data = args.getString(ARG_DATA_OBJECT);
            if (data != null) {
                sDataObject = new JsonParser().parse(data).getAsJsonObject();
            }
            sTypeFragment = args.getString(ARG_TYPE_FRAGMENT);
            sIsConvertLead = args.getBoolean(ARG_IS_CONVERT_LEAD);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_conversion;
    }

    @Override
    public void initView(View view) {
        tvToolbar.setText(getString(R.string.potential));
        tvToolbar.setTextStyleBold();
        conversionObjectList = new ArrayList<>();
        conversionObjectList.add(new ConversionObject(getString(R.string.account), StringUtils.getStringValue(sDataObject,
                EAlphabet.LeadName.name())));
        conversionObjectList.add(new ConversionObject(getString(R.string.contact), StringUtils.getStringValue(sDataObject,
                EFieldName.CompanyName.name())));
        columnItemList = new ArrayList<>();
        // Resize lets the window shrink for the soft keyboard while form fields are edited;
        // onDestroy sets it back. requireNonNull throws if the fragment is not attached.
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Kept across repeated initView calls so one presenter serves this instance.
        if (presenter == null) {
            presenter = new ModuleConversionPresenter(getContext(), this, mCompositeDisposable);
        }
        // Asks ServiceBusiness to check the Opportunity form-layout cache that
        // loadSuccessFormlayout reads.
        ServiceBusiness.newInstance().checkAndSaveCache(EModule.Opportunity.name(), mCompositeDisposable);
        rcvConversion.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvConversion.setHasFixedSize(true);
        columnItems = new ArrayList<>();
        // Uses CompanyName when StringUtils.checkNullOrEmptyString accepts it, otherwise the lead
        // name.
        if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(sDataObject, EFieldName.CompanyName.name()))) {
            sale = StringUtils.getStringValue(sDataObject, EFieldName.CompanyName.name());
        } else {
            sale = StringUtils.getStringValue(sDataObject, EAlphabet.LeadName.name());
        }
        // Fetches the stored conversion result for the lead's ID; onSuccessGetConvertLead fills
        // the screen from it.
        if (sIsConvertLead) {
            presenter.onGetConvertLead(StringUtils.getIntValue(sDataObject, EFieldParam.ID.name()));
        }
    }

    @OnClick({R.id.iv_back, R.id.layout_back, R.id.layout_toolbar, R.id.rl_conversion})
    public void onClickBack(View view) {
        MISACommon.disableView(view);
        // Back buttons pop this fragment and post BackConvertLeadEvent(true); layout_toolbar is
        // bound to this method but falls to default, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.layout_back:
                fragmentNavigation.popFragment();
                EventBus.getDefault().post(new BackConvertLeadEvent(true));
                break;
            case R.id.rl_conversion:
                adapter.setCreateOpportunity(isCreateOpportunity);
                // The request reads isCreateOpportunity, the same flag given to the adapter above.
                presenter.onConvertLead(pramConvertLead());
                break;
            default:
                break;
        }
    }

    /**
     * The data goes into the Bundle and into the new instance's fields.
     */
    public static ModuleConversionFragment newInstance(JsonObject itemObject, String sType, boolean isConvertLead) {
        Bundle args = new Bundle();
        // Without an object no data key is written, so a recreated fragment keeps sDataObject
        // null.
        if (itemObject != null) {
            args.putString(ARG_DATA_OBJECT, itemObject.toString());
        }
        args.putString(ARG_TYPE_FRAGMENT, sType);
        args.putBoolean(ARG_IS_CONVERT_LEAD, isConvertLead);
        ModuleConversionFragment fragment = new ModuleConversionFragment();
        fragment.setArguments(args);
        fragment.sDataObject = itemObject;
        fragment.sTypeFragment = sType;
        fragment.sIsConvertLead = isConvertLead;
        return fragment;
    }

    @Override
    public void initData() {
        try {
            adapter =
                    new HeaderConversionAdapter(getContext(), presenter.getDumdataTitle(), conversionObjectList,
                            presenter.getDumyDataOp(),
                            presenter.getDumyDataNewRecord(), columnItemList, getActivity().getSupportFragmentManager(),
                            sTypeFragment, sale, formLayoutId);
            adapter.setOnClickNewOpportunity(this);
            adapter.setmIsSuccess(false);
            adapter.setOnClickItem(this);
            rcvConversion.setAdapter(adapter);
            // The adapter starts in its editing state and switches to the success state with check
            // marks when the lead was opened as converted or a conversion already succeeded in
            // this instance.
            if (sIsConvertLead) {
                adapter.setmIsSuccess(true);
                adapter.setShowCheck();
                adapter.setCreateOpportunity(isCreateOpportunity);
                adapter.notifyDataSetChanged();
            } else if (mIsSuccessCreate) {
                adapter.setmIsSuccess(true);
                adapter.setShowCheck();
                adapter.setCreateOpportunity(isCreateOpportunity);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onClickNewOpportunity(View view, int position, RecyclerView rcvConversionRecord,
                                      RelativeLayout rlNewOpportunity, ImageView imgBack,
                                      BaseSubHeaderTextView tvContentAdd) {
        try {
            MISACommon.disableView(view);
            // Before success the tap loads the Opportunity fields into columnItemList, shows the
            // form list and sets isCreateOpportunity so the next convert request carries
            // opportunity data. The back arrow only restores the visibilities; isCreateOpportunity
            // keeps its value.
            if (!mIsSuccessCreate) {
                loadSuccessFormlayout();
                tvContentAdd.setText(getString(R.string.new_opportunity));
                rcvConversionRecord.setVisibility(View.VISIBLE);
                rlNewOpportunity.setVisibility(View.GONE);
                imgBack.setVisibility(View.VISIBLE);
                adapter.notifyItemChanged(position);
                imgBack.setOnClickListener(view1 -> {
                    tvContentAdd.setText(getString(R.string.new_opportunity));
                    rcvConversionRecord.setVisibility(View.GONE);
                    rlNewOpportunity.setVisibility(View.VISIBLE);
                    imgBack.setVisibility(View.GONE);
                });
                isCreateOpportunity = true;
            } else {
                // After success the tap opens the opportunity from the conversion response by
                // idOpportunity, which is 0 when the response had none.
                ParamDetail paramDetail = new ParamDetail(EModule.Opportunity.name(), idOpportunity, 0);
                DetailActivity.newInstance(getActivity(), paramDetail);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClickItem(View view, int position, TextView tvValue) {
        try {
            MISACommon.disableView(view);
            // Rows are told apart by their label text: the account label opens the Account record,
            // any other label opens the Contact record, each with the id from the last response.
            if (tvValue.getText().toString().equals(getString(R.string.account))) {
                ParamDetail param = new ParamDetail(EModule.Account.name(), idAccount, 0);
                DetailActivity.newInstance(getActivity(), param);
            } else {
                ParamDetail param = new ParamDetail(EModule.Contact.name(), idContact, 0);
                DetailActivity.newInstance(getActivity(), param);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private JsonObject paramOpportunityConvertData() {
        JsonObject param = new JsonObject();
        // Copies the display value of the five opportunity fields from the adapter's current field
        // list; other fields only appear under Fields. For example an Amount field showing 1000
        // adds "Amount":"1000", and one whose value the check rejects adds an empty string.
        for (ColumnItem item : adapter.getListColumnItem()) {
            if (item.isFieldName(EFieldParam.Amount.name())) {
                param.addProperty(EFieldParam.Amount.name(), getValue(item));
            } else if (item.isFieldName(EFieldParam.ClosingDate.name())) {
                param.addProperty(EFieldParam.ClosingDate.name(), getValue(item));
            } else if (item.isFieldName(EFieldParam.OpportunityName.name())) {
                param.addProperty(EFieldParam.OpportunityName.name(), getValue(item));
            } else if (item.isFieldName(EFieldParam.StageID.name())) {
                param.addProperty(EFieldParam.StageID.name(), getValue(item));
            } else if (item.isFieldName(EFieldParam.StageIDText.name())) {
                param.addProperty(EFieldParam.StageIDText.name(), getValue(item));
            }
        }
        // Gson serialises the list and JsonParser reads it back, turning the List<JsonObject> into
        // a JsonArray element.
        param.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(listField())));
        param.addProperty(EFieldParam.ReplaceAccountName.name(), false);
        param.addProperty(EFieldParam.NewOppotunity.name(), false);
        param.addProperty(EFieldParam.SendNotifyCurrentOwnner.name(), false);
        // Layout and FormLayoutID carry the same fixed value as the Fields entries added in
        // listField, as numbers here and as strings there.
        param.addProperty(EFieldParam.Layout.name(), 47);
        param.addProperty(EFieldParam.SendNotifyNewOwnner.name(), false);
        param.addProperty(EFieldParam.FormLayoutID.name(), 47);
        return param;
    }

    private List<JsonObject> listField() {
        // Resets the shared list, then adds one entry per adapter field via
        // ServiceBusiness.columnsProperty and six fixed entries appended by columnFieldOther.
        jsonObjects = new ArrayList<>();
        for (ColumnItem columnItem : adapter.getListColumnItem()) {
            jsonObjects.add(ServiceBusiness.columnsProperty(columnItem, 1));
        }
        columnFieldOther(EFieldParam.FormLayoutID.name(), 14, "47");
        columnFieldOther(EFieldParam.Layout.name(), 14, "47");
        columnFieldOther(EFieldParam.ReplaceAccountName.name(), 1, "false");
        columnFieldOther(EFieldParam.NewOppotunity.name(), 1, "false");
        columnFieldOther(EFieldParam.SendNotifyNewOwnner.name(), 1, "false");
        columnFieldOther(EFieldParam.SendNotifyCurrentOwnner.name(), 1, "false");

        return jsonObjects;
    }

    /**
     * Appends one entry with FieldName, IsRequired false, IsUnique false and the given TypeControl
     * to jsonObjects, which listField must have created first.
     */
    private void columnFieldOther(String fielName, int typeControl, String value) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(EFieldParam.FieldName.name(), fielName);
            jsonObject.addProperty(EFieldParam.IsRequired.name(), false);
            jsonObject.addProperty(EFieldParam.IsUnique.name(), false);
            jsonObject.addProperty(EFieldParam.TypeControl.name(), typeControl);
            // The two layout ids keep their string value; the other names become booleans, where
            // Boolean.valueOf gives true only for "true" ignoring case, so "false" becomes false.
            if (fielName.equals(EFieldParam.FormLayoutID.name()) || fielName.equals(EFieldParam.Layout.name())) {
                jsonObject.addProperty(EFieldParam.Value.name(), value);
            } else {
                jsonObject.addProperty(EFieldParam.Value.name(), Boolean.valueOf(value));
            }
            jsonObjects.add(jsonObject);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the conversion request body: fixed flags and form layout ids, MasterID from the
     * lead's ID field and IsCreateOpportunity from the current flag.
     */
    private JsonObject pramConvertLead() {
        JsonObject pram = new JsonObject();
        pram.addProperty(EFieldParam.IsReplaceAccountNameByCompanyName.name(), false);
        pram.addProperty(EFieldParam.LayoutCode.name(), EModule.Lead.name());
        pram.addProperty(EFieldParam.IsAssignTagAccount.name(), false);
        pram.addProperty(EFieldParam.IsAddOpportunityFromAccount.name(), false);
        pram.addProperty(EFieldParam.IsAddOpportunityFromContact.name(), false);
        pram.addProperty(EFieldParam.IsAssignTagContact.name(), false);
        pram.addProperty(EFieldParam.IsAssignTagOpportunity.name(), false);
        pram.addProperty(EFieldParam.IsCreateOpportunity.name(), isCreateOpportunity);
        // When no opportunity is requested an empty object is still sent under
        // OpportunityConvertData.
        if (isCreateOpportunity) {
            pram.add(EFieldParam.OpportunityConvertData.name(), paramOpportunityConvertData());
        } else {
            pram.add(EFieldParam.OpportunityConvertData.name(), new JsonObject());
        }
        pram.addProperty(EFieldParam.ActivityMissionDoing.name(), false);
        pram.addProperty(EFieldParam.ActivityScheduleDoing.name(), false);
        pram.addProperty(EFieldParam.ActivityCalling.name(), false);
        pram.addProperty(EFieldParam.DeviceType.name(), false);
        pram.addProperty(EFieldParam.FormLayoutIDAccount.name(), 28);
        pram.addProperty(EFieldParam.FormLayoutIDContact.name(), 13);
        pram.addProperty(EFieldParam.FormLayoutIDOpportunity.name(), 47);
        pram.addProperty(EFieldParam.MasterID.name(), StringUtils.getIntValue(sDataObject, EFieldName.ID.name()));
        return pram;
    }

    @Override
    public void onSuccessConvertLead(JsonObject jsonObject) {
        // Dismisses the dialog from onBeginCallApi, reads the three new record ids for later taps,
        // swaps the convert area for the success panel and sets mIsSuccessCreate so the
        // opportunity row opens the record instead of the form.
        customProgress.dismiss();
        adapter.setShowCheck();
        adapter.setmIsSuccess(true);
        adapter.notifyDataSetChanged();
        idContact = StringUtils.getIntValue(jsonObject, EFieldParam.DataContact.name());
        idAccount = StringUtils.getIntValue(jsonObject, EFieldParam.DataAccount.name());
        idOpportunity = StringUtils.getIntValue(jsonObject, EFieldParam.DataOpportunity.name());
        rlSuccess.setVisibility(View.VISIBLE);
        rlConversion.setVisibility(View.GONE);
        mIsSuccess = true;
        mIsSuccessCreate = true;
    }

    @Override
    public void onSuccessGetConvertLead(JsonObject jsonObject) {
        try {
            // Rows are rebuilt in the order account then contact, matching initView.
            // loadSuccessFormlayout runs before sale is replaced below, so its default title uses
            // the value set in initView.
            conversionObjectList.clear();
            loadSuccessFormlayout();
            if (jsonObject.get(EModule.Account.name()) != null) {
                // The value is re-read as a JsonObject; a value that is not an object makes
                // getAsJsonObject throw into the catch below.
                String dataAccount = jsonObject.get(EModule.Account.name()).toString();
                JsonObject dataAccountObj = new JsonParser().parse(dataAccount).getAsJsonObject();
                idAccount = StringUtils.getIntValue(dataAccountObj, EFieldParam.ID.name());
                conversionObjectList.add(new ConversionObject(getString(R.string.account),
                        StringUtils.getStringValue(dataAccountObj, EFieldName.AccountName.name())));
            } else {
                // A missing record gives id 0 and an empty name, so the row still shows.
                idAccount = 0;
                conversionObjectList.add(new ConversionObject(getString(R.string.account),
                        ""));
            }
            if (jsonObject.get(EModule.Opportunity.name()) != null) {
                String dataOpportunity = jsonObject.get(EModule.Opportunity.name()).toString();
                JsonObject dataOpportunityObj = new JsonParser().parse(dataOpportunity).getAsJsonObject();
                idOpportunity = StringUtils.getIntValue(dataOpportunityObj, EFieldParam.ID.name());
                sale = StringUtils.getStringValue(dataOpportunityObj, EFieldParam.OpportunityName.name());
                // A fetched opportunity sets isCreateOpportunity and gives the adapter its name.
                isCreateOpportunity = true;
                adapter.setCreateOpportunity(true);
                adapter.setmSale(sale);
            } else {
                adapter.setCreateOpportunity(false);
                idOpportunity = 0;
            }
            if (jsonObject.get(EModule.Contact.name()) != null) {
                String dataContact = jsonObject.get(EModule.Contact.name()).toString();
                JsonObject dataContactObj = new JsonParser().parse(dataContact).getAsJsonObject();
                idContact = StringUtils.getIntValue(dataContactObj, EFieldParam.ID.name());
                conversionObjectList.add(new ConversionObject(getString(R.string.contact),
                        StringUtils.getStringValue(dataContactObj, EFieldName.ContactName.name())));
            } else {
                idContact = 0;
                conversionObjectList.add(new ConversionObject(getString(R.string.contact),
                        ""));
            }
            rlSuccess.setVisibility(View.VISIBLE);
            rlConversion.setVisibility(View.GONE);
            adapter.setmIsSuccess(true);
            adapter.setShowCheck();
            adapter.notifyDataSetChanged();
            mIsSuccessCreate = true;
            rlConversion.setVisibility(View.GONE);
            customProgress.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private String getValue(ColumnItem columnItem) {
        // Returns the field's display value when StringUtils.checkNullOrEmptyString accepts it,
        // otherwise an empty string.
        if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
            return columnItem.getValueShow();
        } else {
            return "";
        }
    }

    private String closingDate() {
        // Today plus 15 days as dd/MM/yyyy; Calendar carries across month ends, so the 20th of a
        // 30-day month gives the 5th of the next month.
        Date currentDate = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(currentDate);
        c.add(Calendar.DAY_OF_MONTH, 15);
        currentDate = c.getTime();
        String datetime = new SimpleDateFormat("dd/MM/yyyy")
                .format(currentDate);
        return datetime;
    }

    private void loadSuccessFormlayout() {
        try {
            columnItems.clear();
            columnItemList.clear();
            // EModule.valueOf of Opportunity's own name resolves to EModule.Opportunity.
            // formLayoutId is set for every layout, so it ends as the last one's id, while fields
            // come only from layouts of type 1.
            for (DataItem dataItem : EModule.valueOf(EModule.Opportunity.name()).getFormLayoutCache().getData()
                    .getFormLayouts()) {
                formLayoutId = dataItem.getiD();
                if (dataItem.getFormLayoutType() == 1) {
                    for (ConfigItem configItem : dataItem.getConfig()) {
                        // columnItems is cleared at the start of each call, so fields are collected once.
                        columnItems.addAll(configItem.getGroupBoxFields());
                    }
                }
            }
            for (ColumnItem columnItem : columnItems) {
                // A field is kept if it is one of the four convert fields, or is required and not
                // AccountID, so a required AccountID field is still dropped. ClosingDate and
                // OpportunityName get default values before being added.
                if (opportunityLayoutConvertLead().contains(columnItem.getFieldName()) || (columnItem.isRequired()
                        && !opportunityLayoutRemoved().contains(columnItem.getFieldName()))) {
                    if (columnItem.isFieldName(EFieldName.ClosingDate.name())) {
                        columnItem.setValueShow(closingDate());
                    } else if (columnItem.isFieldName(EFieldName.OpportunityName.name())) {
                        // The title is the buy_to string formatted with sale.
                        columnItem.setValueShow(getString(R.string.buy_to, sale));
                    }
                    columnItemList.add(columnItem);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The four fields always shown in the conversion form.
     */
    private List<String> opportunityLayoutConvertLead() {
        List<String> strings = new ArrayList<>();
        strings.add(EFieldName.Amount.name());
        strings.add(EFieldName.OpportunityName.name());
        strings.add(EFieldName.ClosingDate.name());
        strings.add(EFieldName.StageID.name());
        return strings;
    }

    /**
     * Fields dropped even when required.
     */
    private List<String> opportunityLayoutRemoved() {
        List<String> strings = new ArrayList<>();
        strings.add(EFieldName.AccountID.name());
        return strings;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the adjust-nothing input mode after initView set resize; requireNonNull throws
        // if the fragment is already detached.
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }


}
