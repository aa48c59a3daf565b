package unnamed;

import java.util.ArrayList;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.PDFExportContract;

/**
 * Default bodies of the callbacks of {@link PDFExportContract.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class PDFExportViewDefaults {
    private PDFExportViewDefaults() {
    }

    public static void getPdfTemplateSuccess(PDFExportContract.View self, ArrayList<?> listTemplate) {
    }

    public static void viewPdf(PDFExportContract.View self, String fileId) {
    }
}
