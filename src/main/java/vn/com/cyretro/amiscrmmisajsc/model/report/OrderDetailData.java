/*
 * Holds one order record for reporting as a flat, mutable bean of 244 private fields of String,
 * double, int and boolean type. Its get, is and set accessors do nothing but read or assign a
 * field. Amounts, dates, IDs and display texts are stored exactly as the caller passes them, with
 * no validation, conversion or derived values, and a field never set keeps its Java default. Data
 * enters through the setters, or any tool that calls them by name, and leaves through the getters,
 * with no required call order and no state shared between instances.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

/**
 * The implicit no-argument constructor leaves every String field null, every double 0.0, every int
 * 0 and every boolean false, so readers must allow for null or zero meaning the value was never
 * set. No member is synchronized, so when one thread writes an instance and another reads it, the
 * callers have to coordinate that themselves.
 */
public class OrderDetailData {

    /**
     * AccountID and AccountIDText, like every ID field paired with an IDText field below, are
     * stored independently. Setting one never touches the other, so code that changes a reference
     * must also set its text, or the two will disagree.
     */
    private String AccountID;
    private String AccountIDText;
    private String AccountName;
    private String ActivityID;
    private String ActivityIDText;
    private String ActivityName;
    private String Adjustment;
    /**
     * Amount and AmountOC are kept as text rather than numbers, so any arithmetic needs a parse by
     * the caller. The null default must be checked first, because Double.parseDouble throws on
     * null.
     */
    private String Amount;
    private String AmountOC;
    /**
     * AmountSummary is never computed here from line values such as Amount or Quantity; it holds
     * only what a caller stored. Example: summing it over two records, one set to 250.5 and one
     * never set, gives 250.5, with nothing to show that a value was missing.
     */
    private double AmountSummary;
    private String AsyncID;
    /**
     * The balance-receipt pair is stored as doubles in both the plain and OC form, and nothing
     * links them through ExchangeRate, so each has to be set on its own.
     */
    private double BalanceReceiptAmount;
    private double BalanceReceiptAmountOC;
    private String BillingAccountID;
    private String BillingAccountIDText;
    private String BillingAddress;
    private String BillingCode;
    private String BillingContactID;
    private String BillingContactIDText;
    private String BillingCountryID;
    private String BillingCountryIDText;
    private String BillingDistrictID;
    private String BillingDistrictIDText;
    /**
     * Coordinates are text: no range check or parsing happens, so an empty or non-numeric entry is
     * stored unchanged and must be handled by whoever reads it.
     */
    private String BillingLat;
    private String BillingLong;
    private String BillingProvinceID;
    private String BillingProvinceIDText;
    private String BillingStreet;
    private String BillingWardID;
    private String BillingWardIDText;
    /**
     * Date and time fields such as BookDate are plain Strings with no parsing or format check.
     * Their format is whatever the writer supplied, and comparing two of them as Strings orders
     * them correctly only if both use the same sortable format.
     */
    private String BookDate;
    /**
     * As a primitive boolean, CallDone cannot hold a missing value, so a flag never set and a flag
     * set to false read the same.
     */
    private boolean CallDone;
    private String CallName;
    private String CallStart;
    /**
     * Int codes such as CallTypeID read 0 when never set, so 0 cannot be told apart from a stored
     * code of 0 unless the caller tracks it separately.
     */
    private int CallTypeID;
    private String CampaignID;
    private String CampaignIDText;
    private String ChangeCSMDate;
    private String ChangeONBDate;
    private String CheckInTime;
    private String CheckOutTime;
    private String ContactID;
    private String ContactIDLayout;
    private String ContactIDText;
    private String ContactName;
    private String ContractAmountOC;
    private String ContractNumber;
    private String ContractParentID;
    private String ContractParentIDText;
    private String CreatedBy;
    private String CreatedDate;
    private double Cueld9;
    private String CurrencyTypeID;
    private String CurrencyTypeIDText;
    private String CustomField1;
    private String CustomField10;
    private String CustomField2;
    private String CustomField3;
    private String CustomField4;
    private String CustomField5;
    private String CustomField6;
    private String CustomField7;
    /**
     * CustomField8 is the only numbered CustomField typed double; the others are Strings. Code
     * that handles the custom fields generically has to treat this one as a number that reads 0.0
     * when unset.
     */
    private double CustomField8;
    private String DeadlineDate;
    private String DebtStatus;
    private String DeliveryDate;
    private int DeliveryStatusID;
    private String DeliveryStatusIDText;
    private String DeploymentResultID;
    private String DeploymentResultIDText;
    private String Description;
    private int DeviceType;
    /**
     * The discount values, including DiscountRate and DiscountPercentOverall, are Strings that
     * nothing here applies to an amount. Setting a rate changes no total, summary or OC
     * counterpart.
     */
    private String Discount;
    private String DiscountDetail;
    private String DiscountOC;
    private String DiscountOverall;
    private String DiscountOverallOC;
    private String DiscountPercentOverall;
    private String DiscountRate;
    private String DiscountReasonID;
    private String DiscountReasonIDText;
    private double DiscountSummary;
    private double DiscountSummaryOC;
    private String DueDate;
    private String EffectiveDate;
    private String EndTime;
    private String EventEnd;
    private String EventName;
    private String EventStart;
    /**
     * ExchangeRate is stored but never applied: the plain and OC amounts are separate fields, and
     * nothing multiplies one by this rate to fill the other. Example: with a rate of 2.0, setting
     * SaleOrderAmountOC to 100.0 leaves SaleOrderAmount at whatever it held before, not 200.0.
     */
    private double ExchangeRate;
    private String Explain;
    private String ExploitOrganizationUnitID;
    private String ExploitOrganizationUnitIDText;
    private String ExploitRoleID;
    private String ExploitRoleIDText;
    private String ExploitUserID;
    private String ExploitUserIDText;
    private String FirstDevice;
    private int FormLayoutID;
    private String FormLayoutIDText;
    private String GenerateOrganizationUnitID;
    private String GenerateOrganizationUnitIDText;
    private String GenerateUserID;
    private String GenerateUserIDText;
    /**
     * GrandTotal is plain text and is not built from Total, TaxOverall or DiscountOverall. It
     * changes only when its own setter is called.
     */
    private String GrandTotal;
    /**
     * ID is a primitive int, so a record whose ID was never assigned reports 0 rather than null.
     */
    private int ID;
    private String IMSCode;
    private String InvoiceDate;
    private String InvoiceReceivingEmail;
    private String InvoiceReceivingPerson;
    private String InvoiceReceivingPhone;
    private String InvoicedAmount;
    private String InvoicedAmountOC;
    /**
     * IsChangeONB and the other Is-prefixed String fields hold flag values as text and are never
     * turned into booleans here. Callers must compare the text themselves and handle the null
     * default.
     */
    private String IsChangeONB;
    private String IsContractPartner;
    private String IsCorrectRoute;
    /**
     * IsDate, IsInvoiced, IsPublic, IsSyncELTS and IsUseCurrency are primitive booleans whose
     * accessors drop the Is prefix, for example isDate and setDate. A JavaBeans name-based lookup
     * therefore sees properties such as date and invoiced, not isDate or isInvoiced.
     */
    private boolean IsDate;
    private String IsDeleted;
    private String IsDiscountDirectlyOverall;
    private boolean IsInvoiced;
    private String IsParentSaleOrder;
    private String IsPromotionDiscountOverAll;
    private boolean IsPublic;
    private String IsSavedProfile;
    private String IsSentBill;
    private boolean IsSyncELTS;
    private boolean IsUseCurrency;
    private String IsVisited;
    /**
     * The liquidation amounts are doubles stored independently of each other and of any receipt or
     * invoice value; nothing here reconciles them.
     */
    private double LiquidateAmount;
    private double LiquidateAmountOC;
    /**
     * ListProduct and ListProductCategory are single Strings, not collections. Any separator or
     * structure inside them is a matter between the writer and the reader.
     */
    private String ListProduct;
    private String ListProductCategory;
    private String MISAOrderID;
    private String MISAOrderNo;
    private String MissionName;
    private String ModifiedBy;
    private String ModifiedDate;
    private int ModuleType;
    private String NumberOfDaysOwed;
    private String ONBDescription;
    private String ONBGiveBackDate;
    private String ONBUserID;
    private String ONBUserIDText;
    private String OfficeTel;
    private String OpportunityID;
    private String OpportunityIDText;
    private String OrganizationUnitCode;
    private String OrganizationUnitID;
    private String OrganizationUnitIDText;
    private String OrganizationUnitName;
    private String OtherSysOrderCode;
    /**
     * OwnerID is an int while OwnerIDText is its text form. An unset owner reads as 0, and
     * changing the number leaves the text as it was.
     */
    private int OwnerID;
    private String OwnerIDText;
    private String PaidDate;
    private int ParentID;
    private String ParentIDText;
    private int PayStatusID;
    private String PayStatusIDText;
    private String Phone;
    private String ProductID;
    private String ProductIDText;
    private String PromotionOverAllID;
    private String PromotionOverAllIDText;
    /**
     * Quantity and UnitPrice are text, and no total is derived from them. Example: setting
     * Quantity to "2" and UnitPrice to "50" leaves Total unchanged rather than making it 100.
     */
    private String Quantity;
    private String QuantityDelivered;
    private String QuoteID;
    private String QuoteIDText;
    private String RecordedSale;
    private String RecordedSaleOrganizationUnitID;
    private String RecordedSaleOrganizationUnitIDText;
    private String RecordedSaleUsersID;
    private String RecordedSaleUsersIDText;
    private String RelatedToIDText;
    private String RevenueAccountingAmount;
    private String RevenueRecognitionDate;
    private int RevenueStatusID;
    private String RevenueStatusIDText;
    private String RoleCreatorID;
    private String RoleCreatorIDText;
    private String RoleOwnerID;
    private String RoleOwnerIDText;
    /**
     * SaleOrderAmount and its OC form are doubles that are set separately. An unset one adds 0.0
     * to any sum a report builds.
     */
    private double SaleOrderAmount;
    private double SaleOrderAmountOC;
    private String SaleOrderDate;
    private String SaleOrderMethodID;
    private String SaleOrderMethodIDText;
    private String SaleOrderName;
    private String SaleOrderNo;
    private String SaleOrderProcessCost;
    private int SaleOrderTypeID;
    private String SaleOrderTypeIDText;
    private String SaleProjectID;
    private String SaleProjectIDText;
    private String SaleProjectName;
    private String SearchTagID;
    private String ShippingAddress;
    private double ShippingAmountSummary;
    private String ShippingCode;
    private String ShippingContactID;
    private String ShippingContactIDText;
    /**
     * ShippingCountryID is typed int whereas BillingCountryID is a String. Copying a billing
     * address into the shipping fields therefore needs a conversion, and an empty or non-numeric
     * billing value has no int form.
     */
    private int ShippingCountryID;
    private String ShippingCountryIDText;
    private String ShippingDistrictID;
    private String ShippingDistrictIDText;
    private String ShippingLat;
    private String ShippingLong;
    private String ShippingProvinceID;
    private String ShippingProvinceIDText;
    private String ShippingStreet;
    private String ShippingWardID;
    private String ShippingWardIDText;
    private String SignDate;
    private String StartTime;
    private int StatusID;
    private String StatusIDText;
    private String TagID;
    private String TagIDText;
    private String TaxCode;
    /**
     * Tax amounts and the overall tax values are Strings, while TaxSummary and TaxSummaryOC are
     * doubles. Nothing here converts between the two forms or adds the line taxes into the
     * summaries.
     */
    private String TaxMoney;
    private String TaxMoneyOC;
    private String TaxOverall;
    private String TaxOverallOC;
    private String TaxPercentOverallID;
    private String TaxPercentOverallIDText;
    private double TaxSummary;
    private double TaxSummaryOC;
    /**
     * The four ToCurrency summaries are stored as given, and the after-discount values are never
     * derived from the others. Example: setting ToCurrencySummary to 1000.0 and DiscountSummary to
     * 100.0 leaves ToCurrencyAfterDiscountSummary at 0.0 until it is set directly.
     */
    private double ToCurrencyAfterDiscountSummary;
    private double ToCurrencyOCAfterDiscountSummary;
    private double ToCurrencySummary;
    private double ToCurrencySummaryOC;
    private String Total;
    private String TotalOC;
    private String TotalOverall;
    private String TotalOverallOC;
    /**
     * TotalReceiptedAmount is a double but TotalReceiptedAmountOC is a String, so the pair cannot
     * be compared or subtracted until the OC side is parsed.
     */
    private double TotalReceiptedAmount;
    private String TotalReceiptedAmountOC;
    private double TotalSummary;
    private double TotalSummaryOC;
    /**
     * UnInvoicedAmount is a double while InvoicedAmount is text, and neither is computed from the
     * other or from a total.
     */
    private double UnInvoicedAmount;
    /**
     * UnSubcrible is used under this exact spelling by isUnSubcrible and setUnSubcrible, which
     * give the bean property unSubcrible. Renaming the field or either accessor changes the name
     * that name-based tools see.
     */
    private boolean UnSubcrible;
    private String UnitID;
    private String UnitIDText;
    private String UnitPrice;
    private String UsageUnitAmountSummary;

