package vn.com.cyretro.amiscrmmisajsc.other;

/**
 * One tab of a ToggleAdapter strip: its label, whether it is the selected one and, for the
 * search tabs, the module it stands for.
 */
public class ToggleObject {
    private String name;
    private boolean select;
    private String module;

    public ToggleObject(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public ToggleObject(String name, boolean select, String module) {
        this.name = name;
        this.select = select;
        this.module = module;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getModule() {
        return module;
    }
}
