/*
 * Lists the module names that checkContainModule accepts, matched against each constant's name
 * ignoring case, so constants that differ only in case, such as account and Account, both match
 * the same input.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

/**
 * enum chứa danh sách các module có thể mở tới từ detail của các module khác
 */
public enum EnumRelated {
    account,
    header,
    none,
    Product,
    ExchangeContent,
    Mission,
    Event,
    Call,
    InvitedEvents,
    Note,
    Attachment,
    competitors,
    expectedspend,
    readcollection,
    actuallyspent,
    Campaign,
    Lead,
    Contact,
    Account,
    Opportunity,
    Quote,
    SaleOrder,
    Contract,
    InvoiceRequest,
    request,
    solution,
    PriceBook,
    subsidiaries,
    participants,
    partner,
    cost,
    productcompetitor,
    productbought,
    opportunitychild,
    contractchild,
    emailhistory,
    smshistory,
    Activity,
    NoteAttachment,
    SaleOrderRecordSale,
    Customer,
    Routing,
    Ticket,
    Route;

    /**
     * Scans every constant and returns true on the first whose name equals module ignoring case,
     * e.g. "saleorder" matches SaleOrder; a null module throws NullPointerException because it is
     * the receiver of equalsIgnoreCase.
     */
    public static boolean checkContainModule(String module) {
        for (EnumRelated value : EnumRelated.values()) {
            if (module.equalsIgnoreCase(value.toString())) {
                return true;
            }
        }
        return false;
    }
}
