/*
 * Lets the user choose whether home data covers only themselves or an organization unit, and
 * reports that choice as a boolean to IChooseOrganizeCallback. A null organizationEntity stands
 * for the personal mode and a non-null one for the unit mode, and displayData draws both items
 * from it. The mode item opens a two-entry bottom sheet that either clears the selection or
 * restores it from the snapshot taken in the constructor. The organization item hides this dialog
 * while ReportOrganizationFragment is shown, then takes the pick as the selection. Accept reports
 * whether the selection is null and dismisses.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pchmn.materialchips.ChipsInput;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseDialog;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.ReportOrganizationFragment;

public class ChooseOrganizeDialog extends BaseDialog {
    @BindView(R.id.itemMode)
    CustomFilterItem itemMode;
    @BindView(R.id.itemOrganization)
    CustomFilterItem itemOrganization;
    @BindView(R.id.btnAccept)
    Button btnAccept;


    private IChooseOrganizeCallback mCallBack;

    public interface IChooseOrganizeCallback {
        void onChooseOrganize(boolean isMe);
    }

    /**
     * When true, onBindView starts in the personal mode and the mode sheet always preselects the
     * personal entry, whatever organization is cached.
     */
    private boolean isChangeTyOrganizationToMe;

    /**
     * Copy of the cached organization, taken once in the constructor; choosing the unit mode
     * restores a fresh copy of it. It stays null when nothing is cached.
     */
    private OrganizationEntity organizationEntityCopy;

    /**
     * Current selection; null stands for the personal mode.
     */
    private OrganizationEntity organizationEntity;

    public ChooseOrganizeDialog(boolean mIsChangeTyOrganizationToMe, IChooseOrganizeCallback mCallBack) {
        this.isChangeTyOrganizationToMe = mIsChangeTyOrganizationToMe;
        this.mCallBack = mCallBack;
        // Starts from the cached organization, which may be null.
        this.organizationEntity = HomeV2Utils.getOrganizationEntityCache();
        if(organizationEntity != null){
            organizationEntityCopy = organizationEntity.copy();
        }
    }

    private void displayData() {
        // In the personal mode the organization item is emptied but stays visible.
        if (organizationEntity == null) {
            itemMode.setContent(getString(R.string.report_organization_me));
            itemOrganization.setContent("");
        } else {
            itemMode.setContent(getString(R.string.report_organization_branch));
            itemOrganization.setContent(organizationEntity.getOrganizationUnitName());
        }
    }


    @Override
    public boolean onCancelTouchOutSide() {
        return false;
    }

    private final CustomFilterItem.ItemClickListener organizationListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                // The dialog is hidden while the organization list is added to R.id.container, and
                // shown again when a pick is made or the list closes.
                if (getDialog() != null) getDialog().hide();
                // The picker receives the cached organization list and the current selection.
                ReportOrganizationFragment reportOrganizationFragment = ReportOrganizationFragment.newInstance(HomeV2Utils.getListOrganizationEntityCache(), organizationEntity, true);
                reportOrganizationFragment.setListener(new ReportOrganizationFragment.OrganizationListener() {
                    @Override
                    public void onChoose(OrganizationEntity organization) {
                        // Only organizationEntity changes here; organizationEntityCopy keeps the
                        // snapshot from the constructor.
                        organizationEntity = organization;
                        displayData();
                        if (getDialog() != null) getDialog().show();
                    }

                    @Override
                    public void onDismiss() {
                        if (getDialog() != null) getDialog().show();
                    }
                });

                // The picker is added with a back-stack entry so Back removes it, and
                // commitAllowingStateLoss lets the commit run even after the activity has saved
                // its state.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, reportOrganizationFragment, reportOrganizationFragment.getTag())
                        .addToBackStack(null)
                        .commitAllowingStateLoss();

            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    };

    private final CustomFilterItem.ItemClickListener modeListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                BaseBottomSheet bottomSheet = new BaseBottomSheet();
                bottomSheet.setmType("contact");
                bottomSheet.setItemClickBottomSheet(new BaseBottomSheet.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(ItemBottomSheet data, int type) {
                        // Id 0 is the personal entry and clears the selection. Id 1 restores a
                        // copy of the snapshot, or null when nothing was cached, so in that case
                        // picking the unit mode still displays the personal mode.
                        if (data.getiD() == 0) {
                            organizationEntity = null;
                        } else {
                            organizationEntity = organizationEntityCopy == null ? null : organizationEntityCopy.copy();
                        }
                        displayData();
                        bottomSheet.dismiss();
                    }

                    // This and the two callbacks below only run the interface's default methods.
                    @Override
                    public void clickBottomSheetContactEmail(ItemBottomSheet data, ChipsInput chipsInput) {
                        BaseBottomSheet.ItemClickBottomSheet.super.clickBottomSheetContactEmail(data, chipsInput);
                    }

                    @Override
                    public void clickStatusSalerOrder(ItemBottomSheet data, int type) {
                        BaseBottomSheet.ItemClickBottomSheet.super.clickStatusSalerOrder(data, type);
                    }

                    @Override
                    public void selectedMutileData(int type, List<ItemBottomSheet> mList) {
                        BaseBottomSheet.ItemClickBottomSheet.super.selectedMutileData(type, mList);
                    }
                });

                bottomSheet.setEnum(null);
                bottomSheet.setTitle(getString(R.string.report_data_type));
                List<ItemBottomSheet> list = new ArrayList<>();
                // With the flag set, the personal entry is always preselected; otherwise the
                // preselected entry follows whether a selection exists.
                if (isChangeTyOrganizationToMe) {
                    list.add(new ItemBottomSheet(0, getString(R.string.report_organization_me), true));
                    list.add(new ItemBottomSheet(1, getString(R.string.report_organization_branch), false));
                } else {
                    list.add(new ItemBottomSheet(0, getString(R.string.report_organization_me), organizationEntity == null ? true : false));
                    list.add(new ItemBottomSheet(1, getString(R.string.report_organization_branch), organizationEntity == null ? false : true));
                }

                bottomSheet.setList(list);
                bottomSheet.show(requireActivity().getSupportFragmentManager(), bottomSheet.getTag());

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    @Override
    public void onBindView(Bundle mBundle) {
        // With the flag set, the cached organization is dropped from the selection, while
        // organizationEntityCopy still holds it for the unit mode.
        if (isChangeTyOrganizationToMe)
            organizationEntity = null;
        displayData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the window to 80% of the screen width with the height wrapping the content; for
        // example, 1080 px becomes 864.
        DisplayMetrics displayMetrics = getDisplayMetrics();
        if (getDialog() != null)
            getDialog().getWindow().setLayout((int) (displayMetrics.widthPixels * 0.80), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setViewEvent() {
        itemMode.setItemClickListener(modeListener);
        itemOrganization.setItemClickListener(organizationListener);
        btnAccept.setOnClickListener(view -> {
            MISACommon.disableView(view);
            // Only whether the personal mode is chosen gets reported; the organization itself is
            // neither passed on nor cached here.
            mCallBack.onChooseOrganize(organizationEntity == null);
            dismiss();
        });
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.dialog_choose_organization;
    }

    @Override
    public void onViewDestroy() {

    }
}
