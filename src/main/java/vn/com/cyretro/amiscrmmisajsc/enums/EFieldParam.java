/*
 * Defines the string keys used as field and parameter names, read through name(), so each
 * constant's exact spelling, including case, is the key text. Its one method,
 * getListSpicelFieldActivity, picks the fixed set of those keys that belong to an Event, Call or
 * Mission activity.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Renaming or re-casing a constant changes the string that name() yields, so any payload or lookup
 * built from it changes too.
 */
public enum EFieldParam {
    EmployeeCode,
    Active,
    MISACode,
    CompanyCode,
    RefreshToken,
    UserName,
    Password,
    IsCustomToken,
    Timeout,
    ClientID,
    TwoFactorCode,
    IsAuthenApp,
    UserNameMISAIDHidden,
    DeviceID,
    AppInfo,
    DeviceToken,
    DeviceInfo,
    DecimalLength,
    IsRequired,
    ID,
    CustomRoundDigit,
    IsUnique,
    TypeControl,
    FieldName,
    IsRelatedSave,
    IsShareLookup,
    DisplayText,
    MaxLength,
    Value,
    FormLayoutID,
    FormLayoutIDText,
    MISAEntityState,
    IsGetDetail,
    EventCheckinComment,
    Fields,
    CustomTables,
    FieldsCustom,
    MappingDatas,
    IDRecord,
    IDRelatedList,
    SortField,
    Sorts,
    Columns,
    ListID,
    Module,
    ModuleRelated,
    /**
     * Differs from TypeControl only in case, so the two produce separate keys.
     */
    typeControl,
    SpecialField,
    SelectedIDs,
    Offset,
    SizePage,
    PageSize,
    base64Image,
    fileName,
    type,
    isTemp,
    EventName,
    EventStart,
    EventEnd,
    TotalSummary,
    TaxSummary,
    DiscountSummary,
    ToCurrencySummary,
    ProductCode ,
    ProductID ,
    ProductIDText ,
    Unit ,
    Amount ,
    Price ,
    ToCurrency ,
    Discount ,
    TaxPercentID ,
    TaxPercentIDText ,
    Tax ,
    Total ,
    TableName,
    ColumnAggregateSubForm,
    ColumnFieldSubForm,
    IsSystem,
    Data,
    ModuleType,
    IsDate,
    MasterID,
    LayoutCode,
    ChildrenLayoutCode,
    ActiveLayoutCode,
    IsSaveMulti,
    ChatContent ,
    ReasonWinLostID,
    ReasonWinLostIDText,
    Limit,
    Start,
    SourceID,
    MemberStatusID,
    MemberStatusIDText,
    Note,
    IsCreateOpportunity,
    OpportunityConvertData,
    ActivityMissionDoing,
    ActivityScheduleDoing,
    ActivityCalling,
    DeviceType,
    FormLayoutIDAccount,
    FormLayoutIDContact,
    FormLayoutIDOpportunity,
    ReplaceAccountName,
    NewOppotunity,
    SendNotifyNewOwnner,
    SendNotifyCurrentOwnner,
    Layout,
    OwnerID,
    OwnerIDText,
    RelatedUsersID,
    RelatedUsersIDText,
    OpportunityName,
    OpportunityNameValue,
    ClosingDate,
    CampaignSourceID,
    CampaignSourceIDText,
    NewOwner,
    OwnerValue,
    OwnerName,
    LeadSourceID,
    LeadSourceIDText,
    Description,
    StageID,
    StageIDText,
    Probability,
    ExpectedRevenue,
    RoleContact,
    IsReplaceAccountNameByCompanyName,
    IsAssignTagAccount,
    IsAddOpportunityFromAccount,
    IsAddOpportunityFromContact,
    IsAssignTagContact,
    IsAssignTagOpportunity,
    IDDes,
    LayoutDes,
    LayoutSource,
    IDSources,
    IDMapping,
    TextSearch,
    GridLayoutId,
    FilterId,
    Filter,
    Setting,
    AutoID,
    Avatar,
    OldAvatar,
    Lat,
    /**
     * Inside this enum, a bare Long refers to this constant and not to java.lang.Long, which is
     * why Long.name() below yields the text "Long".
     */
    Long,
    Place,
    RelatedName,

