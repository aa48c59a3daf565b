/*
 * Lets the user choose and order the fields used for one module setting type (group by, sort,
 * display, search or filter), with a selected list on top and an unselected list below.
 * newInstance stores all inputs in static fields, so initView must run after it, and every
 * instance shares that state. Both adapters' click handlers move items between the two lists and
 * keep the "(selected/max)" counter and the unselected list's enabled state in step. The
 * unselected list is the field catalogue minus the selection, and an accent- and case-insensitive
 * search filters it. Going back hands the selection to the registered callback, and reset reloads
 * defaults from the module's bundled setting.json.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.DisplayAvatarType;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackFieldSetting;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickDisplaySetting;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadDataModule;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ReadJson;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.ItemTouchListenner;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.SimpleItemTouchHelperCallback;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.adapter.DisplayFieldAdapterV2;

/**
 * màn hình sét triển trường ở cài đặt
 */

public class ModuleDisplayFieldFragment extends BaseFragment implements IModuleDisplaySettingContact.View, BaseFragment.FragmentNavigation {


    /**
     * Current selection. initRecyclerView passes this same list object to the selected adapter and
     * its click handlers, so adding or removing items there changes what onBackClick later
     * reports.
     */
    private static List<ItemFieldObject> mItemFieldObjectList;
    /**
     * Recreated empty by newInstance; onBackClick appends the final selection to it before handing
     * it to the callback.
     */
    private static List<ItemFieldObject> mItemFieldObjectListOutput;
    /**
     * Module key. Lower-cased, it forms the asset path "cache/<key>/setting.json" and the suffix
     * of cache and preference keys, and DisplayAvatarType uses it to decide whether avatar options
     * apply.
     */
    private static String mTypeFragment;
    private ModuleDisplayFieldPresenter mPresenter;

