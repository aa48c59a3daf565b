/*
 * Shows and edits the list settings of one module: sort, search, filter, displayed fields, group
 * by, the show-field-name and use-group switches, and the avatar display choice. initView decodes
 * the saved ParamSettingObject from CacheSetting with Gson, falling back to the EModule default.
 * It then creates the presenter, which splits that object into per-category field lists that are
 * rendered as labels. Tapping a row pushes a ModuleDisplayFieldFragment into this screen's own
 * container. Its ICallBackFieldSetting writes the chosen fields back into mParamSettingObject,
 * then cacheSetting saves it and a ReloadDataModule event is posted on EventBus. Reset default
 * reloads the object from a JSON file and repeats the same save and refresh.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.pchmn.materialchips.ChipsInput;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiSuccessNotifier;
import unnamed.BottomSheetCallbacks;
import unnamed.FragmentBackStackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.DisplayAvatarType;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackFieldSetting;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataSettingEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadDataModule;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ReadJson;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.ModuleDisplayFieldFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.sort.ModuleSortSettingFragment;

/**
 * Acts as the view for ModuleSettingPresenter and as the FragmentNavigation for the pickers it
 * opens, so picker screens are stacked inside this fragment's container rather than the
 * activity's.
 */
public class ModuleSettingFragment extends BaseFragment implements IModuleSettingContact.View, BaseFragment.FragmentNavigation {
    @BindView(R.id.layout_toolbar)
    ConstraintLayout layoutToolbar;
    @BindView(R.id.tv_title_toolbar)
    BaseToolBarTextView tvToolbar;
    @BindView(R.id.tvValueSort)
    AppCompatTextView tvValueSort;
    @BindView(R.id.btn_guide)
    ImageView btnGuide;
    @BindView(R.id.tvValueSearch)
    AppCompatTextView tvValueSearch;
    @BindView(R.id.tvValueDisplay)
    AppCompatTextView tvValueDisplay;
    @BindView(R.id.tvValueFilter)
    AppCompatTextView tvValueFilter;
    @BindView(R.id.tvValueGroupBy)
    AppCompatTextView tvValueGroupBy;
    @BindView(R.id.lnSort)
    LinearLayoutCompat lnSort;
    @BindView(R.id.lnSearch)
    LinearLayoutCompat lnSearch;
    @BindView(R.id.lnDisplay)
    LinearLayoutCompat lnDisplay;
    @BindView(R.id.lnFilter)
    LinearLayoutCompat lnFilter;
    @BindView(R.id.lnGroupBy)
    LinearLayoutCompat lnGroupBy;
    @BindView(R.id.swShowFieldName)
    SwitchButton swShowFieldName;
    @BindView(R.id.lnShowFieldName)
    LinearLayoutCompat lnShowFieldName;
    /**
     * Set by newInstance and restored from the arguments Bundle in onCreate, so each instance
     * keeps its own module name. EModule.valueOf(typeFragment) throughout the class requires it
     * to be an exact EModule constant name.
     */
    private String typeFragment;
    /**
     * Currently chosen fields for each category, rebuilt from mParamSettingObject by
     * loadListSettingModule and used only to fill the value labels.
     */
    private List<ItemFieldObject> listSort;
    private List<ItemFieldObject> listDisplayFields;
    private List<ItemFieldObject> listGroupBy;
    private List<ItemFieldObject> listSearch;
    private List<ItemFieldObject> listFilter;
    /**
     * Full pool of candidate fields, filled by presenter.loadDataField in onSuccessDataSort and
     * offered to every picker; callBackSort and callBackSearch treat null as an empty pool.
     */
    private List<ItemFieldObject> listDisplayField;
    // list field có thể sort
    private List<ItemFieldObject> listGroupSort;
    // các tham số cài đặt
    private ParamSettingObject mParamSettingObject;
    /**
     * Decoded from the settingModuleDefault cache key; when the main setting is missing, both
     * objects come from EModule.getSettingParamCache together.
     */
    private ParamSettingObject settingModuleDefault;
    // call back lại list
    private List<ItemFieldObject> callBackListDisplay = null;
    private List<ItemFieldObject> callBackListSearch = null;
    //    xác định số field có thể chọn
    private int maxSort = 2;
    private int maxSearch = 5;
    private int maxFieldDisplay = 5;
    private int maxFilter = 5;
    private int maxGroupBy = 1;
    private ModuleSettingPresenter mModuleSettingPresenter;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.lnAvatarView)
    LinearLayoutCompat lnAvatarView;
    @BindView(R.id.tvAvatarView)
    AppCompatTextView tvAvatarView;
    /**
     * Id of the chosen avatar display option, compared with ItemBottomSheet.getiD(). It is read
     * from cache in initView, changed by the bottom sheet or by the display-field picker, and set
     * to DisplayAvatarType.MODULE on reset default.
     */
    private int cacheDisplayAvatar;
    /**
     * Builds the avatar options for this module, marks the first option whose id equals
     * cacheDisplayAvatar as selected, and shows them in a BaseBottomSheet.
     */
    private View.OnClickListener displayAvatarListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                List<ItemBottomSheet> listItem = DisplayAvatarType.getListItem(getActivity(), typeFragment);

                for (ItemBottomSheet item :
                        listItem) {
                    if (item.getiD() == cacheDisplayAvatar) {
                        item.setSelect(true);
                        break;
                    }
                }
                BaseBottomSheet bottomSheet = new BaseBottomSheet();
                bottomSheet.setmType("contact");
                bottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
                        // The label is redrawn only when the choice changes, but the cache write
                        // below runs on every pick for modules that show an avatar.
                        if (cacheDisplayAvatar != itemBottomSheet.getiD()) {
                            cacheDisplayAvatar = itemBottomSheet.getiD();
                            tvAvatarView.setText(DisplayAvatarType.getTextDisplay(getActivity(), cacheDisplayAvatar, typeFragment));
                        }
                        if (DisplayAvatarType.moduleNeedDisplayAvatar(typeFragment)) {
                            // Appending typeFragment to the key name gives each module its own
                            // stored avatar choice.
                            CacheSetting.getInstance().putInt(EKeyCache.cacheDisplayAvatar.name() + typeFragment, cacheDisplayAvatar);
                        }
                        bottomSheet.dismiss();
                    }

                    @Override
                    public void clickBottomSheetContactEmail(ItemBottomSheet itemBottomSheet, ChipsInput chipsInput) {
                        // The remaining interface methods are handed to BottomSheetCallbacks
                        // together with this listener.
                        BottomSheetCallbacks.clickBottomSheetContactEmail(this, itemBottomSheet, chipsInput);
                    }


                    @Override
                    public void clickStatusSalerOrder(ItemBottomSheet itemBottomSheet, int position) {
                        BottomSheetCallbacks.clickStatusSalerOrder(this, itemBottomSheet, position);
                    }

                    @Override
                    public void selectedMutileData(int pos, List selectedItemList) {
                        BottomSheetCallbacks.selectedMutileData(this, pos, selectedItemList);
                    }

                });
                bottomSheet.setEnum(null);
                bottomSheet.setTitle(getString(R.string.display_avatar));
                bottomSheet.setList(listItem);
                bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    @BindView(R.id.lnUseGroup)
    LinearLayout lnUseGroup;
    @BindView(R.id.swUseGroup)
    SwitchButton swUseGroup;

    /**
     * chọn các cột hiển thị
     */
    private void callBackDisplayField() {
        try {

            // The picker receives the currently displayed fields from
            // MISACommon.getListFieldObjectDisplay as its selection, maxFieldDisplay as its limit
            // and listDisplayField as the candidates.
            ModuleDisplayFieldFragment fragment = ModuleDisplayFieldFragment.newInstance(getString(R.string.display_fields),
                    MISACommon.getListFieldObjectDisplay(mParamSettingObject), maxFieldDisplay, typeFragment, listDisplayField);
            fragment.setiCallBackFieldSetting(new ICallBackFieldSetting() {
                @Override
                public void callBackField(List<ItemFieldObject> listItem) {
                    callBackListDisplay = listItem;
                    // The new list is set before cacheSetting, because cacheSetting serializes
                    // mParamSettingObject; the saved JSON therefore already holds the new display
                    // fields. The reload event is posted last.
                    mParamSettingObject.setDisplayField(listItem);
                    cacheSetting();
                    tvValueDisplay.setText(getTextValue(listItem));
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.SetupDisplay.name(), null, true);
                    EventBus.getDefault().post(new ReloadDataModule());

                }

                @Override
                public void callBackDisplayAvatar(int cacheDisplayAvatarUser) {
                    // Only the in-memory choice changes here; tvAvatarView keeps its current text.
                    cacheDisplayAvatar = cacheDisplayAvatarUser;
                }
            });
            if (DisplayAvatarType.moduleNeedDisplayAvatar(typeFragment)) {
                fragment.setCacheDisplayAvatar(cacheDisplayAvatar);
            }
            // Added on top of this screen with the back stack enabled, so popping the stack
            // returns to the settings list.
            fragmentNavigation.addFragment(fragment,TypeAnimFragment.TYPE_1, ModuleSortSettingFragment.class.getSimpleName(), true);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * sự kiện chọn điều kiện lọc
     */
    private void callBackFilter() {
        try {
            // Filter candidates are only fields marked isFilterSort, minus ListProductID and
            // ListProductCategoryID. For example, a pool of Name (filterable), ListProductID
            // (filterable) and Phone (not filterable) yields [Name].
            List<ItemFieldObject> listFieldFilter = new ArrayList<>();
            for (ItemFieldObject item : listDisplayField) {
                if (item.isFilterSort() && !item.getFieldName().equals("ListProductID") && !item.getFieldName().equals("ListProductCategoryID"))
                    listFieldFilter.add(item);
            }
            ModuleDisplayFieldFragment fragment = ModuleDisplayFieldFragment.newInstance(getString(R.string.filter),
                    MISACommon.getListFilterField(mParamSettingObject), maxFilter, typeFragment, listFieldFilter);
            fragment.setiCallBackFieldSetting(new ICallBackFieldSetting() {
                @Override
                public void callBackField(List<ItemFieldObject> listItem) {

                    // The whole picked list replaces the filter fields; an empty list leaves the
                    // filter with no fields, and the label shows not_select.
                    mParamSettingObject.setFilterField(listItem);
                    cacheSetting();
                    callBackListSearch = listItem;
                    tvValueFilter.setText(getTextValue(listItem));
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.SetupSearch.name(), null, true);
                    EventBus.getDefault().post(new ReloadDataModule());
                }

                @Override
                public void callBackDisplayAvatar(int cacheDisplayAvatarUser) {
                }
            });
            fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_1, ModuleSortSettingFragment.class.getSimpleName(), true);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * sự kiện chọn Group by
     */
    private void callBackGroupBy() {
        try {
            // The current group by is passed as a list of zero or one item from
            // getListFieldGroupBy, with maxGroupBy limiting the pick to one.
            ModuleDisplayFieldFragment fragment = ModuleDisplayFieldFragment.newInstance(getString(R.string.group_by),
                    getListFieldGroupBy(), maxGroupBy, typeFragment, listDisplayField);
            fragment.setiCallBackFieldSetting(new ICallBackFieldSetting() {
                @Override
                public void callBackField(List<ItemFieldObject> listItem) {

                    // Only the first item is kept, matching maxGroupBy = 1. An empty result
                    // clears the group by.
                    if (listItem.size() > 0 && listItem.get(0) != null) {
                        mParamSettingObject.setGroupBy(listItem.get(0));
                    } else {
                        mParamSettingObject.setGroupBy(null);
                    }

                    cacheSetting();
                    // getTextValueSort is used here, so the group-by label shows the field alias
                    // together with its ascending or descending text.
                    tvValueGroupBy.setText(getTextValueSort(listItem));
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.SetupDisplay.name(), null, true);
                    EventBus.getDefault().post(new ReloadDataModule());
                }

                @Override
                public void callBackDisplayAvatar(int cacheDisplayAvatarUser) {
                    cacheDisplayAvatar = cacheDisplayAvatarUser;
                }
            });
            if (DisplayAvatarType.moduleNeedDisplayAvatar(typeFragment)) {
                fragment.setCacheDisplayAvatar(cacheDisplayAvatar);
            }
            fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_1, ModuleSortSettingFragment.class.getSimpleName(), true);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * chọn các cột search
     */
    private void callBackSearch() {
        try {
            // Candidates go into a new list, so the picker can add or remove entries without
            // changing the structure of listDisplayField; the items themselves are shared.
            List<ItemFieldObject> listFieldSearch = new ArrayList<>();
            if (listDisplayField != null && listDisplayField.size() > 0) {
                for (ItemFieldObject item : listDisplayField) {
                    listFieldSearch.add(item);
                }
            }
            // Current search fields come from MISACommon.getListFieldObjectSearch and are limited
            // to maxSearch.
            ModuleDisplayFieldFragment fragment = ModuleDisplayFieldFragment.newInstance(getString(R.string.search),
                    MISACommon.getListFieldObjectSearch(mParamSettingObject), maxSearch, typeFragment, listFieldSearch);
            fragment.setiCallBackFieldSetting(new ICallBackFieldSetting() {
                @Override
                public void callBackField(List<ItemFieldObject> listItem) {

                    mParamSettingObject.setSearchField(listItem);
                    cacheSetting();
                    callBackListSearch = listItem;
                    tvValueSearch.setText(getTextValue(listItem));
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.SetupSearch.name(), null, true);
                    EventBus.getDefault().post(new ReloadDataModule());
                }

                @Override
                public void callBackDisplayAvatar(int cacheDisplayAvatarUser) {
                }
            });
            fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_1, ModuleSortSettingFragment.class.getSimpleName(), true);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * chọn cột sort
     */
    private void callBackSort() {
        List<ItemFieldObject> listFieldSort = new ArrayList<>();

        if (listDisplayField != null) {
            for (ItemFieldObject item : listDisplayField) {
                listFieldSort.add(item);
            }
        }

        ModuleDisplayFieldFragment fragment = ModuleDisplayFieldFragment.newInstance(getString(R.string.sort),
                MISACommon.getListFieldObjectSort(mParamSettingObject), maxSort, typeFragment, listFieldSort);
        fragment.setiCallBackFieldSetting(new ICallBackFieldSetting() {
            @Override
            public void callBackField(List<ItemFieldObject> listItem) {
                // Maps the pick onto two sort slots. [A] gives primary A and no secondary; [A, B]
                // gives primary A and secondary B; an empty list clears both. Any size other than
                // 2 clears the secondary.
                if (listItem.size() > 0) {
                    if (listItem.get(0) != null) {
                        mParamSettingObject.setPrimarySort(listItem.get(0));
                    } else {
                        mParamSettingObject.setPrimarySort(null);
                    }
                    if (listItem.size() == 2) {
                        if (listItem.get(1) != null) {
                            mParamSettingObject.setSecondarySort(listItem.get(1));
                        } else {
                            mParamSettingObject.setSecondarySort(null);
                        }
                    } else {
                        mParamSettingObject.setSecondarySort(null);
                    }
                } else {
                    mParamSettingObject.setPrimarySort(null);
                    mParamSettingObject.setSecondarySort(null);
                }
                callBackListSearch = listItem;
                tvValueSort.setText(getTextValueSort(listItem));
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.SetupSearch.name(), null, true);
                // cacheSetting runs after the label and log here, but still before the reload
                // event, so the saved JSON holds the new sort when the event goes out.
                cacheSetting();
                EventBus.getDefault().post(new ReloadDataModule());
            }

            @Override
            public void callBackDisplayAvatar(int cacheDisplayAvatarUser) {
            }
        });
        fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_1, ModuleSortSettingFragment.class.getSimpleName(), true);
    }

    /*
    lấy list field để hiển thị group by
     */
    private List<ItemFieldObject> getListFieldGroupBy() {
        // Returns an empty list when no group by is set, or a one-item list holding it, matching
        // the picker's limit of one.
        List<ItemFieldObject> list = new ArrayList<>();

        if (mParamSettingObject.getGroupBy() != null) {
            list.add(mParamSettingObject.getGroupBy());
        }

        return list;
    }

    /*
   set list field  để hiển thị textview
    */
    private String getTextValue(List<ItemFieldObject> listItemField) {
        // Joins aliases with ", " and then drops the trailing two characters. For example, Name
        // and Phone build "Name, Phone, ", which becomes "Name, Phone". When nothing was appended,
        // the not_select text is returned instead.
        StringBuilder value = new StringBuilder();

        for (ItemFieldObject item : listItemField) {
            value.append(item.getAlias()).append(", ");
        }
        if (!MISACommon.isNullOrEmpty(value.toString())) {
            value = new StringBuilder(value.substring(0, value.length() - 2));
        } else {
            value = new StringBuilder(getString(R.string.not_select));
        }
        return value.toString();
    }

    /*
    set list field sort to textvalie
     */
    private String getTextValueSort(List<ItemFieldObject> listItemField) {

        // For each item, when StringUtils.checkNullOrEmptyString(alias) returns true, ", alias - "
        // is added, and the asc or desc text always follows. replaceFirst then strips the leading
        // ", ". For example, Name ascending and Date descending give "Name - asc, Date - desc",
        // using the string resources. Without that alias part, only the order text is appended,
        // with no separator.
        StringBuilder value = new StringBuilder();
        if (listItemField.size() > 0) {
            for (int i = 0; i < listItemField.size(); i++) {
                ItemFieldObject item = listItemField.get(i);
                if (StringUtils.checkNullOrEmptyString(item.getAlias())) {
                    value.append(", ").append(item.getAlias()).append(" - ");
                }
                if (item.isSortByAsc()) {
                    value.append(getString(R.string.asc));
                } else {
                    value.append(getString(R.string.desc));
                }
            }
            if (!MISACommon.isNullOrEmpty(value.toString())) {
                return value.toString().replaceFirst(", ", "");
            } else {
                return getString(R.string.not_select);
            }
        }

        return getString(R.string.not_select);

    }

    /**
     * Runs from initView on first creation and again from onSuccessDataSort. It asks the presenter
     * for list data, rebuilds every category list from mParamSettingObject, fills the labels and
     * the show-field-name switch, shows the avatar row only for modules that need it, and then
     * attaches the listeners.
     */
    private void createAdapterView() {
        try {
            mModuleSettingPresenter.loadDataRecycleView();

            listGroupBy = new ArrayList<>();
            listSort = new ArrayList<>();
            listSearch = new ArrayList<>();
            listDisplayFields = new ArrayList<>();

            loadListSettingModule(mParamSettingObject);
            tvValueSearch.setText(getTextValue(listSearch));
            tvValueFilter.setText(getTextValue(listFilter));
            tvValueSort.setText(getTextValueSort(listSort));
            tvValueDisplay.setText(getTextValue(listDisplayFields));
            tvValueGroupBy.setText(getTextValueSort(listGroupBy));
            // The key is showFieldNameByModule plus typeFragment with a default of false.
            // setCheckShowFieldName writes the same key, because module.name() equals typeFragment
            // once valueOf succeeds.
            if (PreferenceHelper.getInstance().getBoolean(EKeyCache.showFieldNameByModule.name() + typeFragment, false)) {
                swShowFieldName.setChecked(true);
            } else {
                swShowFieldName.setChecked(false);
            }

            if (DisplayAvatarType.moduleNeedDisplayAvatar(typeFragment)) {
                tvAvatarView.setText(DisplayAvatarType.getTextDisplay(getActivity(), cacheDisplayAvatar, typeFragment));
                lnAvatarView.setVisibility(View.VISIBLE);
            } else lnAvatarView.setVisibility(View.GONE);
            // On the first pass, the switch state above is set before its change listener exists;
            // on later passes, setOnClickListener replaces the earlier listeners rather than
            // adding more.
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        lnAvatarView.setOnClickListener(displayAvatarListener);
        // Tapping anywhere on the row flips the switch and saves the new state to
        // PreferenceHelper.
        lnShowFieldName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swShowFieldName.isChecked()) {
                    swShowFieldName.setChecked(false);
                    setCheckShowFieldName(false);
                } else {
                    swShowFieldName.setChecked(true);
                    setCheckShowFieldName(true);
                }
            }
        });
        // Covers toggles made on the switch itself, saving the same preference key.
        swShowFieldName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setCheckShowFieldName(true);
            } else {
                setCheckShowFieldName(false);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popFragment();
            }
        });
        lnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackSearch();
            }
        });
        lnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackSort();
            }
        });
        lnGroupBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackGroupBy();
            }
        });
        lnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackFilter();
            }
        });
        lnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackDisplayField();
            }
        });

    }

    /**
     * lưu vào cache
     * default  setting trong cache
     */
    private void cacheSetting() {

        try {
            String data = new Gson().toJson(mParamSettingObject);
            // The same JSON goes under both the cacheSettingModule key and the
            // settingModuleDefault key. String concatenation here uses the enum constant's
            // toString().
            CacheSetting.getInstance().putString(EKeyCache.cacheSettingModule + typeFragment, data);
            CacheSetting.getInstance().putString(EKeyCache.settingModuleDefault + typeFragment, data);

            // Field names are joined with no separator and compared to the cached default
            // template. For example, Name and Phone give "NamePhone". An equal string sets the
            // changed flag to false; anything else sets it to true.
            String listField = "";
            for (ItemFieldObject item : mParamSettingObject.getDisplayField()) {
                listField += item.getFieldName();
            }
            String listDisplayTemplateDefault = CacheSetting.getInstance().getString(EKeyCache.cacheDisplayFieldDefault.name() + typeFragment, "");
            if (listDisplayTemplateDefault.trim().equals(listField.trim())) {
                EModule.valueOf(typeFragment).getSettingParamCache();
                CacheSetting.getInstance().putBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + typeFragment, false);
            } else {
                CacheSetting.getInstance().putBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + typeFragment, true);
            }
            // Saved on every settings change, so the cached use-group value follows the switch as
            // currently shown.
            CacheSetting.getInstance().putBoolean(EKeyCache.cacheUseGroupModule + typeFragment, swUseGroup.isChecked());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        // A missing cache entry comes back as "", which Gson decodes to null; that null triggers
        // the fallback below.
        mParamSettingObject = new Gson().fromJson(CacheSetting.getInstance().getString(EKeyCache.cacheSettingModule + typeFragment, ""), ParamSettingObject.class);
        settingModuleDefault = new Gson().fromJson(CacheSetting.getInstance().getString(EKeyCache.settingModuleDefault.toString() + typeFragment, ""), ParamSettingObject.class);
        // Only the main object is checked, so when it is missing, both objects are replaced with
        // the EModule default.
        if (mParamSettingObject == null) {
            mParamSettingObject = EModule.valueOf(typeFragment).getSettingParamCache();
            settingModuleDefault = EModule.valueOf(typeFragment).getSettingParamCache();
        }
        // This runs before the first createAdapterView, so the avatar label shown by that pass
        // uses the cached choice.
        if (DisplayAvatarType.moduleNeedDisplayAvatar(typeFragment)) {
            cacheDisplayAvatar = DisplayAvatarType.getCacheDisplayAvatar(typeFragment);
        }
        // The presenter is created only on the first initView of this instance. Later calls skip
        // the list rebuild and loadDataSort. onSuccessDataSort, the view callback for sort data,
        // reruns createAdapterView once listDisplayField is filled.
        if (mModuleSettingPresenter == null) {
            mModuleSettingPresenter = new ModuleSettingPresenter(this, typeFragment, getContext(), mCompositeDisposable);
            createAdapterView();
            mModuleSettingPresenter.loadDataSort();
        }
        tvToolbar.setTextStyleBold();
        // The use-group switch starts from EModule.isUseGroupData for the module.
        swUseGroup.setChecked(EModule.valueOf(typeFragment).isUseGroupData());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeFragment = getArguments().getString("typeFragment");
        }
    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_setting;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /*
    set switch button show field
     */
    private void setCheckShowFieldName(boolean checked) {
        // valueOf throws IllegalArgumentException when typeFragment is not an EModule constant
        // name.
        EModule module = EModule.valueOf(typeFragment);
        PreferenceHelper.getInstance().putBoolean(EKeyCache.showFieldNameByModule.name() + module.name(), checked);
    }

    @Override
    public void onBeginCallApi(String mcommand) {
    }

    @Override
    public void onSuccessDataSort(List<ItemFieldObject> listData) {
        try {
            if (listData != null) {
                listGroupSort = listData;
            }
            listDisplayField = mModuleSettingPresenter.loadDataField();
            createAdapterView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load dữ liệu dụa theo cache
     */
    private void loadListSettingModule(ParamSettingObject setting) {
        try {

            listGroupBy = mModuleSettingPresenter.listGroupBy(setting);
            listSort = mModuleSettingPresenter.listSort(setting);
            listSearch = mModuleSettingPresenter.listSearch(setting);
            listFilter = mModuleSettingPresenter.listFilter(setting);
            listDisplayFields = mModuleSettingPresenter.listDisplayFields(setting);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onErrorCallApi(String mcommand, Throwable throwable) {
    }

    /**
     * typeFragmentName must be an EModule constant name, and its lower-case form is also used to
     * find the reset JSON file.
     */
    public static ModuleSettingFragment newInstance(String typeFragmentName) {
        Bundle args = new Bundle();
        args.putString("typeFragment", typeFragmentName);
        ModuleSettingFragment fragment = new ModuleSettingFragment();
        fragment.setArguments(args);
        // Stores the module name on the instance and in the Bundle passed to setArguments.
        fragment.typeFragment = typeFragmentName;
        return fragment;
    }

    /**
     * sự kiện click reset default
     */
    @OnClick(2131362739)
    public void onViewClicked(View view) {
        try {
            MISACommon.disableView(view);
            // The module name is lower-cased into the path; for example, "Abc" reads
            // cache/abc/setting.json.
            String jsonString = new ReadJson().getJson(getContext(), "cache/" + typeFragment.toLowerCase() + "/setting.json");
            if (jsonString != null) {
                mParamSettingObject = new Gson().fromJson(jsonString, ParamSettingObject.class);
            }
            cacheSetting();
            resetDefault();
            EventBus.getDefault().post(new ReloadDataModule());
            if (DisplayAvatarType.moduleNeedDisplayAvatar(typeFragment)) {
                // Runs after resetDefault and changes only the in-memory value; nothing is written
                // to CacheSetting here.
                cacheDisplayAvatar = DisplayAvatarType.MODULE;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * làm mới dữ liệu hiển thị theo cài đặt
     */
    private void resetDefault() {

        listGroupBy = new ArrayList<>();
        listSort = new ArrayList<>();
        listSearch = new ArrayList<>();
        listDisplayFields = new ArrayList<>();

        loadListSettingModule(mParamSettingObject);
        tvValueSearch.setText(getTextValue(listSearch));
        tvValueFilter.setText(getTextValue(listFilter));
        tvValueSort.setText(getTextValueSort(listSort));
        tvValueDisplay.setText(getTextValue(listDisplayFields));
        tvValueGroupBy.setText(getTextValueSort(listGroupBy));
        if (PreferenceHelper.getInstance().getBoolean(EKeyCache.showFieldNameByModule.name() + typeFragment, false)) {
            swShowFieldName.setChecked(true);
        } else {
            swShowFieldName.setChecked(false);
        }
    }

    @Override
    public void addFragment(Fragment fragment, int[] animFragment, String tag, boolean isAddToBackStack) {
        // Uses the fragment manager that holds this fragment, placing the picker in
        // frm_container_setting_module on the same back stack that popFragment pops.
        FragmentUtils.addFragment(getFragmentManager(), R.id.frm_container_setting_module, animFragment, fragment, tag, isAddToBackStack);

    }

    @Override
    public void replaceFragment(Fragment fragment, int[] animFragment, String tag, boolean isAddToBackStack) {
        FragmentUtils.replaceFragment(getFragmentManager(), R.id.frm_container_setting_module, animFragment, fragment, tag, isAddToBackStack);

    }

    @Override
    public void popFragment() {
        // Pops the most recent back-stack entry of that manager; ivBack calls this.
        getFragmentManager().popBackStack();
    }

    @Override
    public void popFragment(String tag, boolean isPopBackStackInclusive) {
        FragmentBackStackHelper.popFragment(this, tag, isPopBackStackInclusive);
    }

    /**
     * sự kiện click UseGroup
     */
    @OnClick(R.id.lnUseGroup)
    public void useGroupEvent() {
        try {
            // Flips the switch first, so the value saved and announced below is the new state.
            swUseGroup.setChecked(!swUseGroup.isChecked());
            CacheSetting.getInstance().putBoolean(EKeyCache.cacheUseGroupModule + typeFragment, swUseGroup.isChecked());
            EventBus.getDefault().post(new ReloadDataModule());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * sự kiện xem hướng dẫn
     */
    @OnClick(R.id.btn_guide)
    public void guideEvent() {
        // Passes the module name and true in a CallBackDataSettingEvent on EventBus.
        EventBus.getDefault().post(new CallBackDataSettingEvent(typeFragment, true));
    }
}
