/*
 * Pairs a presenter that requests PDF templates for a module and asks to view one with a view
 * whose default callbacks receive the template list or a file id and pass them on, with the view
 * itself, to PDFExportViewDefaults.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.model.detail.PDFTemplateEntity;

import unnamed.PDFExportViewDefaults;

public interface PDFExportContract {


    interface Presenter {
        void getPdfTemplate(String moduleName, int moduleTypeId);



        /**
         * Takes a template id, a module id and a JSON object to view a PDF.
         */
        void viewPdf(String tempalteId,int moduleId, JsonObject jsonObject);
    }


    interface View {

        /**
         * Implementers that do not override this get the shared handling in PDFExportViewDefaults.
         */
        default void getPdfTemplateSuccess(ArrayList<PDFTemplateEntity> listTemplate) {
            PDFExportViewDefaults.getPdfTemplateSuccess(this, listTemplate);
        }



        default void viewPdf(String fileId) {
            PDFExportViewDefaults.viewPdf(this, fileId);
        }
    }
}
