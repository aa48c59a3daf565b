/*
 * Lets the user view and change how one module's list is sorted, inside a bottom sheet. initData
 * loads the module's ParamSettingObject from the JSON cache, or the module default when none is
 * cached. It then shows that object's primary and secondary sort, or an empty state with a
 * settings button. Apply writes the object back to the cache and calls the caller's IFilterSelect.
 * The settings button asks SortPresenter for the module's fields; its answer closes the sheet and
 * opens a field picker, whose result is stored through cacheSetting.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.sortbottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiSuccessNotifier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.SortBottomSheetBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackFieldSetting;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.ModuleDisplayFieldFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.sort.ModuleSortSettingFragment;

public class SortBottomSheet extends BottomSheetDialogFragment implements ISortContact.View {
    private SortBottomSheetBinding binding;
    private BaseFragment.FragmentNavigation fragmentNavigation;
    private String mTypeModule;
    private IFilterSelect iFilterSelect;
    private OrganizationEntity mOrganizationEntity;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Working copy of the module settings that every handler here reads. It is replaced on load
     * and on reset, and its sort fields are set by the field picker callback.
     */
    private ParamSettingObject mParamSettingObject;
    private DisplayFieldSortAdapter displayFieldAdapter;
    private SortPresenter mPresenter;

    /**
     * Saves the current settings as JSON under both the module's current-setting key and its
     * default-setting key. It then records whether the display fields differ from the cached
     * default list. The comparison joins the field names with no separator, so fields "Name" and
     * "Phone" give "NamePhone". If that equals the cached default string, the change flag is
     * false, otherwise true. Any exception, such as null display fields, is printed and the
     * remaining steps are skipped.
     */
    private void cacheSetting() {
        try {
            String cacheSettingObject = new Gson().toJson(mParamSettingObject);
            CacheSetting.getInstance().putString(EKeyCache.cacheSettingModule + mTypeModule, cacheSettingObject);
            CacheSetting.getInstance().putString(EKeyCache.settingModuleDefault + mTypeModule, cacheSettingObject);
            String cacheDisPlayFieldSetting = "";
            for (ItemFieldObject itemFieldObject : mParamSettingObject.getDisplayField()) {
                cacheDisPlayFieldSetting += itemFieldObject.getFieldName();
            }
            String defaultParamSetting = CacheSetting.getInstance().getString(EKeyCache.cacheDisplayFieldDefault.name() + mTypeModule, "");

            if (defaultParamSetting.trim().equals(cacheDisPlayFieldSetting.trim())) {
                EModule.valueOf(mTypeModule).getSettingParamCache();
                CacheSetting.getInstance().putBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + mTypeModule, false);
            } else {
                CacheSetting.getInstance().putBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + mTypeModule, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the field picker in sort mode (type 2). The current sort fields are preselected, and
     * listDataField, the fields fetched by the presenter, are offered as choices.
     */
    private void callBackSort(List<ItemFieldObject> listDataField) {
        try {
            int typeField = 2;// type truong hop
            ModuleDisplayFieldFragment moduleDisplayFieldFragment = ModuleDisplayFieldFragment.newInstance(getString(R.string.sort), getListFieldObjectSort(), typeField, mTypeModule, listDataField);
            moduleDisplayFieldFragment.setiCallBackFieldSetting(new ICallBackFieldSetting() {
                @Override
                public void callBackField(List<ItemFieldObject> listField) {
                    // The picker's list order gives the sort levels: index 0 is primary and index
                    // 1 is secondary. A null or missing entry clears that level, and an empty list
                    // clears both. For example, a list holding only field A sets primary to A and
                    // secondary to null.
                    if (listField.size() > 0) {
                        if (listField.get(0) != null) {
                            mParamSettingObject.setPrimarySort(listField.get(0));
                        } else mParamSettingObject.setPrimarySort(null);

                        if (listField.size() > 1 && listField.get(1) != null) {
                            mParamSettingObject.setSecondarySort(listField.get(1));
                        } else mParamSettingObject.setSecondarySort(null);
                    } else {
                        mParamSettingObject.setPrimarySort(null);
                        mParamSettingObject.setSecondarySort(null);
                    }
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.SetupSearch.name(), null, true);
                    // Saves the new sort straight to the cache, so the next initData shows it.
                    cacheSetting();
                }

                @Override
                public void callBackDisplayAvatar(int typeAvarta) {

                }
            });

            fragmentNavigation.addFragment(moduleDisplayFieldFragment, TypeAnimFragment.TYPE_1, ModuleSortSettingFragment.class.getSimpleName(), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the list shown in the sheet and passed to the picker: primary first, then secondary,
     * skipping either when null. The list therefore holds zero, one or two items.
     */
    private List<ItemFieldObject> getListFieldObjectSort() {
        List<ItemFieldObject> listField = new ArrayList<>();
        if (mParamSettingObject.getPrimarySort() != null) {
            listField.add(mParamSettingObject.getPrimarySort());
        }
        if (mParamSettingObject.getSecondarySort() != null) {
            listField.add(mParamSettingObject.getSecondarySort());
        }

        return listField;
    }

    /**
     * Runs from onCreateView once the binding exists. The presenter is created only once per
     * instance, so a recreated view reuses it.
     */
    private void initData() {
        binding.tvTitle.setText(getString(R.string.sort));
        mOrganizationEntity = HomeV2Utils.getOrganizationEntityCache();
        if (mPresenter == null)
            mPresenter = new SortPresenter(this, mCompositeDisposable, getContext(), mTypeModule);

        // A missing or empty cache string makes Gson return null, which falls back to the module's
        // default settings. mTypeModule must be an EModule name, or valueOf throws.
        mParamSettingObject = new Gson().fromJson(CacheSetting.getInstance().getString(EKeyCache.cacheSettingModule + mTypeModule, ""), ParamSettingObject.class);
        if (mParamSettingObject == null)
            mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();


        // With at least one sort field, the list, apply and reset are shown; otherwise only the
        // empty state and the settings button appear. The adapter is created only in the first
        // case, which is also the only case where reset is visible.
        if (getListFieldObjectSort().size() > 0) {
            displayFieldAdapter = new DisplayFieldSortAdapter(getContext(), getListFieldObjectSort(), mTypeModule, new DisplayFieldSortAdapter.IFieldSort() {
                @Override
                public void onClickField(ItemFieldObject itemFieldObject, int type) {
                }
            });
            binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvData.setHasFixedSize(true);
            binding.rvData.setAdapter(displayFieldAdapter);
            binding.rvData.setVisibility(View.VISIBLE);
            binding.lnNoFilter.setVisibility(View.GONE);
            binding.tvApply.setVisibility(View.VISIBLE);
            binding.tvSetting.setVisibility(View.GONE);
            binding.tvReset.setVisibility(View.VISIBLE);
        } else {
            binding.rvData.setVisibility(View.GONE);
            binding.lnNoFilter.setVisibility(View.VISIBLE);
            binding.tvApply.setVisibility(View.GONE);
            binding.tvSetting.setVisibility(View.VISIBLE);
            binding.tvReset.setVisibility(View.GONE);
        }
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset reloads the settings from the cache, dropping any in-memory change not yet
                // applied. It then rewrites the same JSON and refreshes the adapter with the
                // reloaded sort fields.
                mParamSettingObject = new Gson().fromJson(CacheSetting.getInstance().getString(EKeyCache.cacheSettingModule + mTypeModule, ""), ParamSettingObject.class);
                if (mParamSettingObject == null)
                    mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
                String cacheSettingObject = new Gson().toJson(mParamSettingObject);
                CacheSetting.getInstance().putString(EKeyCache.cacheSettingModule + mTypeModule, cacheSettingObject);
                displayFieldAdapter.setList(getListFieldObjectSort());
                displayFieldAdapter.notifyDataSetChanged();
            }
        });
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives in onSuccessDataSort, which closes this sheet and opens the
                // picker.
                mPresenter.loadDataSort();
            }
        });

        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving must come before onFilter so the caller reloads with the saved sort; the
                // sheet is closed afterwards.
                String cacheSettingObject = new Gson().toJson(mParamSettingObject);
                CacheSetting.getInstance().putString(EKeyCache.cacheSettingModule + mTypeModule, cacheSettingObject);
                iFilterSelect.onFilter();
                dismiss();
            }
        });
    }

    /**
     * Use this instead of the constructor. The navigation, callback, module name and disposable
     * container are set only here, in plain fields rather than fragment arguments.
     */
    public static SortBottomSheet newInstance(BaseFragment.FragmentNavigation fragmentNavigation, String module, CompositeDisposable compositeDisposable, IFilterSelect filterSelect) {
        SortBottomSheet homeFilterBottomSheet = new SortBottomSheet();
        homeFilterBottomSheet.fragmentNavigation = fragmentNavigation;
        homeFilterBottomSheet.iFilterSelect = filterSelect;
        homeFilterBottomSheet.mTypeModule = module;
        homeFilterBottomSheet.mCompositeDisposable = compositeDisposable;
        return homeFilterBottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's bottom sheet theme before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sort_bottom_sheet, container, false);
        binding = SortBottomSheetBinding.bind(view);
        initData();

        return view;
    }

    @Override
    public void onSuccessDataSort(List<ItemFieldObject> listDataField) {
        dismiss();
        callBackSort(listDataField);
    }

    @Override
    public void onBeginCallApi(String keyApi) {

    }

    @Override
    public void onErrorCallApi(String keyApi, Throwable throwable) {

    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    public interface IFilterSelect {
        void onFilter();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