    /**
     * Getters return the stored reference directly. Since String is immutable, a caller cannot
     * alter this object through the returned value, but it may receive null for any field never
     * set.
     */
    public String getAccountID() {
        return AccountID;
    }

    public String getAccountIDText() {
        return AccountIDText;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getActivityID() {
        return ActivityID;
    }

    public String getActivityIDText() {
        return ActivityIDText;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public String getAdjustment() {
        return Adjustment;
    }

    public String getAmount() {
        return Amount;
    }

    public String getAmountOC() {
        return AmountOC;
    }

    /**
     * Primitive getters like this one never return null; an unset value comes back as 0.0.
     */
    public double getAmountSummary() {
        return AmountSummary;
    }

    public String getAsyncID() {
        return AsyncID;
    }

    public double getBalanceReceiptAmount() {
        return BalanceReceiptAmount;
    }

    public double getBalanceReceiptAmountOC() {
        return BalanceReceiptAmountOC;
    }

    public String getBillingAccountID() {
        return BillingAccountID;
    }

    public String getBillingAccountIDText() {
        return BillingAccountIDText;
    }

    public String getBillingAddress() {
        return BillingAddress;
    }

    public String getBillingCode() {
        return BillingCode;
    }

    public String getBillingContactID() {
        return BillingContactID;
    }

    public String getBillingContactIDText() {
        return BillingContactIDText;
    }

    public String getBillingCountryID() {
        return BillingCountryID;
    }

    public String getBillingCountryIDText() {
        return BillingCountryIDText;
    }

    public String getBillingDistrictID() {
        return BillingDistrictID;
    }

    public String getBillingDistrictIDText() {
        return BillingDistrictIDText;
    }

    public String getBillingLat() {
        return BillingLat;
    }

    public String getBillingLong() {
        return BillingLong;
    }

    public String getBillingProvinceID() {
        return BillingProvinceID;
    }

    public String getBillingProvinceIDText() {
        return BillingProvinceIDText;
    }

    public String getBillingStreet() {
        return BillingStreet;
    }

    public String getBillingWardID() {
        return BillingWardID;
    }

    public String getBillingWardIDText() {
        return BillingWardIDText;
    }

    public String getBookDate() {
        return BookDate;
    }

    public String getCallName() {
        return CallName;
    }

    public String getCallStart() {
        return CallStart;
    }

    public int getCallTypeID() {
        return CallTypeID;
    }

    public String getCampaignID() {
        return CampaignID;
    }

    public String getCampaignIDText() {
        return CampaignIDText;
    }

    public String getChangeCSMDate() {
        return ChangeCSMDate;
    }

    public String getChangeONBDate() {
        return ChangeONBDate;
    }

    public String getCheckInTime() {
        return CheckInTime;
    }

    public String getCheckOutTime() {
        return CheckOutTime;
    }

    public String getContactID() {
        return ContactID;
    }

    public String getContactIDLayout() {
        return ContactIDLayout;
    }

    public String getContactIDText() {
        return ContactIDText;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getContractAmountOC() {
        return ContractAmountOC;
    }

    public String getContractNumber() {
        return ContractNumber;
    }

    public String getContractParentID() {
        return ContractParentID;
    }

    public String getContractParentIDText() {
        return ContractParentIDText;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public double getCueld9() {
        return Cueld9;
    }

    public String getCurrencyTypeID() {
        return CurrencyTypeID;
    }

    public String getCurrencyTypeIDText() {
        return CurrencyTypeIDText;
    }

    public String getCustomField1() {
        return CustomField1;
    }

    public String getCustomField10() {
        return CustomField10;
    }

    public String getCustomField2() {
        return CustomField2;
    }

    public String getCustomField3() {
        return CustomField3;
    }

    public String getCustomField4() {
        return CustomField4;
    }

    public String getCustomField5() {
        return CustomField5;
    }

    public String getCustomField6() {
        return CustomField6;
    }

    public String getCustomField7() {
        return CustomField7;
    }

    public double getCustomField8() {
        return CustomField8;
    }

    public String getDeadlineDate() {
        return DeadlineDate;
    }

    public String getDebtStatus() {
        return DebtStatus;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public int getDeliveryStatusID() {
        return DeliveryStatusID;
    }

    public String getDeliveryStatusIDText() {
        return DeliveryStatusIDText;
    }

    public String getDeploymentResultID() {
        return DeploymentResultID;
    }

    public String getDeploymentResultIDText() {
        return DeploymentResultIDText;
    }

    public String getDescription() {
        return Description;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getDiscountDetail() {
        return DiscountDetail;
    }

    public String getDiscountOC() {
        return DiscountOC;
    }

    public String getDiscountOverall() {
        return DiscountOverall;
    }

    public String getDiscountOverallOC() {
        return DiscountOverallOC;
    }

    public String getDiscountPercentOverall() {
        return DiscountPercentOverall;
    }

    public String getDiscountRate() {
        return DiscountRate;
    }

    public String getDiscountReasonID() {
        return DiscountReasonID;
    }

    public String getDiscountReasonIDText() {
        return DiscountReasonIDText;
    }

    public double getDiscountSummary() {
        return DiscountSummary;
    }

    public double getDiscountSummaryOC() {
        return DiscountSummaryOC;
    }

    public String getDueDate() {
        return DueDate;
    }

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getEventEnd() {
        return EventEnd;
    }

    public String getEventName() {
        return EventName;
    }

    public String getEventStart() {
        return EventStart;
    }

    public double getExchangeRate() {
        return ExchangeRate;
    }

    public String getExplain() {
        return Explain;
    }

    public String getExploitOrganizationUnitID() {
        return ExploitOrganizationUnitID;
    }

    public String getExploitOrganizationUnitIDText() {
        return ExploitOrganizationUnitIDText;
    }

    public String getExploitRoleID() {
        return ExploitRoleID;
    }

    public String getExploitRoleIDText() {
        return ExploitRoleIDText;
    }

    public String getExploitUserID() {
        return ExploitUserID;
    }

    public String getExploitUserIDText() {
        return ExploitUserIDText;
    }

    public String getFirstDevice() {
        return FirstDevice;
    }

    public int getFormLayoutID() {
        return FormLayoutID;
    }

    public String getFormLayoutIDText() {
        return FormLayoutIDText;
    }

    public String getGenerateOrganizationUnitID() {
        return GenerateOrganizationUnitID;
    }

    public String getGenerateOrganizationUnitIDText() {
        return GenerateOrganizationUnitIDText;
    }

    public String getGenerateUserID() {
        return GenerateUserID;
    }

    public String getGenerateUserIDText() {
        return GenerateUserIDText;
    }

    public String getGrandTotal() {
        return GrandTotal;
    }

    /**
     * A name whose first two letters are both capitals keeps its case when JavaBeans turns an
     * accessor name into a property name. So getID maps to property ID, while getAccountID maps to
     * accountID.
     */
    public int getID() {
        return ID;
    }

    /**
     * By the same capital-letter rule, this accessor's property name stays IMSCode rather than
     * becoming iMSCode.
     */
    public String getIMSCode() {
        return IMSCode;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public String getInvoiceReceivingEmail() {
        return InvoiceReceivingEmail;
    }

    public String getInvoiceReceivingPerson() {
        return InvoiceReceivingPerson;
    }

    public String getInvoiceReceivingPhone() {
        return InvoiceReceivingPhone;
    }

    public String getInvoicedAmount() {
        return InvoicedAmount;
    }

    public String getInvoicedAmountOC() {
        return InvoicedAmountOC;
    }

    public String getIsChangeONB() {
        return IsChangeONB;
    }

    public String getIsContractPartner() {
        return IsContractPartner;
    }

    public String getIsCorrectRoute() {
        return IsCorrectRoute;
    }

    /**
     * IsDeleted is text, so this accessor keeps the Is in its get name and its property is
     * isDeleted. Unlike the boolean flags, it holds no true or false value.
     */
    public String getIsDeleted() {
        return IsDeleted;
    }

    public String getIsDiscountDirectlyOverall() {
        return IsDiscountDirectlyOverall;
    }

    public String getIsParentSaleOrder() {
        return IsParentSaleOrder;
    }

    public String getIsPromotionDiscountOverAll() {
        return IsPromotionDiscountOverAll;
    }

    public String getIsSavedProfile() {
        return IsSavedProfile;
    }

    public String getIsSentBill() {
        return IsSentBill;
    }

    public String getIsVisited() {
        return IsVisited;
    }

    public double getLiquidateAmount() {
        return LiquidateAmount;
    }

    public double getLiquidateAmountOC() {
        return LiquidateAmountOC;
    }

    public String getListProduct() {
        return ListProduct;
    }

    public String getListProductCategory() {
        return ListProductCategory;
    }

    /**
     * The property name stays MISAOrderID because its first two letters are capitals. Code that
     * matches property names with lowercase keys will not find it under misaOrderID.
     */
    public String getMISAOrderID() {
        return MISAOrderID;
    }

    public String getMISAOrderNo() {
        return MISAOrderNo;
    }

    public String getMissionName() {
        return MissionName;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public String getNumberOfDaysOwed() {
        return NumberOfDaysOwed;
    }

    /**
     * The ONB-prefixed accessors likewise keep their leading capitals as property names, such as
     * ONBDescription. Their setters need an explicit this because the parameters share the field
     * names.
     */
    public String getONBDescription() {
        return ONBDescription;
    }

    public String getONBGiveBackDate() {
        return ONBGiveBackDate;
    }

    public String getONBUserID() {
        return ONBUserID;
    }

    public String getONBUserIDText() {
        return ONBUserIDText;
    }

    public String getOfficeTel() {
        return OfficeTel;
    }

    public String getOpportunityID() {
        return OpportunityID;
    }

    public String getOpportunityIDText() {
        return OpportunityIDText;
    }

    public String getOrganizationUnitCode() {
        return OrganizationUnitCode;
    }

    public String getOrganizationUnitID() {
        return OrganizationUnitID;
    }

    public String getOrganizationUnitIDText() {
        return OrganizationUnitIDText;
    }

    public String getOrganizationUnitName() {
        return OrganizationUnitName;
    }

    public String getOtherSysOrderCode() {
        return OtherSysOrderCode;
    }

    public int getOwnerID() {
        return OwnerID;
    }

    public String getOwnerIDText() {
        return OwnerIDText;
    }

    public String getPaidDate() {
        return PaidDate;
    }

    public int getParentID() {
        return ParentID;
    }

    public String getParentIDText() {
        return ParentIDText;
    }

    public int getPayStatusID() {
        return PayStatusID;
    }

    public String getPayStatusIDText() {
        return PayStatusIDText;
    }

    public String getPhone() {
        return Phone;
    }

    public String getProductID() {
        return ProductID;
    }

    public String getProductIDText() {
        return ProductIDText;
    }

    public String getPromotionOverAllID() {
        return PromotionOverAllID;
    }

    public String getPromotionOverAllIDText() {
        return PromotionOverAllIDText;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getQuantityDelivered() {
        return QuantityDelivered;
    }

    public String getQuoteID() {
        return QuoteID;
    }

    public String getQuoteIDText() {
        return QuoteIDText;
    }

    public String getRecordedSale() {
        return RecordedSale;
    }

    public String getRecordedSaleOrganizationUnitID() {
        return RecordedSaleOrganizationUnitID;
    }

    public String getRecordedSaleOrganizationUnitIDText() {
        return RecordedSaleOrganizationUnitIDText;
    }

    public String getRecordedSaleUsersID() {
        return RecordedSaleUsersID;
    }

    public String getRecordedSaleUsersIDText() {
        return RecordedSaleUsersIDText;
    }

    public String getRelatedToIDText() {
        return RelatedToIDText;
    }

    public String getRevenueAccountingAmount() {
        return RevenueAccountingAmount;
    }

    public String getRevenueRecognitionDate() {
        return RevenueRecognitionDate;
    }

    public int getRevenueStatusID() {
        return RevenueStatusID;
    }

    public String getRevenueStatusIDText() {
        return RevenueStatusIDText;
    }

    public String getRoleCreatorID() {
        return RoleCreatorID;
    }

    public String getRoleCreatorIDText() {
        return RoleCreatorIDText;
    }

    public String getRoleOwnerID() {
        return RoleOwnerID;
    }

    public String getRoleOwnerIDText() {
        return RoleOwnerIDText;
    }

    public double getSaleOrderAmount() {
        return SaleOrderAmount;
    }

    public double getSaleOrderAmountOC() {
        return SaleOrderAmountOC;
    }

    public String getSaleOrderDate() {
        return SaleOrderDate;
    }

    public String getSaleOrderMethodID() {
        return SaleOrderMethodID;
    }

    public String getSaleOrderMethodIDText() {
        return SaleOrderMethodIDText;
    }

    public String getSaleOrderName() {
        return SaleOrderName;
    }

    public String getSaleOrderNo() {
        return SaleOrderNo;
    }

    public String getSaleOrderProcessCost() {
        return SaleOrderProcessCost;
    }

    public int getSaleOrderTypeID() {
        return SaleOrderTypeID;
    }

    public String getSaleOrderTypeIDText() {
        return SaleOrderTypeIDText;
    }

    public String getSaleProjectID() {
        return SaleProjectID;
    }

    public String getSaleProjectIDText() {
        return SaleProjectIDText;
    }

    public String getSaleProjectName() {
        return SaleProjectName;
    }

    public String getSearchTagID() {
        return SearchTagID;
    }

    public String getShippingAddress() {
        return ShippingAddress;
    }

    public double getShippingAmountSummary() {
        return ShippingAmountSummary;
    }

    public String getShippingCode() {
        return ShippingCode;
    }

    public String getShippingContactID() {
        return ShippingContactID;
    }

    public String getShippingContactIDText() {
        return ShippingContactIDText;
    }

    public int getShippingCountryID() {
        return ShippingCountryID;
    }

    public String getShippingCountryIDText() {
        return ShippingCountryIDText;
    }

    public String getShippingDistrictID() {
        return ShippingDistrictID;
    }

    public String getShippingDistrictIDText() {
        return ShippingDistrictIDText;
    }

    public String getShippingLat() {
        return ShippingLat;
    }

    public String getShippingLong() {
        return ShippingLong;
    }

    public String getShippingProvinceID() {
        return ShippingProvinceID;
    }

    public String getShippingProvinceIDText() {
        return ShippingProvinceIDText;
    }

    public String getShippingStreet() {
        return ShippingStreet;
    }

    public String getShippingWardID() {
        return ShippingWardID;
    }

    public String getShippingWardIDText() {
        return ShippingWardIDText;
    }

    public String getSignDate() {
        return SignDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public int getStatusID() {
        return StatusID;
    }

    public String getStatusIDText() {
        return StatusIDText;
    }

    public String getTagID() {
        return TagID;
    }

    public String getTagIDText() {
        return TagIDText;
    }

    public String getTaxCode() {
        return TaxCode;
    }

    public String getTaxMoney() {
        return TaxMoney;
    }

    public String getTaxMoneyOC() {
        return TaxMoneyOC;
    }

    public String getTaxOverall() {
        return TaxOverall;
    }

    public String getTaxOverallOC() {
        return TaxOverallOC;
    }

    public String getTaxPercentOverallID() {
        return TaxPercentOverallID;
    }

    public String getTaxPercentOverallIDText() {
        return TaxPercentOverallIDText;
    }

    public double getTaxSummary() {
        return TaxSummary;
    }

    public double getTaxSummaryOC() {
        return TaxSummaryOC;
    }

    public double getToCurrencyAfterDiscountSummary() {
        return ToCurrencyAfterDiscountSummary;
    }

    public double getToCurrencyOCAfterDiscountSummary() {
        return ToCurrencyOCAfterDiscountSummary;
    }

    public double getToCurrencySummary() {
        return ToCurrencySummary;
    }

    public double getToCurrencySummaryOC() {
        return ToCurrencySummaryOC;
    }

    public String getTotal() {
        return Total;
    }

    public String getTotalOC() {
        return TotalOC;
    }

    public String getTotalOverall() {
        return TotalOverall;
    }

    public String getTotalOverallOC() {
        return TotalOverallOC;
    }

    public double getTotalReceiptedAmount() {
        return TotalReceiptedAmount;
    }

    public String getTotalReceiptedAmountOC() {
        return TotalReceiptedAmountOC;
    }

    public double getTotalSummary() {
        return TotalSummary;
    }

    public double getTotalSummaryOC() {
        return TotalSummaryOC;
    }

    public double getUnInvoicedAmount() {
        return UnInvoicedAmount;
    }

    public String getUnitID() {
        return UnitID;
    }

    public String getUnitIDText() {
        return UnitIDText;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public String getUsageUnitAmountSummary() {
        return UsageUnitAmountSummary;
    }

    /**
     * isCallDone pairs with setCallDone to form the boolean property callDone. The is prefix is
     * used only for the primitive boolean fields.
     */
    public boolean isCallDone() {
        return CallDone;
    }

    /**
     * This is the read side of IsDate. Its write side is setDate, not setIsDate, so both names
     * drop the Is from the field.
     */
    public boolean isDate() {
        return IsDate;
    }

    public boolean isInvoiced() {
        return IsInvoiced;
    }

    public boolean isPublic() {
        return IsPublic;
    }

    /**
     * The property name becomes syncELTS: only the first letter is lowered, because the second
     * letter of SyncELTS is lowercase.
     */
    public boolean isSyncELTS() {
        return IsSyncELTS;
    }

    public boolean isUnSubcrible() {
        return UnSubcrible;
    }

    /**
     * isUseCurrency only reports the stored flag. It does not decide whether the plain or the OC
     * amounts hold the values a report should use.
     */
    public boolean isUseCurrency() {
        return IsUseCurrency;
    }

    /**
     * Setters assign without any check. Null, empty text, negative amounts and NaN are stored as
     * given, and each call replaces the previous value.
     */
    public void setAccountID(String accountID) {
        // A bare field name works here because the parameter starts with a lowercase letter and so
        // does not hide the capitalized field.
        AccountID = accountID;
    }

    public void setAccountIDText(String accountIDText) {
        AccountIDText = accountIDText;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setActivityID(String activityID) {
        ActivityID = activityID;
    }

    public void setActivityIDText(String activityIDText) {
        ActivityIDText = activityIDText;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public void setAdjustment(String adjustment) {
        Adjustment = adjustment;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setAmountOC(String amountOC) {
        AmountOC = amountOC;
    }

    public void setAmountSummary(double amountSummary) {
        AmountSummary = amountSummary;
    }

    public void setAsyncID(String asyncID) {
        AsyncID = asyncID;
    }

    public void setBalanceReceiptAmount(double balanceReceiptAmount) {
        BalanceReceiptAmount = balanceReceiptAmount;
    }

    public void setBalanceReceiptAmountOC(double balanceReceiptAmountOC) {
        BalanceReceiptAmountOC = balanceReceiptAmountOC;
    }

    public void setBillingAccountID(String billingAccountID) {
        BillingAccountID = billingAccountID;
    }

    public void setBillingAccountIDText(String billingAccountIDText) {
        BillingAccountIDText = billingAccountIDText;
    }

    public void setBillingAddress(String billingAddress) {
        BillingAddress = billingAddress;
    }

    public void setBillingCode(String billingCode) {
        BillingCode = billingCode;
    }

    public void setBillingContactID(String billingContactID) {
        BillingContactID = billingContactID;
    }

    public void setBillingContactIDText(String billingContactIDText) {
        BillingContactIDText = billingContactIDText;
    }

    public void setBillingCountryID(String billingCountryID) {
        BillingCountryID = billingCountryID;
    }

    public void setBillingCountryIDText(String billingCountryIDText) {
        BillingCountryIDText = billingCountryIDText;
    }

    public void setBillingDistrictID(String billingDistrictID) {
        BillingDistrictID = billingDistrictID;
    }

    public void setBillingDistrictIDText(String billingDistrictIDText) {
        BillingDistrictIDText = billingDistrictIDText;
    }

    public void setBillingLat(String billingLat) {
        BillingLat = billingLat;
    }

    public void setBillingLong(String billingLong) {
        BillingLong = billingLong;
    }

    public void setBillingProvinceID(String billingProvinceID) {
        BillingProvinceID = billingProvinceID;
    }

    public void setBillingProvinceIDText(String billingProvinceIDText) {
        BillingProvinceIDText = billingProvinceIDText;
    }

    public void setBillingStreet(String billingStreet) {
        BillingStreet = billingStreet;
    }

    public void setBillingWardID(String billingWardID) {
        BillingWardID = billingWardID;
    }

    public void setBillingWardIDText(String billingWardIDText) {
        BillingWardIDText = billingWardIDText;
    }

    public void setBookDate(String bookDate) {
        BookDate = bookDate;
    }

    public void setCallDone(boolean callDone) {
        CallDone = callDone;
    }

    public void setCallName(String callName) {
        CallName = callName;
    }

    public void setCallStart(String callStart) {
        CallStart = callStart;
    }

    public void setCallTypeID(int callTypeID) {
        CallTypeID = callTypeID;
    }

    public void setCampaignID(String campaignID) {
        CampaignID = campaignID;
    }

    public void setCampaignIDText(String campaignIDText) {
        CampaignIDText = campaignIDText;
    }

    public void setChangeCSMDate(String changeCSMDate) {
        ChangeCSMDate = changeCSMDate;
    }

    public void setChangeONBDate(String changeONBDate) {
        ChangeONBDate = changeONBDate;
    }

    public void setCheckInTime(String checkInTime) {
        CheckInTime = checkInTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        CheckOutTime = checkOutTime;
    }

    public void setContactID(String contactID) {
        ContactID = contactID;
    }

    public void setContactIDLayout(String contactIDLayout) {
        ContactIDLayout = contactIDLayout;
    }

    public void setContactIDText(String contactIDText) {
        ContactIDText = contactIDText;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public void setContractAmountOC(String contractAmountOC) {
        ContractAmountOC = contractAmountOC;
    }

    public void setContractNumber(String contractNumber) {
        ContractNumber = contractNumber;
    }

    public void setContractParentID(String contractParentID) {
        ContractParentID = contractParentID;
    }

    public void setContractParentIDText(String contractParentIDText) {
        ContractParentIDText = contractParentIDText;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setCueld9(double cueld9) {
        Cueld9 = cueld9;
    }

    public void setCurrencyTypeID(String currencyTypeID) {
        CurrencyTypeID = currencyTypeID;
    }

    public void setCurrencyTypeIDText(String currencyTypeIDText) {
        CurrencyTypeIDText = currencyTypeIDText;
    }

    public void setCustomField1(String customField1) {
        CustomField1 = customField1;
    }

    public void setCustomField10(String customField10) {
        CustomField10 = customField10;
    }

    public void setCustomField2(String customField2) {
        CustomField2 = customField2;
    }

    public void setCustomField3(String customField3) {
        CustomField3 = customField3;
    }

    public void setCustomField4(String customField4) {
        CustomField4 = customField4;
    }

    public void setCustomField5(String customField5) {
        CustomField5 = customField5;
    }

    public void setCustomField6(String customField6) {
        CustomField6 = customField6;
    }

    public void setCustomField7(String customField7) {
        CustomField7 = customField7;
    }

    public void setCustomField8(double customField8) {
        CustomField8 = customField8;
    }

    /**
     * setDate writes IsDate, and no setIsDate exists, so code that looks up a setter named
     * setIsDate will not find one.
     */
    public void setDate(boolean date) {
        IsDate = date;
    }

    public void setDeadlineDate(String deadlineDate) {
        DeadlineDate = deadlineDate;
    }

    public void setDebtStatus(String debtStatus) {
        DebtStatus = debtStatus;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public void setDeliveryStatusID(int deliveryStatusID) {
        DeliveryStatusID = deliveryStatusID;
    }

    public void setDeliveryStatusIDText(String deliveryStatusIDText) {
        DeliveryStatusIDText = deliveryStatusIDText;
    }

    public void setDeploymentResultID(String deploymentResultID) {
        DeploymentResultID = deploymentResultID;
    }

    public void setDeploymentResultIDText(String deploymentResultIDText) {
        DeploymentResultIDText = deploymentResultIDText;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setDiscountDetail(String discountDetail) {
        DiscountDetail = discountDetail;
    }

    public void setDiscountOC(String discountOC) {
        DiscountOC = discountOC;
    }

    public void setDiscountOverall(String discountOverall) {
        DiscountOverall = discountOverall;
    }

    public void setDiscountOverallOC(String discountOverallOC) {
        DiscountOverallOC = discountOverallOC;
    }

    public void setDiscountPercentOverall(String discountPercentOverall) {
        DiscountPercentOverall = discountPercentOverall;
    }

    public void setDiscountRate(String discountRate) {
        DiscountRate = discountRate;
    }

    public void setDiscountReasonID(String discountReasonID) {
        DiscountReasonID = discountReasonID;
    }

    public void setDiscountReasonIDText(String discountReasonIDText) {
        DiscountReasonIDText = discountReasonIDText;
    }

    public void setDiscountSummary(double discountSummary) {
        DiscountSummary = discountSummary;
    }

    public void setDiscountSummaryOC(double discountSummaryOC) {
        DiscountSummaryOC = discountSummaryOC;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        EffectiveDate = effectiveDate;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setEventEnd(String eventEnd) {
        EventEnd = eventEnd;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public void setEventStart(String eventStart) {
        EventStart = eventStart;
    }

    public void setExchangeRate(double exchangeRate) {
        ExchangeRate = exchangeRate;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public void setExploitOrganizationUnitID(String exploitOrganizationUnitID) {
        ExploitOrganizationUnitID = exploitOrganizationUnitID;
    }

    public void setExploitOrganizationUnitIDText(String exploitOrganizationUnitIDText) {
        ExploitOrganizationUnitIDText = exploitOrganizationUnitIDText;
    }

    public void setExploitRoleID(String exploitRoleID) {
        ExploitRoleID = exploitRoleID;
    }

    public void setExploitRoleIDText(String exploitRoleIDText) {
        ExploitRoleIDText = exploitRoleIDText;
    }

    public void setExploitUserID(String exploitUserID) {
        ExploitUserID = exploitUserID;
    }

    public void setExploitUserIDText(String exploitUserIDText) {
        ExploitUserIDText = exploitUserIDText;
    }

    public void setFirstDevice(String firstDevice) {
        FirstDevice = firstDevice;
    }

    public void setFormLayoutID(int formLayoutID) {
        FormLayoutID = formLayoutID;
    }

    public void setFormLayoutIDText(String formLayoutIDText) {
        FormLayoutIDText = formLayoutIDText;
    }

    public void setGenerateOrganizationUnitID(String generateOrganizationUnitID) {
        GenerateOrganizationUnitID = generateOrganizationUnitID;
    }

    public void setGenerateOrganizationUnitIDText(String generateOrganizationUnitIDText) {
        GenerateOrganizationUnitIDText = generateOrganizationUnitIDText;
    }

    public void setGenerateUserID(String generateUserID) {
        GenerateUserID = generateUserID;
    }

    public void setGenerateUserIDText(String generateUserIDText) {
        GenerateUserIDText = generateUserIDText;
    }

    public void setGrandTotal(String grandTotal) {
        GrandTotal = grandTotal;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is required. Writing ID
     * = ID would assign the parameter to itself and leave the field at 0.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * As with setID, the parameter hides the field, and without the this qualifier the field would
     * stay null.
     */
    public void setIMSCode(String IMSCode) {
        this.IMSCode = IMSCode;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public void setInvoiceReceivingEmail(String invoiceReceivingEmail) {
        InvoiceReceivingEmail = invoiceReceivingEmail;
    }

    public void setInvoiceReceivingPerson(String invoiceReceivingPerson) {
        InvoiceReceivingPerson = invoiceReceivingPerson;
    }

    public void setInvoiceReceivingPhone(String invoiceReceivingPhone) {
        InvoiceReceivingPhone = invoiceReceivingPhone;
    }

    /**
     * setInvoiced writes IsInvoiced only. It changes no invoiced or uninvoiced amount and no
     * invoice date.
     */
    public void setInvoiced(boolean invoiced) {
        IsInvoiced = invoiced;
    }

    public void setInvoicedAmount(String invoicedAmount) {
        InvoicedAmount = invoicedAmount;
    }

    public void setInvoicedAmountOC(String invoicedAmountOC) {
        InvoicedAmountOC = invoicedAmountOC;
    }

    /**
     * This setter keeps the Is in its name because IsChangeONB is a String. The boolean flags are
     * the only ones whose setters drop it.
     */
    public void setIsChangeONB(String isChangeONB) {
        IsChangeONB = isChangeONB;
    }

    public void setIsContractPartner(String isContractPartner) {
        IsContractPartner = isContractPartner;
    }

    public void setIsCorrectRoute(String isCorrectRoute) {
        IsCorrectRoute = isCorrectRoute;
    }

    public void setIsDeleted(String isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setIsDiscountDirectlyOverall(String isDiscountDirectlyOverall) {
        IsDiscountDirectlyOverall = isDiscountDirectlyOverall;
    }

    public void setIsParentSaleOrder(String isParentSaleOrder) {
        IsParentSaleOrder = isParentSaleOrder;
    }

    public void setIsPromotionDiscountOverAll(String isPromotionDiscountOverAll) {
        IsPromotionDiscountOverAll = isPromotionDiscountOverAll;
    }

    public void setIsSavedProfile(String isSavedProfile) {
        IsSavedProfile = isSavedProfile;
    }

    public void setIsSentBill(String isSentBill) {
        IsSentBill = isSentBill;
    }

    public void setIsVisited(String isVisited) {
        IsVisited = isVisited;
    }

    public void setLiquidateAmount(double liquidateAmount) {
        LiquidateAmount = liquidateAmount;
    }

    public void setLiquidateAmountOC(double liquidateAmountOC) {
        LiquidateAmountOC = liquidateAmountOC;
    }

    public void setListProduct(String listProduct) {
        ListProduct = listProduct;
    }

    public void setListProductCategory(String listProductCategory) {
        ListProductCategory = listProductCategory;
    }

    /**
     * The parameter name matches the field exactly, so the this qualifier is what makes the
     * assignment reach the field.
     */
    public void setMISAOrderID(String MISAOrderID) {
        this.MISAOrderID = MISAOrderID;
    }

    /**
     * The parameter hides the field here too; dropping the this qualifier would leave MISAOrderNo
     * unchanged.
     */
    public void setMISAOrderNo(String MISAOrderNo) {
        this.MISAOrderNo = MISAOrderNo;
    }

    public void setMissionName(String missionName) {
        MissionName = missionName;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setModuleType(int moduleType) {
        ModuleType = moduleType;
    }

    public void setNumberOfDaysOwed(String numberOfDaysOwed) {
        NumberOfDaysOwed = numberOfDaysOwed;
    }

    /**
     * The four ONB setters all take parameters named like their fields, so each depends on the
     * this qualifier to store the value.
     */
    public void setONBDescription(String ONBDescription) {
        this.ONBDescription = ONBDescription;
    }

    public void setONBGiveBackDate(String ONBGiveBackDate) {
        this.ONBGiveBackDate = ONBGiveBackDate;
    }

    public void setONBUserID(String ONBUserID) {
        this.ONBUserID = ONBUserID;
    }

    public void setONBUserIDText(String ONBUserIDText) {
        this.ONBUserIDText = ONBUserIDText;
    }

    public void setOfficeTel(String officeTel) {
        OfficeTel = officeTel;
    }

    public void setOpportunityID(String opportunityID) {
        OpportunityID = opportunityID;
    }

    public void setOpportunityIDText(String opportunityIDText) {
        OpportunityIDText = opportunityIDText;
    }

    public void setOrganizationUnitCode(String organizationUnitCode) {
        OrganizationUnitCode = organizationUnitCode;
    }

    public void setOrganizationUnitID(String organizationUnitID) {
        OrganizationUnitID = organizationUnitID;
    }

    public void setOrganizationUnitIDText(String organizationUnitIDText) {
        OrganizationUnitIDText = organizationUnitIDText;
    }

    public void setOrganizationUnitName(String organizationUnitName) {
        OrganizationUnitName = organizationUnitName;
    }

    public void setOtherSysOrderCode(String otherSysOrderCode) {
        OtherSysOrderCode = otherSysOrderCode;
    }

    public void setOwnerID(int ownerID) {
        OwnerID = ownerID;
    }

    public void setOwnerIDText(String ownerIDText) {
        OwnerIDText = ownerIDText;
    }

    public void setPaidDate(String paidDate) {
        PaidDate = paidDate;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public void setParentIDText(String parentIDText) {
        ParentIDText = parentIDText;
    }

    public void setPayStatusID(int payStatusID) {
        PayStatusID = payStatusID;
    }

    public void setPayStatusIDText(String payStatusIDText) {
        PayStatusIDText = payStatusIDText;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public void setProductIDText(String productIDText) {
        ProductIDText = productIDText;
    }

    public void setPromotionOverAllID(String promotionOverAllID) {
        PromotionOverAllID = promotionOverAllID;
    }

    public void setPromotionOverAllIDText(String promotionOverAllIDText) {
        PromotionOverAllIDText = promotionOverAllIDText;
    }

    /**
     * The parameter is named aPublic because public is a reserved word and cannot be used as a
     * parameter name. The field written is IsPublic.
     */
    public void setPublic(boolean aPublic) {
        IsPublic = aPublic;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setQuantityDelivered(String quantityDelivered) {
        QuantityDelivered = quantityDelivered;
    }

    public void setQuoteID(String quoteID) {
        QuoteID = quoteID;
    }

    public void setQuoteIDText(String quoteIDText) {
        QuoteIDText = quoteIDText;
    }

    public void setRecordedSale(String recordedSale) {
        RecordedSale = recordedSale;
    }

    public void setRecordedSaleOrganizationUnitID(String recordedSaleOrganizationUnitID) {
        RecordedSaleOrganizationUnitID = recordedSaleOrganizationUnitID;
    }

    public void setRecordedSaleOrganizationUnitIDText(String recordedSaleOrganizationUnitIDText) {
        RecordedSaleOrganizationUnitIDText = recordedSaleOrganizationUnitIDText;
    }

    public void setRecordedSaleUsersID(String recordedSaleUsersID) {
        RecordedSaleUsersID = recordedSaleUsersID;
    }

    public void setRecordedSaleUsersIDText(String recordedSaleUsersIDText) {
        RecordedSaleUsersIDText = recordedSaleUsersIDText;
    }

    public void setRelatedToIDText(String relatedToIDText) {
        RelatedToIDText = relatedToIDText;
    }

    public void setRevenueAccountingAmount(String revenueAccountingAmount) {
        RevenueAccountingAmount = revenueAccountingAmount;
    }

    public void setRevenueRecognitionDate(String revenueRecognitionDate) {
        RevenueRecognitionDate = revenueRecognitionDate;
    }

    public void setRevenueStatusID(int revenueStatusID) {
        RevenueStatusID = revenueStatusID;
    }

    public void setRevenueStatusIDText(String revenueStatusIDText) {
        RevenueStatusIDText = revenueStatusIDText;
    }

    public void setRoleCreatorID(String roleCreatorID) {
        RoleCreatorID = roleCreatorID;
    }

    public void setRoleCreatorIDText(String roleCreatorIDText) {
        RoleCreatorIDText = roleCreatorIDText;
    }

    public void setRoleOwnerID(String roleOwnerID) {
        RoleOwnerID = roleOwnerID;
    }

    public void setRoleOwnerIDText(String roleOwnerIDText) {
        RoleOwnerIDText = roleOwnerIDText;
    }

    /**
     * Setting SaleOrderAmount leaves SaleOrderAmountOC and every summary field untouched, so
     * related values must be set by separate calls.
     */
    public void setSaleOrderAmount(double saleOrderAmount) {
        SaleOrderAmount = saleOrderAmount;
    }

    public void setSaleOrderAmountOC(double saleOrderAmountOC) {
        SaleOrderAmountOC = saleOrderAmountOC;
    }

    public void setSaleOrderDate(String saleOrderDate) {
        SaleOrderDate = saleOrderDate;
    }

    public void setSaleOrderMethodID(String saleOrderMethodID) {
        SaleOrderMethodID = saleOrderMethodID;
    }

    public void setSaleOrderMethodIDText(String saleOrderMethodIDText) {
        SaleOrderMethodIDText = saleOrderMethodIDText;
    }

    public void setSaleOrderName(String saleOrderName) {
        SaleOrderName = saleOrderName;
    }

    public void setSaleOrderNo(String saleOrderNo) {
        SaleOrderNo = saleOrderNo;
    }

    public void setSaleOrderProcessCost(String saleOrderProcessCost) {
        SaleOrderProcessCost = saleOrderProcessCost;
    }

    public void setSaleOrderTypeID(int saleOrderTypeID) {
        SaleOrderTypeID = saleOrderTypeID;
    }

    public void setSaleOrderTypeIDText(String saleOrderTypeIDText) {
        SaleOrderTypeIDText = saleOrderTypeIDText;
    }

    public void setSaleProjectID(String saleProjectID) {
        SaleProjectID = saleProjectID;
    }

    public void setSaleProjectIDText(String saleProjectIDText) {
        SaleProjectIDText = saleProjectIDText;
    }

    public void setSaleProjectName(String saleProjectName) {
        SaleProjectName = saleProjectName;
    }

    public void setSearchTagID(String searchTagID) {
        SearchTagID = searchTagID;
    }

    public void setShippingAddress(String shippingAddress) {
        ShippingAddress = shippingAddress;
    }

    public void setShippingAmountSummary(double shippingAmountSummary) {
        ShippingAmountSummary = shippingAmountSummary;
    }

    public void setShippingCode(String shippingCode) {
        ShippingCode = shippingCode;
    }

    public void setShippingContactID(String shippingContactID) {
        ShippingContactID = shippingContactID;
    }

    public void setShippingContactIDText(String shippingContactIDText) {
        ShippingContactIDText = shippingContactIDText;
    }

    /**
     * This setter takes an int while the billing country setter takes a String. A caller moving a
     * country between the two must convert it.
     */
    public void setShippingCountryID(int shippingCountryID) {
        ShippingCountryID = shippingCountryID;
    }

    public void setShippingCountryIDText(String shippingCountryIDText) {
        ShippingCountryIDText = shippingCountryIDText;
    }

    public void setShippingDistrictID(String shippingDistrictID) {
        ShippingDistrictID = shippingDistrictID;
    }

    public void setShippingDistrictIDText(String shippingDistrictIDText) {
        ShippingDistrictIDText = shippingDistrictIDText;
    }

    public void setShippingLat(String shippingLat) {
        ShippingLat = shippingLat;
    }

    public void setShippingLong(String shippingLong) {
        ShippingLong = shippingLong;
    }

    public void setShippingProvinceID(String shippingProvinceID) {
        ShippingProvinceID = shippingProvinceID;
    }

    public void setShippingProvinceIDText(String shippingProvinceIDText) {
        ShippingProvinceIDText = shippingProvinceIDText;
    }

    public void setShippingStreet(String shippingStreet) {
        ShippingStreet = shippingStreet;
    }

    public void setShippingWardID(String shippingWardID) {
        ShippingWardID = shippingWardID;
    }

    public void setShippingWardIDText(String shippingWardIDText) {
        ShippingWardIDText = shippingWardIDText;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setStatusID(int statusID) {
        StatusID = statusID;
    }

    public void setStatusIDText(String statusIDText) {
        StatusIDText = statusIDText;
    }

    /**
     * setSyncELTS writes IsSyncELTS, giving the bean property syncELTS. The flag is only stored
     * and changes no other field.
     */
    public void setSyncELTS(boolean syncELTS) {
        IsSyncELTS = syncELTS;
    }

    public void setTagID(String tagID) {
        TagID = tagID;
    }

    public void setTagIDText(String tagIDText) {
        TagIDText = tagIDText;
    }

    public void setTaxCode(String taxCode) {
        TaxCode = taxCode;
    }

    public void setTaxMoney(String taxMoney) {
        TaxMoney = taxMoney;
    }

    public void setTaxMoneyOC(String taxMoneyOC) {
        TaxMoneyOC = taxMoneyOC;
    }

    public void setTaxOverall(String taxOverall) {
        TaxOverall = taxOverall;
    }

    public void setTaxOverallOC(String taxOverallOC) {
        TaxOverallOC = taxOverallOC;
    }

    public void setTaxPercentOverallID(String taxPercentOverallID) {
        TaxPercentOverallID = taxPercentOverallID;
    }

    public void setTaxPercentOverallIDText(String taxPercentOverallIDText) {
        TaxPercentOverallIDText = taxPercentOverallIDText;
    }

    public void setTaxSummary(double taxSummary) {
        TaxSummary = taxSummary;
    }

    public void setTaxSummaryOC(double taxSummaryOC) {
        TaxSummaryOC = taxSummaryOC;
    }

    public void setToCurrencyAfterDiscountSummary(double toCurrencyAfterDiscountSummary) {
        ToCurrencyAfterDiscountSummary = toCurrencyAfterDiscountSummary;
    }

    public void setToCurrencyOCAfterDiscountSummary(double toCurrencyOCAfterDiscountSummary) {
        ToCurrencyOCAfterDiscountSummary = toCurrencyOCAfterDiscountSummary;
    }

    public void setToCurrencySummary(double toCurrencySummary) {
        ToCurrencySummary = toCurrencySummary;
    }

    public void setToCurrencySummaryOC(double toCurrencySummaryOC) {
        ToCurrencySummaryOC = toCurrencySummaryOC;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public void setTotalOC(String totalOC) {
        TotalOC = totalOC;
    }

    public void setTotalOverall(String totalOverall) {
        TotalOverall = totalOverall;
    }

    public void setTotalOverallOC(String totalOverallOC) {
        TotalOverallOC = totalOverallOC;
    }

    public void setTotalReceiptedAmount(double totalReceiptedAmount) {
        TotalReceiptedAmount = totalReceiptedAmount;
    }

    /**
     * Unlike setTotalReceiptedAmount, this setter takes text, so a numeric OC amount must be
     * formatted into a String before it is stored.
     */
    public void setTotalReceiptedAmountOC(String totalReceiptedAmountOC) {
        TotalReceiptedAmountOC = totalReceiptedAmountOC;
    }

    public void setTotalSummary(double totalSummary) {
        TotalSummary = totalSummary;
    }

    public void setTotalSummaryOC(double totalSummaryOC) {
        TotalSummaryOC = totalSummaryOC;
    }

    public void setUnInvoicedAmount(double unInvoicedAmount) {
        UnInvoicedAmount = unInvoicedAmount;
    }

    public void setUnSubcrible(boolean unSubcrible) {
        UnSubcrible = unSubcrible;
    }

    public void setUnitID(String unitID) {
        UnitID = unitID;
    }

    public void setUnitIDText(String unitIDText) {
        UnitIDText = unitIDText;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public void setUsageUnitAmountSummary(String usageUnitAmountSummary) {
        UsageUnitAmountSummary = usageUnitAmountSummary;
    }

    /**
     * setUseCurrency writes IsUseCurrency only. It does not convert any amount through
     * ExchangeRate, and the plain and OC fields keep the values already set.
     */
    public void setUseCurrency(boolean useCurrency) {
        IsUseCurrency = useCurrency;
    }
}
