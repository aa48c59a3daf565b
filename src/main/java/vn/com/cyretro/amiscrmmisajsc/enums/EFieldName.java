/*
 * Declares record field names as enum constants whose name() strings are the values the helpers
 * compare and return, and groups them for address, location, price, phone and read-only handling.
 * Each of the four country fields, CountryID, MailingCountryID, ShippingCountryID and
 * BillingCountryID, selects a matching address, street, latitude/longitude pair and
 * ward-district-province-country list, so these helpers must be kept in step when a group changes.
 * Switch-based lookups go through valueOf and need an exact constant name, while if-chain lookups
 * use equals and return empty results for unknown names. The nested EResultType pairs value kinds
 * with int codes.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each constant's declared name is its string value through name(), so renaming one, even only by
 * case, changes the text the helpers produce and what valueOf accepts.
 */
public enum EFieldName {
    IsPersonal,
    RelatedID,
    StockID,
    StockIDText,
    OrganizationUnitName,
    MISACode,
    ServerTime,
    MISAEntityState,
    ModuleType,
    LayoutCode,
    opportunity_pool,

    Data,
    IsMainContact,
    IsInvoiceContact,
    IsShippingContact,
    CreatedByMes,
    Favorites,
    ShareToMe,
    UserId,
    GridLayoutSelected,
    Permission,
    BudgetCode,
    RelatedToID,
    RelatedToIDText,
    RelatedToIDLayout,
    UsageUnitID,
    UsageUnitIDText,
    ProductCategoryID,
    SaleProjectID,
    ProductCategoryIDText,
    Unit,
    DepartmentID,
    FormLayoutIDText,
    Phone,
    AccountNumber,
    /**
     * Mobile, OfficeTel, HomeTel, OtherMobile and OtherPhone form the phone list returned by
     * fieldNameCallInMap.
     */
    Mobile,
    HomePhone,
    OfficeEmail,
    Street,
    Email,
    Fax,
    IsConverted,
    UnitID,
    UnitIDText,
    ContactFax,
    Website,
    TaxCode,
    IsPublic,
    EventName,
    Inactive,
    MappingID,
    FirstName,
    LastName,
    CheckInAddress,
    CompanyName,
    TitleIDText,
    Title,
    TitleID,
    DateOfBirth,
    OtherEmail,
    OfficeTel,
    OtherMobile,
    HomeTel,
    OtherPhone,
    Facebook,
    Twitter,
    CountryIDText,
    CityIDText,
    DistrictIDText,
    WardIDText,
    Description,
    OwnerID,
    RelatedUsersID,
    RelatedUsersIDText,
    OrganizationUnitID,
    AccountID,
    /**
     * AccountID and AccountId are separate constants because enum names are case-sensitive; the
     * same holds for pairs such as UsageUnitID and usageUnitID or Inactive and InActive.
     */
    AccountId,
    ContactId,
    OwnerIDText,
    Filter,
    Avatar,
    VendorNameIDText,
    VendorNameID,
    FullName,
    AccountName,
    AccountIDText,
    AccountCode,
    AccountNameIDText,
    AccountNameID,
    OpportunityPoolName,
    OpportunityName,
    ClosingDate,
    Account,
    ContactNameIDText,
    ContactName,
    Contact,
    ContactNameID,
    ContactCode,
    FormLayoutID,
    StageIDText,
    Search,
    PhoneOptOut,
    DoNotCall,
    EmailOptOut,
    Skype,
    SalutationID,
    SalutationIDText,
    ContactPhone,
    ContactMobile,
    ContactEmail,

    ModifiedDate,
    CreatedDate,
    ModifiedBy,
    CreatedBy,
    ForecastType,

    Probability,
    ReasonWinLostID,
    ReasonWinLostIDText,
    ExpectedRevenue,
    ListRelateObjectEmai,

    IsForeignCurrency,
    CurrencyTypeID,
    ExchangeRate,
    OpportunityNameID,
    ContractNumberID,