    @BindView(R.id.rcv_setting)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title_toolbar)
    BaseToolBarTextView tvToolBar;
    private List<ItemFieldObject> listDisplayFieldSend;
    /**
     * Setting type label, shown as the toolbar title and compared with the group_by, sort,
     * display_fields, search and filter strings to choose list behaviour.
     */
    private static String mType;
    /*số trường tối đa được chọn để hiển thị*/
    private static int mMaxField;
    /**
     * Full field catalogue. listDataNoSelect subtracts the selection from it, comparing field
     * names, to build the unselected list.
     */
    private static List<ItemFieldObject> listDisplayField;
    private ICallBackFieldSetting iCallBackFieldSetting;
    private PreferenceHelper utils;
    /**
     * Set by listDataDisplay to the index of the entry whose alias matched the requested alias.
     */
    private int mPos;
    @BindView(R.id.layout_setting)
    ConstraintLayout layoutSetting;
    @BindView(R.id.layout_toolbar)
    ConstraintLayout layoutToolbar;
    @BindView(R.id.edtSearch)
    AppCompatEditText edtSearch;
    @BindView(R.id.ivClearText)
    AppCompatImageView ivClearText;

    /*danh sách trường trong parent*/
    private List<String> fieldList;

    /**
     * Adapter for the selected list; a click on one of its rows moves the field into the
     * unselected adapter, and the unselected adapter's handler moves fields the other way.
     */
    private DisplayFieldAdapterV2 displayFieldAdapter;
    private DisplayFieldAdapterV2 displayFieldAdapterNoSelect;
    /**
     * Id of the chosen avatar display option, matched against ItemBottomSheet ids. Reset sets it
     * to DisplayAvatarType.MODULE, and onBackClick reports it only for display fields in modules
     * that need an avatar.
     */
    private int cacheDisplayAvatar;
    @BindView(R.id.rvDataNoSelect)
    RecyclerView rvDataNoSelect;
    @BindView(R.id.tvNumberSelect)
    AppCompatTextView tvNumberSelect;
    @BindView(R.id.tvReset)
    AppCompatTextView tvReset;

    /**
     * Caller supplies the current avatar option; the bottom sheet preselects it and onBackClick
     * reports it unless the user changes it.
     */
    public void setCacheDisplayAvatar(int cacheDisplayAvatar) {
        this.cacheDisplayAvatar = cacheDisplayAvatar;
    }

    /**
     * animation cho text translation default
     */
    private void animationResetTextDefault() {
        // Delegates to the adapter; any failure is passed to handleException instead of
        // propagating.
        try {
            displayFieldAdapter.resetDefault();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * function: kiểm tra xem trường edit có đủ trong parent không
     */
    private boolean fieldCheck() {
        // Counts fieldList entries that are null or equal to the "none" string, then returns true
        // when that count exceeds size minus two, meaning at most one real field remains.
        boolean result = false;
        int n = 0;
        for (int i = 0; i < fieldList.size(); i++) {
            if (fieldList.get(i) == null || fieldList.get(i).equals(getString(R.string.none))) {
                n++;
            }
        }
        // Example: size 4 with 3 empty entries gives 3 > 2, so true; with 2 empty entries, 2 > 2
        // is false. An empty list gives 0 > -2, which is true.
        if (n > fieldList.size() - 1 - 1) {
            result = true;
        }
        return result;
    }

    /**
     * hàm init listen
     */
    private void initListener() {

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadJson jsonFile = new ReadJson();
                // Reads the bundled defaults through the application context. A module key of
                // "Contact" resolves to "cache/contact/setting.json".
                String setting = jsonFile.getJson(MSApplication.ApplicationHolder.application, "cache/" + mTypeFragment.toLowerCase() + "/setting.json");
                ParamSettingObject paramSettings = new Gson().fromJson(setting, ParamSettingObject.class);
                // Re-serializes the parsed object and stores it under cacheSettingModule plus the
                // module key, replacing the module's cached setting with the defaults.
                String parramSetting = new Gson().toJson(paramSettings);
                CacheSetting.getInstance().putString(EKeyCache.cacheSettingModule + mTypeFragment, parramSetting);
                // Picks the extractor that matches the setting type. If mType matches none of the
                // five strings, mItemFieldObjectList keeps its previous value.
                if (mType.equals(getString(R.string.group_by))) {
                    mItemFieldObjectList = MISACommon.getListFieldGroupBy(paramSettings);
                } else if (mType.equals(getString(R.string.sort))) {
                    mItemFieldObjectList = MISACommon.getListFieldObjectSort(paramSettings);
                } else if (mType.equals(getString(R.string.display_fields))) {
                    mItemFieldObjectList = MISACommon.getListFieldObjectDisplay(paramSettings);
                } else if (mType.equals(getString(R.string.search))) {
                    mItemFieldObjectList = MISACommon.getListFieldObjectSearch(paramSettings);
                } else if (mType.equals(getString(R.string.filter))) {
                    mItemFieldObjectList = MISACommon.getListFilterField(paramSettings);
                }

                // Rebuilds both adapters, so the unselected list is recomputed against the
                // restored selection.
                initRecyclerView();
                // Notifies subscribers that the module's settings changed.
                EventBus.getDefault().post(new ReloadDataModule());
            }
        });


        ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which restores the full unselected
                // list.
                edtSearch.getText().clear();
                ivClearText.setVisibility(View.GONE);
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void afterTextChanged(Editable editable) {
                // Both the alias and the query are lower-cased and stripped of accents, so the
                // substring match ignores case and diacritics. Each keystroke filters a fresh
                // listDataNoSelect result, not the adapter's current, possibly filtered list.
                if (!MISACommon.isNullOrEmpty(edtSearch.getText().toString())) {
                    List<ItemFieldObject> listSearchField = new ArrayList<>();

                    for (ItemFieldObject itemFieldObject : listDataNoSelect()) {
                        String searchName = VNCharacterUtil.removeAccent(itemFieldObject.getAlias().toLowerCase());
                        String finalSearchText = VNCharacterUtil.removeAccent(edtSearch.getText().toString().toLowerCase());
                        if (searchName.contains(finalSearchText)) {
                            listSearchField.add(itemFieldObject);
                        }
                    }
                    // The adapter now holds a new list object, so later getFieldObjectList edits
                    // act on this filtered copy.
                    displayFieldAdapterNoSelect.setList(listSearchField);
                    displayFieldAdapterNoSelect.notifyDataSetChanged();
                    ivClearText.setVisibility(View.VISIBLE);
                } else {
                    displayFieldAdapterNoSelect.setList(listDataNoSelect());
                    displayFieldAdapterNoSelect.notifyDataSetChanged();
                    ivClearText.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

        // Tapping the background dismisses the soft keyboard.
        layoutSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyBoard(getActivity());
            }
        });


    }

    /**
     * {Function}: Hàm init các view cho recycle view
     */
    @SuppressLint("SetTextI18n")
    private void initRecyclerView() {
        // Runs on first display and again after the reset listener, creating new adapters and
        // touch helpers each time.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        rvDataNoSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDataNoSelect.setHasFixedSize(true);

        // selectedList is the static selection itself, not a copy; the click handlers below
        // capture this reference.
        List<ItemFieldObject> selectedList = mItemFieldObjectList;
        List<ItemFieldObject> noneSelectedList = listDataNoSelect();

        // Shows the counter, e.g. "(3/5)" for three of at most five fields.
        tvNumberSelect.setText("(" + selectedList.size() + "/" + mMaxField + ")");


        displayFieldAdapter = new DisplayFieldAdapterV2(getContext(), selectedList, mType, mTypeFragment, true, new ItemClickDisplaySetting() {
            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            public void onClickItem(ItemFieldObject itemFieldObject, int position) {
                // A display-fields selection must keep at least one entry, so removing the last
                // one is refused with a toast. Taps on selected rows do nothing in group-by mode,
                // because that case is left out of the else-if.
                if (mType.equals(getString(R.string.display_fields)) && selectedList.size() == 1)
                    ToastUtils.showToastIcon(getActivity(), getString(R.string.exists_at_least_one_field_to_display), R.drawable.ic_fill_warning, Gravity.BOTTOM);
                else if (!mType.equals(getString(R.string.group_by))) {
                    // The list is now below the maximum, so the unselected list is re-enabled.
                    selectedList.remove(position);
                    displayFieldAdapterNoSelect.setNotSelect(false);
                    displayFieldAdapter.notifyDataSetChanged();
                    tvNumberSelect.setText("(" + selectedList.size() + "/" + mMaxField + ")");

                    // The removed field goes back to the top of the unselected list only if it
                    // matches the active search. If it does not match, it reappears once the
                    // search changes, because listDataNoSelect no longer counts it as selected.
                    if (!MISACommon.isNullOrEmpty(edtSearch.getText().toString())) {
                        String searchName = VNCharacterUtil.removeAccent(itemFieldObject.getAlias().toLowerCase());
                        String finalSearchText = VNCharacterUtil.removeAccent(edtSearch.getText().toString().toLowerCase());
                        if (searchName.contains(finalSearchText)) {
                            displayFieldAdapterNoSelect.getFieldObjectList().add(0, itemFieldObject);
                        }
                        displayFieldAdapterNoSelect.notifyDataSetChanged();
                    } else {
                        displayFieldAdapterNoSelect.getFieldObjectList().add(0, itemFieldObject);
                        displayFieldAdapterNoSelect.notifyDataSetChanged();
                    }
                }
            }
        });
        recyclerView.setAdapter(displayFieldAdapter);

        displayFieldAdapterNoSelect = new DisplayFieldAdapterV2(getContext(), noneSelectedList, mType, mTypeFragment, false, new ItemClickDisplaySetting() {
            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            public void onClickItem(ItemFieldObject itemFieldObject, int position) {
                // Capacity check: with max 5 and 4 selected, 4 + 1 <= 5, so the field is added,
                // the counter reads "(5/5)" and the unselected list is disabled by
                // setNotSelect(true).
                if (selectedList.size() + 1 <= mMaxField) {
                    selectedList.add(itemFieldObject);
                    displayFieldAdapter.notifyDataSetChanged();
                    // Removes by position from the adapter's current list, which may be the
                    // filtered one.
                    displayFieldAdapterNoSelect.getFieldObjectList().remove(position);

                    tvNumberSelect.setText("(" + selectedList.size() + "/" + mMaxField + ")");
                    if (selectedList.size() == mMaxField) displayFieldAdapterNoSelect.setNotSelect(true);
                    displayFieldAdapterNoSelect.notifyDataSetChanged();
                } else if (mType.equals(getString(R.string.group_by))) {
                    if (selectedList.size() > 0) {
                        displayFieldAdapterNoSelect.getFieldObjectList().remove(position);
                        displayFieldAdapterNoSelect.getFieldObjectList().add(0, selectedList.get(0));
                        displayFieldAdapterNoSelect.notifyDataSetChanged();
                        tvNumberSelect.setText("(" + selectedList.size() + "/" + mMaxField + ")");
                        selectedList.clear();
                        selectedList.add(itemFieldObject);
                        displayFieldAdapter.notifyDataSetChanged();
                    }
                } else {
                    // For the other types, selecting past the limit only shows a toast naming the
                    // maximum.
                    ToastUtils.showToastIcon(getActivity(), getString(R.string.max_select_field, String.valueOf(mMaxField)), R.drawable.ic_fill_warning, Gravity.BOTTOM);
                }
            }
        });

        // Disables the unselected list from the start if the selection is already full.
        if (selectedList.size() == mMaxField) displayFieldAdapterNoSelect.setNotSelect(true);
        rvDataNoSelect.setAdapter(displayFieldAdapterNoSelect);


        // Drag reordering applies to the selected list only, and not in group-by mode; the adapter
        // performs each move.
        if (!mType.equals(getString(R.string.group_by))) {
            ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(new ItemTouchListenner() {
                @Override
                public void onMove(int fromPosition, int toPosition) {
                    displayFieldAdapter.onMove(fromPosition, toPosition);
                }
            });
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    /**
     * {Function}: Hàm load dữ liệu cho màn hình chọn trường
     *
     * @param alias: tên trường cần hiển thị trong danh sách
     */
    private List<ItemFieldObject> listDataDisplay(String alias) {
        // Keeps the first catalogue entry unconditionally, then every entry whose alias is not in
        // fieldList, plus the one in fieldList whose alias equals the argument (ignoring case).
        // Example: catalogue [None, A, B, C], fieldList [B, C], alias "c" gives [None, A, C] with
        // mPos 2. An empty catalogue makes get(0) throw; the exception is caught and an empty list
        // is returned.
        List<ItemFieldObject> listrs = new ArrayList<>();
        try {
            listrs.add(listDisplayField.get(0));
            for (int i = 1; i < listDisplayField.size(); i++) {
                String alias1 = listDisplayField.get(i).getAlias();
                if (!fieldList.contains(alias1)) {
                    listrs.add(listDisplayField.get(i));
                } else {
                    if (alias1.equalsIgnoreCase(alias)) {
                        listrs.add(listDisplayField.get(i));
                        mPos = listrs.size() - 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listrs;
    }

    /**
     * <b>description</b>get data for display-field list
     *
     * @return {@link ItemFieldObject}
     * @see ItemFieldObject
     */
    private List<ItemFieldObject> listDataNoSelect() {
        // Catalogue minus the selection, compared by field name, keeping catalogue order. Example:
        // catalogue [A, B, C] with B selected gives [A, C]. A null field name throws, and the
        // entries collected up to that point are returned.
        List<ItemFieldObject> listrs = new ArrayList<>();
        try {
            for (ItemFieldObject itemFieldObject : listDisplayField) {
                boolean isSelected = false;
                for (ItemFieldObject item : mItemFieldObjectList) {
                    if (item.getFieldName().equals(itemFieldObject.getFieldName())) {
                        isSelected = true;
                        break;
                    }
                }
                if (!isSelected) {
                    listrs.add(itemFieldObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listrs;
    }

    /**
     * khởi tạo
     */
    public static ModuleDisplayFieldFragment newInstance(String type, List<ItemFieldObject> itemFieldObjectList, int maxField,
                                                         String typeFragment, List<ItemFieldObject> itemFieldObjectList1) {
        // The Bundle stays empty; every argument goes into static fields, so the latest call
        // decides the state seen by any instance.
        Bundle args = new Bundle();
        ModuleDisplayFieldFragment fragment = new ModuleDisplayFieldFragment();
        fragment.setArguments(args);
        mType = type;
        mTypeFragment = typeFragment;
        mItemFieldObjectList = itemFieldObjectList;
        mMaxField = maxField;
        listDisplayField = itemFieldObjectList1;
        mItemFieldObjectListOutput = new ArrayList<>();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_setting_search;
    }


    @Override
    public void initView(View view) {
        // The presenter is created only once per instance and shares the base fragment's composite
        // disposable.
        if (mPresenter == null)
            mPresenter = new ModuleDisplayFieldPresenter(this, mCompositeDisposable, mTypeFragment, getContext());
        // Any setup failure is printed and swallowed, which can leave the screen partly
        // initialised.
        try {
            utils = PreferenceHelper.getInstance(getContext());

            listDisplayFieldSend = new ArrayList<>();
            fieldList = new ArrayList<>();
            initRecyclerView();
            initListener();

            tvToolBar.setText(mType);
            tvToolBar.setTextStyleBold();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.layout_setting)
    public void clickLayout() {
    }

    @OnClick(R.id.imvBack)
    public void onBackClick(View view) {
        try {
            MISACommon.disableView(view);
            // Entries with a null alias or the "none" alias have both alias and field name blanked
            // before they are reported.
            for (int k = 0; k < mItemFieldObjectList.size(); k++) {
                if ((mItemFieldObjectList.get(k).getAlias() == null) || mItemFieldObjectList.get(k).getAlias().equals(getString(R.string.none))) {
                    mItemFieldObjectList.get(k).setAlias("");
                    mItemFieldObjectList.get(k).setFieldName("");
                }
            }

            // Appends to the output list that newInstance created.
            mItemFieldObjectListOutput.addAll(mItemFieldObjectList);

            // The callback is optional; the avatar option is sent only for display fields in a
            // module that needs an avatar.
            if (iCallBackFieldSetting != null) {
                iCallBackFieldSetting.callBackField(mItemFieldObjectListOutput);
                if (mType.equalsIgnoreCase(getString(R.string.display_fields))
                        && DisplayAvatarType.moduleNeedDisplayAvatar(mTypeFragment))
                    iCallBackFieldSetting.callBackDisplayAvatar(cacheDisplayAvatar);
            }
            // The fragment pops itself whether or not a callback was registered.
            popFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvReset)
    public void onClickReset(View view) {
        try {
            MISACommon.disableView(view);

            ParamSettingObject param = new ParamSettingObject();
            ReadJson jsonFile = new ReadJson();

            // If the asset cannot be read, param stays an empty ParamSettingObject.
            String setting = jsonFile.getJson(getContext(), "cache/" + mTypeFragment.toLowerCase() + "/setting.json");
            if (setting != null) {
                param = new Gson().fromJson(setting, ParamSettingObject.class);
            }
            fieldList.clear();

            // The search type restores the default search fields. Every other type restores the
            // display fields and sets the module's showFieldNameByModule preference to true.
            if (mType.equals(getString(R.string.search))) mItemFieldObjectList = param.getSearchField();
            else {
                mItemFieldObjectList = param.getDisplayField();
                PreferenceHelper.getInstance().putBoolean(EKeyCache.showFieldNameByModule.name() + mTypeFragment.toLowerCase(), true);
            }

            // Copies each default field into a new object whose index is its position k in the
            // list.
            List<ItemFieldObject> itemFieldObjects = new ArrayList<>();
            for (int k = 0; k < mItemFieldObjectList.size(); k++) {
                ItemFieldObject itemNew = new ItemFieldObject();
                ItemFieldObject item = mItemFieldObjectList.get(k);

                itemNew.setFieldName(item.getFieldName());
                itemNew.setIndexFiels(k);
                itemNew.setAlias(item.getAlias());
                itemNew.setInputType(item.getInputType());

                itemFieldObjects.add(itemNew);
            }

            for (int k = 0; k < itemFieldObjects.size(); k++)
                fieldList.set(itemFieldObjects.get(k).getIndexFiels(), itemFieldObjects.get(k).getAlias());

            // mItemFieldObjectList now refers to the parsed defaults; it is emptied and refilled
            // with the copies so it matches the adapter's new list.
            mItemFieldObjectList.clear();
            displayFieldAdapter.setList(itemFieldObjects);
            mItemFieldObjectList.addAll(itemFieldObjects);
            displayFieldAdapter.notifyDataSetChanged();

            animationResetTextDefault();

            // Resetting display fields also returns the avatar option to the module default.
            if(mType.equalsIgnoreCase(getString(R.string.display_fields))
                    && DisplayAvatarType.moduleNeedDisplayAvatar(mTypeFragment))
                cacheDisplayAvatar = DisplayAvatarType.MODULE;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setiCallBackFieldSetting(ICallBackFieldSetting iCallBackFieldSetting) {
        this.iCallBackFieldSetting = iCallBackFieldSetting;
    }

    /**
     * Builds a bottom sheet of the module's avatar options with the current one marked. Picking an
     * option stores its id in cacheDisplayAvatar and closes the sheet; onBackClick reports it
     * later.
     */
    private View.OnClickListener displayAvatarListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            try {
                MISACommon.disableView(v);

                List<ItemBottomSheet> listSheet = DisplayAvatarType.getListItem(getActivity(), mTypeFragment);

                for (ItemBottomSheet item : listSheet) {
                    if (item.getiD().intValue() == cacheDisplayAvatar) {
                        item.setSelect(true);
                        break;
                    }
                }

                BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("contact");
                baseBottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet item, int position) {
                        // getiD is unboxed for the comparison, so a null id would throw here.
                        if (cacheDisplayAvatar != item.getiD().intValue())
                            cacheDisplayAvatar = item.getiD();

                        baseBottomSheet.dismiss();
                    }
                });
                baseBottomSheet.setEnum(null);
                baseBottomSheet.setTitle(getString(R.string.display_avatar));
                baseBottomSheet.setList(listSheet);
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Clearing the disposable stops pending presenter work once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCompositeDisposable.clear();
    }

    @Override
    public void onErrorCallApi(String functionCallApi, Throwable throwable) {

    }

    @Override
    public void onBeginCallApi(String functionCallApi) {

    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onSuccessloadDataWeelPicker(List<ItemFieldObject> listField) {

    }

    /**
     * Pops the top entry from the back stack of the fragment manager that holds this fragment.
     */
    @Override
    public void popFragment() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void addFragment(Fragment fragment, int[] animations, String tag, boolean isAddToBackStack) {
        // Adds child screens into the module setting container.
        FragmentUtils.addFragment(getFragmentManager(), R.id.frm_container_setting_module, animations, fragment, tag, isAddToBackStack);
    }

    @Override
    public void replaceFragment(Fragment fragment, int[] animations, String tag, boolean isAddToBackStack) {
        // Replaces the content of the same module setting container.
        FragmentUtils.replaceFragment(getFragmentManager(), R.id.frm_container_setting_module, animations, fragment, tag, isAddToBackStack);
    }
}
