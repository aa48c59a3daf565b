/*
 * Presents a searchable bottom-sheet list of assignable users and reports the ticked ones back
 * through IChooseListListener. newInstance stores the caller's list, listener, module type and
 * disposable container in fields. onCreateView then binds the layout, builds the adapter over that
 * list in initData and wires the buttons and search box in initListener. Searching filters locally
 * and hands the adapter a new list while chooseList stays whole, so Done reports picks from the
 * full list. callGetUserListAPI builds a paged, filtered request body, and getUserList sends it
 * through MainRouter and may append the parsed users to chooseList.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.FilterUserSelectBottomSheetBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.AssignUserObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.adapter.AssignUserSettingAdapter;

public class SelectUserBottomSheet extends BottomSheetDialogFragment {
    private OrganizationEntity organizationEntityCurrent;
    private AssignUserSettingAdapter displayFieldAdapter;
    /**
     * The caller's own list object, assigned by reference in newInstance; search never removes
     * from it, and getUserList results can be appended to it.
     */
    private List<AssignUserObject> chooseList;
    private String fieldName;
    private IChooseListListener iChooseListListener;
    /**
     * Supplied by the caller; getUserList adds each non-null request Disposable here, so disposing
     * this container cancels a pending request.
     */
    private CompositeDisposable mCompositeDisposable;
    private String mTypeModule;
    private FilterUserSelectBottomSheetBinding binding;

    /**
     * Needs binding to be set first. The adapter is given chooseList itself rather than a copy,
     * the same list the search restores and Done scans.
     */
    private void initData() {
        binding.tvTitle.setText(fieldName);
        // Only onClick is overridden; the other callbacks keep the interface's default behaviour
        displayFieldAdapter = new AssignUserSettingAdapter(getContext(), chooseList, new ItemClickInterface() {
            @Override
            public void onClick(View view, int posChange) {

            }
        });
        binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvData.setAdapter(displayFieldAdapter);
    }

    private void initListener() {
        binding.ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which restores the full list; the
                // clear icon is hidden here as well.
                binding.edtSearch.getText().clear();
                binding.ivClearText.setVisibility(View.GONE);
            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void afterTextChanged(Editable editable) {

                // Any non-empty query rebuilds a filtered list. An item is kept when its full
                // name, employee code, organization unit name or email, lowercased and passed
                // through VNCharacterUtil.removeAccent, contains the query treated the same way.
                // For example, the query "AN" becomes "an" and keeps a user whose email holds
                // "an". Only the adapter gets the filtered list; chooseList is left intact.
                if (!MISACommon.isNullOrEmpty(binding.edtSearch.getText().toString())) {
                    List<AssignUserObject> listItem = new ArrayList<>();
                    for (AssignUserObject item : chooseList) {
                        if (VNCharacterUtil.removeAccent(item.getFullName().toLowerCase()).contains(new StringBuilder(VNCharacterUtil.removeAccent(binding.edtSearch.getText().toString().toLowerCase())).toString())
                                || VNCharacterUtil.removeAccent(item.getEmployeeCode().toLowerCase()).contains(new StringBuilder(VNCharacterUtil.removeAccent(binding.edtSearch.getText().toString().toLowerCase())).toString())
                                || VNCharacterUtil.removeAccent(item.getOrganizationUnitName().toLowerCase()).contains(new StringBuilder(VNCharacterUtil.removeAccent(binding.edtSearch.getText().toString().toLowerCase())).toString())
                                || VNCharacterUtil.removeAccent(item.getEmail().toLowerCase()).contains(new StringBuilder(VNCharacterUtil.removeAccent(binding.edtSearch.getText().toString().toLowerCase())).toString())) {
                            listItem.add(item);
                        }
                    }
                    displayFieldAdapter.setList(listItem);
                    displayFieldAdapter.notifyDataSetChanged();
                    binding.ivClearText.setVisibility(View.VISIBLE);
                } else {
                    // An empty query hands the adapter chooseList again, so every user is listed
                    // and the clear icon is hidden.
                    displayFieldAdapter.setList(chooseList);
                    displayFieldAdapter.notifyDataSetChanged();
                    binding.ivClearText.setVisibility(View.GONE);
                }
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset only notifies the listener; the sheet stays open and no item's isChoose
                // flag is changed here.
                iChooseListListener.onReset();
            }
        });
        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Scans chooseList, not the adapter's current list, so users ticked and then
                // hidden by a search are still returned; an empty result is delivered too before
                // the sheet closes.
                List<AssignUserObject> assignUserObjectList = new ArrayList<>();
                for (AssignUserObject item : chooseList) {
                    if (item.isChoose()) {
                        assignUserObjectList.add(item);
                    }
                }
                iChooseListListener.onChooseDone(assignUserObjectList);
                dismiss();
            }
        });
    }

    /**
     * Callbacks to the opener: onReset for the Reset button, and onChooseDone with the chosen
     * users when Done is pressed.
     */
    public interface IChooseListListener {
        void onReset();

        void onChooseDone(List<AssignUserObject> assignUserObjectList);
    }

    /**
     * Values go straight into fields, not into an arguments Bundle, and onCreateView relies on
     * fieldName and chooseList being set, so create the sheet through this method.
     */
    public static SelectUserBottomSheet newInstance(String mTypeModule, String fieldName, CompositeDisposable mCompositeDisposable, List<AssignUserObject> chooseList, IChooseListListener iChooseListListener) {

        SelectUserBottomSheet selectAssignUserDialog = new SelectUserBottomSheet();
        selectAssignUserDialog.iChooseListListener = iChooseListListener;
        selectAssignUserDialog.mTypeModule = mTypeModule;
        selectAssignUserDialog.fieldName = fieldName;
        selectAssignUserDialog.chooseList = chooseList;
        selectAssignUserDialog.mCompositeDisposable = mCompositeDisposable;
        return selectAssignUserDialog;
    }

    /**
     * Appends results to chooseList and refreshes the adapter only when
     * StringUtils.checkNullOrEmptyString(keyWord) returns false; in the other case the parsed
     * response is dropped.
     */
    private void onSuccessGetUserList(List<AssignUserObject> assignUserObjectList, String keyWord) {
        if (!StringUtils.checkNullOrEmptyString(keyWord)) {
            chooseList.addAll(assignUserObjectList);
            displayFieldAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends data through the module's MainRouter. onResult unwraps the ResponseAPI payload and
     * Gson maps it to a user list before onSuccessGetUserList runs. Exceptions thrown while
     * starting the call go to MISACommon.handleException.
     */
    public void getUserList(JsonObject data, String keyWord) {
        try {
            Disposable disposable = MainRouter.getInstance(getContext(), mTypeModule).getUserList(data, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    // The anonymous TypeToken subclass keeps the List<AssignUserObject> element
                    // type that erasure would lose, so Gson builds AssignUserObject items rather
                    // than generic maps.
                    Type type = new TypeToken<List<AssignUserObject>>() {
                    }.getType();

                    onSuccessGetUserList(new Gson().fromJson(responseAPI.getData(), type), keyWord);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds a paged request for Active users of one MISACode, then hands it to getUserList. start
     * is a row offset: page = start / 50 + 1, so start 0 gives page 1, 49 still gives page 1, and
     * 100 gives page 3. start itself is also sent unchanged.
     */
    private void callGetUserListAPI(String misaCode, int start, String keyword) {
        try {

            // 50 users per page
            int page = start / 50 + 1;
            DataPaging dataPaging = new DataPaging();
            dataPaging.setPage(page);
            dataPaging.setPageSize(50);

            dataPaging.setStart(start);

            List<Filters> filtersListRequest = new ArrayList<>();
            Filters filterMISACode = new Filters(1, misaCode, EFieldParam.MISACode.name(), 1);
            Filters filterState = new Filters(17, true, EFieldParam.Active.name(), 1);
            filterState.setOperator(0);
            filtersListRequest.add(filterMISACode);
            filtersListRequest.add(filterState);
            // When StringUtils.checkNullOrEmptyString(keyword) is true, three keyword filters on
            // full name, employee code and office email are appended and every filter is flagged
            // as part of a formula. Otherwise both base filters are flagged as not from a formula
            // and no formula is set.
            if (StringUtils.checkNullOrEmptyString(keyword)) {

                filterMISACode.setFromFormula(true);
                filterState.setFromFormula(true);
                Filters filterFullName = new Filters(1, keyword, EFieldName.FullName.name(), 1);
                filterFullName.setFromFormula(true);
                Filters filterEmployeeCode = new Filters(1, keyword, EFieldParam.EmployeeCode.name(), 1);
                filterEmployeeCode.setFromFormula(true);
                Filters filterEmail = new Filters(1, keyword, EFieldName.OfficeEmail.name(), 1);
                filterEmail.setFromFormula(true);
                filtersListRequest.add(filterFullName);
                filtersListRequest.add(filterEmployeeCode);
                filtersListRequest.add(filterEmail);
                // The indices 1 to 5 follow the order in which the filters were added: MISACode
                // and Active must both hold, and at least one of the three keyword filters must
                // match.
                String formula = "(1 and 2 and (3 or 4 or 5))";
                dataPaging.setFormula(formula);
            } else {

                filterMISACode.setFromFormula(false);
                filterState.setFromFormula(false);
            }

            dataPaging.setFilters(filtersListRequest);

            Gson gson = new Gson();
            // The paging object is turned into a JsonObject tree because getUserList takes JSON;
            // the keyword is passed along so it can later decide whether the results are appended.
            JsonObject jsonObject = gson.toJsonTree(dataPaging).getAsJsonObject();

            getUserList(jsonObject, keyword);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why the style is applied in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }


    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_user_select_bottom_sheet, container, false);
        // initData and initListener both read binding, so they run only after bind has set it.
        binding = FilterUserSelectBottomSheetBinding.bind(view);
        initData();
        initListener();
        return view;
    }

}
