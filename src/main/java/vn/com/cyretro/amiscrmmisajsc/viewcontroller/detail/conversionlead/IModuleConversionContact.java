/*
 * Declares the view and presenter contract for converting a lead: the presenter sends or fetches a
 * conversion, and the view receives each JSON result.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.conversionlead;

import com.google.gson.JsonObject;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;

public interface IModuleConversionContact {
    interface View extends BeginCallAPIAmisCRM {
        void onSuccessConvertLead(JsonObject jsonObject);

        void onSuccessGetConvertLead(JsonObject jsonObject);
    }

    interface Presenter {
        void onConvertLead(JsonObject jsonObject);

        void onGetConvertLead(int idLead);

    }
}
