/*
 * Gson fills these four display strings from an opportunity pool's detail JSON; a key absent from
 * the reply leaves its getter returning null.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Header fields of an opportunity pool record, read from its detail.
 */
public class OpportunityPoolObject {
    /**
     * The IDText fields carry the shown text of a chosen value, not its id.
     */
    @SerializedName("SalutationIDText")
    private String salutationIDText;
    @SerializedName("OpportunityPoolName")
    private String opportunityPoolName;
    @SerializedName("OpportunityPoolStatusIDText")
    private String opportunityPoolStatusIDText;
    @SerializedName("CompanyName")
    private String companyName;

    public String getSalutationIDText() {
        return salutationIDText;
    }

    public String getOpportunityPoolName() {
        return opportunityPoolName;
    }

    public String getOpportunityPoolStatusIDText() {
        return opportunityPoolStatusIDText;
    }

    public String getCompanyName() {
        return companyName;
    }
}
