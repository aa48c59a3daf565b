/*
 * Saves a raw form layout reply as the Lead module's cache and reads it back as a parsed
 * FormLayoutObject. Contact's cache entry is set to an empty string first, and reading it must
 * give null. The assertions walk the parsed tree from the first layout down to its first config's
 * group-box fields and the pick list.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;

@RunWith(RobolectricTestRunner.class)
public class EModuleTest {

    /**
     * The list screen saves the server's form layout reply as it came; the detail and form screens read it
     * back per module.
     */
    @Test
    public void theFormLayoutReplyIsCachedPerModuleAndReadBackAsLayouts() {
        // Writing an empty string under Contact's key means the final assertNull does not depend
        // on whatever an earlier test may have stored there.
        PreSettingManager.getInstance().setString(EKeyCache.cacheFormLayoutModule + EModule.Contact.getNameModule(), "");
        String reply = "{\"Success\":true,\"Code\":200,\"Data\":{\"FormLayouts\":[{\"ID\":7,\"IsDefault\":true,"
                + "\"Config\":[{\"ID\":7,\"GroupBoxFields\":[{\"FieldName\":\"LeadName\",\"TypeControl\":1},"
                + "{\"FieldName\":\"Amount\",\"TypeControl\":11}]}]}],\"PickList\":{\"LeadSourceID\":[]}}}";
        EModule.Lead.saveFormLayoutCache(reply);

        // Looking the constant up by name reaches the same cache entry that EModule.Lead just
        // wrote.
        FormLayoutObject cached = EModule.valueOf("Lead").getFormLayoutCache();
        DataItem layout = cached.getData().getFormLayouts().get(0);
        assertEquals(7, layout.getiD());
        // Index 1 is the second entry of GroupBoxFields in the reply, "Amount" with TypeControl
        // 11, so the parsed list keeps the reply's field order.
        assertEquals("Amount", layout.getConfig().get(0).getGroupBoxFields().get(1).getFieldName());
        assertEquals(11, layout.getConfig().get(0).getGroupBoxFields().get(1).getTypeControl());
        // The pick list is checked with has(), as a JSON object keyed by field name, and the key
        // is kept even though its list in the reply is empty.
        assertEquals(true, cached.getData().getPickList().has("LeadSourceID"));
        assertNull(EModule.Contact.getFormLayoutCache());
    }
}
