/*
 * Drives a routing-schedule screen: a start/end date range plus a repeat cycle (none, weekly on
 * chosen weekdays, or monthly on a day number), which is checked and sent as JSON to an
 * add-mapping API. The view passes picker results to getStartDate, getEndDate, updateItemPicker
 * and getListWeekSelected, which update shared state (the two Calendars, sequentypeSelected,
 * selected flags in listWeeks) and send formatted text back. onClickAccept checks that state and
 * the typed numbers, builds the body with getParamForRouting and passes it to
 * onAddExecuteMappingRouting, whose callbacks report begin, success or error to the view.
 * routingID, layoutDes, leadID, mTypeModule and isAdd go straight into the payload and router
 * lookup, so they must be set through the setters before accepting.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting.data.DataMock;

public class DetailRoutingPresenter implements IDetailRoutingContract.presenter {
    private final IDetailRoutingContract.view mView;
    private final Context mContext;
    /**
     * Both start as the current moment and are later replaced by the Calendar objects the view
     * hands in, not copies; getParamForRouting zeroes their minutes, seconds and milliseconds in
     * place.
     */
    private Calendar startDate, endDate;
    private String routingID, layoutDes, mTypeModule;
    private int leadID;
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dformat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Sequence choices; empty until the constructor's background subscription delivers them on the
     * main thread.
     */
    private final List<PickListItem> pickListItems = new ArrayList<>();
    /**
     * Weekday items whose selected flags are the weekly selection; their values are summed into
     * DayWeekCycle.
     */
    private List<PickListItem> listWeeks = null;
    /**
     * Cycle type taken from the picked item's value: 2 is weekly, 3 is monthly, and anything else
     * (initially 1) means no cycle.
     */
    private int sequentypeSelected;
    private CompositeDisposable mDisposable;
    private CustomProgressDialog mDialog;
    /**
     * Reset to false at the start of each onClickAccept and set only by its weekly branch when at
     * least one weekday is selected.
     */
    private boolean isWeekSelected;
    /**
     * Chooses MISAEntityState in the payload: 1 when true, 3 otherwise.
     */
    private boolean isAdd = true;

    public DetailRoutingPresenter(IDetailRoutingContract.view mView, Context mContext) {
        this.startDate = Calendar.getInstance();
        this.endDate = Calendar.getInstance();
        this.sequentypeSelected = 1;
        mDisposable = new CompositeDisposable();
        this.isWeekSelected = false;
        this.mView = mView;
        this.mContext = mContext;
        // Shows the initial no-cycle state to the view before any picker is used.
        mView.updateViewWhenChooseSequence(sequentypeSelected);
        // The list is built on an io thread and appended to pickListItems on the main thread, so
        // updateItemPicker calls made before it arrives match no entry.
        mDisposable.add(initListSequence().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<List<PickListItem>>) pickListItems::addAll));
        listWeeks = DataMock.getListWeek(mContext);
    }

    @Override
    public void getEndDate(Calendar date, int year, int monthOfYear, int dayOfMonth) {
        endDate = date;
        if (endDate.getTime().before(startDate.getTime())) {
            mView.showErrorWhenChooseTime(mContext.getString(R.string.error_when_select_day));
        } else {
            mView.showChooseEndDate(dformat.format(endDate.getTime()));
        }
    }

    @Override
    public void getListWeekSelected(List<PickListItem> listToCompare) {
        StringBuilder weekSelected = new StringBuilder("");
        if (listToCompare.size() > 0) {
            for (PickListItem item : listWeeks) {
                for (PickListItem itemInListCompare : listToCompare) {
                    if (item.getValue() == itemInListCompare.getValue()) {
                        item.setSelected(itemInListCompare.isSelected());
                    }
                }
            }
        }
        for (PickListItem item : listWeeks) {
            if (item.isSelected()) {
                weekSelected.append(item.getText()).append(", ");
            }
        }
        if (weekSelected.length() > 0) {
            // Drops the trailing ", ", so selections A and B give "A, B".
            mView.setTextWeekSelected(weekSelected.delete(weekSelected.length() - 2, weekSelected.length()).toString());
        } else {
            mView.setTextWeekSelected(mContext.getString(R.string.none));
        }
    }

    @Override
    public void getStartDate(Calendar startDate, int year, int monthOfYear, int dayOfMonth) {
        this.startDate = startDate;
        if (this.startDate.getTime().after(endDate.getTime())) {
            endDate = startDate;
            mView.showChooseEndDate(dformat.format(endDate.getTime()));
        }
        mView.showChooseStartDate(dformat.format(this.startDate.getTime()));
    }

    @Override
    public void hideLoading() {
        // Safe to call when no dialog exists or it is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void loadDateTimeDefault() {
        // Shows whatever the fields hold; on a new presenter both are the moment of construction.
        mView.showChooseStartDate(dformat.format(startDate.getTime()));
        mView.showChooseEndDate(dformat.format(endDate.getTime()));
    }

    /**
     * Results reach the view only through the callbacks below, all tagged with
     * ADD_EXECUTE_MAPPING_DETAIL. An exception thrown while starting the request goes to
     * handleException and no view callback runs.
     */
    public void onAddExecuteMappingRouting(JsonObject data) {
        try {
            Disposable disposable = MainRouter.getInstance(mContext, mTypeModule).addExecuteMappingRouting(data, new ResponeAmisCRM() {
                @Override
                public void onResult(String response) {
                    ResponseAPI responseAPI = new ResponseAPI(response);
                    // A response the API marks as failed is reported through onErrorCallApi with
                    // its error text wrapped in an Exception, the same path as transport errors.
                    if (responseAPI.isSuccessApi()) {
                        mView.onSuccessCallApi();
                    } else {
                        mView.onErrorCallApi(EKeyAPI.ADD_EXECUTE_MAPPING_DETAIL.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.ADD_EXECUTE_MAPPING_DETAIL.name());
                }

                @Override
                public void onError(Throwable ex) {
                    mView.onErrorCallApi(EKeyAPI.ADD_EXECUTE_MAPPING_DETAIL.name(), ex);
                }
            });
            // The returned Disposable may be null; when present it is kept so onClear can cancel
            // the pending request.
            if (disposable != null) {
                mDisposable.add(disposable);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * clear() disposes pending work but leaves the container usable for later calls, and dropping
     * the dialog makes the next showLoading build a new one.
     */
    public void onClear() {
        mDialog = null;
        mDisposable.clear();
    }

    /**
     * Builds {"LayoutDes": layoutDes, "Data": [one child]}; the child's id key is layoutDes plus
     * "ID", so a layoutDes of X gives the key XID holding leadID.
     */
    private JsonObject getParamForRouting(int cycle, int inday, String stringWeek, int dayWeekCycle) {
        // Zeroing minute, second and millisecond keeps the chosen hour and changes the shared
        // Calendars themselves.
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        endDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.SECOND, 0);
        endDate.set(Calendar.MILLISECOND, 0);
        JsonObject objParentData = new JsonObject();
        objParentData.addProperty("LayoutDes", layoutDes);
        JsonArray arrDataChild = new JsonArray();
        JsonObject objectChild;
        switch (sequentypeSelected) {
            // Monthly: NumberCycle is the cycle count, DayMonthCycle the day of month, and
            // DayWeekCycle is 0; the text format receives inday before cycle.
            case 3://theo thang
                objectChild = new JsonObject();
                objectChild.addProperty("MISAEntityState", isAdd ? 1 : 3);
                objectChild.addProperty("RoutingID", routingID);
                objectChild.addProperty(layoutDes + "ID", leadID);
                objectChild.addProperty("StartDate", DateTimeUtils.convertDateToString(startDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                objectChild.addProperty("EndDate", DateTimeUtils.convertDateToString(endDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                objectChild.addProperty("CycleID", sequentypeSelected);
                objectChild.addProperty("CycleIDText", String.format(mContext.getString(R.string.cycle_with_moth), inday, cycle));
                objectChild.addProperty("NumberCycle", cycle);
                objectChild.addProperty("DayMonthCycle", inday);
                objectChild.addProperty("DayWeekCycle", 0);
                arrDataChild.add(objectChild);
                break;
            // Weekly: DayWeekCycle is the sum of the selected weekday values, DayMonthCycle is
            // fixed at 1, and the text joins the cycle count and the weekday names.
            case 2://theo tuan
                objectChild = new JsonObject();
                objectChild.addProperty("MISAEntityState", isAdd ? 1 : 3);
                objectChild.addProperty("RoutingID", routingID);
                objectChild.addProperty(layoutDes + "ID", leadID);
                objectChild.addProperty("StartDate", DateTimeUtils.convertDateToString(startDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                objectChild.addProperty("EndDate", DateTimeUtils.convertDateToString(endDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                objectChild.addProperty("CycleID", sequentypeSelected);
                objectChild.addProperty("CycleIDText", String.format(mContext.getString(R.string.cycle_with_day), cycle, stringWeek));
                objectChild.addProperty("NumberCycle", cycle);
                objectChild.addProperty("DayMonthCycle", 1);
                objectChild.addProperty("DayWeekCycle", dayWeekCycle);
                arrDataChild.add(objectChild);
                break;
            // No cycle: NumberCycle 0, DayMonthCycle 1 and DayWeekCycle 0, whatever was typed.
            default:
                objectChild = new JsonObject();
                objectChild.addProperty("MISAEntityState", isAdd ? 1 : 3);
                objectChild.addProperty("RoutingID", routingID);
                objectChild.addProperty(layoutDes + "ID", leadID);
                objectChild.addProperty("StartDate", DateTimeUtils.convertDateToString(startDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                objectChild.addProperty("EndDate", DateTimeUtils.convertDateToString(endDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                objectChild.addProperty("CycleID", sequentypeSelected);
                objectChild.addProperty("CycleIDText", mContext.getString(R.string.no_choice));
                objectChild.addProperty("NumberCycle", 0);
                objectChild.addProperty("DayMonthCycle", 1);
                objectChild.addProperty("DayWeekCycle", 0);
                arrDataChild.add(objectChild);
                break;
        }
        // add vào dữ liệu cha
        objParentData.add("Data", new Gson().toJsonTree(arrDataChild));
        return objParentData;
    }


    @Override
    public void onClickAccept(String cycle, String inday) {
        if (endDate.getTime().before(startDate.getTime())) {
            mView.showErrorWhenChooseTime(mContext.getString(R.string.error_when_select_day));
        } else {
            this.isWeekSelected = false;
            switch (sequentypeSelected) {
                case 3://theo thang
                    int nCycle = ContextCommon.parseInt(cycle, 0);
                    int nInDay = ContextCommon.parseInt(inday, 0);
                    if (nCycle == 0) {
                        mView.showMessageChekErrorWhenInputField(mContext.getString(R.string.input_out_of_cycle));
                    } else if (nInDay <= 0) {
                        mView.showMessageChekErrorWhenInputField(mContext.getString(R.string.in_day_not_empty));
                    } else if (nInDay > 31) {
                        mView.showMessageChekErrorWhenInputField(mContext.getString(R.string.input_out_of_in_day));
                    } else {
                        onAddExecuteMappingRouting(getParamForRouting(nCycle, nInDay, null, 0));
                    }
                    break;
                case 2://theo tuan
                    nCycle = ContextCommon.parseInt(cycle, 0);
                    if (nCycle == 0) {
                        mView.showMessageChekErrorWhenInputField(mContext.getString(R.string.input_out_of_cycle));
                    } else {
                        // The inday argument is ignored here; only the weekday picks and the cycle
                        // count matter.
                        StringBuilder stByDays = new StringBuilder("");
                        int sum = 0;
                        for (PickListItem item : listWeeks) {
                            if (item.isSelected()) {
                                sum += item.getValue();
                                stByDays.append(item.getText()).append(", ");
                                this.isWeekSelected = true;
                            }
                        }
                        if (this.isWeekSelected) {
                            // Sends only when at least one weekday is selected; the last ", " is
                            // trimmed from the joined names.
                            onAddExecuteMappingRouting(getParamForRouting(nCycle, 0, stByDays.delete(stByDays.length() - 2, stByDays.length()).toString(), sum));
                        } else {
                            mView.showMessageChekErrorWhenInputField(mContext.getString(R.string.no_choice_week));
                        }
                    }
                    break;
                default: // tong loai khong chon
                    // Sends zeros, ignoring both typed fields.
                    onAddExecuteMappingRouting(getParamForRouting(0, 0, null, 0));
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused until onClear drops it; it can be dismissed by the
        // user.
        if (mDialog == null) {
            mDialog = MISACommon.showProgressDialog(mContext) ;
            mDialog.setCancelable(true);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void updateItemPicker(PickListItem item) {
        sequentypeSelected = item.getValue();
        for (PickListItem mItem : pickListItems) {
            if (mItem.getValue() == item.getValue() && mItem.getText().equalsIgnoreCase(item.getText())) {
                mItem.setSelected(item.isSelected());
            }
        }
        // The view receives the raw value, so it must use the same 1/2/3 meaning as the switch
        // statements.
        mView.updateViewWhenChooseSequence(item.getValue());
    }

    /**
     * Copies the current list (empty at construction), puts the selected "not select" item (value
     * 1) at the front, then appends weekly (2) and monthly (3). Any exception, such as a failed
     * resource lookup, becomes an onError.
     */
    private Single<List<PickListItem>> initListSequence() {
        return Single.create(emitter -> {
            try {
                List<PickListItem> pickListItems = new ArrayList<>(this.pickListItems);

                pickListItems.add(0, new PickListItem(1, mContext.getResources().getString(R.string.not_select), true));
                pickListItems.add(new PickListItem(2, mContext.getString(R.string.by_week), false));
                pickListItems.add(new PickListItem(3, mContext.getString(R.string.by_moth), false));

                emitter.onSuccess(pickListItems);
            } catch (Exception e) {
                emitter.onError(e);
            }

        });
    }

    /**
     * Returns the live list, so changing its selected flags changes what onClickAccept sends.
     */
    public List<PickListItem> getGetListWeek() {
        return listWeeks;
    }

    public String getLayoutDes() {
        return layoutDes;
    }

    public int getLeadID() {
        return leadID;
    }

    /**
     * Live list; changes are seen by updateItemPicker.
     */
    public List<PickListItem> getPickListItems() {
        return pickListItems;
    }

    public String getRoutingID() {
        return routingID;
    }

    public int getSequentypeSelected() {
        return sequentypeSelected;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isWeekSelected() {
        return isWeekSelected;
    }

    /**
     * Affects only MISAEntityState in the next payload.
     */
    public void setAdd(boolean add) {
        isAdd = add;
    }

    /**
     * Replaces the reference without checking order or refreshing the view; loadDateTimeDefault
     * shows the new values.
     */
    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public void setLayoutDes(String layoutDes) {
        this.layoutDes = layoutDes;
    }

    public void setLeadID(int leadID) {
        this.leadID = leadID;
    }

    public void setRoutingID(String routingID) {
        this.routingID = routingID;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    /**
     * Overwritten by the next onClickAccept.
     */
    public void setWeekSelected(boolean weekSelected) {
        isWeekSelected = weekSelected;
    }

    /**
     * Passed to MainRouter.getInstance when the request is made, so it must be set before
     * onClickAccept.
     */
    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }
}
