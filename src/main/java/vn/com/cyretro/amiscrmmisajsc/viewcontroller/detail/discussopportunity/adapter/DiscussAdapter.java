/*
 * Shows discussion comments in a RecyclerView, one row per DataItemDiscuss, with an avatar, author
 * name, body and date. Two adapter-wide flags set by the caller decide how every row is drawn:
 * absolute or relative dates, and full or truncated bodies. Clicks on a row's date or body and
 * long clicks on its body are forwarded to optional listeners with the row's position and the
 * current flags, leaving the caller to change the flags and refresh the list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.discussopportunity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.model.discuss.DataItemDiscuss;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;

public class DiscussAdapter extends RecyclerView.Adapter<DiscussAdapter.DiscussViewHolder> {
    /**
     * Shared with the caller, not copied; getItemCount and every bind read it directly.
     */
    private List<DataItemDiscuss> dataItemDiscusses;
    private Context context;
    private OnClickAvatar onClickAvatar;
    private OnClickShowDate onClickShowDate;
    private OnLongClickContent onLongClickContent;
    /**
     * When true, dates are shown in full as dd/MM/yyyy HH:mm:ss; when false, as a relative time
     * label.
     */
    private boolean isShowDate = false;
    /**
     * When true, bodies may run to 1000 lines; when false they are cut at 5.
     */
    private boolean isShowComment = false;
    private boolean isSuccess = true;

    public DiscussAdapter(Context context, List<DataItemDiscuss> items) {
        this.context = context;
        this.dataItemDiscusses = items;
    }

    public interface OnClickAvatar {
        void onClickAvatar(View view, int pos, DataItemDiscuss dataDiscuss);
    }

    /**
     * Receives the current flags so the listener can decide the next state; the adapter does not
     * toggle them itself.
     */
    public interface OnClickShowDate {
        void onClickShowDate(View view, int pos, boolean showDate, boolean isShowComment);
    }

    public interface OnLongClickContent {
        void onLongClickContent(DataItemDiscuss dataDiscuss, int pos);
    }

    public void setOnClickAvatar(OnClickAvatar onClickAvatar) {
        this.onClickAvatar = onClickAvatar;
    }

    public void setOnClickShowDate(OnClickShowDate onClickShowDate) {
        this.onClickShowDate = onClickShowDate;
    }

    public void setOnLongClickContent(OnLongClickContent onLongClickContent) {
        this.onLongClickContent = onLongClickContent;
    }

    @Override
    public void onBindViewHolder(final DiscussViewHolder holder, int position) {
        try {
            DataItemDiscuss item = dataItemDiscusses.get(position);
            // The initials placeholder is set before the photo request so the row has content
            // while the load is pending or after it fails.
            holder.ivNoAvatar.setTextImage(ContextCommon.getNoAvatar(item.getFullName()));
            // Glide loads the user's photo by user id; the listener swaps visibility between the
            // circle image and the initials view, and returning false lets Glide carry on with its
            // own handling of the result.
            Glide.with(context)
                    .asBitmap()
                    .load(ImageUtils.getImageUser(item.getUserID())).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    holder.ivNoAvatar.setVisibility(View.VISIBLE);
                    holder.ivCircleImage.setVisibility(View.INVISIBLE);
                    holder.ivNoAvatar.setTextImage(ContextCommon.getNoAvatar(item.getFullName()));
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    holder.ivCircleImage.setVisibility(View.VISIBLE);
                    holder.ivCircleImage.setImageBitmap(resource);
                    holder.ivNoAvatar.setVisibility(View.INVISIBLE);
                    return false;
                }

            }).into(holder.ivCircleImage);
            // Content is treated as HTML only when it contains both "<" and "</"; for example "a <
            // b" stays plain text, while "<b>hi</b>" is trimmed, placed into the text_html string
            // and parsed.
            if (item.getChatContent().contains("<") && item.getChatContent().contains("</")) {
                holder.tvBody.setText(item.getChatContent());
                // Html.fromHtml with a flags argument exists from API 24 (N); older devices use
                // the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.tvBody.setText(Html.fromHtml(String.format(context.getString(R.string.text_html), item.getChatContent().trim()), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.tvBody.setText(Html.fromHtml(String.format(context.getString(R.string.text_html), item.getChatContent().trim())));
                }
            } else {
                holder.tvBody.setText(item.getChatContent());
            }
            holder.tvUser.setText(item.getFullName());
            // A comment still marked as sending shows the sending label instead of any date.
            if (!item.isSending()) {
                holder.tvDate.setTextColor(context.getResources().getColor(R.color.hint));
                if (isShowDate) {
                    holder.tvDate.setText(DateTimeUtils.convertServerDateTimeToOtherFormat(item.getCreatedDate(), "dd/MM/yyyy HH:mm:ss"));
                } else {
                    holder.tvDate.setText(DateTimeUtils.getTimeAgoLabel(context, item.getCreatedDate()));
                }
            } else {
                holder.tvDate.setText(context.getString(R.string.sending));

            }
            if (isShowComment) {
                holder.tvBody.setMaxLines(1000);
            } else {
                holder.tvBody.setMaxLines(5);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }


    }


    @Override
    public DiscussViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_discuss, parent, false);
        return new DiscussViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataItemDiscusses.size();
    }

    /**
     * The holder binds its views through ButterKnife and itself handles clicks on the date and
     * body and long clicks on the body.
     */
    public class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
        @BindView(R.id.iv_circle_image)
        CircleImageView ivCircleImage;
        @BindView(R.id.iv_no_avatar)
        BaseNoAvatarView ivNoAvatar;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_body)
        TextView tvBody;
        @BindView(R.id.rl_body)
        LinearLayout rlBody;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public DiscussViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // Avatar clicks are ignored when no listener is set or when the row has no adapter
            // position, such as while it is being removed.
            ivNoAvatar.setOnClickListener(view -> {
                if (onClickAvatar != null) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onClickAvatar.onClickAvatar(view, getAdapterPosition(), dataItemDiscusses.get(getAdapterPosition()));
                    }
                }
            });
            tvDate.setOnClickListener(this);
            rlBody.setOnLongClickListener(this);
            rlBody.setOnClickListener(this);
        }

        /**
         * Fires for both the date and the body, passing the flags as they are at that moment.
         */
        @Override
        public void onClick(View view) {
            try {
                if (onClickShowDate != null) {
                    onClickShowDate.onClickShowDate(view, getAdapterPosition(), isShowDate, isShowComment);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            try {
                DataItemDiscuss dataItemDiscuss = dataItemDiscusses.get(getAdapterPosition());
                if (onLongClickContent != null) {
                    onLongClickContent.onLongClickContent(dataItemDiscuss, getAdapterPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            // Returning false leaves the long press unconsumed, so the body's click handler can
            // still run when the finger lifts.
            return false;
        }
    }

    public void setOnSuccess(boolean onSuccess) {
        isSuccess = onSuccess;
    }

    /**
     * Only stores the flag; rows change once the caller notifies the adapter and they are bound
     * again.
     */
    public void showDate(boolean showDate) {
        isShowDate = showDate;
    }

    public void showFullComment(boolean showFullComment) {
        isShowComment = showFullComment;
    }
}
