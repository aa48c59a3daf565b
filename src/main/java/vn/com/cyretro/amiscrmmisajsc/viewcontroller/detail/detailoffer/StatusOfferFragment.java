/*
 * Edits one offer member's status and note. initView fills the note and the initial selection from
 * ParamDetail, wires the buttons, and asks ModuleDetailPresenter for the offer's statuses. The
 * presenter answers through onSuccessStatusListOffer, which refills statusList and redraws the
 * inner radio-style adapter. statusSelected is the state shared by that adapter and saveStatus:
 * taps change it, and saveStatus reads it to build the update body. The presenter's
 * onSuccessUpdateOffer or onErrorCallApi then ends the save.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailoffer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentStatusOfferBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackUpdateStatusOfferSuccess;
import vn.com.cyretro.amiscrmmisajsc.model.detail.paramrequestdetailoffer.StatusOfferObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;

/**
 * Status of one member of an offer: the offer's statuses with the member's current one chosen,
 * and the member's note. Saving sends the member (ID, MISAEntityState 2) with the chosen
 * MemberStatusID and the note, then posts CallBackUpdateStatusOfferSuccess so the offer reloads,
 * and closes.
 */
public class StatusOfferFragment extends BaseFragment implements IModuleDetailContact.View {
    private FragmentStatusOfferBinding binding;
    /**
     * Set only by newInstance; initView and saveStatus read it without a null check, so the
     * fragment has to be created through newInstance.
     */
    private ParamDetail mParamDetail;
    private ModuleDetailPresenter mPresenter;
    private final List<StatusOfferObject> statusList = new ArrayList<>();
    /**
     * Id of the chosen status; 0 when the member has none, which matches no row until the user
     * taps one.
     */
    private int statusSelected;

    public static StatusOfferFragment newInstance(ParamDetail paramDetail) {
        StatusOfferFragment fragment = new StatusOfferFragment();
        fragment.mParamDetail = paramDetail;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_status_offer;
    }

    @Override
    public void initView(View view) {
        try {
            binding = FragmentStatusOfferBinding.bind(view);
            binding.tvTitle.setText(getString(R.string.status));
            statusSelected = mParamDetail.getStausOffer() != null ? mParamDetail.getStausOffer() : 0;
            binding.edtNote.setText(mParamDetail.getContentNote());
            binding.rcvStatus.setLayoutManager(new LinearLayoutManager(getContext()));
            // statusAdapter is a field initialiser declared further down, but field initialisers
            // run when the fragment object is constructed, so it is already built here.
            binding.rcvStatus.setAdapter(statusAdapter);
            binding.btnCancel.setOnClickListener(v -> fragmentNavigation.popFragment());
            // Both done buttons go through saveStatus, so the top and bottom save behave the same.
            binding.btnDone.setOnClickListener(this::saveStatus);
            binding.btnDoneBottom.setOnClickListener(this::saveStatus);
            // The presenter must exist before getStatusInOffer; the list stays empty until the
            // presenter calls onSuccessStatusListOffer.
            mPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, mParamDetail.getTypeModule());
            mPresenter.getStatusInOffer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    private void saveStatus(View view) {
        try {
            MISACommon.disableView(view);
            // The record's current detail JSON supplies the layout code and the ID; if it is null
            // or not a JSON object the parse throws, and the catch stops the save before any
            // request is sent.
            JsonObject dataDetail = JsonParser.parseString(mParamDetail.getDataDetail()).getAsJsonObject();
            JsonObject jsonItem = new JsonObject();
            jsonItem.addProperty(EFieldParam.LayoutDes.name(), StringUtils.getStringValue(dataDetail, EFieldName.LayoutCode.name()));
            JsonObject jsonDataUpdate = new JsonObject();
            jsonDataUpdate.addProperty(EFieldParam.ID.name(), StringUtils.getIntValue(dataDetail, EFieldParam.ID.name()));
            jsonDataUpdate.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_UPDATE);
            jsonDataUpdate.addProperty(EFieldName.MemberStatusID.name(), statusSelected);
            // The chosen status's display text is sent with its id. addProperty replaces an
            // existing key, so with duplicate ids the last match wins; if no status has the chosen
            // id, e.g. 0 before any choice, MemberStatusIDText is left out.
            for (StatusOfferObject status : statusList) {
                if (status.getId() == statusSelected) {
                    jsonDataUpdate.addProperty(EFieldName.MemberStatusIDText.name(), status.getText());
                }
            }
            // The note is trimmed, so input of only spaces is sent as an empty string.
            jsonDataUpdate.addProperty(EFieldName.Note.name(), binding.edtNote.getText().toString().trim());
            JsonArray data = new JsonArray();
            data.add(jsonDataUpdate);
            jsonItem.add(EFieldParam.Data.name(), data);
            // The body holds LayoutDes and a Data array with this single member object. The
            // analytics event below is logged right after sending, before it is known whether the
            // update succeeds.
            mPresenter.updateOfferAPI(jsonItem);
            FirebaseAnalyticsCommon.logEvent(getActivity(), mParamDetail.getTypeModule(), "", AnalyticsEvent.changeStatusOfferList.name(), null, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessStatusListOffer(List<StatusOfferObject> entityStatuses) {
        // Clearing first means a repeated callback does not duplicate rows; a null result leaves
        // the list empty.
        statusList.clear();
        if (entityStatuses != null) {
            statusList.addAll(entityStatuses);
        }
        statusAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessUpdateOffer(List<Integer> integers) {
        // The returned ids are not read; any success posts the reload event and closes the
        // fragment.
        EventBus.getDefault().post(new CallBackUpdateStatusOfferSuccess());
        fragmentNavigation.popFragment();
    }

    @Override
    public void onBeginCallApi(String sEvent) {

    }

    @Override
    public void onErrorCallApi(String sEvent, Throwable throwable) {
        // Every failed call, loading or saving, shows the same toast and leaves the fragment open,
        // so the user can retry the save.
        ToastUtils.showToastTop(getString(R.string.error_call_api));
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> statusAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the row's
            // views are looked up on each bind instead of being cached in the holder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.field_select, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            StatusOfferObject status = statusList.get(position);
            TextView tvName = holder.itemView.findViewById(R.id.tvName);
            ImageView ivCheck = holder.itemView.findViewById(R.id.ivCheck);
            tvName.setText(status.getText());
            ivCheck.setImageResource(status.getId() == statusSelected ? R.drawable.ic_radiobutton_checked : R.drawable.ic_radiobutton_unchecked_9);
            // A tap moves the selection and rebinds every row, so only the row with the chosen id
            // shows the checked radio.
            holder.itemView.setOnClickListener(v -> {
                statusSelected = status.getId();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return statusList.size();
        }
    };
}
