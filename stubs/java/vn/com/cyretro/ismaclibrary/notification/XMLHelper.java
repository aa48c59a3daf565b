// Stand-in for the ISMAC in-app notification SDK (not served here): the notifications kept on the device, newest first, as a JSON list
// in the app's preferences (an XML file), keyed by notification ID.
package vn.com.cyretro.ismaclibrary.notification;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class XMLHelper {
    private static final String PREFERENCES = "ismac_notifications";
    private static final String KEY_LIST = "Notifications";

    public List<NotificationEntity> getAllNotifications(Context context) {
        List<NotificationEntity> list = new ArrayList<>();
        JSONArray array = read(context);
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            NotificationEntity entity = new NotificationEntity();
            entity.setNotificationID(o.optInt("NotificationID"));
            entity.setTitle(o.optString("Title", null));
            entity.setSubContent(o.optString("SubContent", null));
            entity.setContentDetail(o.optString("ContentDetail", null));
            entity.setCreateDate(o.optString("CreateDate", null));
            entity.setDetailUri(o.optString("DetailUri", null));
            entity.setForceRead(o.optBoolean("IsForceRead"));
            entity.setRead(o.optBoolean("IsRead"));
            list.add(entity);
        }
        return list;
    }

    public boolean checkExistNote(Context context, String id) {
        return indexOf(read(context), id) >= 0;
    }

    public void updateNoteXMLFileNotification(Context context, String id, boolean isRead, String subContent,
                                              String contentDetail) {
        JSONArray array = read(context);
        int index = indexOf(array, id);
        if (index < 0) {
            return;
        }
        try {
            array.getJSONObject(index).put("IsRead", isRead).put("SubContent", subContent)
                    .put("ContentDetail", contentDetail);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        write(context, array);
    }

    public void addNoteXMLFileNotificaiton(Context context, NotificationEntity entity) {
        JSONArray array = read(context);
        JSONArray updated = new JSONArray();
        try {
            updated.put(new JSONObject()
                    .put("NotificationID", entity.getNotificationID())
                    .put("Title", entity.getTitle())
                    .put("SubContent", entity.getSubContent())
                    .put("ContentDetail", entity.getContentDetail())
                    .put("CreateDate", entity.getCreateDate())
                    .put("DetailUri", entity.getDetailUri())
                    .put("IsForceRead", entity.isForceRead())
                    .put("IsRead", entity.isRead()));
            for (int i = 0; i < array.length(); i++) {
                updated.put(array.get(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        write(context, updated);
    }

    private static int indexOf(JSONArray array, String id) {
        for (int i = 0; i < array.length(); i++) {
            if (String.valueOf(array.optJSONObject(i).optInt("NotificationID")).equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private static JSONArray read(Context context) {
        try {
            return new JSONArray(preferences(context).getString(KEY_LIST, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static void write(Context context, JSONArray array) {
        preferences(context).edit().putString(KEY_LIST, array.toString()).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
