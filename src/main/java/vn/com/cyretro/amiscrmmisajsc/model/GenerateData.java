/*
 * Bundles a type code, a data string, source and destination module names, source and destination
 * form layout ids, and a source id. The constructor maps one particular source module name to
 * another. Because the class declares Serializable and holds only ints and Strings, default Java
 * serialization covers all of its state.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import java.io.Serializable;

import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;

public class GenerateData implements Serializable {
    /**
     * The three type codes are 1, 2 and 3. The constructor stores type without checking it against
     * them, so any int passes.
     */
    public static final int GENERATE_CONNTACT = 1;
    public static final int GENERATE_ACCOUNT = 2;
    public static final int GENERATE_OPPORTUNITY = 3;
    private int type;
    private String data;
    private String moduleSource;
    private String moduleDes;
    private int formLayoutIdSource;
    private int formLayoutIdDes;
    private int idSource;

    /**
     * formLayoutIdDes is not among the parameters, so it stays 0 until setFormLayoutIdDes is
     * called.
     */
    public GenerateData(int type, String data, String moduleSource, String moduleDes, int formLayoutIdSource, int idSource) {
        this.type = type;
        this.data = data;
        // A source equal to EModule.OpportunityPool's name is replaced by
        // EFieldName.opportunity_pool's name, and any other value is stored as given. moduleSource
        // must be non-null, since equals is called on it.
        if (moduleSource.equals(EModule.OpportunityPool.name())) {
            this.moduleSource = EFieldName.opportunity_pool.name();
        } else {
            this.moduleSource = moduleSource;
        }
        this.moduleDes = moduleDes;
        this.formLayoutIdSource = formLayoutIdSource;
        this.idSource = idSource;
    }

    public String getData() {
        return data;
    }

    public int getFormLayoutIdDes() {
        return formLayoutIdDes;
    }

    public int getFormLayoutIdSource() {
        return formLayoutIdSource;
    }

    public int getIdSource() {
        return idSource;
    }

    public String getModuleDes() {
        return moduleDes;
    }

    public String getModuleSource() {
        return moduleSource;
    }

    public int getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFormLayoutIdDes(int formLayoutIdDes) {
        this.formLayoutIdDes = formLayoutIdDes;
    }

    public void setFormLayoutIdSource(int formLayoutIdSource) {
        this.formLayoutIdSource = formLayoutIdSource;
    }

    public void setIdSource(int idSource) {
        this.idSource = idSource;
    }

    public void setModuleDes(String moduleDes) {
        this.moduleDes = moduleDes;
    }

    /**
     * Stores the value unchanged. The OpportunityPool mapping that the constructor applies is not
     * repeated here.
     */
    public void setModuleSource(String moduleSource) {
        this.moduleSource = moduleSource;
    }

    public void setType(int type) {
        this.type = type;
    }
}
