/*
 * Shows a list of image attachments, each with an upload state and a retry control, and reports
 * clicks on them to one listener. RecyclerView inflates every row from a single image layout and
 * binds each row through the holder. The holder loads the image by URI with Glide and chooses the
 * overlay from the item's upload status. Clicks on remove, the image or the retry button go to the
 * listener set by setItemClickInterface, together with the row's adapter position and the shared
 * list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAttachments;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class AttachAdapter extends RecyclerView.Adapter<AttachAdapter.ImageViewHolder> {
    /**
     * The caller's list itself, not a copy; the same object is handed to the listener on every
     * click.
     */
    private ArrayList<AttachmentsItem> attechList;
    private Context context;
    /**
     * Null until setItemClickInterface is called; while it is null, clicks do nothing, not even
     * the retry overlay change.
     */
    private IClickAttachments iClickAttachments;


    public AttachAdapter(ArrayList<AttachmentsItem> attechList, Context context) {
        this.attechList = attechList;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Forwards to bindItem; the helper adds no logic.
        holder.bindHolder(holder, attechList.get(position));
    }


    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return attechList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_remove)
        RelativeLayout rlRemove;
        @BindView(R.id.image)
        ImageView ivImage;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.rl_progress)
        RelativeLayout rlProgress;
        @BindView(R.id.rl_upload_again)
        RelativeLayout rlUploadAgain;
        @BindView(R.id.btn_upload_again)
        BaseCaption1TextView btnUploadAgain;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlRemove.setOnClickListener(this);
            ivImage.setOnClickListener(this);
            btnUploadAgain.setOnClickListener(this);
        }

        public final void bindItem(AttachmentsItem attachmentsItem) {
            try {
                // Rows for which StringUtils.checkNullOrEmptyString returns true on the ID are not
                // bound at all.
                if (!StringUtils.checkNullOrEmptyString(attachmentsItem.getiD())) {
                    // Shown first so that an item whose status is neither success nor failure
                    // keeps the spinner, since the last branch leaves the bar alone.
                    progressBar.setVisibility(View.VISIBLE);
                    Glide.with(context).load(attachmentsItem.getUri()).into(ivImage);
                    if (attachmentsItem.getStatusSuccess() == AttachmentsItem.UPLOAD_SUCCESS) {
                        rlProgress.setVisibility(View.GONE);
                        rlUploadAgain.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    } else if (attachmentsItem.getStatusSuccess() == AttachmentsItem.UPLOAD_FAILED) {
                        rlProgress.setVisibility(View.VISIBLE);
                        rlUploadAgain.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        rlProgress.setVisibility(View.VISIBLE);
                        rlUploadAgain.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }


        @Override
        public void onClick(View view) {
            if (iClickAttachments != null) {
                // The UI switches to the uploading state before the listener runs, so the row
                // looks busy at once; every other view gets the same forwarding without this
                // change.
                if (view.getId() == R.id.btn_upload_again) {
                    this.progressBar.setVisibility(View.VISIBLE);
                    rlProgress.setVisibility(View.VISIBLE);
                    rlUploadAgain.setVisibility(View.GONE);
                }
                iClickAttachments.onClick(view, getAdapterPosition(), attechList);
            }
        }

        public void bindHolder(ImageViewHolder holder, AttachmentsItem attachmentsItem) {
            holder.bindItem(attachmentsItem);
        }
    }

    /**
     * Can be called again to replace the listener, or with null to stop forwarding clicks.
     */
    public void setItemClickInterface(IClickAttachments iClickAttachments) {
        this.iClickAttachments = iClickAttachments;
    }


}
