/*
 * Screen form of the organization choice: the user picks the personal mode or an organization
 * unit, and Save hands the resulting OrganizationEntity to IChooseOrganizeCallback, with null for
 * the personal mode. newInstance sets the flag, the callback and the starting selection from the
 * HomeV2Utils caches, all of which the plain constructor leaves unset. The mode item opens a
 * bottom sheet that switches between null and a copy of organizationEntityCopy. The organization
 * item pushes ReportOrganizationFragment through fragmentNavigation, and its pick updates both the
 * selection and that copy. Save and Cancel both pop this fragment, but only Save calls back.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog;

import android.view.View;

import butterknife.BindView;

import com.pchmn.materialchips.ChipsInput;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.CustomFilterItem;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.ReportOrganizationFragment;

public class ChooseOrganizeFragment extends BaseFragment {

    @BindView(R.id.itemMode)
    CustomFilterItem itemMode;
    @BindView(R.id.itemOrganization)
    CustomFilterItem itemOrganization;


    @BindView(R.id.tvCancel)
    BaseSubHeaderTextView btnCancel;
    @BindView(R.id.tvSave)
    BaseSubHeaderTextView btnSave;

    private IChooseOrganizeCallback mCallBack;

    /**
     * When true, initView starts in the personal mode even if newInstance found an organization.
     */
    private boolean isChangeTyOrganizationToMe;

    /**
     * Organization restored when the unit mode is picked; newInstance sets it and each pick from
     * ReportOrganizationFragment replaces it.
     */
    private OrganizationEntity organizationEntityCopy;

    /**
     * Current selection; null stands for the personal mode and is what Save reports for it.
     */
    private OrganizationEntity organizationEntity;

    /**
     * Leaves every field unset; newInstance fills them.
     */
    public ChooseOrganizeFragment() {
    }

    public interface IChooseOrganizeCallback {
        void onChooseOrganize(OrganizationEntity organizationEntity);
    }

    private void displayData() {
        try {
            if (organizationEntity == null) {
                itemMode.setContent(getString(R.string.report_organization_me));
                itemOrganization.setContent("");
                // In the personal mode the organization item is hidden as well as emptied.
                itemOrganization.setVisibility(View.GONE);
            } else {
                itemMode.setContent(getString(R.string.report_organization_branch));
                itemOrganization.setContent(organizationEntity.getOrganizationUnitName());
                itemOrganization.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static ChooseOrganizeFragment newInstance(boolean isChangeTyOrganizationToMe, IChooseOrganizeCallback mCallBack) {
        ChooseOrganizeFragment fragment = new ChooseOrganizeFragment();
        try {
            fragment.isChangeTyOrganizationToMe = isChangeTyOrganizationToMe;
            fragment.mCallBack = mCallBack;


            fragment.organizationEntity = HomeV2Utils.getOrganizationEntityCache();
            // Falls back to the first cached organization. For example, with no saved selection
            // and a cached list of two units, the first unit becomes the selection and the screen
            // opens in the unit mode.
            if (fragment.organizationEntity == null && !MISACommon.isNullOrEmpty(HomeV2Utils.getListOrganizationEntityCache())) {
                fragment.organizationEntity = HomeV2Utils.getListOrganizationEntityCache().get(0);
            }

            if (fragment.organizationEntity != null) {
                fragment.organizationEntityCopy = fragment.organizationEntity.copy();
            }
        } catch (Exception e) {
            // Any failure is handled, and the fragment is still returned with whatever fields were
            // already set.
            MISACommon.handleException(e);
        }
        return fragment;
    }

    @Override
    public void initData() {
        itemMode.setItemClickListener(modeListener);
        itemOrganization.setItemClickListener(organizationListener);
        btnSave.setOnClickListener(view -> {
            try {
                MISACommon.disableView(view);
                // The fragment is popped before the callback runs, and the callback receives the
                // selection, which may be null.
                fragmentNavigation.popFragment();
                mCallBack.onChooseOrganize(organizationEntity);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
        btnCancel.setOnClickListener(view -> {
            MISACommon.disableView(view);
            // Cancel never calls the callback, so nothing chosen on this screen is reported.
            fragmentNavigation.popFragment();
        });
    }


    private final CustomFilterItem.ItemClickListener organizationListener = new CustomFilterItem.ItemClickListener() {
        @Override
        public void onClick() {
            try {
                ReportOrganizationFragment reportOrganizationFragment = ReportOrganizationFragment.newInstance(HomeV2Utils.getListOrganizationEntityCache(), organizationEntity, true);
                reportOrganizationFragment.setListener(new ReportOrganizationFragment.OrganizationListener() {
                    @Override
                    public void onChoose(OrganizationEntity organization) {
                        // Both fields take the pick, so switching to the personal mode and back to
                        // the unit mode restores this organization rather than the starting one.
                        organizationEntityCopy = organization;
                        organizationEntity = organization;
                        displayData();
                    }

                    // Closing the picker without a pick keeps the current selection.
                    @Override
                    public void onDismiss() {

                    }
                });

                // Pushed through fragmentNavigation with animation TYPE_1, using the class's
                // simple name as the tag.
                fragmentNavigation.addFragment(reportOrganizationFragment, TypeAnimFragment.TYPE_1, ReportOrganizationFragment.class.getSimpleName(), true);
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
                        // Id 0 selects the personal mode. Id 1 restores a fresh copy of
                        // organizationEntityCopy, which the check before show requires to be
                        // non-null when the sheet opens.
                        if (data.getiD() == 0) {
                            organizationEntity = null;
                        } else {
                            organizationEntity = organizationEntityCopy.copy();
                        }
                        displayData();
                        bottomSheet.dismiss();
                    }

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
                // Preselection follows only whether a selection exists; the flag plays no part
                // here.
                list.add(new ItemBottomSheet(0, getString(R.string.report_organization_me), organizationEntity == null ? true : false));
                list.add(new ItemBottomSheet(1, getString(R.string.report_organization_branch), organizationEntity == null ? false : true));

                bottomSheet.setList(list);
                // With no organization to restore, the sheet is never shown, so the mode cannot be
                // changed on this screen.
                if (organizationEntityCopy != null)
                    bottomSheet.show(requireActivity().getSupportFragmentManager(), bottomSheet.getTag());

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    @Override
    public void initView(View view) {
        // Drops the selection for display and for Save, while organizationEntityCopy still holds
        // it for the unit mode.
        if (isChangeTyOrganizationToMe)
            organizationEntity = null;
        displayData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_organize;
    }
}
