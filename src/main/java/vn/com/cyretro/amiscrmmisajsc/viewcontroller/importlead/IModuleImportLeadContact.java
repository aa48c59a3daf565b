package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead;

import com.google.gson.JsonObject;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;

/**
 * Contract of the phone-contact import screen. The view gets the imported records, each with its
 * new ID.
 */
public interface IModuleImportLeadContact {
    interface View extends BeginCallAPIAmisCRM {
        void onSuccessImportFromTelephone(List<JsonObject> data);
    }

    interface Presenter {
        void importFromTelephone(JsonObject jsonObject);
    }
}
