/*
 * Lets the user pick phone contacts and import them as records of the module passed to
 * newInstance. Contacts are read off the main thread through RxContacts, shown sorted in one
 * shared ContactAdapter, and filtered from the search view. Each tap in onClickCount copies the
 * contact's first phones, emails, company and street into a ContactSelect. That entry is kept in
 * contactSelects and shown in a second list, while aCount tracks how many are picked. The default
 * form layout supplies formLayoutId, its name and the field columns, first from the module cache
 * and then from the layout list. On save, paramTelephone combines the picks and those fields into
 * one JSON body for ModuleImportLeadPresenter, and a successful import opens
 * ImportSuccessFragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewImportContact;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EContactFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.IClickCountContact;
import vn.com.cyretro.amiscrmmisajsc.event.IClickImportSelect;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackImportSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldsObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.other.ContactSelect;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.adapter.ImportContactSelectAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.rxcontact.Contact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.rxcontact.RxContacts;

public class ModuleImportFragment extends BaseFragment implements IModuleImportLeadContact.View, IClickCountContact
        , IClickImportSelect, IAddRecord.View {

    /**
     * Request code sent with the READ_CONTACTS request and matched in onRequestPermissionsResult
     * to reload contacts.
     */
    private static final int REQUEST_READ_CONTACTS = 1995;
    @BindView(R.id.rcv_contacts)
    RecyclerView rcvContact;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rcv_contacts_select)
    RecyclerView rcvContactSelect;
    /**
     * Set from getContactAdapter only when a contact fetch succeeds, so it is null until then;
     * onClickCount and onClickSelect use it directly.
     */
    private ContactAdapter adapter;
    private ImportContactSelectAdapter selectAdapter;
    /**
     * Number of picked contacts shown in tvCount; each pick adds one and each removal takes one,
     * and save is enabled only while it is above zero.
     */
    private int aCount = 0;
    @BindView(R.id.rl_save)
    RelativeLayout rlAdd;

    @BindView(R.id.sv_search)
    BaseSearchViewImportContact svSearch;

    /**
     * True while the full contact list is shown and false while the picked list is shown;
     * onClickLayoutCount flips it and a search focus sets it back to true.
     */
    private boolean status = true;
    /**
     * Holds the contact fetch subscriptions; disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Scratch values for the contact being tapped: onClickCount resets them, the checkList methods
     * fill them, and they are copied into the new ContactSelect.
     */
    private String mobile = "";
    private String otherMobile = "";
    private String workMobile = "";
    private String fax = "";
    private String company;
    /**
     * Static, so every instance sees the module name from the most recent newInstance call; the
     * arguments Bundle does not carry it.
     */
    private static String mTypeModule;
    private String email = "";
    private String workEmail = "";
    private String addrress;
    /**
     * Picked contacts in pick order; created in initView and given to the select adapter in
     * initData.
     */
    private List<ContactSelect> contactSelects;

    @BindView(R.id.tv_edit)
    BaseBodyTextView tvEdit;
    /**
     * Theme value read from CacheSetting in initView (0 when unset), used for the count text color
     * and the row highlight.
     */
    int colorCache;
    /**
     * Host callback told of a finished import; it receives the progress dialog created in
     * onBeginCallApi.
     */
    private ISuccessImportFromTelephone iSuccessImportFromTelephone;
    private CustomProgress progressHUD;

    private AddRecordPresenter mAddRecordPresenter;
    private ModuleImportLeadPresenter presenter;
    private ContactAdapter contactAdapter;
    /**
     * Id, name and field columns of the default form layout; paramTelephone sends all three.
     */
    private int formLayoutId;
    private List<ColumnItem> fieldsObjectList;
    private String formLayoutIdText;

    /**
     * Takes the first street in the collection's iteration order, or null when the contact has
     * none; any further streets are ignored. An exception goes to MISACommon.handleException and
     * leaves addrress as it was.
     */
    private void checkListAddress(Contact contact) {
        try {
            {
                switch (contact.getmStreet().size()) {
                    case 0:
                        addrress = null;
                        break;
                    case 1:
                        addrress = String.valueOf(contact.getmStreet().toArray()[0]);
                        break;
                    default:
                        addrress = String.valueOf(contact.getmStreet().toArray()[0]);
                        break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Same rule as checkListAddress for the company: the first entry, or null when the contact has
     * none.
     */
    private void checkListCompany(Contact contact) {
        try {
            {
                switch (contact.getmCompany().size()) {
                    case 0:
                        company = null;
                        break;
                    case 1:
                        company = String.valueOf(contact.getmCompany().toArray()[0]);
                        break;
                    default:
                        company = String.valueOf(contact.getmCompany().toArray()[0]);
                        break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fills email from the first address and workEmail from the second; extra addresses are
     * ignored, and with none both keep the values onClickCount reset them to. With exactly one
     * address the loop assigns that single element to email.
     */
    private void checkListEmail(Contact contact) {
        try {
            switch (contact.getEmails().size()) {
                case 0:
                    break;
                case 1:
                    for (String item : contact.getEmails()) {
                        email = item;
                    }
                    break;
                case 2:
                    email = String.valueOf(contact.getEmails().toArray()[0]);
                    workEmail = String.valueOf(contact.getEmails().toArray()[1]);
                    break;
                default:
                    email = String.valueOf(contact.getEmails().toArray()[0]);
                    workEmail = String.valueOf(contact.getEmails().toArray()[1]);
                    break;
            }
        } catch (Exception e) {
            try {
                MISACommon.handleException(e);
            } catch (Exception nE) {
                MISACommon.handleException(nE);
            }
        }
    }

    /**
     * Spreads up to four numbers in iteration order over mobile, workMobile, otherMobile and fax;
     * e.g. three numbers fill the first three and leave fax as reset by onClickCount, and a fifth
     * number is dropped.
     */
    private void checkListMobile(Contact contact) {
        try {
            {
                switch (contact.getPhoneNumbers().size()) {
                    case 0:
                        break;
                    case 1:
                        mobile = String.valueOf(contact.getPhoneNumbers().toArray()[0]);
                        break;
                    case 2:
                        mobile = String.valueOf(contact.getPhoneNumbers().toArray()[0]);
                        workMobile = String.valueOf(contact.getPhoneNumbers().toArray()[1]);
                        break;
                    case 3:
                        mobile = String.valueOf(contact.getPhoneNumbers().toArray()[0]);
                        workMobile = String.valueOf(contact.getPhoneNumbers().toArray()[1]);
                        otherMobile = String.valueOf(contact.getPhoneNumbers().toArray()[2]);
                        break;
                    case 4:
                        mobile = String.valueOf(contact.getPhoneNumbers().toArray()[0]);
                        workMobile = String.valueOf(contact.getPhoneNumbers().toArray()[1]);
                        otherMobile = String.valueOf(contact.getPhoneNumbers().toArray()[2]);
                        fax = String.valueOf(contact.getPhoneNumbers().toArray()[3]);
                        break;
                    default:
                        mobile = String.valueOf(contact.getPhoneNumbers().toArray()[0]);
                        workMobile = String.valueOf(contact.getPhoneNumbers().toArray()[1]);
                        otherMobile = String.valueOf(contact.getPhoneNumbers().toArray()[2]);
                        fax = String.valueOf(contact.getPhoneNumbers().toArray()[3]);
                        break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lazily creates one ContactAdapter so the RecyclerView, the search filter and the fetch
     * result all work on the same instance.
     */
    private ContactAdapter getContactAdapter() {
        if (contactAdapter != null) {
            return contactAdapter;
        }
        contactAdapter = new ContactAdapter();
        return contactAdapter;
    }

    /**
     * Attaches the shared adapter with a vertical LinearLayoutManager; nothing is attached when
     * rcvContact is null.
     */
    private void initializeRecyclerView() {
        ContactAdapter adapter = getContactAdapter();
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());
        if (rcvContact != null) {
            rcvContact.setAdapter(adapter);
            rcvContact.setLayoutManager(layoutManager);
        }
    }

    /**
     * The Bundle stays empty; the module name goes into the static mTypeModule, which initView and
     * initData read.
     */
    public static ModuleImportFragment newInstance(String moduleName) {
        Bundle args = new Bundle();
        ModuleImportFragment fragment = new ModuleImportFragment();
        fragment.setArguments(args);
        mTypeModule = moduleName;
        return fragment;
    }

    /**
     * Builds the import body: Fields holds the layout columns plus FormLayoutID and
     * FormLayoutIDText, Data holds one object per picked contact, MISAEntityState is 1 and
     * IsGetDetail is false.
     */
    private JsonObject paramTelephone() {
        List<JsonObject> objectList = new ArrayList<>();
        {
            for (ContactSelect item : contactSelects) {
                JsonObject root = new JsonObject();
                String name = MISACommon.getStringData(item.getDisplayName());
                // LastName is the last space-separated word of the display name; e.g. "first
                // middle last" gives "last", and a trailing space adds no empty word because split
                // drops trailing empty strings.
                String[] datatext = name.split(" ");
                String textName = "";
                if (datatext.length > 0) {
                    textName = datatext[datatext.length - 1];
                }
                root.addProperty(EContactFieldName.Email.name(), item.getEmail());
                root.addProperty(EContactFieldName.OfficeEmail.name(), item.getWorkEmail());
                root.addProperty(EContactFieldName.Mobile.name(), item.getMobilePhone());
                root.addProperty(EContactFieldName.OfficeTel.name(), item.getOtherPhone());
                root.addProperty(EContactFieldName.HomeTel.name(), item.getHomePhone());
                root.addProperty(EContactFieldName.OtherMobile.name(), item.getOtherPhone());
                root.addProperty(EContactFieldName.Fax.name(), item.getFax());
                root.addProperty(EContactFieldName.FullName.name(), item.getDisplayName());
                // FirstName gets the whole display name, the same text as FullName.
                root.addProperty(EContactFieldName.FirstName.name(), item.getDisplayName());
                root.addProperty(EContactFieldName.LastName.name(), textName);
                root.addProperty(EContactFieldName.Address.name(), item.getAddress());
                root.addProperty(EContactFieldName.CompanyName.name(), item.getCompany());
                root.addProperty(EContactFieldName.DateOfBirth.name(), item.getDateOfBirth());
                // Gson's JsonObject replaces a member with the same name, so this second Address
                // value, passed through getStringData, is the one sent.
                root.addProperty(EContactFieldName.Address.name(), MISACommon.getStringData(item.getAddress()));
                root.addProperty(EContactFieldName.FormLayoutID.name(), formLayoutId);
                objectList.add(root);
            }
        }

        // The two columns below are appended to the shared fieldsObjectList, so each call adds
        // another pair unless initView or onSuccessFormLayoutList has rebuilt the list in between.
        ColumnItem columnItemFormLayoutID = new ColumnItem();
        {
            columnItemFormLayoutID.setFieldName(EContactFieldName.FormLayoutID.name());
            columnItemFormLayoutID.setTypeControl(TypeControl.List);
            columnItemFormLayoutID.setValue(String.valueOf(formLayoutId));
            FieldsObject fieldsObject = new FieldsObject(columnItemFormLayoutID);
            fieldsObjectList.add(columnItemFormLayoutID);
        }

        ColumnItem columnItemFormLayoutIDText = new ColumnItem();
        {
            columnItemFormLayoutIDText.setFieldName(EContactFieldName.FormLayoutIDText.name());
            columnItemFormLayoutIDText.setTypeControl(TypeControl.OneLine);
            columnItemFormLayoutIDText.setValue(formLayoutIdText);
            FieldsObject fieldsObject = new FieldsObject(columnItemFormLayoutIDText);
            fieldsObjectList.add(columnItemFormLayoutIDText);
        }
        // Both lists go through Gson to JSON text and back to a JsonElement so they can be nested
        // as members of this object.
        JsonObject rootObject = new JsonObject();
        rootObject.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(fieldsObjectList))); // Các Fields để serialize
        rootObject.add(EFieldParam.Data.name(), new JsonParser().parse(new Gson().toJson(objectList)));
        rootObject.addProperty(EFieldParam.MISAEntityState.name(), 1);
        rootObject.addProperty(EFieldParam.IsGetDetail.name(), false);
        return rootObject;
    }

    /**
     * Loads all device contacts on the io scheduler, sorts them with Contact.compareTo and hands
     * them to the shared adapter on the main thread; a failed fetch leaves the adapter as it was.
     */
    private void requestContacts() {
        compositeDisposable.add(RxContacts.fetch(requireContext())
                .toSortedList(Contact::compareTo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    // The contacts read again are new objects: the ones already picked get their
                    // mark back, matched by display name as onClickSelect matches them.
                    for (Contact contact : contacts) {
                        // Because the match is by display name, two contacts with the same name
                        // are both marked when either one was picked.
                        for (ContactSelect contactSelect : contactSelects) {
                            if (Objects.equals(contactSelect.getDisplayName(), contact.getDisplayName())) {
                                contact.setSelected(true);
                            }
                        }
                    }
                    adapter = getContactAdapter();
                    adapter.setContacts(contacts);
                    // Row taps on the adapter are delivered to onClickCount.
                    adapter.setiClickCountContact(this);
                    adapter.notifyDataSetChanged();
                }, throwable -> {

                }));
    }


    /**
     * Filters the shared adapter with the current query on every text change and after-change; the
     * search key and cancel only hide the keyboard.
     */
    private void searchText() {
        try {
            svSearch.setOnSearchPhy(() -> {
                KeyboardUtils.hideKeyBoard(getActivity());
                svSearch.clearFocus();
            });
            svSearch.setOnTextChangeQuery(query -> getContactAdapter().filterOnText(query));
            svSearch.setOnAffterTextChangeQuery(query -> getContactAdapter().filterOnText(query));

            svSearch.setOnSearchCancelClick(() -> {
                KeyboardUtils.hideKeyBoard(getActivity());
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns the id of the default layout in the module's cached form layouts, also setting
     * formLayoutIdText and appending that layout's group-box fields to fieldsObjectList. With
     * several defaults the last id wins but the fields of each are appended. Returns 0 when there
     * is no cache or no default. It also returns 0 when currentModule is null or not an EModule
     * constant, since valueOf throws and the handler falls through.
     */
    public int getFromLayoutDefault(String currentModule) {
        try {
            EModule eModuleActionBar = EModule.valueOf(currentModule);
            FormLayoutObject formLayoutObject = eModuleActionBar.getFormLayoutCache();
            int iD = 0;
            if (formLayoutObject != null) {
                for (DataItem itemFormLayout : formLayoutObject.getData().getFormLayouts()) {
                    if (itemFormLayout.isDefault()) {
                        iD = itemFormLayout.getiD();
                        formLayoutIdText = itemFormLayout.getLayoutName();
                        for (ConfigItem item : itemFormLayout.getConfig()) {
                            fieldsObjectList.addAll(item.getGroupBoxFields());
                        }
                    }
                }
            }
            return iD;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return 0;
    }

    /**
     * Needs initView to have run first, since it uses mAddRecordPresenter, contactSelects and the
     * field list created there.
     */
    @Override
    public void initData() {
        try {
            // When onSuccessFormLayoutList is called with the layout list, it replaces the id,
            // name and fields taken from the cache on the next line.
            mAddRecordPresenter.getLayoutList();
            formLayoutId = getFromLayoutDefault(mTypeModule);
            status = true;
            // With READ_CONTACTS granted the contacts load now; otherwise the permission is
            // requested and onRequestPermissionsResult loads them once it is granted.
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                requestContacts();
            } else {
                requestLocationPermission();
            }
            searchText();
            initializeRecyclerView();
            rcvContactSelect.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvContactSelect.setHasFixedSize(true);
            selectAdapter = new ImportContactSelectAdapter(getContext(), contactSelects);
            rcvContactSelect.setAdapter(selectAdapter);
            selectAdapter.setItemLeadClickListener(this);
            // Touching the contact list hides the keyboard and drops search focus; returning false
            // lets the RecyclerView still scroll and handle taps.
            rcvContact.setOnTouchListener((view, motionEvent) -> {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                svSearch.clearFocus();
                return false;
            });
            // Focusing the search always returns to the full list and resets status to match.
            svSearch.setOnClickFocus(() -> {
                status = true;
                rcvContact.setVisibility(View.VISIBLE);
                rcvContactSelect.setVisibility(View.INVISIBLE);
                tvCount.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
            });
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }

    }

    /**
     * Registers for EventBus, undone in onDestroy; each presenter is created only once and shares
     * the base fragment's mCompositeDisposable.
     */
    @Override
    public void initView(View view) {
        try {
            EventBus.getDefault().register(this);
            // A new list, so fields from an earlier setup are dropped before initData reads the
            // cached layout.
            fieldsObjectList = new ArrayList<>();
            if (mAddRecordPresenter == null) {
                mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mTypeModule);
            }
            if (presenter == null) {
                presenter = new ModuleImportLeadPresenter(getContext(), this, mCompositeDisposable, mTypeModule);
            }
            svSearch.setTextHint(getString(R.string.search_contact));
            svSearch.setVisibilityText(View.GONE);
            svSearch.getEtSearch().setHintTextColor(getActivity().getResources().getColor(R.color.secondary));
            svSearch.setBackgroundSearch(R.drawable.background_border_search_contact);
            svSearch.setEtSearchColor(R.color.primary);
            svSearch.setColorImageSearch(R.color.secondary);
            // A fresh list for this view; initData passes it to the select adapter.
            contactSelects = new ArrayList<>();
            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_import_lead;
    }

    @Override
    public void onSuccessCallApi() {
    }

    /**
     * Each call creates a new dialog and keeps only the latest one, which onErrorCallApi dismisses
     * or the success listener receives.
     */
    @Override
    public void onBeginCallApi(String api) {
        progressHUD = ContextCommon.createProgressDialog(getContext());
        progressHUD.show();
    }

    @Override
    public void onErrorCallApi(String api, Throwable e) {
        progressHUD.dismiss();
    }

    public void setiSuccessImportFromTelephone(ISuccessImportFromTelephone iSuccessImportFromTelephone) {
        this.iSuccessImportFromTelephone = iSuccessImportFromTelephone;
    }

    /**
     * Sends the import only when at least one contact is picked; with none picked the tap does
     * nothing.
     */
    @OnClick({R.id.rl_save})

    public void onClickAdd(View view) {
        try {
            MISACommon.disableView(view);
            if (contactSelects.size() > 0) {
                presenter.importFromTelephone(paramTelephone());
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Both back controls pop this fragment.
     */
    @OnClick({R.id.iv_back, R.id.layout_back})
    public void onClickBack(View view) {
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.layout_back:
                fragmentNavigation.popFragment();
                break;
        }
    }

    /**
     * Toggles the tapped contact. Selecting copies its data into a new ContactSelect at the end of
     * contactSelects, and deselecting removes the first picked entry with the same display name.
     * E.g. with aCount at 2, a pick shows 3 and keeps save enabled, and undoing it shows 2 again.
     */
    @Override
    public void onClickCount(View view, int posittion, RelativeLayout relativeLayout, ImageView imageView, List<Contact> listContact, TextView data) {
        try {
            MISACommon.disableView(view);
            svSearch.clearFocus();
            // Reset before reading the contact so values from the previous tap do not carry over;
            // company and address become null, not empty, when the contact has none.
            email = "";
            workMobile = "";
            otherMobile = "";
            mobile = "";
            workEmail = "";
            fax = "";
            company = "";
            addrress = "";
            Contact contact = listContact.get(posittion);
            checkListMobile(contact);
            checkListEmail(contact);
            checkListCompany(contact);
            checkListAddress(contact);
            // The flipped mark decides the branch: false means this tap undid a pick.
            contact.setSelected(!contact.isSelected());
            if (!contact.isSelected()) {
                imageView.setVisibility(View.GONE);
                aCount = aCount - 1;
                tvCount.setText(String.valueOf(aCount));
                relativeLayout.setBackgroundResource(ThemeColorEvent.hoverItem(colorCache));
                for (int i = 0; i < contactSelects.size(); i++) {
                    if (contactSelects.get(i).getDisplayName().equals(contact.getDisplayName())) {
                        // Stops at the first match, so a second picked entry with the same name
                        // stays in the list.
                        contactSelects.remove(i);
                        selectAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            } else {
                aCount++;
                tvCount.setText(String.valueOf(aCount));
                ContactSelect contactSelect;
                relativeLayout.setBackgroundColor(ThemeColorEvent.themeHoverMapColor(getContext(), colorCache));
                imageView.setVisibility(View.VISIBLE);
                // The second argument is the text of the row's data view rather than a contact
                // field.
                contactSelect = new ContactSelect(contact.getDisplayName(), data.getText().toString(), email, mobile, otherMobile, workMobile, workEmail, fax, company, addrress, "");
                contactSelects.add(contactSelect);
                selectAdapter.notifyItemChanged(posittion);
            }
            // Save is enabled with a white label only while aCount is above zero; onClickSelect
            // applies the same rule.
            if (aCount > 0) {
                rlAdd.setEnabled(true);
                tvEdit.setTextColorResource(R.color.color_white);
            } else {
                rlAdd.setEnabled(false);
                tvEdit.setTextColorResource(R.color.over_white);
            }
            // Redraws the whole contact list so the mark and highlight follow the new state.
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Switches between the full list and the picked list, but only when the picked list has items.
     * The count text takes the hint color while picks are shown and the theme color otherwise.
     */
    @OnClick({R.id.tv_count, R.id.layout_tv_count, R.id.iv_count})
    public void onClickLayoutCount(View view) {
        try {
            MISACommon.disableView(view);
            svSearch.clearFocus();
            if (selectAdapter.getItemCount() > 0) {
                if (status) {
                    status = false;
                    tvCount.setTextColor(getContext().getResources().getColor(R.color.hint));
                    rcvContactSelect.setVisibility(View.VISIBLE);
                    rcvContact.setVisibility(View.INVISIBLE);
                } else {
                    status = true;
                    tvCount.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
                    rcvContactSelect.setVisibility(View.INVISIBLE);
                    rcvContact.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Removes a picked contact: the first contact in the shared adapter with the same display name
     * is unmarked, the entry at position is removed, and aCount drops by one. When the count
     * reaches zero the view returns to the full list; otherwise the picked list stays visible.
     */
    @Override
    public void onClickSelect(View view, int position, List<ContactSelect> listContact) {
        try {
            {
                MISACommon.disableView(view);
                // adapter must already hold a fetched list here; the loop stops at the first name
                // match.
                for (int i = 0; i < adapter.getContacts().size(); i++) {
                    if (Objects.equals(adapter.getContacts().get(i).getDisplayName(), listContact.get(position).getDisplayName())) {
                        adapter.getContacts().get(i).setSelected(false);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Must come after the loop, which reads the name of the entry at position before
                // it is removed.
                listContact.remove(position);
                aCount--;
                tvCount.setText(String.valueOf(aCount));
                selectAdapter.notifyItemRemoved(position);
                svSearch.clearFocus();
                if (aCount == 0) {
                    rcvContact.setVisibility(View.VISIBLE);
                    rcvContactSelect.setVisibility(View.INVISIBLE);
                    tvCount.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
                    adapter.notifyItemChanged(position);
                } else {
                    rcvContact.setVisibility(View.INVISIBLE);
                    rcvContactSelect.setVisibility(View.VISIBLE);
                    tvCount.setTextColor(getContext().getResources().getColor(R.color.hint));
                    selectAdapter.notifyItemChanged(position);
                }
                if (aCount > 0) {
                    rlAdd.setEnabled(true);
                    tvEdit.setTextColorResource(R.color.color_white);
                } else {
                    rlAdd.setEnabled(false);
                    tvEdit.setTextColorResource(R.color.over_white);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Implemented by the host to react to a finished import; it receives the progress dialog
     * opened for the call.
     */
    public interface ISuccessImportFromTelephone {
        void onSuccessImportFromTelephone(CustomProgress progress);
    }

    /**
     * Disposing cancels a contact fetch still running, and a disposed CompositeDisposable also
     * disposes anything added later, so a fetch started afterwards never delivers. Unregistering
     * matches the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads contacts only for this request code and only when the first result is a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_CONTACTS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestContacts();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Contacts are fetched again each time the fragment resumes; setContacts replaces the
        // adapter's list with the new result, in which the picked contacts stay marked.
        requestContacts();
    }

    /**
     * Rebuilds fieldsObjectList from the default layouts in the given list, replacing what
     * initView and getFromLayoutDefault put there. With no default, the id and name keep their
     * earlier values but the field list ends up empty.
     */
    @Override
    public void onSuccessFormLayoutList(List<DataItem> formLayouts) {
        try {
            fieldsObjectList = new ArrayList<>();
            List<InfoCompanyObject> lstCompany = new ArrayList<>();
            for (DataItem itemFormLayout : formLayouts) {
                if (itemFormLayout.isDefault()) {
                    formLayoutId = itemFormLayout.getiD();
                    formLayoutIdText = itemFormLayout.getLayoutName();
                    for (ConfigItem item : itemFormLayout.getConfig()) {
                        fieldsObjectList.addAll(item.getGroupBoxFields());
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Notifies the host first, passing the progress dialog, then opens ImportSuccessFragment with
     * the module name and the records the import returned.
     */
    @Override
    public void onSuccessImportFromTelephone(List<JsonObject> data) {
        try {
            if (iSuccessImportFromTelephone != null) {
                iSuccessImportFromTelephone.onSuccessImportFromTelephone(progressHUD);
            }
            fragmentNavigation.addFragment(ImportSuccessFragment.newInstance(mTypeModule, data), TypeAnimFragment.TYPE_1, ImportSuccessFragment.class.getSimpleName(),true);
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Asks for READ_CONTACTS only when the system reports no rationale is needed; otherwise no
     * request is made and contacts are not loaded from here.
     */
    public void requestLocationPermission() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
    }

    /**
     * Runs on the main thread when a CallBackImportSuccessEvent is posted and pops this fragment;
     * events arrive only between the register in initView and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCallBackFragment(CallBackImportSuccessEvent data) {
        fragmentNavigation.popFragment();
    }
    //#region Add Record

    @Override
    public void onAsynchorizonedSuccess() {
        // Every override in this region only forwards to the IAddRecord.View default method, so
        // each one behaves as if it were not overridden.
        IAddRecord.View.super.onAsynchorizonedSuccess();
    }


    @Override
    public void onSuccessProductCategory(List currentSelectedData) {
        IAddRecord.View.super.onSuccessProductCategory(currentSelectedData);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String permanentAddress) {
        IAddRecord.View.super.onUpdateTitleCheckboxUpdateAddress(permanentAddress);
    }

    @Override
    // Call service is done
    public void onCallServiceDone() {
        IAddRecord.View.super.onCallServiceDone();
    }

    // Call service is beginning
    @Override
    public void onBeginCallService() {
        IAddRecord.View.super.onBeginCallService();
    }

    // Done call service update custom table
    @Override
    public void onSuccessUpdateCustomTable() {
        IAddRecord.View.super.onSuccessUpdateCustomTable();
    }

    // Done call service convert
    @Override
    public void onSuccessConvert(JsonObject data) {
        IAddRecord.View.super.onSuccessConvert(data);
    }

    @Override
    public void onProductQuantityInStock(String[] productQuantityInStock, boolean isChoiceStorage) {
        IAddRecord.View.super.onProductQuantityInStock(productQuantityInStock, isChoiceStorage);
    }

    @Override
    // After calling service, show warning message
    public void onShowWarningSaveAction(boolean isNotOpenDetail, int numberOfFieldsIsChanged) {
        IAddRecord.View.super.onShowWarningSaveAction(isNotOpenDetail, numberOfFieldsIsChanged);
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        IAddRecord.View.super.onAlwaysAllowSaveAction();
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity data) {
        IAddRecord.View.super.onSuccessCheckProductByBasePrice(data);
    }

    @Override
    public void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt control) {
        IAddRecord.View.super.onGetServiceGetDebtAndDebtLimitAccount(control);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit action, String orderCode) {
        IAddRecord.View.super.onSaveDebtLimitWhenCreateOrder(action, orderCode);
    }

    @Override
    public void onSuccessAddRecord(JsonObject data) {
        IAddRecord.View.super.onSuccessAddRecord(data);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List lstCompany, String fieldHasTaxCode) {
        IAddRecord.View.super.onSuccessGetInfoCompanyFromTaxCode(lstCompany, fieldHasTaxCode);
    }

    @Override
    public void onSuccessDetailDependancyReason(List lstFieldsResult) {
        IAddRecord.View.super.onSuccessDetailDependancyReason(lstFieldsResult);
    }

    @Override
    public void onSuccessDetailDependancyLocation(String fieldNameLocationCode, List lstFieldsResult) {
        IAddRecord.View.super.onSuccessDetailDependancyLocation(fieldNameLocationCode, lstFieldsResult);
    }

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject dataAdd, ResponeFormLayoutContactAndAccount formLayout) {
        IAddRecord.View.super.onSuccessFormLayoutContactAndAccount(dataAdd, formLayout);
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject dataPost, String accountId, int moduleId, List listPairContact) {
        IAddRecord.View.super.onSuccessGetContactOfAccount(dataPost, accountId, moduleId, listPairContact);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List data) {
        IAddRecord.View.super.onSuccessDataByTypeControlSelectConnectAccount(data);
    }

    @Override
    public void onSuccessOwnerList(List owners) {
        IAddRecord.View.super.onSuccessOwnerList(owners);
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject data) {
        IAddRecord.View.super.onSuccessGetInfoCompanyDetail(data);
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity formulaEntity, String results) {
        IAddRecord.View.super.onSuccessCalculateCustomFormula(formulaEntity, results);
    }

    @Override
    public void onSuccessFieldDependancy(List lstFieldDependency) {
        IAddRecord.View.super.onSuccessFieldDependancy(lstFieldDependency);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List lstFieldsResult) {
        IAddRecord.View.super.onSuccessGetValueStatusInOppPool(lstFieldsResult);
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List data) {
        IAddRecord.View.super.onSuccessFieldNameMappingConvert(data);
    }

    @Override
    public void onSuccessAllCountry(List data) {
        IAddRecord.View.super.onSuccessAllCountry(data);
    }

    @Override
    public void onUpdateDataDueDate(Pair payment) {
        IAddRecord.View.super.onUpdateDataDueDate(payment);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List data) {
        IAddRecord.View.super.onSuccessDataByTypeControlSelect(data);
    }

    @Override
    public void onSuccessSearchProductCategory(List lstProducCats) {
        IAddRecord.View.super.onSuccessSearchProductCategory(lstProducCats);
    }

    @Override
    public void onSuccessSearchSector(List lstSector) {
        IAddRecord.View.super.onSuccessSearchSector(lstSector);
    }

    //#endregion
}
