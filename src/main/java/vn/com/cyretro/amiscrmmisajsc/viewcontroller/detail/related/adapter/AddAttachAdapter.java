/*
 * Lists attachments being added, mixing image rows that carry an editable name and upload progress
 * with link rows that show a title, an address and a preview. The item's type picks both the
 * layout in onCreateViewHolder and the binding in the payload overload of onBindViewHolder. An
 * empty payload list means a full bind, while a non-empty one only moves the progress bar. Editing
 * an image name writes the new name straight into the shared list, falling back to the item's root
 * name when the box is emptied. Clicks on either kind of row go to one IClickAttachmentNote
 * listener, together with the adapter position and the list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAttachmentNote;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class AddAttachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller and changed in place by the name watcher in ImageViewHolder.
     */
    private ArrayList<AttachmentItem> list;

    private Context context;
    private IClickAttachmentNote clickAttachmentNote;


    public AddAttachAdapter(ArrayList<AttachmentItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder;
        // Type 1 is an image row and 2 a link row; any other value also gets the image layout.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_image_attach, parent, false);
                viewHolder = new AddAttachAdapter.ImageViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_link_attach, parent, false);
                viewHolder = new AddAttachAdapter.LinkViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_image_attach, parent, false);
                viewHolder = new AddAttachAdapter.ImageViewHolder(view);
                break;
        }

        return viewHolder;
    }

    /**
     * Left empty because RecyclerView binds through the payload overload below, which does all the
     * work.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        try {
            AttachmentItem attachmentItem = list.get(position);
            // The type is read from the item again, so it must match what getItemViewType returned
            // when the holder was made, or the cast below throws and the catch handles it.
            int viewType = attachmentItem.getType();
            switch (viewType) {
                case 1:
                    ImageViewHolder imageViewHolder = ((ImageViewHolder) holder);
                    // Only the first payload is read, and its text must parse as an int, so a
                    // non-numeric payload ends in the catch. For example, a payload of 40 sets the
                    // bar to 40 without reloading the image or the name.
                    if (payloads.isEmpty()) {
                        imageViewHolder.bindImage(attachmentItem);
                    } else {
                        // A payload carries the upload progress
                        imageViewHolder.updateProgress(Integer.parseInt(payloads.get(0).toString()));
                    }
                    break;
                case 2:
                    LinkViewHolder linkViewHolder = ((LinkViewHolder) holder);
                    linkViewHolder.bindLink(attachmentItem);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type code, which onCreateViewHolder switches on.
        return list.get(position).getType();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.rl_remove)
        RelativeLayout rlRemove;
        @BindView(R.id.et_image_name)
        EditText etImageName;
        @BindView(R.id.rl_remove_ivname)
        RelativeLayout rlRemoveName;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.rl_progress)
        RelativeLayout rlProgress;
        @BindView(R.id.rl_upload_again)
        RelativeLayout rlUploadAgain;
        /**
         * Whether the name box has focus. handleFocusChange sets it and the text watcher reads it,
         * so the clear button appears only while editing.
         */
        public boolean focused;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlRemove.setOnClickListener(this);
            ivImage.setOnClickListener(this);
            rlUploadAgain.setOnClickListener(this);
            // Clearing the name goes through the text watcher, which then restores the item's root
            // file name.
            rlRemoveName.setOnClickListener(view -> {
                etImageName.setText("");
            });
            etImageName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.toString().length() == 0) {
                        rlRemoveName.setVisibility(View.GONE);

                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit is stored into the list item at the holder's current adapter
                    // position. An emptied box stores getFileNameRoot instead of empty text.
                    if (editable.toString().length() == 0) {
                        rlRemoveName.setVisibility(View.GONE);
                        list.get(getAdapterPosition()).setFileName(list.get(getAdapterPosition()).getFileNameRoot());
                    } else {
                        list.get(getAdapterPosition()).setFileName(etImageName.getText().toString());
                        if (ImageViewHolder.isFocused(ImageViewHolder.this)) {
                            rlRemoveName.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
            // Starts hidden; only gaining focus with text, or typing while focused, shows it.
            rlRemoveName.setVisibility(View.GONE);
            etImageName.setOnFocusChangeListener((view, b) -> handleFocusChange(view, b));
        }

        private void handleFocusChange(View view, boolean b) {
            // Losing focus hides the clear button whatever the text.
            focused = b;
            if (b) {
                if (etImageName.getText().toString().length() > 0) {
                    rlRemoveName.setVisibility(View.VISIBLE);
                }
            } else {
                rlRemoveName.setVisibility(View.GONE);
            }
        }

        public void bindImage(AttachmentItem attachmentItem) {
            try {
                // Height comes from the item and width fills the parent; requestLayout makes the
                // changed params take effect on a recycled view.
                ivImage.getLayoutParams().height = attachmentItem.getHeightImgae();
                ivImage.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                ivImage.requestLayout();
                // Only the part before the first dot is shown: report.final.png shows report, and
                // .png shows an empty box. Setting this text runs the watcher, which stores the
                // shown text, or the root name when it is empty, as the item's file name.
                String[] temp = attachmentItem.getFileName().split("[.]");
                etImageName.setText(temp[0]);
                // A URI takes precedence over the in-memory bitmap.
                if (attachmentItem.getUri() != null) {
                    Glide.with(context).load(attachmentItem.getUri())
                            .into(ivImage);
                } else {
                    Glide.with(context).load(attachmentItem.getBitmap())
                            .into(ivImage);
                }
                // Success hides progress and retry. Failure hides the bar but keeps the overlay
                // with retry. Other statuses change none of the three views here.
                if (attachmentItem.getStatusSuccess() == AttachmentItem.UPLOAD_SUCCESS) {
                    rlProgress.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    rlUploadAgain.setVisibility(View.GONE);
                } else if (attachmentItem.getStatusSuccess() == AttachmentItem.UPLOAD_FAILED) {
                    progressBar.setVisibility(View.GONE);
                    rlProgress.setVisibility(View.VISIBLE);
                    rlUploadAgain.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View view) {
            if (clickAttachmentNote != null) {
                // Retry resets the bar to 0 and shows it before the listener is told, so later
                // payload updates move it up from zero.
                if (view.getId() == R.id.rl_upload_again) {
                    this.progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                    rlUploadAgain.setVisibility(View.GONE);
                }
                // Remove, image and retry clicks all reach the listener, which can tell them apart
                // by the view's ID.
                clickAttachmentNote.onClick(view, getAdapterPosition(), list);
            }
        }

        /**
         * Static reader of the focus flag, used from the anonymous watcher.
         */
        public static boolean isFocused(ImageViewHolder imageViewHolder) {
            return imageViewHolder.focused;
        }

        /**
         * Called for payload binds; ProgressBar clamps the value to its own range.
         */
        public void updateProgress(int progress) {
            this.progressBar.setProgress(progress);
        }
    }

    public class LinkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rl_remove)
        RelativeLayout rlRemove;
        @BindView(R.id.btv_website)
        BaseSubHeaderTextView btvWebsite;
        @BindView(R.id.btv_title)
        BaseBodyTextView btvTitle;
        @BindView(R.id.iv_iclink)
        ImageView ivIclink;
        @BindView(R.id.iv_imagelink)
        ImageView ivImagelink;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public LinkViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlRemove.setOnClickListener(this);
            rlContent.setOnClickListener(this);
        }

        public void bindLink(AttachmentItem attachmentItem) {
            // When StringUtils.checkNullOrEmptyString returns true for the file name, that name
            // becomes the title; otherwise the fixed text No name is shown.
            btvTitle.setText(StringUtils.checkNullOrEmptyString(attachmentItem.getFileName()) ? attachmentItem.getFileName() : "No name");
            btvWebsite.setText(attachmentItem.getAttachmentPath());
            // A preview image hides the generic link icon; without one, the icon is shown and
            // tinted with the hint color.
            if (attachmentItem.getImageLink() != null) {
                ivIclink.setVisibility(View.GONE);
                ivImagelink.setVisibility(View.VISIBLE);
                Glide.with(context).load(attachmentItem.getImageLink())
                        .into(ivImagelink);
            } else {
                ivIclink.setVisibility(View.VISIBLE);
                ivImagelink.setVisibility(View.GONE);
                int id = context.getResources().getColor(R.color.hint);
                ivIclink.setColorFilter(id);
            }


        }

        @Override
        public void onClick(View view) {
            // Both the remove button and the content area report here; with no listener set,
            // clicks are ignored.
            if (clickAttachmentNote != null) {
                clickAttachmentNote.onClick(view, getAdapterPosition(), list);
            }
        }
    }

    /**
     * Shared by both holder kinds. It may be set after rows are bound, since holders read it at
     * click time.
     */
    public void setClickInterface(IClickAttachmentNote clickAttachmentNote) {
        this.clickAttachmentNote = clickAttachmentNote;
    }
}
