/*
 * Carries layout ids and module names for a field-mapping request, which Gson serializes under
 * snake_case keys. It has no accessors, so values are set only through its two constructors.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

public class FieldMapping {
    @SerializedName("opportunity_layout_id")
    private Integer opportunityLayoutId;
    @SerializedName("contact_layout_id")
    private Integer contactLayoutId;
    @SerializedName("module_des")
    private String moduleDes;
    @SerializedName("account_layout_id")
    private Integer accountLayoutId;
    @SerializedName("source_layout_id")
    private Integer sourceLayoutId;
    @SerializedName("module_source")
    private String moduleSource;

    /**
     * The int opportunityLayoutId is boxed into the Integer field, so this form always sends a
     * value.
     */
    public FieldMapping(int opportunityLayoutId, Integer contactLayoutId, String moduleDes, Integer accountLayoutId, Integer sourceLayoutId, String moduleSource) {
        this.opportunityLayoutId = opportunityLayoutId;
        this.contactLayoutId = contactLayoutId;
        this.moduleDes = moduleDes;
        this.accountLayoutId = accountLayoutId;
        this.sourceLayoutId = sourceLayoutId;
        this.moduleSource = moduleSource;
    }
    /**
     * Leaves opportunityLayoutId null. Gson omits null fields by default, so opportunity_layout_id
     * is absent from the JSON.
     */
    public FieldMapping(Integer contactLayoutId, String moduleDes, Integer accountLayoutId, Integer sourceLayoutId, String moduleSource) {
        this.contactLayoutId = contactLayoutId;
        this.moduleDes = moduleDes;
        this.accountLayoutId = accountLayoutId;
        this.sourceLayoutId = sourceLayoutId;
        this.moduleSource = moduleSource;
    }
}
