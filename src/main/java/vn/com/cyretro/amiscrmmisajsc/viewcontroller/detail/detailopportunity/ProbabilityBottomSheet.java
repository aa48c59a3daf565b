/*
 * Shows a bottom-sheet list of opportunity stages with their probabilities and reports the tapped
 * stage to a listener. When no list is passed in, the sheet fills its own list in one of two ways:
 * from the probability cache for the form layout, or else through the presenter's API call, whose
 * answer arrives in onSuccessStageProbability. With the default flag set, either path then
 * rebuilds the entries from the cached Opportunity form layout, and the sheet closes when none
 * remain. The adapter is built over the same list object, so refills only need a
 * notifyDataSetChanged.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.business.ProbabilityBusinuss;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListFormlayout;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter.ProbabilityBottomSheetAdapter;

@SuppressLint("ValidFragment")
public class ProbabilityBottomSheet extends BottomSheetDialogFragment implements ItemClickInterface, IModuleDetailContact.View {
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.rl_toolbar_bottomsheet)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_title)
    BaseToolBarTextView tvTitle;

    private ProbabilityBottomSheetAdapter bottomSheetAdapter;
    /**
     * Shared with the adapter: refills change this object in place instead of reassigning it, and
     * a list given to the constructor is kept by reference, so the caller's list sees those
     * changes.
     */
    private List<StageProbability> stageList;
    private CompositeDisposable mCompositeDisposable;
    private ModuleDetailPresenter moduleDetailPresenter;
    private int idFormLayout;
    private String mTypeModule;
    private int mProbabilitySelected;
    /**
     * When true, setProbabilityListDefault throws away the loaded stages and rebuilds them from
     * the form layout pick list.
     */
    private boolean allowSetProbilityDefault;
    private String title;
    /**
     * Inflated once and returned on later onCreateView calls, so the presenter, binding and
     * adapter setup run only for the first view.
     */
    private View view;
    /**
     * Passed back unchanged to the click listener together with the tapped stage.
     */
    ItemCommonObject itemCommon;
    private ItemClickBottomSheet itemClickBottomSheet;

    @SuppressLint("ValidFragment")
    public ProbabilityBottomSheet(List<StageProbability> stageList, int idFormLayout, String mTypeModule, int mProbabilitySelected, boolean allowSetProbilityDefault) {
        this.stageList = stageList;
        this.idFormLayout = idFormLayout;
        this.mTypeModule = mTypeModule;
        this.mProbabilitySelected = mProbabilitySelected;
        this.allowSetProbilityDefault = allowSetProbilityDefault;
    }

    private void createAdapter() {
        // On the cache path the list is filled before the adapter exists, so the adapter built
        // below over the same list starts with the data.
        if (stageList == null) {
            stageList = new ArrayList<>();
            getStageProbability();
        }

        bottomSheetAdapter = new ProbabilityBottomSheetAdapter(stageList, getContext(), mProbabilitySelected);
        bottomSheetAdapter.setItemClickInterface(this);
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(bottomSheetAdapter);
    }

    private void getStageProbability() {
        try {
            List<StageProbability> oldListProbability = ProbabilityBusinuss.getProbabilityCache(idFormLayout);
            if (oldListProbability != null) {
                stageList.clear();
                stageList.addAll(oldListProbability);
                // Null on the first call from createAdapter, because the adapter is created only
                // after this method returns.
                if (bottomSheetAdapter != null) {
                    bottomSheetAdapter.notifyDataSetChanged();
                }
                setProbabilityListDefault(stageList, allowSetProbilityDefault, idFormLayout);
                // An empty list, whether straight from the cache or after rebuilding, leaves
                // nothing to pick, so the sheet closes.
                if (stageList.size() == 0) dismiss();
            } else {
                // The result comes back later through onSuccessStageProbability rather than being
                // returned here.
                moduleDetailPresenter.getStageProbabilityAPI(idFormLayout);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rebuilds the given list in place from the Opportunity form layout cache: every StageID
     * pick-list entry becomes a StageProbability, except values listed in the matching form
     * layout's values string. Does nothing when the flag is false; any exception, such as a
     * non-numeric token, goes to MISACommon.handleException and leaves the list cleared or partly
     * filled.
     */
    public static void setProbabilityListDefault(List<StageProbability> stageList, boolean allowSetProbilityDefault, int idFormLayout) {
        if (allowSetProbilityDefault) {
            try {
                // The caller's list is emptied first, so the earlier entries are lost even when
                // the form layout cache is missing, and the caller then sees an empty list.
                if (stageList == null) stageList = new ArrayList<>();
                else stageList.clear();

                FormLayoutObject formLayout = EModule.valueOf(EModule.Opportunity.name()).getFormLayoutCache();
                if (formLayout != null) {
                    Type mapTypePickList = new TypeToken<HashMap<String, List<PickListItem>>>() {
                    }.getType();
                    // Both pick-list blobs are parsed from their string form into maps keyed by
                    // field name; these are fresh objects, so removing stages from them below
                    // leaves the cache untouched.
                    HashMap<String, List<PickListItem>> pickList = new Gson().fromJson(formLayout.getData().getPickList().toString(), mapTypePickList);
                    Type mapTypeFormlayout = new TypeToken<HashMap<String, List<PickListFormlayout>>>() {
                    }.getType();
                    HashMap<String, List<PickListFormlayout>> pickListFormlayout = new Gson().fromJson(formLayout.getData().getPickListFormlayout().toString(), mapTypeFormlayout);
                    PickListFormlayout formlayoutItem = null;
                    // Takes the first StageID layout entry whose form layout ID equals
                    // idFormLayout; if there is none, every stage is kept.
                    if (pickListFormlayout.containsKey(EFieldName.StageID.name())) {
                        for (PickListFormlayout formlayout : pickListFormlayout.get(EFieldName.StageID.name())) {
                            if (formlayout.getFormLayoutID() == idFormLayout) {
                                formlayoutItem = formlayout;
                                break;
                            }
                        }
                    }

                    if (pickList.containsKey(EFieldName.StageID.name())) {
                        List<PickListItem> stageIds = pickList.get(EFieldName.StageID.name());
                        if (stageIds != null) {
                            if (formlayoutItem != null) {
                                // Filtering runs only when StringUtils.checkNullOrEmptyString
                                // accepts the values string.
                                if (StringUtils.checkNullOrEmptyString(formlayoutItem.getValues())) {
                                    String[] stageIdsOff = formlayoutItem.getValues().split(",");
                                    // Walking backward lets remove(i) run without skipping
                                    // entries. Example: stage values 1, 2, 3 with layout values
                                    // "2,3" remove 3, then 2, leaving only stage 1.
                                    for (int i = stageIds.size() - 1; i >= 0; i--) {
                                        for (int j = 0; j < stageIdsOff.length; j++) {
                                            if (stageIds.get(i).getValue() == Integer.parseInt(stageIdsOff[j])) {
                                                stageIds.remove(i);
                                                break;
                                            }
                                        }
                                    }
                                }
                                for (PickListItem item : stageIds) {
                                    StageProbability tmp = new StageProbability(item.getValue(), item.getText(), item.getiD());
                                    stageList.add(tmp);
                                }

                            } else {
                                for (PickListItem item : stageIds) {
                                    StageProbability tmp = new StageProbability(item.getValue(), item.getText(), item.getiD());
                                    stageList.add(tmp);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    @Override
    public void onClick(View view, int position) {
        // The tapped row goes through MISACommon.disableView before the listener is told; the
        // sheet does not dismiss itself on a pick.
        MISACommon.disableView(view);
        if (stageList != null) {
            StageProbability probabilitySelected = stageList.get(position);
            // Without a listener the tap does nothing further.
            if (itemClickBottomSheet != null) itemClickBottomSheet.clickBottomSheet(itemCommon, probabilitySelected, position);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.bottom_sheet_fragment, container, false);

            mCompositeDisposable = new CompositeDisposable();
            // The presenter shares mCompositeDisposable, which onDestroy disposes.
            moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, mTypeModule);

            ButterKnife.bind(this, view);
            createAdapter();
            rlToolbar.setVisibility(View.GONE);
            // The title is read only on the first inflation, so setTitle has to be called before
            // the view is created to take effect.
            tvTitle.setText(title == null ? "" : title);
        }
        return view;
    }

    /**
     * The API lifecycle callbacks are empty: if the stage request ends in onErrorCallApi instead
     * of a success, the list stays empty and the sheet stays open.
     */
    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onBeginCallApi(String moduleName) {

    }

    @Override
    public void onErrorCallApi(String methodName, Throwable ex) {

    }

    @Override
    public void onSuccessStageProbability(List<StageProbability> lstStageProbability) {
        // stageList is not null here, since the API is called only after createAdapter replaced a
        // null list with an empty one.
        stageList.clear();
        stageList.addAll(lstStageProbability);

        setProbabilityListDefault(stageList, allowSetProbilityDefault, idFormLayout);

        // With no stages left after filtering there is nothing to pick, so the sheet closes.
        if (stageList.size() == 0) dismiss();
        bottomSheetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Disposes whatever the presenter added to the shared composite, before the fragment is
        // torn down.
        if (mCompositeDisposable != null) mCompositeDisposable.dispose();
        super.onDestroy();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Receives the object set through setItemCommon, the tapped stage and its adapter position.
     */
    public interface ItemClickBottomSheet {
        void clickBottomSheet(ItemCommonObject item, StageProbability stageId, int position );
    }
    public void setItemCommon(ItemCommonObject itemCommon) {
        this.itemCommon = itemCommon;
    }

    public void setItemClickBottomSheet(ItemClickBottomSheet itemClickBottomSheet) {
        this.itemClickBottomSheet = itemClickBottomSheet;
    }
}
