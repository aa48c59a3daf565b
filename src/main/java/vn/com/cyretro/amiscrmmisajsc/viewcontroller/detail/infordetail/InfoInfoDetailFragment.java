/*
 * Shows the fields of one record's detail screen in a RecyclerView and reacts to taps on its rows.
 * The record's ParamInfoDetail arrives in the arguments bundle. initView reads it, works out
 * whether the record uses currency, and builds the adapter over a copy of its column items.
 * updateAdapter fills a full list and a compact list from the items, and shows the compact one
 * when the smart-view setting is on; the footer click switches between the two. Row clicks branch
 * on the row's type: they can start a call, play a call recording, send mail, open a note, an
 * owner or a related record, or copy the value.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import crm.vn.com.misa.readmoretextview.ReadMoreTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.CallHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.audio.MSAudioPlayer;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomsheet.owner.BottomSheetOwner;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.RecycleViewCustom;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EMail;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.IClickCheckCompact;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallUpdateRecordEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddNoteRecordFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.adapter.InfoDetailAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.sendemail.SendEmailFragment;

/**
 * Detail fragment that acts as the adapter's row-click, long-click and footer-click listener. It
 * posts and receives events on the default EventBus from initView until onDestroyView.
 */
public class InfoInfoDetailFragment extends BaseFragment implements IInfoDetailContact.View, IClickInfoDetail, IClickCheckCompact {

