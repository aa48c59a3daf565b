/*
 * Pairs a target field name with its formula text. The constructor does not set listKey, which
 * stays null until setListKey is called, so code reading getListKey must handle null.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import java.util.ArrayList;

/**
 * trường công thức
 */

public class FormlayoutCustomFormulaEntity {
    private String field;
    private String formula;
    /**
     * Nothing in this class parses the formula or derives the keys from it. The two fields are
     * filled independently, so they can disagree.
     */
    private ArrayList<String> listKey;

    public FormlayoutCustomFormulaEntity(String field, String formula) {
        this.field = field;
        this.formula = formula;
    }

    public String getField() {
        return field;
    }

    public String getFormula() {
        return formula;
    }

    public ArrayList<String> getListKey() {
        return listKey;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void setListKey(ArrayList<String> listKey) {
        this.listKey = listKey;
    }
}
