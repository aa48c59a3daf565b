/*
 * Carries one contact for import: name, phone numbers, emails, company, title, street, birth date,
 * note, an id and a photo as a Uri or a Bitmap. It also holds a selection flag and a position for
 * picking contacts from a list. Most fields are public, so they can be read or written directly as
 * well as through the accessors, and both routes touch the same storage.
 */
package vn.com.cyretro.amiscrmmisajsc.other;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImportContactObject {
    public String  name;
    /**
     * The spellings mobie and workMobie also appear in getMobie, setMobie, getWorkMobie and
     * setWorkMobie.
     */
    public String  mobie;
    public String  email;
    public String  company;
    public String  title;
    public String  workMobie;
    public String  otherMobile;
    public String  fax;
    public String  otherEmail;
    public String  emailOpOut;
    public String  street;
    public String  dateOfBirth;
    public String  note;
    public String  id;
    /**
     * The photo can be held as a Uri, a Bitmap or both; the two are set separately, and nothing
     * keeps them in step.
     */
    public Uri photoURI;
    public Bitmap photo;
    /**
     * Defaults to false and is changed only through setSelected.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Stored as given, with no range check.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Uri getPhotoURI() {
        return photoURI;
    }

    /**
     * Sets the name, mobile number and list position; every other field keeps its default.
     */
    public ImportContactObject(String name, String mobie, int position){
        this.name = name;
        this.mobie = mobie;
        this.position = position;
    }

    /**
     * Position stays 0 with this constructor, so code that relies on position should use the
     * three-argument constructor or call setPosition.
     */
    public ImportContactObject(String name, String mobie){
        this.name = name;
        this.company = company;
        this.mobie = mobie;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailOpOut() {
        return emailOpOut;
    }

    public void setEmailOpOut(String emailOpOut) {
        this.emailOpOut = emailOpOut;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMobie() {
        return mobie;
    }



    public void setPhotoURI(Uri photoURI) {
        this.photoURI = photoURI;
    }

    public String getName() {
        return name;
    }

    /**
     * Leaves every field at its default: strings null, position 0 and not selected.
     */
    public ImportContactObject(){}

    public void setMobie(String mobie) {
        this.mobie = mobie;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOtherEmail(String otherEmail) {
        this.otherEmail = otherEmail;
    }

    public String getOtherEmail() {
        return otherEmail;
    }

    public String getOtherMobile() {
        return otherMobile;
    }

    public void setOtherMobile(String otherMobile) {
        this.otherMobile = otherMobile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setWorkMobie(String workMobie) {
        this.workMobie = workMobie;
    }

    public String getWorkMobie() {
        return workMobie;
    }

}
