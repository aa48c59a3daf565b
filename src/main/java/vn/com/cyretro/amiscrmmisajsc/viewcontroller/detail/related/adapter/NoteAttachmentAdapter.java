/*
 * Shows a note's attachments as rows and opens them on tap. onCreateViewHolder inflates a row and
 * builds a holder, which binds its views and precomputes one image link per attachment.
 * onBindViewHolder fills each row's name, size, thumbnail, theme background and bottom divider. A
 * tap opens an .m4a file's download link through another app, or shows all links in a full-screen
 * image pager; a long press posts an OnNoteAttachmentEvent on the default EventBus. The adapter
 * keeps a reference to the list it was given, so item count and positions follow that list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.stfalcon.frescoimageviewer.ImageViewer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.imageview.CustomOverlayImageViewer;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnNoteAttachmentEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;

public class NoteAttachmentAdapter extends RecyclerView.Adapter<NoteAttachmentAdapter.NoteAttachmentViewHolder> {
    private Context context;
    private List<AttachmentsItem> attachmentsItemList;
    public NoteAttachmentAdapter(Context context, List<AttachmentsItem> attachmentsItemList) {
        this.context = context;
        this.attachmentsItemList = attachmentsItemList;
    }

    @Override
    public void onBindViewHolder(@NonNull NoteAttachmentViewHolder holder, int position) {
        int idThemeColor = 0;
        try {
            // The theme id falls back to 0 when the setting holds no value; hoverItem turns it
            // into the row background below.
            idThemeColor = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            AttachmentsItem attachmentsItem = attachmentsItemList.get(position);
            holder.tvFileName.setText(attachmentsItemList.get(position).getFileName());
            holder.tvSize.setText(ContextCommon.formatFileSize( attachmentsItemList.get(position).getFileSize()));
            // Audio is detected by a substring of the lowercased file name, so "a.M4A" also takes
            // the speaker-icon branch.
            if(attachmentsItem.getFileName().toLowerCase().contains(".m4a")){
                holder.ivThumbnail.setImageResource(R.drawable.ic_speaker);
                // Padding is set here and reset to 0 in the other branch because holders are
                // recycled. Without the reset, an image row reusing an audio row's view would keep
                // the 10px inset.
                holder.ivThumbnail.setPadding(10,10,10,10);
            } else {
                holder.ivThumbnail.setPadding(0,0,0,0);
                // The thumbnail URL is built from item id plus extension with the NOTE_ATTACHMENT
                // kind; the placeholder shows while it loads.
                Glide.with(context)
                        .setDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.drawable.ic_icattachdefault))
                        .load(ImageUtils.getLinkImage(attachmentsItem.getiD() + attachmentsItem.getExtension(), ImageUtils.NOTE_ATTACHMENT))
                        .into(holder.ivThumbnail);
            }

            holder.rlFatherLayout.setBackgroundResource(ThemeColorEvent.hoverItem(idThemeColor));
            // The divider shows only under the last row. With 3 items, position 2 shows it and
            // positions 0 and 1 hide it. Both branches are needed since recycled views keep their
            // old visibility.
            if(position == attachmentsItemList.size() -1) {
                holder.lineFull.setVisibility(View.VISIBLE);
            } else {
                holder.lineFull.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            // Any failure while binding is reported here, and the steps after it are skipped, so
            // the row stays partly filled.
            MISACommon.handleException(exception);
        }
    }

    @NonNull
    @Override
    public NoteAttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_note_attachment, parent, false);
        return new NoteAttachmentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return attachmentsItemList.size();
    }

    /**
     * A non-static inner class, so it can read the adapter's context and attachment list.
     */
    public class NoteAttachmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_father_layout)
        RelativeLayout rlFatherLayout;

        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;

        @BindView(R.id.tv_file_name)
        TextView tvFileName;

        @BindView(R.id.tv_size)
        TextView tvSize;

        /**
         * Holds the viewer last shown from this holder, so the overlay's cancel action can dismiss
         * it.
         */
        public ImageViewer imageViewer;

        @BindView(R.id.line_full)
        View lineFull;
        public NoteAttachmentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Built once per holder from the list as it is at creation time, with one link per
            // item in list order, audio included. That way the adapter position passed as start
            // position selects the tapped item's page.
            ArrayList arrayList = new ArrayList();
            for (AttachmentsItem attachmentsItem : attachmentsItemList) {
                arrayList.add(ImageUtils.getLinkImage(attachmentsItem.getiD() + attachmentsItem.getExtension(), ImageUtils.NOTE_ATTACHMENT));
            }
            rlFatherLayout.setOnClickListener(view -> {
                showImageViewer(arrayList, view);

            });
            rlFatherLayout.setOnLongClickListener(view -> {
                // Returning true consumes the long press, so no click follows it.
                return onItemLongClick(view);
            });
        }
        private void showImageViewer(ArrayList arrayList, View view) {
            try {
                // getAdapterPosition gives -1 while a layout update is pending; the list lookup
                // then throws, and the catch reports it.
                if(attachmentsItemList.get(getAdapterPosition()).getFileName().toLowerCase().contains(".m4a")){
                    String link = ImageUtils.getLinkDownloadFile (attachmentsItemList.get(getAdapterPosition()).getiD() + attachmentsItemList.get(getAdapterPosition()).getExtension(), String.valueOf(4));
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    // If no app handles ACTION_VIEW for this link, startActivity throws, and the
                    // catch below reports it.
                    context.startActivity(browserIntent);
                } else {
                    // Each pager page shows this failure image if loading fails and the loading
                    // animation while it loads.
                    GenericDraweeHierarchyBuilder builder =
                            GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                                    .setFailureImage(ContextCompat.getDrawable(context, R.drawable.ic_image_conversation_detail))
                                    .setProgressBarImage(ContextCompat.getDrawable(context, R.drawable.animation_loading));
                    CustomOverlayImageViewer customOverlayImageViewer = new CustomOverlayImageViewer(context);
                    // The share action in the overlay gets the tapped item's image link, not the
                    // link of the page later swiped to.
                    customOverlayImageViewer.setOnClickShareImageLink(ImageUtils.getLinkImage(attachmentsItemList.get(getAdapterPosition()).getiD() + attachmentsItemList.get(getAdapterPosition()).getExtension(), ImageUtils.NOTE_ATTACHMENT));
                    imageViewer = new ImageViewer.Builder(context, arrayList)
                            .setStartPosition(getAdapterPosition())
                            .setOverlayView(customOverlayImageViewer)
                            .hideStatusBar(false)
                            .setContainerPaddingPx(0, context.getResources().getDimensionPixelSize(R.dimen.size_60dp), 0, context.getResources().getDimensionPixelSize(R.dimen.size_60dp))
                            .setCustomDraweeHierarchyBuilder(builder)
                            .show();
                    // The cancel listener is attached after show() has assigned imageViewer, which
                    // dismissImageViewer depends on.
                    customOverlayImageViewer.setOnClickCancel(() -> dismissImageViewer());
                }
            } catch (Exception exception){
                MISACommon.handleException(exception);
            }
        }

        private void dismissImageViewer() {
            // Requires showImageViewer to have assigned imageViewer first; only the overlay's
            // cancel action calls this.
            imageViewer.onDismiss();
        }

        private boolean onItemLongClick(View view) {
            // The event carries the note id, the pressed item and its adapter position, so
            // subscribers know which attachment was long-pressed.
            EventBus.getDefault().post(new OnNoteAttachmentEvent(attachmentsItemList.get(getAdapterPosition()).getNoteID(), attachmentsItemList.get(getAdapterPosition()), getAdapterPosition()));
            return  true;
        }
    }
}
