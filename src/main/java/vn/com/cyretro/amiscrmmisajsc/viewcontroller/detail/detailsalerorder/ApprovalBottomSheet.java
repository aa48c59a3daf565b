/*
 * Acts on one record's pending approval through MainRouter. Creating the view starts
 * loadUserSendApprove, which fills the sender row from the record's approval history, and wires
 * three actions, each sending the typed note from paramContent and handling the answer with
 * actionResponse. The sheet switches with showUserList between a form mode and an employee list
 * mode. The list is loaded lazily through CommonPresenter, which calls back onSuccessGetUserList,
 * and a pick from it sets userDelegacy for the hand-over. Each router request's Disposable goes
 * into mCompositeDisposable, which is cleared in onDestroyView.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.BottomSheetApprovalBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.model.Employee;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.AssignUserObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.AssignUserAdapter;

/**
 * Approval of a record that waits for the signed-in user: it shows who sent the record for
 * approval and takes a note, then approves it, declines it, or hands the approval over to another
 * employee picked from the list. After a successful action the listener refreshes the detail.
 */
public class ApprovalBottomSheet extends BottomSheetDialogFragment implements ICommonListContact.View {
    private BottomSheetApprovalBinding binding;
    /**
     * Layout code and record id identify the record in every router call; both are set only by
     * newInstance.
     */
    private String mLayoutCode;
    private String mRecordId;
    /**
     * Called after a successful action so the caller can refresh its detail; may be null.
     */
    private Listener mListener;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private CommonPresenter mCommonPresenter;
    private AssignUserAdapter userAdapter;
    /**
     * userAdapter is built on this same list, so it is refilled in place rather than replaced.
     */
    private List<AssignUserObject> userList = new ArrayList<>();
    /**
     * Employee chosen to take over the approval; null until a row is picked, and the hand-over
     * action does not send without it.
     */
    private AssignUserObject userDelegacy;
    /**
     * Created on the first action and reused by later ones.
     */
    private CustomProgress progress;

    public interface Listener {
        void onUpdateDetail();
    }

