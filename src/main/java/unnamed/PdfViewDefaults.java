package unnamed;

import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.PDFExportContract;

/**
 * Default bodies of the callbacks of {@link PDFExportContract.View}:
 * each does nothing, so an implementer that forwards here ignores the call. Some callbacks
 * are here under more than one name.
 */
public final class PdfViewDefaults {
    private PdfViewDefaults() {
    }

    public static void viewPdf(PDFExportContract.View self, String fileId) {
    }
}
