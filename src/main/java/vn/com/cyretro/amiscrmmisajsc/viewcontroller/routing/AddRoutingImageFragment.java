/*
 * Lets the user gather routing images from the camera (other sources are wired in but their
 * buttons are hidden), uploads each file as soon as it is picked, and on save sends the uploaded
 * items as attachments of one record. newInstance stores the source, mode, position, module and
 * record id in static fields before the fragment exists. initView then builds the two presenters
 * and the adapter, and initData opens the chosen source. Picked files flow through
 * onActivityResult into listAttach and into addNotePresenter.uploadFile. Upload callbacks find
 * rows by temporary id and move finished ones into uploadSuccess. Save passes uploadSuccess to
 * attachmentPresenter, and onSuccessAttachment hands the result to AddAttachInterface and pops the
 * fragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.stfalcon.frescoimageviewer.ImageViewer;

import crm.vn.com.misa.imageselect.utils.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.Preview;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAttachmentNote;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.utils.AnimationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.CameraUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GalleryUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.URLUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CameraActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.AddAttachAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.IAddAttachment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.AddNotePresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.IAddNote;

/**
 * Row clicks, the cancel dialog, link preview metadata and the presenters' upload and save
 * callbacks all arrive through the interfaces implemented here, on the methods further down.
 */
public class AddRoutingImageFragment extends BaseFragment implements IClickAttachmentNote, BaseDialogView.IClickAskRemoveCommon, Preview.PreviewListener, IAddNote.View, IAddAttachment.View {

    /**
     * Chosen source: 0 camera, 1 gallery, 2 link entry panel open, 3 scan, as read by
     * showTypeAttach; addAttachEvent treats 2 as "submit the typed link" instead of saving.
     */
    private static int mTypeAttach;
    /**
     * Save mode: 1 sends the uploads through attAttach, any other value goes to updateAttach.
     */
    private static int mStatus;
    /**
     * Position given by the caller, returned unchanged through AddAttachInterface.addAttach.
     */
    private static int mPosition;
    /**
     * Created only when a save starts, so every callback that dismisses it checks for null first.
     */
    private CustomProgress progress;

    @BindView(R.id.rcv_attachment)
    RecyclerView rcvAttachment;

    @BindView(R.id.btn_choose_gallery)
    RelativeLayout btn_choose_gallery;

    @BindView(R.id.btnScan)
    RelativeLayout btnScan;
    @BindView(R.id.btn_link)
    RelativeLayout btn_link;

