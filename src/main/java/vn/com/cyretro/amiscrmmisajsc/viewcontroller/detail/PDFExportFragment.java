/*
 * Shows the list of PDF templates for one record and opens the chosen template in PDFViewFragment.
 * The user can filter the list by a four-way layout type popup and by a delayed,
 * accent-insensitive text search. newInstance sets layoutCode and id. initView builds the
 * presenter and adapter, and initData then asks the presenter for the templates of currentType and
 * builds the popup options. Results come back through getPdfTemplateSuccess, which caches them in
 * listOriginal; text search filters only that cached list locally, while a type change reloads it
 * from the presenter.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ItemClickDefaults;
import unnamed.PDFExportViewDefaults;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.CenterLinearLayoutManager;
import vn.com.cyretro.amiscrmmisajsc.customview.popup.RelativePopupWindow;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.detail.PDFTemplateEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.FormLayoutAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter.PDFTemplateAdapter;

public class PDFExportFragment extends BaseFragment implements PDFExportContract.View {



    /**
     * Created in initView, so initData and formListener need initView to have run first; otherwise
     * their calls throw and the exception is only passed to the catch blocks.
     */
    private PDFExportPresenter presenter;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_overLay_formlayout)
    RelativeLayout rlOverLayFormLayout;
    @BindView(R.id.bct_layout)
    BaseCaption1TextView bct_layout;
    @BindView(R.id.iv_icon_layout)
    ImageView ivIconLayout;
    @BindView(R.id.bsvSearch)
    BaseSearchView bsvSearch;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;

    /**
     * A new popup is built each time showPopupFormLayout opens it; typeListener and formListener
     * dismiss it.
     */
    private RelativePopupWindow mFormLayoutPopup;
    private PDFTemplateAdapter adapter;
    /**
     * Holds the pending delayed search of the text watcher; a new one replaces it on each edit,
     * and onDestroyView cancels it.
     */
    private Timer timer;
    /**
     * Layout type id sent to the presenter; it starts at 1 to match the first option, which
     * initListForm marks selected.
     */
    private int currentType = 1;
    /**
     * layoutCode and id are set only by newInstance; layoutCode goes to the presenter both as its
     * module and as the module code, and both values are handed to PDFViewFragment.
     */
    private String layoutCode;
    private String id;
    /**
     * Unfiltered templates from the last load; the search filters this list, and an empty query
     * restores it.
     */
    private ArrayList<PDFTemplateEntity> listOriginal = new ArrayList<>();

    /**
     * Opens the tapped template only when storage access is already granted; otherwise this tap
     * only asks for permission and does not open anything.
     */
    private PDFTemplateAdapter.ItemListener itemListener = new PDFTemplateAdapter.ItemListener() {
        @Override
        public void onClick(PDFTemplateEntity entity) {
            try {
                KeyboardUtils.hideKeyBoard(getActivity());
                // Runtime permissions apply from API 23 on; older versions grant storage at
                // install time, so the else branch opens the template directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        PDFViewFragment mPDFViewFragment = PDFViewFragment.newInstance(layoutCode, id, entity);
                        // If the host is not a DetailActivity, nothing opens, because addFragment
                        // is called on DetailActivity.
                        if (getActivity() instanceof DetailActivity) {
                            ((DetailActivity) getActivity()).addFragment(mPDFViewFragment, TypeAnimFragment.TYPE_NONE, PDFViewFragment.class.getSimpleName(), true);
                        }
                    } else {
                        // If some permissions have not been allowed
                        boolean isStorage = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // When ContextCommon says a custom dialog should be shown, the missing
                        // permission is explained in DialogPermission; otherwise the system
                        // request for read and write storage is made.
                        if (ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                            StringBuilder strPermision = new StringBuilder();
                            // In this branch the write check has just failed, so the name is
                            // appended, and substring then cuts the trailing ", " (for example "X,
                            // " becomes "X").
                            if (!isStorage) {
                                strPermision.append(getString(R.string.permission_storage));
                                strPermision.append(", ");
                            }
                            DialogPermission mDialogPermision = DialogPermission.newInstance(getActivity(), strPermision.toString().substring(0, strPermision.length() - 2));
                            mDialogPermision.show(getActivity().getSupportFragmentManager());
                        } else {
                            requestMultiplePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        }
                    }
                } else {
                    PDFViewFragment mPDFViewFragment = PDFViewFragment.newInstance(layoutCode, id, entity);
                    if (getActivity() instanceof DetailActivity) {
                        ((DetailActivity) getActivity()).addFragment(mPDFViewFragment, TypeAnimFragment.TYPE_NONE, PDFViewFragment.class.getSimpleName(), true);
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * Delays the search until typing pauses: each change cancels the pending timer, and a new one
     * runs processSearch 500 ms after the last edit, so typing "abc" quickly searches only once,
     * for "abc".
     */
    private TextWatcher searchTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // user is typing: reset already started timer (if existing)
            if (timer != null) {
                timer.cancel();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // A cancelled Timer cannot be scheduled again, so each edit creates a new one;
            // onTextChanged has already cancelled the previous timer for the same edit.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the timer's own thread. Once the fragment is detached
                    // the activity is null and the search is dropped; otherwise the search is
                    // posted to the UI thread, because the adapter and views must be touched
                    // there.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                processSearch();
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                    });
                }
            }, 500); // 500ms delay before the timer executes the „run“ method from TimerTask
        }
    };
    /**
     * Opens or closes the layout popup. The overlay's visibility serves as the open flag:
     * showPopupFormLayout shows the overlay, and the popup's dismiss listener hides it.
     */
    private View.OnClickListener typeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                KeyboardUtils.hideKeyBoard(getActivity());
                if (rlOverLayFormLayout.getVisibility() == View.GONE) {
                    showPopupFormLayout();
                    ivIconLayout.setImageResource(R.drawable.ic_icarrowupline);
                } else {
                    ivIconLayout.setImageResource(R.drawable.ic_icarrowdownline);
                    // Dismissing runs the popup's dismiss listener, which also hides the overlay
                    // so the next tap opens the popup again.
                    mFormLayoutPopup.dismiss();
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                KeyboardUtils.hideKeyBoard(getActivity());
                // The back arrow pops this fragment off the fragment back stack.
                getFragmentManager().popBackStack();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    /**
     * Built in initListForm; each item's id (1 to 4) is the layout type sent to the presenter.
     */
    public List<DataItem> formLayoutList;
    private FormLayoutAdapter formLayoutAdapter;
    /**
     * Handles a pick in the layout popup; only onClick has its own logic here.
     */
    private ItemClickInterface formListener = new ItemClickInterface() {
        @Override
        public void onClick(View view, int postion) {
            mFormLayoutPopup.dismiss();
            // Walks every option so that only the tapped one stays selected, and notifies each row
            // so the old and new marks are redrawn.
            for (int i = 0; i < formLayoutList.size(); i++) {
                if (i == postion) {
                    formLayoutList.get(i).setSelected(true);
                    currentType = formLayoutList.get(i).getiD();
                    bct_layout.setText(formLayoutList.get(i).getLayoutName());
                } else {
                    formLayoutList.get(i).setSelected(false);
                }
                formLayoutAdapter.notifyItemChanged(i);
            }
            // Clearing the query also fires the search watcher, so 500 ms later processSearch
            // shows whatever listOriginal holds at that moment; the reload below replaces
            // listOriginal when its result arrives.
            bsvSearch.etSearch.setText("");
            presenter.getPdfTemplate(layoutCode, currentType);
        }

        @Override
        public void onLongClick(View view, int postion) {
            ItemClickDefaults.onLongClick(this, view, postion);
        }

        @Override
        public void changeText(String textSearch) {
            ItemClickDefaults.changeText(this, textSearch);
        }

        @Override
        public void onCheckSwitch(View view, boolean isCheck, int postion) {
            ItemClickDefaults.onCheckSwitch(this, view, isCheck, postion);
        }

        @Override
        public void onCheckBox(boolean isCheck, String tittle, String subTittle) {
            ItemClickDefaults.onCheckBox(this, isCheck, tittle, subTittle);
        }

        @Override
        public void onClickBatch(View view, int postion) {
            ItemClickDefaults.onClickBatch(this, view, postion);
        }


    };


    /**
     * Stores layoutCode and id directly on the new fragment's fields, where initView and the item
     * listener read them later.
     */
    public static PDFExportFragment newInstance(String layoutCode, String id) {
        PDFExportFragment mSendMailFragment = new PDFExportFragment();
        mSendMailFragment.layoutCode = layoutCode;
        mSendMailFragment.id = id;
        return mSendMailFragment;

    }

    @Override
    public void onDestroyView() {
        // Stops a pending search so it cannot run after the views are released.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pdf_export_template;
    }

    @Override
    public void initView(View view) {
        try {
            // The presenter adds its requests to mCompositeDisposable, which comes from
            // BaseFragment.
            presenter = new PDFExportPresenter(getActivity(), mCompositeDisposable, layoutCode, this);
            rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new PDFTemplateAdapter(getActivity(), itemListener);
            // Starts with an empty list so the RecyclerView has data before the first load
            // returns.
            adapter.setData(new ArrayList<>());
            rcvData.setAdapter(adapter);
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void initData() {
        try {
            // The list is loaded for currentType first; initListForm then prepares the popup
            // options locally.
            presenter.getPdfTemplate(layoutCode, currentType);
            initListForm();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    /**
     * Builds the fixed popup options: id 1 is selected to match the initial currentType, and ids 2
     * to 4 follow in order.
     */
    private void initListForm() {
        try {
            formLayoutList = new ArrayList<>();
            DataItem itemLayout = new DataItem();
            itemLayout.setiD(1);
            itemLayout.setLayoutName(getString(R.string.all));
            itemLayout.setSelected(true);
            formLayoutList.add(itemLayout);

            DataItem itemLayout2 = new DataItem();
            itemLayout2.setiD(2);
            itemLayout2.setLayoutName(getString(R.string.favourite));
            formLayoutList.add(itemLayout2);
            DataItem itemLayout3 = new DataItem();
            itemLayout3.setiD(3);
            itemLayout3.setLayoutName(getString(R.string.create_by_me));
            formLayoutList.add(itemLayout3);

            DataItem itemLayout4 = new DataItem();
            itemLayout4.setiD(4);
            itemLayout4.setLayoutName(getString(R.string.shared));
            formLayoutList.add(itemLayout4);


            formLayoutAdapter = new FormLayoutAdapter(formLayoutList);
            formLayoutAdapter.setItemClickInterface(formListener);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Khai báo listener
     */
    private void initListener() {
        try {
            ivBack.setOnClickListener(cancelListener);

            // Tapping the title bar opens or closes the layout popup.
            rl_title.setOnClickListener(typeListener);

            bsvSearch.etSearch.addTextChangedListener(searchTextChangeListener);
            // The clear action only hides the keyboard here.
            bsvSearch.setOnRemoveTextClick(() -> {
                try {
                    KeyboardUtils.hideKeyBoard(getActivity());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Xử lý tìm kiếm
     */
    private void processSearch() {
        // A null or empty query shows listOriginal again. Otherwise the query has its accents
        // removed and is lower-cased, the matching subset is shown, and the whole adapter is
        // refreshed.
        try {
            String textSearch = bsvSearch.getText();
            if (MISACommon.isNullOrEmpty(textSearch)) {
                adapter.setData(listOriginal);
            } else {
                textSearch = VNCharacterUtil.removeAccent(textSearch).toLowerCase();
                ArrayList<PDFTemplateEntity> list = getDataByKeySearch(textSearch);
                adapter.setData(list);
            }
            adapter.notifyDataSetChanged();


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * tìm kiếm dữ liệu từ danh sách đã poll về
     *
     * @param textSearch text search
     * @return matching templates
     */
    private ArrayList<PDFTemplateEntity> getDataByKeySearch(String textSearch) {
        // Collects templates whose file name or template name, lower-cased and with accents
        // removed, contains the prepared query; for example, the query "quote" matches a template
        // named "Sales Quote". If reading any name throws, the catch returns the matches found so
        // far.
        ArrayList<PDFTemplateEntity> ar = new ArrayList<>();
        try {
            for (PDFTemplateEntity pdfTemplateEntity : listOriginal) {
                String recordValue = VNCharacterUtil.removeAccent(pdfTemplateEntity.getFileName().toLowerCase());
                if (recordValue.contains(textSearch)
                        || VNCharacterUtil.removeAccent(pdfTemplateEntity.getTemplateName().toLowerCase()).contains(textSearch)) {
                    ar.add(pdfTemplateEntity);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return ar;
    }


    /**
     * Request permissions
     *
     * @param permissions permissions to request
     */
    private void requestMultiplePermissions(String[] permissions) {
        try {
            // Request code 3 identifies this request in the permission result callback.
            ActivityCompat.requestPermissions(getActivity(), permissions, 3);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    @Override
    public void getPdfTemplateSuccess(ArrayList<PDFTemplateEntity> listOriginal) {
        try {
            // Replaces the cache and shows the new list unfiltered, even if a query is still
            // typed; the presenter also calls this with an empty list on any failure, which clears
            // the screen.
            this.listOriginal = listOriginal;
            adapter.setData(listOriginal);

            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void viewPdf(String fileCode) {
        // The presenter calls this with the file code on success, or with an empty string when the
        // request fails.
        PDFExportViewDefaults.viewPdf(this, fileCode);

    }

    /**
     * show popup layout form
     */
    private void showPopupFormLayout() {
        try {
            // With fewer than two options there is nothing to choose, so no popup opens;
            // formLayoutList must already have been built by initListForm.
            if (formLayoutList.size() > 1) {
                rlOverLayFormLayout.setVisibility(View.VISIBLE);
                View viewLayout = getLayoutInflater().inflate(R.layout.popup_formlayout, null);
                mFormLayoutPopup = new RelativePopupWindow(viewLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mFormLayoutPopup.setAnimationStyle(R.style.pop_up_window_animation);
                mFormLayoutPopup.setOutsideTouchable(true);
                mFormLayoutPopup.setFocusable(true);
                mFormLayoutPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                RecyclerView rvFormLayout = viewLayout.findViewById(R.id.rv_formlayout);
                rvFormLayout.setLayoutManager(new CenterLinearLayoutManager(getContext()));
                rvFormLayout.setHasFixedSize(true);
                rvFormLayout.setAdapter(formLayoutAdapter);
                // The dismiss listener, set right after showing, restores the down arrow and hides
                // the overlay on every close, including a tap outside the popup.
                mFormLayoutPopup.showOnAnchor(rl_title, 2, 0);

                mFormLayoutPopup.setOnDismissListener(() -> {
                    ivIconLayout.setImageResource(R.drawable.ic_icarrowdownline);
                    rlOverLayFormLayout.setVisibility(View.GONE);
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
