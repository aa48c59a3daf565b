package vn.com.cyretro.amiscrmmisajsc.business;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.add.CustomTable;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;

/**
 * Opportunity stages with their probabilities, and the request that saves a record's product
 * table.
 */
public class ProbabilityBusinuss {

    /**
     * Key prefix under which ModuleDetailPresenter caches a form layout's stage list.
     */
    private static final String KEY_STAGE_PROBABILITY = "StageProbability";

    /**
     * The stage list cached for the form layout, or null when there is none or when it was cached
     * under another metadata version (modifiedDate) than the current one, so that it is fetched
     * again.
     */
    public static List<StageProbability> getProbabilityCache(int idFormLayout) {
        try {
            String cache = PreSettingManager.getInstance().getString(KEY_STAGE_PROBABILITY + idFormLayout, "");
            if (!StringUtils.checkNullOrEmptyString(cache)) {
                return null;
            }
            JsonObject jsonCache = JsonParser.parseString(cache).getAsJsonObject();
            String modifiedDate = PreSettingManager.getInstance().getString(EKeyCache.modifiedDate.name(), "");
            if (!modifiedDate.equals(StringUtils.getStringValue(jsonCache, EKeyCache.modifiedDate.name()))) {
                return null;
            }
            Type type = new TypeToken<List<StageProbability>>() {
            }.getType();
            return new Gson().fromJson(StringUtils.getStringValue(jsonCache, EKeyCache.data.name()), type);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }

    /**
     * Body of {module}/UpdateCustomTable: the record (id, entity state, its name under the
     * module's name field) with the product table currently shown by the fragment.
     */
    public static JsonObject paramUpdateProductInOppturnity(String module, int entityState, int idRecord, String name,
                                                            ModuleProductInOpportunityFragment fragment) {
        JsonObject data = new JsonObject();
        try {
            data.addProperty(EFieldParam.ID.name(), idRecord);
            data.addProperty(EFieldParam.MISAEntityState.name(), entityState);
            data.addProperty(EFieldParam.IsGetDetail.name(), true);
            if (StringUtils.checkNullOrEmptyString(name)) {
                data.addProperty(CommonBusiness.getNameByModule(module), name);
            }

            CustomTable customTableProduct = new CustomTable();
            customTableProduct.setSystem(true);
            customTableProduct.setData(fragment.sentProductRequest());
            customTableProduct.setDataFields(fragment.sentDataFieldsRequest());
            customTableProduct.setSummary(fragment.sentSummaryObject());
            customTableProduct.setSummaryFields(fragment.sentSummaryFieldObject());
            customTableProduct.setTableName(fragment.getmTableName());

            Gson gson = new Gson();
            data.add(EFieldParam.Fields.name(), JsonParser.parseString(gson.toJson(new ArrayList<>())));
            data.add(EFieldParam.FieldsCustom.name(), JsonParser.parseString(gson.toJson(new ArrayList<>())));
            data.add(EFieldParam.CustomTables.name(), JsonParser.parseString(gson.toJson(Collections.singletonList(customTableProduct))));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return data;
    }
}