    @BindView(R.id.rl_save)
    RelativeLayout rlAdd;
    @BindView(R.id.bsv_add)
    BaseSubHeaderTextView bsvAdd;
    @BindView(R.id.bbv_title)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.et_content_link)
    EditText etContentLink;
    @BindView(R.id.ln_enter_link)
    LinearLayout lnEnterLink;
    @BindView(R.id.preview)
    Preview mPreview;
    @BindView(R.id.ln_chooseImage)
    LinearLayout ln_chooseImage;
    @BindView(R.id.rl_overlay)
    RelativeLayout rlOverlay;

    private AddAttachAdapter addAttachAdapter;

    private final int GALLERY_REQUEST_CODE = 666;
    private AddNotePresenter addNotePresenter;
    /**
     * Optional image type from setType; when non-null it is copied onto each item whose upload
     * succeeds.
     */
    private Integer type;
    /**
     * Static like the other values set in newInstance, so the latest newInstance call decides the
     * module for every instance; it must be an EModule constant name for addLinkShare's valueOf to
     * succeed.
     */
    private static String mTypeModule;
    /**
     * Record id written as the master id of every uploaded or linked item.
     */
    private static int mIdRecord;
    /**
     * Every row shown on screen; the adapter holds this same list object, so each change here must
     * be followed by a notify call to stay in sync.
     */
    private ArrayList<AttachmentItem> listAttach;
    private String userName;
    private AddAttachInterface addAttachInterface;
    private BaseDialogView baseDialogView;
    private AddAttachmentPresenter attachmentPresenter;
    /**
     * Subset of rows ready to be saved: files whose upload finished and links, which need no
     * upload. This list, not listAttach, is what attAttach sends.
     */
    private ArrayList<AttachmentItem> uploadSuccess;

    public AddRoutingImageFragment() {
    }


    /**
     * Request code for CameraActivity in scan mode; its result is returned as JPEG bytes in the
     * "data" extra.
     */
    private static final int REQUEST_CODE_CAMERA_ACTIVITY = 10001;
    Uri uriTakePhoto;
    /**
     * Photo file filled in by the CameraUtils callback; case 0 of onActivityResult reads it to
     * build and upload the row.
     */
    private File fileTakePhoto;


    /**
     * Save handler. While the link panel is open (mode 2) the typed link is added instead;
     * addLinkShare then sets the mode to 1, so the next tap saves. Otherwise an empty list only
     * shows a toast.
     */
    private void addAttachEvent() {
        if (mTypeAttach == 2) {

            addLinkShare(true);

        } else {
            if (listAttach.size() > 0) {

                if (mStatus == 1) {

                    attAttach();
                } else {
                    updateAttach();
                }
            } else {
                ToastUtils.showToastTop(getString(R.string.add_content_attachment));
            }

        }


    }

    /**
     * Adds a link row without uploading anything. The text gets an https prefix from
     * URLUtils.addHTTPS only for validation and preview. The row keeps the text as typed, and
     * mPreview later fills in its image and title through onDataReady. The preview flag is true
     * from the Save button and false from the keyboard's Go key.
     */
    private void addLinkShare(boolean preview) {
        String value = etContentLink.getText().toString();
        if (StringUtils.checkNullOrEmptyString(value)) {

            String linkShare = URLUtils.addHTTPS(value);
            if (URLUtils.isURL(linkShare)) {
                // Leaving link mode here lets a following Save tap reach the attachment path in
                // addAttachEvent.
                mTypeAttach = 1;
                mPreview.setData(linkShare, preview);

                // Temporary id in 0..999, later used by the remove action to find this row in
                // uploadSuccess.
                int idTemporaryLink = new Random().nextInt(1000);
                String[] getFileNameEncode = value.split("//");
                String linkHost = null;
                if (getFileNameEncode.length == 2) {
                    linkHost = getFileNameEncode[0] + "//" + getFileNameEncode[1].split("/")[0];
                } else {
                    linkHost = getFileNameEncode[0].split("/")[0];
                }
                AttachmentItem attachmentItem = new AttachmentItem(idTemporaryLink, userName, value, null, linkHost, 2, true, linkHost);
                attachmentItem.setmISAEntityState(Constant.MISASTATE_ADD);
                // Activity-type modules share the "Activity" layout code; other modules use their
                // own name.
                attachmentItem.setLayoutCode(EModule.valueOf(mTypeModule).isActivityModule() ? EModule.Activity.name() : mTypeModule);
                attachmentItem.setMasterID(mIdRecord);
                // A link has no file to upload, so it is marked successful and added to
                // uploadSuccess at once, letting attAttach's all-success check pass for it.
                attachmentItem.setStatusSuccess(AttachmentItem.UPLOAD_SUCCESS);
                listAttach.add(attachmentItem);
                uploadSuccess.add(attachmentItem);
                addAttachAdapter.notifyDataSetChanged();
                checkStatusAddButton();

                // Closes the panel and empties the field so the next link entry starts blank.
                rlOverlay.setVisibility(View.GONE);
                KeyboardUtils.hideKeyBoard(getActivity());
                lnEnterLink.setVisibility(View.GONE);
                etContentLink.setText("");

            } else {
                ToastUtils.showToastTop(getString(R.string.error_uri));
            }
        } else {
            ToastUtils.showToastTop(getString(R.string.not_null_mes));
        }

    }


    /**
     * Saving is allowed only when every row in listAttach reports UPLOAD_SUCCESS. One pending or
     * failed upload blocks it with a toast. The progress dialog stays up until an API callback
     * dismisses it.
     */
    private void attAttach() {


        boolean check = true;
        for (AttachmentItem item : listAttach) {
            if (item.getStatusSuccess() != AttachmentItem.UPLOAD_SUCCESS) {
                check = false;
            }

        }
        if (check) {
            progress = ContextCommon.createProgressDialog(getContext());
            progress.show();
            attachmentPresenter.addAttachment(uploadSuccess);

        } else {
            ToastUtils.showToastTop(getString(R.string.upload_file_not_success_mes));
        }
    }

    private void updateAttach() {

    }

    /**
     * Leaving an empty screen needs no confirmation; otherwise the answer comes back through
     * askRemoveCommon.
     */
    private void cancelEvent() {
        if (listAttach.size() > 0) {
            baseDialogView = new BaseDialogView(getContext(), getString(R.string.are_you_sure_want_to_cancel_fragment), getString(R.string.app_name));
            baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            baseDialogView.setiClickAskRemoveCommon(this);
            baseDialogView.show();
        } else {
            fragmentNavigation.popFragment();
        }
    }

    /**
     * The flag is read as "stay": true only closes the dialog, false closes it and leaves the
     * screen.
     */
    @Override
    public void askRemoveCommon(boolean isLeave) {
        if (isLeave) {
            baseDialogView.dismiss();
        } else {
            baseDialogView.dismiss();
            fragmentNavigation.popFragment();
        }
    }

    /**
     * Save is greyed out and disabled while the adapter has no rows. It is called after each list
     * change. The try covers requireActivity, which throws when the fragment is no longer
     * attached.
     */
    private void checkStatusAddButton() {
        try {
            if (addAttachAdapter.getItemCount() == 0) {
                bsvAdd.setTextColor(requireActivity().getResources().getColor(R.color.overlay_white));
                rlAdd.setEnabled(false);
            } else {
                bsvAdd.setTextColor(requireActivity().getResources().getColor(R.color.color_white));
                rlAdd.setEnabled(true);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @OnClick({2131362002, 2131361996, 2131361985, 2131362015, 2131363341, 2131363395, 2131363424, 2131363350})
    public void clickEvent(View view) {

        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.btn_camera:
                // The mode is set before each source opens so that showTypeAttach and
                // addAttachEvent later see which source is active.
                mTypeAttach = 0;
                openCamera();
                break;
            case R.id.btn_choose_gallery:
                mTypeAttach = 1;
                // The current row count is passed along, presumably so the picker can respect the
                // same ten-item limit.
                MISACommon.openGallery(getActivity(), this, listAttach.size());
                break;

            case R.id.btn_link:
                enterLinkUrl();
                break;
            case R.id.btnScan:
                mTypeAttach = 3;
                MISACommon.openScan(getActivity());
                break;
            case R.id.rl_overlay:
                // Tapping outside the link panel cancels link entry; resetting the mode from 2
                // stops Save from treating the hidden field as a link to submit.
                mTypeAttach = 1;
                rlOverlay.setVisibility(View.GONE);
                lnEnterLink.setVisibility(View.GONE);
                KeyboardUtils.hideKeyBoard(getActivity());
                break;
            case R.id.rl_cancel:
                cancelEvent();
                break;
            case R.id.rl_save:
                addAttachEvent();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the camera once fewer than 10 rows exist and, from API 23, once camera and storage
     * access are granted. Storage means READ_MEDIA_IMAGES from API 33 and WRITE_EXTERNAL_STORAGE
     * before. When a permission is missing, the custom dialog listing the missing ones is shown if
     * either permission wants a rationale. Otherwise the system request goes out with code 3.
     */
    private void openCamera() {
        try {
            if (listAttach.size() < 10) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    boolean isHaveCameraPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isHaveWriteExternalPermission = ContextCommon.isHavePermission(getActivity(), storagePermission);

                    if (!isHaveCameraPermission || !isHaveWriteExternalPermission) {
                        boolean isShouldShowCameraPermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                        boolean isShouldShowWriteExternalPermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), storagePermission);

                        if (isShouldShowCameraPermission || isShouldShowWriteExternalPermission) {
                            StringBuilder listPermissionDeniedBuilder = new StringBuilder();
                            if (!isHaveCameraPermission) {
                                listPermissionDeniedBuilder.append(getString(R.string.permission_camera));
                                listPermissionDeniedBuilder.append(", ");
                            }

                            if (!isHaveWriteExternalPermission) {
                                listPermissionDeniedBuilder.append(getString(R.string.permission_storage));
                                listPermissionDeniedBuilder.append(", ");
                            }
                            String listPermissionDenied = listPermissionDeniedBuilder.toString();
                            // Each missing name is followed by ", ", so the last two characters
                            // are dropped. "Camera, Storage, " becomes "Camera, Storage". This
                            // branch runs only when at least one permission is missing, so the
                            // text is never empty here.
                            listPermissionDenied = listPermissionDenied.substring(0, listPermissionDenied.length() - 2);

                            DialogPermission.newInstance(getActivity(), listPermissionDenied).show(getActivity().getSupportFragmentManager());

                        } else {
                            requestMultiplePermissions(new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    storagePermission,
                            });
                        }
                    } else {
                        rlOverlay.setVisibility(View.GONE);
                        lnEnterLink.setVisibility(View.GONE);
                        KeyboardUtils.hideKeyBoard(getActivity());
                        // The callback keeps the target file and uri for case 0 of
                        // onActivityResult, which builds the row from fileTakePhoto.
                        CameraUtils.openCamera(getActivity(), this, (file, uri) -> {
                            try {
                                uriTakePhoto = uri;
                                fileTakePhoto = file;
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        });
                    }
                } else {
                    rlOverlay.setVisibility(View.GONE);
                    lnEnterLink.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyBoard(getActivity());
                    CameraUtils.openCamera(getActivity(), this, (file, uri) -> {
                        try {
                            uriTakePhoto = uri;
                            fileTakePhoto = file;
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    });
                }
            } else {
                ToastUtils.showToastTop(getString(R.string.mes_limit_image));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same flow as openCamera but checking storage only. The picker is capped at the slots left:
     * with 7 rows it may return at most 10 - 7 = 3 images.
     */
    private void openGallery() {
        try {
            if (listAttach.size() < 10) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isHaveWriteExternalPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!isHaveWriteExternalPermission) {
                        boolean isShouldShowWriteExternalPermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (isShouldShowWriteExternalPermission) {
                            StringBuilder listPermissionDeniedBuilder = new StringBuilder();
                            if (!isHaveWriteExternalPermission) {
                                listPermissionDeniedBuilder.append(getString(R.string.permission_storage));
                                listPermissionDeniedBuilder.append(", ");
                            }
                            String listPermissionDenied = listPermissionDeniedBuilder.toString();
                            listPermissionDenied = listPermissionDenied.substring(0, listPermissionDenied.length() - 2);

                            DialogPermission.newInstance(getActivity(), listPermissionDenied).show(getActivity().getSupportFragmentManager());

                        } else {
                            requestMultiplePermissions(new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            });
                        }
                    } else {
                        rlOverlay.setVisibility(View.GONE);
                        KeyboardUtils.hideKeyBoard(getActivity());
                        lnEnterLink.setVisibility(View.GONE);

                        final int numberImageLimit = 10 - listAttach.size();
                        GalleryUtils.openGalleryChooseImages(getActivity(), this, numberImageLimit);
                    }
                } else {
                    rlOverlay.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyBoard(getActivity());
                    lnEnterLink.setVisibility(View.GONE);

                    final int numberImageLimit = 10 - listAttach.size();
                    GalleryUtils.openGalleryChooseImages(getActivity(), this, numberImageLimit);
                }
            } else {
                ToastUtils.showToastTop(getString(R.string.mes_limit_image));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Scan has no row limit. After the camera and storage checks it starts CameraActivity with
     * HIDE_GALLERY set, and the result comes back under REQUEST_CODE_CAMERA_ACTIVITY.
     */
    private void openScan() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isHaveCameraPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                boolean isHaveWriteExternalPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (!isHaveCameraPermission || !isHaveWriteExternalPermission) {
                    boolean isShouldShowCameraPermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isShouldShowWriteExternalPermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (isShouldShowCameraPermission || isShouldShowWriteExternalPermission) {
                        StringBuilder listPermissionDeniedBuilder = new StringBuilder();
                        if (!isHaveCameraPermission) {
                            listPermissionDeniedBuilder.append(getString(R.string.permission_camera));
                            listPermissionDeniedBuilder.append(", ");
                        }
                        if (!isHaveWriteExternalPermission) {
                            listPermissionDeniedBuilder.append(getString(R.string.permission_storage));
                            listPermissionDeniedBuilder.append(", ");
                        }
                        String listPermissionDenied = listPermissionDeniedBuilder.toString();
                        listPermissionDenied = listPermissionDenied.substring(0, listPermissionDenied.length() - 2);
                        DialogPermission.newInstance(getActivity(), listPermissionDenied).show(getActivity().getSupportFragmentManager());

                    } else {
                        requestMultiplePermissions(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        });
                    }
                } else {

                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    intent.putExtra("HIDE_GALLERY", true);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA_ACTIVITY);
                }
            } else {
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("HIDE_GALLERY", true);
                startActivityForResult(intent, REQUEST_CODE_CAMERA_ACTIVITY);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        // Reuses the general add-attachment layout; initView retitles it and hides the extra
        // source buttons.
        return R.layout.fragment_add_attachment;
    }

    /**
     * Both presenters take mTypeModule, so newInstance must have run before the view is built.
     * ADJUST_RESIZE keeps the link panel above the keyboard until onDestroy restores
     * ADJUST_NOTHING. createAdapter runs before anything touches listAttach.
     */
    @Override
    public void initView(View view) {
        try {
            tvTitle.setTextStyleBold();
            tvTitle.setText(getString(R.string.routing_add_picture));
            bsvAdd.setText(getString(R.string.add));
            addNotePresenter = new AddNotePresenter(getContext(), this, mCompositeDisposable, mTypeModule);
            attachmentPresenter = new AddAttachmentPresenter(getContext(), this, mCompositeDisposable, mTypeModule);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            userName = ContextCommon.getUserName();
            createAdapter();
            scrollRecyclerEvent();
            mPreview.setListener(this);

            btnScan.setVisibility(View.GONE);
            btn_link.setVisibility(View.GONE);
            btn_choose_gallery.setVisibility(View.GONE);
            // With scan, link and gallery gone, a weight sum of zero makes the LinearLayout use
            // the weights of its remaining visible children, so the camera button fills the row.
            ln_chooseImage.setWeightSum(0);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Values are kept in static fields, not in the Bundle, which stays empty, so they are shared
     * by every instance and are not restored from arguments. The caller then registers
     * setAddAttachInterface and, if needed, setType.
     */
    public static AddRoutingImageFragment newInstance(int typeAttach, int status, int position, String typeModule, int IdRecord) {
        mTypeAttach = typeAttach;
        mStatus = status;
        mPosition = position;
        mTypeModule = typeModule;
        mIdRecord = IdRecord;
        Bundle args = new Bundle();
        AddRoutingImageFragment fragment = new AddRoutingImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates both lists fresh, so each new view starts with no rows and nothing to save. The
     * adapter receives the same listAttach object that the rest of the fragment mutates.
     */
    private void createAdapter() {
        try {
            listAttach = new ArrayList<>();
            uploadSuccess = new ArrayList<>();
            addAttachAdapter = new AddAttachAdapter(listAttach, getActivity());
            addAttachAdapter.setClickInterface(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvAttachment.setLayoutManager(layoutManager);
            rcvAttachment.setHasFixedSize(true);
            rcvAttachment.setAdapter(addAttachAdapter);
            rcvAttachment.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void requestMultiplePermissions(String[] permissions) {
        try {
            // Request code 3 is the only one onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(getActivity(), permissions, 3);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void scrollRecyclerEvent() {
        try {
            // Touching the list hides the keyboard and drops focus from the link field. Returning
            // false leaves scrolling and row clicks to the RecyclerView.
            rcvAttachment.setOnTouchListener((v, event) -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                rcvAttachment.clearFocus();
                return false;
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
        // Opens the source picked in newInstance, wires the keyboard Go action, then sets Save to
        // its disabled empty-list state.
        showTypeAttach();
        clickDoneLink();
        checkStatusAddButton();
    }

    /**
     * Runs the source chosen at construction: camera through the permission flow, gallery and scan
     * through MISACommon helpers, or the link panel.
     */
    private void showTypeAttach() {
        switch (mTypeAttach) {
            case 0:
                openCamera();
                break;
            case 1:
                MISACommon.openGallery(getActivity(), this, listAttach.size());
                break;
            case 2:
                enterLinkUrl();
                break;
            case 3:
                MISACommon.openScan(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    /**
     * Kiểm tra sự kiện click nút done khi nhập link
     */
    private void clickDoneLink() {
        try {
            etContentLink.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        addLinkShare(false);
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Mode 2 makes the next Save tap submit this field through addLinkShare rather than save the
     * list.
     */
    private void enterLinkUrl() {
        etContentLink.setText("");
        mTypeAttach = 2;
        rlOverlay.setVisibility(View.VISIBLE);
        AnimationUtils.animationDownUpLiner(getContext(), lnEnterLink);
        lnEnterLink.setVisibility(View.VISIBLE);
        etContentLink.requestFocus();
        KeyboardUtils.showKeyBoard(getActivity(), etContentLink);
    }

    /**
     * Image links are built for every row up front, but only the image viewer uses them. Remove
     * drops the matching temporary id from uploadSuccess before removing the row, because
     * listAttach.get(position) is still valid at that point. Retry re-sends the stored path under
     * the same temporary id, so progress and result callbacks land on the same row.
     */
    @Override
    public void onClick(View v, int position, ArrayList<AttachmentItem> list) {
        try {
            MISACommon.disableView(v);
            List<String> listImageLink = new ArrayList<>();
            for (AttachmentItem item : list) {
                // Each viewer link is built from the server id plus the file extension, values
                // that only a finished upload sets.
                listImageLink.add(ImageUtils.getLinkImage(item.getiD() + item.getFileExtension(), 3));
            }
            KeyboardUtils.hideKeyBoard(getActivity());
            switch (v.getId()) {
                case R.id.rl_remove:
                    for (int i = 0; i < uploadSuccess.size(); i++) {
                        if (uploadSuccess.get(i).getIdTemporary() == listAttach.get(position).getIdTemporary()) {
                            uploadSuccess.remove(i);
                        }
                    }
                    listAttach.remove(position);
                    addAttachAdapter.notifyItemRemoved(position);
                    checkStatusAddButton();

                    break;
                case R.id.iv_image:
                    new ImageViewer.Builder(getContext(), listImageLink).setStartPosition(position).show();
                    break;
                case R.id.rl_content:
                    rlOverlay.setVisibility(View.VISIBLE);
                    AnimationUtils.animationDownUpLiner(getContext(), lnEnterLink);
                    lnEnterLink.setVisibility(View.VISIBLE);
                    etContentLink.setText(listAttach.get(position).getAttachmentPath());
                    // Places the cursor after the existing text so the user can keep typing or
                    // edit from the end.
                    etContentLink.setSelection(listAttach.get(position).getAttachmentPath().length());
                    etContentLink.requestFocus();
                    KeyboardUtils.showKeyBoard(getActivity(), etContentLink);
                    break;

                case R.id.rl_upload_again:
                    int idTemporary = list.get(position).getIdTemporary();
                    String path = list.get(position).getPath();
                    String fileName = list.get(position).getFileName();
                    addNotePresenter.uploadFile(idTemporary, path, fileName, 3);

                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    /**
     * Fills the first link row whose link path equals the previewed link, with the preview image
     * (null if absent) and its title, or "No name" when the title is missing. The adapter refresh
     * goes through runOnUiThread so it runs on the main thread, whichever thread delivers the
     * callback.
     */
    @Override
    public void onDataReady(Preview preview, boolean status) {
        try {
            if (preview != null) {
                String linkImg = null;
                if ((preview.getImageLink() != null)) linkImg = preview.getImageLink();
                String linkTitle = "No name";
                if ((preview.getTitle() != null)) linkTitle = preview.getTitle();
                for (AttachmentItem item : listAttach) {
                    if (item.getLinkPath().equals(preview.getLink()) == true) {
                        item.setImageLink(linkImg);
                        item.setFileName(linkTitle);
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addAttachAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onDestroy() {
        // Undoes the ADJUST_RESIZE set in initView so the host activity gets back its non-resizing
        // keyboard mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        super.onDestroy();
    }

    /**
     * For request code 3, once the BaseActivity check reports every permission granted,
     * CameraActivity opens in scan mode. This happens whichever flow asked. The cast requires the
     * host to be a BaseActivity, and a failure there goes to handleException.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            try {
                boolean isGrantedAll = ((BaseActivity) getActivity()).validateGrantedPermissions(grantResults);
                if (isGrantedAll) {

                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    intent.putExtra("HIDE_GALLERY", true);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA_ACTIVITY);

                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the disposables given to both presenters in initView so that pending calls stop
        // when the view goes away.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    /**
     * Three sources feed rows here: code 0 for a camera photo, code 3 for gallery picks and
     * REQUEST_CODE_CAMERA_ACTIVITY for a scan. Each row gets a random temporary id, is added to
     * listAttach, and starts uploading through addNotePresenter. It reaches uploadSuccess only in
     * onSuccessUploadFile. Cancelled results add nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Name pattern is "Attachment_" plus the current time in
                        // yyyy-MM-dd-HH-mm-ss form plus ".JPG".
                        final String fileName = "Attachment_" + DateTimeUtils.getCurrentDateTimeWithFormat("yyyy-MM-dd-HH-mm-ss") + ".JPG";

                        final int idTemporaryCamera = new Random().nextInt(10000);
                        // The shown uri points at the resized copy, while size, extension and the
                        // uploaded path below come from the original fileTakePhoto.
                        Uri uri = Uri.fromFile(MISACommon.resizeBitmapToFile(fileTakePhoto));

                        AttachmentItem attachmentItem = new AttachmentItem(idTemporaryCamera, userName, fileName, fileName, false, uri, 1);

                        attachmentItem.setHeightImgae(ImageUtils.getHeightImage(getActivity(), uri));
                        attachmentItem.setFileSize(fileTakePhoto.length());
                        attachmentItem.setFileExtension(ImageUtils.getExtensionFile(fileTakePhoto.getPath()));

                        listAttach.add(attachmentItem);

                        addNotePresenter.uploadFile(idTemporaryCamera, fileTakePhoto.getPath(), fileName, 3);
                        addAttachAdapter.notifyDataSetChanged();
                        checkStatusAddButton();

                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The picker returns its selection as Image parcelables under
                        // "BUNDLE_LIST". The adapter is notified once after the whole batch is
                        // added.
                        ArrayList<Image> imageList = data.getParcelableArrayListExtra("BUNDLE_LIST");
                        int size = imageList.size();
                        for (int i = 0; i < size; i++) {
                            File file = new File(imageList.get(i).imagePath);
                            Uri uri = Uri.fromFile(file);
                            String fileName = file.getName();
                            int idTemporary = new Random().nextInt(1000);

                            AttachmentItem attachmentItem = new AttachmentItem(idTemporary, userName, fileName, fileName, false, uri, 1);
                            attachmentItem.setFileSize(file.length());
                            attachmentItem.setFileExtension(ImageUtils.getExtensionFile(file.getPath()));

                            attachmentItem.setHeightImgae(ImageUtils.getHeightImage(getActivity(), uri));
                            listAttach.add(attachmentItem);


                            addNotePresenter.uploadFile(idTemporary, imageList.get(i).imagePath, fileName, 3);
                        }
                        addAttachAdapter.notifyDataSetChanged();
                        checkStatusAddButton();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
                break;
            case REQUEST_CODE_CAMERA_ACTIVITY:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        final byte[] byts = data.getByteArrayExtra("data");
                        // A null file means writing the scan failed, and no row is added.
                        final File file = createScanFile(byts);
                        if (file != null) {
                            Uri uri = Uri.fromFile(file);
                            String fileName = file.getName();
                            int size = (int) file.length();
                            int idTemporary = new Random().nextInt(1000);

                            AttachmentItem attachmentItem = new AttachmentItem(idTemporary, userName, fileName, fileName, false, uri, 1);
                            attachmentItem.setFileSize(file.length());
                            attachmentItem.setFileExtension(ImageUtils.getExtensionFile(file.getPath()));
                            attachmentItem.setHeightImgae(ImageUtils.getHeightImage(getActivity(), uri));
                            listAttach.add(attachmentItem);
                            addAttachAdapter.notifyDataSetChanged();
                            checkStatusAddButton();
                            addNotePresenter.uploadFile(idTemporary, file.getPath(), fileName, 3);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }

                }
                break;
            default:
                break;

        }
    }

    /**
     * Tạo file trên điện thoại theo ảnh scan
     *
     * @param byts Dữ liệu ảnh scan
     * @return File ảnh
     */
    private File createScanFile(byte[] byts) {
        try {
            final String fileName = DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd-HH-mm-ss") + ".jpg";
            File fileScan = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CRM2Recorder/" + fileName);
            if (!fileScan.exists()) {
                fileScan.createNewFile();
            } else {
                fileScan.delete();
                fileScan.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(fileScan);
            try {
                fos.write(byts);
            } finally {
                fos.close();
            }
            return fileScan;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    @Override
    public void onErrorCallApi(String message, Throwable throwable) {
        // Ends the save spinner when the save call fails.
        if (progress != null) progress.dismiss();
    }

    @Override
    public void onBeginCallApi(String message) {

    }

    @Override
    public void onSuccessCallApi() {
        // Ends the save spinner once the call succeeds.
        if (progress != null) progress.dismiss();
    }

    public void onError(String error, boolean check) {

    }

    @Override
    public void onSuccessAddNote(NoteItem noteItem) {

    }


    /**
     * Finds the row by temporary id, stores the percentage and passes it as a change payload so
     * the adapter can redraw just that row. Only the first row with this id is updated.
     */
    @Override
    public void onPercentage(int idTemporary, int percentage) {
        try {
            for (int i = 0; i < listAttach.size(); i++) {
                if (listAttach.get(i).isAttachmentItem(idTemporary)) {

                    listAttach.get(i).setUpdated(percentage);
                    addAttachAdapter.notifyItemChanged(i, percentage);
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Copies the server id, file type and bare name from the first returned item, so the response
     * must not be empty. An empty list throws, the exception goes to the handler, and the row
     * stays unmarked. The row is fixed to the "RoutingImage" layout code and this record, then
     * marked successful and added to uploadSuccess so attAttach can send it.
     */
    @Override
    public void onSuccessUploadFile(int idTemporary, List<AttachmentsItem> data) {
        try {
            if (progress != null) progress.dismiss();

            for (AttachmentItem item : listAttach) {
                if (item.isAttachmentItem(idTemporary)) {

                    item.setiD(data.get(0).getiD());
                    item.setFileType(data.get(0).getFileType());
                    item.setFileNameWithoutExt(data.get(0).getFileNameWithoutExt());
                    item.setmISAEntityState(Constant.MISASTATE_ADD);
                    item.setLayoutCode("RoutingImage");
                    item.setMasterID(mIdRecord);
                    item.setStatusSuccess(AttachmentItem.UPLOAD_SUCCESS);

                    if (type != null)
                        item.setTypeImage(type);

                    uploadSuccess.add(item);
                    break;
                }
            }
            addAttachAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Marks the row failed and keeps the file path, which the retry action in onClick reads back
     * to upload again.
     */
    @Override
    public void onErrorUploadFile(int idTemporary, File file) {
        try {
            if (progress != null) progress.dismiss();
            for (int i = 0; i < listAttach.size(); i++) {
                if (listAttach.get(i).isAttachmentItem(idTemporary)) {
                    listAttach.get(i).setStatusSuccess(AttachmentItem.UPLOAD_FAILED);
                    listAttach.get(i).setPath(file.getPath());
                    addAttachAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hands the saved attachments to the listener, with type 1, the stored position and the
     * progress dialog, then leaves the screen. It pops even when no listener was registered.
     */
    @Override
    public void onSuccessAttachment(List<AttachmentItem> listAttachment) {
        try {
            if (addAttachInterface != null)
                addAttachInterface.addAttach(listAttachment, 1, mPosition, progress);
            fragmentNavigation.popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Must be called before a save completes; otherwise onSuccessAttachment pops without reporting
     * the saved attachments.
     */
    public void setAddAttachInterface(AddAttachInterface addAttachInterface) {
        this.addAttachInterface = addAttachInterface;
    }

    /**
     * Interface add attach
     */
    public interface AddAttachInterface {
        /**
         * type is always 1 when called from this fragment, and position is the value given to
         * newInstance.
         */
        void addAttach(List<AttachmentItem> listAttachment, int type, int position, CustomProgress progress);
    }

    /**
     * Null leaves each uploaded item's image type as it was.
     */
    public void setType(Integer type) {
        this.type = type;
    }

}
