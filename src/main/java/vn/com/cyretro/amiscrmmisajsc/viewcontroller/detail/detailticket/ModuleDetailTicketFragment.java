/*
 * Shows the detail screen for a ticket record by extending the shared module detail fragment with
 * a ticket-specific header. The ParamDetail given to newInstance is stored in the arguments and
 * read back in onAttach; initView then uses its module type to load the cached form layout and
 * build the add-record presenter. Whenever detail JSON arrives, from the base detail load or from
 * onSuccessAddRecord, it is parsed into a TicketObject and pushed into the header. The header's
 * related-item tap then opens the account that ticket points to. A main-thread event-bus
 * subscriber reloads the info tab, the detail data and the product list when a
 * CallBackDataAddEvent is posted.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailticket;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.model.detail.TicketObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.HeaderSaleOrderDetail;

public class ModuleDetailTicketFragment extends ModuleDetailFragment implements IAddRecord.View, HeaderSaleOrderDetail.OnClickItem {
    private BaseBottomSheet baseBottomSheet;
    private HeaderTicketDetail headerTicketDetail;
    TicketObject ticketObject;
    private JsonObject hashMapDetail;
    private AddRecordPresenter mAddRecordPresenter;
    private CustomProgress progress;
    HashMap<String, List<PickListItem>> pickList;
    FormLayoutObject formLayoutObject;

    /**
     * Reads the ParamDetail stored under "datakey". It runs from onAttach so that mParamDetail is
     * set before initView dereferences it. Without arguments the field keeps its previous value.
     */
    private void getBundle() {
        Bundle args = getArguments();
        if (args != null) {
            mParamDetail = (ParamDetail) args.getSerializable("datakey");
        }
    }

    /**
     * setArguments is called before the value is put, which works because the fragment keeps this
     * same Bundle object and so sees the later putSerializable.
     */
    public static ModuleDetailTicketFragment newInstance(ParamDetail data) {
        Bundle args = new Bundle();
        ModuleDetailTicketFragment fragment = new ModuleDetailTicketFragment();
        fragment.setArguments(args);
        args.putSerializable("datakey", data);
        return fragment;
    }

    /**
     * Runs on the main thread because it touches adapters and views. The info tab is refreshed
     * with the current columnItems, isReload is set before the detail is requested again, and the
     * products are reloaded last. Any exception goes to handleException instead of escaping into
     * the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent event) {
        try {
            if (infoDetailFragment != null) {
                infoDetailFragment.updateAdapter(columnItems);
            }
            isReload = true;
            getDataDetail();
            if (productDetailFragment != null) {
                productDetailFragment.callApiProductOpportunity();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initView(View view) {
        try {
            super.initView(view);
            lnShortInfo.setVisibility(View.GONE);
            // valueOf throws IllegalArgumentException when the type string matches no EModule
            // constant. The catch below then leaves formLayoutObject, the presenter and pickList
            // unset.
            EModule eModule = EModule.valueOf(mParamDetail.getTypeModule());
            formLayoutObject = eModule.getFormLayoutCache();
            mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mParamDetail.getTypeModule());
            if (formLayoutObject != null) {
                // The anonymous TypeToken subclass captures the full generic type, so Gson builds
                // a HashMap of PickListItem lists instead of raw maps. With no cached layout,
                // pickList stays null.
                Type collectionType = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                pickList = new Gson().fromJson(formLayoutObject.getData().getPickList().toString(), collectionType);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getBundle();
    }

    @Override
    public void overWriteHeader() {
        // A new header is built and added to frameHeader each time this runs. Registering this
        // fragment as its listener routes header taps to onClickItem.
        headerTicketDetail = new HeaderTicketDetail(getContext());
        headerTicketDetail.setOnClickItem(this);
        frameHeader.addView(headerTicketDetail);
    }

    @Override
    public void onClickItem(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.rl_related:
                    // The account ID string is parsed twice, and 0 is used when parsing yields
                    // null, e.g. "42" gives ParamDetail(Account, 42, 0). ticketObject exists only
                    // after detail JSON has been parsed; before that this line throws and the
                    // exception goes to handleException.
                    ParamDetail paramDetail = new ParamDetail(EModule.Account.name(), ContextCommon.parseInt(ticketObject.getAccountID()) != null ? ContextCommon.parseInt(ticketObject.getAccountID()) : 0, 0);
                    DetailActivity.newInstance(getActivity(), paramDetail);
                    break;

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int key) {
        super.clickBottomSheet(itemBottomSheet, key);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onErrorCallApi(String message, Throwable e) {
        // The base class handles the error first, and only then is a progress dialog dismissed, if
        // one exists.
        super.onErrorCallApi(message, e);
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onShowWarningSaveAction(boolean isContinue, int actionSave) {

    }

    @Override
    public void onSuccessAddRecord(JsonObject jsonObject) {
        try {
            // The response becomes both the local detail JSON and the base class's valueItem, so
            // the edit button check and the header both work from the saved record.
            hashMapDetail = jsonObject;
            valueItem = jsonObject;
            setVisibleEditButton();
            // The header exists only after overWriteHeader has run; until then the JSON is stored
            // but not parsed into ticketObject.
            if (headerTicketDetail != null) {
                Gson gson = new Gson();
                ticketObject = gson.fromJson(hashMapDetail.toString(), TicketObject.class);
                headerTicketDetail.updateData(ticketObject);
            }
            isReload = true;
            if (progress != null) {
                progress.dismiss();
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String request) {

    }

    @Override
    public void onBeginCallService() {

    }

    @Override
    public void onCallServiceDone() {

    }

    @Override
    public void onProductQuantityInStock(String[] productIds, boolean isFull) {

    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject jsonObject) {
        // The base class processes the detail first. The same JSON is then parsed again into a
        // TicketObject for the header and for the related-account tap.
        super.onSuccessLoadDetailItem(jsonObject);
        try {
            this.hashMapDetail = jsonObject;
            if (headerTicketDetail != null) {
                Gson gson = new Gson();
                ticketObject = gson.fromJson(hashMapDetail.toString(), TicketObject.class);
                headerTicketDetail.updateData(ticketObject);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onAlwaysAllowSaveAction() {

    }
}
