/*
 * Shows a list of ContactSelect entries in a RecyclerView, one row per entry, inflated from
 * item_import_contact. Each bound row shows the display name, avatar initials from that name, the
 * check icon, and a background colour picked from the cached theme setting. The company text is
 * set but hidden. A tap anywhere on a row goes to the IClickImportSelect listener along with the
 * row position and the whole list. The listener must be set through setItemLeadClickListener
 * before any row is tapped.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.event.IClickImportSelect;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.other.ContactSelect;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

public class ImportContactSelectAdapter extends RecyclerView.Adapter<ImportContactSelectAdapter.ImportContactViewHolder> {

    private Context context;
    /**
     * The caller's list is kept as is, not copied, so changes to it show up only after the caller
     * notifies the adapter.
     */
    private List<ContactSelect> objectList;
    private IClickImportSelect itemLeadClickListener;

    public ImportContactSelectAdapter(Context context, List<ContactSelect> objectList) {
        this.context = context;
        this.objectList = objectList;
    }

    @Override
    public void onBindViewHolder(ImportContactViewHolder holder, int position) {
        try {
            ContactSelect model = objectList.get(position);
            String fullName = model.getDisplayName();
            // Reads the theme type from CacheSetting, defaulting to 0 when no value is stored.
            // ThemeColorEvent.themeHoverColor maps that number to a colour resource.
            int themeType = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            holder.tvName.setText(fullName);
            holder.tvNote.setText(model.getCompany());
            // The hover background and the visible check icon are applied to every row, whatever
            // the model holds.
            holder.layoutSelect.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(themeType)));
            holder.ivCheck.setVisibility(View.VISIBLE);
            // The initials text from ContextCommon.getNoAvatar is trimmed before it is drawn.
            holder.ivNoAvatar.setTextImage(ContextCommon.getNoAvatar(fullName).trim());
            // INVISIBLE keeps the company line's space in the layout even though its text is not
            // shown.
            holder.tvNote.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            // Any exception while binding is passed to the common handler, which can leave the row
            // partly filled.
            MISACommon.handleException(e);
        }
    }

    @Override
    public ImportContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_import_contact, parent, false);
        return new ImportContactViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView never reuses a holder from one
        // position at another. onCreateViewHolder ignores the type.
        return position;
    }

    public void setItemLeadClickListener(IClickImportSelect itemLeadClickListener) {
        this.itemLeadClickListener = itemLeadClickListener;
    }

    public class ImportContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.iv_no_avatar)
        BaseNoAvatarView ivNoAvatar;
        @BindView(R.id.layout_select)
        RelativeLayout layoutSelect;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.layout_contact)
        RelativeLayout layoutContact;

        public ImportContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row has been removed
            // and the layout has not yet refreshed. The listener receives the live list, not a
            // copy.
            itemLeadClickListener.onClickSelect(v, getAdapterPosition(), objectList);
        }
    }
}
