/*
 * Presenter for the lead-conversion screen: it sends convert and fetch requests for a lead through
 * MainRouter and turns each reply into calls on the view. It also builds the fixed label lists the
 * screen uses for its sections. Both network methods follow the same path: onBegin reports the
 * start under an EKeyAPI name, and onResult wraps the raw string in ResponseAPI. That result
 * either passes the parsed data object to a success callback or reports the API error, while
 * onError passes the transport error on. Each returned Disposable goes into the shared
 * CompositeDisposable, so its owner can cancel pending calls by clearing it.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.conversionlead;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.other.ConversionObject;
import vn.com.cyretro.amiscrmmisajsc.other.FieldObject;
import vn.com.cyretro.amiscrmmisajsc.other.NewRecordObject;
import vn.com.cyretro.amiscrmmisajsc.other.SettingObject;

public class ModuleConversionPresenter implements IModuleConversionContact.Presenter {
    /**
     * Receives every begin, success and error callback; the same key string (CONVERT_LEAD or
     * GET_CONVERT_LEAD) is given to begin and error so the view can tell the two requests apart.
     */
    private IModuleConversionContact.View mView;
    private Context context;
    /**
     * Supplied by the caller; this class only adds to it and never disposes it.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * inject dependency
     *
     * @param context context
     * @param mView   mView
     */
    public ModuleConversionPresenter(Context context, IModuleConversionContact.View mView, CompositeDisposable mCompositeDisposable) {
        this.context = context;
        this.mView = mView;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void onConvertLead(JsonObject jsonObject) {
        try {
            Disposable disposable = MainRouter.getInstance(context, "").convertLead(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onResult(String result) {
                    ResponseAPI responseAPI = new ResponseAPI(result);
                    if (responseAPI.isSuccessApi()) {
                        // The data field must hold a JSON object, because Gson's getAsJsonObject
                        // throws IllegalStateException for an array or primitive.
                        JsonElement jsonData = new JsonParser().parse(responseAPI.getData());
                        JsonObject data = jsonData.getAsJsonObject();
                        mView.onSuccessConvertLead(data);
                    } else {
                        // A reply that arrives but is flagged unsuccessful goes through the same
                        // error callback as a transport failure, with the API's error text as the
                        // Throwable message.
                        mView.onErrorCallApi(EKeyAPI.CONVERT_LEAD.name(), new Throwable(responseAPI.getError()));
                    }
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.CONVERT_LEAD.name());
                }

                @Override
                public void onError(Throwable error) {
                    mView.onErrorCallApi(EKeyAPI.CONVERT_LEAD.name(), error);
                }
            });
            // Only a non-null Disposable is tracked; a null return from the router is skipped.
            if (disposable != null)
                mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            // Exceptions raised while building or starting the request are logged through
            // MISACommon instead of reaching the view.
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onGetConvertLead(int leadId) {
        try {
            // Same flow as onConvertLead, but fetches conversion data for one lead by its numeric
            // id and reports under GET_CONVERT_LEAD.
            Disposable disposable = MainRouter.getInstance(context, "").getConvertLead(leadId, new ResponeAmisCRM() {
                @Override
                public void onResult(String result) {
                    ResponseAPI responseAPI = new ResponseAPI(result);
                    if (responseAPI.isSuccessApi()) {
                        JsonElement jsonData = new JsonParser().parse(responseAPI.getData());
                        JsonObject data = jsonData.getAsJsonObject();
                        mView.onSuccessGetConvertLead(data);
                    } else {
                        mView.onErrorCallApi(EKeyAPI.GET_CONVERT_LEAD.name(), new Throwable(responseAPI.getError()));
                    }
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.GET_CONVERT_LEAD.name());
                }

                @Override
                public void onError(Throwable error) {
                    mView.onErrorCallApi(EKeyAPI.GET_CONVERT_LEAD.name(), error);
                }
            });
            if (disposable != null)
                mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Dữ liệu cho new record
     *
     * @return List<SettingObject>
     */
    private List<SettingObject> getDumyData() {
        // Six fixed labels in display order; only getDumyDataOp reads this list.
        List<SettingObject> list = new ArrayList<>();
        list.add(new SettingObject("Số tiền"));
        list.add(new SettingObject("Tên cơ hội"));
        list.add(new SettingObject("Ngày kì vọng"));
        list.add(new SettingObject("Giai đoạn"));
        list.add(new SettingObject("Chiến dịch"));
        list.add(new SettingObject("Vai trò của người liên hệ"));
        return list;
    }

    /**
     * Các bản ghi của body
     *
     * @return List<ConversionObject>
     */
    public List<ConversionObject> getDumdataBody(String nameCustomer, String nameContact) {
        // Two rows in fixed order: position 0 pairs the localized account title with nameCustomer,
        // and position 1 pairs the contact title with nameContact. CustomerAdapter hides a row
        // whose name is blank.
        List<ConversionObject> list = new ArrayList<>();
        list.add(new ConversionObject(context.getString(R.string.account), nameCustomer));
        list.add(new ConversionObject(context.getString(R.string.contact), nameContact));
        return list;
    }

    /**
     * Tiêu đề header
     *
     * @return List<SettingObject>
     */
    public List<SettingObject> getDumdataTitle() {
        // Two section headers; HeaderConversionAdapter shows one section per header, binding
        // position 0 as the account/contact list and position 1 as the opportunity form.
        List<SettingObject> list = new ArrayList<>();
        list.add(new SettingObject("Thông tin liên hệ & khách hàng"));
        list.add(new SettingObject("Thông tin cơ hội"));
        return list;
    }

    /**
     * Data Header Opportunity
     *
     * @return List<FieldObject>
     */
    public List<FieldObject> getDumyDataOp() {
        List<FieldObject> list = new ArrayList<>();
        // A single group whose children are the six labels from getDumyData.
        list.add(new FieldObject("Tạo mới cơ hội", getDumyData()));
        return list;
    }

    /**
     * Data body New Record
     *
     * @return List<NewRecordObject>
     */
    public List<NewRecordObject> getDumyDataNewRecord() {
        // Returns a new empty, modifiable list on each call.
        return new ArrayList<>();
    }

}