    ProductID,
    ProductInterest,
    ProductPurchased,

    TotalToCurrency,
    TotalDiscount,
    TotalTax,
    TotalAmount,
    DiscountOnBill,
    Adjust,
    TotalCheckout,

    TotalSummary,
    TaxSummary,
    DiscountSummary,
    ToCurrencySummary,
    AmountSummary,
    ShippingAmountSummary,
    ShippingAmount,
    usageUnitID,
    usageUnitIDText,
    productCategoryID,
    ProductCode,
    AsyncID,
    ProductName,
    IsFollowSerialNumber,
    ProductActive,
    ProductDetailText,
    CountUnit,
    Price,
    DiscountRate,
    Amount,
    PriceAfterTax,
    ToCurrency,
    Discount,
    CurrencyAfterDiscount,
    ToCurrencyAfterDiscount,
    PriceAfterDiscount,
    Tax,
    TaxID,
    TaxIDText,
    TaxPercentID,
    Total,
    UnitPrice,

    EventCheckinComment,
    Location,
    AllDay,
    FromDate,
    ToDate,
    Host,
    Participants,

    RelatedTo,
    Repeat,
    Descriptions,
    Reminder,

    CampaignName,
    OfferObjectIDText,
    OfferObjectID,
    EntityID,
    MemberStatusID,
    MemberStatusIDText,
    Note,
    OpportunityPoolStatusID,
    OpportunityPoolStatusIDText,
    ReasonID, SaleOrderTypeID,
    SaleOrderTypeIDText,
    PayStatusID,
    RevenueStatusID,
    SaleOrderNo,
    SaleOrderName,
    SaleOrderID,
    BillingAccountID,
    SaleOrderAmount,
    LiquidateAmount,
    ParentID,
    OpportunityID,
    OrderNumber,
    BillingContactID,
    ShippingContactID,
    ShippingContactIDText,
    DeliveryDate,
    CampaignTypeID,
    StatusIDText,
    DeliveryStatusID,
    DeliveryStatusIDText,

    TaxBudgetCode,
    BuyerID,
    BuyerIDText,
    RecipientName,
    RecipientEmail,
    RecipientPhone,
    RequestDate,
    BankAccount,
    BankName,

    CampaignTypeIDText,
    StartDate,
    EndDate,

    QuoteCode,
    QuoteDate,
    QuoteNumberID,
    QuoteNumberIDText,
    BalanceReceiptAmount,
    AccountNumberIDText,
    ContactNumberIDText,
    ContactNumberID,
    AccountNumberID,
    StatusID,
    MissionName,
    PriorityIDText,
    PriorityID,
    DueDate,
    ContactID,
    ContactIDText,
    ContactIDLayout,
    /**
     * StageID and StageIDText head the six names returned by fieldNameUpdateStage.
     */
    StageID,
    SaleOrderDate,
    Status,
    ReasonSuccess,
    ReasonFailure,
    Subject,
    EventStart,
    EventEnd,

    IsDate,
    CheckIn,
    EventCheckinTime,
    LayoutID,
    IsCompletion,
    Address,
    Name,
    ActiveAccount,
    OrganizationUnitIDText,
    /**
     * Lat and Long pair with Address and CountryID; the Mailing, Shipping and Billing pairs below
     * follow the same pattern in the lat/long helpers.
     */
    Lat,
    Long,
    MailingLong,
    MailingLat,
    MailingAddress,
    ShippingLat,
    ShippingLong,
    ShippingAddress,
    BillingLong,
    BillingLat,
    BillingAddress,
    LeadConversionTime,
    SaleCycleDuration,
    OverallSalesDuration,
    WorkUnit,
    LastActivityTime,
    NumberOrder,
    EndTime,