    public static ApprovalBottomSheet newInstance(String layoutCode, String recordId, Listener listener) {
        ApprovalBottomSheet bottomSheet = new ApprovalBottomSheet();
        bottomSheet.mLayoutCode = layoutCode;
        bottomSheet.mRecordId = recordId;
        bottomSheet.mListener = listener;
        return bottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for the bottom sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetApprovalBinding.inflate(inflater, container, false);
        try {
            binding.tvTitle.setText(getString(R.string.Menu_Approval));
            mCommonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), mLayoutCode);
            // The click callback passes only the position; onChooseUser resolves it against
            // userList.
            userAdapter = new AssignUserAdapter(getContext(), userList, (view, position) -> onChooseUser(position));
            binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvData.setAdapter(userAdapter);
            // The sheet opens in form mode.
            showUserList(false);
            binding.ivBack.setOnClickListener(v -> {
                // Back leaves list mode first and only dismisses the sheet from form mode.
                if (binding.rvData.getVisibility() == View.VISIBLE) {
                    showUserList(false);
                } else {
                    dismiss();
                }
            });
            binding.lnApproval.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // Approve and decline differ only in the router call; both send the note and share
                // the same result handling.
                callAction(MainRouter.getInstance(getContext(), mLayoutCode).acceptApproval(mLayoutCode, mRecordId, paramContent(), actionResponse()));
            });
            binding.lnDecline.setOnClickListener(v -> {
                MISACommon.disableView(v);
                callAction(MainRouter.getInstance(getContext(), mLayoutCode).declineApproval(mLayoutCode, mRecordId, paramContent(), actionResponse()));
            });
            binding.lnDelegacyUser.setOnClickListener(v -> {
                showUserList(true);
                // Users are fetched only while the list is empty, so reopening the picker reuses
                // the first load; an empty result is fetched again on the next open.
                if (userList.isEmpty()) {
                    loadUsers();
                }
            });
            binding.lnDelegacyAction.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // Without a chosen employee the hand-over button opens the picker instead of
                // sending.
                if (userDelegacy == null) {
                    showUserList(true);
                    if (userList.isEmpty()) {
                        loadUsers();
                    }
                    return;
                }
                // The chosen employee's id is sent as a string.
                callAction(MainRouter.getInstance(getContext(), mLayoutCode).authorityUser(mLayoutCode, mRecordId, String.valueOf(userDelegacy.getId()), paramContent(), actionResponse()));
            });
            loadUserSendApprove();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return binding.getRoot();
    }

    private void showUserList(boolean isShow) {
        // Form mode shows the scroll view and the action row, and list mode shows only the
        // employee list, so exactly one mode is visible.
        binding.rvData.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.scrollView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.lnAction.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void onChooseUser(int position) {
        // Rejects positions outside the list, such as -1 from a row that is no longer bound.
        if (position < 0 || position >= userList.size()) {
            return;
        }
        userDelegacy = userList.get(position);
        binding.tvDelegacyUser.setText(userDelegacy.getFullName());
        showUserList(false);
    }

    /**
     * The note typed by the approver goes with every action.
     */
    private JsonObject paramContent() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Description", binding.edContent.getText().toString().trim());
        return jsonObject;
    }

    private void callAction(Disposable disposable) {
        // A null Disposable from the router is skipped rather than added.
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    private ResponeAmisCRM actionResponse() {
        return new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                // One dialog serves every action response; it is created on the first onBegin.
                if (progress == null) {
                    progress = ContextCommon.createProgressDialog(getContext());
                }
                progress.show();
            }

            @Override
            public void onResult(String data) {
                try {
                    progress.dismiss();
                    // On success the listener runs before dismiss so the caller refreshes as the
                    // sheet closes; on a failed response the sheet stays open for another try.
                    if (new ResponseAPI(data).isSuccessApi()) {
                        ToastUtils.showToastTop(getString(R.string.approval_success));
                        if (mListener != null) {
                            mListener.onUpdateDetail();
                        }
                        dismiss();
                    } else {
                        ToastUtils.showToastTop(getString(R.string.approval_error));
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A network error hides the dialog and shows the same toast as a failed response.
                progress.dismiss();
                ToastUtils.showToastTop(getString(R.string.approval_error));
            }
        };
    }

    /**
     * The sender is the person who started the latest approval process of the record.
     */
    private void loadUserSendApprove() {
        Disposable disposable = MainRouter.getInstance(getContext(), mLayoutCode).historyApprovalProcess(mRecordId, mLayoutCode, new ResponeAmisCRM() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onResult(String data) {
                try {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    // A failed or empty history hides the sender row.
                    if (!responseAPI.isSuccessApi() || MISACommon.isNullOrEmpty(responseAPI.getData())) {
                        binding.rvUserSendApprove.setVisibility(View.GONE);
                        return;
                    }
                    List<Employee> steps = GsonHelper.convertJsonToListObject(responseAPI.getData(), Employee.class);
                    if (steps == null || steps.isEmpty()) {
                        binding.rvUserSendApprove.setVisibility(View.GONE);
                        return;
                    }
                    // Keeps the step with the highest ApprovedProcessId: with ids 3, 7 and 5 the
                    // step with 7 is shown. With equal ids, the earliest of them in the list
                    // stays.
                    Employee sender = steps.get(0);
                    for (Employee step : steps) {
                        if (step.getApprovedProcessId() > sender.getApprovedProcessId()) {
                            sender = step;
                        }
                    }
                    binding.rvUserSendApprove.setVisibility(View.VISIBLE);
                    binding.tvFirstName.setText(sender.getFullName());
                    // The second text line shows the employee code.
                    binding.tvLastName.setText(sender.getEmployeeCode());
                    // A text avatar built from the name is set on civAvatar, and the employee
                    // photo is loaded separately into imAvatar.
                    binding.civAvatar.setTextImage(ContextCommon.getNoAvatar(sender.getFullName()));
                    ImageUtils.onLoadImage(ImageUtils.getLinkImage(sender.getGuidID(), ImageUtils.EMPLOYEE), binding.imAvatar);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                binding.rvUserSendApprove.setVisibility(View.GONE);
            }
        });
        // Registered like the actions, so the history request is disposed with the view.
        callAction(disposable);
    }

    /**
     * Active employees, the first page of 50.
     */
    private void loadUsers() {
        DataPaging dataPaging = new DataPaging();
        dataPaging.setPage(1);
        dataPaging.setPageSize(50);
        dataPaging.setStart(0);
        List<Filters> filters = new ArrayList<>();
        // The request carries a single filter, on the Active field.
        Filters filterActive = new Filters(17, true, EFieldParam.Active.name(), 1);
        filterActive.setOperator(0);
        filters.add(filterActive);
        dataPaging.setFilters(filters);
        // Gson turns the paging object into a JsonObject for the presenter, sent with an empty
        // search key.
        mCommonPresenter.getUserList((JsonObject) new Gson().toJsonTree(dataPaging), "");
    }

    @Override
    public void onSuccessGetUserList(List<AssignUserObject> lstUser, String keySearch) {
        // Cleared and refilled in place because userAdapter holds this same list; a null result
        // leaves it empty.
        userList.clear();
        if (lstUser != null) {
            userList.addAll(lstUser);
        }
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBeginCallApi(String sEvent) {

    }

    /**
     * A failed user load leaves the list as it was, so the next open of the picker tries again if
     * it is empty.
     */
    @Override
    public void onErrorCallApi(String sEvent, Throwable throwable) {

    }

    @Override
    public void onDestroyView() {
        // clear disposes the pending requests' subscriptions so their callbacks do not touch
        // binding after the view is gone; the container stays usable if the view is created again.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }
}