    /**
     * Bundle key under which both newInstance overloads store the ParamInfoDetail and getBundle
     * reads it back.
     */
    private static final String PARAMINFOR_KEY = "paramInfoDetail";
    @BindView(R.id.ln_animation)
    LinearLayout lnAnimation;
    /**
     * Record being shown. The raw JSON from getsDataObject is parsed again in each method that
     * needs it, not cached here.
     */
    private ParamInfoDetail paramInfoDetail;
    @BindView(R.id.tv_add_lead)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.rv_related)
    RecycleViewCustom rvRelated;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    /**
     * Created in createAdapterView over mColumnItems; initData and onClick use it and assume it
     * already exists.
     */
    InfoDetailAdapter adapter;
    /**
     * List currently handed to the adapter. updateAdapter and onClickFooter refill it in place
     * with either the full list or the compact list.
     */
    private List<ColumnItem> mColumnItems;
    /**
     * Compact list built by updateAdapter. It has not yet been passed through
     * removeHeaderIfItemNull.
     */
    private List<ColumnItem> mColumnItemsSmart;
    /**
     * Full list of items from the last updateAdapter call, minus any item with the fixed display
     * text that updateAdapter excludes.
     */
    private List<ColumnItem> mColumnItemsRoot;
    /**
     * When true, updateAdapter skips the module's detail config, so only system fields and one
     * phone field are kept out of the compact list.
     */
    private boolean showCommonInfo;
    /**
     * True when ContextCommon.checkRecordUseCurrency reports that the record uses currency. Fields
     * in EFieldName.getFieldNameDisable() are then hidden or left out.
     */
    private boolean isCurrency;

    /**
     * Set by the first tap in doubleClickToCopy and cleared 500 ms later, or at once when a second
     * tap copies.
     */
    private boolean doubleClick = false;
    /**
     * Created with the fragment, so its delayed reset runnables run on the thread that built the
     * fragment.
     */
    Handler handler = new Handler();

    /**
     * phuong thuc bat su kien long click
     * value gia tri can copy
     */
    private void bottomSheetCopy(String value) {
        // Opens a bottom sheet with a single copy target. When value is empty the sheet still
        // opens, but tapping it does nothing.
        try {
            View view = getLayoutInflater().inflate(R.layout.fragment_copy_screen, null);
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
            mBottomSheetDialog.setContentView(view);
            RelativeLayout layoutAnimation = mBottomSheetDialog.findViewById(R.id.layout_animation);
            // The background is picked from the theme index cached under this exact key, with 0 as
            // the default.
            layoutAnimation.setBackgroundResource(ThemeColorEvent.hoverItemBorderTop(CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0)));
            if (!value.equals("")) {
                layoutAnimation.setOnClickListener(view1 -> {
                    // disableView is called before the copy so that a quick second tap does not
                    // run the copy twice.
                    MISACommon.disableView(view1);
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getContext().getResources().getString(R.string.copy_text), value);
                    // The system may return no clipboard service. The sheet is still dismissed and
                    // the toast still shown, even though nothing was copied.
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    mBottomSheetDialog.dismiss();
                    Toast.makeText(getContext(), getString(R.string.copy_text), Toast.LENGTH_SHORT).show();
                });
            }
            mBottomSheetDialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void createAdapterView() {
        // Builds the adapter. isCurrency must already be set, because fields to hide are marked
        // here.
        try {
            if (paramInfoDetail.getsColumnItems() == null) {
                mColumnItems = new ArrayList<>();
            } else {
                // A new list is used so that later clear and addAll calls leave the list inside
                // paramInfoDetail untouched. The ColumnItem objects are shared, though, so
                // setShow(false) also changes the items that paramInfoDetail holds.
                mColumnItems = new ArrayList<>();
                mColumnItems.addAll(paramInfoDetail.getsColumnItems());
                for (ColumnItem item : mColumnItems) {
                    if (isCurrency && EFieldName.getFieldNameDisable().contains(item.getFieldName())) {
                        item.setShow(false);
                    }
                }
            }
            // Both lists start empty here. updateAdapter does nothing while they are null, so it
            // takes effect only after this method has run.
            mColumnItemsRoot = new ArrayList<>();
            mColumnItemsSmart = new ArrayList<>();
            rvRelated.setLayoutManager(new LinearLayoutManager(getContext()));
            rvRelated.setHasFixedSize(true);
            adapter = new InfoDetailAdapter(mColumnItems, getContext());
            adapter.setClickCheckCompact(this);
            rvRelated.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * click 2 lan trong 0.5s
     */
    private void doubleClickToCopy(String value) {
        // Works like a double tap: the first call only arms the flag, and a second call within 500
        // ms copies the value. For example, taps at 0 ms and 300 ms copy the value. Taps at 0 ms
        // and 600 ms do not, because the reset posted at the first tap ran at 500 ms, so the
        // second tap only arms the flag again. An empty value is ignored.
        try {
            if (!value.equals("")) {
                Runnable runnable = () -> doubleClick = false;
                if (doubleClick) {
                    // The flag is cleared before copying, so a third quick tap arms the flag again
                    // instead of copying twice.
                    doubleClick = false;
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getContext().getResources().getString(R.string.copy_text), value);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    ToastUtils.showToastTop(getString(R.string.copy_text));
                } else {
                    doubleClick = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @param linkUrl  link download file mp3
     * hàm tải ghi âm và phát file mp3
     */
    private void dowloadAndPlayFileStringeeRecord(String linkUrl, String folderName, String fileName) {
        try {
            // Downloads linkUrl into the app files directory under folderName/fileName, then plays
            // it. The only caller passes fixed names, so every recording overwrites the same file.
            PRDownloader.download(linkUrl, new File(requireContext().getFilesDir(), folderName).getPath(), fileName).build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            File file = new File(requireContext().getFilesDir(), folderName);
                            File fileDowload = new File(file, fileName);
                            // Any file already at the target path is deleted each time the
                            // download starts or resumes.
                            fileDowload.delete();
                        }
                    })
                    .setOnCancelListener(() -> {
                        // Each end of the download (cancel, complete, error) hides the progress
                        // view that onBegin of the URL request showed.
                        hideProgressView();
                        ToastUtils.showToastTop(getString(R.string.download_file_cancel));
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {

                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            hideProgressView();
                            String aa = new File(requireContext().getFilesDir(), folderName + "/" + fileName).getPath();
                            try {
                                // The player gets an authority built as the package name plus
                                // ".provider", together with the absolute path of the downloaded
                                // file.
                                String auth = requireActivity().getApplicationContext().getPackageName() + ".provider";
                                new MSAudioPlayer(requireActivity(), auth, false, getParentFragmentManager(), aa, 0);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            hideProgressView();
                            ToastUtils.showToastTop(getString(R.string.error_when_download_file_stringee_record));
                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * lay paramInfoDetail tu fragment truoc
     */
    private void getBundle() {
        // Without arguments, paramInfoDetail keeps its current value, which is null unless
        // setParamInfoDetail was called. initView then fails on its first use, and handleException
        // receives that exception.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            paramInfoDetail = (ParamInfoDetail) mBundle.getSerializable(PARAMINFOR_KEY);
        }
    }

    /**
     * lay ra danh sach field system
     */
    private List<String> getFieldNameIsInfoSystem() {
        // Returns a new list each time, because updateAdapter appends to the list it gets. These
        // four system fields are always kept out of the compact list.
        List<String> filedList = new ArrayList<>();
        filedList.add(EFieldName.CreatedDate.name());
        filedList.add(EFieldName.CreatedBy.name());
        filedList.add(EFieldName.ModifiedDate.name());
        filedList.add(EFieldName.ModifiedBy.name());
        return filedList;
    }

    /**
     * Factory without showCommonInfo, so the field keeps its default of false and the module's
     * detail config is applied.
     */
    public static InfoInfoDetailFragment newInstance(ParamInfoDetail paramInfoDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMINFOR_KEY, paramInfoDetail);
        InfoInfoDetailFragment fragment = new InfoInfoDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.layout_back, R.id.rl_update})
    public void clickButton(View view) {
        try {
            // The view is disabled before branching so that a quick second tap on back or update
            // cannot run twice.
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.layout_back:
                    fragmentNavigation.popFragment();
                    break;
                case R.id.rl_update:
                    // Only posts the event; updating the record is left to whoever subscribes to
                    // CallUpdateRecordEvent.
                    EventBus.getDefault().post(new CallUpdateRecordEvent());
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_related;
    }

    @Override
    public void initData() {
        try {

            // Depends on initView having already created the adapter. If it is still null, the
            // exception goes to handleException and long clicks stay unwired.
            adapter.setLongClickDetailLead(this);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        try {
            //tải ghi âm về máy là file mp3
            PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                    .setReadTimeout(30_000)
                    .setConnectTimeout(30_000)
                    .build();
            PRDownloader.initialize(requireActivity(), config);

            // Paired with the unregister in onDestroyView.
            EventBus.getDefault().register(this);
            getBundle();
            lnAnimation.setVisibility(View.GONE);
            // Must run after getBundle and before createAdapterView, which reads isCurrency to
            // hide fields.
            isCurrency = ContextCommon.checkRecordUseCurrency(new Gson().fromJson(paramInfoDetail.getsDataObject(), JsonObject.class), paramInfoDetail.getmTypeModule());
            createAdapterView();
            // Only the Opportunity module shows the toolbar and fills the lists here. For other
            // modules the list stays as createAdapterView left it until updateAdapter is called.
            if (paramInfoDetail.getmTypeModule().equals(EModule.Opportunity.name())) {
                layoutToolbar.setVisibility(View.VISIBLE);
                tvTitle.setTextStyleBold();
                tvTitle.setText(getString(R.string.detail_module, EModule.valueOf(EModule.Opportunity.name()).getNameDisplayModule().toLowerCase()));
                updateAdapter(paramInfoDetail.getsColumnItems());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View view, int position, int type, String value) {
        try {
            MISACommon.disableView(view);
            ReadMoreTextView tvField = view.findViewById(R.id.tv_field);
            if (type == 4 && !value.equalsIgnoreCase("")) {
                // For type 4 with a value, the record JSON is parsed to read PhoneOptOut and to
                // build the ItemCommonObject for the call sheet. The share permission is set only
                // when Permission is present and not JSON null.
                JsonObject object = new Gson().fromJson(paramInfoDetail.getsDataObject(), JsonObject.class);
                boolean phoneOptOut = StringUtils.getBooleanValue(object, EFieldName.PhoneOptOut.name());
                ItemCommonObject itemCommonObject = new ItemCommonObject();
                itemCommonObject.setDataObject(object);
                itemCommonObject.setDataCommon();
                if (object.get(EFieldName.Permission.name()) != null && !object.get(EFieldName.Permission.name()).isJsonNull()) {
                    itemCommonObject.setSharePermission(object.get(EFieldName.Permission.name()).getAsInt());
                }
                ContextCommon.openBottomSheetMobile(getActivity(), value, phoneOptOut, new ContextCommon.MyPhoneCallListener.CallListioner() {
                    @Override
                    public void endCall(int mInt) {
                        // When the call ends, the record, module and the int passed to endCall are
                        // posted as SaveCallAutoEvent.
                        EventBus.getDefault().post(new SaveCallAutoEvent(mInt, paramInfoDetail.getmTypeModule(), itemCommonObject, getActivity(), paramInfoDetail.getmTypeModule()));
                    }

                    @Override
                    public void startCall() {
                        // Here this is the anonymous CallListioner, not the fragment.
                        CallHelper.startCall(this);
                    }
                }, paramInfoDetail.getmTypeModule(), itemCommonObject);
            } else if (type == 18 && StringUtils.checkNullOrEmptyString(value)) {
                if (value.contains("call-audio")) {
                    String link = "";
                    try {
                        // Takes the last path segment as the record key. For example,
                        // "a/call-audio/xyz" gives "xyz", and because split drops trailing empty
                        // strings, "a/call-audio/xyz/" also gives "xyz".
                        link = value.split("/")[value.split("/").length - 1];
                    } catch (Exception e) {
                        link = "";
                        MISACommon.handleException(e);
                    } finally {

                        // Runs in finally, so it runs even after a split failure; the link is
                        // empty in that case and no request is made.
                        if (!MISACommon.isNullOrEmpty(link)) {
                            mCompositeDisposable.add(MainRouter.getInstance(requireContext(), "").getUrlRecordStringee(link, new ResponeAmisCRM() {
                                @Override
                                public void onResult(String value) {
                                    ResponseAPI response = new ResponseAPI(value);
                                    // On success the data field is the download URL and the progress
                                    // view is hidden when that download ends or fails; otherwise it
                                    // is hidden at once.
                                    if(response.isSuccess()){
                                        dowloadAndPlayFileStringeeRecord(response.getData(),"Record", "StringeeRecord.mp3");
                                    } else {
                                        hideProgressView();
                                    }
                                }

                                @Override
                                public void onError(Throwable ex) {
                                    hideProgressView();
                                    ToastUtils.showToastTop(getString(R.string.error_login));
                                }

                                @Override
                                public void onBegin() {
                                    showProgressView();
                                }
                            }));
                        }
                    }
                } else {
                    ContextCommon.openWebView(getActivity(), value);
                }
            } else if (type == 3 && StringUtils.checkNullOrEmptyString(value)) {
                // The mail mode defaults to crm when no setting is cached. The whole mail branch
                // runs only when the module's export permission check passes for the record's
                // share permission.
                String mailType = CacheSetting.getInstance().getString(SettingEnum.generalSettingMail.getKeyCache(), EMail.crm.name());
                if (Permission.EModulePermission.getPermissionByModule(getContext(), paramInfoDetail.getmTypeModule(), Permission.EModulePermission.export, paramInfoDetail.getSharePermission())) {
                    if (mailType.equals(EMail.crm.name())) {
                        boolean isConfig = CacheLogin.getInstance().getBoolean(EKeyCache.cacheConfigEmailCRM.name(), false);
                        // In-app sending needs the cached email-config flag; without it, a dialog
                        // is shown instead.
                        if (isConfig) {
                            JsonObject jsonObject = new JsonParser().parse(paramInfoDetail.getsDataObject()).getAsJsonObject();
                            fragmentNavigation.addFragment(SendEmailFragment.newInstance(paramInfoDetail.getmTypeModule(), value, paramInfoDetail.getsIdRecord(), jsonObject, mColumnItems), TypeAnimFragment.TYPE_2, SendEmailFragment.class.getSimpleName(), true);
                        } else {
                            ContextCommon.createDialog(requireContext(), getString(R.string.send_email_no_config));
                        }
                    } else {
                        // Any mode other than crm hands the address to
                        // ContextCommon.sendContentMail with an empty subject and body.
                        ContextCommon.sendContentMail(requireContext(), value, "", "");
                    }
                }
            } else if (type == 2) {
                if (adapter.getList().get(position).isFieldName(EFieldName.Description.name())) {
                    // For a Description row this only attaches a listener to the row's tv_field.
                    // The note opens on a later tap of that view, not on this click.
                    tvField.setOnClickListener(view1 -> {
                        MISACommon.disableView(view1);
                        fragmentNavigation.addFragment(AddNoteRecordFragment.newInstance(value, Permission.EnumFormView.view.getValue()), TypeAnimFragment.TYPE_1, AddNoteRecordFragment.class.getSimpleName(), true);
                    });
                }
            } else if (adapter.getList().get(position).isFieldName(EFieldName.OwnerID.name())) {
                // idShow is parsed with Integer.parseInt without a local catch, so a non-numeric
                // id ends the click in the outer handler.
                BottomSheetOwner bottomSheetOwner = new BottomSheetOwner(Integer.parseInt(adapter.getList().get(position).getIdShow()), true, mCompositeDisposable);
                bottomSheetOwner.show(getChildFragmentManager(), bottomSheetOwner.getTag());
            } else if (type == 20 || type == 21 || type == 25) {
                // Values that fail checkNullOrEmptyString, and ProductCategoryID rows, are treated
                // as plain text to copy. Other rows open the related record.
                if (!StringUtils.checkNullOrEmptyString(value) || adapter.getList().get(position).isFieldName(EFieldName.ProductCategoryID.name())) {
                    doubleClickToCopy(value);
                } else {
                    int id;
                    try {
                        // An id that cannot be parsed becomes -1. Together with zero or negative
                        // ids, it falls into the not-found toast.
                        id = Integer.valueOf(adapter.getList().get(position).getIdShow());
                    } catch (Exception e) {
                        id = -1;
                        MISACommon.handleException(e);
                    }
                    if (id > 0) {
                        ParamDetail paramDetail = new ParamDetail(adapter.getList().get(position).getModuleRelated(), id);
                        DetailActivity.newInstance(getActivity(), paramDetail);
                    } else {
                        ToastUtils.showToastTop(getString(R.string.not_found_data));
                    }
                }
            } else {
                doubleClickToCopy(value);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClickFooter(View view, int id, boolean isCollapsible) {
        try {
            MISACommon.disableView(view);
            if (adapter.isCheck()) {
                adapter.setCheck(false);
                mColumnItems.clear();
                mColumnItems.addAll(mColumnItemsRoot);
                adapter.notifyDataSetChanged();
                if (rvRelated != null) rvRelated.scrollToPosition(0);
            } else {
                adapter.setCheck(true);
                mColumnItems.clear();
                // Switching to the compact list uses the same single-item fallback as
                // updateAdapter. If only one type-95 item remains, the full list is shown instead,
                // without its trailing type-95 item, and the mode stays on full.
                mColumnItems.addAll(removeHeaderIfItemNull(mColumnItemsSmart));
                if (mColumnItems.size() == 1 && mColumnItems.get(0).isTypeConTrol(95)) {
                    mColumnItems.clear();
                    mColumnItems.addAll(mColumnItemsRoot);
                    adapter.setCheck(false);
                    if (mColumnItems.get(mColumnItems.size() - 1).isTypeConTrol(95)) {
                        mColumnItems.remove(mColumnItems.size() - 1);
                    }
                }
                adapter.notifyDataSetChanged();
                if (rvRelated != null) rvRelated.scrollToPosition(0);
            }
        } catch (Exception e) {
            // Unlike the other handlers, a failure here only prints its stack trace.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLongClick(View view, int id, String value) {
        try {
            // Long click on any row opens the copy sheet for that row's value.
            bottomSheetCopy(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * loại bỏ zone
     */
    public List<ColumnItem> removeHeaderIfItemNull(List<ColumnItem> mColumnItems) {
        // Builds a new list, so the input is left unchanged. A type-0 item before the end is kept
        // only when the next item is shown and is neither type 0 nor type 95. Other items are kept
        // only when shown, and a type-0 item in the last position is always dropped. For example,
        // [0, A shown, 0, B hidden, C shown] gives [0, A, C]: the second type-0 item is dropped
        // because B is hidden. An empty input gives an empty list.
        List<ColumnItem> mColumnItemsNew = new ArrayList<>();
        try {
            int count = 0;
            int last = mColumnItems.size() - 1;
            while (count < mColumnItems.size()) {
                if (count < last) {
                    if (mColumnItems.get(count).isTypeConTrol(0)) {
                        // The type-0 item's own isShow is not checked; only the item after it
                        // decides whether it stays.
                        if (!mColumnItems.get(count + 1).isTypeConTrol(0) && !mColumnItems.get(count + 1).isTypeConTrol(95) && mColumnItems.get(count + 1).isShow()) {
                            mColumnItemsNew.add(mColumnItems.get(count));
                        }
                    } else {
                        if (mColumnItems.get(count).isShow()) {
                            mColumnItemsNew.add(mColumnItems.get(count));
                        }
                    }
                } else if (count == last) {
                    if (!mColumnItems.get(last).isTypeConTrol(0) && mColumnItems.get(last).isShow()) {
                        mColumnItemsNew.add(mColumnItems.get(last));
                    }
                }
                count++;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return mColumnItemsNew;
    }

    /**
     * update adapter thong tin chi tiet
     *
     * @param mColumnItems danh sach colums item
     */
    public void updateAdapter(List<ColumnItem> mColumnItems) {
        // Rebuilds the full and compact lists from the given items, then shows the compact list
        // when SettingEnum.layoutSmartViewDetailTab is on and the full list otherwise. isCurrency
        // is computed again from the current paramInfoDetail.
        try {
            List<ColumnItem> mColumnsITemOldTemps = new ArrayList<>();
            isCurrency = ContextCommon.checkRecordUseCurrency(new Gson().fromJson(paramInfoDetail.getsDataObject(), JsonObject.class), paramInfoDetail.getmTypeModule());
            for (ColumnItem item : mColumnItems) {
                // Called on each item before any filtering; items with the fixed display text are
                // then left out of every list.
                item.isShowPermission(Permission.EnumFormView.view);
                if (!item.getDisplayText().equals("Thông tin Liên hệ đại diện")) {
                    mColumnsITemOldTemps.add(item);
                }
            }
            List<ColumnItem> mInfoCompars = new ArrayList<>();
            List<String> configDetail = null;
            if (!showCommonInfo) {
                // A module with no detail config, or showCommonInfo being true, leaves only the
                // system fields and at most one phone field to exclude.
                configDetail = EModule.valueOf(paramInfoDetail.getmTypeModule()).getConfigDetail();
            }
            if (configDetail == null) {
                configDetail = new ArrayList<>();
            }
            configDetail.addAll(getFieldNameIsInfoSystem());
            // Only the first phone field in list order (Mobile, OtherMobile or OfficeTel) whose
            // shown value passes checkNullOrEmptyString is added, because each match breaks the
            // loop. That field is then kept out of the compact list.
            for (ColumnItem item : mColumnsITemOldTemps) {
                if (item.isFieldName(EFieldName.Mobile.name()) && StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                    configDetail.add(EFieldName.Mobile.name());
                    break;
                }
                if (item.isFieldName(EFieldName.OtherMobile.name()) && StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                    configDetail.add(EFieldName.OtherMobile.name());
                    break;
                }
                if (item.isFieldName(EFieldName.OfficeTel.name()) && StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                    configDetail.add(EFieldName.OfficeTel.name());
                    break;
                }
            }
            // Both lists are null until createAdapterView runs; before that, this method changes
            // nothing that is shown.
            if (mColumnItemsSmart != null && mColumnItemsRoot != null) {
                mColumnItemsSmart.clear();
                for (int i = 0; i < mColumnsITemOldTemps.size(); i++) {
                    // Only items that pass checkVisiableCellDetail can reach the compact list, and
                    // with currency the disabled field names are left out as well.
                    if (mColumnsITemOldTemps.get(i).checkVisiableCellDetail()) {
                        if (isCurrency) {
                            if (!EFieldName.getFieldNameDisable().contains(mColumnsITemOldTemps.get(i).getFieldName())) {
                                mInfoCompars.add(mColumnsITemOldTemps.get(i));
                            }
                        } else {
                            mInfoCompars.add(mColumnsITemOldTemps.get(i));
                        }
                    }
                }
                mColumnItemsRoot.clear();
                // The full list keeps every item, including ones failing checkVisiableCellDetail
                // and, for currency records, the disabled fields.
                mColumnItemsRoot.addAll(mColumnsITemOldTemps);
                if (SettingEnum.layoutSmartViewDetailTab.getCacheStatus()) {
                    for (ColumnItem item : mInfoCompars) {
                        if (!configDetail.contains(item.getFieldName()) && !item.getDisplayText().equals("Thông tin Liên hệ đại diện")) {
                            // A type-17 item goes into the compact list only when its shown value
                            // is "true", ignoring case.
                            if (item.isTypeConTrol(17)) {
                                if (item.getValueShow().equalsIgnoreCase("true")) {
                                    mColumnItemsSmart.add(item);
                                }
                            } else {
                                mColumnItemsSmart.add(item);
                            }
                        }
                    }

                    this.mColumnItems.clear();
                    this.mColumnItems.addAll(removeHeaderIfItemNull(mColumnItemsSmart));
                    // If filtering leaves just one type-95 item, the full list is shown instead
                    // and its trailing type-95 item is removed.
                    if (this.mColumnItems.size() == 1 && this.mColumnItems.get(0).isTypeConTrol(95)) {
                        this.mColumnItems.clear();
                        this.mColumnItems.addAll(mColumnItemsRoot);
                        if (this.mColumnItems.get(this.mColumnItems.size() - 1).isTypeConTrol(95)) {
                            this.mColumnItems.remove(this.mColumnItems.size() - 1);
                        }
                    }
                } else {
                    this.mColumnItems.clear();
                    this.mColumnItems.addAll(mColumnItemsRoot);
                }
                if (adapter != null) {
                    // The adapter is given this.mColumnItems, the field, not the method's
                    // parameter of the same name.
                    adapter.setList(this.mColumnItems);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same as the one-argument factory, but also sets showCommonInfo. That flag is held only in
     * the instance field, not in the arguments bundle.
     */
    public static InfoInfoDetailFragment newInstance(ParamInfoDetail paramInfoDetail, boolean isShowCommon) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMINFOR_KEY, paramInfoDetail);
        InfoInfoDetailFragment fragment = new InfoInfoDetailFragment();
        fragment.setArguments(bundle);
        fragment.showCommonInfo = isShowCommon;
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent callBackDataAdd) {
    }

    public ParamInfoDetail getParamInfoDetail() {
        return paramInfoDetail;
    }

    /**
     * Returns the field itself, so callers see the clear and addAll that later updateAdapter calls
     * make.
     */
    public List<ColumnItem> getmColumnItemsRoot() {
        return mColumnItemsRoot;
    }

    /**
     * Replaces the record, but does not rebuild anything. The next updateAdapter or onClick uses
     * the new value.
     */
    public void setParamInfoDetail(ParamInfoDetail paramInfoDetail) {
        this.paramInfoDetail = paramInfoDetail;
    }
}
