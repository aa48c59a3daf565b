package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.model.detail.PDFTemplateEntity;

/**
 * Pairs each presenter request with the view callback that receives its result.
 */
public interface PDFExportContract {


    interface Presenter {
        void getPdfTemplate(String moduleName, int moduleTypeId);



        void viewPdf(String tempalteId,int moduleId, JsonObject jsonObject);
    }


    interface View {

        void getPdfTemplateSuccess(ArrayList<PDFTemplateEntity> listTemplate);



        /**
         * Called with an id that identifies the produced file.
         */
        void viewPdf(String fileId);
    }
}