    StartTime,
    InStockQuantity,
    NumberRequest,
    /**
     * CountryID, ProvinceID, DistrictID and WardID form the main location group;
     * isFieldNameLocation also accepts the Mailing, Shipping and Billing equivalents.
     */
    CountryID,
    ProvinceID,
    MailingProvinceID,
    OtherProvinceID,
    ShippingProvinceID,
    ShippingProvinceIDText,
    BillingProvinceID,
    BillingProvinceIDText,
    CityID,
    DistrictID,
    WardID,
    LeadName,
    MailingCountryID,
    MailingCityID,
    MailingDistrictID,
    MailingWardID,
    MailingStreet,
    MailingCode,
    OtherCountryID,
    OtherCityID,
    OtherDistrictID,
    OtherWardID,
    OtherStreet,
    OtherAddress,
    BillingCountryID,
    BillingCountryIDText,
    BillingCityID,
    BillingCityIDText,
    BillingDistrictID,
    BillingDistrictIDText,
    BillingWardID,
    BillingWardIDText,
    BillingStreet,
    BillingCode,

    ShippingZip,
    MailingZip,
    ZipCode,
    ShippingCountryID,
    ShippingCountryIDText,
    ShippingCityID,
    ShippingDistrictID,
    ShippingDistrictIDText,
    ShippingWardID,
    ShippingWardIDText,
    ShippingStreet,
    ShippingCode,

    Place,
    LeadSourceID,
    RelatedResult,

    RefDate,
    TotalToCurrencyOC,
    TotalDiscountOC,
    TaxOC,

    GenderID,
    Header,
    ActivityName,
    Footer,
    SectorID,

    ID,
    IsSelected,

    CallStart,
    CallType,
    CallTypeID,
    CallName,
    CallDone,
    StartTimeCall,
    CallDuration,
    ParentAccountID,
    DiscountPercent,
    ParentOpportunityID,
    QuantityInstock,
    QuantityOrdered,
    OpportunityMapping,
    AccountMapping,
    ContactMapping,
    /**
     * Together with UnitPrice, these three are the only names getPriceTypeList reports as prices.
     */
    UnitPrice1,
    UnitPrice2,
    UnitPriceFixed,
    IsUseCurrency,
    IsUseForeignCurrency,

    taxCode,
    companyName,
    foundedDate,
    activeStatus,
    engName,
    addressForTaxAdminRegistration,
    addressForTaxNotices,
    addressForTaxPayment,
    registedDate,
    businessLicensingAgencies,
    businessType,
    contactName,
    contactPhoneNumber,
    owner,

    province,
    district,
    address,
    BatchNumber,
    ExpireDate,
    ExistAmount,
    InActive,
    /**
     * These five OC amounts are exactly the list returned by getFieldNameDisable.
     */
    SaleOrderAmountOC,
    LiquidateAmountOC,
    TotalReceiptedAmountOC,
    BalanceReceiptAmountOC,
    InvoicedAmountOC,

    /**
     * These eight OC names plus TaxOC make up the nine entries of getFieldNameInProductDisable.
     */
    ToCurrencySummaryOC,
    DiscountSummaryOC,
    TaxSummaryOC,
    TotalSummaryOC,
    DiscountOC,
    TotalOC,
    ToCurrencyOC,
    ToCurrencyOCAfterDiscount,
    CustomField1,
    CustomField2,
    CustomField3,
    CustomField4,
    CustomField5,
    CustomField6,
    CustomField7,
    CustomField8,
    CustomField9,
    CustomField10,
    Height,
    Width,
    Length,
    Radius,
    Mass,

    EventCalendarID,
    Ratio,
    OperatorID,

    UsageUnitAmount,
    UsageUnitPrice,
    DiscountOverall,
    DiscountOverallOC,
    DiscountPercentOverall,
    IsDiscountDirectlyOverall,
    TaxOverall,
    TaxOverallOC,
    TaxPercentOverallID,
    TotalOverall,
    TotalOverallOC,
    IsPromotionDiscountOverAll,
    PromotionOverAllID,
    PromotionOverAllIDText,
    IsPromotion,
    PromotionID,
    IsPromotionDiscount,
    PromotionRowID,
    PromotionMasterRowID,
    Journey,
    StringeeToken,
    StrineePhone,
    CallRecord,
    CallEnd,
    BookDate,
    DeadlineDate,
    DescriptionProduct,
    SaleDescription,
    ToCurrencyAfterDiscountSummary,
    NumberOfDaysOwed,
    SerialNumber,
    StockQuantitySummary,
    DefaultStockID,
    /**
     * Declaration order sets ordinal() and the order of values(), so inserting a constant mid-list
     * shifts the ordinal of every constant after it.
     */
    DefaultStockIDText;


