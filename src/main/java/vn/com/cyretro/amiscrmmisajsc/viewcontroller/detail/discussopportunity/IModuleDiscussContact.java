/*
 * Contract between the discussion screen and its presenter. The presenter loads, posts and deletes
 * messages for a record and reports each result back through the matching View callback.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.discussopportunity;

import com.google.gson.JsonObject;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.discuss.DataItemDiscuss;

public interface IModuleDiscussContact {
    interface  View extends BeginCallAPIAmisCRM {
        void onSuccessLoadDiscuss(List<DataItemDiscuss> itemDiscuss);
        void onSuccessSaveChat();
        void onSuccessDeleteChat();
    }
    interface Presenter {
        void getListDiscuss(int recordId);
        void postDiscuss(JsonObject paramPostData);
        void deleteChat(List<JsonObject> jsonObjects);
    }
}
