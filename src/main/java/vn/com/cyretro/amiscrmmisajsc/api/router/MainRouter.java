/*
 * Builds the client's requests to the CRM server API. Each public method writes a base address, an
 * endpoint path and often a JSON body into fields inherited from Router, then calls one of
 * Router's senders and returns the Disposable it gives back. The senders are callGetAPI,
 * callPostAPI, callPutAPI, callDeleteAPI, the array, field-map and upload variants, and the
 * shorter get and post. The base address comes from DevEnvironment's sub-address lookup, usually
 * "Report", "", a module name or setModule(). baseURL, endpoint, param and headerParam are
 * instance fields shared by every method, and a method does not reset a field it leaves
 * unassigned. The constructors fix the module name that the instance carries for its later calls.
 */
package vn.com.cyretro.amiscrmmisajsc.api.router;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import vn.com.cyretro.amiscrmmisajsc.api.DevEnvironment;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;

/**
 * Each instance is tied to one module name, chosen at construction and normalised there. The
 * request methods may be called on it in any order, but each one overwrites only the fields it
 * assigns.
 */
public class MainRouter extends Router {
    /**
     * Holds the router most recently returned by either getInstance overload. It is assigned there
     * and read nowhere in this class.
     */
    private static MainRouter mInstance;
    /**
     * Company code captured at construction. The two-argument constructor reads it from CacheLogin
     * under the CompanyCode key, defaulting to an empty string; the three-argument one takes it as
     * passed. The dashboard and report methods below read CacheLogin again at call time instead of
     * using this field.
     */
    private String companyCode;

    /**
     * Normalises the module name before storing it. Any constant whose isActivityModule() is true
     * collapses to Activity, and Routing becomes the literal "Route". A name that is not an
     * EModule constant, or a null name, makes valueOf throw; the empty catch swallows that, and
     * the name is stored exactly as passed.
     */
    public MainRouter(Context context, String module) {
        super(context);
        // The second check tests the name as possibly rewritten by the first. "Activity" passes
        // valueOf again and is not equal to Routing, so it is left alone. If Routing itself
        // counted as an activity module, it would end as Activity, not Route.
        try {
            if (EModule.valueOf(module).isActivityModule()) {
                module = EModule.Activity.name();
            }
            if (EModule.valueOf(module) == EModule.Routing) {
                module = "Route";
            }
        } catch (Exception e) {
        }
        // The same normalised name is written to headerParam.f and moduleServer, so the two hold
        // the same value right after construction.
        headerParam.f = module;
        this.moduleServer = module;
        companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
    }

    /**
     * Same normalisation as the two-argument constructor, but the company code comes from the
     * caller instead of CacheLogin.
     */
    public MainRouter(Context context, String module, String companyCode) {
        super(context);
        try {
            if (EModule.valueOf(module).isActivityModule()) {
                module = EModule.Activity.name();
            }
            if (EModule.valueOf(module) == EModule.Routing) {
                module = "Route";
            }
        } catch (Exception e) {
        }
        headerParam.f = module;
        this.moduleServer = module;
        this.companyCode = companyCode;
    }

    /**
     * Every call constructs a new router and also stores it in mInstance. Callers therefore get a
     * separate set of request fields each time rather than a shared cached object.
     */
    public static MainRouter getInstance(Context context, String module) {
        return mInstance = new MainRouter(context, module);
    }

    /**
     * Same as the two-argument factory, forwarding the explicit company code to the three-argument
     * constructor.
     */
    public static MainRouter getInstance(Context context, String module, String companyCode) {
        return mInstance = new MainRouter(context, module, companyCode);
    }

    /**
     * Keeps headerParam.f and moduleServer in step, like the end of the constructors, but applies
     * none of their Activity or Route normalisation to the name it is given.
     */
    private void setModuleServer(String moduleServer) {
        headerParam.f = moduleServer;
        this.moduleServer = moduleServer;
    }

    /**
     * The booleans are concatenated as text. isLoadMore true with isLoadMissingLedger false gives
     * "Stock/true/false/" under the Report sub-address, trailing slash included.
     */
    public Disposable getAllStock(boolean isLoadMore, boolean isLoadMissingLedger, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = EModule.Stock.name() + "/"
                + isLoadMore + "/" + isLoadMissingLedger + "/";
        return callGetAPI(response);
    }

    public Disposable getFieldOfProduct(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "gridlayout/createlayout/Product";
        return callGetAPI(response);
    }

