/*
 * Carries the two positions pSection and pRecord together with an object id and a module name, all
 * set in the constructor and later readable or replaceable through the accessors. It has no JSON
 * annotations.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related;

public class RemoveRecord {
    private int pSection;
    private int pRecord;
    private int idObject;
    private String module;

    public RemoveRecord(int pSection, int pRecord, int idObject, String module) {
        this.pSection = pSection;
        this.pRecord = pRecord;
        this.idObject = idObject;
        this.module = module;
    }

    public int getIdObject() {
        return idObject;
    }

    public String getModule() {
        return module;
    }

    public int getpRecord() {
        return pRecord;
    }

    public int getpSection() {
        return pSection;
    }

    /**
     * Exact, case-sensitive match on module; module must be non-null, or the equals call throws
     * NullPointerException.
     */
    public boolean isTypeRelate(String moduleName) {
        if (module.equals(moduleName)) {
            return true;
        }
        return false;
    }

    public void setIdObject(int idObject) {
        this.idObject = idObject;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setpRecord(int pRecord) {
        this.pRecord = pRecord;
    }

    public void setpSection(int pSection) {
        this.pSection = pSection;
    }

}
