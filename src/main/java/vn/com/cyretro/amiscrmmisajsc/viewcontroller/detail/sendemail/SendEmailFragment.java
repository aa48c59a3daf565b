/*
 * Lets a user write and send an email about one CRM record. newInstance stores the record's
 * module, default recipient, id, data and form columns in static fields, and the rest of the
 * screen reads them from there. Three chip fields hold the To, Cc and Bcc addresses, filled from
 * CRM lead or contact pickers or from the device contact picker. The body can hold "@DisplayText@"
 * merge keys, which get a suggestion list, colour spans and a preview that swaps each key for the
 * record's value. Images from the camera, gallery or scanner go into attachList and are uploaded
 * at once; upload callbacks find them again by temporary id. On send, only uploaded files, the
 * recipients, subject and body go in one request.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.sendemail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pchmn.materialchips.ChipsInput;
import com.pchmn.materialchips.model.Chip;
import com.pchmn.materialchips.model.ChipInterface;

import crm.vn.com.misa.imageselect.utils.Image;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BottomSheetCallbacks;
import unnamed.UploadCallbacks;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.customview.image.AsymmetricOneImage;
import vn.com.cyretro.amiscrmmisajsc.customview.image.AsymmetricThreeImage;
import vn.com.cyretro.amiscrmmisajsc.customview.image.AsymmetricTwoImage;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamSelectData;
import vn.com.cyretro.amiscrmmisajsc.model.related.ContactChip;
import vn.com.cyretro.amiscrmmisajsc.model.related.ImageNoteObject;
import vn.com.cyretro.amiscrmmisajsc.model.sendemail.EmailEntity;
import vn.com.cyretro.amiscrmmisajsc.model.sendemail.SendEmailBodyParam;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.CameraUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.SelectDataFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CameraActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.AddNotePresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.IAddNote;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.functionbuttons.adapter.SuggestAdapter;

/**
 * Acts as the view for both SendEmailPresenter (template lists and template bodies) and
 * AddNotePresenter (file uploads and their progress callbacks), and as the listener for bottom
 * sheets, confirm dialogs and suggestion-row clicks.
 */
public class SendEmailFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, ISendEmail.View, BaseDialogView.IClickAskRemoveCommon, SuggestAdapter.OnClickItemView, IAddNote.View {

