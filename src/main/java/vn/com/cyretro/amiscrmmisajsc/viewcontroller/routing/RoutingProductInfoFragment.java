/*
 * Shows one product row of a routing stock list, lets the user edit its stock amount and pick a
 * unit of measure, and returns the edited entity through Listener. initView builds the presenter
 * and wires the click handlers. initData fills the header and fields from the entity and asks the
 * presenter for the product's usage units. onSuccessGetUsageUnit normalises the result into
 * listUnit, which is the list the unit picker shows. The entity passed to newInstance is changed
 * in place by the unit picker and by the done button before it is handed to onDone.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingStockEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;

public class RoutingProductInfoFragment extends BaseFragment implements IRoutingContract.View {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_done)
    BaseSubHeaderTextView btnDone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvProductCode)
    TextView tvProductCode;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvProductUnit)
    TextView tvProductUnit;
    @BindView(R.id.etStockAmount)
    CurrencyEditText etStockAmount;
    private RoutingStockEntity entity;
    private Listener listener;
    private RoutingPresenter presenter;
    private ArrayList<UsageUnitEntity> listUnit;
    private CustomProgress progress;

    /**
     * Closes the screen without writing the typed amount back, although a unit picked earlier has
     * already changed the entity.
     */
    private View.OnClickListener backlistener = view -> {
        try {
            MISACommon.disableView(view);
            ContextCommon.hideKeyBoard(getActivity());
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };
    private View.OnClickListener doneListener = view -> {
        try {
            MISACommon.disableView(view);
            ContextCommon.hideKeyBoard(getActivity());
            // The (int) cast drops any fraction in the numeric value, so 12.7 is stored as 12.
            entity.setStockAmount((int) etStockAmount.getNumericValue());
            // If onDone throws, the exception is handled below and the back-stack pop is skipped,
            // so the screen stays open.
            listener.onDone(entity);
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Opens the picker only after onSuccessGetUsageUnit has filled listUnit. Before the reply
     * arrives, or when it was empty, a tap does nothing.
     */
    private View.OnClickListener unitListener = view -> {
        try {
            MISACommon.disableView(view);
            if (listUnit != null && !listUnit.isEmpty()) {
                BottomSheetSector bottomSheetSector = new BottomSheetSector();
                ColumnItem columnItem = new ColumnItem();
                columnItem.setFieldName(EFieldName.UnitID.name());
                // A unit ID of 0 counts as no unit chosen, so the picker opens with nothing
                // preselected.
                if (entity.getUnitID() != 0) {
                    columnItem.setIdShow(String.valueOf(entity.getUnitID()));
                    columnItem.setValueShow(String.valueOf(entity.getUnitIDText()));
                }
                bottomSheetSector.setColumnItem(0, 0, EModule.Routing.name(), columnItem);
                bottomSheetSector.setItemClickBottomSheet(new BottomSheetSector.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(PickListItem pickListItem, int position) {
                        try {
                            // A single-choice pick writes straight into the shared entity and
                            // refreshes the label. clickDone is left empty, so this is the only
                            // path that sets the unit.
                            entity.setUnitID(pickListItem.getValue());
                            entity.setUnitIDText(pickListItem.getText());
                            tvProductUnit.setText(MISACommon.getStringData(entity.getUnitIDText()));
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void clickDone(List<PickListItem> listItemSelected) {

                    }
                });
                bottomSheetSector.setType(5);
                bottomSheetSector.setListUnit(listUnit);
                bottomSheetSector.show(getFragmentManager(), bottomSheetSector.getTag());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    /**
     * Holds the given entity and listener by reference, so later edits are made on the caller's
     * object.
     */
    public static RoutingProductInfoFragment newInstance(RoutingStockEntity entity, Listener listener) {
        RoutingProductInfoFragment fragment = new RoutingProductInfoFragment();
        fragment.entity = entity;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_routing_product_info;
    }

    @Override
    public void initData() {
        try {
            // When this check returns true, the product text is used for the title and avatar
            // initials. Otherwise the product code is used.
            if (StringUtils.checkNullOrEmptyString(entity.getProductIDText())) {
                tvTitle.setText(entity.getProductIDText());
                tvName.setText(ContextCommon.getNoAvatar(entity.getProductIDText()));
            } else {
                tvTitle.setText(entity.getProductCode());
                tvName.setText(ContextCommon.getNoAvatar(entity.getProductCode()));
            }
            // The avatar image is hidden and the initials text is shown in its place.
            ivAvatar.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvProductCode.setText(entity.getProductCode());
            tvProductName.setText(entity.getProductIDText());
            tvProductUnit.setText(MISACommon.getStringData(entity.getUnitIDText()));
            etStockAmount.setText(ContextCommon.formatNumber(entity.getStockAmount()));
            // The presenter takes a list of product IDs. Here it holds only this product's ID.
            ArrayList<Integer> listProduct = new ArrayList<>();
            listProduct.add(entity.getProductID());
            // Created just before the request. onSuccessGetUsageUnit dismisses it when the units
            // arrive.
            progress = ContextCommon.createProgressDialog(getActivity());
            // Relies on presenter, which initView sets. If initData runs first, the call fails and
            // the failure is passed to handleException.
            presenter.getUsageUnitList(listProduct);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        try {
            // The presenter gets this fragment as its view, so its results come back through
            // onSuccessGetUsageUnit.
            presenter = new RoutingPresenter(mCompositeDisposable, this, getActivity());
            etStockAmount.setCurrency(true);
            // Reads the cached theme index, defaulting to 0, and uses it to colour the amount
            // text.
            int currentTheme = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            etStockAmount.setTextColor(ThemeColorEvent.changeThemeResource(getActivity(), currentTheme));
            etStockAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // selectAll runs after the cursor is moved, so the whole amount ends up
                        // selected and typing replaces it.
                        etStockAmount.setSelection(etStockAmount.getText().length());
                        etStockAmount.selectAll();
                    }
                }
            });
            layoutBack.setOnClickListener(backlistener);
            btnDone.setOnClickListener(doneListener);
            tvProductUnit.setOnClickListener(unitListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetUsageUnit(ArrayList<UsageUnitEntity> data) {
        try {
            if (progress != null) {
                progress.dismiss();
            }
            // Replaced on every reply, so any earlier list is dropped. An empty or null reply
            // leaves an empty list and the picker stays closed.
            listUnit = new ArrayList<>();
            if (data == null || data.isEmpty()) {
                return;
            }
            listUnit.addAll(data);
            boolean hasUnit = true;
            // Only the first unit with no conversion unit is filled in as the base unit, using its
            // own ID, text and prices with operator 1 and rate 1. The loop then stops and no extra
            // entry is added.
            for (UsageUnitEntity item : listUnit) {
                if (item.getConversionUnitID() == null) {
                    item.setConversionUnitID(item.getUsageUnitID());
                    item.setUsageUnitID(item.getUsageUnitID());
                    item.setConversionUnitIDText(item.getUsageUnitIDText());
                    item.setConversionUnitPrice(item.getUnitPrice());
                    item.setConversionUnitPrice1(item.getUnitPrice1());
                    item.setConversionUnitPrice2(item.getUnitPrice2());
                    item.setConversionUnitPriceFixed(item.getUnitPriceFixed());
                    item.setConversionOperatorID(1);
                    item.setConversionOperatorIDText("Nhân");
                    item.setConversionRate(1);
                    hasUnit = false;
                    break;
                }
            }
            // When every unit already has a conversion unit, prepend the base unit built from the first one
            if (hasUnit) {
                // For example, units [A→X, B→Y] become [base(A), A→X, B→Y], where base(A) uses A's
                // usage unit ID, text and prices with rate 1.
                UsageUnitEntity unitFirst = listUnit.get(0);
                UsageUnitEntity unit = new UsageUnitEntity();
                unit.setConversionUnitID(unitFirst.getUsageUnitID());
                unit.setUsageUnitID(unitFirst.getUsageUnitID());
                unit.setConversionUnitIDText(unitFirst.getUsageUnitIDText());
                unit.setConversionUnitPrice(unitFirst.getUnitPrice());
                unit.setConversionUnitPrice1(unitFirst.getUnitPrice1());
                unit.setConversionUnitPrice2(unitFirst.getUnitPrice2());
                unit.setConversionUnitPriceFixed(unitFirst.getUnitPriceFixed());
                unit.setConversionOperatorID(1);
                unit.setConversionOperatorIDText("Nhân");
                unit.setConversionRate(1);
                listUnit.add(0, unit);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Receives the same entity object that was passed to newInstance, with its amount and unit
     * already updated.
     */
    public interface Listener {
        void onDone(RoutingStockEntity data);
    }
}
