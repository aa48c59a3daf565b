package vn.com.cyretro.amiscrmmisajsc.other;

/**
 * A contact read from the device's address book: its name and phone number.
 */
public class ContactObject {
    private String name;
    private String phone;

    public ContactObject(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