    private BaseBottomSheet bottomSheet;
    /**
     * These five statics are written only by newInstance, so each call replaces the values that
     * any live instance of this screen reads.
     */
    private static String sTypeModule;
    private static String sSentToDefault;
    private static int sIdRecord;
    private static JsonObject sDataObject;
    private static List<ColumnItem> sColumnItems;
    /**
     * The three contact codes go to openContact as the request code and come back in
     * onActivityResult, where each picks the chip field that gets the address.
     */
    private static final int CONTACT_TO_REQUEST = 1000;
    private static final int CONTACT_CC_REQUEST = 1001;
    private static final int CONTACT_BCC_REQUEST = 1002;
    /**
     * Holds whichever contact code matches the "+" icon tapped last; clickContactEvent sets it
     * before opening the bottom sheet, and the device-contact choice passes it on to openContact.
     */
    private static int CONTACT_REQUEST = 0;
    /**
     * The request code for CameraActivity; its result carries the image bytes under the "data"
     * extra, which createScanFile writes to disk.
     */
    private static final int REQUEST_CODE_CAMERA_ACTIVITY = 10001;
    /**
     * Set by the CameraUtils callback when the camera opens and read in onActivityResult once the
     * photo comes back, so both must be set before a camera result is handled.
     */
    Uri uriTakePhoto;
    private File fileTakePhoto;
    /**
     * Each holds the last preview view that addViewImage built; every rebuild replaces them.
     */
    AsymmetricOneImage oneImage;
    AsymmetricTwoImage twoImage;
    AsymmetricThreeImage threeImage;
    /**
     * Every picked image in the order it was added, with its upload status; the clickEvent checks
     * block new picks once it holds 10 items.
     */
    private ArrayList<AttachmentsItem> attachList;
    /**
     * A counter for temporary ids; the three image paths in onActivityResult take the next value,
     * so no two items on this screen share one.
     */
    private int idTemporaryNext = 0;
    /**
     * Kept in a field so askRemoveCommon can dismiss the same cancel dialog that showCancelDialog
     * opened.
     */
    private BaseDialogView baseDialogView;
    /**
     * Uploads images and reports progress and results back through the IAddNote.View callbacks in
     * this class.
     */
    private AddNotePresenter addNotePresenter;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.bbv_title)
    BaseToolBarTextView bbvTitle;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.iv_add_to)
    ImageView ivAddTo;
    @BindView(R.id.iv_add_bcc)
    ImageView ivAddBcc;
    @BindView(R.id.iv_add_cc_bcc)
    ImageView ivAddCcBcc;
    @BindView(R.id.iv_link)
    ImageView ivLink;
    @BindView(R.id.iv_carame)
    ImageView ivCarame;
    @BindView(R.id.iv_gallery)
    ImageView ivGallery;
    @BindView(R.id.tv_from)
    BaseSubHeaderTextView tvFrom;
    @BindView(R.id.tv_to)
    BaseSubHeaderTextView tvTo;
    @BindView(R.id.tv_ccbcc)
    BaseSubHeaderTextView tvCcbcc;
    @BindView(R.id.tv_title)
    BaseSubHeaderTextView tvTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_bcc)
    BaseSubHeaderTextView tvBcc;
    @BindView(R.id.tv_cc_bcc)
    BaseSubHeaderTextView tvCcBcc;
    @BindView(R.id.chips_to)
    ChipsInput chipsTo;
    @BindView(R.id.chips_cc_bcc)
    ChipsInput chipsCcBcc;
    @BindView(R.id.chips_bcc)
    ChipsInput chipsBcc;
    @BindView(R.id.ln_chooseImage)
    LinearLayout lnChooseImage;
    @BindView(R.id.btn_template)
    RelativeLayout btnTemplate;
    @BindView(R.id.btn_camera)
    RelativeLayout btnCamera;
    @BindView(R.id.btn_choose_gallery)
    RelativeLayout btnChooseGallery;
    @BindView(R.id.rcv_suggest)
    RecyclerView rcvSuggest;
    @BindView(R.id.tvPreview)
    TextView tvPreview;
    @BindView(R.id.scrollContent)
    NestedScrollView scrollContent;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rc_image)
    FrameLayout rcImage;
    @BindView(R.id.frm_image_line_2)
    FrameLayout frmImageLine2;
    @BindView(R.id.ln_bcc)
    LinearLayout lnBcc;
    @BindView(R.id.ln_disable_template)
    LinearLayout lnDisableTemplate;
    @BindView(R.id.btn_remove_template)
    BaseSubBodyTextView btnRemoveTemplate;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rl_review)
    RelativeLayout rlReview;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    /**
     * Follows the focus of the body field and is set false when preview is toggled.
     */
    boolean isSearch = false;


    private SendEmailPresenter sendEmailPresenter;
    private List<String> keyList;
    /**
     * Maps each merge key to the record's value for that field; getRealMessage uses it to build
     * the preview text.
     */
    private HashMap<String, String> hashMapPreview;
    /**
     * True while the body is replaced by the read-only preview; the rl_review handler flips it.
     */
    private boolean isPreview;
    private SuggestAdapter suggestAdapter;
    private List<ContactChip> mContactList;

    /**
     * The Bundle stays empty; all five inputs go into static fields instead, so they must be set
     * before initView runs on the new fragment.
     */
    public static SendEmailFragment newInstance(String sTypeModule, String sSentToDefault, int sIdRecord, JsonObject sDataObject, List<ColumnItem> sColumnItems) {
        Bundle args = new Bundle();
        SendEmailFragment.sTypeModule = sTypeModule;
        SendEmailFragment.sSentToDefault = sSentToDefault;
        SendEmailFragment.sIdRecord = sIdRecord;
        SendEmailFragment fragment = new SendEmailFragment();
        fragment.setArguments(args);
        SendEmailFragment.sDataObject = sDataObject;
        SendEmailFragment.sColumnItems = sColumnItems;

        return fragment;
    }

    /**
     * xử lý sự kiện khi sử dụng EditText thẻ
     */
    private void editTextFocusChange() {
        try {
            // The To "+" icon shows only while the To field has focus and hides again when focus
            // leaves.
            chipsTo.setFocusEditext(b -> {
                if (b) {
                    ivAddTo.setVisibility(View.VISIBLE);
                } else {
                    ivAddTo.setVisibility(View.GONE);
                }
            });
            // Focus on the Cc field also reveals the Bcc row and hides the Cc/Bcc label; nothing
            // here hides them again when focus leaves.
            chipsCcBcc.setFocusEditext(b -> {
                if (b) {
                    tvCcbcc.setVisibility(View.GONE);
                    lnBcc.setVisibility(View.VISIBLE);
                    ivAddCcBcc.setVisibility(View.VISIBLE);
                } else {
                    // On focus loss the icon stays visible if the field holds chips; otherwise it
                    // becomes INVISIBLE, which keeps its layout space.
                    ivAddCcBcc.setVisibility(chipsCcBcc.getSelectedChipList().size() <= 0 ? View.INVISIBLE : View.VISIBLE);
                }
            });
            chipsBcc.setFocusEditext(b -> {
                if (b) {
                    ivAddBcc.setVisibility(View.VISIBLE);
                } else {
                    ivAddBcc.setVisibility(chipsBcc.getSelectedChipList().size() <= 0 ? View.INVISIBLE : View.VISIBLE);
                }
            });
            // Moves focus to the subject field at the end, after the focus listeners are in place.
            edtTitle.requestFocus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * gán ban đầu cho mô-đun gửi email
     */
    @Override
    public void initData() {
        // From now on every body edit runs contentChange, which drives the merge-key suggestions
        // and colour spans.
        edtContent.addTextChangedListener(contentChange);
        edtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isSearch = hasFocus;
            }
        });
    }

    /**
     * khởi tạo các View
     */
    @Override
    public void initView(View view) {
        attachList = new ArrayList<>();
        keyList = new ArrayList<>();
        bbvTitle.setTextStyleBold();
        isPreview = false;
        if (addNotePresenter == null) {
            // Created only when null, so if the view is rebuilt the same presenter, and its
            // pending uploads, are kept while the fragment instance lives.
            addNotePresenter = new AddNotePresenter(getContext(), SendEmailFragment.this, mCompositeDisposable, sTypeModule);
        }
        sendEmailPresenter = new SendEmailPresenter(getContext(), this, mCompositeDisposable, sTypeModule);
        // Starts the To field with one chip whose id is the record id and whose label and info are
        // both the default address.
        chipsTo.addChip(new Chip(sIdRecord, sSentToDefault, sSentToDefault));
        ivSend.setColorFilter(getResources().getColor(R.color.white));
        hashMapPreview = new HashMap<>();
        rcvSuggest.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvSuggest.setHasFixedSize(true);
        // Builds the merge keys. Header and Footer columns are skipped, and so is any column whose
        // field is absent from the record. Example: a column with FieldName "AccountName" and
        // display text "Name" adds "@Name@" to keyList and maps it to the record's "AccountName"
        // value.
        for (ColumnItem item : sColumnItems) {
            if (!(item.getFieldName().equals(EFieldName.Header.name()))
                    && !(item.getFieldName().equals(EFieldName.Footer.name()))) {
                if (sDataObject.get((item.getFieldName())) != null) {
                    keyList.add(("@" + item.getDisplayText() + "@"));
                    // For columns with control type 5, the preview value comes from the companion
                    // "<FieldName>Text" property instead of the raw field.
                    if (item.isTypeConTrol(5)) {
                        hashMapPreview.put(("@" + item.getDisplayText() + "@"), StringUtils.getStringValue(sDataObject, item.getFieldName() + "Text"));
                    } else {
                        hashMapPreview.put(("@" + item.getDisplayText() + "@"), StringUtils.getStringValue(sDataObject, item.getFieldName()));
                    }
                }
            }
        }
        // The adapter gets keyList itself and later filters it through filterOnText as the user
        // types after an "@".
        suggestAdapter = new SuggestAdapter(getContext(), keyList);
        suggestAdapter.setOnClickItemView(this);
        rcvSuggest.setAdapter(suggestAdapter);
        editTextFocusChange();
        // Reads the same cached theme key that processFillColorMixingField uses; the rl_review
        // handler colours the preview button with it.
        colorCahe = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

    }

    /**
     * Process results from camera, gallery, scan and contact picker
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request codes 0 and 3 are the ones the camera and gallery paths return under; the
            // others are the contact and scanner codes declared as fields.
            switch (requestCode) {
                // ảnh chụp từ camera
                case 0:
                    if (resultCode == Activity.RESULT_OK) {
                        // addViewImage only appends views, so both preview rows are cleared first
                        // and the whole list is drawn again.
                        rcImage.removeAllViews();
                        frmImageLine2.removeAllViews();
                        // The name comes from the URI path that CameraUtils stored, while the
                        // upload reads the file path from fileTakePhoto; both fields must come
                        // from the same camera launch.
                        String nameImage = ImageUtils.getNameFormPath(uriTakePhoto.getPath());
                        // The temporary id comes from a counter, so it is unique on this screen.
                        // It is the key that upload callbacks use to find this item in attachList.
                        int idTemporary = idTemporaryNext++;
                        // A camera photo goes in with size 0; only the gallery and scan paths
                        // record a size.
                        AttachmentsItem item = new AttachmentsItem(idTemporary, nameImage, 0, uriTakePhoto);
                        attachList.add(item);
                        // Upload starts right away under the temporary id; onSuccessUploadFile
                        // later finds this item in attachList by that id.
                        addNotePresenter.uploadFile(idTemporary, fileTakePhoto.getPath(), nameImage, 3);
                        addViewImage(attachList);
                    }
                    break;
                case CONTACT_TO_REQUEST:
                    try {
                        if (resultCode == Activity.RESULT_OK) {
                            // The returned data URI points at the chosen contact row, which
                            // readContact reads into the To field.
                            readContact(data.getData(), chipsTo);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                case CONTACT_CC_REQUEST:
                    try {
                        if (resultCode == Activity.RESULT_OK) {
                            readContact(data.getData(), chipsCcBcc);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                case CONTACT_BCC_REQUEST:
                    try {
                        if (resultCode == Activity.RESULT_OK) {
                            readContact(data.getData(), chipsBcc);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                // ảnh chọn từ thư viện
                case 3:
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            rcImage.removeAllViews();
                            frmImageLine2.removeAllViews();
                            // The gallery screen returns its picks as a parcelable list under
                            // "BUNDLE_LIST"; each one becomes its own attachment and upload.
                            List<Image> images = data.getParcelableArrayListExtra("BUNDLE_LIST");
                            for (int i = 0; i < images.size(); i++) {
                                // This local variable hides the field of the same name, so the
                                // file saved by the camera path is left alone.
                                File fileTakePhoto = new File(images.get(i).imagePath);
                                Uri uri = Uri.fromFile(fileTakePhoto);
                                String nameImage = fileTakePhoto.getName();
                                long fileSizeInKB = ImageUtils.getFileSize(images.get(i).imagePath);
                                int idTemporary = idTemporaryNext++;
                                AttachmentsItem item = new AttachmentsItem(idTemporary, nameImage, fileSizeInKB, uri);
                                attachList.add(item);
                                addNotePresenter.uploadFile(idTemporary, fileTakePhoto.getPath(), nameImage, 3);
                            }
                            // The previews are built once, after every picked image has been added
                            // to attachList.
                            addViewImage(attachList);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                    break;
                case REQUEST_CODE_CAMERA_ACTIVITY:
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            // The scanned bytes are written to a new file; when createScanFile
                            // fails and returns null, the scan is dropped with nothing added.
                            File cFile = createScanFile(data.getByteArrayExtra("data"));
                            if (cFile != null) {
                                Uri uri = Uri.fromFile(cFile);
                                String nameImage = cFile.getName();
                                // The size recorded here is cFile.length(), the byte count of the
                                // written file.
                                long fileSizeInKB = cFile.length();
                                // This path takes its temporary id from the same counter as the
                                // camera and gallery paths.
                                int idTemporary = idTemporaryNext++;
                                AttachmentsItem item = new AttachmentsItem(idTemporary, nameImage, fileSizeInKB, uri);
                                attachList.add(item);
                                // Unlike the camera and gallery paths, the preview is built before
                                // the upload starts, so the item already holds its preview views
                                // when upload callbacks arrive.
                                addViewImage(attachList);
                                addNotePresenter.uploadFile(idTemporary, cFile.getPath(), nameImage, 4);
                            }
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * thêm trường trộn đã chọn vào nội dung email
     *
     * @param view
     * @param text
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view, int position, TextView text) {
        try {

            MISACommon.disableView(view);
            // The watcher is detached while the chosen key is spliced in, so this edit does not
            // run the suggestion logic again.
            edtContent.removeTextChangedListener(contentChange);
            // Replaces the partial word with the chosen key. Example: body "Hi @Na" with the caret
            // at 6 gives message "Hi @Na"; the last "@" is at 3, so 3..6 is deleted, the caret
            // lands at 3, and inserting "@Name@ " gives "Hi @Name@ ".
            String message = edtContent.getText().toString().substring(0, edtContent.getSelectionStart());
            edtContent.getText().replace(message.lastIndexOf("@"), message.length(), "");
            edtContent.getText().insert(edtContent.getSelectionStart(), text.getText().toString() + " ");
            // Recolours the whole body so the new key picks up the theme colour before the watcher
            // is attached again.
            processFillColorMixingField(edtContent.getText());
            edtContent.addTextChangedListener(contentChange);
            // Hidden after a pick; the next edit that ends in a word starting with "@" shows the
            // list again.
            rcvSuggest.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * qua trinh binding du lieu gui email
     */
    private TextWatcher contentChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.e("TextChange", "before: " + edtContent.getText());

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.e("TextChange", "on: " + edtContent.getText());
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // The watcher detaches itself while it sets spans and updates the list, and
                // reattaches as the last step of the try block.
                edtContent.removeTextChangedListener(contentChange);
                String targetStr;
                targetStr = getCurrentWordStartWithKey();

                processFillColorMixingField(s);

                if (MISACommon.isNullOrEmpty(targetStr)) {
                    rcvSuggest.setVisibility(View.INVISIBLE);
                } else {
                    // The leading "@" is dropped before filtering, e.g. "@Na" filters the keys on
                    // "Na".
                    suggestAdapter.filterOnText(targetStr.substring(1, targetStr.length()));
                    // The scroll is posted so it runs after the list becomes visible and the
                    // content is laid out, bringing the suggestions into view at the bottom.
                    scrollContent.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollContent.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    rcvSuggest.setVisibility(View.VISIBLE);

                }
                edtContent.addTextChangedListener(contentChange);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };


    public String getCurrentWordStartWithKey() {

        CharSequence s = edtContent.getText();
        int replaceTo = edtContent.getSelectionStart();
        Matcher matcher = Pattern.compile("\\S+").matcher(s);

        while (matcher.find()) {
            int start = matcher.start(); //inclusive
            int ends = matcher.end(); //exclusive

            // Both ends are inclusive, so the caret may sit just before the word's first character
            // or just after its last; the first word that fits is the one tested.
            if (start <= replaceTo && replaceTo <= ends) {
                String word = s.subSequence(start, ends).toString();

                // Because the word must begin with its only "@", lastIndexOf is 0 here and the
                // substring is the whole word.
                if (word.startsWith("@") && word.indexOf("@") == word.lastIndexOf("@") && word.lastIndexOf("@") <= replaceTo) {
                    return word.substring(word.lastIndexOf("@"), word.length());
                }
            }
        }
        return "";
    }

    /**
     * xử lý với màu sắc khi sử dụng trộn email
     *
     * @param editable
     */
    private void processFillColorMixingField(Editable editable) {
        try {
            // The whole text first gets the primary colour; then every occurrence of each key gets
            // the theme colour on top.
            int themeColor = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            editable.setSpan(new ForegroundColorSpan(ContextCommon.getColor(getActivity(), R.color.primary)), 0, editable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Goes over all columns, not just keyList, so keys for Header, Footer or fields absent
            // from the record are coloured too. Example: in "Hi @Name@ and @Name@" the key is
            // found at 3, the next search starts at 9 and finds 14, and the search after that
            // returns -1, which ends the loop.
            for (ColumnItem item : sColumnItems) {
                String key = "@" + item.getDisplayText() + "@";
                String content = editable.toString();
                int startIndex = content.indexOf(key);
                if (startIndex >= 0) {
                    while (startIndex >= 0) {
                        editable.setSpan(new ForegroundColorSpan(ThemeColorEvent.changeThemeResource(getActivity(), themeColor)), startIndex, startIndex + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startIndex = content.indexOf(key, startIndex + key.length());
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Records which field asked before the sheet opens, so a device contact picked later comes
     * back under the code for that field.
     */
    @OnClick({R.id.iv_add_to, R.id.iv_add_bcc, R.id.iv_add_cc_bcc})
    public void clickContactEvent(View view) {
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.iv_add_to:
                CONTACT_REQUEST = CONTACT_TO_REQUEST;
                openBottomSheetContact(chipsTo);
                break;
            case R.id.iv_add_bcc:
                CONTACT_REQUEST = CONTACT_BCC_REQUEST;
                openBottomSheetContact(chipsBcc);
                break;
            case R.id.iv_add_cc_bcc:
                CONTACT_REQUEST = CONTACT_CC_REQUEST;
                openBottomSheetContact(chipsCcBcc);
                break;
            default:
                break;

        }
    }

    /**
     * xử lý khi lấy dữ liệu từ danh bạ thiết bị
     *
     * @param uri
     */
    private void readContact(Uri uri, ChipsInput chipsInput) {
        try {
            // loadInBackground is called directly, so the query runs on the calling thread and the
            // cursor is ready when it returns.
            CursorLoader cursorLoader = new CursorLoader(getActivity(), uri, null, null, null, null);
            Cursor cursor = cursorLoader.loadInBackground();
            try {
                // Only the first row is used. The chip takes the contact id as its id, and the
                // email data column as both label and info.
                if (cursor.moveToFirst()) {
                    String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contactNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    String imagePath = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                    Chip chip = new Chip(contactID, contactNumber, contactNumber);
                    chipsInput.addChip(chip);
                }
            } finally {
                // Closed in finally so the cursor is released even if a column lookup throws.
                cursor.close();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * chọn đối tượng cần gửi mail
     */
    private void openBottomSheetContact(ChipsInput chipsInput) {
        try {
            List<ItemBottomSheet> list = new ArrayList<>();
            // All three items share type "contact_email"; clickBottomSheetContactEmail tells them
            // apart by their display text.
            list.add(new ItemBottomSheet(R.drawable.ic_tabbar_lead, getContext().getResources().getString(R.string.potential), "contact_email"));
            list.add(new ItemBottomSheet(R.drawable.ic_tabbar_contact, getContext().getResources().getString(R.string.contact), "contact_email"));
            list.add(new ItemBottomSheet(R.drawable.ic_iccontactdevice, getContext().getResources().getString(R.string.contact_device), "contact_email"));
            bottomSheet = new BaseBottomSheet();
            bottomSheet.setmType("contact_email");
            bottomSheet.setItemClickBottomSheet(this);
            // The sheet carries the target chip field and hands it back in
            // clickBottomSheetContactEmail, so the pick lands in the field whose icon was tapped.
            bottomSheet.setChipsInput(chipsInput);
            bottomSheet.setEnum(null);
            bottomSheet.setList(list);
            bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * sự kiện các chức năng
     *
     * @param view
     */
    @OnClick({R.id.rl_cancel, R.id.rl_save, R.id.btnScan, R.id.btn_camera, R.id.btn_choose_gallery, R.id.btn_remove_template, R.id.btn_template})
    public void clickEvent(View view) {
        // Each click goes through disableView before the switch, the same as every other click
        // handler in this class.
        MISACommon.disableView(view);
        try {
            switch (view.getId()) {
                case R.id.rl_cancel:
                    processCancel();
                    break;
                case R.id.rl_save:
                    // Recipients and body are checked first; an empty subject only asks for
                    // confirmation, and a "yes" still sends.
                    if (validateData()) {
                        if (edtTitle.getText().toString().equalsIgnoreCase("")) {
                            BaseDialogView dialog = new BaseDialogView(getContext(), getString(R.string.send_email_subject_empty), getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.show();
                            dialog.setiClickAskRemoveCommon(new BaseDialogView.IClickAskRemoveCommon() {
                                @Override
                                public void askRemoveCommon(boolean isCancel) {
                                    // The "no" answer closes the dialog and keeps the draft; any
                                    // other answer sends and then closes it.
                                    if (isCancel) {
                                        dialog.dismiss();
                                    } else {
                                        processDataBeforeSend();
                                        dialog.dismiss();
                                    }
                                }
                            });
                        } else {
                            processDataBeforeSend();
                        }
                    }
                    break;
                case R.id.btn_remove_template:
                    // Removing a template unlocks the body and clears it, undoing what
                    // onSuccessEmailDetailTemplate set.
                    lnDisableTemplate.setVisibility(View.GONE);
                    edtContent.setEnabled(true);
                    edtContent.setText("");
                    break;
                case R.id.btn_template:
                    sendEmailPresenter.getEmailTemplateAPI();
                    break;
                case R.id.btnScan:
                    // The 10-item limit is checked before the camera, scanner or gallery opens;
                    // the gallery also receives the current count.
                    if (attachList.size() < 10) {
                        processOpenCameraActivity();
                    } else {
                        ToastUtils.showToastTop(getString(R.string.mes_limit_image));
                    }
                    break;
                case R.id.btn_camera:
                    if (attachList.size() < 10) {
                        processOpenCamera();
                    } else
                        ToastUtils.showToastTop(getString(R.string.mes_limit_image));
                    break;
                case R.id.btn_choose_gallery:
                    if (attachList.size() < 10)
                        MISACommon.openGallery(getActivity(), this, attachList.size());
                    else
                        ToastUtils.showToastTop(getString(R.string.mes_limit_image));
                    break;

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý sự kiện khi click vào gửi mail
     */
    private void processDataBeforeSend() {
        try {


            // Builds the request from the current screen state; the caller has already run
            // validateData.
            SendEmailBodyParam sendEmailBodyParam = new SendEmailBodyParam();

            //ToRecipients
            ArrayList<EmailEntity> emailEntityListTo = new ArrayList<>();
            for (ChipInterface chip : chipsTo.getSelectedChipList()) {
                // EmailEntity takes chip info then label; for every chip added in this class the
                // two are the same address.
                EmailEntity emailEntity = new EmailEntity(chip.getInfo(), chip.getLabel());
                emailEntityListTo.add(emailEntity);
            }
            sendEmailBodyParam.setToRecipients(emailEntityListTo);
            //CcRecipients
            if ((chipsCcBcc.getSelectedChipList() != null) && (!chipsCcBcc.getSelectedChipList().isEmpty())) {
                ArrayList<EmailEntity> emailEntityListCc = new ArrayList<>();
                for (ChipInterface chip : chipsCcBcc.getSelectedChipList()) {
                    EmailEntity emailEntity = new EmailEntity(chip.getInfo(), chip.getLabel());
                    emailEntityListCc.add(emailEntity);
                }
                sendEmailBodyParam.setCcRecipients(emailEntityListCc);
            } else {
                // With no Cc or Bcc chips, empty lists are sent rather than no value at all.
                sendEmailBodyParam.setCcRecipients(new ArrayList<>());
            }

            //BccRecipients
            if ((chipsBcc.getSelectedChipList() != null) && (!chipsBcc.getSelectedChipList().isEmpty())) {
                ArrayList<EmailEntity> emailEntityListBcc = new ArrayList<>();
                for (ChipInterface chip : chipsBcc.getSelectedChipList()) {
                    EmailEntity emailEntity = new EmailEntity(chip.getInfo(), chip.getLabel());
                    emailEntityListBcc.add(emailEntity);
                }
                sendEmailBodyParam.setBccRecipients(emailEntityListBcc);
            } else {
                sendEmailBodyParam.setBccRecipients(new ArrayList<>());
            }

            // Only files the server has accepted are sent, by their server id.
            ArrayList<AttachmentItem> listAttachment = new ArrayList<>();
            for (AttachmentsItem attachmentsItem : attachList) {
                if (attachmentsItem.getStatusSuccess() == AttachmentsItem.UPLOAD_SUCCESS) {
                    AttachmentItem attachmentItem = new AttachmentItem();
                    attachmentItem.setiD(attachmentsItem.getiD());
                    attachmentItem.setFileName(attachmentsItem.getFileName());
                    attachmentItem.setFileExtension(attachmentsItem.getExtension());
                    attachmentItem.setFileSize(attachmentsItem.getFileSize());
                    attachmentItem.setmISAEntityState(Constant.MISASTATE_ADD);
                    listAttachment.add(attachmentItem);
                }
            }
            sendEmailBodyParam.setListAttachment(listAttachment);

            // The record id becomes the master id, and the module name set in newInstance becomes
            // the layout code.
            sendEmailBodyParam.setMasterID(sIdRecord);
            sendEmailBodyParam.setEmailSubject(edtTitle.getText().toString());
            sendEmailBodyParam.setEmailContent(edtContent.getText().toString());
            sendEmailBodyParam.setLayoutCode(sTypeModule);
            sendEmailBodyParam.setMISAEntityState(Constant.MISASTATE_ADD);

            callServiceSendEmail(sendEmailBodyParam);
            // Logged once the request has been handed to callServiceSendEmail, before any reply
            // arrives, so it counts attempts.
            FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.SendEmail.name(), null, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * goi service send email
     *
     * @param sendEmailBodyParam
     */
    private void callServiceSendEmail(SendEmailBodyParam sendEmailBodyParam) {
        try {
            // The progress dialog stays up until the request ends. Its done listener closes this
            // screen, so only a successful send pops the fragment.
            CustomProgress progress = ContextCommon.createProgressDialog(getContext());
            progress.show();
            progress.setDoneListener(new CustomProgress.DoneListener() {
                @Override
                public void onDone() {
                    try {
                        fragmentNavigation.popFragment();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

            Gson gson = new Gson();
            // Gson turns the parameter bean into a JSON object tree, which sendEmail takes in
            // place of a typed body.
            JsonElement elementObject = gson.toJsonTree(sendEmailBodyParam);

            Disposable disposable = MainRouter.getInstance(getActivity(), "").sendEmail((JsonObject) elementObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onError(Throwable e) {
                    try {
                        progress.dismiss();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }

                @Override
                public void onResult(String payload) {
                    ResponseAPI apiData = new ResponseAPI(payload);
                    // A failed API result or a transport error only closes the dialog, which
                    // leaves the draft on screen for another try.
                    if (apiData.isSuccessApi()) {
                        progress.showDoneStatus();
                    } else {
                        progress.dismiss();
                    }
                }
            });
            // The call is added to the fragment's CompositeDisposable together with the
            // presenters' calls.
            if (disposable != null)
                mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * kiem tra du lieu cua mail ko duoc de trong
     *
     * @return true
     */
    private boolean validateData() {
        try {
            // At least one To chip is required, and the body is checked only after that; failing
            // either shows a toast and returns false.
            if ((chipsTo.getSelectedChipList() == null) || chipsTo.getSelectedChipList().isEmpty()) {
                ToastUtils.showToastTop(getString(R.string.send_email_to_empty));
                return false;
            } else if (edtContent.getText().toString().equalsIgnoreCase("")) {
                ToastUtils.showToastTop(getString(R.string.send_email_content_empty));
                MISACommon.showKeyboardWithEditText(edtContent);
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    /**
     * kiểm tra có bỏ qua sử lý đang làm không
     */
    private void processCancel() {
        try {
            // Goes back without asking only when subject, body and attachments are all empty;
            // chips are not checked, so the default To chip alone does not bring up the dialog.
            if (edtTitle.getText().toString().isEmpty() && edtContent.getText().toString().isEmpty() && attachList.size() <= 0) {
                fragmentNavigation.popFragment();
            } else {
                showCancelDialog();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý chuẩn bị opencamera
     */
    private void processOpenCamera() {
        try {
            // Three paths: API 33 and up, API 23 to 32, and below API 23, where permissions are
            // granted at install and the camera opens directly. On API 33 and up this method
            // checks CAMERA and READ_MEDIA_IMAGES, on API 23 to 32 CAMERA and WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA) &&
                        ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                    // openCamera
                    CameraUtils.openCamera(getActivity(), this, (fileTakePhoto, uriTakePhoto) -> {
                        this.fileTakePhoto = fileTakePhoto;
                        this.uriTakePhoto = uriTakePhoto;
                    });
                } else {
                    boolean isHaveCamera = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isHaveStorage = ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);

                    boolean isShouldShowDialogPermissionCamera = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isShouldShowDialogPermissionStorage = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                    // When neither permission calls for the app's own dialog, the system request
                    // is made. Otherwise the dialog lists the missing ones: with both missing the
                    // builder holds "A, B, " and the last two characters are cut off to give "A,
                    // B".
                    if (!isShouldShowDialogPermissionCamera && !isShouldShowDialogPermissionStorage) {
                        requestMultiplePermissions(new String[]
                                {Manifest.permission.CAMERA,
                                        Manifest.permission.READ_MEDIA_IMAGES});
                    } else {
                        StringBuilder permissionRequired = new StringBuilder();
                        if (!isHaveCamera) {
                            permissionRequired.append(getString(R.string.permission_camera)).append(", ");
                        }
                        if (!isHaveStorage) {
                            permissionRequired.append(getString(R.string.permission_storage)).append(", ");
                        }
                        DialogPermission.newInstance(getActivity(), permissionRequired.substring(0, permissionRequired.length() - 2))
                                .show(getActivity().getSupportFragmentManager());
                    }
                }
            } else
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA) &&
                            ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // openCamera
                        CameraUtils.openCamera(getActivity(), this, (fileTakePhoto, uriTakePhoto) -> {
                            this.fileTakePhoto = fileTakePhoto;
                            this.uriTakePhoto = uriTakePhoto;
                        });
                    } else {
                        boolean isHaveCamera = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                        boolean isHaveStorage = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        boolean isShouldShowDialogPermissionCamera = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                        boolean isShouldShowDialogPermissionStorage = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!isShouldShowDialogPermissionCamera && !isShouldShowDialogPermissionStorage) {
                            // This branch checks only CAMERA and WRITE_EXTERNAL_STORAGE, but its
                            // request also asks for READ_EXTERNAL_STORAGE.
                            requestMultiplePermissions(new String[]
                                    {Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        } else {
                            StringBuilder permissionRequired = new StringBuilder();
                            if (!isHaveCamera) {
                                permissionRequired.append(getString(R.string.permission_camera)).append(", ");
                            }
                            if (!isHaveStorage) {
                                permissionRequired.append(getString(R.string.permission_storage)).append(", ");
                            }
                            DialogPermission.newInstance(getActivity(), permissionRequired.substring(0, permissionRequired.length() - 2))
                                    .show(getActivity().getSupportFragmentManager());
                        }
                    }

                } else {
                    CameraUtils.openCamera(getActivity(), this, (fileTakePhoto, uriTakePhoto) -> {
                        this.fileTakePhoto = fileTakePhoto;
                        this.uriTakePhoto = uriTakePhoto;
                    });
                }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý chuẩn bị chup anh vooi camera
     */
    private void processOpenCameraActivity() {
        try {
            // Uses the same permission gates as processOpenCamera, but opens CameraActivity with
            // its gallery hidden, and the result comes back under REQUEST_CODE_CAMERA_ACTIVITY.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA) &&
                        ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                    Intent i = new Intent(getActivity(), CameraActivity.class);
                    i.putExtra("HIDE_GALLERY", true);
                    startActivityForResult(i, REQUEST_CODE_CAMERA_ACTIVITY);
                } else {
                    boolean isHaveCamera = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isHaveStorage = ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);

                    boolean isShouldShowDialogPermissionCamera = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                    boolean isShouldShowDialogPermissionStorage = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                    if (!isShouldShowDialogPermissionCamera && !isShouldShowDialogPermissionStorage) {
                        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
                        requestMultiplePermissions(permissions);
                    } else {
                        StringBuilder permissionRequired = new StringBuilder();
                        if (!isHaveCamera) {
                            permissionRequired.append(getString(R.string.permission_camera)).append(", ");
                        }
                        if (!isHaveStorage) {
                            permissionRequired.append(getString(R.string.permission_storage)).append(", ");
                        }
                        DialogPermission.newInstance(getActivity(), permissionRequired.substring(0, permissionRequired.length() - 2))
                                .show(getActivity().getSupportFragmentManager());
                    }
                }
            } else
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA) &&
                            ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Intent i = new Intent(getActivity(), CameraActivity.class);
                        i.putExtra("HIDE_GALLERY", true);
                        startActivityForResult(i, REQUEST_CODE_CAMERA_ACTIVITY);
                    } else {
                        boolean isHaveCamera = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                        boolean isHaveStorage = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        boolean isShouldShowDialogPermissionCamera = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                        boolean isShouldShowDialogPermissionStorage = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!isShouldShowDialogPermissionCamera && !isShouldShowDialogPermissionStorage) {
                            requestMultiplePermissions(new String[]
                                    {Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        } else {
                            StringBuilder permissionRequired = new StringBuilder();
                            if (!isHaveCamera) {
                                permissionRequired.append(getString(R.string.permission_camera)).append(", ");
                            }
                            if (!isHaveStorage) {
                                permissionRequired.append(getString(R.string.permission_storage)).append(", ");
                            }
                            DialogPermission.newInstance(getActivity(), permissionRequired.substring(0, permissionRequired.length() - 2))
                                    .show(getActivity().getSupportFragmentManager());
                        }
                    }
                } else {
                    Intent i = new Intent(getActivity(), CameraActivity.class);
                    i.putExtra("HIDE_GALLERY", true);
                    startActivityForResult(i, REQUEST_CODE_CAMERA_ACTIVITY);
                }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * yeu cau cap nhieu quyen cung luc
     */
    private void requestMultiplePermissions(String[] permission) {
        try {
            // The request goes through the activity, so the grant result goes to the activity's
            // callback and not to this fragment; the user taps the button again once permission is
            // given.
            ActivityCompat.requestPermissions(getActivity(), permission, 3);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị dialog hủy
     */
    private void showCancelDialog() {
        try {
            // This fragment is the dialog's listener, so the choice comes back through
            // askRemoveCommon below.
            baseDialogView = new BaseDialogView(getContext(), getString(R.string.are_you_sure_want_to_cancel_fragment), getString(R.string.app_name));
            baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            baseDialogView.setiClickAskRemoveCommon(this);
            baseDialogView.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void clickBottomSheet(ItemBottomSheet data, int type) {
    }

    /**
     * xử lý sự kiện khi hủy bỏ
     *
     * @param isCancel
     */
    @Override
    public void askRemoveCommon(boolean isCancel) {
        // A cancel answer closes the dialog and keeps the draft; the other answer closes it and
        // leaves the screen.
        if (isCancel) {
            baseDialogView.dismiss();
        } else {
            baseDialogView.dismiss();
            fragmentNavigation.popFragment();
        }
    }

    @Override
    public void selectedMutileData(int action, List data) {
        BottomSheetCallbacks.selectedMutileData(this, action, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.send_email_fragment;
    }

    @Override
    public void clickBottomSheetContactEmail(ItemBottomSheet data, ChipsInput chipsInput) {
        // Sheet items are routed by type. "contact_email" items go on to a lead or contact picker
        // or to the device picker, and "email_template" items load the chosen template body. In
        // both cases the sheet closes afterwards.
        String type = data.getType();
        switch (type) {
            case "contact_email":
                // Items are matched by comparing their text with the same string resources used in
                // openBottomSheetContact, so the labels must stay identical.
                if (data.getText().equals(getString(R.string.potential))) {
                    ParamSelectData paramSelectData = new ParamSelectData(1, sTypeModule, EModule.Lead.name(), new ArrayList<>(), sTypeModule, false, 0, null);
                    SelectDataFragment selectDataFragment = SelectDataFragment.newInstance(paramSelectData);
                    selectDataFragment.setTypeContactEmail(true);
                    fragmentNavigation.addFragment(selectDataFragment, TypeAnimFragment.TYPE_1, SelectDataFragment.class.getSimpleName(), true);
                    // The callback adds a chip with the record's ID and the email found by
                    // getEmail; records with no email add nothing and show no message.
                    selectDataFragment.setCallBackItemInterface((item, typeBottomSheet, value) -> {
                        if (chipsInput != null) {
                            String email = getEmail(item.getDataObject());
                            if (!MISACommon.isNullOrEmpty(email)) {
                                chipsInput.addChip(new Chip(StringUtils.getIntValue(item.getDataObject(), EFieldName.ID.name()), email, email));
                            }
                        }
                    });
                } else if (data.getText().equals(getString(R.string.contact))) {
                    ParamSelectData paramSelectData = new ParamSelectData(1, sTypeModule, EModule.Contact.name(), new ArrayList<>(), sTypeModule, false, 0, null);
                    SelectDataFragment selectDataFragment = SelectDataFragment.newInstance(paramSelectData);
                    selectDataFragment.setTypeContactEmail(true);
                    fragmentNavigation.addFragment(selectDataFragment, TypeAnimFragment.TYPE_1, SelectDataFragment.class.getSimpleName(), true);
                    selectDataFragment.setCallBackItemInterface((item, typeBottomSheet, value) -> {
                        if (chipsInput != null) {
                            String email = getEmail(item.getDataObject());
                            if (!MISACommon.isNullOrEmpty(email)) {
                                chipsInput.addChip(new Chip(StringUtils.getIntValue(item.getDataObject(), EFieldName.ID.name()), email, email));
                            }
                        }
                    });
                } else if (data.getText().equals(getString(R.string.contact_device))) {
                    // The device picker uses the code clickContactEvent stored, so its result goes
                    // to the field whose icon was tapped.
                    openContact(CONTACT_REQUEST);
                }
                bottomSheet.dismiss();
                break;
            case "email_template":
                // The template item's id fetches the full template, which arrives in
                // onSuccessEmailDetailTemplate.
                sendEmailPresenter.getEmailDetailTemplateAPI(data.getiD());
                bottomSheet.dismiss();
        }
    }

    /**
     * lấy email của bản ghi (OfficeEmail, Email rồi đến OtherEmail)
     *
     * @param data
     */
    private String getEmail(JsonObject data) {
        // The first non-empty value among OfficeEmail, Email and OtherEmail wins; when all three
        // are empty, the result is whatever the OtherEmail lookup returned.
        String email = "";
        try {
            email = StringUtils.getStringValue(data, EFieldName.OfficeEmail.name());
            if (MISACommon.isNullOrEmpty(email)) {
                email = StringUtils.getStringValue(data, EFieldName.Email.name());
            }
            if (MISACommon.isNullOrEmpty(email)) {
                email = StringUtils.getStringValue(data, EFieldName.OtherEmail.name());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return email;
    }

    /**
     * lấy danh sách valude cần hiển thị khi xem trước
     *
     * @return String
     */
    private String getRealMessage() {
        // Replaces each merge key in the body with its record value. Pattern.quote makes the key
        // match literally, and quoteReplacement keeps "$" or "\" in a value literal, so "Dear
        // @Name@" with value "A$B" becomes "Dear A$B".
        String realMessage = edtContent.getText().toString();
        try {
            for (String key : keyList) {
                String realKey = Pattern.quote(key);
                String value = hashMapPreview.get(key);
                realMessage = realMessage.replaceAll(realKey, value == null ? null : Matcher.quoteReplacement(value));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return realMessage;
    }

    /**
     * Set once in initView from the cached theme setting and used to colour the preview toggle.
     */
    private int colorCahe;

    @OnClick({R.id.rl_review, R.id.layout_toolbar})
    public void onClick(View view) {
        MISACommon.disableView(view);
        try {
            // Only rl_review changes anything; a layout_toolbar click takes the default branch, so
            // it only goes through disableView.
            switch (view.getId()) {

                case R.id.rl_review:
                    isSearch = false;
                    // Leaving preview brings back the editable body and the themed round button;
                    // entering preview hides the editor and suggestions and shows the resolved
                    // text in a read-only view.
                    if (isPreview) {
                        isPreview = false;
                        edtContent.setEnabled(true);
                        edtContent.setVisibility(View.VISIBLE);
                        tvPreview.setVisibility(View.GONE);
                        rlReview.setBackgroundColor(ThemeColorEvent.changeThemeResource(getContext(), colorCahe));
                        ivReview.setColorFilter(getResources().getColor(R.color.white));

                    } else {
                        rlReview.setBackground(getResources().getDrawable(R.drawable.circle_white_1));
                        ivReview.setColorFilter(ThemeColorEvent.changeThemeResource(getContext(), colorCahe));
                        edtContent.setVisibility(View.GONE);
                        rcvSuggest.setVisibility(View.GONE);
                        edtContent.clearFocus();
                        isPreview = true;
                        tvPreview.setVisibility(View.VISIBLE);
                        tvPreview.setText(getRealMessage());
                        // If the preview view is shorter than _50sdp, its height is set to
                        // _150sdp; once set, the height stays for later toggles.
                        if (tvPreview.getHeight() < (int) getContext().getResources().getDimension(R.dimen._50sdp)) {
                            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) tvPreview.getLayoutParams();
                            params1.height = (int) getContext().getResources().getDimension(R.dimen._150sdp);
                            tvPreview.setLayoutParams(params1);
                        }
                        edtContent.setEnabled(false);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessEmailTemplate(List<ItemBottomSheet> list) {
        // Each template is relabelled with type "email_template" and its template name, so a click
        // on it goes to the template branch of clickBottomSheetContactEmail.
        for (ItemBottomSheet item : list) {
            item.setType("email_template");
            item.setText(item.getTemplateName());

        }
        // The new sheet replaces the one in the field, so later dismiss calls act on the sheet
        // shown last.
        bottomSheet = new BaseBottomSheet();
        bottomSheet.setmType("email_template");
        bottomSheet.setItemClickBottomSheet(this);
        bottomSheet.setTypeView(true);
        bottomSheet.setTitle(getString(R.string.email_template));
        bottomSheet.setEnum(null);
        bottomSheet.setList(list);
        bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
    }


    @Override
    public void onSuccessEmailDetailTemplate(ItemBottomSheet item) {
        // A chosen template locks the body and shows the bar that btn_remove_template uses to undo
        // it.
        lnDisableTemplate.setVisibility(View.VISIBLE);
        edtContent.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Html.fromHtml turns the template markup into styled text; on send, edtContent's
            // toString gives the plain text without tags. setText also runs contentChange, which
            // recolours any keys.
            edtContent.setText(Html.fromHtml(item.getContent(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            edtContent.setText(Html.fromHtml(item.getContent()));
        }
    }

    @Override
    public void clickStatusSalerOrder(ItemBottomSheet bottomSheet, int position) {
        BottomSheetCallbacks.clickStatusSalerOrder(this, bottomSheet, position);
    }

    /**
     * These presenter call hooks do nothing on this screen; progress and results come through the
     * upload callbacks and the email-send progress dialog.
     */
    @Override
    public void onBeginCallApi(String action) {

    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onErrorCallApi(String action, Throwable e) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSuccessUploadFile(int keyTemporary, List<AttachmentsItem> listServerUrl) {
        try {
            // Finds the item by its temporary key and takes the id and extension from the first
            // server entry, marking it uploaded so processDataBeforeSend will include it. An item
            // removed from attachList before the reply is simply not found, and nothing changes.
            for (AttachmentsItem attachmentsItem : attachList) {
                if (attachmentsItem.getIdTemporary() != null && attachmentsItem.isAttachmentItem(keyTemporary)) {
                    attachmentsItem.setiD(listServerUrl.get(0).getiD());
                    attachmentsItem.setExtension(listServerUrl.get(0).getExtension());
                    attachmentsItem.setStatusSuccess(1);
                    attachmentsItem.setmISAEntityState(Constant.MISASTATE_ADD);
                    // The preview slot bound by addViewImage drops its progress overlays and
                    // returns to full opacity.
                    attachmentsItem.getImageNoteObject().getRlProgress().setVisibility(View.GONE);
                    attachmentsItem.getImageNoteObject().getProgressBar().setVisibility(View.GONE);
                    attachmentsItem.getImageNoteObject().getImage().setAlpha(1f);
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onErrorUploadFile(int keyTemporary, File file) {
        UploadCallbacks.onErrorUploadFile(this, keyTemporary, file);
    }

    @Override
    public void onSuccessAddNote(NoteItem note) {
        UploadCallbacks.onSuccessAddNote(this, note);
    }

    @Override
    public void onPercentage(int percent, int keyTemporary) {
        UploadCallbacks.onPercentage(this, percent, keyTemporary);
    }

    public void openContact(int contactRequest) {
        try {
            // The Email content type makes the picker list email addresses; the chosen row's URI
            // comes back to onActivityResult for readContact.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
            startActivityForResult(intent, contactRequest);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xóa toan bo hinh anh
     */
    public void removeAllView() {
        // Clears both preview rows; addViewImage calls this before each redraw, and the empty-list
        // case relies on it.
        rcImage.removeAllViews();
        frmImageLine2.removeAllViews();
    }

    /**
     * add view images
     *
     * @param attachListAdd
     */
    private void addViewImage(List<AttachmentsItem> attachListAdd) {
        try {
            // Lays out one to five previews. 1: one on the first row. 2: a pair on the first row.
            // 3: one on the first row and a pair on the second. 4: one, then the three-slot view.
            // 5: a pair, then the three-slot view. Six to ten (the attachment limit): rows of
            // three-slot views, the last row's spare slots hidden. An empty list clears both rows.
            int size = attachListAdd.size();
            // Sizes above five go to the default branch, which puts the whole grid in the first
            // container and leaves the second row empty. Example: 7 items give rows starting at 0,
            // 3 and 6; the third row fills one slot and hides positions 7 and 8.
            switch (size) {
                default:
                    LinearLayout rows = new LinearLayout(getContext());
                    rows.setOrientation(LinearLayout.VERTICAL);
                    for (int start = 0; start < size; start += 3) {
                        threeImage = new AsymmetricThreeImage(getContext(), false);
                        ImageView[] images = {threeImage.image3, threeImage.image4, threeImage.image5};
                        ProgressBar[] progressBars = {threeImage.progressBar3, threeImage.progressBar4, threeImage.progressBar5};
                        LinearLayout[] rlProgresses = {threeImage.rlProgress3, threeImage.rlProgress4, threeImage.rlProgress5};
                        RelativeLayout[] rlUploadAgains = {threeImage.rlUploadAgain3, threeImage.rlUploadAgain4, threeImage.rlUploadAgain5};
                        RelativeLayout[] rlRemoves = {threeImage.rlRemove3, threeImage.rlRemove4, threeImage.rlRemove5};
                        for (int i = 0; i < 3; i++) {
                            // Each remove listener captures the index it was drawn at; since every
                            // removal redraws the whole grid, the indices always match attachList.
                            int position = start + i;
                            if (position >= size) {
                                ((View) images[i].getParent()).setVisibility(View.INVISIBLE);
                                continue;
                            }
                            images[i].setImageURI(attachListAdd.get(position).getUri());
                            attachListAdd.get(position).setImageNoteObject(new ImageNoteObject(images[i], progressBars[i], rlProgresses[i], rlUploadAgains[i]));
                            rlRemoves[i].setOnClickListener(view -> {
                                MISACommon.disableView(view);
                                // Removing only drops the item from the list; an upload still
                                // running for it later finds no match in onSuccessUploadFile.
                                attachListAdd.remove(position);
                                removeAllView();
                                addViewImage(attachListAdd);
                            });
                        }
                        rows.addView(threeImage);
                    }
                    rcImage.addView(rows);
                    break;
                case 0:
                    removeAllView();
                    break;
                case 1:
                    // A single image fills the first row on its own; its remove button empties the
                    // list, and the redraw clears both rows.
                    oneImage = new AsymmetricOneImage(getContext(), false);
                    oneImage.image.setImageURI(attachListAdd.get(0).getUri());
                    attachListAdd.get(0).setImageNoteObject(new ImageNoteObject(oneImage.image, oneImage.progressBar, oneImage.rlProgress, oneImage.rlUploadAgain));
                    rcImage.addView(oneImage);
                    oneImage.rlRemove.setOnClickListener(v -> {
                        MISACommon.disableView(v);
                        attachListAdd.remove(0);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    break;
                case 2:
                    twoImage = new AsymmetricTwoImage(getContext(), false);
                    twoImage.image1.setImageURI(attachListAdd.get(0).getUri());
                    attachListAdd.get(0).setImageNoteObject(new ImageNoteObject(twoImage.image1, twoImage.progressBar1, twoImage.rlProgress1, twoImage.rlUploadAgain1));
                    twoImage.image2.setImageURI(attachListAdd.get(1).getUri());
                    attachListAdd.get(1).setImageNoteObject(new ImageNoteObject(twoImage.image2, twoImage.progressBar2, twoImage.rlProgress2, twoImage.rlUploadAgain2));
                    rcImage.addView(twoImage);
                    twoImage.rlRemove1.setOnClickListener(v -> {
                        MISACommon.disableView(v);
                        attachListAdd.remove(0);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    twoImage.rlRemove2.setOnClickListener(v -> {
                        MISACommon.disableView(v);
                        attachListAdd.remove(1);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    break;
                case 3:
                    // With three items, index 0 is on the first row and indexes 1 and 2 are on the
                    // second, so the second row's listeners remove 1 and 2.
                    oneImage = new AsymmetricOneImage(getContext(), false);
                    oneImage.image.setImageURI(attachListAdd.get(0).getUri());
                    attachListAdd.get(0).setImageNoteObject(new ImageNoteObject(oneImage.image, oneImage.progressBar, oneImage.rlProgress, oneImage.rlUploadAgain));
                    rcImage.addView(oneImage);
                    oneImage.rlRemove.setOnClickListener(v -> {
                        MISACommon.disableView(v);
                        attachListAdd.remove(0);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    twoImage = new AsymmetricTwoImage(getContext(), false);
                    twoImage.image1.setImageURI(attachListAdd.get(1).getUri());
                    attachListAdd.get(1).setImageNoteObject(new ImageNoteObject(twoImage.image1, twoImage.progressBar1, twoImage.rlProgress1, twoImage.rlUploadAgain1));
                    twoImage.image2.setImageURI(attachListAdd.get(2).getUri());
                    attachListAdd.get(2).setImageNoteObject(new ImageNoteObject(twoImage.image2, twoImage.progressBar2, twoImage.rlProgress2, twoImage.rlUploadAgain2));
                    twoImage.rlRemove1.setOnClickListener(v -> {
                        MISACommon.disableView(v);
                        attachListAdd.remove(1);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    twoImage.rlRemove2.setOnClickListener(v -> {
                        MISACommon.disableView(v);
                        attachListAdd.remove(2);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    frmImageLine2.addView(twoImage);
                    break;
                case 4:
                    // Indexes 1 to 3 fill the three-slot view on the second row, and each listener
                    // removes the index its slot shows.
                    oneImage = new AsymmetricOneImage(getContext(), false);
                    oneImage.image.setImageURI(attachListAdd.get(0).getUri());
                    attachListAdd.get(0).setImageNoteObject(new ImageNoteObject(oneImage.image, oneImage.progressBar, oneImage.rlProgress, oneImage.rlUploadAgain));
                    rcImage.addView(oneImage);
                    oneImage.rlRemove.setOnClickListener(view -> {
                        MISACommon.disableView(view);
                        attachListAdd.remove(0);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    threeImage = new AsymmetricThreeImage(getContext(), false);
                    threeImage.image3.setImageURI(attachListAdd.get(1).getUri());
                    attachListAdd.get(1).setImageNoteObject(new ImageNoteObject(threeImage.image3, threeImage.progressBar3, threeImage.rlProgress3, threeImage.rlUploadAgain3));
                    threeImage.image4.setImageURI(attachListAdd.get(2).getUri());
                    attachListAdd.get(2).setImageNoteObject(new ImageNoteObject(threeImage.image4, threeImage.progressBar4, threeImage.rlProgress4, threeImage.rlUploadAgain4));
                    threeImage.image5.setImageURI(attachListAdd.get(3).getUri());
                    attachListAdd.get(3).setImageNoteObject(new ImageNoteObject(threeImage.image5, threeImage.progressBar5, threeImage.rlProgress5, threeImage.rlUploadAgain5));
                    threeImage.rlRemove3.setOnClickListener(view -> {
                        MISACommon.disableView(view);
                        attachListAdd.remove(1);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    threeImage.rlRemove4.setOnClickListener(view -> {
                        MISACommon.disableView(view);
                        attachListAdd.remove(2);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    threeImage.rlRemove5.setOnClickListener(view -> {
                        MISACommon.disableView(view);
                        attachListAdd.remove(3);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    frmImageLine2.addView(threeImage);
                    break;
                case 5:
                    // Indexes 0 and 1 fill the pair on the first row and 2 to 4 the three-slot
                    // view on the second, each bound to its own index.
                    twoImage = new AsymmetricTwoImage(getContext(), false);
                    twoImage.image1.setImageURI(attachListAdd.get(0).getUri());
                    attachListAdd.get(0).setImageNoteObject(new ImageNoteObject(twoImage.image1, twoImage.progressBar1, twoImage.rlProgress1, twoImage.rlUploadAgain1));
                    twoImage.image2.setImageURI(attachListAdd.get(1).getUri());
                    attachListAdd.get(1).setImageNoteObject(new ImageNoteObject(twoImage.image2, twoImage.progressBar2, twoImage.rlProgress2, twoImage.rlUploadAgain2));
                    rcImage.addView(twoImage);
                    twoImage.rlRemove1.setOnClickListener(view -> {
                        MISACommon.disableView(view);
                        attachListAdd.remove(0);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    twoImage.rlRemove2.setOnClickListener(view -> {
                        MISACommon.disableView(view);
                        attachListAdd.remove(1);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    threeImage = new AsymmetricThreeImage(getContext(), false);
                    threeImage.image3.setImageURI(attachListAdd.get(2).getUri());
                    attachListAdd.get(2).setImageNoteObject(new ImageNoteObject(threeImage.image3, threeImage.progressBar3, threeImage.rlProgress3, threeImage.rlUploadAgain3));
                    threeImage.image4.setImageURI(attachListAdd.get(3).getUri());
                    attachListAdd.get(3).setImageNoteObject(new ImageNoteObject(threeImage.image4, threeImage.progressBar4, threeImage.rlProgress4, threeImage.rlUploadAgain4));
                    threeImage.image5.setImageURI(attachListAdd.get(4).getUri());
                    attachListAdd.get(4).setImageNoteObject(new ImageNoteObject(threeImage.image5, threeImage.progressBar5, threeImage.rlProgress5, threeImage.rlUploadAgain5));
                    threeImage.rlRemove3.setOnClickListener(view -> {
                        MISACommon.disableView(view);
                        attachListAdd.remove(2);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    threeImage.rlRemove4.setOnClickListener(view -> {
                        MISACommon.disableView(view);
                        attachListAdd.remove(3);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    threeImage.rlRemove5.setOnClickListener(view -> {
                        MISACommon.disableView(view);
                        attachListAdd.remove(4);
                        removeAllView();
                        addViewImage(attachListAdd);
                    });
                    frmImageLine2.addView(threeImage);
                    break;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private File createScanFile(byte[] data) {
        File file;
        FileOutputStream outputStream;
        try {
            // The name is the current time to the second, so two scans within one second share a
            // file, and the second replaces the first.
            String fileName = DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd-HH-mm-ss") + ".jpg";
            // The file goes in the CRM2Recorder folder at the root of external storage.
            File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CRM2Recorder/" + fileName);
            if (!path.exists()) {
                path.createNewFile();
            } else {
                path.delete();
                path.createNewFile();
            }
            file = path;
            // The stream is closed in finally; any failure in creating or writing the file is
            // passed to handleException and returns null, which onActivityResult checks for.
            outputStream = new FileOutputStream(file);
            try {
                outputStream.write(data);
            } finally {
                outputStream.close();
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
            file = null;
        }
        return file;
    }
}
