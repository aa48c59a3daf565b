/*
 * Gson builds one of these for each template entry of a reply; the getters are its only members,
 * so a decoded entry is read-only.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail;

import com.google.gson.annotations.SerializedName;

/**
 * A print template a record can be exported to PDF with.
 */
public class PDFTemplateEntity {
    /**
     * Stays 0 when the entry has no ID key.
     */
    @SerializedName("ID")
    private int iD;
    @SerializedName("TemplateName")
    private String templateName;
    @SerializedName("FileName")
    private String fileName;
    /**
     * False unless the JSON says true.
     */
    @SerializedName("IsFavorite")
    private boolean isFavorite;

    public int getID() {
        return iD;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isFavorite() {
        return isFavorite;
    }
}
