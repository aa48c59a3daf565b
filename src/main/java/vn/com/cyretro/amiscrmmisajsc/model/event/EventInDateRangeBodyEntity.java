/*
 * Builds a request body for a date range. The constructor stores the two date strings and fills
 * SpecialFields with the names of EFieldParam constants, so the body also names the fields to
 * return. The dates stay strings and are not parsed or checked here.
 */
package vn.com.cyretro.amiscrmmisajsc.model.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;

public class EventInDateRangeBodyEntity {
    private String FromDate;
    private String ToDate;
    private ArrayList<String> SpecialFields;

    public EventInDateRangeBodyEntity(String fromDate, String toDate) {
        this.FromDate = fromDate;
        this.ToDate = toDate;
        // name() gives each constant's declared name, so renaming a constant changes the string
        // that is sent. The order is kept as written, and the list holds 22 entries because
        // EventName appears first and last.
        List<String> fieldNames = Arrays.asList(
                EFieldParam.OwnerID.name(),
                EFieldParam.OwnerIDText.name(),
                EFieldParam.ID.name(),
                EFieldParam.FormLayoutID.name(),
                EFieldParam.FormLayoutIDText.name(),
                EFieldParam.EventName.name(),
                EFieldParam.EventStart.name(),
                EFieldParam.EventEnd.name(),
                EFieldParam.IsDate.name(),
                EFieldParam.Place.name(),
                EFieldParam.Lat.name(),
                EFieldParam.Long.name(),
                EFieldParam.EventCheckinTime.name(),
                EFieldParam.CheckInAddress.name(),
                EFieldParam.EventCheckinComment.name(),
                EFieldParam.ContactID.name(),
                EFieldParam.ContactIDText.name(),
                EFieldParam.ContactIDLayout.name(),
                EFieldParam.RelatedToID.name(),
                EFieldParam.RelatedToIDText.name(),
                EFieldParam.RelatedToIDLayout.name(),
                EFieldParam.EventName.name()
                );
        // Copying into an ArrayList makes the list resizable, unlike the fixed-size Arrays.asList
        // view.
        this.SpecialFields = new ArrayList<>(fieldNames);
    }

    public String getFromDate() {
        return FromDate;
    }

    /**
     * Returns the live list, so a caller's changes alter this body.
     */
    public ArrayList<String> getSpecialFields() {
        return SpecialFields;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setSpecialFields(ArrayList<String> specialFields) {
        SpecialFields = specialFields;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
