/*
 * Checks the cache of recently opened records and the address field names chosen per module, both
 * read through CommonBusiness. The first test writes through PreSettingManager, which must be
 * created with a context before the no-argument getInstance is used. Records are built from JSON
 * the way list rows carry them.
 */
package vn.com.cyretro.amiscrmmisajsc.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;

@RunWith(RobolectricTestRunner.class)
public class CommonBusinessTest {

    /**
     * Builds a row whose ID and FullName sit in its JSON data; the asserts on getiD rely on
     * setDataCommon taking the ID from that data.
     */
    private static ItemCommonObject record(int id, String name) {
        ItemCommonObject item = new ItemCommonObject();
        JsonObject data = new JsonObject();
        data.addProperty("ID", id);
        data.addProperty("FullName", name);
        item.setDataObject(data);
        item.setDataCommon();
        return item;
    }

    @Test
    public void recentRecordsAreKeptPerModuleMostRecentFirstWithoutDuplicatesUpToTen() {
        // Binds the settings store to the app context so the later getInstance() calls have an
        // instance to return.
        PreSettingManager.getInstance(RuntimeEnvironment.getApplication());
        for (String module : Arrays.asList("Lead", "Contact")) {
            // An empty string under each module's key clears what an earlier test left, so the
            // list starts empty.
            PreSettingManager.getInstance().setString(EKeyCache.cacheCommonListNear + module, "");
        }
        assertTrue(CommonBusiness.getRecordFromCache("Lead").isEmpty());
        for (int id = 1; id <= 12; id++) {
            CommonBusiness.saveRecordToCache(record(id, "R" + id), "Lead");
        }
        // After twelve saves the list holds 12 down to 3, so 1 and 2 were dropped at the cap of
        // ten. Saving 5 again moves it to the front with its new name and removes the old copy: 5,
        // 12, 11, 10, 9, 8, 7, 6, 4, 3.
        CommonBusiness.saveRecordToCache(record(5, "R5 again"), "Lead");
        CommonBusiness.saveRecordToCache(record(9, "C"), "Contact");

        List<ItemCommonObject> leads = CommonBusiness.getRecordFromCache("Lead");
        assertEquals(10, leads.size());
        assertEquals(5, leads.get(0).getiD());
        assertEquals("R5 again", leads.get(0).getDataObject().get("FullName").getAsString());
        assertEquals(12, leads.get(1).getiD());
        assertEquals(3, leads.get(9).getiD());
        // Contact has its own key, so the Lead saves leave it with just its one record.
        assertEquals(1, CommonBusiness.getRecordFromCache("Contact").size());
    }

    @Test
    public void mapAddressAndAddressCopyFollowTheModule() {
        // A module with a map address yields its address, latitude and longitude field names in
        // that order, and any other module yields an empty list.
        assertEquals(Arrays.asList("BillingAddress", "BillingLat", "BillingLong"), CommonBusiness.getLocationByModule("Account"));
        assertEquals(Arrays.asList("MailingAddress", "MailingLat", "MailingLong"), CommonBusiness.getLocationByModule("Contact"));
        assertTrue(CommonBusiness.getLocationByModule("Product").isEmpty());
        HashMap<String, String> account = CommonBusiness.createHashMapLocationCopy("Account");
        // For Account the copy map pairs each billing field with its shipping field in both
        // directions, while Contact maps shipping fields onto mailing ones.
        assertEquals("ShippingProvinceID", account.get("BillingProvinceID"));
        assertEquals("BillingStreet", account.get("ShippingStreet"));
        HashMap<String, String> contact = CommonBusiness.createHashMapLocationCopy("Contact");
        assertEquals("MailingZip", contact.get("ShippingZip"));
    }
}
