/*
 * Builds a request body naming a date, a module type and the list of field names to fetch. The
 * constructor fills in the defaults, and the accessors return them unchanged.
 */
package vn.com.cyretro.amiscrmmisajsc.model.worktable;

import java.util.ArrayList;
import java.util.Arrays;

import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;

public class ActivityOnDateBodyEntity {
    private String Date;
    private int ModuleType;
    private ArrayList<String> SpecialFields;


    public ActivityOnDateBodyEntity(String date) {
        this.Date = date;
        // Starts at -1 unless setModuleType replaces it.
        this.ModuleType = -1;
        // Each entry comes from an EFieldParam constant's name(), so the strings always equal the
        // constant names, and renaming a constant changes what is requested. The 31 names go into
        // a new ArrayList because Arrays.asList alone is fixed-size, and wrapping it lets callers
        // add or remove fields.
        this.SpecialFields = new ArrayList<>(Arrays.asList(EFieldParam.CallTypeID.name(),EFieldParam.MissionName.name(),EFieldParam.RelatedToIDText.name(),EFieldParam.Lat.name(), EFieldParam.EventCheckinComment.name(), EFieldParam.ID.name(), EFieldParam.RelatedToIDLayout.name(),EFieldParam.FormLayoutIDText.name(), EFieldParam.EventStart.name(),EFieldParam.CheckInAddress.name(),EFieldParam.ContactIDText.name(),EFieldParam.PriorityID.name(), EFieldParam.StatusIDText.name(),EFieldParam.FormLayoutID.name(), EFieldParam.EventCheckinTime.name(),EFieldParam.StatusID.name(), EFieldParam.RelatedToID.name() ,EFieldParam.OwnerIDText.name(), EFieldParam.Long.name(), EFieldParam.DueDate.name(), EFieldParam.EventEnd.name(), EFieldParam.Place.name(), EFieldParam.ContactIDLayout.name(), EFieldParam.IsDate.name(), EFieldParam.CallName.name(), EFieldParam.PriorityIDText.name(), EFieldParam.EventName.name(), EFieldParam.ContactID.name(), EFieldParam.CallDuration.name(), EFieldParam.CallStart.name(), EFieldParam.OwnerID.name()));
    }

    public String getDate() {
        return Date;
    }

    public int getModuleType() {
        return ModuleType;
    }

    /**
     * Returns the held list itself, so a caller's edits change this body.
     */
    public ArrayList<String> getSpecialFields() {
        return SpecialFields;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setModuleType(int moduleType) {
        ModuleType = moduleType;
    }

    public void setSpecialFields(ArrayList<String> specialFields) {
        SpecialFields = specialFields;
    }

}