    /**
     * The product list itself is the JSON array body via callPostArrayAPI, so param is not
     * assigned. The sub-address is the Product module name rather than Report.
     */
    public Disposable checkProductByBasePrice(ArrayList<JsonObject> products, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Product.name());
        endpoint = "Product/CheckUnitPriceByIDs";
        return callPostArrayAPI(response, products);
    }

    /**
     * jsonObject is placed in the shared param field before callPostAPI runs; the endpoint is the
     * employee owner paging path on Report.
     */
    public Disposable getUserList(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "employee/OwnerGridPaging";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * The sub-address comes from the inherited setModule() rather than a fixed name, so it follows
     * whatever that method returns for this router.
     */
    public Disposable getPricePolicy(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        endpoint = "PriceBook/GetPriceBookByAccountAndProducts";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * Builds the dictionary lookup path from the layout, key set and data type ID. For
     * searchKeySet "Account", layoutCode "Contact" and ID 5 the result is
     * Dictionary/Details/Account/Contact/false/5/null/null?page=null&searchText=&isLocationConcat=false.
     */
    public Disposable getDataTypeSelect(String layoutCode, String searchKeySet, int dataTypeID, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Dictionary/Details/" + searchKeySet + "/" + layoutCode + "/false/" + dataTypeID + "/null/null?page=null&searchText=&isLocationConcat=false";
        // An ID of 0 replaces the whole path rather than editing it. The ID segment becomes null
        // and isContainFormLayoutName=true and isProductCustomField=false are appended. The same
        // inputs with ID 0 give
        // Dictionary/Details/Account/Contact/false/null/null/null?...&isProductCustomField=false.
        if (dataTypeID == 0)
            endpoint = "Dictionary/Details/" + searchKeySet + "/" + layoutCode + "/false/null/null/null?page=null&searchText=&isLocationConcat=false&isContainFormLayoutName=true&isProductCustomField=false";
        return callGetAPI(response);
    }

    /**
     * Batch-level ledger paging on the Report sub-address. searchProductStock below posts to the
     * sibling productLedger/Paging path in the same way.
     */
    public Disposable searchProductBatch(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = EModule.Stock.name() + "/productLedgerBatch/Paging";
        param = jsonObject;
        return callPostAPI(response);
    }

    public Disposable searchProductStock(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = EModule.Stock.name() + "/productLedger/Paging";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * numberUnit is always 0. productId 12 gives Stock/productLedger/12?numberUnit=0.
     */
    public Disposable getProductInStock(int productId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = EModule.Stock.name() + "/productLedger/" + productId + "?numberUnit=0";
        return callGetAPI(response);
    }

    /**
     * Uses the empty sub-address rather than Report, and passes the product ID as the idProduct
     * query value.
     */
    public Disposable getUnitByProductID(int productId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        endpoint = "Product/GetUnitbyProduct?idProduct=" + productId;
        return callGetAPI(response);
    }

    /**
     * The 0 is a fixed root segment: a search for "tea" requests
     * ProductCategory/tree/0?textSearch=tea. getProductNameInCategory uses the same path with a
     * real category ID and no search text.
     */
    public Disposable searchProductCategory(String strSearch, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "ProductCategory/tree/" + 0 + "?textSearch=" + strSearch;
        return callGetAPI(response);
    }


    /**
     * No baseURL is assigned here. The request goes out through post() with only the endpoint and
     * body set, so its address comes from post() or from the baseURL already on this instance. The
     * same holds for every method below that calls get() or post() without assigning baseURL.
     */
    public Disposable getAllAttachment(JsonObject jsonObject, ResponeAmisCRM response) {
        endpoint = "Attachment/Related";
        param = jsonObject;
        return post(response);
    }

    /**
     * module is the first path segment, so Contact gives Contact/Related.
     */
    public Disposable getAllModuleRelated(String module, JsonObject jsonObject, ResponeAmisCRM response) {
        endpoint = module + "/Related";
        param = jsonObject;
        return post(response);
    }

    //get thông tin của khuyến mãi trong tìm kiếm giá bán
    public Disposable getPromotionList(String module, int accountId, int productId, JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "SaleOrder/Promotion/SaleOrder/" + accountId + "/" + productId;
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * The path keeps a trailing slash: module Lead gives Lead/note/.
     */
    public Disposable getAllNote(String module, JsonObject jsonObject, ResponeAmisCRM response) {
        endpoint = module + "/note/";
        param = jsonObject;
        return post(response);
    }

    /**
     * Chooses between two server routes using the company code read from CacheLogin at call time.
     * A null or empty code, or one without the fixed marker substring, goes to the empty
     * sub-address and Dashboard/GetOverviewSaleOrder. Any other code goes to Report and
     * Dashboard/GetSaleOrderMobile. The same test is repeated in getActivityMobile,
     * getOverviewMobile and the report methods further down, so a change to the rule has to be
     * made in each copy.
     */
    public Disposable getSaleOrderMobile(JsonObject jsonObject, ResponeAmisCRM response) {
        String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
        // The || short-circuits, so contains() runs only after isNullOrEmpty has returned false.
        if (MISACommon.isNullOrEmpty(companyCode) || !companyCode.contains("misajsc")) {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
            endpoint = "Dashboard/GetOverviewSaleOrder";
            param = jsonObject;
        } else {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
            endpoint = "Dashboard/GetSaleOrderMobile";
            param = jsonObject;
        }
        return callPostAPI(response);
    }

    /**
     * Same company-code split as getSaleOrderMobile: GetOverviewActivity on the empty sub-address,
     * GetActivityMobile on Report.
     */
    public Disposable getActivityMobile(JsonObject jsonObject, ResponeAmisCRM response) {
        String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
        if (MISACommon.isNullOrEmpty(companyCode) || !companyCode.contains("misajsc")) {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
            endpoint = "Dashboard/GetOverviewActivity";
            param = jsonObject;
        } else {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
            endpoint = "Dashboard/GetActivityMobile";
            param = jsonObject;
        }
        return callPostAPI(response);
    }

    /**
     * Same company-code split: Dashboard/GetOverview on the empty sub-address,
     * Dashboard/GetOverviewMobile on Report.
     */
    public Disposable getOverviewMobile(JsonObject jsonObject, ResponeAmisCRM response) {
        String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
        if (MISACommon.isNullOrEmpty(companyCode) || !companyCode.contains("misajsc")) {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
            endpoint = "Dashboard/GetOverview";
            param = jsonObject;
        } else {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
            endpoint = "Dashboard/GetOverviewMobile";
            param = jsonObject;
        }
        return callPostAPI(response);
    }

    /**
     * The sub-address is empty and Report appears only as the first segment of the endpoint, not
     * as the sub-address lookup.
     */
    public Disposable getBoughtProduct(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        endpoint = "Report/reportPaging";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * Posts to module/grid on Report; for example, Account gives Account/grid.
     */
    public Disposable getListByModuleServer(String module, JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = module + "/grid";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * Module and record ID are consecutive segments: Lead and 15 give convert/status/Lead/15.
     */
    public Disposable getConvertInfo(String module, int recordId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "convert/status/" + module + "/" + recordId;
        return callGetAPI(response);
    }

    /**
     * Reads common/version from the empty sub-address. checkMinRequireVersion requests the same
     * path from the setModule() sub-address instead.
     */
    public Disposable callServiceCheckForgeUpdate(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        endpoint = "common/version";
        return callGetAPI(response);
    }

    /**
     * fromDate and toDate are concatenated without formatting, so callers must pass them already
     * as text. ModuleType is always -1.
     */
    public Disposable getListDateHaveActivity(String fromDate, String toDate, ResponeAmisCRM response) {
        endpoint = "Activity/date?FromDate=" + fromDate + "&ModuleType=-1&ToDate=" + toDate;
        return get(response);
    }

    /**
     * getListActivityOnDate, getListEventInDateRange and getRelateActivity all post their body
     * through post() without setting baseURL.
     */
    public Disposable getListActivityOnDate(JsonObject jsonObject, ResponeAmisCRM response) {
        endpoint = "Activity/ActivityOnDate";
        param = jsonObject;
        return post(response);
    }

    public Disposable getListEventInDateRange(JsonObject jsonObject, ResponeAmisCRM response) {
        endpoint = "Activity/Event";
        param = jsonObject;
        return post(response);
    }

    public Disposable getRelateActivity(JsonObject jsonObject, ResponeAmisCRM response) {
        param = jsonObject;
        endpoint = "Activity/related";
        return post(response);
    }

    /**
     * The module name alone is the path. addRecord with Account posts jsonObject to Account on the
     * Report sub-address.
     */
    public Disposable addRecord(String module, JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = module;
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * Posts the conversion body to convert/single via post().
     */
    public Disposable convertSingle(JsonObject jsonObject, ResponeAmisCRM response) {
        endpoint = "convert/single";
        param = jsonObject;
        return post(response);
    }

    /**
     * The last segment is the literal true rendered as text: key set Account and layout 3 give
     * FieldDependancy/Account/3/true.
     */
    public Disposable getFieldDependancy(String searchKeySet, int layoutId, ResponeAmisCRM response) {
        endpoint = "FieldDependancy/" + searchKeySet + "/" + layoutId + "/" + true;
        return get(response);
    }

    /**
     * layoutRow is sent as the page number and searchKey as searchText, with isLocationConcat set
     * to true. For example, Account, Contact, row 2 and "an" give
     * Dictionary/Details/Account/Contact/false/null/null/null?page=2&searchText=an&....
     */
    public Disposable getListDataByFieldFilter(JsonObject jsonObject, String searchKeySet, String layoutCode, int layoutRow, String searchKey, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Dictionary/Details/" + searchKeySet + "/" + layoutCode + "/false/null/null/null?page=" + layoutRow + "&searchText=" + searchKey + "&isLocationConcat=true&isContainFormLayoutName=true&isProductCustomField=false";
        param = jsonObject;
        return callGetAPI(response);
    }

    /**
     * fieldName is an int and forms the second segment: layout 3 and field 40 give
     * FieldDependancy/Value/3/40.
     */
    public Disposable getDetailDependancy(int layoutId, int fieldName, ResponeAmisCRM response) {
        endpoint = "FieldDependancy/Value/" + layoutId + "/" + fieldName;
        return get(response);
    }

    /**
     * Both IDs are path segments under the location sub-address: 1 and 2 give
     * Locations/childrens/1/2.
     */
    public Disposable getLocationChildren(int locationID, int dataTypeSelectID, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("location");
        endpoint = "Locations/childrens/" + locationID + "/" + dataTypeSelectID;
        return callGetAPI(response);
    }

    /**
     * Requests the bare Locations path from the location sub-address.
     */
    public Disposable getCountry(int countryId, String layoutCodeMobile, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("location");
        endpoint = "Locations";
        return callGetAPI(response);
    }

    /**
     * accountId is the final segment of Product/getProductSerialType on the Report sub-address.
     */
    public Disposable getFormOfProductStyle(int accountId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Product/getProductSerialType/" + accountId;
        return callGetAPI(response);

    }

    /**
     * module is the layout-code segment of the template lookup; no baseURL or body is assigned.
     */
    public Disposable getEmailTemplate(String module, ResponeAmisCRM response) {
        endpoint = "Email/GetEmailTemplateByLayoutCode/" + module;
        return get(response);
    }

    public Disposable getEmailDetailTemplate(int emailTemplateID, ResponeAmisCRM response) {
        endpoint = "Email/GetEmailTemplateByID/" + emailTemplateID;
        return get(response);
    }

    /**
     * Module and record ID select the document templates on the Report sub-address. viewPdf below
     * posts to the PDF download path for the same pair.
     */
    public Disposable getPdfTemplate(String module, int recordId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "DocumentTemplate/GetDocumentTemplateByLayoutCode/" + module + "/" + recordId;
        return callGetAPI(response);
    }

    /**
     * jsonObject is the POST body for the merged PDF download of module and record.
     */
    public Disposable viewPdf(String module, int recordId, JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "DocumentTemplate/DownloadMergedTemplate/PDF/" + module + "/" + recordId;
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * getAccountInCampain and getCusomtersInCampain differ only in the Account or Customers
     * segment. moduleName comes first, so Campaign and 9 give Campaign/Account/9.
     */
    public Disposable getAccountInCampain(String moduleName, int baseCampaignId, JsonObject jsonObject, ResponeAmisCRM responeAmisCRM) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = moduleName + "/Account/" + baseCampaignId;
        param = jsonObject;
        return callPostAPI(responeAmisCRM);
    }

    public Disposable getCusomtersInCampain(String moduleName, int baseCampaignId, JsonObject jsonObject, ResponeAmisCRM responeAmisCRM) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = moduleName + "/Customers/" + baseCampaignId;
        param = jsonObject;
        return callPostAPI(responeAmisCRM);
    }

    /**
     * A GET on the Report sub-address for the child campaigns of baseCampaignId.
     */
    public Disposable getListChildrenCampaignInCampain(String moduleName, int baseCampaignId, ResponeAmisCRM responeAmisCRM) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = moduleName + "/GetListChildrenCampaign/" + baseCampaignId;
        return callGetAPI(responeAmisCRM);
    }

    /**
     * Unlike the other campaign calls, the path starts with the literal Campaign and moduleName is
     * the middle segment.
     */
    public Disposable getOfferDetail(String moduleName, int baseCampaignId, JsonObject jsonObject, ResponeAmisCRM responeAmisCRM) {
        endpoint = "Campaign/" + moduleName + "/" + baseCampaignId;
        param = jsonObject;
        return post(responeAmisCRM);
    }

    /**
     * isGetListData picks the suffix: true gives module/list-data, false gives module/list. Any
     * exception while preparing or starting the call is printed and null is returned, so callers
     * must handle a null Disposable.
     */
    public Disposable getListDataByModule(boolean isGetListData, String module, JsonObject jsonObjectGetList, ResponeAmisCRM responseGetList) {
        try {
            if (isGetListData) {
                endpoint = module + "/list-data";
            } else {
                endpoint = module + "/list";
            }
            param = jsonObjectGetList;
            return post(responseGetList);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Same catch-and-return-null contract as getListDataByModule, posting to module/search.
     */
    public Disposable searchList(String module, JsonObject jsonObject, ResponeAmisCRM response) {
        try {
            endpoint = module + "/search";
            param = jsonObject;
            return post(response);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the same path as getProductStyleDetail(int) further down.
     */
    public Disposable getProductStyleDetailDemo(int orderID, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "SaleOrder/getSerialTypeDetailByRefDetailID/SaleOrder/" + orderID;
        return callGetAPI(response);
    }

    /**
     * Requests sale-order totals for one account by posting a fixed paging body to
     * SaleOrder/summary on the Report sub-address.
     */
    public Disposable getSumaryOfAccount(int accountId, ResponeAmisCRM responseGetSumary) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        // The body asks for the first page with PageSize "10", one AccountID filter whose Value is
        // the ID as a quoted string, and Aggs for the three amount columns named in Columns.
        // accountId 42 gives "Value":"42".
        String strParams = "{\"Columns\":\"SaleOrderAmount,BalanceReceiptAmount,TotalReceiptedAmount\",\"CustomColumns\":\"Q3VzdG9tSUQ=\",\"Sorts\":[],\"Start\":0,\"Page\":1,\"PageSize\":\"10\",\"Filters\":[{\"Operator\":0,\"Value\":\"" + accountId + "\",\"Property\":\"AccountID\",\"InputType\":9,\"Group\":null,\"Addition\":1,\"IsFromFormula\":false}],\"Formula\":\"\",\"LayoutCode\":\"SaleOrder\",\"DefaultTotal\":true,\"IsMappingData\":false,\"IsApproved\":false,\"CustomPagingData\":{\"IsRelatedListSharing\":false,\"IsEmployeeAccessLevel\":false},\"IsUsedELTS\":\"false\",\"Aggs\":{\"SaleOrderAmount\":2,\"BalanceReceiptAmount\":2,\"TotalReceiptedAmount\":2}}";
        // Gson parses the literal into a new JsonObject on every call. If the literal stops being
        // valid JSON, fromJson throws a JsonSyntaxException out of this method before any request
        // is made.
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(strParams, JsonObject.class);
        param = jsonObject;
        endpoint = "SaleOrder/summary";
        return callPostAPI(responseGetSumary);
    }

    /**
     * arrFilter is the array body. Module Contact and record 5 give Contact/GetDataSubFormByID/5,
     * and no baseURL is assigned.
     */
    public Disposable getTabProductRelated(List<JsonObject> arrFilter, String module, int recordId, ResponeAmisCRM response) {
        endpoint = module + "/GetDataSubFormByID/" + recordId;
        return callPostArrayAPI(response, arrFilter);
    }

    /**
     * The columns query key is sent with no value.
     */
    public Disposable getProductDetailById(int productId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Product/" + productId + "?columns";
        return callGetAPI(response);
    }

    /**
     * organizationUnitId is sent as the misaCode query value.
     */
    public Disposable getOrgUnitIdAndChildren(String organizationUnitId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "OrganizationUnit/GetOrgUnitIDAndChildren?misaCode=" + organizationUnitId;
        return callGetAPI(response);
    }


    public Disposable getModuleDisplayName(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "module/displayed";
        return callGetAPI(response);
    }

    /**
     * The parameter shadows the param field, so this.param is required to store the body; plain
     * param would assign the argument to itself.
     */
    public Disposable getProductQuantityInStock(JsonObject param, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Stock/getProductQuantityInStock";
        this.param = param;
        return callPostAPI(response);
    }

    /**
     * A GET on the Report sub-address for the number-format option shared by all users.
     */
    public Disposable getFormatNumberConfig(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Common/GetDBOptionFormatNumberForAllUsers ";
        return callGetAPI(response);
    }

    /**
     * Builds Account/id/ with a columns query naming ID, Debt and DebtLimit, separated by
     * semicolons. An accountId of 8 gives Account/8/?columns=ID;Debt;DebtLimit.
     */
    public Disposable callServiceGetDebtAndDebtLimitAccount(int accountId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Account/" + accountId + "/" + "?columns=ID;Debt;DebtLimit";
        return callGetAPI(response);
    }

    /**
     * Posts jsonObject to ACT/GetDebtFromACT on the Report sub-address.
     */
    public Disposable checkDebtFromACT(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "ACT/GetDebtFromACT";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * The body is built from productId by ParamUtils.paramGetProductLedgerSerial and stored
     * through this.param.
     */
    public Disposable callServiceGetProductLedgerSerial(int productId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = EModule.Stock.name() + "/productLedgerSerial/Paging";
        this.param = ParamUtils.paramGetProductLedgerSerial(productId);
        return callPostAPI(response);
    }

    /**
     * Requests only the ID and IsFollowSerialNumber columns of the product.
     */
    public Disposable checkOpenProductStyle(int productId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Product/" + productId + "/?columns=ID;IsFollowSerialNumber";
        return callGetAPI(response);
    }

    /**
     * Object ID and module name become the last two segments, module first.
     */
    public Disposable getListDiscuss(int objectId, String moduleName, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "conversation/GetConversationsByID/" + moduleName + "/" + objectId;
        return callGetAPI(response);
    }

    /**
     * The list of conversations is the body of a DELETE to conversation on Report.
     */
    public Disposable deleteChat(List<JsonObject> jsonObjectList, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "conversation";
        return callDeleteAPI(response, jsonObjectList);
    }

    /**
     * Saves one conversation entry by posting jsonObject to the Report sub-address.
     */
    public Disposable postSaveChat(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "conversation/SaveConversation";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * The option key is part of the path. getDistanceCheckInType and checkOrderInQuantity read
     * their own keys the same way.
     */
    public Disposable getLookupInventoryInBatches(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Common/GetDBOptionByKey/LookupInventoryInBatches";
        return callGetAPI(response);
    }

    /**
     * organizationUnitID is the query value of Routing/RoutingDefault.
     */
    public Disposable getRoutingDefault(int organizationUnitID, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Routing/RoutingDefault?organizationUnitID=" + organizationUnitID;
        return callGetAPI(response);
    }

    /**
     * Arguments map to query keys by position, not by name: employeeID fills masterID, positionID
     * fills employeeID, and organizationUnitID fills layoutCode.
     */
    public Disposable getRoutingHistory(String employeeID, String positionID, String organizationUnitID, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Routing/CameHistory?masterID=" + employeeID + "&employeeID=" + positionID + "&layoutCode=" + organizationUnitID;
        return callGetAPI(response);
    }

    /**
     * Uses the Routing sub-address, with deviceToken and accountID as path segments in that order.
     */
    public Disposable getRoutingDetail(String deviceToken, String accountID, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Routing.name());
        endpoint = "Routing/AccountInfo/" + deviceToken + "/" + accountID;
        return callGetAPI(response);
    }

    /**
     * module prefixes the path and userId ends it.
     */
    public Disposable getOrganizationUnitByUser(String module, int userId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = module + "/getOrganizationUnitByUserID/" + userId;
        return callGetAPI(response);
    }

    /**
     * The prefix is moduleServer as normalised by the constructor. A router built for an activity
     * module posts to Activity/GetProductPurchased; one built for Routing, when that is not an
     * activity module, posts to Route/GetProductPurchased.
     */
    public Disposable getGetProductPurchased(JsonObject jsonObject, ResponeAmisCRM response) {
        param = jsonObject;
        endpoint = moduleServer + "/GetProductPurchased";
        return post(response);
    }

    /**
     * Goes through callGetAPIOther with param reset to an empty JsonObject, sending the code as
     * the taxCode query value. searchInfoCompanyFromTaxCode uses the same sender for the
     * autocomplete path.
     */
    public Disposable getInfoCompanyDetail(String companyCode, ResponeAmisCRM response) {
        endpoint = "suggest?taxCode=" + companyCode;
        param = new JsonObject();
        return callGetAPIOther(response);
    }

    /**
     * Posts the open-status update to the Routing sub-address rather than Report.
     */
    public Disposable updateRoutingOpenStatus(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Routing.name());
        endpoint = "Routing/UpdateOpenStatus";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * The segments 2 and Routing are fixed literals. updateOffer uses the same path shape for
     * Campaign.
     */
    public Disposable addExecuteMappingRouting(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Routing/ExecuteData/2/Routing";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * The list is the array body; nothing is placed in param.
     */
    public Disposable getInfoByPhoneNumber(List<JsonObject> jsonObjectList, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Account/GetInforByPhoneNumber";
        return callPostArrayAPI(response, jsonObjectList);
    }

    /**
     * Posts jsonObject to the Routing sub-address to update a routing description.
     */
    public Disposable updateRoutingDescription(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Routing.name());
        endpoint = "Routing/UpdateDescription";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * moduleName is the last segment of Routing/RoutingAccount.
     */
    public Disposable getListRouting(String moduleName, JsonObject jsonObjectRouting, ResponeAmisCRM responseRouting) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Routing/RoutingAccount/" + moduleName;
        param = jsonObjectRouting;
        return callPostAPI(responseRouting);
    }

    public Disposable getDistanceCheckInType(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Common/GetDBOptionByKey/DistanceCheckInRouting";
        return callGetAPI(response);
    }

    /**
     * A PUT rather than a POST, with moduleName prefixing UpdateCustomTable.
     */
    public Disposable updateCustomTable(String moduleName, JsonObject jsonObject, ResponeAmisCRM responseUpdate) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = moduleName + "/UpdateCustomTable";
        param = jsonObject;
        return callPutAPI(responseUpdate);
    }

    /**
     * moduleName is the last segment of the routing image lookup on Report.
     */
    public Disposable getListRoutingImage(String moduleName, ResponeAmisCRM responseRouting) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Attachment/GetRoutingImage/" + moduleName;
        return callGetAPI(responseRouting);
    }

    public Disposable getListImageType(ResponeAmisCRM responseImageType) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Dictionary/RoutingImage";
        return callGetAPI(responseImageType);
    }

    /**
     * A GET with no path arguments, on the Report sub-address.
     */
    public Disposable getNearestRoutingUnCheckout(ResponeAmisCRM responseCheckin) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Routing/GetNearestRoutingUncheckout";
        return callGetAPI(responseCheckin);
    }

    /**
     * Check-out goes to the Routing sub-address.
     */
    public Disposable checkOutRouting(JsonObject jsonObject, ResponeAmisCRM responseCheckOut) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Routing.name());
        endpoint = "Routing/Checkout";
        param = jsonObject;
        return callPostAPI(responseCheckOut);
    }

    public Disposable checkOrderInQuantity(ResponeAmisCRM responseCheckOrderInQuantity) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Common/GetDBOptionByKey/OrderInQuantity";
        return callGetAPI(responseCheckOrderInQuantity);
    }

    /**
     * Posts the paging body for the routing employee list to Report.
     */
    public Disposable getListEmployeeRouting(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Routing/RoutingEmployeePaging";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * The JsonObject list is the array body to Routing/UpdateStockTable on the Routing
     * sub-address.
     */
    public Disposable addEditRoutingStock(ArrayList<JsonObject> arrSendImages, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Routing.name());
        endpoint = "Routing/UpdateStockTable";
        return callPostArrayAPI(response, arrSendImages);
    }

    /**
     * Module and record ID are consecutive segments under Stock/syncQuantityBalanceById.
     */
    public Disposable callServiceToSyncStock(String module, int recordId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Stock/syncQuantityBalanceById/" + module + "/" + recordId;
        return callGetAPI(response);
    }

    /**
     * Three IDs become three consecutive segments in argument order: 1, 2 and 3 give
     * Product/getRecentPrice/1/2/3.
     */
    public Disposable callServiceGetRecentPrice(int productId, int idCustomer, int idproduct, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Product/getRecentPrice/" + productId + "/" + idCustomer + "/" + idproduct;
        return callGetAPI(response);
    }

    /**
     * A GET with no arguments on the Report sub-address.
     */
    public Disposable getTMSDataForSync(ResponeAmisCRM responseGetTMs) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Activity/GetTMSDataForSync";
        return callGetAPI(responseGetTMs);
    }

    /**
     * Posts jsonObject to ApprovalProcess/CheckApprover on Report.
     */
    public Disposable checkApproval(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "ApprovalProcess/CheckApprover";
        param = jsonObject;
        return callPostAPI(response);
    }

    //chấp nhận phiếu khi phê duyệt
    public Disposable acceptApproval(String moduleName, String recordId, JsonObject jsonObject, ResponeAmisCRM responseCheckApproval) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "ApprovalProcess/ActionApprovedProcess/" + moduleName + "/" + recordId;
        param = jsonObject;
        return callPostAPI(responseCheckApproval);
    }

    //tạo phiếu phê duyệt sau khi ấn phê duyệt
    public Disposable approval(String moduleName, String recordId, ResponeAmisCRM responseApproval) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "ApprovalProcess/CreatedApprovedProcessInstance/" + moduleName + "/" + recordId;
        param = new JsonObject();
        return callPostAPI(responseApproval);
    }

    //từ chối phiếu khi phê duyệt
    public Disposable declineApproval(String moduleName, String recordId, JsonObject jsonObject, ResponeAmisCRM responseDeclineApproval) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "ApprovalProcess/ActionRejectProcess/" + moduleName + "/" + recordId;
        param = jsonObject;
        return callPostAPI(responseDeclineApproval);
    }

    //ủy quyền phiếu
    public Disposable authorityUser(String moduleName, String recordId, String employeeId, JsonObject jsonObject, ResponeAmisCRM authorityUser) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "ApprovalProcess/ActionAuthorityProcess/" + moduleName + "/" + recordId + "/" + employeeId;
        param = jsonObject;
        return callPostAPI(authorityUser);
    }

    //lịch sử phê duyệt
    public Disposable historyApprovalProcess(String recordId, String moduleName, ResponeAmisCRM responseCheckApproval) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "ApprovalProcess/HistoryApprovalProcess/" + moduleName + "/" + recordId;
        return callGetAPI(responseCheckApproval);
    }

    /**
     * token is passed to DevEnvironment.getInstance(token) before the sub-address lookup, where
     * most other calls use the no-argument getInstance.
     */
    public Disposable getTokenStringee(String token, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance(token).getBaseURLSubAddress("");
        endpoint = "VCall/GetVoiceIPSettingsUserByProviderName/Stringee";
        return callGetAPI(response);
    }

    /**
     * jsonObject is the body posted to VCall/callactivity on Report.
     */
    public Disposable addRecordStringee(String idCall, JsonObject jsonObject, ResponeAmisCRM responseRecord) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "VCall/callactivity";
        param = jsonObject;
        return callPostAPI(responseRecord);
    }

    /**
     * The call ID is the callID query value.
     */
    public Disposable getUrlRecordStringee(String idCall, ResponeAmisCRM responseUrl) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "VCall/getUrlRecordStringee?callID=" + idCall;
        return callGetAPI(responseUrl);

    }

    /**
     * The company-code test picks both the sub-address and the endpoint: report/report-grid on the
     * empty sub-address, report/grid on Report.
     */
    public Disposable getReportSalePerform(JsonObject jsonObject, ResponeAmisCRM response) {
        String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
        if (MISACommon.isNullOrEmpty(companyCode) || !companyCode.contains("misajsc")) {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
            endpoint = "report/report-grid";
        } else {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
            endpoint = "report/grid";
        }
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * Only the sub-address depends on the company code; the endpoint and body are the same in both
     * branches. getReportSalePerformManager, getReportOverview and getReportExcellentStaff follow
     * the same pattern.
     */
    public Disposable getReportSalePerformNew(JsonObject jsonObject, ResponeAmisCRM response) {
        String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
        if (MISACommon.isNullOrEmpty(companyCode) || !companyCode.contains("misajsc")) {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        } else {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        }
        endpoint = "Dashboard/SaleEmployee/RevenueStatus";
        param = jsonObject;
        return callPostAPI(response);
    }

    public Disposable getReportSalePerformManager(JsonObject jsonObject, ResponeAmisCRM response) {
        String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
        if (MISACommon.isNullOrEmpty(companyCode) || !companyCode.contains("misajsc")) {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        } else {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        }
        endpoint = "Dashboard/SaleManager/ReportManagerExpectedAmountStatus";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * getReportOpportunityByStage and getReportOpportunityByStageManager build identical requests,
     * and neither applies the company-code split.
     */
    public Disposable getReportOpportunityByStage(JsonObject jsonObject, ResponeAmisCRM response) {
        endpoint = "Dashboard/SaleManager/ReportManagerOpportunityOnPeriod";
        param = jsonObject;
        return post(response);
    }

    public Disposable getReportOpportunityByStageManager(JsonObject jsonObject, ResponeAmisCRM response) {
        endpoint = "Dashboard/SaleManager/ReportManagerOpportunityOnPeriod";
        param = jsonObject;
        return post(response);
    }

    //báo cáo doanh thu theo thời gian
    public Disposable getReportRevenueByTime(JsonObject jsonObject, ResponeAmisCRM response) {
        if (jsonObject.has("IsParentSaleOrderID"))
            jsonObject.remove("IsParentSaleOrderID");

        jsonObject.addProperty("AnalysisType", 2);

        String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
        if (MISACommon.isNullOrEmpty(companyCode) || !companyCode.contains("misajsc")) {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        } else {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        }
        endpoint = "Dashboard/SaleManager/ReportManagerRevenueTime";
        param = jsonObject;
        return callPostAPI(response);
    }

    //báo cáo doanh số theo sản phẩm
    public Disposable getReportRevenueByProduct(JsonObject jsonObject, ResponeAmisCRM response) {
        if (jsonObject.has("IsParentSaleOrderID"))
            jsonObject.remove("IsParentSaleOrderID");

        endpoint = "Dashboard/SaleManager/ReportRevenueByProduct";
        String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
        if (MISACommon.isNullOrEmpty(companyCode) || !companyCode.contains("misajsc")) {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        } else {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        }
        param = jsonObject;
        return callPostAPI(response);
    }

    //báo cáo tổng quan
    public Disposable getReportOverview(JsonObject jsonObject, ResponeAmisCRM response) {
        String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
        if (MISACommon.isNullOrEmpty(companyCode) || !companyCode.contains("misajsc")) {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        } else {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        }
        endpoint = "Dashboard/SaleManager/ReportOverview";
        param = jsonObject;
        return callPostAPI(response);
    }

    //báo cáo nhân viên xuất sắc
    public Disposable getReportExcellentStaff(JsonObject jsonObject, ResponeAmisCRM response) {
        String companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
        if (MISACommon.isNullOrEmpty(companyCode) || !companyCode.contains("misajsc")) {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        } else {
            baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        }
        endpoint = "Dashboard/SaleEmployee/GetReportExcellentStaff";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * Same common/version path as callServiceCheckForgeUpdate, but on the setModule() sub-address.
     */
    public Disposable checkMinRequireVersion(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        endpoint = "common/version";
        return callGetAPI(response);
    }

    /**
     * A GET on the empty sub-address with no arguments.
     */
    public Disposable checkLicense(ResponeAmisCRM responseCheckLicense) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        endpoint = "common/checkLisence";
        return callGetAPI(responseCheckLicense);
    }

    public Disposable getDataOverByName(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        endpoint = "Dashboard/GetDataOverByName";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * The setting names are sent as a JSON string array via callPostArrayStringAPIWeb.
     */
    public Disposable getCommonSetting(ArrayList<String> arrSettingName, ResponeAmisCRM responseCommon) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("");
        endpoint = "common/setting";
        return callPostArrayStringAPIWeb(responseCommon, arrSettingName);
    }

    /**
     * Builds the query from four arguments, with account_layout_id and contact_layout_id always 0.
     * Account, Lead, 3 and 4 give
     * Convert/Mapping?module_des=Account&module_source=Lead&source_layout_id=3&opportunity_layout_id=4&account_layout_id=0&contact_layout_id=0.
     */
    public Disposable getFieldNameMappingConvert(String moduleDes, String sourceType, int sourceLayoutId, int opportunityLayoutId, ResponeAmisCRM response) {
        endpoint = "Convert/Mapping?module_des=" + moduleDes + "&module_source=" + sourceType + "&source_layout_id=" + sourceLayoutId + "&opportunity_layout_id=" + opportunityLayoutId + "&account_layout_id=0&contact_layout_id=0";
        return get(response);
    }

    public Disposable getOwnerPermission(ResponeAmisCRM responseGetOwnerPermission) {
        endpoint = "Owner/permission";
        return get(responseGetOwnerPermission);
    }

    public Disposable getOwner(int employeeId, ResponeAmisCRM responseGetOwner) {
        endpoint = "Owner/employee/" + employeeId;
        return get(responseGetOwner);
    }

    /**
     * stageId is the only path segment after StageProbability.
     */
    public Disposable getStageProbability(int stageId, ResponeAmisCRM response) {
        endpoint = "StageProbability/" + stageId;
        return get(response);
    }

    /**
     * env both selects the DevEnvironment instance, together with false, and forms the path
     * common/env/env. getServiceEnvPlatform differs only in passing true.
     */
    public Disposable getServiceEnv(String env, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance(env, false).getBaseURLSubAddress(EModule.Report.name());
        endpoint = "common/env/" + env;
        return callGetAPI(response);
    }

    public Disposable getServiceEnvPlatform(String env, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance(env, true).getBaseURLSubAddress(EModule.Report.name());
        endpoint = "common/env/" + env;
        return callGetAPI(response);
    }

    /**
     * Posts the insert payload to module/AddMulti.
     */
    public Disposable importFromTelephone(JsonObject jsonObjectInsert, String module, ResponeAmisCRM response) {
        endpoint = module + "/AddMulti";
        param = jsonObjectInsert;
        return post(response);
    }

    /**
     * Same tree path as searchProductCategory, with the category ID in place of 0 and no search
     * query.
     */
    public Disposable getProductNameInCategory(int productCategoryId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "ProductCategory/tree/" + productCategoryId;
        return callGetAPI(response);
    }

    /**
     * all true requests every unit's tree; false requests the tree limited by the employee's
     * access level.
     */
    public Disposable getReportOrganizationAccessLevel(ResponeAmisCRM response, boolean all) {
        if (all)
            endpoint = "OrganizationUnit/GetAllOrganizationUnit/Tree";
        else
            endpoint = "OrganizationUnit/GetOrganizationUnitByEmployeeAccessLevel/Tree/True";
        return get(response);
    }

    /**
     * A PUT with an empty JsonObject body. updateNotificationAsRead does the same with the
     * notification ID in the path.
     */
    public Disposable updateNotificationAsAllRead(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Notification/markAllAsRead/";
        param = new JsonObject();
        return callPutAPI(response);
    }

    public Disposable updateNotificationAsRead(String notificationId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Notification/updateNotificationAsRead/" + notificationId;
        param = new JsonObject();
        return callPutAPI(response);
    }

    /**
     * A GET on the Report sub-address for the new-notification count.
     */
    public Disposable newNotificationCount(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Notification/newNotificationItemsCount/";
        return callGetAPI(response);
    }

    /**
     * recordID is the first path segment, and the list goes out through callPostArrayAPIWeb.
     */
    public Disposable saveOpportunityPoolInfo(String recordID, List<JsonObject> opportunityPoolList, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = recordID + "/SaveOpportunityPoolInfo";
        return callPostArrayAPIWeb(response, opportunityPoolList);

    }

    public Disposable sendEmail(JsonObject jsonObjectSendEmail, ResponeAmisCRM responseSendEmail) {
        param = jsonObjectSendEmail;
        endpoint = "Email/SendEmail";
        return post(responseSendEmail);
    }

    /**
     * Posts the push payload to Activity/PushDataToTMS on Report.
     */
    public Disposable pushDataToTMS(JsonObject jsonObjectPushTMS, ResponeAmisCRM responsePushTMS) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Activity/PushDataToTMS";
        param = jsonObjectPushTMS;
        return callPostAPI(responsePushTMS);
    }

    /**
     * The map is sent through callPostFieldMap rather than as a JSON body. uploadAvatar uses the
     * same sender for images/base64.
     */
    public Disposable quickUploadAvatar(String module, Map<String, Object> arrObjects, ResponeAmisCRM responeQuickUpload) {
        endpoint = module + "/QuickUpload";
        return callPostFieldMap(responeQuickUpload, arrObjects);
    }

    /**
     * The attachment list is the array body to Attachment/savemulti on Report.
     */
    public Disposable addAttachment(ResponeAmisCRM response, List<JsonObject> attachmentList) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "Attachment/savemulti";
        return callPostArrayAPI(response, attachmentList);
    }

    public Disposable addNote(ResponeAmisCRM response, JsonObject jsonObject) {
        endpoint = "Note/";
        param = jsonObject;
        return post(response);

    }

    /**
     * typeAPI is the middle path segment, so 2 gives upload/2/. The file part goes to
     * callPostUploadAPI.
     */
    public Disposable uploadFile(int typeAPI, ResponeAmisCRM ApiResponse, MultipartBody.Part image) {
        endpoint = "upload/" + typeAPI + "/";
        return callPostUploadAPI(ApiResponse, image);
    }

    public Disposable uploadAvatar(Map<String, Object> arrObjects, ResponeAmisCRM responeUploadAvatar) {
        endpoint = "images/base64";
        return callPostFieldMap(responeUploadAvatar, arrObjects);
    }

    /**
     * Posts the avatar payload to module/Update via post().
     */
    public Disposable updateAvatar(String module, JsonObject jsonObjectUploadAvatar, ResponeAmisCRM responeUploadAvatar) {
        endpoint = module + "/Update";
        param = jsonObjectUploadAvatar;
        return post(responeUploadAvatar);
    }

    /**
     * Requests two DB options in one call by posting their IDs as a string array.
     * checkDisplayPriceAfterTax and checkSettingDebtLimitWhenCreateOrder use the same endpoint
     * with their own ID lists.
     */
    public Disposable checkShowSaleDescription(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "DBOption/getDBOptionByOptionIDs";
        ArrayList<String> listOptionId = new ArrayList<>();
        listOptionId.add("Is_Show_Sale_Description");
        listOptionId.add("TaxRateConfig");
        return callPostArrayStringAPIWeb(response, listOptionId);
    }

    public Disposable checkDisplayPriceAfterTax(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "DBOption/getDBOptionByOptionIDs";
        ArrayList<String> listOptionId = new ArrayList<>();
        listOptionId.add("Is_Display_Price_After_Tax");
        return callPostArrayStringAPIWeb(response, listOptionId);
    }

    public Disposable checkSettingDebtLimitWhenCreateOrder(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "DBOption/getDBOptionByOptionIDs";
        ArrayList<String> listOptionId = new ArrayList<>();
        listOptionId.add("OrderExceedsDebt");
        listOptionId.add("OrderInQuantity");
        return callPostArrayStringAPIWeb(response, listOptionId);
    }

    /**
     * The formula payload goes to common/FormulaParser on the setModule() sub-address.
     */
    public Disposable calculateCustomFormula(JsonObject jsonObjectCustomField, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        endpoint = "common/FormulaParser";
        param = jsonObjectCustomField;
        return callPostAPI(response);
    }

    /**
     * Posts the paging body for tags to Tag/TagPaging on Report.
     */
    public Disposable getListTag(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Tag/TagPaging";
        param = jsonObject;
        return callPostAPI(response);
    }

    /**
     * Posts the card payload to BusinessCard/base64 via post().
     */
    public Disposable scanCard(JsonObject jsonObjectScanCard, ResponeAmisCRM response) {
        param = jsonObjectScanCard;
        endpoint = "BusinessCard/base64";
        return post(response);
    }

    /**
     * getListDataBodyLeadDetail and getRelateProduct build the same module/recordId?columns path.
     * The first prints a caught exception and the second passes it to MISACommon.handleException;
     * both then return null.
     */
    public Disposable getListDataBodyLeadDetail(String module, int recordId, ResponeAmisCRM response) {
        try {
            endpoint = module + "/" + recordId + "?columns";
            return get(response);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public Disposable getRelateProduct(String module, int recordId, ResponeAmisCRM response) {
        try {
            endpoint = module + "/" + recordId + "?columns";
            return get(response);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    /**
     * Same path and null-on-exception rule as getListDataBodyLeadDetail, without the columns
     * query.
     */
    public Disposable getListDataProduct(String module, int recordId, ResponeAmisCRM responseGetListData) {
        try {
            endpoint = module + "/" + recordId;
            return get(responseGetListData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Overloaded with the int version below: a String second argument selects the import-ID path
     * under the given module.
     */
    public Disposable getProductStyleDetail(String module, String idImport, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = module + "/getSerialTypeDetailByAsyncID/" + idImport;
        return callGetAPI(response);
    }

    public Disposable getProductStyleDetail(int refDetail, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "SaleOrder/getSerialTypeDetailByRefDetailID/SaleOrder/" + refDetail;
        return callGetAPI(response);
    }

    /**
     * The product IDs go as a JSON integer array via callPostArrayIntegerAPI.
     */
    public Disposable getUsageUnitList(ArrayList<Integer> productIds, ResponeAmisCRM responeAmisCRM) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        endpoint = "Product/getProductDetailByProductIDs";
        return callPostArrayIntegerAPI(responeAmisCRM, productIds);
    }

    /**
     * moduleName prefixes validateDupplicateSerialType, and jsonObject is the body.
     */
    public Disposable validateDupplicateSerialType(String moduleName, JsonObject jsonObject, ResponeAmisCRM responeValidate) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = moduleName + "/validateDupplicateSerialType";
        param = jsonObject;
        return callPostAPI(responeValidate);
    }

    /**
     * keyword becomes the input query value of the autocomplete path, with param reset to an empty
     * JsonObject.
     */
    public Disposable searchInfoCompanyFromTaxCode(String keyword, ResponeAmisCRM responseSearch) {
        endpoint = "autocomplete?input=" + keyword;
        param = new JsonObject();
        return callGetAPIOther(responseSearch);
    }

    /**
     * Posts the paging body for notifications to Report.
     */
    public Disposable getNotification(JsonObject jsonObjectNoti, ResponeAmisCRM responeNoti) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        param = jsonObjectNoti;
        endpoint = "Notification/getNotificationPaging";
        return callPostAPI(responeNoti);
    }

    /**
     * A PUT of jsonObject to the bare module path on Report.
     */
    public Disposable updateStatusSaleOrder(String module, JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = module;
        param = jsonObject;
        return callPutAPI(response);
    }

    /**
     * A PUT of the device token payload to common/device on the setModule() sub-address.
     */
    public Disposable updateDeviceToken(JsonObject jsonObjectDeviceToken, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        endpoint = "common/device";
        param = jsonObjectDeviceToken;
        return callPutAPI(response);
    }

    public Disposable updateContactType(JsonObject jsonObject, ResponeAmisCRM response) {
        endpoint = "contact/SaveContactType";
        param = jsonObject;
        return post(response);
    }

    /**
     * Posts jsonObject to the fixed Campaign ExecuteData path on Report.
     */
    public Disposable updateOffer(JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "Campaign/ExecuteData/2/Campaign";
        param = jsonObject;
        return callPostAPI(response);
    }

    public Disposable reApproval(String moduleName, String recordId, ResponeAmisCRM responseApproval) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "ApprovalProcess/ReCreatedProcessInstance/" + moduleName + "/" + recordId;
        param = new JsonObject();
        return callPostAPI(responseApproval);
    }

    /**
     * Posts the lead payload to LeadConvert/Convert via post().
     */
    public Disposable convertLead(JsonObject jsonObjectLead, ResponeAmisCRM responeUpdate) {
        endpoint = "LeadConvert/Convert";
        param = jsonObjectLead;
        return post(responeUpdate);
    }

    /**
     * recordId is the only segment after LeadConvert.
     */
    public Disposable getConvertLead(int recordId, ResponeAmisCRM response) {
        endpoint = "LeadConvert/" + recordId;
        return get(response);
    }

    public Disposable getStatusListInOffer(ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = "statusmapping/all";
        return callGetAPI(response);
    }

    /**
     * Uses EFieldName.Contact as the sub-address name and places only recordId in the path.
     */
    public Disposable getContactOfAccount(String moduleName, int recordId, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EFieldName.Contact.name());
        endpoint = "Contact/GetContactOfAccount/" + recordId;
        return callGetAPI(response);
    }

    public Disposable getNotiSameType(JsonObject jsonObjectget, ResponeAmisCRM response) {
        endpoint = "Notification/ListData/";
        param = jsonObjectget;
        return post(response);
    }

    /**
     * A PUT on the setModule() sub-address.
     */
    public Disposable updateMissionStatus(JsonObject jsonObjectProgressActivity, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        param = jsonObjectProgressActivity;
        endpoint = "Activity/UpdateMissionStatus";
        return callPutAPI(response);
    }

    /**
     * Posts the related-list body to module/ListDataRelated via post().
     */
    public Disposable getListType20And21(String module, JsonObject jsonObjectRelated, ResponeAmisCRM response) {
        endpoint = module + "/ListDataRelated";
        param = jsonObjectRelated;
        return post(response);
    }

    /**
     * A GET of formlayout/manager via get(), with no baseURL assigned.
     */
    public Disposable getTimeUpdateLayout(ResponeAmisCRM response) {
        endpoint = "formlayout/manager";
        return get(response);
    }

    /**
     * isFavorite is rendered as true or false in the query, and the body is an empty JsonObject.
     */
    public Disposable putFavoriteGridlayout(int gridLayoutId, boolean isFavorite, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        endpoint = "gridlayout/favorite/" + gridLayoutId + "?isFavorite=" + isFavorite;
        param = new JsonObject();
        return callPutAPI(response);
    }

    /**
     * Posts the location payload to the Routing sub-address.
     */
    public Disposable updateLocation(JsonObject jsonObjectUpdateLocation, ResponeAmisCRM responeAddLocation) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Routing.name());
        endpoint = "Routing/UpdateLocation";
        param = jsonObjectUpdateLocation;
        return callPostAPI(responeAddLocation);
    }

    /**
     * processIds go as a string array to module/getProcess.
     */
    public Disposable processTicket(String module, List<String> processIds, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = module + "/getProcess";
        return callPostArrayStringAPIWeb(response, processIds);
    }

    /**
     * The module name is the whole path, and the records to delete form the body.
     */
    public Disposable deleteRecord(String module, List<JsonObject> jsonObjectList, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("Report");
        endpoint = module;
        return callDeleteAPI(response, jsonObjectList);
    }

    /**
     * Uses the callDeleteAPI overload that takes a single JsonObject. addExecuteMappingDetail
     * posts to the same path through post() without assigning baseURL.
     */
    public Disposable deleteExecuteMappingDetail(String module, JsonObject jsonObject, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        endpoint = module + "/ExecuteMappingDetail";
        return callDeleteAPI(response, jsonObject);
    }

    public Disposable addExecuteMappingDetail(String module, JsonObject jsonObject, ResponeAmisCRM response) {
        endpoint = module + "/ExecuteMappingDetail";
        param = jsonObject;
        return post(response);

    }

    /**
     * deleteNote and deleteAttachment take the setModule() sub-address and send their lists
     * through callDeleteAPI.
     */
    public Disposable deleteNote(ResponeAmisCRM response, List<JsonObject> jsonObjectList) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        endpoint = "Note/";
        return callDeleteAPI(response, jsonObjectList);
    }

    public Disposable deleteAttachment(ResponeAmisCRM response, List<JsonObject> jsonObjectList) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(setModule());
        endpoint = "Attachment/";
        return callDeleteAPI(response, jsonObjectList);
    }

    // gán chủ sở hữu
    public Disposable changeOwner(String module, JsonObject jsonObjectDataChange, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = module + "/changeOwner/" + module;
        param = jsonObjectDataChange;
        return callPutAPI(response);
    }

    // quên mật khẩu
    public Disposable forgotPassword(String userName, JsonObject jsonObject, ResponeAmisCRM responseForgotPassword) {
        param = jsonObject;
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress("amis");
        endpoint = "MISAID/ForgotPassword";
        headerParam.g = userName;
        return callPostAPI(responseForgotPassword);
    }

    // huỷ đơn bán hàng
    public Disposable cancelSaleOrder(String paramJson, ResponeAmisCRM response) {
        baseURL = DevEnvironment.getInstance().getBaseURLSubAddress(EModule.Report.name());
        endpoint = "SaleOrderLedger/CancelSaleOrder/" + paramJson;
        return callGetAPI(response);
    }

    /**
     * Hiển thị tên trạng thái trong cơ hội với value
     *
     * @param moduleName : Tên layout (Opportunity)
     * @param recordValue : Id trạng thái
     * @param responseGetStageTxetValue : call Service
     */
    public Disposable getValueStatusInOppotunityPool(String moduleName, int recordValue, ResponeAmisCRM responseGetStageTxetValue) {
        // recordValue is a path segment, and param is reset to an empty JsonObject before the
        // post.
        endpoint = moduleName + "/GetListStatusByValue/" + recordValue;
        param = new JsonObject();
        return post(responseGetStageTxetValue);
    }
}
