/*
 * Keeps two lists: contacts, set from outside, and shownContacts, always a separate list rebuilt
 * from it. setContacts copies the whole list without redrawing; filterOnText rebuilds
 * shownContacts and redraws. Binding, the count and taps all read shownContacts, so positions
 * always refer to the filtered list. Selection is stored on each Contact object, which both lists
 * share, so a pick survives filtering. The tap handler gets the row's views and the filtered list
 * so it can change the selection look itself.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.event.IClickCountContact;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.rxcontact.Contact;

/**
 * Lists the device contacts to pick for import. contacts holds all of them and shownContacts the
 * ones matching the current search text; a tap reports the position in shownContacts.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    /**
     * getContacts returns this same reference, including the pick state of every contact, whether
     * shown or not.
     */
    private List<Contact> contacts = new ArrayList<>();
    private List<Contact> shownContacts = new ArrayList<>();
    private IClickCountContact iClickCountContact;

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
        // The copy keeps later filtering from changing the caller's list; no notify happens here,
        // so the caller must redraw.
        this.shownContacts = new ArrayList<>(contacts);
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public void setiClickCountContact(IClickCountContact iClickCountContact) {
        this.iClickCountContact = iClickCountContact;
    }

    /**
     * Keeps the contacts whose name or a phone number contains the text, without regard to accents
     * or case. An empty text shows them all again.
     */
    public void filterOnText(String text) {
        try {
            // Trims, strips accents and lowercases once, so each contact's name only needs the
            // same treatment before the contains test.
            String query = VNCharacterUtil.removeAccent(MISACommon.getStringData(text).trim()).toLowerCase();
            shownContacts = new ArrayList<>();
            for (Contact contact : contacts) {
                // An empty query keeps every contact; on a name match, continue skips the phone
                // test so the contact is not added twice.
                if (query.isEmpty() || VNCharacterUtil.removeAccent(MISACommon.getStringData(contact.getDisplayName())).toLowerCase().contains(query)) {
                    shownContacts.add(contact);
                    continue;
                }
                for (String phone : contact.getPhoneNumbers()) {
                    // Only spaces are removed on both sides: query "090 12" and number "0901 234"
                    // become "09012" and "0901234", which match, but "090-123" does not match
                    // "0901".
                    if (phone.replace(" ", "").contains(query.replace(" ", ""))) {
                        shownContacts.add(contact);
                        // Stops after the first matching number so a contact is added once.
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_import_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        try {
            // The position indexes the filtered list, not contacts.
            Contact contact = shownContacts.get(position);
            String fullName = MISACommon.getStringData(contact.getDisplayName());
            holder.tvName.setText(fullName);
            holder.ivNoAvatar.setTextImage(ContextCommon.getNoAvatar(fullName).trim());
            // The second line shows the company, which the import takes from this text.
            String company = contact.getmCompany().isEmpty() ? "" : contact.getmCompany().iterator().next();
            holder.tvNote.setText(company);
            // The second line is hidden when the contact has no company.
            holder.tvNote.setVisibility(company.isEmpty() ? View.GONE : View.VISIBLE);
            // The theme type is read from the cache on every bind, defaulting to 0.
            int themeType = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            // Both branches set both the check icon and the background, so a recycled row never
            // keeps another contact's selection look.
            if (contact.isSelected()) {
                holder.ivCheck.setVisibility(View.VISIBLE);
                holder.layoutSelect.setBackgroundColor(ThemeColorEvent.themeHoverMapColor(holder.itemView.getContext(), themeType));
            } else {
                holder.ivCheck.setVisibility(View.GONE);
                holder.layoutSelect.setBackgroundResource(ThemeColorEvent.hoverItem(themeType));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts filtered rows only.
        return shownContacts.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvNote;
        BaseNoAvatarView ivNoAvatar;
        RelativeLayout layoutSelect;
        ImageView ivCheck;

        public ContactViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNote = itemView.findViewById(R.id.tv_note);
            ivNoAvatar = itemView.findViewById(R.id.iv_no_avatar);
            layoutSelect = itemView.findViewById(R.id.layout_select);
            ivCheck = itemView.findViewById(R.id.iv_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is skipped, for example a tap on a row whose position the adapter no
            // longer reports after a filter.
            if (iClickCountContact != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Passes shownContacts, so the handler must index the filtered list, along with
                // the row's views to update.
                iClickCountContact.onClickCount(v, getAdapterPosition(), layoutSelect, ivCheck, shownContacts, tvNote);
            }
        }
    }
}
