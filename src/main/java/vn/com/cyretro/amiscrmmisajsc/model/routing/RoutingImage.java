/*
 * Describes one image with a String ID, a file name, a file extension and a text. The fields stay
 * separate, so nothing here joins the name and extension into a full file name.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

public class RoutingImage {
    private String FileName;
    private String FileExtention;
    private String Text;
    private String ID;

    public String getFileExtention() {
        return FileExtention;
    }

    public String getFileName() {
        return FileName;
    }

    public String getID() {
        return ID;
    }

    public String getText() {
        return Text;
    }

    public void setFileExtention(String fileExtention) {
        FileExtention = fileExtention;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setText(String text) {
        Text = text;
    }
}
