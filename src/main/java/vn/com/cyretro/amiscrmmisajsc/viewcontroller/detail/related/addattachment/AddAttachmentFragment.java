/*
 * Lets the user gather attachments for one record (camera photos, gallery images, scanned pages
 * and web links) in a list, upload each file, and then save the uploaded set. Each capture path
 * ends in onActivityResult, which builds an AttachmentItem with a random temporary id, appends it
 * to listAttach and starts an upload through AddNotePresenter. The upload callbacks find the item
 * again by that temporary id to show progress, mark failure or copy the server fields and move it
 * into uploadSuccess. Save hands uploadSuccess to AddAttachmentPresenter and, on success, passes
 * the response to the AddAttachInterface listener and pops the fragment. Runtime permission checks
 * come before camera, gallery and scan, and a granted request re-runs the mode chosen in
 * mTypeAttach.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import unnamed.UploadCallbacks;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.compresser.Compressor;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.Preview;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAttachment;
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
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.AddNotePresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.IAddNote;

/**
 * Works as the view for two presenters (note upload and attachment save), as the adapter's click
 * listener, as the link preview listener and as the answer target of the cancel confirmation
 * dialog.
 */
public class AddAttachmentFragment extends BaseFragment implements IClickAttachmentNote, BaseDialogView.IClickAskRemoveCommon, Preview.PreviewListener, IAddNote.View, IAddAttachment.View {
    /**
     * Request code for the scan flow; onActivityResult expects a byte array extra named "data"
     * back from CameraActivity under this code.
     */
    private static final int REQUEST_CODE_CAMERA_ACTIVITY = 10001;
    /**
     * onActivityResult treats this code as a finished camera capture whose target file was stored
     * earlier by the CameraUtils callback in fileTakePhoto.
     */
    private static final int REQUEST_CODE_TAKE_PICTURE = 0;
    /**
     * Under this code onActivityResult reads the picked images from the "BUNDLE_LIST" extra.
     */
    private static final int REQUEST_CODE_PICK_IMAGES = 3;
    /**
     * Only permission results that carry this code are handled in onRequestPermissionsResult; any
     * other code is passed to super and ignored here.
     */
    private static final int PERMISSION_REQUEST_CODE_ADD_ATTACHMENT = 3;

    private final int GALLERY_REQUEST_CODE = 666;
    /**
     * These values come from newInstance and are kept in static fields, and are restored from the
     * arguments Bundle in initView. mTypeAttach also tracks the current mode: 0 camera, 1 gallery, 2 link
     * entry, 3 scan, as dispatched by showTypeAttach.
     */
    private static int mTypeAttach;
    private static int mStatus;
    private static int mPosition;
    private static String mTypeModule;
    private static int mIdRecord;
    @BindView(R.id.rcv_attachment)
    RecyclerView rcvAttachment;
    @BindView(R.id.bbv_title)
    BaseToolBarTextView tvTitle;
    /**
     * Every item shown in the list, in any upload state; the adapter is built on this same
     * instance, so each change must be followed by a notify call and by checkStatusAddButton.
     */
    private ArrayList<AttachmentItem> listAttach;
    /**
     * Subset of listAttach ready to be saved: links as soon as they are added, files only after
     * onSuccessUploadFile; attAttach sends this list, not listAttach.
     */
    private ArrayList<AttachmentItem> uploadSuccess;
    private AddAttachAdapter addAttachAdapter;
    private AddNotePresenter addNotePresenter;
    /**
     * Written by the CameraUtils callback before the camera result arrives and read in
     * onActivityResult to locate the captured photo.
     */
    private File fileTakePhoto;
    Uri uriTakePhoto;
    private String userName;
    @BindView(R.id.rl_save)
    RelativeLayout rlAdd;
    @BindView(R.id.preview)
    Preview mPreview;
    @BindView(R.id.bsv_add)
    BaseSubHeaderTextView bsvAdd;
    @BindView(R.id.et_content_link)
    EditText etContentLink;
    @BindView(R.id.et_content_title)
    EditText etTitleLink;
    @BindView(R.id.ln_enter_link)
    LinearLayout lnEnterLink;
    @BindView(R.id.rl_overlay)
    RelativeLayout rlOverlay;

    /**
     * Set by the host through setAddAttachInterface; it may stay null, in which case
     * onSuccessAttachment only pops the fragment.
     */
    private AddAttachInterface addAttachInterface;
    private BaseDialogView baseDialogView;
    private AddAttachmentPresenter attachmentPresenter;
    /**
     * Created only in attAttach; the upload and API callbacks dismiss it if it exists, and
     * onSuccessAttachment passes it on to the listener.
     */
    private CustomProgress progress;

