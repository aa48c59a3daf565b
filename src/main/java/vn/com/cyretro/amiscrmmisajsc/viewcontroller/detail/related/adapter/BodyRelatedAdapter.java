/*
 * Shows the notes of a record's related section as RecyclerView rows, one row per NoteItem.
 * onCreateViewHolder inflates item_related_type0, and the holder binds its views with ButterKnife
 * and wires tap and long-press handlers. onBindViewHolder fills in the title, a relative or
 * absolute modified date, the check-in icon, a nested attachment list and the related-record icon.
 * Taps go to the ClickNoteInterface set through setClickNoteInterface, together with the section
 * position given at construction, while long presses are posted on EventBus; setListItems swaps
 * the backing list and redraws every row.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EActive;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumRelated;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SenMailNoteEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class BodyRelatedAdapter extends RecyclerView.Adapter<BodyRelatedAdapter.BodyRelatedViewHolder> {

    /**
     * Backing list, read by position during binding and in both click handlers; it is kept as
     * given, not copied.
     */
    private List<NoteItem> listItems;
    private Context context;
    /**
     * Layout code of the hosting screen; rows whose layout code matches it, ignoring case, hide
     * the related-record icon, name and dot.
     */
    private String mTypeFragment;
    private int mIdRecord;
    /**
     * Section index passed back with every tap so the listener knows which section the note
     * belongs to.
     */
    private int mPositionSection;
    private RelateAdapter.ClickNoteInterface clickNoteInterface;
    private OnClickAvatar onClickAvatar;
    /**
     * Theme value read once from CacheSetting in the constructor, 0 when unset; it picks the row
     * background in onBindViewHolder.
     */
    private int color;

    public interface OnClickAvatar {
        void onClickAvatar();
    }

    public BodyRelatedAdapter(List<NoteItem> listItems, Context context, String mTypeFragment, int mIdRecord, int mPositionSection) {
        this.listItems = listItems;
        this.context = context;
        this.mTypeFragment = mTypeFragment;
        this.mIdRecord = mIdRecord;
        this.mPositionSection = mPositionSection;
        color = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
    }

    public class BodyRelatedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_father)
        RelativeLayout layoutFather;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time_one)
        TextView tvOne;
        @BindView(R.id.tv_time_two)
        TextView tvTwo;
        @BindView(R.id.tv_dot)
        TextView tvDot;
        @BindView(R.id.iv_small)
        ImageView ivSmall;
        @BindView(R.id.iv_right)
        ImageView imgRight;
        @BindView(R.id.rcv_attachment)
        RecyclerView rcvAttachment;
        @BindView(R.id.line_full)
        View lineFull;
        @BindView(R.id.constrain)
        ConstraintLayout constrain;
        @BindView(R.id.relativeLayout4)
        RelativeLayout rlOwner;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public BodyRelatedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            try {
                // The position is read when the tap happens, not captured at bind time, so rows
                // shifted by inserts or removals still report their own note; NO_POSITION is
                // skipped.
                layoutFather.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (clickNoteInterface != null && position != RecyclerView.NO_POSITION) {
                        clickNoteInterface.clickNoteEvent(listItems.get(position), mPositionSection);
                    }
                });
                layoutFather.setOnLongClickListener(this::sendNoteMail);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Posts a SenMailNoteEvent carrying the row position, the Note layout name and the note to
         * the default EventBus; returning true consumes the long press so the tap listener does
         * not fire as well.
         */
        private boolean sendNoteMail(View v) {
            EventBus.getDefault().post(new SenMailNoteEvent(getAdapterPosition(), EnumRelated.Note.name(), listItems.get(getAdapterPosition())));
            return true;
        }
    }

    /**
     * Picks the drawable from the item's layout code through EnumRelated.valueOf, which is
     * case-sensitive and throws for unknown codes; that exception goes to handleException, and
     * like a code with no branch here it leaves the image the recycled view already had. Activity
     * items are split further by module type, with the call icon also used for any other activity
     * type.
     */
    private void showIcon(ImageView imMain, NoteItem item) {
        try {
            if (EnumRelated.valueOf(item.getLayoutCode()) == EnumRelated.Activity) {
                if (item.isModuleType(EActive.Call.getType())) {
                    imMain.setImageResource(R.drawable.ic_ictabbar_call);
                } else if (item.isModuleType(EActive.Event.getType())) {
                    imMain.setImageResource(R.drawable.ic_ictabbar_event);
                } else if (item.isModuleType(EActive.Mission.getType())) {
                    imMain.setImageResource(R.drawable.ic_ictabbar_task);
                } else {
                    imMain.setImageResource(R.drawable.ic_ictabbar_call);
                }
            } else if (EnumRelated.valueOf(item.getLayoutCode()) == EnumRelated.Lead) {
                imMain.setImageResource(R.drawable.ic_tabbar_lead);
            } else if (EnumRelated.valueOf(item.getLayoutCode()) == EnumRelated.Contact) {
                imMain.setImageResource(R.drawable.ic_tabbar_contact);
            } else if (EnumRelated.valueOf(item.getLayoutCode()) == EnumRelated.Product) {
                imMain.setImageResource(R.drawable.ic_ictabbar_product);
            } else if (EnumRelated.valueOf(item.getLayoutCode()) == EnumRelated.Account) {
                imMain.setImageResource(R.drawable.ic_tabbar_account);
            } else if (EnumRelated.valueOf(item.getLayoutCode()) == EnumRelated.Opportunity) {
                imMain.setImageResource(R.drawable.ic_tabbar_opportunity);
            } else if (EnumRelated.valueOf(item.getLayoutCode()) == EnumRelated.SaleOrder) {
                imMain.setImageResource(R.drawable.ic_ictabbar_saleorder);
            } else if (EnumRelated.valueOf(item.getLayoutCode()) == EnumRelated.Campaign) {
                imMain.setImageResource(R.drawable.ic_ictabbar_campain);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Formats a server date-time in three tiers: today gives the time-ago label, another day of
     * the current week gives the weekday with 12-hour time, and any date outside the week gives
     * dd/MM/yyyy with 12-hour time. Every exception, including a ParseException, is caught here
     * and turned into an empty string.
     */
    public static String validateDateTimeNote(Context context, String dateTime) throws ParseException {
        String result;
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat pareStringDate = new SimpleDateFormat("dd/MM/yyyy");
            // The value is converted to dd/MM/yyyy and parsed back, which drops the time part
            // before the current-week check.
            Date nowDate = pareStringDate.parse(DateTimeUtils.convertServerDateTimeToOtherFormat(dateTime, "dd/MM/yyyy"));
            if (DateTimeUtils.isDateInCurrentWeek(nowDate)) {
                // Today is detected by comparing the yyyy/MM/dd strings of the note date and the
                // current date, not by a time difference.
                if (Objects.equals(DateTimeUtils.convertServerDateTimeToOtherFormat(dateTime, "yyyy/MM/dd"), DateTimeUtils.getCurrentDateTimeWithFormat("yyyy/MM/dd"))) {
                    result = DateTimeUtils.getTimeAgoLabel(context, dateTime);
                } else {
                    result = DateTimeUtils.convertServerDateTimeToOtherFormat(dateTime, "EEEE, hh:mm aa");
                }
            } else {
                result = DateTimeUtils.convertServerDateTimeToOtherFormat(dateTime, "dd/MM/yyyy hh:mm a");
            }
            return result;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return "";
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item change notifications.
     */
    public void setListItems(List<NoteItem> listItems) {
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final BodyRelatedViewHolder holder, final int position) {
        try {
            NoteItem noteItem = listItems.get(position);
            // A hidden note only collapses rlContent; the other views keep whatever this recycled
            // holder last showed.
            if (noteItem.isShowInRelate()) {
                holder.rlContent.setVisibility(View.VISIBLE);
                String title;
                // When checkNullOrEmptyString returns true for both title and content, they are
                // joined through the title_note string; true for the title alone shows just the
                // title; otherwise the content is shown.
                if (StringUtils.checkNullOrEmptyString(noteItem.getTitle())) {
                    if (StringUtils.checkNullOrEmptyString(noteItem.getContent())) {
                        title = context.getString(R.string.title_note, noteItem.getTitle(), noteItem.getContent());
                    } else {
                        title = noteItem.getTitle();
                    }
                } else {
                    title = noteItem.getContent();
                }
                holder.tvTitle.setText(title.trim());
                // tvOne gets the tiered label from validateDateTimeNote, which is empty when the
                // conversion fails.
                String date = validateDateTimeNote(context, noteItem.getModifiedDate());
                holder.tvOne.setText(date);
                holder.imgRight.setColorFilter(context.getResources().getColor(R.color.hint));
                holder.ivSmall.setColorFilter(context.getResources().getColor(R.color.hint));
                // Both icons are tinted with the hint color first; imgRight is shown only when
                // isNoteCheckIn is true.
                if (noteItem.isNoteCheckIn()) {
                    holder.imgRight.setVisibility(View.VISIBLE);
                } else {
                    holder.imgRight.setVisibility(View.GONE);
                }
                // A new layout manager and a new NoteAttachmentAdapter are created on every bind,
                // so the nested list always holds the current note's attachments.
                RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holder.rcvAttachment.setLayoutManager(linearLayoutManager);
                NoteAttachmentAdapter noteAttachmentAdapter = new NoteAttachmentAdapter(context, noteItem.getAttachments());
                holder.tvTwo.setText(noteItem.getName());
                holder.rcvAttachment.setAdapter(noteAttachmentAdapter);
                // The full-width divider is shown only when the note has no attachments.
                if (noteItem.getAttachments().size() > 0) {
                    holder.lineFull.setVisibility(View.GONE);
                } else {
                    holder.lineFull.setVisibility(View.VISIBLE);
                }
                // The related-record icon, name and dot are hidden for Activity notes and for
                // notes whose layout code matches the host screen; for any other code, e.g. a
                // Contact note on an Account screen, all three are shown. Every branch sets all
                // three views because holders are recycled.
                if (noteItem.getLayoutCode().equalsIgnoreCase(EModule.Activity.name())) {
                    holder.ivSmall.setVisibility(View.GONE);
                    holder.tvTwo.setVisibility(View.GONE);
                    holder.tvDot.setVisibility(View.GONE);
                } else {
                    if (noteItem.getLayoutCode().equalsIgnoreCase(mTypeFragment)) {
                        holder.ivSmall.setVisibility(View.GONE);
                        holder.tvTwo.setVisibility(View.GONE);
                        holder.tvDot.setVisibility(View.GONE);
                    } else {
                        holder.ivSmall.setVisibility(View.VISIBLE);
                        holder.tvTwo.setVisibility(View.VISIBLE);
                        holder.tvDot.setVisibility(View.VISIBLE);
                    }
                }
                // The icon is set even when ivSmall has just been hidden.
                showIcon(holder.ivSmall, noteItem);
                // The background comes from the theme value read in the constructor.
                holder.layoutFather.setBackgroundResource(ThemeColorEvent.hoverItem(color));
            } else {
                holder.rlContent.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public BodyRelatedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_related_type0, viewGroup, false);
        return new BodyRelatedViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Until this is set, taps do nothing and only long presses, through EventBus, have any effect.
     */
    public void setClickNoteInterface(RelateAdapter.ClickNoteInterface clickNoteInterface) {
        this.clickNoteInterface = clickNoteInterface;
    }

    public void setOnClickAvatar(OnClickAvatar onClickAvatar) {
        this.onClickAvatar = onClickAvatar;
    }
}
