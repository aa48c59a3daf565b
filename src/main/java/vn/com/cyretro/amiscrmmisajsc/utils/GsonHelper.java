/*
 * Builds Gson instances that read and write java.util.Date through custom adapters, and uses them
 * to parse JSON arrays into typed lists, either from a given string or from a string stored in
 * MISACache. Each getInstance call creates a new Gson. Both adapters parse dates as ISO-8601 in
 * the device's default time zone, and they differ only in how they write dates.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Cung cấp các phuong thức thao tác với Gson
 */
public class GsonHelper {

    /**
     * Chuyển json sang đối tuong object truyen vao, va ket qua tra va la list
     *
     * @param jsonString
     * @param type
     * @return
     */
    public static <T> ArrayList<T> convertJsonToListObject(String jsonString, Class<T> type) {
        // Stays null when the JSON is malformed, since the syntax exception is printed and
        // swallowed; other runtime exceptions are not caught here.
        ArrayList<T> start = null;
        try {
            Gson gson = getInstance();
            // The element class is passed through ListOfJson to form the Type that Gson parses the
            // array into.
            start = gson.fromJson(jsonString, new ListOfJson(type));
        } catch (JsonSyntaxException je) {
            je.printStackTrace();
        }
        return start;
    }

    public static Gson getInstance() {
        GsonBuilder gsonb = new GsonBuilder();
        // One object is registered as both serializer and deserializer, so Date fields go through
        // this adapter in both directions.
        gsonb.registerTypeAdapter(Date.class, new WcfCalendarDeserializer());
        return gsonb.create();
    }

    public static class WcfCalendarDeserializer implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Date result = null;
            try {
                String strDate = json.getAsString();
                // An empty string yields null, and any parse error is swallowed, so a bad date
                // becomes a null field instead of failing the whole parse.
                if (strDate != null && strDate.length() > 0) {
                    result = ISODateTimeFormat.dateTimeParser().withZone(DateTimeZone.getDefault()).parseDateTime(strDate).toDate();
                }
            } catch (Exception je) {

            }

            return result;
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {

            // Writes dates in the form produced by MISACommon.convertDateToStringToSync.
            return new JsonPrimitive(MISACommon.convertDateToStringToSync(src));
        }
    }

    /**
     * gson ngay thang custom dinhj dang
     */
    public static class WcfCalendarDeserializerWithCustomFormat implements JsonSerializer<Date>, JsonDeserializer<Date> {
        private String mDateFormat;

        public WcfCalendarDeserializerWithCustomFormat(String dateFormat) {
            mDateFormat = dateFormat;
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Date result = null;
            try {
                String strDate = json.getAsString();
                if (strDate != null && strDate.length() > 0) {
                    // Parsing ignores mDateFormat and uses the same ISO parser as the default
                    // adapter; only serialize applies the custom format.
                    result = ISODateTimeFormat.dateTimeParser().withZone(DateTimeZone.getDefault()).parseDateTime(strDate).toDate();
                }
            } catch (Exception je) {

            }

            return result;
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {

            return new JsonPrimitive(MISACommon.convertDateToString(src, mDateFormat));
        }
    }

    public static <T> List<T> getListDataFromCache(String key, Class<T> type) {
        List<T> listData = null;
        try {
            Gson gson = getInstance();
            // Reads the cached JSON for the key and parses it with the same list type as
            // convertJsonToListObject; malformed JSON yields null.
            String jsonString = MISACache.getInstance().getString(key);
            listData = gson.fromJson(jsonString, new ListOfJson(type));
        } catch (JsonSyntaxException je) {
            je.printStackTrace();
        }

        return listData;
    }

    public static Gson getInstance(String dateFormat) {
        GsonBuilder gsonb = new GsonBuilder();
        // Same as getInstance() except that Dates are written with the given format.
        gsonb.registerTypeAdapter(Date.class, new WcfCalendarDeserializerWithCustomFormat(dateFormat));
        return gsonb.create();
    }
}
