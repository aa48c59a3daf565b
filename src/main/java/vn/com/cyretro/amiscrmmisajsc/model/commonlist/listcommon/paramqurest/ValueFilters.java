/*
 * Holds a pair of untyped values, a first and a second.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest;

public class ValueFilters {
    public void setFirstVal(Object firstVal) {
        this.FirstVal = firstVal;
    }

    public Object getFirstVal() {
        return FirstVal;
    }

    public void setSecondVal(Object secondVal) {
        this.SecondVal = secondVal;
    }

    public Object getSecondVal() {
        return SecondVal;
    }

    private Object FirstVal;
    private Object SecondVal;

    public ValueFilters(Object firstVal, Object secondVal){
        this.FirstVal = firstVal;
        this.SecondVal = secondVal;
    }
    public ValueFilters(){

    }
}