    CheckInAddress,
    IsCheckIn,
    EventCheckinTime,
    ContactID,
    ContactIDText,
    ContactIDLayout,
    RelatedToID,
    RelatedToIDText,
    RelatedToIDLayout,
    DataContact,
    DataAccount,
    DataOpportunity,


    Activity,
    CallDone,
    CallName,
    CallStart,
    CallTypeID,
    CallDuration,
    DueDate,
    PriorityID,
    StatusID,
    StatusIDText,
    PriorityIDText,
    MissionName,
    /**
     * These lowercase constants keep their exact snake_case spelling because name() returns the
     * identifier unchanged.
     */
    is_completed,
    id,
    end_date,
    OrganizationUnitID,
    OrganizationUnitIDText,
    CallRecord,
    Page;




    /**
     * Builds a new ArrayList on each call and compares Module with the EModule constant names,
     * ignoring case. For example, "event", "Call" and "MISSION" each match a branch. Any other
     * value returns an empty list. A null Module throws NullPointerException, because
     * equalsIgnoreCase is called on it. The three lists share eleven keys: ID, FormLayoutID,
     * FormLayoutIDText, ContactID, ContactIDText, ContactIDLayout, OwnerID, OwnerIDText,
     * RelatedToID, RelatedToIDText and RelatedToIDLayout.
     */
    public static List<String> getListSpicelFieldActivity(String Module) {
        List<String> listFieldSpicel = new ArrayList<>();
        if (Module.equalsIgnoreCase(EModule.Event.name())) {
            // The Event set holds 21 names and adds the check-in and location keys (Lat, Long,
            // Place, CheckInAddress, EventCheckinTime, EventCheckinComment) to the start and end
            // keys.
            listFieldSpicel.addAll(Arrays.asList(ID.name(), FormLayoutID.name()
                    , FormLayoutIDText.name(), ContactID.name(), EventCheckinComment.name(),
                    EventEnd.name(), ContactIDLayout.name(),
                    OwnerID.name(), Long.name(), Lat.name(),
                    ContactIDText.name(), IsDate.name(), EventCheckinTime.name(), RelatedToIDText.name(),
                    EventStart.name(), EventName.name(),
                    OwnerIDText.name(), RelatedToIDLayout.name()
                    , Place.name(), RelatedToID.name(), CheckInAddress.name()));
        } else if (Module.equalsIgnoreCase(EModule.Call.name())) {
            // The Call set holds 18 names and adds the call-specific keys plus StatusID and
            // StatusIDText.
            listFieldSpicel.addAll(Arrays.asList(CallDone.name(), ID.name(), FormLayoutID.name(),
                    FormLayoutIDText.name(), CallDuration.name(),
                    OwnerID.name(), RelatedToIDLayout.name(),
                    OwnerIDText.name(), ContactID.name(),
                    CallTypeID.name(), RelatedToID.name(),
                    ContactIDText.name(), CallStart.name(), ContactIDLayout.name(),
                    CallName.name(), RelatedToIDText.name(), StatusID.name(),
                    StatusIDText.name()));
        } else if (Module.equalsIgnoreCase(EModule.Mission.name())) {
            // The Mission set holds 17 names and adds MissionName, DueDate, the priority keys and
            // the status keys.
            listFieldSpicel.addAll(Arrays.asList(MissionName.name(),
                    ID.name(), OwnerIDText.name(), ContactIDText.name(), ContactIDLayout.name(), FormLayoutID.name(), FormLayoutIDText.name(),
                    PriorityID.name(), DueDate.name(), PriorityIDText.name(), ContactID.name(), RelatedToIDText.name()
                    , OwnerID.name(), StatusID.name(), RelatedToID.name(), RelatedToIDLayout.name(), StatusIDText.name()));
        }
        // Callers get a mutable list, so changes they make do not affect later calls.
        return listFieldSpicel;
    }
}
