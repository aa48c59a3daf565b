/*
 * Pairs a module name with a count; the one-argument constructor sets only the name and leaves
 * Count at 0, and the empty constructor leaves the name null as well.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class ModuleActivity {
    private String ModuleName ;
    private int Count ;

    public ModuleActivity() {
    }

    public ModuleActivity(String moduleName, int count) {
        ModuleName = moduleName;
        Count = count;
    }

    public ModuleActivity(String moduleName) {
        ModuleName = moduleName;
    }

    public int getCount() {
        return Count;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }
}
