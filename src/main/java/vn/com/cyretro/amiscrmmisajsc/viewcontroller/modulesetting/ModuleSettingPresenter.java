/*
 * Loads a module's field definitions from the setup API and turns a module setting into lists of
 * fields for the view. loadDataSort must finish first, because its callback fills
 * itemFieldObjectList, which loadDataField, listDisplayFields and listSearch read. That callback
 * also sends the view the fields whose type is not 1. The filter, group-by and sort helpers read
 * only the setting passed to them, and loadDataRecycleView parses the cached setting for
 * typeModule into mParamSettingObject. Each list method builds a new list, prints rather than
 * rethrows any exception, and returns what it had collected so far.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.router.SetupRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.DataFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;

public class ModuleSettingPresenter implements IModuleSettingContact.Presenter {

    private IModuleSettingContact.View mView;
    private Context context;
    private String typeModule;
    /**
     * All fields from the last successful loadDataSort; empty until then, and replaced rather than
     * merged on each result.
     */
    private List<ItemFieldObject> itemFieldObjectList = new ArrayList<>();
    private CompositeDisposable mCompositeDisposable;
    private PreferenceHelper utils;
    private ParamSettingObject mParamSettingObject;
    /**
     * The same fields parsed separately and then stripped of type-1 entries, so removing from it
     * leaves itemFieldObjectList untouched.
     */
    private List<ItemFieldObject> itemFieldGroupSort;

    public ModuleSettingPresenter(IModuleSettingContact.View mView, String typeModule, Context context, CompositeDisposable mCompositeDisposable) {
        this.mView = mView;
        this.context = context;
        this.typeModule = typeModule;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    /**
     * @return the loaded fields matching the display fields of the setting
     */
    public List<ItemFieldObject> listDisplayFields(ParamSettingObject queryParam) {
        List<ItemFieldObject> list = new ArrayList<>();
        try {
            if (queryParam.getDisplayField() != null && queryParam.getDisplayField().size() > 0) {
                for (int i = 0; i < queryParam.getDisplayField().size(); i++) {
                    // For each display field name, every loaded field whose name matches ignoring
                    // case is added. The result therefore follows display-field order, a name
                    // matched by two loaded fields appears twice, and names with no loaded field
                    // are skipped.
                    if (getFieldDisplayField(i, queryParam) != null) {
                        if (itemFieldObjectList != null && !itemFieldObjectList.isEmpty()) {
                            for (ItemFieldObject itemFieldObject :
                                    itemFieldObjectList) {
                                if (itemFieldObject.getFieldName().equalsIgnoreCase(getFieldDisplayField(i, queryParam)))
                                    list.add(itemFieldObject);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @return the filter fields of the setting
     */
    public List<ItemFieldObject> listFilter(ParamSettingObject queryParam) {
        List<ItemFieldObject> list = new ArrayList<>();
        try {
            // A null filter list makes addAll throw, and the catch then returns an empty list.
            list.addAll(queryParam.getFilterField());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @return the group-by field of the setting, if any
     */
    public List<ItemFieldObject> listGroupBy(ParamSettingObject queryParam) {
        List<ItemFieldObject> list = new ArrayList<>();
        try {
            if (queryParam.getGroupBy() != null) list.add(queryParam.getGroupBy());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @return the loaded fields matching the search fields of the setting
     */
    public List<ItemFieldObject> listSearch(ParamSettingObject queryParam) {
        List<ItemFieldObject> list = new ArrayList<>();
        try {
            if (queryParam.getSearchField() != null && queryParam.getSearchField().size() > 0) {
                for (int i = 0; i < queryParam.getSearchField().size(); i++) {
                    if (getSearchField(i, queryParam) != null) {
                        if (itemFieldObjectList != null && !itemFieldObjectList.isEmpty()) {
                            for (ItemFieldObject itemFieldObject : itemFieldObjectList) {
                                // Matches the same way as listDisplayFields: case-insensitively
                                // and in search-field order.
                                if (itemFieldObject.getFieldName().equalsIgnoreCase(getSearchField(i, queryParam)))
                                    list.add(itemFieldObject);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @return the primary and secondary sort fields of the setting, if any
     */
    public List<ItemFieldObject> listSort(ParamSettingObject queryParam) {
        List<ItemFieldObject> list = new ArrayList<>();
        try {
            // The primary sort always precedes the secondary, so the result has zero, one or two
            // entries; a secondary without a primary lands at index 0.
            if (queryParam.getPrimarySort() != null) list.add(queryParam.getPrimarySort());
            if (queryParam.getSecondarySort() != null) list.add(queryParam.getSecondarySort());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public List<ItemFieldObject> loadDataField() {
        List<ItemFieldObject> list = new ArrayList<>();
        try {
            // Returns a copy, so callers can reorder or trim it without changing
            // itemFieldObjectList.
            list.addAll(itemFieldObjectList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void loadDataSort() {
        try {
            // Activity modules share one endpoint told apart by a suffix: Mission becomes
            // activity/0, Call activity/1 and Event activity/2, while any other module name is
            // sent unchanged.
            String type = typeModule;
            if (type.equals(EModule.Mission.name())) {
                type = "activity/" + 0;
            } else if (type.equals(EModule.Call.name())) {
                type = "activity/" + 1;
            } else if (type.equals(EModule.Event.name())) {
                type = "activity/" + 2;
            }
            // onBegin and onError report under the DATA_TABLE_FIELD key so the view can match them
            // to this request.
            Disposable disposable = SetupRouter.getInstance(context).getDataSetting(type, new ResponeAmisCRM() {
                @Override
                public void onResult(String data) {
                    // The JSON is parsed twice to get two independent lists, so filtering the
                    // second cannot alter the first.
                    itemFieldObjectList = new Gson().fromJson(data, DataFieldObject.class).getData();
                    itemFieldGroupSort = new Gson().fromJson(data, DataFieldObject.class).getData();
                    // Walking backwards keeps the indices still to be visited stable across
                    // removals: for types [1, 2, 1], i=2 removes, i=1 keeps and i=0 removes,
                    // leaving [2].
                    for (int i = itemFieldGroupSort.size() - 1; i >= 0; i--) {
                        if (itemFieldGroupSort.get(i).getType() == 1) {
                            itemFieldGroupSort.remove(i);
                        }
                    }
                    mView.onSuccessDataSort(itemFieldGroupSort);
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.DATA_TABLE_FIELD.name());
                }

                @Override
                public void onError(Throwable error) {
                    mView.onErrorCallApi(EKeyAPI.DATA_TABLE_FIELD.name(), error);
                }
            });
            // Registering in the shared CompositeDisposable lets the owner cancel the request, and
            // with it this callback, by disposing or clearing that container.
            mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private String getFieldDisplayAlias(int count, ParamSettingObject queryParam) {
        return queryParam.getDisplayField().get(count).getAlias();
    }

    private String getFieldDisplayField(int count, ParamSettingObject queryParam) {
        return queryParam.getDisplayField().get(count).getFieldName();
    }

    private String getSearchField(int count, ParamSettingObject queryParam) {
        return queryParam.getSearchField().get(count).getFieldName();
    }

    private String getSearchName(int count, ParamSettingObject queryParam) {
        return queryParam.getSearchField().get(count).getAlias();
    }

    @Override
    public void loadDataRecycleView() {
        // The cache key is the cacheSettingModule name followed by typeModule, so each module
        // keeps its own setting; the parsed result is stored rather than returned.
        mParamSettingObject = new Gson().fromJson(CacheSetting.getInstance().getString(EKeyCache.cacheSettingModule.toString() + typeModule, ""), ParamSettingObject.class);
    }
}
