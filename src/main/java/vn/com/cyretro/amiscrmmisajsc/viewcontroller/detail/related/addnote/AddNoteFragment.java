/*
 * Lets a user write a note with up to ten photo, scan, gallery or audio attachments for a record,
 * or open an existing note or check-in from the arguments to view, edit and save it. newInstance
 * stores the mode and record values in static fields, initView builds the presenters and
 * attachment lists, and initData fills the views and ties the save button to the text. Each new
 * attachment enters attachList under a counter-based temporary id, is drawn by addViewImage and
 * uploaded through AddNotePresenter, whose progress, success and error callbacks find it by that
 * id. Saving sends itemUploadFiles, and both success paths notify AddNoteInterface and pop the
 * fragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.stfalcon.frescoimageviewer.ImageViewer;

import crm.vn.com.misa.imageselect.utils.Image;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiCallbackDispatcher;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.compresser.Compressor;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.baseprogressbar.CircularProgressBar;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomsheet.owner.BottomSheetOwner;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.MediaRecorderDialog;
import vn.com.cyretro.amiscrmmisajsc.customview.image.AsymmetricOneImage;
import vn.com.cyretro.amiscrmmisajsc.customview.image.AsymmetricThreeImage;
import vn.com.cyretro.amiscrmmisajsc.customview.image.AsymmetricTwoImage;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.imageview.CustomOverlayImageViewer;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAttachments;
import vn.com.cyretro.amiscrmmisajsc.event.MediaPlayerListener;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.related.ImageNoteObject;
import vn.com.cyretro.amiscrmmisajsc.utils.CameraUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GalleryUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CameraActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.AttachAdapter;

/**
 * Acts as the view for AddNotePresenter and for ModuleDetailPresenter, which this file calls only
 * to load a check-in's event detail; the remaining detail-view callbacks near the end are
 * forwarded to ApiCallbackDispatcher. It also takes the map, marker, discard-dialog and
 * ServiceBusiness callbacks, the last used only when a check-in is saved.
 */
