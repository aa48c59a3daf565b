package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.rxcontact;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One contact of the device address book, gathered by RxContacts from all its data rows. The sets
 * keep the order the rows came in, so the first phone number stays first. selected is the pick
 * state on the import screen.
 */
public class Contact implements Comparable<Contact> {
    private final long mId;
    private int mInVisibleGroup;
    private String mDisplayName;
    private boolean mStarred;
    private Uri mPhoto;
    private Uri mThumbnail;
    private Set<String> mEmails = new LinkedHashSet<>();
    private Set<String> mPhoneNumbers = new LinkedHashSet<>();
    private Set<String> mStreet = new LinkedHashSet<>();
    private Set<String> mCompany = new LinkedHashSet<>();
    private Set<String> mWebsite = new LinkedHashSet<>();
    private boolean selected;

    public Contact(long id) {
        this.mId = id;
    }

    public void setInVisibleGroup(int inVisibleGroup) {
        mInVisibleGroup = inVisibleGroup;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public void setStarred(boolean starred) {
        mStarred = starred;
    }

    public void setPhoto(Uri photo) {
        mPhoto = photo;
    }

    public void setThumbnail(Uri thumbnail) {
        mThumbnail = thumbnail;
    }

    public Set<String> getEmails() {
        return mEmails;
    }

    public Set<String> getPhoneNumbers() {
        return mPhoneNumbers;
    }

    public Set<String> getmStreet() {
        return mStreet;
    }

    public Set<String> getmCompany() {
        return mCompany;
    }

    public Set<String> getmWebsite() {
        return mWebsite;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Orders by display name, ignoring case; contacts without a name go last.
     */
    @Override
    public int compareTo(@NonNull Contact other) {
        if (mDisplayName == null) {
            return other.mDisplayName == null ? 0 : 1;
        }
        if (other.mDisplayName == null) {
            return -1;
        }
        return mDisplayName.compareToIgnoreCase(other.mDisplayName);
    }
}
