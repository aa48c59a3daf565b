package vn.com.cyretro.amiscrmmisajsc.model.add;

/**
 * A module an event can be linked to, as offered in the "related to" list, and whether it is the
 * chosen one.
 */
public class ContactInEvent {
    private String module;
    private String moduleText;
    private boolean isSelected;

    public ContactInEvent(String module, String moduleText) {
        this.module = module;
        this.moduleText = moduleText;
    }

    public String getModule() {
        return module;
    }

    public String getModuleText() {
        return moduleText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
