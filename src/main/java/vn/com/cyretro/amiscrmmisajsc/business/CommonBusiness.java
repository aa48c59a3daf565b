package vn.com.cyretro.amiscrmmisajsc.business;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

/**
 * Per-module field rules shared by the list, map and form screens, and the cache of recently
 * opened records of each module.
 */
public class CommonBusiness {

    /**
     * At most this many recent records are kept per module.
     */
    private static final int MAX_RECORD_CACHE = 10;

    /**
     * Field that holds a record's display name in the module.
     */
    public static String getNameByModule(String module) {
        switch (moduleOf(module)) {
            case Account:
                return EFieldName.AccountName.name();
            case Opportunity:
                return EFieldName.OpportunityName.name();
            case OpportunityPool:
                return EFieldName.OpportunityPoolName.name();
            case Mission:
                return EFieldName.MissionName.name();
            case Event:
                return EFieldName.EventName.name();
            case Call:
                return EFieldName.CallName.name();
            case SaleOrder:
                return EFieldName.SaleOrderNo.name();
            case Quote:
                return EFieldName.QuoteCode.name();
            case Product:
                return EFieldName.ProductName.name();
            case Campaign:
                return EFieldName.CampaignName.name();
            default:
                // Lead, Contact, Customers and the other person-like modules.
                return EFieldName.FullName.name();
        }
    }

    /**
     * Field that holds the address a record is shown at on the map: the lead's address, the
     * contact's mailing address, the account's billing address, the event's place.
     */
    public static String getAddressByModule(String module) {
        switch (moduleOf(module)) {
            case Contact:
                return EFieldName.MailingAddress.name();
            case Account:
                return EFieldName.BillingAddress.name();
            case Event:
                return EFieldName.Place.name();
            default:
                return EFieldName.Address.name();
        }
    }

    /**
     * Location fields to request with the list of a module that has a map (lead, contact,
     * account): its map address and that address's latitude and longitude. Empty for the others.
     */
    public static List<String> getLocationByModule(String module) {
        List<String> fields = new ArrayList<>();
        switch (moduleOf(module)) {
            case Lead:
            case Contact:
            case Account:
                String address = getAddressByModule(module);
                fields.add(address);
                fields.addAll(EFieldName.getFieldNameAddressLatLog(address));
                break;
            default:
                break;
        }
        return fields;
    }

    /**
     * Source field to destination field for the "copy this address" box of the add form: each
     * field of one address group maps to the same field of the module's other group, both ways
     * (contact: mailing and shipping; other modules: billing and shipping).
     */
    public static HashMap<String, String> createHashMapLocationCopy(String module) {
        HashMap<String, String> map = new HashMap<>();
        String first = moduleOf(module) == EModule.Contact ? "Mailing" : "Billing";
        String second = "Shipping";
        List<String> parts = new ArrayList<>(Arrays.asList("CountryID", "ProvinceID", "DistrictID", "WardID", "Street",
                "Address", "Lat", "Long", "Code"));
        if (moduleOf(module) == EModule.Contact) {
            parts.add("Zip");
        }
        for (String part : parts) {
            map.put(first + part, second + part);
            map.put(second + part, first + part);
        }
        return map;
    }

    /**
     * Puts the record first in the module's recent list (stamp its time with setTimeSave before).
     * An earlier copy of the same record is dropped, and the list keeps the MAX_RECORD_CACHE most
     * recent.
     */
    public static void saveRecordToCache(ItemCommonObject itemCommonObject, String module) {
        try {
            List<ItemCommonObject> records = getRecordFromCache(module);
            Iterator<ItemCommonObject> iterator = records.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getiD() == itemCommonObject.getiD()) {
                    iterator.remove();
                }
            }
            records.add(0, itemCommonObject);
            while (records.size() > MAX_RECORD_CACHE) {
                records.remove(records.size() - 1);
            }
            PreSettingManager.getInstance().setString(EKeyCache.cacheCommonListNear + module, new Gson().toJson(records));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The module's recent records, most recent first; an empty list when there are none.
     */
    public static List<ItemCommonObject> getRecordFromCache(String module) {
        List<ItemCommonObject> records = null;
        try {
            String cache = PreSettingManager.getInstance().getString(EKeyCache.cacheCommonListNear + module, "");
            if (StringUtils.checkNullOrEmptyString(cache)) {
                Type type = new TypeToken<List<ItemCommonObject>>() {
                }.getType();
                records = new Gson().fromJson(cache, type);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return records != null ? records : new ArrayList<>();
    }

    /**
     * Unknown names count as no particular module.
     */
    private static EModule moduleOf(String module) {
        try {
            return EModule.valueOf(module);
        } catch (Exception e) {
            return EModule.Other;
        }
    }
}