    @BindView(R.id.btnScan)
    RelativeLayout btnScan;
    /**
     * Cap on list size for camera and gallery; with 7 items a gallery pick may add up to 10 - 7 =
     * 3 more, and at 10 a toast is shown instead.
     */
    private int limitNumberImage = 10;


    /**
     * All values go to the static fields above and to the Bundle, so they are restored from
     * arguments when the fragment is recreated.
     */
    public static AddAttachmentFragment newInstance(int typeAdd, int status, int position, String typeModule, int mIdRecord) {
        // Because these fields are static, a later newInstance call changes the values any live
        // instance sees until that instance's initView reloads its own arguments.
        mTypeAttach = typeAdd;
        mStatus = status;
        mPosition = position;
        mTypeModule = typeModule;
        AddAttachmentFragment.mIdRecord = mIdRecord;
        Bundle args = new Bundle();
        args.putInt("typeAdd", typeAdd);
        args.putInt("status", status);
        args.putInt("position", position);
        args.putString("typeModule", typeModule);
        args.putInt("idRecord", mIdRecord);
        AddAttachmentFragment fragment = new AddAttachmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_attachment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @OnClick({2131362002, 2131361996, 2131361985, 2131362015, 2131363341, 2131363395, 2131363424, 2131363350})
    public void clickEvent(View view) {
        MISACommon.disableView(view);
        // Each button case that opens a source sets mTypeAttach first, so a permission grant can
        // re-run the same source through showTypeAttach.
        switch (view.getId()) {
            case R.id.btn_camera:
                mTypeAttach = TypeAttachment.CAMERA;
                openCamera();
                break;
            case R.id.btn_choose_gallery:
                mTypeAttach = TypeAttachment.GALLERY;
                // The current item count is passed so the gallery helper can tell how many more
                // images are allowed.
                MISACommon.openGallery(getActivity(), this, listAttach.size());
                break;
            case R.id.btn_link:
                enterLinkUrl();
                break;
            case R.id.rl_cancel:
                cancelEvent();
                break;
            case R.id.rl_save:
                addAttachEvent();
                break;
            case R.id.rl_overlay:
                // Tapping the overlay closes the link panel and leaves link mode, so a later Save
                // checks the list instead of adding the typed link.
                mTypeAttach = TypeAttachment.GALLERY;
                rlOverlay.setVisibility(View.GONE);
                lnEnterLink.setVisibility(View.GONE);
                KeyboardUtils.hideKeyBoard(getActivity());
                break;
            case R.id.btnScan:
                mTypeAttach = TypeAttachment.SCANNER;
                MISACommon.openScan(getActivity());
        }
    }

    /**
     * This opens the camera only while fewer than limitNumberImage items exist. On API 23 to 32
     * it needs both CAMERA and WRITE_EXTERNAL_STORAGE, on API 33 and up CAMERA and
     * READ_MEDIA_IMAGES. If a rationale is due for either, a
     * dialog lists the missing ones; otherwise the runtime request is made.
     */
    private void openCamera() {
        try {
            // Only the limit is checked here; the item count is read again when the result
            // arrives, not reserved now.
            if (listAttach.size() < limitNumberImage) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Storage permission depends on the API level: READ_MEDIA_IMAGES from API 33
                    // (TIRAMISU), WRITE_EXTERNAL_STORAGE below it.
                    String storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    boolean isAllPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA) && ContextCommon.isHavePermission(getActivity(), storagePermission);
                    if (!isAllPermission) {
                        boolean isCamera = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                        boolean isWriteStorage = ContextCommon.isHavePermission(getActivity(), storagePermission);

                        boolean isCameraShould = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                        boolean isWriteStorageShould = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), storagePermission);
                        // When the helper says a custom explanation is due for either permission,
                        // the app's own dialog is shown in place of the system request, and no
                        // request is made in that case.
                        if (isCameraShould || isWriteStorageShould) {
                            //Hien dialog liet ke cac quyen con thieu
                            StringBuilder listIdPermission = new StringBuilder();
                            if (!isCamera) {
                                listIdPermission.append(getString(R.string.permission_camera));
                                listIdPermission.append(", ");
                            }
                            if (!isWriteStorage) {
                                listIdPermission.append(getString(R.string.permission_storage));
                                listIdPermission.append(", ");
                            }
                            // Each missing permission name was appended with ", ", so the last two
                            // characters are cut; "Camera, Storage, " becomes "Camera, Storage".
                            // The builder is never empty here because this branch runs only when
                            // at least one permission is missing.
                            String mes = listIdPermission.toString().substring(0, listIdPermission.length() - 2);
                            DialogPermission.newInstance(getActivity(), mes).show(getActivity().getSupportFragmentManager());
                        } else {
                            //Goi request quyen
                            requestMultiplePermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                                    android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.READ_MEDIA_IMAGES,
                            } : new String[]{
                                    android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            });
                        }
                    } else {
                        rlOverlay.setVisibility(View.GONE);
                        lnEnterLink.setVisibility(View.GONE);
                        KeyboardUtils.hideKeyBoard(getActivity());
                        // The callback stores the file and Uri of the photo being taken;
                        // onActivityResult later reads fileTakePhoto, so these must be set before
                        // the capture returns.
                        CameraUtils.openCamera(getActivity(), this, (file, uri) -> {
                            uriTakePhoto = uri;
                            fileTakePhoto = file;

                        });
                    }
                } else {
                    rlOverlay.setVisibility(View.GONE);
                    lnEnterLink.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyBoard(getActivity());
                    CameraUtils.openCamera(getActivity(), this, (file, uri) -> {
                        uriTakePhoto = uri;
                        fileTakePhoto = file;
                    });
                }
            } else {
                ToastUtils.showToastTop(getString(R.string.mes_limit_image));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openGallery() {
        try {
            // Checks only WRITE_EXTERNAL_STORAGE on every API from 23 up, unlike openCamera, which
            // switches permissions at API 33.
            if (listAttach.size() < limitNumberImage) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isAllPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!isAllPermission) {
                        boolean isWriteStorage = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        boolean isWriteStorageShould = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (isWriteStorageShould) {
                            //Hien dialog liet ke cac quyen con thieu
                            StringBuilder listIdPermission = new StringBuilder();
                            if (!isWriteStorage) {
                                listIdPermission.append(getString(R.string.permission_storage));
                                listIdPermission.append(", ");
                            }
                            String mes = listIdPermission.toString().substring(0, listIdPermission.length() - 2);
                            DialogPermission.newInstance(getActivity(), mes).show(getActivity().getSupportFragmentManager());
                        } else {
                            //Goi request quyen
                            requestMultiplePermissions(new String[]{
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            });
                        }
                    } else {
                        rlOverlay.setVisibility(View.GONE);
                        KeyboardUtils.hideKeyBoard(getActivity());
                        lnEnterLink.setVisibility(View.GONE);
                        // The picker is limited to the remaining free places so the list cannot go
                        // over limitNumberImage in one pick.
                        int limit = limitNumberImage - listAttach.size();
                        GalleryUtils.openGalleryChooseImages(getActivity(), this, limit);
                    }
                } else {
                    rlOverlay.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyBoard(getActivity());
                    lnEnterLink.setVisibility(View.GONE);
                    int limit = limitNumberImage - listAttach.size();
                    GalleryUtils.openGalleryChooseImages(getActivity(), this, limit);
                }
            } else {
                ToastUtils.showToastTop(getString(R.string.mes_limit_image));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openScan() {
        try {
            // Unlike camera and gallery, scanning has no limitNumberImage check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isAllPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA) && ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!isAllPermission) {
                    boolean isCamera = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isWriteStorage = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    boolean isCameraShould = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isWriteStorageShould = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (isCameraShould || isWriteStorageShould) {
                        //Hien dialog liet ke cac quyen con thieu
                        StringBuilder listIdPermission = new StringBuilder();
                        if (!isCamera) {
                            listIdPermission.append(getString(R.string.permission_camera));
                            listIdPermission.append(", ");
                        }
                        if (!isWriteStorage) {
                            listIdPermission.append(getString(R.string.permission_storage));
                            listIdPermission.append(", ");
                        }
                        String mes = listIdPermission.toString().substring(0, listIdPermission.length() - 2);
                        DialogPermission.newInstance(getActivity(), mes).show(getActivity().getSupportFragmentManager());
                    } else {
                        //Goi request quyen
                        requestMultiplePermissions(new String[]{
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        });
                    }
                } else {
                    // HIDE_GALLERY is sent as true to CameraActivity; the scanned image comes back
                    // through REQUEST_CODE_CAMERA_ACTIVITY.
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

    private void requestMultiplePermissions(String[] listPermission) {
        try {
            // Exceptions are passed to MISACommon.handleException instead of being thrown to the
            // caller.
            ActivityCompat.requestPermissions(getActivity(), listPermission, PERMISSION_REQUEST_CODE_ADD_ATTACHMENT);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void enterLinkUrl() {
        // Both fields are cleared so a new link starts empty, even if an earlier link was being
        // edited.
        etContentLink.setText("");
        etTitleLink.setText("");
        // Link mode changes what Save does in addAttachEvent: it adds the typed link instead of
        // saving the list.
        mTypeAttach = TypeAttachment.LINK;
        rlOverlay.setVisibility(View.VISIBLE);
        AnimationUtils.animationDownUpLiner(getContext(), lnEnterLink);
        lnEnterLink.setVisibility(View.VISIBLE);
        etTitleLink.requestFocus();
        KeyboardUtils.showKeyBoard(getActivity(), etTitleLink);
    }

    private void cancelEvent() {
        // The confirmation dialog appears only when there is something to lose; with an empty list
        // the fragment is popped at once. The answer arrives in askRemoveCommon.
        if (listAttach.size() > 0) {
            baseDialogView = new BaseDialogView(getContext(), getString(R.string.are_you_sure_want_to_cancel_fragment), getString(R.string.app_name));
            baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            baseDialogView.setiClickAskRemoveCommon(this);
            baseDialogView.show();
        } else {
            fragmentNavigation.popFragment();
        }
    }

    private void addAttachEvent() {
        try {
            // In link mode Save first adds the typed link; it does not save the list in the same
            // tap.
            if (mTypeAttach == TypeAttachment.LINK) {
                addLinkShare(true);
            } else {
                if (listAttach.size() > 0) {
                    // Status 1 saves new attachments; any other status goes to updateAttach.
                    if (mStatus == 1) {
                        attAttach();
                    } else {
                        updateAttach();
                    }
                } else {
                    ToastUtils.showToastTop(getString(R.string.add_content_attachment));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Validates the link panel, adds a link item that counts as uploaded at once, and asks the
     * Preview view for page data that onDataReady later writes into that item. isContructor is
     * passed through unchanged to Preview.setData: Save passes true and the keyboard Done action
     * passes false.
     */
    private void addLinkShare(boolean isContructor) {
        String linkAttach = etContentLink.getText().toString();
        // The title is trimmed before the empty check, so a title of only spaces is rejected; the
        // link itself is not trimmed.
        String titleAttach = etTitleLink.getText().toString().trim();
        if (MISACommon.isNullOrEmpty(titleAttach)) {
            ToastUtils.showToastTop(getString(R.string.link_attach_title_empty));
            etTitleLink.requestFocus();
            KeyboardUtils.showKeyBoard(getActivity(), etTitleLink);
        } else {
            // The link goes on only when checkNullOrEmptyString returns true; otherwise the
            // not_null_mes toast is shown.
            if (StringUtils.checkNullOrEmptyString(linkAttach)) {
                String linkPreview = URLUtils.addHTTPS(linkAttach);
                if (URLUtils.isURL(linkPreview)) {
                    String myLinkAvatar = null;
                    // Leaving link mode here means a later Save goes through the list path.
                    mTypeAttach = TypeAttachment.GALLERY;
                    mPreview.setData(linkPreview, isContructor);
                    Random random = new Random();
                    // Temporary ids come from 0 to 999 and are what the remove action and the
                    // callbacks match items by.
                    int idTemporary = random.nextInt(1000);
                    String[] arrXAvatar = linkAttach.split("//");
                    if (arrXAvatar.length == 2) {
                        myLinkAvatar = arrXAvatar[0] + "//" + arrXAvatar[1].split("/")[0];
                    } else {
                        myLinkAvatar = arrXAvatar[0].split("/")[0];
                    }
                    // The raw text is stored, not the https form that was given to the preview;
                    // onDataReady compares item link paths with the preview's link.
                    AttachmentItem albumItem = new AttachmentItem(idTemporary, userName, linkAttach, null, myLinkAvatar, 2, true, myLinkAvatar);
                    albumItem.setFileName(titleAttach);
                    albumItem.setmISAEntityState(Constant.MISASTATE_ADD);
                    // Activity-type modules are stored under the Activity layout code; the others
                    // keep their own module name. EModule.valueOf throws if mTypeModule is not an
                    // enum name, and handleException in addAttachEvent catches it.
                    albumItem.setLayoutCode(EModule.valueOf(mTypeModule).isActivityModule() ? EModule.Activity.name() : mTypeModule);
                    albumItem.setMasterID(mIdRecord);
                    // Links have no file to upload, so they are marked successful and added to
                    // uploadSuccess right away.
                    albumItem.setStatusSuccess(AttachmentItem.UPLOAD_SUCCESS);
                    listAttach.add(albumItem);
                    uploadSuccess.add(albumItem);
                    addAttachAdapter.notifyDataSetChanged();
                    checkStatusAddButton();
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

    }

    private void attAttach() {
        try {
            // Save is blocked while any item is not UPLOAD_SUCCESS, whether it is still uploading
            // or has failed; an item that failed must be retried or removed first.
            boolean isAdd = true;
            for (AttachmentItem item : listAttach) {
                if (item.getStatusSuccess() != AttachmentItem.UPLOAD_SUCCESS) {
                    isAdd = false;
                }
            }
            if (isAdd) {
                progress = ContextCommon.createProgressDialog(getContext());
                // The dialog stays open until onSuccessCallApi, onErrorCallApi or
                // onSuccessAttachment deals with it.
                progress.show();
                attachmentPresenter.addAttachment(uploadSuccess);
            } else {
                ToastUtils.showToastTop(getString(R.string.upload_file_not_success_mes));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void updateAttach() {
    }

    private void scrollRecyclerEvent() {
        try {
            // A touch on the list hides the soft keyboard and clears focus from the list.
            rcvAttachment.setOnTouchListener((v, event) -> {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                rcvAttachment.clearFocus();
                // Returning false leaves the touch unconsumed, so scrolling and item clicks still
                // work.
                return false;
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void createAdapter() {
        try {
            // Both lists are created here, so every path that reads listAttach needs initView to
            // have run first.
            listAttach = new ArrayList<>();
            uploadSuccess = new ArrayList<>();
            // The adapter keeps a reference to listAttach, which is why adding to or removing from
            // it directly and then notifying is enough.
            addAttachAdapter = new AddAttachAdapter(listAttach, getActivity());
            addAttachAdapter.setClickInterface(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvAttachment.setLayoutManager(layoutManager);
            rcvAttachment.setHasFixedSize(true);
            rcvAttachment.setAdapter(addAttachAdapter);

            rcvAttachment.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void clickDoneLink() {
        try {
            etContentLink.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard Done key adds the link in the same way as Save but passes false
                    // to the preview; other editor actions are not consumed.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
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

    @Override
    public void initView(View view) {
        try {
            Bundle args = getArguments();
            // Values in the arguments override the static fields, which undoes any change a later
            // newInstance made to them.
            if (args != null) {
                mTypeAttach = args.getInt("typeAdd");
                mStatus = args.getInt("status");
                mPosition = args.getInt("position");
                mTypeModule = args.getString("typeModule");
                mIdRecord = args.getInt("idRecord");
            }
            tvTitle.setTextStyleBold();
            // Both presenters share mCompositeDisposable, so clearing it in onDestroyView ends
            // their pending work together with the compress jobs.
            addNotePresenter = new AddNotePresenter(getContext(), this, mCompositeDisposable, mTypeModule);
            attachmentPresenter = new AddAttachmentPresenter(getContext(), this, mCompositeDisposable, mTypeModule);
            // Resize mode lets the link panel move above the keyboard; onDestroy sets the window
            // back to ADJUST_NOTHING.
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ContextCommon.setMultiLineCapSentencesAndDoneAction(etContentLink);
            etTitleLink.setHint(Html.fromHtml(getString(R.string.link_attach_title)));
            etContentLink.setHint(Html.fromHtml(getString(R.string.enter_attachment)));
            userName = ContextCommon.getUserName();
            // The adapter must exist before the first checkStatusAddButton call and before
            // scrollRecyclerEvent attaches to the list.
            createAdapter();
            scrollRecyclerEvent();
            mPreview.setListener(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
        // Opens the source chosen by the caller as soon as the screen is ready, then sets up the
        // Done key and the Save button state.
        showTypeAttach();
        clickDoneLink();
        checkStatusAddButton();
    }

    /**
     * @Muc dich: Mo ngay chuc nang dinh kem theo loai da chon
     */
    private void showTypeAttach() {
        // A value that matches no case opens nothing and just shows the empty list. This is also
        // run after a permission grant, so it reopens the source last chosen.
        switch (mTypeAttach) {
            case TypeAttachment.CAMERA: {
                openCamera();
                break;
            }
            case TypeAttachment.GALLERY: {
                openGallery();
                break;
            }
            case TypeAttachment.LINK: {
                enterLinkUrl();
                break;
            }
            case TypeAttachment.SCANNER: {
                openScan();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PICTURE:
                    try {
                        // A result other than RESULT_OK leaves the list unchanged.
                        if (resultCode == Activity.RESULT_OK) {
                            Random random = new Random();
                            int idTemporary = random.nextInt(1000);
                            // The resized copy is used only for the preview Uri; the upload and
                            // the file size use the original photo file.
                            File imageFile = new File(fileTakePhoto.getPath());
                            Uri fileUri = Uri.fromFile(MISACommon.resizeBitmapToFile(imageFile));
                            AttachmentItem albumItem = new AttachmentItem(idTemporary, userName, imageFile.getName(), imageFile.getName(), false, fileUri, 1);
                            albumItem.setHeightImgae(ImageUtils.getHeightImage(getActivity(), fileUri));
                            albumItem.setFileSize(imageFile.length());
                            albumItem.setFileExtension(ImageUtils.getExtensionFile(imageFile.getPath()));
                            listAttach.add(albumItem);
                            // Here the upload starts before the adapter is notified; the other two
                            // paths notify first, but each one has the item in listAttach before
                            // the upload callbacks can look it up.
                            addNotePresenter.uploadFile(idTemporary, imageFile.getPath(), imageFile.getName(), 3);
                            addAttachAdapter.notifyDataSetChanged();
                            checkStatusAddButton();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                case REQUEST_CODE_CAMERA_ACTIVITY:
                    try {
                        if (resultCode == Activity.RESULT_OK) {
                            byte[] dataFile = data.getByteArrayExtra("data");
                            // The byte array is written to a new file; a null return means it
                            // could not be written and the result is skipped.
                            File fileScan = createScanFile(dataFile);
                            if (fileScan != null) {
                                Uri fileUri = Uri.fromFile(MISACommon.resizeBitmapToFile(fileScan));
                                String path = fileScan.getPath();
                                String nameFile = fileScan.getName();
                                Random random = new Random();
                                int idTemporary = random.nextInt(1000);
                                AttachmentItem albumItem = new AttachmentItem(idTemporary, userName, nameFile, nameFile, false, fileUri, 1);
                                albumItem.setFileSize(fileScan.length());
                                albumItem.setFileExtension(ImageUtils.getExtensionFile(fileScan.getPath()));
                                albumItem.setHeightImgae(ImageUtils.getHeightImage(getActivity(), fileUri));
                                listAttach.add(albumItem);
                                addAttachAdapter.notifyDataSetChanged();
                                checkStatusAddButton();
                                addNotePresenter.uploadFile(idTemporary, path, nameFile, 3);
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                case REQUEST_CODE_PICK_IMAGES:
                    try {
                        if (resultCode == Activity.RESULT_OK) {
                            // Each picked image is compressed on the computation scheduler and
                            // handled on the main thread, so items are added in the order
                            // compressions finish, not the pick order.
                            ArrayList<Image> result = data.getParcelableArrayListExtra("BUNDLE_LIST");
                            File imageFile;
                            int size = result.size();
                            for (int i = 0; i < size; i++) {
                                imageFile = new File(result.get(i).imagePath);
                                // Each job is added to mCompositeDisposable, so jobs still running
                                // when the view is destroyed are dropped and add nothing.
                                mCompositeDisposable.add(Compressor.getDefault(requireContext()).compressToFileAsObservable(imageFile).subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(actualImage -> {
                                            Uri fileUri = Uri.fromFile(MISACommon.resizeBitmapToFile(actualImage));
                                            String nameFile = actualImage.getName();
                                            Random random = new Random();
                                            int idTemporary = random.nextInt(1000);
                                            AttachmentItem albumItem = new AttachmentItem(idTemporary, userName, nameFile, nameFile, false, fileUri, 1);
                                            albumItem.setFileSize(actualImage.length());
                                            albumItem.setFileExtension(ImageUtils.getExtensionFile(actualImage.getPath()));
                                            albumItem.setHeightImgae(ImageUtils.getHeightImage(getActivity(), fileUri));
                                            listAttach.add(albumItem);
                                            addAttachAdapter.notifyDataSetChanged();
                                            checkStatusAddButton();
                                            addNotePresenter.uploadFile(idTemporary, actualImage.getPath(), nameFile, 3);
                                        }));
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * create scan file
     */
    private File createScanFile(byte[] bytesData) {
        try {
            // Files are named by the time down to the second, following the pattern
            // yyyy-MM-dd-HH-mm-ss plus ".jpg", in the CRM2Recorder folder on external storage.
            String timeStamp = DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd-HH-mm-ss");
            String nameFile = timeStamp + ".jpg";
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CRM2Recorder/" + nameFile);
            // An existing file with the same name is deleted and recreated, so two scans saved in
            // the same second write to one path and the later one replaces the earlier.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }
            // try-with-resources closes the stream even if the write fails; the catch below then
            // returns null.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bytesData);
            }
            return file;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }

    @Override
    public void onClick(View view, int position, ArrayList<AttachmentItem> list) {
        try {
            MISACommon.disableView(view);
            // The viewer links are built for every item from its server id and extension, but only
            // the iv_image case uses them.
            List<String> images = new ArrayList<>();
            for (AttachmentItem attachmentItem : list) {
                images.add(ImageUtils.getLinkImage(attachmentItem.getiD() + attachmentItem.getFileExtension(), ImageUtils.ATTACHMENT));
            }
            KeyboardUtils.hideKeyBoard(getActivity());
            switch (view.getId()) {
                case R.id.rl_remove: {
                    // The match by temporary id must be read before the listAttach entry at
                    // position is removed below.
                    for (int i = 0; i < uploadSuccess.size(); i++) {
                        if (uploadSuccess.get(i).getIdTemporary() == listAttach.get(position).getIdTemporary()) {
                            uploadSuccess.remove(i);
                        }
                    }
                    listAttach.remove(position);
                    // notifyItemRemoved animates only this row; checkStatusAddButton then disables
                    // Save if the list is now empty.
                    addAttachAdapter.notifyItemRemoved(position);
                    checkStatusAddButton();
                    break;
                }
                case R.id.iv_image: {
                    // The viewer opens at the tapped position, so the images list must line up
                    // index for index with the adapter's list.
                    new ImageViewer.Builder<>(getContext(), images).setStartPosition(position).show();
                    break;
                }
                case R.id.rl_content: {
                    rlOverlay.setVisibility(View.VISIBLE);
                    AnimationUtils.animationDownUpLiner(getContext(), lnEnterLink);
                    lnEnterLink.setVisibility(View.VISIBLE);
                    // Tapping an item's content reopens the link panel filled with its stored
                    // title and path, with the cursor at the end of the link.
                    etTitleLink.setText(listAttach.get(position).getFileName());
                    etContentLink.setText(listAttach.get(position).getAttachmentPath());
                    etContentLink.setSelection(listAttach.get(position).getAttachmentPath().length());
                    etContentLink.requestFocus();
                    KeyboardUtils.showKeyBoard(getActivity(), etContentLink);
                    break;
                }
                case R.id.rl_upload_again: {
                    // The retry uses the path stored by onErrorUploadFile and keeps the same
                    // temporary id, so the progress and result callbacks update the same row.
                    int iidTemporary = list.get(position).getIdTemporary();
                    String pathImage = list.get(position).getPath();
                    String fileNamePath = list.get(position).getFileName();
                    addNotePresenter.uploadFile(iidTemporary, pathImage, fileNamePath, 3);
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDataReady(Preview preview, boolean isUpdate) {
        try {
            // A missing image link stays null and a missing title becomes "No name".
            if (preview != null) {
                String imageURL = null;
                String title = null;
                if (preview.getImageLink() != null) {
                    imageURL = preview.getImageLink();
                }
                if (preview.getTitle() != null) {
                    title = preview.getTitle();
                } else {
                    title = "No name";
                }
                for (AttachmentItem item : listAttach) {
                    // Only the first item whose link path equals the preview link is updated;
                    // getLinkPath is assumed non-null for every item here.
                    if (item.getLinkPath().equals(preview.getLink())) {
                        item.setImageLink(imageURL);
                        item.setFileName(title);
                        // The refresh is posted with runOnUiThread so the adapter is notified on
                        // the main thread whatever thread this callback runs on.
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
        // Undoes the ADJUST_RESIZE set in initView so the host window does not keep it after this
        // fragment is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing, not disposing, drops pending uploads and compress jobs while leaving the
        // container usable.
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onError(String message, boolean isCancel) {

    }

    @Override
    public void askRemoveCommon(boolean isRemove) {
        // Both answers close the dialog, but only the false answer also pops the fragment.
        if (isRemove) {
            baseDialogView.dismiss();
        } else {
            baseDialogView.dismiss();
            fragmentNavigation.popFragment();
        }
    }

    @Override
    public void onBeginCallApi(String beginCallAPI) {
        // The progress view is shown only for the upload-file call; other API starts show nothing
        // here.
        if (beginCallAPI.equals(EKeyAPI.UPLOAD_FILE.name())) {
            showProgressView();
        }
    }

    @Override
    public void onSuccessCallApi() {
        if (null != progress) {
            progress.dismiss();
        }
    }

    @Override
    public void onErrorCallApi(String beginCallAPI, Throwable errorCallAPI) {
        if (null != progress) {
            progress.dismiss();
        }
    }

    /**
     * Marks the matching row as failed and keeps the file path so the rl_upload_again action can
     * send the same file again.
     */
    @Override
    public void onErrorUploadFile(int idTemporary, File file) {
        try {
            if (null != progress) {
                progress.dismiss();
            }
            for (int i = 0; i < listAttach.size(); i++) {
                if (listAttach.get(i).isAttachmentItem(idTemporary)) {
                    listAttach.get(i).setStatusSuccess(AttachmentItem.UPLOAD_FAILED);
                    listAttach.get(i).setPath(file.getPath());
                    final int finalI = i;
                    // Only the changed row is redrawn, where it can show the failed state.
                    addAttachAdapter.notifyItemChanged(finalI);
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onPercentage(int idTemporary, int percentage) {
        try {
            for (int i = 0; i < listAttach.size(); i++) {
                if (listAttach.get(i).isAttachmentItem(idTemporary)) {
                    listAttach.get(i).setUpdated(percentage);
                    // The percentage is given as a payload so the adapter can update the row in
                    // part instead of binding it in full.
                    addAttachAdapter.notifyItemChanged(i, percentage);
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onSuccessUploadFile(int idTemporary, List<AttachmentsItem> listAttachment) {
        try {
            if (null != progress) {
                progress.dismiss();
            }
            for (AttachmentItem item : listAttach) {
                if (item.isAttachmentItem(idTemporary)) {
                    // The server fields are copied from the first returned entry; an empty list
                    // would throw and be caught by handleException before the item is marked.
                    item.setiD(listAttachment.get(0).getiD());
                    item.setFileType(listAttachment.get(0).getFileType());
                    item.setFileNameWithoutExt(listAttachment.get(0).getFileNameWithoutExt());
                    item.setmISAEntityState(Constant.MISASTATE_ADD);
                    item.setLayoutCode(EModule.valueOf(mTypeModule).isActivityModule() ? EModule.Activity.name() : mTypeModule);
                    item.setMasterID(mIdRecord);
                    item.setStatusSuccess(AttachmentItem.UPLOAD_SUCCESS);
                    // From here the item counts as uploaded, so attAttach can include it and Save
                    // is no longer blocked by it.
                    uploadSuccess.add(item);
                    break;
                }
            }
            hideProgressView();
            addAttachAdapter.notifyDataSetChanged();
            checkStatusAddButton();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void checkStatusAddButton() {
        try {
            // Save is disabled and shown faded when the adapter has no rows and is re-enabled once
            // any row exists, whatever its upload state.
            if (addAttachAdapter.getItemCount() == 0) {
                bsvAdd.setTextColor(getContext().getResources().getColor(R.color.overlay_white));
                rlAdd.setEnabled(false);
            } else {
                bsvAdd.setTextColor(getContext().getResources().getColor(R.color.color_white));
                rlAdd.setEnabled(true);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessAttachment(List<AttachmentItem> response) {
        if (null != addAttachInterface) {
            // The listener gets the saved items, type 1, the position passed to newInstance and
            // the still-open progress dialog.
            addAttachInterface.addAttach(response, 1, mPosition, progress);
        }
        // The fragment is popped even if no listener was set.
        fragmentNavigation.popFragment();
    }

    public interface AddAttachInterface {
        void addAttach(List<AttachmentItem> newAttach, int type, int position, CustomProgress dialogProgress);
    }

    public void setAddAttachInterface(AddAttachInterface addAttachInterface) {
        this.addAttachInterface = addAttachInterface;
    }

    @Override
    public void onSuccessAddNote(NoteItem noteItem) {
        UploadCallbacks.onSuccessAddNote(this, noteItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE_ADD_ATTACHMENT) {
            try {
                // Only when validateGrantedPermissions accepts the results is the chosen source
                // reopened; a refusal leaves the screen as it is.
                boolean isAgree = ((BaseActivity) getActivity()).validateGrantedPermissions(grantResults);
                if (isAgree) {
                    showTypeAttach();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