public class AddNoteFragment extends BaseFragment implements IClickAttachments, IAddNote.View, IModuleDetailContact.View,
        BaseDialogView.IClickAskRemoveCommon, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, ServiceBusiness.OnBeginCallApi, ServiceBusiness.OnSuccess, ServiceBusiness.OnErrorCallApi {
    //region view

    private static final int REQUEST_CODE_CAMERA_ACTIVITY = 10001;
    @BindView(R.id.iv_module)
    ImageView ivModule;
    @BindView(R.id.rl_owner)
    RelativeLayout rlOwner;
    @BindView(R.id.rc_image)
    FrameLayout frameImage;
    @BindView(R.id.frm_image_line_2)
    FrameLayout frmImageLine2;

    /**
     * Tile views for the one-image, two-image and three-image layouts. addViewImage replaces them
     * on every call, and its default branch replaces threeImage once per row. setTitle,
     * enableEditNote, showCancelDialog and askRemoveCommon change their remove buttons, so those
     * methods need addViewImage to have run first.
     */
    AsymmetricOneImage oneImage;
    AsymmetricTwoImage twoImage;
    AsymmetricThreeImage threeImage;

    @BindView(R.id.btn_camera)
    RelativeLayout btnCamera;
    @BindView(R.id.btn_choose_gallery)
    RelativeLayout btnChooseGallery;
    @BindView(R.id.rl_save)
    RelativeLayout rlAdd;
    @BindView(R.id.bsv_add)
    BaseSubHeaderTextView bsvAdd;
    @BindView(R.id.bbv_title)
    BaseToolBarTextView bbvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.circle_image_user)
    CircleImageView circleImageView;
    @BindView(R.id.circle_image_user_checkIn)
    CircleImageView circleImageViewCheckIn;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_event)
    TextView tvEvent;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_avatar_created)
    BaseNoAvatarView tvAvatarCreated;
    @BindView(R.id.iv_no_avatar_location)
    BaseNoAvatarView ivNoAvatar;
    @BindView(R.id.tv_name_created)
    TextView tvNameCreated;
    @BindView(R.id.tv_time_create)
    TextView tvTimeCreated;
    @BindView(R.id.content_EditText)
    EditText contentEditText;
    @BindView(R.id.tv_count_attachment)
    TextView tvCountAttachment;
    @BindView(R.id.rl_note_normal)
    RelativeLayout rlNoteNormal;
    @BindView(R.id.edt_input_check_in)
    EditText edtInputCheckIn;
    @BindView(R.id.btn_record)
    RelativeLayout btn_record;
    @BindView(R.id.rl_bottom)
    LinearLayout lnBottom;
    @BindView(R.id.rl_infor_user)
    RelativeLayout rlInfoUser;
    @BindView(R.id.btnScan)
    RelativeLayout btnScan;
    //endregion
    @BindView(R.id.ln_chooseImage)
    LinearLayout lnChooseImage;

    /**
     * Event detail of a check-in as received by onSuccessLoadDetailItem; showCancelDialog compares
     * the comment field with its EventCheckinComment value and askRemoveCommon puts that value
     * back on discard.
     */
    private JsonObject dataEvent;
    /**
     * Set only by newInstance. Being static, these values belong to the class, so the latest
     * newInstance call decides what every instance of this fragment reads.
     */
    private static String mTypeModule;
    private static int mIdRecord;
    /**
     * 1 opens a blank note, where discard pops the fragment and save calls addNote; any other
     * value shows the note from the arguments, and setDataUpdate fills the views only when it is
     * 2.
     */
    private static int mStatus;
    /**
     * Handed back unchanged to AddNoteInterface.noteSuccess when a save finishes.
     */
    private static int mPosition;
    /**
     * Progress dialog that addNoteEvent creates on each save; the error callbacks dismiss it,
     * while the success paths pass it to AddNoteInterface.noteSuccess instead.
     */
    private CustomProgress progress;
    /**
     * Argument key under which newInstance stores the serialized NoteItem and setDataUpdate reads
     * it back.
     */
    private static final String DATA_KEY = "data_key";
    @BindView(R.id.layout_location)
    RelativeLayout layoutLocation;
    @BindView(R.id.ic_checkin)
    ImageView icCheckin;
    @BindView(R.id.tv_check_in)
    TextView tvCheckIn;
    @BindView(R.id.tv_time_location)
    TextView tvTimeLocation;
    /**
     * Discard-confirmation dialog built by ContextCommon.createDialog with this fragment as the
     * answer callback; askRemoveCommon dismisses it for either answer.
     */
    private BaseDialogView baseDialogView;
    /**
     * Rebuilt in every initView for the Event module; initData uses it to load a check-in's event
     * detail.
     */
    public ModuleDetailPresenter moduleDetailPresenter;
    private static int sIdOwner;
    /**
     * Share permission from newInstance, 0 when null was passed; forwarded to
     * ModuleDetailFragment.updateEvent when a check-in is saved.
     */
    private static int sPremisisonShare;
    /**
     * The open full-screen viewer, kept so the overlay's cancel action can dismiss it.
     */
    private ImageViewer imageViewer;
    private AddNoteInterface addNoteInterface;
    /**
     * Attachments as shown, in tile order; the adapter and every addViewImage call use this one
     * instance, so it is changed in place and never reassigned after createAttachAdapter.
     */
    private ArrayList<AttachmentsItem> attachList;
    /**
     * Next temporary id. Each new attachment takes the current value and then increments it, so
     * ids run 0, 1, 2 and so on for the fragment's life, and removing an item never frees its id.
     */
    private int idTemporaryNext = 0;
    /**
     * Adapter over the same attachList instance the tiles use, so each change to the list is
     * followed by a notify call; its item count drives checkStatusAddButton.
     */
    private AttachAdapter attachAdapter;
    private SupportMapFragment mapFragment;
    private GoogleMap mGoogleMap;
    private RelativeLayout.LayoutParams params;
    private RelatedFragment relatedFragment;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission request in this fragment uses code 3, the camera, gallery and recording
        // ones alike, so whenever BaseActivity.validateGrantedPermissions accepts the results this
        // opens CameraActivity with the gallery hidden. The cast needs the host to be a
        // BaseActivity; any exception goes to the shared handler below.
        if (requestCode == 3) {
            try {
                if (((BaseActivity) getActivity()).validateGrantedPermissions(grantResults)) {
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
    public int getLayoutId() {
        return R.layout.fragment_add_note;
    }

    @Override
    public void initData() {
        setDataUpdate();
        setTitle();
        // In add mode noteItemUpdate is still the blank NoteItem from its field initializer, so
        // this reads that instance's check-in flag.
        if (!noteItemUpdate.isNoteCheckIn()) {
            enableAddButton(contentEditText);
        } else {
            moduleDetailPresenter.loadDetailAPI(EModule.Event.name(), noteItemUpdate.getiD());
            enableAddButton(edtInputCheckIn);
        }

    }

    @Override
    public void initView(View view) {
        try {
            serviceBusiness = ServiceBusiness.newInstance();
            serviceBusiness.setsOnBeginCallApi(this);
            serviceBusiness.setOnSuccess(this);
            serviceBusiness.setsOnErrorCallApi(this);
            bbvTitle.setTextStyleBold();
            // The presenter is made once, with the module from newInstance, and survives a rebuilt
            // view, while ModuleDetailPresenter below is rebuilt each time.
            if (addNotePresenter == null) {
                addNotePresenter = new AddNotePresenter(getContext(), this, mCompositeDisposable, mTypeModule);
            }
            moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, EModule.Event.name());
            // Makes the activity window resize for the keyboard; onDestroy sets ADJUST_NOTHING
            // back, because the setting stays on the activity's window after this fragment is
            // gone.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            createAttachAdapter();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * set data update
     */
    private void setDataUpdate() {
        try {
            // Status 2 shows an existing note read-only: the attach bar is hidden and the save
            // button reads Update, the label enableEditNote checks to switch into edit mode,
            // before fields, creator and attachments are filled from the arguments.
            if (mStatus == 2) {
                lnBottom.setVisibility(View.GONE);
                bsvAdd.setText(getString(R.string.update));
                bbvTitle.setText(getString(R.string.note_cap));
                Bundle bundle = this.getArguments();
                if (bundle != null) {
                    noteItemUpdate = (NoteItem) bundle.getSerializable(DATA_KEY);
                    // attachList and itemUploadFiles are emptied before the copy, so a repeated
                    // call does not stack items; itemFileRoot is not emptied here.
                    itemUploadFiles.clear();
                    attachList.clear();

                    if (noteItemUpdate.getAttachments() != null) {
                        List<AttachmentsItem> attachments = noteItemUpdate.getAttachments();
                        for (int i = 0; i < attachments.size(); i++) {
                            AttachmentsItem item = attachments.get(i);
                            // Existing attachments are already on the server: no temporary id, and
                            // status UPLOAD_SUCCESS, so no progress is shown.
                            item.setIdTemporary(null);
                            item.setStatusSuccess(AttachmentsItem.UPLOAD_SUCCESS);
                            // Each list gets its own clone() result: itemFileRoot keeps the loaded
                            // state that askRemoveCommon restores, itemUploadFiles is the
                            // attachment list a save sends, and attachList is what tiles and
                            // adapter show.
                            itemFileRoot.add((AttachmentsItem) item.clone());
                            itemUploadFiles.add((AttachmentsItem) item.clone());
                            attachList.add((AttachmentsItem) item.clone());
                        }
                    }
                    this.processNoteTypeCheckIn();
                    // Taken for the substring below, which drops one leading space from the
                    // creator name: " Sales" shows as "Sales", while "Sales" shows unchanged.
                    int length = noteItemUpdate.getCreatedBy().length();
                    contentEditText.setText(noteItemUpdate.getContent());
                    attachAdapter.notifyDataSetChanged();
                    String createdBy = ContextCommon.getNoAvatar(noteItemUpdate.getCreatedBy());
                    tvAvatarCreated.setTextImage(createdBy);
                    ivNoAvatar.setTextImage(createdBy);
                    // Both avatars load the same user image, one for the plain-note header and one
                    // for the check-in header.
                    Glide.with(getContext()).load(ImageUtils.getImageUser(noteItemUpdate.getUserID())).into(circleImageView);
                    Glide.with(getContext()).load(ImageUtils.getImageUser(noteItemUpdate.getUserID())).into(circleImageViewCheckIn);
                    tvContact.setText((noteItemUpdate.getName() != null) ? noteItemUpdate.getName() : "");
                    // valueOf throws for a layout code that is no EModule name; the catch at the
                    // end then skips the rest of this setup, including the times, creator name and
                    // tiles.
                    ivModule.setImageResource(EModule.valueOf(noteItemUpdate.getLayoutCode()).getImageModule());
                    // Both time labels show the modified date, converted from the server format to
                    // hour and minute followed by day/month/year.
                    tvTimeCreated.setText(DateTimeUtils.convertServerDateTimeToOtherFormat(noteItemUpdate.getModifiedDate(), "HH:mm dd/MM/yyyy"));
                    tvTimeLocation.setText(DateTimeUtils.convertServerDateTimeToOtherFormat(noteItemUpdate.getModifiedDate(), "HH:mm dd/MM/yyyy"));
                    // Going by enableAddButton, where a false result goes with empty text, a true
                    // result here means the creator name has content.
                    if (StringUtils.checkNullOrEmptyString(noteItemUpdate.getCreatedBy())) {
                        if (noteItemUpdate.getCreatedBy().substring(0, 1).equals(" ")) {
                            tvUserName.setText(noteItemUpdate.getCreatedBy().substring(1, length));
                            tvNameCreated.setText(noteItemUpdate.getCreatedBy().substring(1, length));
                        } else {
                            tvUserName.setText(noteItemUpdate.getCreatedBy());
                            tvNameCreated.setText(noteItemUpdate.getCreatedBy());
                        }
                    }

                // Builds the tiles from attachList, then showImageDetail loads the first five
                // images again from their server links with its own placeholder.
                addViewImage(attachList);
                showImageDetail(attachList);

                }
                // Tapping either avatar opens the owner sheet for the note's user, as rl_owner
                // does in clickEvent.
                circleImageViewCheckIn.setOnClickListener(v -> {
                    BottomSheetOwner bottomSheetOwner = new BottomSheetOwner(noteItemUpdate.getUserID(), true,mCompositeDisposable);
                    bottomSheetOwner.show(getFragmentManager(), bottomSheetOwner.getTag());
                });
                circleImageView.setOnClickListener(v -> {
                    BottomSheetOwner bottomSheetOwner = new BottomSheetOwner(noteItemUpdate.getUserID(), true,mCompositeDisposable);
                    bottomSheetOwner.show(getFragmentManager(), bottomSheetOwner.getTag());
                });

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private File fileTakePhoto;
    Uri uriTakePhoto;
    private int duration;

    /**
     * layout the upload state of the attachment views by attachment count
     */
    private void layoutUploadFile() {
        // Counts match the layouts built in addViewImage; 0 does nothing here, and more than 5
        // are laid out row by row in its default branch.
        switch (attachList.size()) {
            case 1:
                layoutUploadFile_1(0);
                break;
            case 2:
                layoutUploadFile_2(0, 1);
                break;
            case 3:
                layoutUploadFile_3(0, 1, 2);
                break;
            // For four items index 0 fills the single tile and 1 to 3 the row of three; for five,
            // 0 and 1 fill the pair and 2 to 4 the row, matching addViewImage.
            case 4:
                layoutUploadFile_4(0, 1, 2, 3);
                break;
            case 5:
                layoutUploadFile_5(0, 1, 2, 3, 4);
                break;
        }
    }

    /**
     * Shows upload state for index a in the single tile: any status other than UPLOAD_SUCCESS
     * shows the progress layer at the item's stored percentage, a failed upload adds the retry
     * button, and a finished one shows at full opacity with progress hidden. Each caller passes 0,
     * the index the tap handler also uses.
     */
    public void layoutUploadFile_1(int a) {
        try {
            if (attachList.get(a).getStatusSuccess() != AttachmentsItem.UPLOAD_SUCCESS) {
                oneImage.rlProgress.setVisibility(View.VISIBLE);
                oneImage.progressBar.setProgress(attachList.get(a).getUploaded());
                if (attachList.get(a).getStatusSuccess() == AttachmentsItem.UPLOAD_FAILED) {
                    oneImage.rlUploadAgain.setVisibility(View.VISIBLE);
                }

            } else {
                oneImage.image.setAlpha(1.0f);
                oneImage.rlProgress.setVisibility(View.GONE);
                oneImage.progressBar.setVisibility(View.GONE);
            }
            this.oneImage.image.setOnClickListener(v -> viewImage(attachList, 0));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The same for the pair view, index a in the left slot and b in the right. An index at or past
     * the list end is skipped, so that slot keeps the state the fresh tile view starts with; each
     * filled slot's image tap opens the viewer at its own index.
     */
    public void layoutUploadFile_2(int a, int b) {
        try {
            if (a < attachList.size()) {
                if (!attachList.get(a).isUploadSuccess()) {
                    twoImage.rlProgress1.setVisibility(View.VISIBLE);
                    twoImage.progressBar1.setProgress(attachList.get(a).getUploaded());
                    if (attachList.get(a).getStatusSuccess() == AttachmentsItem.UPLOAD_FAILED) {
                        twoImage.rlUploadAgain1.setVisibility(View.VISIBLE);
                    }

                } else {
                    twoImage.image1.setAlpha(1.0f);
                    twoImage.rlProgress1.setVisibility(View.GONE);
                    twoImage.progressBar1.setVisibility(View.GONE);
                }
                this.twoImage.image1.setOnClickListener(v -> viewImage(attachList, a));
            }

            if (b < attachList.size()) {
                if (attachList.get(b).getStatusSuccess() != AttachmentsItem.UPLOAD_SUCCESS) {
                    twoImage.rlProgress2.setVisibility(View.VISIBLE);
                    twoImage.progressBar2.setProgress(attachList.get(b).getUploaded());
                    if (attachList.get(b).getStatusSuccess() == AttachmentsItem.UPLOAD_FAILED) {
                        twoImage.rlUploadAgain2.setVisibility(View.VISIBLE);
                    }
                } else {
                    twoImage.image2.setAlpha(1.0f);
                    twoImage.rlProgress2.setVisibility(View.GONE);
                    twoImage.progressBar2.setVisibility(View.GONE);
                }
                this.twoImage.image2.setOnClickListener(v -> viewImage(attachList, b));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Three items: index a in the single tile on the first line, b and c in the pair on the
     * second.
     */
    public void layoutUploadFile_3(int a, int b, int c) {
        this.layoutUploadFile_1(a);
        this.layoutUploadFile_2(b, c);
    }

    /**
     * The same as layoutUploadFile_2 for the three slots of the row view. The default branch of
     * addViewImage calls it once per row; with eight items the last row passes 6, 7 and 8, and 8
     * is skipped as past the end.
     */
    public void layoutUploadFile_3_Image(int a, int b, int c) {
        try {
            if (a < attachList.size()) {
                if (attachList.get(a).getStatusSuccess() != AttachmentsItem.UPLOAD_SUCCESS) {
                    threeImage.rlProgress3.setVisibility(View.VISIBLE);
                    threeImage.progressBar3.setProgress(attachList.get(a).getUploaded());
                    if (attachList.get(a).getStatusSuccess() == AttachmentsItem.UPLOAD_FAILED) {
                        threeImage.rlUploadAgain3.setVisibility(View.VISIBLE);
                    }

                } else {
                    threeImage.image3.setAlpha(1.0f);
                    threeImage.rlProgress3.setVisibility(View.GONE);
                    threeImage.progressBar3.setVisibility(View.GONE);
                }
                this.threeImage.image3.setOnClickListener(v -> viewImage(attachList, a));
            }

            if (b < attachList.size()) {
                if (attachList.get(b).getStatusSuccess() != AttachmentsItem.UPLOAD_SUCCESS) {
                    threeImage.rlProgress4.setVisibility(View.VISIBLE);
                    threeImage.progressBar4.setProgress(attachList.get(b).getUploaded());
                    if (attachList.get(b).getStatusSuccess() == AttachmentsItem.UPLOAD_FAILED) {
                        threeImage.rlUploadAgain4.setVisibility(View.VISIBLE);
                    }
                } else {
                    threeImage.image4.setAlpha(1.0f);
                    threeImage.rlProgress4.setVisibility(View.GONE);
                    threeImage.progressBar4.setVisibility(View.GONE);
                }
                this.threeImage.image4.setOnClickListener(v -> viewImage(attachList, b));
            }
            if (c < attachList.size()) {
                if (attachList.get(c).getStatusSuccess() != AttachmentsItem.UPLOAD_SUCCESS) {
                    threeImage.rlProgress5.setVisibility(View.VISIBLE);
                    threeImage.progressBar5.setProgress(attachList.get(c).getUploaded());
                    if (attachList.get(c).getStatusSuccess() == AttachmentsItem.UPLOAD_FAILED) {
                        threeImage.rlUploadAgain5.setVisibility(View.VISIBLE);
                    }
                } else {
                    threeImage.image5.setAlpha(1.0f);
                    threeImage.rlProgress5.setVisibility(View.GONE);
                    threeImage.progressBar5.setVisibility(View.GONE);
                }
                this.threeImage.image5.setOnClickListener(v -> viewImage(attachList, c));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Four items: index a in the single tile, b to d in the row of three.
     */
    public void layoutUploadFile_4(int a, int b, int c, int d) {
        this.layoutUploadFile_1(a);
        this.layoutUploadFile_3_Image(b, c, d);
    }

    /**
     * Five items: a and b in the pair, c to e in the row of three.
     */
    public void layoutUploadFile_5(int a, int b, int c, int d, int e) {
        this.layoutUploadFile_2(a, b);
        this.layoutUploadFile_3_Image(c, d, e);
    }

    /**
     * Told when a save finishes; it gets the saved note, the position given to newInstance and the
     * progress dialog that addNoteEvent showed.
     */
    public interface AddNoteInterface {
        void
        noteSuccess(NoteItem noteItem, int position, CustomProgress progress);
    }

    @OnClick({R.id.btnScan, R.id.btn_camera, R.id.btn_choose_gallery, R.id.btn_record, R.id.rl_cancel, R.id.tv_cancel, R.id.rl_back, R.id.rl_save, 2131362726, R.id.rl_owner})
    public void clickEvent(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnScan:
                    if (attachList != null) {
                        if (attachList.size() < 10) {
                            MISACommon.openScan(getActivity());
                        } else {
                            ToastUtils.showToastTop(getString(R.string.mes_limit_image));
                        }
                    }
                    break;
                case R.id.btn_camera:
                    if (attachList != null) {
                        if (attachList.size() < 10) {
                            processOpenCamera();
                        } else {
                            ToastUtils.showToastTop(getString(R.string.mes_limit_image));
                        }
                    }
                    break;
                case R.id.btn_choose_gallery:
                    if (attachList != null) {
                        if (attachList.size() < 10) {
                            MISACommon.openGallery(getActivity(), this, attachList.size());
                        } else {
                            ToastUtils.showToastTop(getString(R.string.mes_limit_image));
                        }
                    }
                    break;
                case R.id.btn_record:
                    if (attachList != null) {
                        if (attachList.size() < 10) {
                            // The recording start is logged to analytics under the module from
                            // newInstance before the permission check and recorder.
                            FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, "", AnalyticsEvent.AddNoteAudio.name(), null, false);

                            processOpenMediaRecord();
                        } else {
                            ToastUtils.showToastTop(getString(R.string.mes_limit_image));
                        }
                    }
                    break;
                case R.id.rl_back:
                    // Leaves without asking; setTitle, showCancelDialog and askRemoveCommon show
                    // the back button when no edit is pending.
                    fragmentNavigation.popFragment();
                    break;
                case R.id.rl_owner:
                    // Opens the owner sheet for noteItemUpdate's user; in add mode that is the
                    // blank NoteItem.
                    BottomSheetOwner bottomSheetOwner = new BottomSheetOwner(noteItemUpdate.getUserID(), true,mCompositeDisposable);
                    bottomSheetOwner.show(getFragmentManager(), bottomSheetOwner.getTag());
                    break;
                case R.id.rl_save:
                    // The same button enters edit mode or saves, depending on its current label;
                    // see enableEditNote.
                    enableEditNote();
                    break;
                case R.id.tv_cancel:
                case R.id.rl_cancel:
                    // Cancel from either control goes through the discard check in cancelEvent.
                    cancelEvent();
                    break;
            }
        } catch (Exception e) {

            MISACommon.handleException(e);
        }

    }

    /**
     * Enables save as soon as the adapter holds one attachment or more, whatever the text; at zero
     * the label is greyed and the button disabled. onSuccessUploadFile calls it after each
     * finished upload.
     */
    private void checkStatusAddButton() {
        try {
            if (attachAdapter.getItemCount() == 0) {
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

    /**
     * Rebuilds every attachment tile from carts, which is attachList at each call in this file.
     * The layout follows the count: one tile; a pair; a single tile over a pair; a single tile
     * over a row of three; a pair over a row of three; above five, rows of three. Each slot shows
     * audio or an image, is bound to its item through ImageNoteObject and gets a remove handler,
     * and then upload state and retry buttons are applied.
     */
    private void addViewImage(List<AttachmentsItem> carts) {
        try {

            // New tile views on every call; removeAllView below drops the old ones from both
            // frames, and the ImageNoteObject calls rebind each item to the new views, so upload
            // callbacks update what is on screen.
            oneImage = new AsymmetricOneImage(getContext(), true);
            twoImage = new AsymmetricTwoImage(getContext(), true);
            threeImage = new AsymmetricThreeImage(getContext(), true);
            // The count label takes the attachment count; zero hides it.
            tvCountAttachment.setText(getString(R.string.count_attachment, carts.size()));
            if (carts.size() > 0) {
                tvCountAttachment.setVisibility(View.VISIBLE);
            } else {
                tvCountAttachment.setVisibility(View.GONE);
            }

            removeAllView();

            switch (carts.size()) {
                case 1:
                    AttachmentsItem cart = carts.get(0);
                    // A lower-cased file name containing ".m4a", such as "REC01.M4A", gets the
                    // audio player view and the shared mediaPlayerListener; any other name is
                    // loaded as an image.
                    String fileName = cart.getFileName().toLowerCase();
                    if (fileName.contains(".m4a")) {
                        this.oneImage.displayAudioView();
                        this.oneImage.setAttachmentItem(cart);
                        this.oneImage.setMediaPlayerListener(mediaPlayerListener);
                    } else {
                        // A temporary id marks a file added in this session, which loads from its
                        // local Uri even after its upload; items loaded by setDataUpdate have none
                        // and load from the link built from server id plus extension.
                        if (cart.getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(cart.getUri())
                                    .into(oneImage.image);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(0).getiD() + carts.get(0).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(oneImage.image);
                        }
                    }

                    // Links the item to this tile's image, progress bar, progress layer and retry
                    // button, which onPercentage, onSuccessUploadFile and onErrorUploadFile update
                    // through the item.
                    carts.get(0).setImageNoteObject(new ImageNoteObject(oneImage.image, oneImage.progressBar, oneImage.rlProgress, oneImage.rlUploadAgain));
                    // setStatusAttach reads attachList at the same index, so it has to run before
                    // the remove. Removing the only item leaves an empty list, and the redraw then
                    // hides the count and adds no tile.
                    oneImage.rlRemove.setOnClickListener(v -> {
                        setStatusAttach(0);
                        carts.remove(0);
                        removeAllView();
                        addViewImage(carts);
                    });
                    frameImage.addView(oneImage);
                    // Applies each item's stored status and percentage once the tiles are built.
                    layoutUploadFile();
                    break;
                // Two items share the pair view in the first frame, item 0 left and item 1 right.
                case 2:
                    if (carts.get(0).getFileName().toLowerCase().contains(".m4a")) {
                        this.twoImage.displayAudioView1();
                        this.twoImage.setAttachmentItem1(carts.get(0));
                        this.twoImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(0).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(0).getUri())
                                    .into(twoImage.image1);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(0).getiD() + carts.get(0).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(twoImage.image1);
                        }
                    }
                    carts.get(0).setImageNoteObject(new ImageNoteObject(twoImage.image1, twoImage.progressBar1, twoImage.rlProgress1, twoImage.rlUploadAgain1));

                    if (carts.get(1).getFileName().toLowerCase().contains(".m4a")) {
                        this.twoImage.displayAudioView2();
                        this.twoImage.setAttachmentItem2(carts.get(1));
                        this.twoImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(1).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(1).getUri())
                                    .into(twoImage.image2);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(1).getiD() + carts.get(1).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(twoImage.image2);
                        }
                    }
                    carts.get(1).setImageNoteObject(new ImageNoteObject(twoImage.image2, twoImage.progressBar2, twoImage.rlProgress2, twoImage.rlUploadAgain2));

                    this.twoImage.rlRemove1.setOnClickListener(v -> {
                        setStatusAttach(0);
                        carts.remove(0);
                        removeAllView();
                        addViewImage(carts);
                    });
                    this.twoImage.rlRemove2.setOnClickListener(v -> {
                        setStatusAttach(1);
                        carts.remove(1);
                        removeAllView();
                        addViewImage(carts);
                    });
                    // Tapping the left image opens the viewer at the first item; layoutUploadFile
                    // sets an equal handler again right after.
                    this.twoImage.image1.setOnClickListener(v -> viewImage(carts, 0));

                    frameImage.addView(twoImage);
                    layoutUploadFile();
                    break;
                // Three items: item 0 in the single tile in the first frame, items 1 and 2 in the
                // pair in frmImageLine2.
                case 3:
                    if (carts.get(0).getFileName().toLowerCase().contains(".m4a")) {
                        this.oneImage.displayAudioView();
                        this.oneImage.setAttachmentItem(carts.get(0));
                        this.oneImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(0).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(0).getUri())
                                    .into(oneImage.image);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(0).getiD() + carts.get(0).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(oneImage.image);
                        }
                    }

                    carts.get(0).setImageNoteObject(new ImageNoteObject(oneImage.image, oneImage.progressBar, oneImage.rlProgress, oneImage.rlUploadAgain));
                    this.oneImage.rlRemove.setOnClickListener(v -> {
                        setStatusAttach(0);
                        carts.remove(0);
                        removeAllView();
                        addViewImage(carts);
                    });
                    if (carts.get(1).getFileName().toLowerCase().contains(".m4a")) {
                        this.twoImage.displayAudioView1();
                        this.twoImage.setAttachmentItem1(carts.get(1));
                        this.twoImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(1).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(1).getUri())
                                    .into(twoImage.image1);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(1).getiD() + carts.get(1).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(twoImage.image1);
                        }
                    }
                    carts.get(1).setImageNoteObject(new ImageNoteObject(twoImage.image1, twoImage.progressBar1, twoImage.rlProgress1, twoImage.rlUploadAgain1));

                    if (carts.get(2).getFileName().toLowerCase().contains(".m4a")) {
                        this.twoImage.displayAudioView2();
                        this.twoImage.setAttachmentItem2(carts.get(2));
                        this.twoImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(2).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(2).getUri())
                                    .into(twoImage.image2);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(2).getiD() + carts.get(2).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(twoImage.image2);
                        }
                    }
                    carts.get(2).setImageNoteObject(new ImageNoteObject(twoImage.image2, twoImage.progressBar2, twoImage.rlProgress2, twoImage.rlUploadAgain2));

                    // In this layout the pair holds items 1 and 2, so its remove buttons use those
                    // indexes rather than 0 and 1.
                    this.twoImage.rlRemove1.setOnClickListener(v -> {
                        setStatusAttach(1);
                        carts.remove(1);
                        removeAllView();
                        addViewImage(carts);
                    });
                    this.twoImage.rlRemove2.setOnClickListener(v -> {
                        setStatusAttach(2);
                        carts.remove(2);
                        removeAllView();
                        addViewImage(carts);
                    });
                    frameImage.addView(oneImage);
                    frmImageLine2.addView(twoImage);
                    layoutUploadFile();
                    break;
                // Four items: item 0 in the single tile, items 1 to 3 in the row of three on the
                // second line.
                case 4:
                    if (carts.get(0).getFileName().toLowerCase().contains(".m4a")) {
                        this.oneImage.displayAudioView();
                        this.oneImage.setAttachmentItem(carts.get(0));
                        this.oneImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(0).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(0).getUri())
                                    .into(oneImage.image);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(0).getiD() + carts.get(0).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(oneImage.image);
                        }
                    }

                    carts.get(0).setImageNoteObject(new ImageNoteObject(oneImage.image, oneImage.progressBar, oneImage.rlProgress, oneImage.rlUploadAgain));
                    this.oneImage.rlRemove.setOnClickListener(v -> {
                        setStatusAttach(0);
                        carts.remove(0);
                        removeAllView();
                        addViewImage(carts);
                    });
                    if (carts.get(1).getFileName().toLowerCase().contains(".m4a")) {
                        this.threeImage.displayAudioView1();
                        this.threeImage.setAttachmentItem1(carts.get(1));
                        this.threeImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(1).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(1).getUri())
                                    .into(threeImage.image3);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(1).getiD() + carts.get(1).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(threeImage.image3);
                        }
                    }
                    carts.get(1).setImageNoteObject(new ImageNoteObject(threeImage.image3, threeImage.progressBar3, threeImage.rlProgress3, threeImage.rlUploadAgain3));

                    if (carts.get(2).getFileName().toLowerCase().contains(".m4a")) {
                        this.threeImage.displayAudioView2();
                        this.threeImage.setAttachmentItem2(carts.get(2));
                        this.threeImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(2).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(2).getUri())
                                    .into(threeImage.image4);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(2).getiD() + carts.get(2).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(threeImage.image4);
                        }
                    }
                    carts.get(2).setImageNoteObject(new ImageNoteObject(threeImage.image4, threeImage.progressBar4, threeImage.rlProgress4, threeImage.rlUploadAgain4));

                    if (carts.get(3).getFileName().toLowerCase().contains(".m4a")) {
                        this.threeImage.displayAudioView3();
                        this.threeImage.setAttachmentItem3(carts.get(3));
                        this.threeImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(3).getIdTemporary() != null) {
                            Glide.with(getContext()).load(carts.get(3).getUri()).into(threeImage.image5);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(3).getiD() + carts.get(3).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(threeImage.image5);
                        }
                    }
                    carts.get(3).setImageNoteObject(new ImageNoteObject(threeImage.image5, threeImage.progressBar5, threeImage.rlProgress5, threeImage.rlUploadAgain5));

                    // The row's remove buttons use indexes 1 to 3 here, since item 0 sits in the
                    // single tile above.
                    this.threeImage.rlRemove3.setOnClickListener(v -> {
                        setStatusAttach(1);
                        carts.remove(1);
                        removeAllView();
                        addViewImage(carts);
                    });
                    this.threeImage.rlRemove4.setOnClickListener(v -> {
                        setStatusAttach(2);
                        carts.remove(2);
                        removeAllView();
                        addViewImage(carts);
                    });
                    this.threeImage.rlRemove5.setOnClickListener(v -> {
                        setStatusAttach(3);
                        carts.remove(3);
                        removeAllView();
                        addViewImage(carts);
                    });
                    frameImage.addView(oneImage);
                    frmImageLine2.addView(threeImage);
                    layoutUploadFile();
                    break;
                // Five items: items 0 and 1 in the pair in the first frame, items 2 to 4 in the
                // row below.
                case 5:
                    if (carts.get(0).getFileName().toLowerCase().contains(".m4a")) {
                        this.twoImage.displayAudioView1();
                        this.twoImage.setAttachmentItem1(carts.get(0));
                        this.twoImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(0).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(0).getUri())
                                    .into(twoImage.image1);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(0).getiD() + carts.get(0).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(twoImage.image1);
                        }
                    }
                    carts.get(0).setImageNoteObject(new ImageNoteObject(twoImage.image1, twoImage.progressBar1, twoImage.rlProgress1, twoImage.rlUploadAgain1));
                    if (carts.get(1).getFileName().toLowerCase().contains(".m4a")) {
                        this.twoImage.displayAudioView2();
                        this.twoImage.setAttachmentItem2(carts.get(1));
                        this.twoImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(1).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(1).getUri())
                                    .into(twoImage.image2);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(1).getiD() + carts.get(1).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(twoImage.image2);
                        }
                    }
                    carts.get(1).setImageNoteObject(new ImageNoteObject(twoImage.image2, twoImage.progressBar2, twoImage.rlProgress2, twoImage.rlUploadAgain2));
                    this.twoImage.rlRemove1.setOnClickListener(v -> {
                        setStatusAttach(0);
                        carts.remove(0);
                        removeAllView();
                        addViewImage(carts);
                    });
                    this.twoImage.rlRemove2.setOnClickListener(v -> {
                        setStatusAttach(1);
                        carts.remove(1);
                        removeAllView();
                        addViewImage(carts);
                    });
                    if (carts.get(2).getFileName().toLowerCase().contains(".m4a")) {
                        this.threeImage.displayAudioView1();
                        this.threeImage.setAttachmentItem1(carts.get(2));
                        this.threeImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(2).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(2).getUri())
                                    .into(threeImage.image3);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(2).getiD() + carts.get(2).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(threeImage.image3);
                        }
                    }
                    carts.get(2).setImageNoteObject(new ImageNoteObject(threeImage.image3, threeImage.progressBar3, threeImage.rlProgress3, threeImage.rlUploadAgain3));
                    if (carts.get(3).getFileName().toLowerCase().contains(".m4a")) {
                        this.threeImage.displayAudioView2();
                        this.threeImage.setAttachmentItem2(carts.get(3));
                        this.threeImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(3).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(3).getUri())
                                    .into(threeImage.image4);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(3).getiD() + carts.get(3).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(threeImage.image4);
                        }
                    }
                    carts.get(3).setImageNoteObject(new ImageNoteObject(threeImage.image4, threeImage.progressBar4, threeImage.rlProgress4, threeImage.rlUploadAgain4));
                    if (carts.get(4).getFileName().toLowerCase().contains(".m4a")) {
                        this.threeImage.displayAudioView3();
                        this.threeImage.setAttachmentItem3(carts.get(4));
                        this.threeImage.setMediaPlayerListener(mediaPlayerListener);

                    } else {
                        if (carts.get(4).getIdTemporary() != null) {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(carts.get(4).getUri())
                                    .into(threeImage.image5);
                        } else {
                            Glide.with(getContext())
                                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                    .load(ImageUtils.getLinkImage(carts.get(4).getiD() + carts.get(4).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                    .into(threeImage.image5);
                        }
                    }
                    carts.get(4).setImageNoteObject(new ImageNoteObject(threeImage.image5, threeImage.progressBar5, threeImage.rlProgress5, threeImage.rlUploadAgain5));
                    // With the pair holding items 0 and 1, the row's remove buttons map to indexes
                    // 2 to 4.
                    this.threeImage.rlRemove3.setOnClickListener(v -> {
                        setStatusAttach(2);
                        carts.remove(2);
                        removeAllView();
                        addViewImage(carts);
                    });
                    this.threeImage.rlRemove4.setOnClickListener(v -> {
                        setStatusAttach(3);
                        carts.remove(3);
                        removeAllView();
                        addViewImage(carts);
                    });
                    this.threeImage.rlRemove5.setOnClickListener(v -> {
                        setStatusAttach(4);
                        carts.remove(4);
                        removeAllView();
                        addViewImage(carts);
                    });
                    frameImage.addView(twoImage);
                    frmImageLine2.addView(threeImage);
                    layoutUploadFile();
                    break;
                default:
                    // Six to ten items (the attach buttons allow ten): rows of three, item
                    // start + i in slot i, each slot bound as in the cases above. Remove buttons
                    // show only while the attach buttons do (not on a note opened read-only,
                    // where setTitle hides the other tiles' ones). No items: no row.
                    LinearLayout rows = new LinearLayout(getContext());
                    rows.setOrientation(LinearLayout.VERTICAL);
                    for (int start = 0; start < carts.size(); start += 3) {
                        // One new row view per three items; threeImage is replaced each time, so
                        // afterwards it points at the last row, and uploadFileAgain is not run for
                        // this layout.
                        threeImage = new AsymmetricThreeImage(getContext(), true);
                        // Slot order in a row is image3, image4, image5 with their progress parts,
                        // matching the order of the remove buttons below.
                        ImageNoteObject[] tiles = {new ImageNoteObject(threeImage.image3, threeImage.progressBar3, threeImage.rlProgress3, threeImage.rlUploadAgain3),
                                new ImageNoteObject(threeImage.image4, threeImage.progressBar4, threeImage.rlProgress4, threeImage.rlUploadAgain4),
                                new ImageNoteObject(threeImage.image5, threeImage.progressBar5, threeImage.rlProgress5, threeImage.rlUploadAgain5)};
                        RelativeLayout[] rlRemoves = {threeImage.rlRemove3, threeImage.rlRemove4, threeImage.rlRemove5};
                        for (int i = 0; i < 3; i++) {
                            // Captured by the handlers below; for the middle slot of the second
                            // row it is 3 + 1 = 4.
                            int position = start + i;
                            if (position >= carts.size()) {
                                ((View) tiles[i].getImage().getParent()).setVisibility(View.INVISIBLE);
                                continue;
                            }
                            if (carts.get(position).getFileName().toLowerCase().contains(".m4a")) {
                                if (i == 0) {
                                    this.threeImage.displayAudioView1();
                                    this.threeImage.setAttachmentItem1(carts.get(position));
                                } else if (i == 1) {
                                    this.threeImage.displayAudioView2();
                                    this.threeImage.setAttachmentItem2(carts.get(position));
                                } else {
                                    this.threeImage.displayAudioView3();
                                    this.threeImage.setAttachmentItem3(carts.get(position));
                                }
                                // One listener per row view, shared by its three slots.
                                this.threeImage.setMediaPlayerListener(mediaPlayerListener);
                            } else if (carts.get(position).getIdTemporary() != null) {
                                Glide.with(getContext())
                                        .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                        .load(carts.get(position).getUri())
                                        .into(tiles[i].getImage());
                            } else {
                                Glide.with(getContext())
                                        .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.no_image_full))
                                        .load(ImageUtils.getLinkImage(carts.get(position).getiD() + carts.get(position).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                                        .into(tiles[i].getImage());
                            }
                            carts.get(position).setImageNoteObject(tiles[i]);
                            rlRemoves[i].setVisibility(lnBottom.getVisibility());
                            rlRemoves[i].setOnClickListener(v -> {
                                setStatusAttach(position);
                                carts.remove(position);
                                removeAllView();
                                addViewImage(carts);
                            });
                            // As in uploadFileAgain, whose index mapping covers four or five items.
                            tiles[i].getRlUploadAgain().setOnClickListener(v -> {
                                try {
                                    AttachmentsItem attachmentsItem = attachList.get(position);
                                    attachmentsItem.setStatusSuccess(0);
                                    attachmentsItem.getImageNoteObject().getProgressBar().setVisibility(View.VISIBLE);
                                    v.setVisibility(View.GONE);
                                    attachmentsItem.getImageNoteObject().getImage().setAlpha(0.4f);
                                    addNotePresenter.uploadFile(attachmentsItem.getIdTemporary(), attachmentsItem.getPath(), attachmentsItem.getFileName(), 4);
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            });
                        }
                        rows.addView(threeImage);
                        // Applies upload state per row from attachList, skipping the slots past
                        // the end.
                        layoutUploadFile_3_Image(start, start + 1, start + 2);
                    }
                    frameImage.addView(rows);
                    // The retry buttons are bound above; uploadFileAgain would rebind the last
                    // row's to the five-item indexes.
                    return;
            }
            // Binds retry buttons on the tiles just built, for lists of up to five; the default
            // branch returns before this.
            uploadFileAgain();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * mark the uploaded file of the attachment at the position as deleted,
     * or drop it when it was added locally
     *
     * @param position position in attachList
     */
    private void setStatusAttach(int position) {
        for (int i = 0; i < itemUploadFiles.size(); i++) {
            AttachmentsItem item = itemUploadFiles.get(i);
            // Matches by server id against the item at position in attachList. Entries reach
            // itemUploadFiles only through setDataUpdate, askRemoveCommon and onSuccessUploadFile,
            // so only loaded or finished uploads can match; with no match nothing changes.
            if (item.getiD().equals(attachList.get(position).getiD())) {
                // An entry without a local Uri came from the server, so it stays in the list with
                // the delete state for the save to send; one with a Uri was uploaded in this
                // session and is simply dropped from the list.
                if (item.getUri() == null) {
                    item.setmISAEntityState(Constant.MISASTATE_DELETE);
                } else {
                    itemUploadFiles.remove(i);
                }
                break;
            }
        }
    }

    /**
     * Playback state: one MediaPlayer reused for every clip, the timer that moves the progress
     * ring, its tick length in ms, and the tile, slot and item now playing.
     */
    private MediaPlayer mMediaPlayer;
    public CircularProgressBar progressMediaPlayer;
    private Timer timer;
    private int timeUpdate;
    private int positionPlayMedia;
    private ViewGroup viewPlayMedia;
    private AttachmentsItem itemPlayMedia;

    /**
     * play media player
     */
    private void playMediaPlayer() {
        try {
            // Logs the play, switches the tile to its playing look, then prepares the clip.
            FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, "", AnalyticsEvent.openRecordAudio.name(), null, false);
            setViewByMediaPlayer(true);
            // The player and its listeners are set up once; later plays reuse it after the stop
            // and reset that mediaPlayerListener.play runs first, since setDataSource needs a
            // reset player.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setLooping(false);
                // Returning false makes MediaPlayer also call the completion listener, which stops
                // once more.
                mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    stopMediaPlayer();
                    return false;
                });
                mMediaPlayer.setOnCompletionListener(mp -> stopMediaPlayer());
                mMediaPlayer.setOnPreparedListener(mp -> {
                    try {
                        mMediaPlayer.start();
                        duration = mp.getDuration();
                        // One tick per percent: a 20,000 ms clip gives timeUpdate 200, and each
                        // 200 ms tick adds 1 until 200 × progress reaches 20,000 at progress 100.
                        timeUpdate = duration / 100;
                        timer = new Timer();
                        // advance the progress by one percent each hundredth of the duration
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    if (timeUpdate * progressMediaPlayer.getProgress() < duration) {
                                        int nextProgress = (int) progressMediaPlayer.getProgress() + 1;
                                        progressMediaPlayer.setProgress(nextProgress);
                                    }
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }
                        }, 0, timeUpdate);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                });
            }
            // A local Uri plays the file on the device; an item without one streams from the
            // download link built from its server id and extension.
            if (itemPlayMedia.getUri() != null) {
                mMediaPlayer.setDataSource(getActivity(), itemPlayMedia.getUri());
            } else {
                mMediaPlayer.setDataSource(ImageUtils.getLinkDownloadFile(itemPlayMedia.getiD()
                        + itemPlayMedia.getExtension(), String.valueOf(4)));
            }
            // Prepares asynchronously; playback and the timer start once the prepared listener
            // runs.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failed setup shows the upload-error toast and resets player, timer and tile.
            ToastUtils.showToastTop(getString(R.string.upload_error));
            MISACommon.handleException(e);
            stopMediaPlayer();
        }
    }

    /**
     * stop media player
     */
    private void stopMediaPlayer() {
        try {
            // stop then reset returns the player to its idle state, which the next setDataSource
            // needs; each step checks for null first.
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
            }
            if (timer != null) {
                // Nulling the timer lets the next prepared listener make a fresh one, since a
                // cancelled java.util.Timer cannot be scheduled again.
                timer.cancel();
                timer = null;
            }
            setViewByMediaPlayer(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set view by stop, play audio
     *
     * @param isPlay
     */
    private void setViewByMediaPlayer(boolean isPlay) {
        try {
            // Acts only once a play has stored a tile and an item; the tile's class picks the
            // call, and for pair and row views positionPlayMedia picks the slot.
            if (viewPlayMedia != null && itemPlayMedia != null) {
                if (viewPlayMedia instanceof AsymmetricOneImage) {
                    ((AsymmetricOneImage) viewPlayMedia).setViewByMediaPlayer(isPlay);
                } else if (viewPlayMedia instanceof AsymmetricTwoImage) {
                    ((AsymmetricTwoImage) viewPlayMedia).setViewByMediaPlayer(isPlay, positionPlayMedia);
                } else if (viewPlayMedia instanceof AsymmetricThreeImage) {
                    ((AsymmetricThreeImage) viewPlayMedia).setViewByMediaPlayer(isPlay, positionPlayMedia);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * listener media player event
     */
    private MediaPlayerListener mediaPlayerListener = new MediaPlayerListener() {
        // Tiles start and stop audio through this listener.
        @Override
        public void play(ViewGroup viewGroup, AttachmentsItem attachmentsItem, int position, CircularProgressBar progressMediaPlayer) {
            try {
                // Ends any current clip and resets its tile before the new tile, slot, item and
                // ring are stored, so one clip plays at a time.
                stopMediaPlayer();
                viewPlayMedia = viewGroup;
                positionPlayMedia = position;
                itemPlayMedia = attachmentsItem;
                AddNoteFragment.this.progressMediaPlayer = progressMediaPlayer;
                playMediaPlayer();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void stop(ViewGroup viewGroup, int position) {
            stopMediaPlayer();
        }
    };

    /**
     * mediaRecordListener event
     */
    private MediaRecorderDialog.MediaRecorderListener mediaRecordListener = new MediaRecorderDialog.MediaRecorderListener() {
        // Adds a finished recording as a new local attachment with the next temporary id, its size
        // and file Uri, redraws, then starts its upload.
        @Override
        public void onSuccess(File file) {
            try {
                long fileSize = file.length();
                Uri uri = Uri.fromFile(file);
                int iDTemporary = idTemporaryNext++;
                AttachmentsItem attachmentsItem = new AttachmentsItem(iDTemporary, file.getName(), fileSize, uri);
                attachList.add(attachmentsItem);
                addViewImage(attachList);
                attachAdapter.notifyDataSetChanged();
                addNotePresenter.uploadFile(iDTemporary, file.getPath(), file.getName(), 4);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * show dialog cancel
     */
    private void showCancelDialog() {
        try {
            // Add mode: the confirm dialog appears when the text has content or any attachment
            // exists; a blank note with none just pops.
            if (mStatus == 1) {

                if (attachList != null) {
                    if (StringUtils.checkNullOrEmptyString(contentEditText.getText().toString()) || attachList.size() > 0) {
                        baseDialogView = ContextCommon.createDialog(getContext(), baseDialogView, this);
                    } else {
                        fragmentNavigation.popFragment();
                    }
                }

            } else {
                // Check-in: a comment differing from the loaded EventCheckinComment asks first; an
                // unchanged one only swaps cancel back to back.
                if (noteItemUpdate.isNoteCheckIn()) {
                    if (!StringUtils.getStringValue(dataEvent, EFieldName.EventCheckinComment.name()).equals(edtInputCheckIn.getText().toString())) {
                        baseDialogView = ContextCommon.createDialog(getContext(), baseDialogView, this);
                    } else {
                        rlCancel.setVisibility(View.GONE);
                        rlBack.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Plain note: text differing from the loaded content, or an attachment count
                    // differing from the loaded one, with null counting as 0, asks first;
                    // otherwise the view returns to read-only with the remove buttons hidden.
                    if (!noteItemUpdate.getContent().equals(contentEditText.getText().toString()) || (noteItemUpdate.getAttachments() == null ? 0 : noteItemUpdate.getAttachments().size()) != attachList.size()) {
                        baseDialogView = ContextCommon.createDialog(getContext(), baseDialogView, this);
                    } else {
                        rlBack.setVisibility(View.VISIBLE);
                        rlCancel.setVisibility(View.GONE);
                        bbvTitle.setText(getString(R.string.note_cap));
                        rlInfoUser.setVisibility(View.VISIBLE);
                        bsvAdd.setText(getString(R.string.update));
                        lnBottom.setVisibility(View.GONE);
                        contentEditText.setEnabled(false);
                        oneImage.rlRemove.setVisibility(View.GONE);
                        twoImage.rlRemove1.setVisibility(View.GONE);
                        twoImage.rlRemove2.setVisibility(View.GONE);
                        threeImage.rlRemove3.setVisibility(View.GONE);
                        threeImage.rlRemove4.setVisibility(View.GONE);
                        threeImage.rlRemove5.setVisibility(View.GONE);
                    }
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * enabled button in check in
     */
    private void enableButtonInCheckIn() {
        try {
            // Focusing the check-in comment shows save and cancel in place of back; losing focus
            // changes nothing, so addNoteEvent and showCancelDialog put the buttons back.
            edtInputCheckIn.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    rlAdd.setVisibility(View.VISIBLE);
                    rlCancel.setVisibility(View.VISIBLE);
                    rlBack.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * process type note
     */
    private void processNoteTypeCheckIn() {
        try {

            // A check-in shows a map of its position in place of the text area, with save hidden
            // until the comment field gets focus.
            if (noteItemUpdate.isNoteCheckIn()) {
                this.noteItemUpdate.setCheckIn(true);
                icCheckin.setColorFilter(getContext().getResources().getColor(R.color.hint));
                layoutLocation.setVisibility(View.VISIBLE);
                rlNoteNormal.setVisibility(View.GONE);
                //init location
                FragmentManager fm = getChildFragmentManager();
                mapFragment = SupportMapFragment.newInstance();
                fm.beginTransaction().replace(R.id.map, mapFragment).commit();
                mapFragment.getMapAsync(this);
                layoutLocation.setOnClickListener(v -> {
                });
                bsvAdd.setText(getString(R.string.save));
                rlAdd.setVisibility(View.GONE);
                rlBack.setVisibility(View.VISIBLE);
                rlCancel.setVisibility(View.GONE);
                bbvTitle.setText(getString(R.string.check_in));
                enableButtonInCheckIn();
            } else {
                layoutLocation.setVisibility(View.GONE);
                rlNoteNormal.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void createAttachAdapter() {
        try {
            // Fresh lists each time the view is built; the adapter holds this same attachList, so
            // later code changes it in place rather than replacing it. itemFileRoot is created
            // once, with its field.
            itemUploadFiles = new ArrayList<>();
            attachList = new ArrayList<>();
            attachAdapter = new AttachAdapter(attachList, getActivity());
            attachAdapter.setItemClickInterface(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * show dialog cancel note
     *
     * @param isCancel : check action
     */
    @Override
    public void askRemoveCommon(boolean isCancel) {
        try {
            // isCancel true keeps the user editing. Otherwise the edit is discarded: add mode pops
            // the back stack, a check-in gets its loaded comment back, and a plain note returns to
            // read-only with its loaded text and attachments.
            if (isCancel) {
                baseDialogView.dismiss();
            } else {

                // ok
                baseDialogView.dismiss();
                if (mStatus == 1) {
                    getFragmentManager().popBackStack();
                } else {

                    rlBack.setVisibility(View.VISIBLE);
                    rlCancel.setVisibility(View.GONE);
                    if (noteItemUpdate != null) {
                        if (noteItemUpdate.isNoteCheckIn()) {
                            edtInputCheckIn.setText(StringUtils.getStringValue(dataEvent, EFieldName.EventCheckinComment.name()));
                        } else {
                            // Here mStatus is not 1 and the check-in case is handled above.
                            if (mStatus == 2 && !noteItemUpdate.isNoteCheckIn()) {
                                rlInfoUser.setVisibility(View.VISIBLE);
                                bsvAdd.setText(getString(R.string.update));
                                bbvTitle.setText(getString(R.string.note_cap));
                                lnBottom.setVisibility(View.GONE);
                                contentEditText.setEnabled(false);
                                contentEditText.setText(noteItemUpdate.getContent());
                                // attachList is cleared and refilled in place to keep the
                                // adapter's reference; itemFileRoot is set at its declaration and
                                // never reassigned, so it is not null here.
                                attachList.clear();
                                if (itemFileRoot != null)
                                    attachList.addAll(itemFileRoot);
                                else attachList.addAll(new ArrayList<>());
                                // itemUploadFiles is rebuilt from clones of the loaded
                                // attachments, so delete states set while editing stay behind on
                                // the cleared entries.
                                itemUploadFiles.clear();
                                for (AttachmentsItem item : itemFileRoot) {
                                    itemUploadFiles.add((AttachmentsItem) item.clone());
                                }
                                attachAdapter.notifyDataSetChanged();
                                // The redraw makes new tiles, so the remove buttons are hidden
                                // after it, on the new views.
                                addViewImage(attachList);
                                oneImage.rlRemove.setVisibility(View.GONE);
                                twoImage.rlRemove1.setVisibility(View.GONE);
                                twoImage.rlRemove2.setVisibility(View.GONE);
                                threeImage.rlRemove3.setVisibility(View.GONE);
                                threeImage.rlRemove4.setVisibility(View.GONE);
                                threeImage.rlRemove5.setVisibility(View.GONE);
                            }
                        }
                    }

                    rlBack.setVisibility(View.VISIBLE);
                    rlCancel.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three result paths, each adding one attachment per file with the next temporary id,
        // redrawing and starting its upload: 0 takes the photo file stored by processOpenCamera's
        // callback, 3 a list of picked images, REQUEST_CODE_CAMERA_ACTIVITY the bytes from
        // CameraActivity. Other codes and results that are not RESULT_OK do nothing.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    frameImage.removeAllViews();
                    frmImageLine2.removeAllViews();
                    // Named "Attachment_" plus a yyyy-MM-dd-HH-mm-ss stamp and ".JPG"; two photos
                    // in the same second share a name but get different temporary ids.
                    String fileName = "Attachment_" + DateTimeUtils.getCurrentDateTimeWithFormat("yyyy-MM-dd-HH-mm-ss") + ".JPG";
                    long size = ImageUtils.getFileSize(fileTakePhoto.getPath());
                    // Temporary ids come from a counter, so each differs from the ids already
                    // in the list. They tie upload callbacks back to this item until the server
                    // id replaces them.
                    int iDTemporary = idTemporaryNext++;
                    AttachmentsItem attachmentsItem = new AttachmentsItem(iDTemporary, fileName, size, uriTakePhoto);
                    attachList.add(attachmentsItem);
                    addViewImage(attachList);
                    attachAdapter.notifyDataSetChanged();
                    // The upload is matched back by iDTemporary in onPercentage,
                    // onSuccessUploadFile and onErrorUploadFile.
                    addNotePresenter.uploadFile(iDTemporary, fileTakePhoto.getPath(), fileName, 4);
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    frameImage.removeAllViews();
                    frmImageLine2.removeAllViews();

                    // Each picked image is compressed off the main thread and added inside the
                    // subscriber, which redraws the tiles as each item joins attachList.
                    ArrayList<Image> imagePathListResult = data.getParcelableArrayListExtra("BUNDLE_LIST");
                    int sizeResult = imagePathListResult.size();
                    for (int i = 0; i < sizeResult; i++) {
                        File inputFile = new File(imagePathListResult.get(i).imagePath);
                        mCompositeDisposable.add(Compressor.getDefault(requireContext())
                                .compressToFileAsObservable(inputFile)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(file -> {
                                    // The resized copy is what the tile shows, while the upload
                                    // sends the compressed file's path, name and size.
                                    File fileAttachNew = MISACommon.resizeBitmapToFile(file);
                                    Uri uri = Uri.fromFile(fileAttachNew);
                                    String fileName = file.getName();
                                    int iDTemporary = idTemporaryNext++;
                                    AttachmentsItem attachmentsItem = new AttachmentsItem(iDTemporary, fileName, file.length(), uri);
                                    attachList.add(attachmentsItem);
                                    addViewImage(attachList);
                                    attachAdapter.notifyDataSetChanged();
                                    addNotePresenter.uploadFile(iDTemporary, file.getPath(), fileName, 4);
                                }));
                    }
                    // Runs before any compression ends, redrawing the current list into the frames
                    // emptied above; each finished file redraws again.
                    addViewImage(attachList);
                    attachAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_CAMERA_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    try {
                        // CameraActivity returns the picture as bytes under "data"; createScanFile
                        // writes them to a file, and a null file means the write failed and
                        // nothing is added.
                        byte[] pictureData = data.getByteArrayExtra("data");
                        File pictureFile = createScanFile(pictureData);
                        if (pictureFile != null) {
                            File fileAttachNew = MISACommon.resizeBitmapToFile(pictureFile);
                            Uri uri = Uri.fromFile(fileAttachNew);
                            String fileName = pictureFile.getName();
                            long size = pictureFile.length();
                            int iDTemporary = idTemporaryNext++;
                            AttachmentsItem attachmentsItem = new AttachmentsItem(iDTemporary, fileName, size, uri);
                            attachList.add(attachmentsItem);
                            addViewImage(attachList);
                            attachAdapter.notifyDataSetChanged();
                            addNotePresenter.uploadFile(iDTemporary, pictureFile.getPath(), fileName, 4);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
                break;
        }
    }

    /**
     * write scanned picture data to a new file in external storage
     *
     * @param pictureData picture bytes
     * @return created file, or null on error
     */
    private File createScanFile(byte[] pictureData) {
        try {
            // Named by the current second as yyyy-MM-dd-HH-mm-ss plus ".jpg" in the CRM2Recorder
            // folder on external storage; a same-named file from an earlier scan in that second is
            // deleted and recreated. createNewFile throws when the folder is absent, and the catch
            // then returns null.
            String fileName = DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd-HH-mm-ss") + ".jpg";
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CRM2Recorder/" + fileName);
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }
            // try-with-resources closes the stream even when write throws.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(pictureData);
            }
            return file;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }

    /**
     * open camera
     */
    private void processOpenCamera() {
        try {
            // Below API 23 permissions are granted at install, so the camera opens without checks.
            // From API 33 the storage check uses READ_MEDIA_IMAGES, before it WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                // With both permissions held the camera opens; its callback stores the file and
                // Uri that onActivityResult reads for code 0.
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA)
                        && ContextCommon.isHavePermission(getActivity(), storagePermission)) {
                    CameraUtils.openCamera(getActivity(), this, (file, uri) ->
                    {
                        uriTakePhoto = uri;
                        fileTakePhoto = file;
                    });
                } else {
                    boolean isHaveCameraPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isHaveStoragePermission = ContextCommon.isHavePermission(getActivity(), storagePermission);
                    boolean isShouldShowCustomDialogCamera = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isShouldShowCustomDialogStorage = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), storagePermission);

                    // With no rationale due for either permission the system request runs, with
                    // the permission set for this SDK level; otherwise DialogPermission names what
                    // is missing.
                    if (!isShouldShowCustomDialogCamera && !isShouldShowCustomDialogStorage) {
                        this.requestMultiplePermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}
                                : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    } else {
                        StringBuilder permissionNames = new StringBuilder();
                        if (!isHaveCameraPermission) {
                            permissionNames.append(getString(R.string.permission_camera)).append(", ");
                        }

                        if (!isHaveStoragePermission) {
                            permissionNames.append(getString(R.string.permission_storage)).append(", ");
                        }
                        // Each missing name is followed by ", "; with camera and storage both
                        // missing the text is the two names joined by ", ", and substring drops
                        // the last separator.
                        DialogPermission.newInstance(getActivity(), permissionNames.toString().substring(0, permissionNames.length() - 2)).show(getActivity().getSupportFragmentManager());

                    }
                }
            } else {
                CameraUtils.openCamera(getActivity(), this, (file, uri) ->
                {
                    uriTakePhoto = uri;
                    fileTakePhoto = file;
                });
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private void processOpenCameraActivity() {
        // Opens CameraActivity for a scan after checking camera and write-storage permission,
        // logging the open first; the fallbacks follow processOpenCamera but request the fixed set
        // of requestMultiplePermissions.
        try {
            FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, "", AnalyticsEvent.openScanDocument.name(), null, false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA)
                        && ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    intent.putExtra("HIDE_GALLERY", true);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA_ACTIVITY);
                } else {
                    boolean isHaveCameraPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isHaveStoragePermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean isShouldShowCustomDialogCamera = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isShouldShowCustomDialogStorage = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (!isShouldShowCustomDialogCamera && !isShouldShowCustomDialogStorage) {
                        this.requestMultiplePermissions();
                    } else {
                        StringBuilder permissionNames = new StringBuilder();
                        if (!isHaveCameraPermission) {
                            permissionNames.append(getString(R.string.permission_camera)).append(", ");
                        }

                        if (!isHaveStoragePermission) {
                            permissionNames.append(getString(R.string.permission_storage)).append(", ");
                        }
                        DialogPermission.newInstance(getActivity(), permissionNames.toString().substring(0, permissionNames.length() - 2)).show(getActivity().getSupportFragmentManager());
                    }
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

    private void requestMultiplePermissions() {
        // Requests camera, read and write storage under code 3, the code
        // onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
    }

    private void requestMultiplePermissions(String[] requestPermissions) {
        try {
            // The same code 3 with a set chosen by the caller.
            ActivityCompat.requestPermissions(getActivity(), requestPermissions, 3);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * open gallery
     */
    private void processOpenGallery() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Room left under the cap of ten: with 7 attached, selectionLimit is 10 - 7 =
                    // 3.
                    int selectionLimit = 10 - attachList.size();
                    GalleryUtils.openGalleryChooseImages(getActivity(), this, selectionLimit);
                } else {
                    boolean isHaveStoragePermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean isShouldShowCustomDialogStorage = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Without write-storage permission a due rationale shows DialogPermission;
                    // otherwise read and write storage are requested.
                    if (isShouldShowCustomDialogStorage) {
                        StringBuilder permissionNames = new StringBuilder();
                        if (!isHaveStoragePermission) {
                            permissionNames.append(getString(R.string.permission_storage)).append(", ");
                        }
                        DialogPermission.newInstance(getActivity(), permissionNames.toString().substring(0, permissionNames.length() - 2)).show(getActivity().getSupportFragmentManager());
                    } else {
                        this.requestMultiplePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            } else {
                int selectionLimit = 10 - attachList.size();
                GalleryUtils.openGalleryChooseImages(getActivity(), this, selectionLimit);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * open media record
     */
    private void processOpenMediaRecord() {
        try {
            // Opens the recorder once microphone and write-storage permission are held, or at once
            // below API 23; otherwise it requests them under code 3 or names the missing ones in
            // DialogPermission, as processOpenCamera does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.RECORD_AUDIO) &&
                        ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    this.openMediaRecord();

                } else {
                    boolean isHaveMicroPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.RECORD_AUDIO);
                    boolean isHaveStoragePermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean isShouldShowCustomDialogMicro = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
                    boolean isShouldShowCustomDialogStorage = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (!isShouldShowCustomDialogMicro && !isShouldShowCustomDialogStorage) {
                        this.requestMultiplePermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    } else {
                        StringBuilder permissionNames = new StringBuilder();
                        if (!isHaveMicroPermission) {
                            permissionNames.append(getString(R.string.permission_micro)).append(", ");
                        }

                        if (!isHaveStoragePermission) {
                            permissionNames.append(getString(R.string.permission_storage)).append(", ");
                        }

                        DialogPermission.newInstance(getActivity(), permissionNames.toString().substring(0, permissionNames.length() - 2)).show(getActivity().getSupportFragmentManager());
                    }
                }

            } else {
                this.openMediaRecord();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * open media record
     */
    private void openMediaRecord() {
        try {
            // The dialog reports to mediaRecordListener, which adds and uploads the finished file.
            MediaRecorderDialog.newInstance(mediaRecordListener).show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * enabled edit note
     */
    private void enableEditNote() {
        // The save button's label is the mode: "Update" means read-only, so the tap opens editing
        // with the text enabled, the attach bar and remove buttons shown and the label set to
        // Done; any other label saves through addNoteEvent.
        if (bsvAdd.getText().equals(getString(R.string.update))) {
            rlInfoUser.setVisibility(View.GONE);
            rlBack.setVisibility(View.GONE);
            rlCancel.setVisibility(View.VISIBLE);
            bsvAdd.setText(getString(R.string.done));
            bbvTitle.setText(getString(R.string.update_note));
            contentEditText.setSelection(contentEditText.length());
            lnBottom.setVisibility(View.VISIBLE);
            contentEditText.setEnabled(true);
            oneImage.rlRemove.setVisibility(View.VISIBLE);
            twoImage.rlRemove1.setVisibility(View.VISIBLE);
            twoImage.rlRemove2.setVisibility(View.VISIBLE);
            threeImage.rlRemove3.setVisibility(View.VISIBLE);
            threeImage.rlRemove4.setVisibility(View.VISIBLE);
            threeImage.rlRemove5.setVisibility(View.VISIBLE);
        } else {
            this.addNoteEvent();
        }
    }

    /**
     * event don when add, update note
     */
    private void addNoteEvent() {
        KeyboardUtils.hideKeyBoard(getActivity(), contentEditText);
        // For a check-in, save and cancel are hidden and focus is cleared before validation,
        // whatever its result.
        if (noteItemUpdate.isNoteCheckIn()) {
            rlAdd.setVisibility(View.GONE);
            rlBack.setVisibility(View.VISIBLE);
            edtInputCheckIn.clearFocus();
            rlCancel.setVisibility(View.GONE);
        }

        // A save needs every attachment uploaded; otherwise only a toast shows and nothing is
        // sent.
        if (this.validateBeforeAdd()) {
            progress = ContextCommon.createProgressDialog(getContext());
            progress.show();
            // Add mode posts a new note; otherwise the loaded note is updated.
            if (mStatus == 1) {
                this.addNote();
            } else {
                this.updateNote();
            }
        } else {
            ToastUtils.showToastTop(getString(R.string.upload_file_not_success_mes));
        }
    }

    /**
     * cancel
     */
    private void cancelEvent() {
        // The discard check runs 100 ms later on this thread's looper, after the keyboard-hide
        // call below has been made.
        new Handler().postDelayed(() -> showCancelDialog(), 100);
        KeyboardUtils.hideKeyBoard(getContext());
    }

    /**
     * validate before add
     *
     * @return true/false
     */
    public boolean validateBeforeAdd() {
        // True only when every attachment reports isUploadSuccess; an empty list gives true, and
        // one pending or failed item gives false.
        boolean isValidate = true;
        for (AttachmentsItem item : attachList) {
            isValidate = isValidate && item.isUploadSuccess();
        }
        return isValidate;
    }

    /**
     * retry failed uploads
     */
    public void uploadFileAgain() {
        // Binds retry buttons for the one- to five-item layouts, mapping each slot back to an
        // index by list size; for four items the single tile holds 0, so row slots give 1 to 3,
        // and for five the pair holds 0 and 1, so row slots give 2 to 4.
        if (oneImage != null) {
            oneImage.rlUploadAgain.setOnClickListener(v -> {
                try {
                    AttachmentsItem attachmentsItem = attachList.get(0);
                    // Status 0 clears the failed state before the new upload, which sends the path
                    // stored by onErrorUploadFile.
                    attachmentsItem.setStatusSuccess(0);
                    addNotePresenter.uploadFile(attachmentsItem.getIdTemporary(), attachmentsItem.getPath(), attachmentsItem.getFileName(), 4);
                    oneImage.rlUploadAgain.setVisibility(View.GONE);
                    oneImage.image.setAlpha(0.4f);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        }

        if (twoImage != null) {
            twoImage.rlUploadAgain1.setOnClickListener(v -> {
                try {
                    AttachmentsItem attachmentsItem;
                    // In the three-item layout the pair sits under the single tile and holds items
                    // 1 and 2; in the two- and five-item layouts it holds 0 and 1.
                    if (attachList.size() == 3) {
                        attachmentsItem = attachList.get(1);
                    } else {
                        attachmentsItem = attachList.get(0);
                    }
                    attachmentsItem.setStatusSuccess(0);
                    addNotePresenter.uploadFile(attachmentsItem.getIdTemporary(), attachmentsItem.getPath(), attachmentsItem.getFileName(), 4);
                    twoImage.progressBar1.setVisibility(View.VISIBLE);
                    twoImage.rlUploadAgain1.setVisibility(View.GONE);
                    twoImage.image1.setAlpha(0.4f);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            twoImage.rlUploadAgain2.setOnClickListener(v -> {
                try {
                    AttachmentsItem attachmentsItem;
                    if (attachList.size() != 3) {
                        attachmentsItem = attachList.get(1);
                    } else {
                        attachmentsItem = attachList.get(2);
                    }
                    attachmentsItem.setStatusSuccess(0);
                    twoImage.progressBar2.setVisibility(View.VISIBLE);
                    twoImage.rlUploadAgain2.setVisibility(View.GONE);
                    twoImage.image2.setAlpha(0.4f);
                    addNotePresenter.uploadFile(attachmentsItem.getIdTemporary(), attachmentsItem.getPath(), attachmentsItem.getFileName(), 4);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        }

        if (threeImage != null) {
            threeImage.rlUploadAgain3.setOnClickListener(v -> {
                try {
                    AttachmentsItem attachmentsItem = attachList.size() == 4 ? attachList.get(1) :
                            attachList.get(2);
                    attachmentsItem.setStatusSuccess(0);
                    threeImage.progressBar3.setVisibility(View.VISIBLE);
                    threeImage.rlUploadAgain3.setVisibility(View.GONE);
                    threeImage.image3.setAlpha(0.4f);
                    addNotePresenter.uploadFile(attachmentsItem.getIdTemporary(), attachmentsItem.getPath(), attachmentsItem.getFileName(), 4);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            threeImage.rlUploadAgain4.setOnClickListener(v -> {
                try {

                    AttachmentsItem attachmentsItem = attachList.size() == 4 ? attachList.get(2) :
                            attachList.get(3);

                    attachmentsItem.setStatusSuccess(0);
                    threeImage.progressBar4.setVisibility(View.VISIBLE);
                    threeImage.rlUploadAgain4.setVisibility(View.GONE);
                    threeImage.image4.setAlpha(0.4f);
                    addNotePresenter.uploadFile(attachmentsItem.getIdTemporary(), attachmentsItem.getPath(), attachmentsItem.getFileName(), 4);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            threeImage.rlUploadAgain5.setOnClickListener(v -> {
                try {
                    AttachmentsItem attachmentsItem = attachList.size() == 4 ? attachList.get(3) :
                            attachList.get(4);


                    attachmentsItem.setStatusSuccess(0);
                    threeImage.progressBar5.setVisibility(View.VISIBLE);
                    threeImage.rlUploadAgain5.setVisibility(View.GONE);
                    threeImage.image5.setAlpha(0.4f);
                    addNotePresenter.uploadFile(attachmentsItem.getIdTemporary(), attachmentsItem.getPath(), attachmentsItem.getFileName(), 4);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        }


    }

    /**
     * add note
     */
    private void addNote() {
        try {
            // Content is trimmed before sending.
            String content = contentEditText.getText().toString().trim();

            String ownerName = ContextCommon.getUserName();
            // The current time as yyyy-MM-dd'T'HH:mm:ss in the device's default time zone, passed
            // twice; the note also carries module, record id, current user and itemUploadFiles
            // with its delete states. The reply arrives in onSuccessAddNote.
            String full_date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Calendar.getInstance().getTime());
            noteItemUpdate = new NoteItem(mTypeModule, true, mIdRecord, ownerName, full_date, full_date, itemUploadFiles, content, 1);

            addNotePresenter.addNote(noteItemUpdate);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * update note
     */
    private void updateNote() {
        try {
            // Both fields are read; only the one for the note's kind is sent.
            String content = contentEditText.getText().toString().trim();
            String comment = edtInputCheckIn.getText().toString().trim();

            // The attachment list, record, module, update state and editor are set on the loaded
            // note for both kinds before the branch below.
            noteItemUpdate.setAttachments(itemUploadFiles);
            noteItemUpdate.setMasterID(mIdRecord);
            noteItemUpdate.setLayoutCode(mTypeModule);
            noteItemUpdate.setmISAEntityState(Constant.MISASTATE_UPDATE);
            noteItemUpdate.setModifiedBy(ContextCommon.getUserName());
            noteItemUpdate.setContent(content);
            // A plain note goes back through addNote with the update state; a check-in is saved
            // through ModuleDetailFragment.updateEvent with its position, title and comment,
            // replying to onSuccessBusiness or onErrorCallApiBusiness.
            if (this.noteItemUpdate.isNoteCheckIn()) {
                ModuleDetailFragment.updateEvent(serviceBusiness, getContext(), noteItemUpdate.getiD(), sPremisisonShare, noteItemUpdate.getLat(), noteItemUpdate.getLon(), noteItemUpdate.getTitle(), comment, mCompositeDisposable);
            } else {
                addNotePresenter.addNote(noteItemUpdate);
            }
        } catch (Exception e) {

            MISACommon.handleException(e);
        }
    }

    /**
     * split text into its first line and the trimmed rest
     *
     * @param text note text
     * @return title and content
     */
    private String[] splitTitleAndContent(String text) {
        String[] lines = text.split("\n");
        String title = "";
        String content;
        if (lines.length > 0) {
            if (lines.length == 1) {
                title = text.split("\n")[0].replaceAll("\\n", "");
                content = "";
            } else {
                title = text.split("\n")[0].replaceAll("\\n", "");
                content = text.substring(title.length(), text.length()).replaceFirst("\\n", "");
            }
        } else {
            content = "";
        }
        return new String[]{title, content.trim()};
    }

    /**
     * init data view image
     *
     * @param position
     */
    private void viewImage(List<AttachmentsItem> itemAttachments, int position) {
        // Builds parallel lists of local Uris and server links for every item; the tapped item
        // decides which list the viewer shows. A local item shares its own Uri, a server item the
        // viewer's current link.
        List<Uri> lsLinkImageUri = new ArrayList<>();
        List<String> lsLinkImage = new ArrayList<>();
        for (AttachmentsItem item : itemAttachments) {
            lsLinkImageUri.add(item.getUri());
            lsLinkImage.add(ImageUtils.getLinkImage(item.getiD() + item.getExtension(), ImageUtils.NOTE_ATTACHMENT));
        }

        CustomOverlayImageViewer imageViewer = new CustomOverlayImageViewer(getContext());
        if (itemAttachments.get(position).getUri() != null) {
            imageViewer.setOnClickShareImageUri(itemAttachments.get(position).getUri());
            this.imageViewer = new ImageViewer.Builder<>(getContext(), lsLinkImageUri)
                    .setStartPosition(position)
                    .setOverlayView(imageViewer)
                    .show();
        } else {
            this.imageViewer = new ImageViewer.Builder<>(getContext(), lsLinkImage)
                    .setStartPosition(position)
                    .setOverlayView(imageViewer)
                    .show();
            imageViewer.setOnClickShareImageLink(this.imageViewer.getUrl());
        }

        // The overlay's cancel dismisses the viewer.
        imageViewer.setOnClickCancel(() -> this.imageViewer.onDismiss());
    }

    private void showImageDetail(ArrayList<AttachmentsItem> itemFileList) {
        // Loads the images of one to five attachments from their server links with the no_image
        // placeholder, into the slots addViewImage uses for that count; any other count does
        // nothing. setDataUpdate calls it after building the tiles.
        try {
            switch (itemFileList.size()) {
                case 1:
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(0).getiD() + itemFileList.get(0).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(oneImage.image);
                    break;
                case 2:
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(0).getiD() + itemFileList.get(0).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(twoImage.image1);
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(1).getiD() + itemFileList.get(1).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(twoImage.image2);
                    break;
                case 3:
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(0).getiD() + itemFileList.get(0).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(oneImage.image);
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(1).getiD() + itemFileList.get(1).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(twoImage.image1);
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(2).getiD() + itemFileList.get(2).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(twoImage.image2);
                    break;
                case 4:
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(0).getiD() + itemFileList.get(0).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(oneImage.image);
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(1).getiD() + itemFileList.get(1).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(threeImage.image3);
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(2).getiD() + itemFileList.get(2).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(threeImage.image4);
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(3).getiD() + itemFileList.get(3).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(threeImage.image5);
                    break;
                case 5:
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(0).getiD() + itemFileList.get(0).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(twoImage.image1);
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(1).getiD() + itemFileList.get(1).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(twoImage.image2);
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(2).getiD() + itemFileList.get(2).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(threeImage.image3);
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(3).getiD() + itemFileList.get(3).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(threeImage.image4);
                    Glide.with(getContext())
                            .setDefaultRequestOptions(new RequestOptions().placeholder(getContext().getResources().getDrawable(R.drawable.no_image)))
                            .load(ImageUtils.getLinkImage(itemFileList.get(4).getiD() + itemFileList.get(4).getExtension(), ImageUtils.NOTE_ATTACHMENT))
                            .into(threeImage.image5);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * The note being shown or saved. It starts as a blank NoteItem so add mode can read its
     * check-in flag; setDataUpdate replaces it from the arguments, addNote with a new one, and
     * onSuccessAddNote with the server's.
     */
    private NoteItem noteItemUpdate = new NoteItem();
    /**
     * Attachments sent with a save: the loaded items, entries added on upload success, and loaded
     * items set to the delete state after removal.
     */
    private List<AttachmentsItem> itemUploadFiles;
    /**
     * Loaded attachments as they arrived, used to restore them when an edit is discarded.
     */
    private List<AttachmentsItem> itemFileRoot = new ArrayList<>();
    private AddNotePresenter addNotePresenter;
    private ServiceBusiness serviceBusiness;

    public static AddNoteFragment newInstance(Integer premission, int status, String typeModule, NoteItem noteItem, int position, int idRecord, int idOwner) {
        // Only the note goes into the arguments; the other values go into static fields, and a
        // null premission becomes 0.
        Bundle args = new Bundle();
        args.putSerializable(DATA_KEY, noteItem);
        AddNoteFragment fragment = new AddNoteFragment();
        fragment.setArguments(args);
        mStatus = status;
        sPremisisonShare = premission != null ? premission : 0;
        mTypeModule = typeModule;
        mPosition = position;
        mIdRecord = idRecord;
        sIdOwner = idOwner;
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Stops the progress timer and releases the player, then sets the window back to
        // ADJUST_NOTHING after initView's ADJUST_RESIZE.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        KeyboardUtils.hideKeyBoard(getActivity());
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // clear() disposes pending work such as image compressions, so their subscribers no longer
        // run against the destroyed views, and leaves the container usable when the view is
        // rebuilt.
        mCompositeDisposable.clear();
        KeyboardUtils.hideKeyBoard(getActivity());
        super.onDestroyView();
    }


    @Override
    public void onSuccessAddNote(NoteItem noteItem) {
        // The server's note replaces the local one before the listener sees it; the fragment then
        // leaves through the back stack.
        this.noteItemUpdate = noteItem;
        if (addNoteInterface != null) {
            addNoteInterface.noteSuccess(noteItemUpdate, mPosition, progress);
        }
        getFragmentManager().popBackStack();
    }

    @Override
    public void onSuccessUploadFile(int idTemporary, List<AttachmentsItem> attachList) {
        // Finds the item by temporary id, takes the server id and extension from the first
        // returned item, marks it uploaded with the add state, clears its progress look and adds
        // it to itemUploadFiles. The loop stops at the first match; tiles are then redrawn and
        // save enabled when any attachment exists.
        for (AttachmentsItem attachmentsItem : this.attachList) {
            if (attachmentsItem.getIdTemporary() != null && attachmentsItem.isAttachmentItem(idTemporary)) {
                attachmentsItem.setiD(attachList.get(0).getiD());
                attachmentsItem.setExtension(attachList.get(0).getExtension());
                attachmentsItem.setStatusSuccess(1);
                attachmentsItem.setmISAEntityState(Constant.MISASTATE_ADD);
                if (attachmentsItem.getImageNoteObject() != null && attachmentsItem.getImageNoteObject().getRlProgress() != null)
                    attachmentsItem.getImageNoteObject().getRlProgress()
                            .setVisibility(View.GONE);
                if (attachmentsItem.getImageNoteObject() != null && attachmentsItem.getImageNoteObject().getProgressBar() != null)
                    attachmentsItem.getImageNoteObject().getProgressBar()
                            .setVisibility(View.GONE);
                if (attachmentsItem.getImageNoteObject() != null && attachmentsItem.getImageNoteObject().getImage() != null)
                    attachmentsItem.getImageNoteObject().getImage()
                            .setAlpha(1);
                itemUploadFiles.add(attachmentsItem);
                break;
            }
        }
        attachAdapter.notifyDataSetChanged();
        addViewImage(this.attachList);
        checkStatusAddButton();
    }

    @Override
    public void onPercentage(int idTemporary, int percentage) {
        try {
            // Stores the percentage on the item, which layoutUploadFile reuses on redraw, and
            // moves the live bar when the item has a tile.
            for (AttachmentsItem item : attachList) {
                if (item.getIdTemporary() != null && item.isAttachmentItem(idTemporary)) {
                    item.setUploaded(percentage);
                    if (item.getImageNoteObject() != null && item.getImageNoteObject().getProgressBar() != null)
                        item.getImageNoteObject().getProgressBar().setProgress(percentage);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    @Override
    public void onErrorUploadFile(int idTemporary, File file) {
        // Marks the matching item failed with status 2 and stores the file path a retry sends; its
        // tile shows the retry button at full opacity.
        for (int i = 0; i < attachList.size(); i++) {
            if (attachList.get(i).getIdTemporary() == null || !attachList.get(i).isAttachmentItem(idTemporary))
                continue;
            attachList.get(i).setStatusSuccess(2);
            attachList.get(i).setPath(file.getPath());
            if (attachList.get(i).getImageNoteObject() != null) {
                attachList.get(i).getImageNoteObject().getProgressBar().setVisibility(View.GONE);
                attachList.get(i).getImageNoteObject().getRlUploadAgain().setVisibility(View.VISIBLE);
                attachList.get(i).getImageNoteObject().getImage().setAlpha(1f);
            }
            attachAdapter.notifyItemChanged(i);
            break;
        }
    }

    @Override
    public void onClick(View view, int position, ArrayList<AttachmentsItem> attachments) {
        try {
            KeyboardUtils.hideKeyBoard(getActivity());
            switch (view.getId()) {
                case R.id.rl_remove:
                    for (AttachmentsItem item : itemUploadFiles) {
                        if (item.isAttachmentItem(attachList.get(position).getIdTemporary())) {
                            item.setmISAEntityState(Constant.MISASTATE_DELETE);
                            break;
                        }
                    }
                    attachList.remove(position);
                    attachAdapter.notifyItemRemoved(position);

                    break;
                case R.id.image:
                    List<Uri> lsLinkImageUri = new ArrayList<>();
                    List<String> lsLinkImage = new ArrayList<>();
                    for (AttachmentsItem item : attachments) {
                        lsLinkImageUri.add(item.getUri());
                        lsLinkImage.add(ImageUtils.getLinkImage(item.getiD() + item.getExtension(), ImageUtils.NOTE_ATTACHMENT));
                    }
                    GenericDraweeHierarchyBuilder builder =
                            GenericDraweeHierarchyBuilder.newInstance(getContext().getResources())
                                    .setFailureImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_image_conversation_detail))
                                    .setProgressBarImage(ContextCompat.getDrawable(getContext(), R.drawable.animation_loading));
                    CustomOverlayImageViewer imageViewer = new CustomOverlayImageViewer(getContext());
                    // Going by enableAddButton's use of this check, true means the id has content,
                    // so the item is on the server; otherwise the local Uris load with padding and
                    // a loading hierarchy.
                    if (StringUtils.checkNullOrEmptyString(attachments.get(position).getiD())) {
                        this.imageViewer = new ImageViewer.Builder<>(getContext(), lsLinkImage)
                                .setStartPosition(position)
                                .setOverlayView(imageViewer)
                                .show();
                        imageViewer.setOnClickShareImageLink(this.imageViewer.getUrl());
                    } else {
                        imageViewer.setOnClickShareImageUri(attachments.get(position).getUri());
                        this.imageViewer = new ImageViewer.Builder<>(getContext(), lsLinkImageUri)
                                .setStartPosition(position)
                                .setOverlayView(imageViewer)
                                .hideStatusBar(false)
                                .setContainerPaddingPx(0, getContext().getResources().getDimensionPixelSize(R.dimen.size_60dp), 0, getContext().getResources().getDimensionPixelSize(R.dimen.size_60dp))
                                .setCustomDraweeHierarchyBuilder(builder)
                                .show();
                    }

                    imageViewer.setOnClickCancel(() -> this.imageViewer.onDismiss());

                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Must be set before a save ends; without it the success paths only pop the fragment.
     */
    public void setAddNoteInterface(AddNoteInterface addNoteInterface) {
        this.addNoteInterface = addNoteInterface;
    }

    /**
     * Empties both tile frames; addViewImage fills them again.
     */
    public void removeAllView() {
        frameImage.removeAllViews();
        frmImageLine2.removeAllViews();
    }

    private void enableAddButton(EditText editText) {
        // Sets the save button from the field's current text, then keeps it in step while typing:
        // blank or whitespace-only text disables it and greys its label.
        try {
            if (!StringUtils.checkNullOrEmptyString(editText.getText().toString())) {
                rlAdd.setEnabled(false);
                bsvAdd.setTextColor(getContext().getResources().getColor(R.color.over_white));
            } else {
                rlAdd.setEnabled(true);
                bsvAdd.setTextColor(getContext().getResources().getColor(R.color.color_white));
            }

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String typeNote = editText.getText().toString();
                    if (typeNote.trim().isEmpty()) {
                        rlAdd.setEnabled(false);
                        bsvAdd.setTextColor(getContext().getResources().getColor(R.color.over_white));
                    } else {
                        rlAdd.setEnabled(true);
                        bsvAdd.setTextColor(getContext().getResources().getColor(R.color.color_white));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void setTitle() {
        // Add mode shows cancel, hides the creator row and opens the keyboard on the text; other
        // modes show back, lock the text and hide the remove buttons. A check-in then takes over
        // the buttons and the title.
        try {
            String title;
            if (mStatus == 1) {
                rlBack.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
                rlInfoUser.setVisibility(View.GONE);
                title = getActivity().getResources().getString(R.string.add_note);
                contentEditText.requestFocus();
                KeyboardUtils.showKeyBoard(getActivity(), contentEditText);
            } else {
                rlBack.setVisibility(View.VISIBLE);
                rlCancel.setVisibility(View.GONE);
                contentEditText.setEnabled(false);
                oneImage.rlRemove.setVisibility(View.GONE);
                twoImage.rlRemove1.setVisibility(View.GONE);
                twoImage.rlRemove2.setVisibility(View.GONE);
                threeImage.rlRemove3.setVisibility(View.GONE);
                threeImage.rlRemove4.setVisibility(View.GONE);
                threeImage.rlRemove5.setVisibility(View.GONE);
                rlInfoUser.setVisibility(View.VISIBLE);
                title = getActivity().getResources().getString(R.string.note_cap);
            }
            if (noteItemUpdate != null && noteItemUpdate.isNoteCheckIn()) {
                rlBack.setVisibility(View.VISIBLE);
                rlCancel.setVisibility(View.GONE);
                title = getString(R.string.checkin_title);
            }
            bbvTitle.setText(title);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject dataObject) {
        // Keeps the event JSON for the discard check and fills event name, check-in comment and
        // address from it.
        dataEvent = dataObject;
        tvEvent.setText(StringUtils.getStringValue(dataObject, EFieldName.EventName.name()));
        edtInputCheckIn.setText(StringUtils.getStringValue(dataObject, EFieldName.EventCheckinComment.name()));
        tvCheckIn.setText(StringUtils.getStringValue(dataObject, EFieldName.CheckInAddress.name()));
    }

    @Override
    public void onSuccessStageProbability(List lsStageProbability) {
        ApiCallbackDispatcher.onSuccessStageProbability(this, lsStageProbability);
    }

    @Override
    public void onSuccessDeleteRecord(List data) {
        ApiCallbackDispatcher.onSuccessDeleteRecord(this, data);
    }

    @Override
    public void onSuccessDebtFromACT(List data) {
        ApiCallbackDispatcher.onSuccessDebtFromACT(this, data);
    }

    @Override
    public void onSuccessUpdateOffer(List data) {
        ApiCallbackDispatcher.onSuccessUpdateOffer(this, data);
    }

    @Override
    public void onSuccessFormLayout(List formLayoutItem) {
        ApiCallbackDispatcher.onSuccessFormLayout(this, formLayoutItem);
    }

    @Override
    public void onSuccessCheckApproval(boolean approval, CheckApprovalEntity data) {
        ApiCallbackDispatcher.onSuccessCheckApproval(this, approval, data);
    }

    @Override
    public void onSuccessProcessTicket() {
        ApiCallbackDispatcher.onSuccessProcessTicket(this);
    }

    @Override
    public void onSuccessUpdateStatusSaleOrder(JsonObject dataObject) {
        ApiCallbackDispatcher.onSuccessUpdateStatusSaleOrder(this, dataObject);
    }

    @Override
    public void onSuccessUploadAvatar(String url) {
        ApiCallbackDispatcher.onSuccessUploadAvatar(this, url);
    }

    @Override
    public void onSuccessUpdateAvatar(String url) {
        ApiCallbackDispatcher.onSuccessUpdateAvatar(this, url);
    }

    @Override
    public void onSuccessQuickUploadAvatar(String avatars) {
        ApiCallbackDispatcher.onSuccessQuickUploadAvatar(this, avatars);
    }

    @Override
    public void onSuccessCheckboxMission(int idMission, boolean value, JsonObject dataObject, SpinKitView spinKitView, ItemCommonObject itemCommonObject, CheckBox checkBox) {
        ApiCallbackDispatcher.onSuccessCheckboxMission(this, idMission, value, dataObject, spinKitView, itemCommonObject, checkBox);
    }

    @Override
    public void onSuccessCancelSaleOrder(boolean success) {
        ApiCallbackDispatcher.onSuccessCancelSaleOrder(this, success);
    }

    @Override
    public void onSuccessApproval(boolean approval) {
        ApiCallbackDispatcher.onSuccessApproval(this, approval);
    }

    @Override
    public void onSuccessLoadDetailItem(String module, JsonObject jsonObject) {
        ApiCallbackDispatcher.onSuccessLoadDetailItem(this, module, jsonObject);
    }

    @Override
    public void onSuccessDetailOffer(int idDetail, List lsDetailOffer, boolean idUpdate) {
        ApiCallbackDispatcher.onSuccessDetailOffer(this, idDetail, lsDetailOffer, idUpdate);
    }

    @Override
    public void onSuccessStatusListOffer(List lsStatusListOffer) {
        ApiCallbackDispatcher.onSuccessStatusListOffer(this, lsStatusListOffer);
    }

    @Override
    public void onSuccessSearchListOffer(String module, List lsSearch, boolean isSearch) {
        ApiCallbackDispatcher.onSuccessSearchListOffer(this, module, lsSearch, isSearch);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mGoogleMap = googleMap;
            if (noteItemUpdate != null) {
                double lat = noteItemUpdate.getLat();
                double lon = noteItemUpdate.getLon();
                LatLng noteLatLon = new LatLng(lat, lon);
                LocationUtils.ZoomMap(mGoogleMap, noteLatLon, 15);
                mGoogleMap.addMarker(new MarkerOptions().position(noteLatLon)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            }
            mGoogleMap.getUiSettings().setZoomGesturesEnabled(false);
            mGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
            mGoogleMap.setOnMarkerClickListener(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LocationUtils.newInstance();
        LocationUtils.getLocationByGeo(getActivity(), marker.getPosition().latitude, marker.getPosition().longitude);
        return false;
    }

    /**
     * No action when a call starts or when the generic success arrives; the check-in result is
     * handled in onSuccessBusiness.
     */
    @Override
    public void onBeginCallApi(String api) {

    }

    @Override
    public void onErrorCallApi(String api, Throwable e) {
        if(progress!=null)
        {
            progress.dismiss();
        }
       ToastUtils.showToastTop(e.getMessage());
    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onSuccessBusiness(int type, String message, String data) {
        try {
            if (addNoteInterface != null) {
                addNoteInterface.noteSuccess(noteItemUpdate, mPosition, progress);
            }
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onBeginCallApiBusiness(String api) {

    }

    @Override
    public void onErrorCallApiBusiness(String api, Throwable e) {
        if(progress!=null)
            progress.dismiss();
    }
}
