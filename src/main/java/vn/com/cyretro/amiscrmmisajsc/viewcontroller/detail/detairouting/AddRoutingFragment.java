/*
 * Lets the user build a repeating routing schedule: start and end dates, a sequence type with its
 * interval, then either week days or a day of the month, followed by submitting. The fragment only
 * forwards input to a DetailRoutingPresenter, which is created in initView through onAttachView.
 * The presenter answers through the contract's view methods, which show chosen dates and errors,
 * set the week text and switch fields for the sequence type. initData relies on that presenter: it
 * loads the bundle arguments into it, asks for default dates and then wires the listeners. After a
 * successful save the registered callback is notified and the fragment pops itself.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting.adapter.WeekAdapter;

public class AddRoutingFragment extends BaseFragment implements IDetailRoutingContract.view {

    /**
     * Created in onAttachView and cleared and nulled in onDetachView. The click listeners use it
     * without null checks, so they assume the view is still attached.
     */
    private DetailRoutingPresenter mPresenter = null;
    /**
     * Must be set through setCallBack before a save succeeds, because onSuccessCallApi calls it
     * without a null check.
     */
    private IAddRoutingCallBack mCallBack = null;

    /**
     * These bundle keys are shared by getInstance and getDataBundle, so a rename must touch both.
     */
    private static final String LAYOUT_DES = "LAYOUT_DES";
    private static final String LEAD_ID = "LEAD_ID";
    private static final String ROUTING_ID = "ROUTING_ID";
    private static final String TYPE_MODULE = "TYPE_MODULE";
    private static final String START_DATE = "START_DATE";
    private static final String END_DATE = "END_DATE";
    @BindView(R.id.tv_start_date_selected)
    TextView tvStartDateSelected;
    @BindView(R.id.tv_end_date_selected)
    TextView tvEndDateSelected;
    @BindView(R.id.rl_start_date_select)
    RelativeLayout rlChooseStartDate;
    @BindView(R.id.rl_end_date_select)
    RelativeLayout rlChooseEndDate;
    @BindView(R.id.btn_done)
    BaseSubHeaderTextView btnDone;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.etSequence)
    EditText etSequence;
    @BindView(R.id.tvInDay)
    BaseCaption1TextView tvInDay;
    @BindView(R.id.etInDay)
    EditText etInDay;
    @BindView(R.id.rlSequenceSelected)
    RelativeLayout rlSequenceSelected;
    @BindView(R.id.tv_Sequence_selected)
    TextView tvSequenceSelected;
    @BindView(R.id.rlWeekSelected)
    View rlWeekSelected;
    @BindView(R.id.tv_Week_selected)
    TextView tv_Week_selected;
    @BindView(R.id.viewChooseSequence)
    View viewChooseSequence;
    @BindView(R.id.tv_start)
    BaseCaption1TextView tvStart;
    @BindView(R.id.tv_end)
    BaseCaption1TextView tvEnd;
    @BindView(R.id.tv_Week)
    BaseCaption1TextView tv_Week;
    @BindView(R.id.tvSequenceUnit)
    BaseCaption1TextView tvSequenceUnit;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private final WeekAdapter weekAdapter = new WeekAdapter((pos) -> {

    });

    @Override
    public void initView(View view) {
        // Builds the presenter bound to this fragment. It has to exist before initData pushes
        // arguments into it.
        AddRoutingFragment.this.onAttachView(this, requireContext());
        tvTitle.setText(getString(R.string.sequence_routing_title));
        tvStart.setTextReqired(getString(R.string.date_from));
        tvEnd.setTextReqired(getString(R.string.date_end));
        tv_Week.setTextReqired(getString(R.string.day_of_week_label));
    }

    /**
     * Missing arguments fall back to defaults: lead ID -1, routing ID "0", and empty text for the
     * layout description, type module and both dates. What the presenter gets for an unparseable
     * date depends on DateTimeUtils.tryParseStringToCalendar.
     */
    private void getDataBundle() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mPresenter.setLayoutDes(bundle.getString(LAYOUT_DES, ""));
                mPresenter.setLeadID(bundle.getInt(LEAD_ID, -1));
                mPresenter.setRoutingID(bundle.getString(ROUTING_ID, "0"));
                mPresenter.setmTypeModule(bundle.getString(TYPE_MODULE, ""));
                String startDateBundle = bundle.getString(START_DATE, "");
                String endDateBundle = bundle.getString(END_DATE, "");
                mPresenter.setStartDate(DateTimeUtils.tryParseStringToCalendar(startDateBundle));
                mPresenter.setEndDate(DateTimeUtils.tryParseStringToCalendar(endDateBundle));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void addEvents() {
        //Event When user click start date
        rlChooseStartDate.setOnClickListener(v -> {
            try {
                MISACommon.disableView(v);
                // The label's current text goes to the picker as its starting value. The picked
                // date goes to the presenter, which replies through showChooseStartDate or
                // showErrorWhenChooseTime.
                MISACommon.showDialogDatePickerType(requireContext(), tvStartDateSelected.getText().toString(), (calendar, year, month, dayOfMonth) -> {
                    mPresenter.getStartDate(calendar, year, month, dayOfMonth);
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        });
        //Event when user click end date
        rlChooseEndDate.setOnClickListener(v -> {
            try {
                MISACommon.disableView(v);
                MISACommon.showDialogDatePickerType(requireContext(), tvEndDateSelected.getText().toString(), (calendar, year, month, dayOfMonth) -> {
                    mPresenter.getEndDate(calendar, year, month, dayOfMonth);
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        });
        //Event when user click button back
        btnBack.setOnClickListener(v -> {
            MISACommon.disableView(v);
            fragmentNavigation.popFragment();
        });
        //User click choose sequece
        rlSequenceSelected.setOnClickListener(v -> {
            try {
                MISACommon.disableView(v);
                // The sequence sheet reacts to single item taps through clickBottomSheet. The week
                // sheet below differs in its last constructor argument and instead uses clickDone
                // to deliver its selection.
                BottomSheetSector bottomSheet = new BottomSheetSector(true,
                        mPresenter.getPickListItems(),
                        getString(R.string.label_sequence),
                        false);
                bottomSheet.setItemClickBottomSheet(new BottomSheetSector.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(PickListItem item, int position) {
                        // Picking the type that is already selected changes nothing. A different
                        // type resets the interval field to 1, shows the item's text and hands the
                        // item to the presenter, which may then call updateViewWhenChooseSequence.
                        if (mPresenter.getSequentypeSelected() != item.getValue()) {
                            etSequence.setText("1");
                            tvSequenceSelected.setText(item.getText());
                            mPresenter.updateItemPicker(item);
                        }
                    }

                    @Override
                    public void clickDone(List<PickListItem> pickListItems) {

                    }
                });
                bottomSheet.setType(5);
                bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }

        });
        //User click choose week
        rlWeekSelected.setOnClickListener(v -> {
            try {
                MISACommon.disableView(v);
                BottomSheetSector bottomSheet = new BottomSheetSector(true, mPresenter.getGetListWeek(), getString(R.string.day_of_week_label),
                        true);
                // Because the sheet cannot be dismissed by back or outside taps, it closes through
                // its own controls and clickDone hands the whole selection to the presenter.
                bottomSheet.setCancelable(false);

                bottomSheet.setItemClickBottomSheet(new BottomSheetSector.ItemClickBottomSheet() {
                    @Override
                    public void clickBottomSheet(PickListItem item, int position) {

                    }

                    @Override
                    public void clickDone(List<PickListItem> pickListItems) {
                        mPresenter.getListWeekSelected(pickListItems);
                    }
                });
                bottomSheet.setType(6);
                bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        });
        btnDone.setOnClickListener(v -> {
            try {
                MISACommon.disableView(v);
                // Both fields are passed as raw strings, and parsing and checking them is left to
                // the presenter.
                mPresenter.onClickAccept(etSequence.getText().toString(), etInDay.getText().toString());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        });
    }

    @Override
    public void initData() {
        // Arguments reach the presenter before loadDateTimeDefault runs. Listeners are attached
        // last, once the presenter holds its state.
        getDataBundle();
        mPresenter.loadDateTimeDefault();
        initRecyclerView();
        addEvents();
    }


    private void initRecyclerView() {

    }

    /**
     * maidFildCA is stored under LEAD_ID and read back as the presenter's lead ID. The date
     * strings are stored unparsed.
     */
    public static AddRoutingFragment getInstance(String layoutDes, int maidFildCA, String routingID, String typeModule, String startDate, String endDate) {
        Bundle bundle = new Bundle();
        bundle.putString(LAYOUT_DES, layoutDes);
        bundle.putInt(LEAD_ID, maidFildCA);
        bundle.putString(ROUTING_ID, routingID);
        bundle.putString(TYPE_MODULE, typeModule);
        bundle.putString(START_DATE, startDate);
        bundle.putString(END_DATE, endDate);
        AddRoutingFragment addRoutingFragment = new AddRoutingFragment();
        addRoutingFragment.setArguments(bundle);
        return addRoutingFragment;
    }

    @Override
    public void showChooseStartDate(String date) {
        tvStartDateSelected.setText(date);
    }

    @Override
    public void showChooseEndDate(String date) {
        tvEndDateSelected.setText(date);
    }

    @Override
    public void showErrorWhenChooseTime(String message) {
        ToastUtils.showToast(requireContext(), message);
    }

    @Override
    public void setTextWeekSelected(String textSelected) {
        tv_Week_selected.setSelected(true);
        tv_Week_selected.setText(textSelected);
    }

    @Override
    public void updateViewWhenChooseSequence(int sequenceType) {

        // The sequence type decides which fields show. Type 2 shows the week-day picker with a
        // week unit, type 3 shows the day-in-month field with a month unit, and any other value
        // hides the whole interval block.
        switch (sequenceType) {
            case 2:
                tvInDay.setVisibility(View.GONE);
                etInDay.setVisibility(View.GONE);
                rlWeekSelected.setVisibility(View.VISIBLE);
                tvSequenceUnit.setText(getString(R.string.common_week));
                viewChooseSequence.setVisibility(View.VISIBLE);
                break;
            case 3:
                etInDay.setVisibility(View.VISIBLE);
                tvInDay.setVisibility(View.VISIBLE);
                rlWeekSelected.setVisibility(View.GONE);
                tvSequenceUnit.setText(getString(R.string.common_month));
                viewChooseSequence.setVisibility(View.VISIBLE);
                break;
            default:
                viewChooseSequence.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void showMessageChekErrorWhenInputField(String errorMessage) {
        try {
            ToastUtils.showToast(requireContext(), errorMessage);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_rounting;
    }

    @Override
    public void onAttachView(IDetailRoutingContract.view view, Context context) {
        mPresenter = new DetailRoutingPresenter(view, context);
    }

    @Override
    public void onBeginCallApi(String message) {
        // The loading indicator is shown and hidden through the presenter, not by the fragment
        // directly.
        mPresenter.showLoading();
    }

    @Override
    public void onSuccessCallApi() {
        // The steps run in order: hide loading, toast, notify the host, then pop. The callback
        // therefore fires while this fragment is still on the stack.
        mPresenter.hideLoading();
        ToastUtils.showToast(requireContext(), getString(R.string.add_routing_done));
        mCallBack.onSuccess();
        fragmentNavigation.popFragment();
    }

    @Override
    public void onErrorCallApi(String message, Throwable e) {
        mPresenter.hideLoading();
        // The toast shows a fixed string resource, not the message passed in.
        ToastUtils.showToast(requireContext(), getString(R.string.error_login));
    }


    @Override
    public void onDetachView() {
        // The null guard makes a second detach do nothing. After detach, any listener that reaches
        // the presenter would dereference null.
        if (mPresenter != null) {
            mPresenter.onClear();
            mPresenter = null;
        }
    }

    /**
     * Implemented by the host screen to learn that a routing was saved, so it can refresh its own
     * data.
     */
    public interface IAddRoutingCallBack {
        void onSuccess();
    }

    public void setCallBack(IAddRoutingCallBack iAddRoutingCallBack) {
        this.mCallBack = iAddRoutingCallBack;
    }
}