    /**
     * The codes are explicit rather than positional, e.g. currency is 11 while string is 1 and
     * none is 0.
     */
    public enum EResultType {
        decimal(12), currency(11), string(1), date(7), datetime(8), unitprice(35), none(0), currencyprice(36);
        int type;

        EResultType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Enum constants are shared, so this changes the code every later getType caller sees for
         * that constant.
         */
        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Builds a new ArrayList on each call, so a caller may add to it without affecting later
     * calls.
     */
    public static List<String> fieldNameCallInMap() {
        List<String> stringList = new ArrayList<>();
        stringList.addAll(Arrays.asList(Mobile.name(), OfficeTel.name(), HomeTel.name(), OtherMobile.name(), OtherPhone.name()));
        return stringList;
    }

    /**
     * Example: "ShippingCountryID" gives "ShippingAddress"; any other constant name gives an empty
     * string, a string that is no constant name makes valueOf throw IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static String getAddressByCountry(String countryName) {
        switch (valueOf(countryName)) {
            case CountryID:
                return Address.name();
            case MailingCountryID:
                return MailingAddress.name();
            case ShippingCountryID:
                return ShippingAddress.name();
            case BillingCountryID:
                return BillingAddress.name();
            default:
                return "";
        }
    }

    /**
     * Latitude comes first, then longitude, e.g. "BillingAddress" gives [BillingLat, BillingLong];
     * an unmatched name gives an empty list and null throws.
     */
    public static List<String> getFieldNameAddressLatLog(String fieldName) {
        List<String> stringList = new ArrayList<>();
        if (fieldName.equals(Address.name())) {
            stringList.addAll(Arrays.asList(Lat.name(), Long.name()));
        } else if (fieldName.equals(MailingAddress.name())) {
            stringList.addAll(Arrays.asList(MailingLat.name(), MailingLong.name()));
        } else if (fieldName.equals(ShippingAddress.name())) {
            stringList.addAll(Arrays.asList(ShippingLat.name(), ShippingLong.name()));
        } else if (fieldName.equals(BillingAddress.name())) {
            stringList.addAll(Arrays.asList(BillingLat.name(), BillingLong.name()));
        }
        return stringList;
    }

    /**
     * Gives the same pairs as getFieldNameAddressLatLog but is keyed by the country field, so
     * "CountryID" and "Address" both yield [Lat, Long].
     */
    public static List<String> getFieldNameCountryLatLog(String fieldName) {
        List<String> stringList = new ArrayList<>();
        if (fieldName.equals(CountryID.name())) {
            stringList.addAll(Arrays.asList(Lat.name(), Long.name()));
        } else if (fieldName.equals(MailingCountryID.name())) {
            stringList.addAll(Arrays.asList(MailingLat.name(), MailingLong.name()));
        } else if (fieldName.equals(ShippingCountryID.name())) {
            stringList.addAll(Arrays.asList(ShippingLat.name(), ShippingLong.name()));
        } else if (fieldName.equals(BillingCountryID.name())) {
            stringList.addAll(Arrays.asList(BillingLat.name(), BillingLong.name()));
        }
        return stringList;
    }

    /**
     * Works like getAddressByCountry with street fields, e.g. "CountryID" gives "Street"; the same
     * valueOf exceptions apply.
     */
    public static String getStreetByCountry(String countryName) {
        switch (valueOf(countryName)) {
            case CountryID:
                return Street.name();
            case MailingCountryID:
                return MailingStreet.name();
            case ShippingCountryID:
                return ShippingStreet.name();
            case BillingCountryID:
                return BillingStreet.name();
            default:
                return "";
        }
    }

