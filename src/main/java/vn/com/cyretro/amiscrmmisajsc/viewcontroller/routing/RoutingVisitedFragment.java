/*
 * Shows a visited routing activity: an open/closed switch, an editable note and up to three image
 * thumbnails, with screens for adding images and viewing them all. initView builds the presenter,
 * asks it for the image types and the image list, then wires the click listeners. The results come
 * back through onSuccessGetListImageType and onSuccessGetListImage, which store the lists in
 * fields that the click handlers later read. The entity must be set through newInstance before
 * initView runs, since every later step reads its activity ID. Switch and note edits update the
 * entity first and then send an ID-keyed JSON object to the presenter.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.google.gson.JsonObject;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.imageview.CustomOverlayImageViewer;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingImage;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingImageType;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddNoteRecordFragment;

/**
 * ViewController : Lịch trình đã gặp
 */
public class RoutingVisitedFragment extends BaseFragment implements IRoutingContract.View {

    @BindView(R.id.lnOpen)
    LinearLayout lnOpen;
    @BindView(R.id.swOnlyStock)
    SwitchCompat swOnlyStock;
    @BindView(R.id.lnNote)
    LinearLayout lnNote;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.ivAddImage)
    ImageView ivAddImage;
    @BindView(R.id.lnRoutingImage)
    LinearLayout lnRoutingImage;
    @BindView(R.id.lnImage1)
    LinearLayout lnImage1;
    @BindView(R.id.ivImage1)
    ImageView ivImage1;
    @BindView(R.id.tvImage1)
    TextView tvImage1;
    @BindView(R.id.lnImage2)
    LinearLayout lnImage2;
    @BindView(R.id.ivImage2)
    ImageView ivImage2;
    @BindView(R.id.tvImage2)
    TextView tvImage2;
    @BindView(R.id.lnImage3)
    LinearLayout lnImage3;
    @BindView(R.id.ivImage3)
    ImageView ivImage3;
    @BindView(R.id.tvImage3)
    TextView tvImage3;
    @BindView(R.id.tvViewAll)
    TextView tvViewAll;
    /**
     * The routing record on show, set only by newInstance; the open-switch handler and saveNote
     * change its open flag and description in place before sending them.
     */
    private RoutingEntity entity;
    /**
     * Null until onSuccessGetListImage runs, then held in reversed order; its indices 0 to 2 match
     * thumbnails 1 to 3 in both displayRoutingImage and imageClickListener.
     */
    private List<RoutingImage> listRoutingImage;
    private RoutingPresenter presenter;
    private BaseBottomSheet baseBottomSheet;
    private List<ItemBottomSheet> itemBottomSheets;
    /**
     * Null until onSuccessGetListImageType runs; its size decides whether adding an image goes
     * straight to upload or first shows a type picker.
     */
    private ArrayList<RoutingImageType> listRoutingImageType;
    public static RoutingVisitedFragment newInstance(RoutingEntity entity) {
        RoutingVisitedFragment fragment = new RoutingVisitedFragment();
        fragment.entity = entity;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_routing_visited;
    }

    @Override
    public void initView(View view) {
        try {
            // The presenter must exist before the two requests, because their results come back to
            // this view through the contract callbacks.
            presenter = new RoutingPresenter(mCompositeDisposable, this, getActivity());
            presenter.getListImageType();
            presenter.getListImage(String.valueOf(entity.getActivityID()));
            // Listeners are attached after the requests are sent, so a tap on add image before the
            // types arrive finds a null type list and uploads with type 0.
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Event click listener
     */
    private View.OnClickListener imageClickListener = v -> {
        // Maps the tapped thumbnail's id to a list index; for example, tapping ivImage2 opens
        // listRoutingImage.get(1), the same entry that displayRoutingImage drew into that view.
        try {
            MISACommon.disableView(v);
            RoutingImage routingImage = null;
            switch (v.getId()) {
                case R.id.ivImage1:
                    routingImage = listRoutingImage.get(0);
                    break;
                case R.id.ivImage2:
                    routingImage = listRoutingImage.get(1);
                    break;
                case R.id.ivImage3:
                    routingImage = listRoutingImage.get(2);
                    break;
                default:
                    routingImage = null;
                    break;
            }
            if (routingImage != null) {
                AttachmentItem attachmentItem = new AttachmentItem();
                attachmentItem.setFileName(routingImage.getFileName());
                attachmentItem.setiD(routingImage.getID());
                attachmentItem.setFileExtension(routingImage.getFileExtention());
                GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(getContext().getResources()).setFailureImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_image_conversation_detail)).setProgressBarImage(ContextCompat.getDrawable(getContext(), R.drawable.animation_loading));
                CustomOverlayImageViewer overlayView = new CustomOverlayImageViewer(getActivity());
                List<String> list = new ArrayList<>();
                // The link is built from the image ID followed by its extension, with the same
                // size argument 3 as the thumbnails, so the viewer shows the same image in a
                // one-item list starting at position 0.
                list.add(ImageUtils.getLinkImage(attachmentItem.getiD() + attachmentItem.getFileExtension(), 3));
                overlayView.setOnClickShareImageLink(ImageUtils.getLinkImage(attachmentItem.getiD() + attachmentItem.getFileExtension(), 3));
                overlayView.setItem(attachmentItem);
                ImageViewer imageViewer = new ImageViewer.Builder<>(getActivity(), list)
                        .setStartPosition(0)
                        .setOverlayView(overlayView)
                        .hideStatusBar(false)
                        .setContainerPaddingPx(0, getContext().getResources().getDimensionPixelSize(R.dimen.size_60dp), 0, getContext().getResources().getDimensionPixelSize(R.dimen.size_60dp))
                        .setCustomDraweeHierarchyBuilder(builder)
                        .show();
                // The cancel action is set after show() because it needs the ImageViewer that
                // show() returns in order to dismiss it.
                overlayView.setOnClickCancel(() -> {
                    imageViewer.onDismiss();
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };
    private View.OnClickListener viewAllListener = v -> {
        try {
            MISACommon.disableView(v);
            // Passes the whole reversed list, not only the three thumbnails shown here.
            RoutingImageFragment  routingImageFragment = RoutingImageFragment.newInstance(listRoutingImage);
            fragmentNavigation.addFragment(routingImageFragment,
                    TypeAnimFragment.TYPE_2, RoutingImageFragment.class
                            .getSimpleName(), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };
    private View.OnClickListener addImageListener = v -> {
        try {
            MISACommon.disableView(v);
            processOpenAddImage();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    private BaseBottomSheet.ItemClickBottomSheet clickBottomSheetListener = new BaseBottomSheet.ItemClickBottomSheet() {
        @Override
        public void clickBottomSheet(ItemBottomSheet item, int type) {
            try {
                // The sheet is dismissed before navigating, and the chosen item's getIcImage value
                // is passed on as the image type.
                baseBottomSheet.dismiss();
                goToUploadImageScreen(item.getIcImage());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * process open add image
     */
    public void processOpenAddImage() {
        try {
            // Picks the upload path by the number of types: none or a null list uploads with type
            // 0, exactly one uploads with that type's ID without asking, and two or more open the
            // picker sheet.
            if (listRoutingImageType == null || listRoutingImageType.isEmpty()) {
                goToUploadImageScreen(0);
            } else {
                if (listRoutingImageType.size() == 1) {
                    goToUploadImageScreen(listRoutingImageType.get(0).getID());
                } else {
                    openBottomSheetTypeImage();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * open bottom sheet chọn loại ảnh
     */
    private void openBottomSheetTypeImage() {
        try {
            // Rebuilt on each open from the latest fetched types, and each entry is given the type
            // ID both as its number and as its text key.
            itemBottomSheets = new ArrayList<>();
            for (RoutingImageType item : listRoutingImageType) {
                itemBottomSheets.add(new ItemBottomSheet(item.getID(), item.getText(), String.valueOf(item.getID())));
            }
            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setmType("status_saleorder");
            baseBottomSheet.setItemClickBottomSheet(clickBottomSheetListener);
            baseBottomSheet.setList(itemBottomSheets);
            baseBottomSheet.setTitle(getString(R.string.routing_picture_type));
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Go to add image screen
     *
     * @param type image type
     */
    private void goToUploadImageScreen(int type) {
        try {
            ParamDetail paramDetail = new ParamDetail();
            // Only the activity ID from this object reaches the new fragment, which also gets the
            // Activity module name.
            paramDetail.setTypeModule(EModule.Routing.name());
            paramDetail.setIdRecord(entity.getActivityID());
            AddRoutingImageFragment addRoutingImageFragment = AddRoutingImageFragment.newInstance(0, 1, 0, EModule.Activity.name(), paramDetail.getIdRecord());
            addRoutingImageFragment.setAddAttachInterface(new AddRoutingImageFragment.AddAttachInterface() {
                @Override
                public void addAttach(List<AttachmentItem> listFileAttach, int moduleId, int moduleType, CustomProgress customProgress) {
                    try {
                        // After an upload the image list is fetched again, so the thumbnails
                        // refresh through onSuccessGetListImage; the progress is then marked done.
                        presenter.getListImage(String.valueOf(entity.getActivityID()));
                        customProgress.showDoneStatus();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            // The chosen type is set before the fragment is added to the navigation stack.
            addRoutingImageFragment.setType(type);
            fragmentNavigation.addFragment(addRoutingImageFragment,
                    TypeAnimFragment.TYPE_2, AddRoutingImageFragment.class
                            .getSimpleName(), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private View.OnClickListener openListener = v -> {
        try {
            MISACommon.disableView(v);
            // The new state is the opposite of the switch's current state; for example, an
            // unchecked switch sets the entity to open, checks the switch and sends IsOpen true
            // with the activity ID.
            entity.setOpen(!swOnlyStock.isChecked());
            swOnlyStock.setChecked(entity.isOpen());
            JsonObject param = new JsonObject();
            param.addProperty(EFieldName.ID.name(), entity.getActivityID());
            param.addProperty("IsOpen", entity.isOpen());
            presenter.updateOpenStatus(param);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    private View.OnClickListener noteListener = v -> {
        try {
            MISACommon.disableView(v);

            ColumnItem columnItem = new ColumnItem();
            columnItem.setDisplayText(getString(R.string.note_cap));
            // The note editor is seeded with the text shown in tvNote, and its result is sent back
            // through saveNote.
            columnItem.setValueShow(tvNote.getText().toString());

            AddNoteRecordFragment addNoteRecordFragment = AddNoteRecordFragment.newInstance("", 1);
            fragmentNavigation.addFragment(addNoteRecordFragment,
                    TypeAnimFragment.TYPE_1, AddNoteRecordFragment.class
                            .getSimpleName(), true);
            // The column item and the callback are set after addFragment, on the same fragment
            // instance.
            addNoteRecordFragment.setColumnItem(columnItem);
            addNoteRecordFragment.setCallBack(text -> saveNote(text));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    @Override
    public void initData() {
        try {
            // Fills the switch and the note from the entity; the image section is filled later,
            // when the image list arrives.
            swOnlyStock.setChecked(entity.isOpen());
            tvNote.setText(MISACommon.getStringData(entity.getDescription()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetListImageType(ArrayList<RoutingImageType> imageType) {
        try {
            this.listRoutingImageType = imageType;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetListImage(List<RoutingImage> listImage) {
        try {
            // The presenter's list is reversed in place, and only when it has items;
            // displayRoutingImage then handles both the empty and the filled case.
            this.listRoutingImage = listImage;
            if (!MISACommon.isNullOrEmpty(listRoutingImage)) {
                Collections.reverse(this.listRoutingImage);
            }
            displayRoutingImage();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displayRoutingImage() {
        try {
            // One to three images show that many slots and hide the rest; four or more show the
            // first three plus a view-all label with the total count, so five images give three
            // thumbnails and a label formatted with "5". A null or empty list hides the whole
            // section.
            if (!MISACommon.isNullOrEmpty(listRoutingImage)) {
                lnRoutingImage.setVisibility(View.VISIBLE);
                switch (listRoutingImage.size()) {
                    case 1:
                        lnImage1.setVisibility(View.VISIBLE);
                        displayImage(listRoutingImage.get(0), ivImage1, tvImage1);
                        lnImage2.setVisibility(View.GONE);
                        lnImage3.setVisibility(View.GONE);
                        tvViewAll.setVisibility(View.GONE);
                        break;
                    case 2:
                        lnImage1.setVisibility(View.VISIBLE);
                        displayImage(listRoutingImage.get(0), ivImage1, tvImage1);
                        lnImage2.setVisibility(View.VISIBLE);
                        displayImage(listRoutingImage.get(1), ivImage2, tvImage2);
                        lnImage3.setVisibility(View.GONE);
                        tvViewAll.setVisibility(View.GONE);
                        break;
                    case 3:
                        lnImage1.setVisibility(View.VISIBLE);
                        displayImage(listRoutingImage.get(0), ivImage1, tvImage1);
                        lnImage2.setVisibility(View.VISIBLE);
                        displayImage(listRoutingImage.get(1), ivImage2, tvImage2);
                        lnImage3.setVisibility(View.VISIBLE);
                        displayImage(listRoutingImage.get(2), ivImage3, tvImage3);
                        tvViewAll.setVisibility(View.GONE);
                        break;
                    default:
                        lnImage1.setVisibility(View.VISIBLE);
                        displayImage(listRoutingImage.get(0), ivImage1, tvImage1);
                        lnImage2.setVisibility(View.VISIBLE);
                        displayImage(listRoutingImage.get(1), ivImage2, tvImage2);
                        lnImage3.setVisibility(View.VISIBLE);
                        displayImage(listRoutingImage.get(2), ivImage3, tvImage3);
                        tvViewAll.setVisibility(View.VISIBLE);
                        tvViewAll.setText(String.format(getString(R.string.routing_picture_view_all), String.valueOf(listRoutingImage.size())));
                        break;
                }
            } else {
                lnRoutingImage.setVisibility(View.GONE);
                tvViewAll.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * display image
     *
     * @param routingImage image to show
     * @param imageView target image view
     * @param textView target caption view
     */
    private void displayImage(RoutingImage routingImage, ImageView imageView, TextView textView) {
        try {
            // Loads the thumbnail with the same ID-plus-extension link as the full viewer, a
            // placeholder while loading, a crossfade and a 60000 ms timeout; the caption comes
            // from the image text.
            Glide.with(requireActivity()).load(ImageUtils.getLinkImage(routingImage.getID() + routingImage.getFileExtention(), 3)).placeholder(R.drawable.ic_none_image).transition(DrawableTransitionOptions.withCrossFade()).timeout(60000).into(imageView);
            textView.setText(MISACommon.getStringData(routingImage.getText()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Update description
     * @param desc new description
     */
    private void saveNote(String desc) {
        // The view and the entity are updated before the request, so the screen shows the new note
        // right away.
        tvNote.setText(desc);
        entity.setDescription(desc);
        JsonObject param = new JsonObject();
        param.addProperty(EFieldName.ID.name(), entity.getActivityID());
        param.addProperty("Description", desc);
        presenter.updateDescription(param);
    }

    private void initListener() {
        try {
            // One shared listener serves all three thumbnails, which it tells apart by view id.
            lnOpen.setOnClickListener(openListener);
            lnNote.setOnClickListener(noteListener);
            ivAddImage.setOnClickListener(addImageListener);
            tvViewAll.setOnClickListener(viewAllListener);

            // Image
            ivImage1.setOnClickListener(imageClickListener);
            ivImage2.setOnClickListener(imageClickListener);
            ivImage3.setOnClickListener(imageClickListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
