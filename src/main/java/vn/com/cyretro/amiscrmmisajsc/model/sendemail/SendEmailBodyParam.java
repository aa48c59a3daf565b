/*
 * Gathers what is needed to send one email: subject and content, a layout code, To, Cc and Bcc
 * lists of EmailEntity, a list of AttachmentItem, a master ID and an entity state integer. No
 * constructor is declared, so the default one leaves every list and string null and both ints at 0
 * until the setters fill them. Setters keep the given list references, so a caller's later edits
 * to a list appear here as well.
 */
package vn.com.cyretro.amiscrmmisajsc.model.sendemail;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;

public class SendEmailBodyParam {
    /**
     * The three recipient lists are independent, and nothing here removes an address placed in
     * more than one of them or repeated in one list.
     */
    private ArrayList<EmailEntity> BccRecipients;
    private ArrayList<EmailEntity> CcRecipients;
    private String EmailContent;
    private String EmailSubject;
    private String LayoutCode;
    private ArrayList<AttachmentItem> ListAttachment;
    private int MISAEntityState;
    private int MasterID;
    private ArrayList<EmailEntity> ToRecipients;

    public ArrayList<EmailEntity> getBccRecipients() {
        return this.BccRecipients;
    }

    public ArrayList<EmailEntity> getCcRecipients() {
        return this.CcRecipients;
    }

    public String getEmailContent() {
        return this.EmailContent;
    }

    public String getEmailSubject() {
        return this.EmailSubject;
    }

    public String getLayoutCode() {
        return this.LayoutCode;
    }

    public ArrayList<AttachmentItem> getListAttachment() {
        return this.ListAttachment;
    }

    public int getMISAEntityState() {
        return this.MISAEntityState;
    }

    public int getMasterID() {
        return this.MasterID;
    }

    public ArrayList<EmailEntity> getToRecipients() {
        return this.ToRecipients;
    }

    public void setBccRecipients(ArrayList<EmailEntity> bccRecipients) {
        this.BccRecipients = bccRecipients;
    }

    public void setCcRecipients(ArrayList<EmailEntity> ccRecipients) {
        this.CcRecipients = ccRecipients;
    }

    public void setEmailContent(String emailContent) {
        this.EmailContent = emailContent;
    }

    public void setEmailSubject(String emailSubject) {
        this.EmailSubject = emailSubject;
    }

    public void setLayoutCode(String layoutCode) {
        this.LayoutCode = layoutCode;
    }

    public void setListAttachment(ArrayList<AttachmentItem> listAttachment) {
        this.ListAttachment = listAttachment;
    }

    public void setMISAEntityState(int misaEntityState) {
        this.MISAEntityState = misaEntityState;
    }

    public void setMasterID(int masterID) {
        this.MasterID = masterID;
    }

    public void setToRecipients(ArrayList<EmailEntity> toRecipients) {
        this.ToRecipients = toRecipients;
    }
}
