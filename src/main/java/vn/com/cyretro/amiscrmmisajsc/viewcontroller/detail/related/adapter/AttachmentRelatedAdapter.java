/*
 * Fills each row of a RecyclerView from a list of AttachmentItem objects and turns row gestures
 * into actions. Binding loads a server thumbnail through Glide for file items, or a preview, local
 * uri or bitmap, or link icon for link items, then writes the name and a created-by caption. A tap
 * opens images in a full-screen viewer, downloads other files into a Downloads subfolder (or opens
 * an earlier copy) once storage permissions are granted, or opens a link in a web view. A long
 * press posts a RemoveAttachEvent on EventBus. The activity and item list are shared between
 * adapter and holders, which look items up by position.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.stfalcon.frescoimageviewer.ImageViewer;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.DownloadFileFromURL;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.imageview.CustomOverlayImageViewer;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumRelated;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.RemoveAttachEvent;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;

public class AttachmentRelatedAdapter extends RecyclerView.Adapter<AttachmentRelatedAdapter.AttachmentViewHolder> {
    /**
     * Shared with the view holders: click and long-press handlers index into this list, so its
     * positions must match what the adapter last reported.
     */
    private List<AttachmentItem> attachmentItems;
    private Activity context;
    private boolean isShowAll;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions must be granted before a non-image file is downloaded; they are requested
     * together when either is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Keeps the caller's list by reference, so changes the caller makes to it appear on the next
     * bind.
     */
    public AttachmentRelatedAdapter(Activity context, List<AttachmentItem> attachmentItems, boolean isShowAll) {
        try {
            this.context = context;
            this.attachmentItems = attachmentItems;
            this.isShowAll = isShowAll;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_related_type1, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AttachmentViewHolder holder, int position) {
        try {
            final AttachmentItem item = attachmentItems.get(position);
            // Items not flagged for the related list still take a position but collapse to GONE,
            // so row positions keep matching list indexes.
            if (item.isShowInRelate()) {
                holder.rlFatherLayout.setVisibility(View.VISIBLE);
                // Padding and colour filter are reset first because a recycled holder may still
                // carry the 20px padding and hint tint of an earlier link row.
                holder.ivAtttachment.setPadding(0, 0, 0, 0);
                holder.ivAtttachment.clearColorFilter();
                if (!item.isIsLink()) {
                    // File thumbnail URL is built from id plus extension, e.g. id 42 with ".png"
                    // gives the name "42.png"; the request times out after 20000 ms (20 s) and
                    // shows a default icon while loading.
                    Glide.with(context)
                            .setDefaultRequestOptions(new RequestOptions().timeout(20000).placeholder(R.drawable.ic_icattachdefault))
                            .load(ImageUtils.getLinkImage(item.getiD() + item.getFileExtension(), ImageUtils.ATTACHMENT))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // On failure an error icon is set; returning false lets Glide
                                    // still run its own failure handling on the target.
                                    holder.ivAtttachment.setImageResource(R.drawable.fingerprint_error);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.ivAtttachment.setImageDrawable(resource);
                                    return false;
                                }
                            })
                            .into(holder.ivAtttachment);
                } else {
                    // Link rows show their preview image when one exists, otherwise a padded,
                    // hint-tinted link icon.
                    if (item.getImageLink() != null) {
                        Glide.with(context).load(item.getImageLink()).into(holder.ivAtttachment);
                    } else {
                        holder.ivAtttachment.setPadding(20, 20, 20, 20);
                        holder.ivAtttachment.setImageResource(R.drawable.ic_iclink);
                        holder.ivAtttachment.setColorFilter(context.getResources().getColor(R.color.hint));
                    }
                    // A local uri or bitmap, when present, is applied afterwards and replaces what
                    // was just set; the uri wins over the bitmap.
                    if (item.getUri() != null) {
                        holder.ivAtttachment.setImageURI(item.getUri());
                    } else if (item.getBitmap() != null) {
                        holder.ivAtttachment.setImageBitmap(item.getBitmap());
                    }
                }
                // The created date is formatted by the related-list helper; link rows show it
                // alone, while file rows add the formatted file size through a string resource.
                String createdBy = BodyRelatedAdapter.validateDateTimeNote(context, item.getCreatedDate());
                if (item.isLink()) {
                    holder.tvTitle.setText(item.getFileName() != null ? item.getFileName().trim() : "");
                    holder.tvCreateBy.setText(createdBy);
                } else {
                    holder.tvTitle.setText(item.getFileName() != null ? item.getFileName().trim() : "");
                    holder.tvCreateBy.setText(context.getString(R.string.create_by_user_attachment, createdBy, ContextCommon.formatFileSize(item.getFileSize())));
                }

            } else {
                holder.rlFatherLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public List<AttachmentItem> getAttachmentItems() {
        return attachmentItems;
    }

    @Override
    public int getItemCount() {
        return attachmentItems.size();
    }


    /**
     * Replaces the list reference only; no change notification is sent here.
     */
    public void setAttachmentItems(List<AttachmentItem> attachmentItems) {
        this.attachmentItems = attachmentItems;
    }


    /**
     * Non-static inner class so its handlers can reach the adapter's item list and activity.
     */
    public class AttachmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_create_by)
        TextView tvCreateBy;
        @BindView(R.id.iv_attachment)
        ImageView ivAtttachment;
        @BindView(R.id.rl_father_layout)
        RelativeLayout rlFatherLayout;

        /**
         * Holds the viewer opened by the last image tap so the overlay's cancel action can close
         * it.
         */
        public ImageViewer imageViewer;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            try {
                rlFatherLayout.setOnClickListener(view -> {
                    // The position is read at click time rather than captured at bind, so the
                    // handler follows the row after it moves.
                    AttachmentItem item = attachmentItems.get(getAdapterPosition());
                    final CustomOverlayImageViewer overlayView = new CustomOverlayImageViewer(context);
                    if (!item.isLink()) {//Tệp
                        List<String> iamges = new ArrayList<>();
                        iamges.add(ImageUtils.getLinkImage(item.getiD() + item.getFileExtension(), ImageUtils.ATTACHMENT));
                        // Images open in a full-screen viewer fed a one-URL list, with an overlay
                        // that carries share and cancel actions for this item.
                        if (item.isImage()) {
                            overlayView.setOnClickShareImageLink(ImageUtils.getLinkImage(item.getiD() + item.getFileExtension(), ImageUtils.ATTACHMENT));
                            overlayView.setItem(item);
                            GenericDraweeHierarchyBuilder builder =
                                    GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                                            .setFailureImage(ContextCompat.getDrawable(context, R.drawable.ic_image_conversation_detail))
                                            .setProgressBarImage(ContextCompat.getDrawable(context, R.drawable.animation_loading));

                            imageViewer = new ImageViewer.Builder<>(context, iamges)
                                    .setStartPosition(getAdapterPosition())
                                    .setOverlayView(overlayView)
                                    .hideStatusBar(false)
                                    .setContainerPaddingPx(0, context.getResources().getDimensionPixelSize(R.dimen.size_60dp), 0, context.getResources().getDimensionPixelSize(R.dimen.size_60dp))
                                    .setCustomDraweeHierarchyBuilder(builder)
                                    .show();

                            overlayView.setOnClickCancel(() -> dismissImageViewer());

                        } else {//Tệp
                            // Other files need both storage permissions; without them a request is
                            // made with code 1 * 3 = 3 and the tap does nothing else, so the user
                            // must tap again after granting.
                            if (ContextCommon.isHavePermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    && ContextCommon.isHavePermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                String linkDownloadFile = ImageUtils.getLinkDownloadFile(item.getiD() + item.getFileExtension(), String.valueOf(3));
                                // Downloads go to a fixed folder under the public Downloads
                                // directory, created on first use; mkdir creates only this last
                                // level.
                                File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CRM2File_Not_Delete2");     // ten folder
                                if (!myDir.exists())
                                    myDir.mkdir();

                                // Slashes and colons are stripped so the name is one path segment,
                                // e.g. "a/b:c.pdf" becomes "abc.pdf"; the name also acts as a
                                // cache key, so an existing file opens without downloading.
                                String fileName = item.getFileName().replace("/", "").replace(":", "");// ten file
                                final File file = new File(myDir, fileName);
                                if (file.exists()) {
                                    MISACommon.openFileFromExternalStorage(context, file);
                                } else {
                                    // The download runs asynchronously, and the file is opened
                                    // only when the callback reports success.
                                    new DownloadFileFromURL(context, fileName, new DownloadFileFromURL.AsyncResponse() {
                                        @Override
                                        public void processFinish(boolean result) {
                                            if (result) {
                                                MISACommon.openFileFromExternalStorage(context, file);
                                            }
                                        }
                                    }).execute(linkDownloadFile);
                                }
                            } else {
                                ActivityCompat.requestPermissions(
                                        context,
                                        PERMISSIONS_STORAGE,
                                        REQUEST_EXTERNAL_STORAGE * 3
                                );
                            }
                        }
                    } else {//Liên kết
                        //ĐIều hướng đến url
                        if (item.getLinkPath() != null) {
                            ContextCommon.openWebView(context, item.getLinkPath());
                        }
                    }
                });

                // The long press is always consumed, since removeAttachment returns true.
                rlFatherLayout.setOnLongClickListener(view -> removeAttachment(view));

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }


        /**
         * Depends on imageViewer having been set by the image tap path before cancel is pressed.
         */
        private void dismissImageViewer() {
            imageViewer.onDismiss();
        }


        private boolean removeAttachment(View v) {
            // Posts the row position, the related-type name and the item; removal is left to
            // EventBus subscribers, and this list is not changed here.
            RemoveAttachEvent event = new RemoveAttachEvent(getLayoutPosition(), EnumRelated.Attachment.name(), attachmentItems.get(getLayoutPosition()));
            EventBus.getDefault().post(event);
            return true;
        }
    }
}