    /**
     * Sixteen names: ward, district, province and country for each of the four address groups. A
     * null fName returns false rather than throwing, because the list's contains accepts null.
     */
    public static boolean isFieldNameLocation(String fName) {
        List<String> fieldNames = Arrays.asList(WardID.name(), DistrictID.name(), ProvinceID.name(), CountryID.name(),
                MailingWardID.name(), MailingDistrictID.name(), MailingProvinceID.name(), MailingCountryID.name(),
                ShippingWardID.name(), ShippingDistrictID.name(), ShippingProvinceID.name(), ShippingCountryID.name(),
                BillingWardID.name(), BillingDistrictID.name(), BillingProvinceID.name(), BillingCountryID.name());

        if (fieldNames.contains(fName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for the four unit price names, e.g. "UnitPrice2" is true and "Price" is false;
     * matching is case-sensitive.
     */
    public static boolean getPriceTypeList(String fieldName) {
        List<String> fieldNames = Arrays.asList(UnitPrice.name(), UnitPrice1.name(), UnitPrice2.name(), UnitPriceFixed.name());
        if (fieldNames.contains(fieldName)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on the result throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNameDisable() {
        return Arrays.asList(SaleOrderAmountOC.name(), LiquidateAmountOC.name(), TotalReceiptedAmountOC.name(), BalanceReceiptAmountOC.name(), InvoicedAmountOC.name());
    }

    /**
     * Also fixed-size; the nine names cover summary, per-line and tax OC amounts.
     */
    public static List<String> getFieldNameInProductDisable() {
        return Arrays.asList(ToCurrencySummaryOC.name(), DiscountSummaryOC.name(), TaxSummaryOC.name(), TotalSummaryOC.name(),
                DiscountOC.name(), ToCurrencyOC.name(), ToCurrencyOCAfterDiscount.name(), TotalOC.name(), TaxOC.name());
    }

    /**
     * Entries run ward, district, province, country; a name that is not one of the four country
     * fields gives an empty list, and null throws.
     */
    public static List<String> getListFieldNameLocation(String countryName) {
        List<String> fieldNamesLocation = new ArrayList<>();
        if (countryName.equals(CountryID.name())) {
            fieldNamesLocation.addAll(Arrays.asList(WardID.name(), DistrictID.name(), ProvinceID.name(), CountryID.name()));
        } else if (countryName.equals(MailingCountryID.name())) {
            fieldNamesLocation.addAll(Arrays.asList(MailingWardID.name(), MailingDistrictID.name(), MailingProvinceID.name(), MailingCountryID.name()));
        } else if (countryName.equals(ShippingCountryID.name())) {
            fieldNamesLocation.addAll(Arrays.asList(ShippingWardID.name(), ShippingDistrictID.name(), ShippingProvinceID.name(), ShippingCountryID.name()));
        } else if (countryName.equals(BillingCountryID.name())) {
            fieldNamesLocation.addAll(Arrays.asList(BillingWardID.name(), BillingDistrictID.name(), BillingProvinceID.name(), BillingCountryID.name()));
        }
        return fieldNamesLocation;
    }

    /**
     * A new mutable list in the same group order the other helpers use: main, Mailing, Shipping,
     * Billing.
     */
    public static List<String> getListFieldNameCountry() {
        List<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(CountryID.name(), MailingCountryID.name(), ShippingCountryID.name(), BillingCountryID.name()));
        return list;
    }

    /**
     * Fixed-size like getFieldNameDisable, with StageID first and ClosingDate last.
     */
    public static List<String> fieldNameUpdateStage() {
        return Arrays.asList(StageID.name(), StageIDText.name(), ReasonWinLostID.name(), ExpectedRevenue.name(), Probability.name(), ClosingDate.name());
    }
}
