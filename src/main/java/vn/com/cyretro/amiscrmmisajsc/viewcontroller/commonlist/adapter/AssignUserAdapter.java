/*
 * Shows users as rows with name, email, organization unit and an avatar, and narrows the rows as
 * search text changes. filterOnText stores the term and runs a Filter. Its performFiltering scans
 * listRoot for matches in the three text fields, and its publishResults swaps in the result,
 * updates searchString and redraws every row. Binding then bolds the first match in each text
 * view. list (the rows shown) and listRoot (the full set) start as the same object, and
 * searchString is shared between filtering and binding. A click reports the row's adapter
 * position, which indexes the list returned by getList.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.AssignUserObject;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;

public class AssignUserAdapter extends RecyclerView.Adapter<AssignUserAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * The rows currently displayed; replaced by each published filter result and read by
     * onBindViewHolder, getItemCount and getList.
     */
    private List<AssignUserObject> list;

    /**
     * The full set that every filter pass searches; an empty constraint puts this object back into
     * list.
     */
    private List<AssignUserObject> listRoot;
    ItemClickInterface itemClickInterface;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private Filter filter;

    /**
     * Term that highlightTerm bolds while rows are bound; null or empty means no highlight.
     */
    private String searchString = "";

    public AssignUserAdapter(Context context, List<AssignUserObject> list, ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
        this.context = context;
        this.list = list;
        this.listRoot = list;
    }

    /**
     * Builds a new list from listRoot, keeping each item whose name, email or organization unit
     * contains constraint, ignoring case. If that fails, it tests the item's text again after
     * VNCharacterUtil.removeAccent; the constraint itself is never passed through removeAccent.
     */
    private List<AssignUserObject> getFilteredResults(String constraint) {
        List<AssignUserObject> lstSearch = new ArrayList<>();
        for (AssignUserObject item : listRoot) {
            try {
                 // If a compared field is null, the call throws inside this try. The exception
                 // goes to the shared handler, the item is not added, and the loop continues with
                 // the next item.
                 String name = item.getText();
                 String email = item.getEmail();
                 String organization = item.getOrganizationUnitName();
                if (name.toLowerCase().contains(constraint.toLowerCase()) || email.toLowerCase().contains(constraint.toLowerCase()) || organization.toLowerCase().contains(constraint.toLowerCase())) {
                    lstSearch.add(item);
                } else if (VNCharacterUtil.removeAccent(name.toLowerCase()).contains(constraint.toLowerCase())
                        || (VNCharacterUtil.removeAccent(email.toLowerCase()).contains(constraint.toLowerCase())
                        | VNCharacterUtil.removeAccent(organization.toLowerCase()).contains(constraint.toLowerCase()))) {
                    lstSearch.add(item);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        return lstSearch;
    }


    /**
     * Stores the term at once so rows bound before the filter publishes already use it. The filter
     * then runs asynchronously, and publishResults overwrites searchString.
     */
    public void filterOnText(String stringFilter) {
        searchString = stringFilter;
        getFilter().filter(searchString);

    }

    /**
     * One row. Binding and the click listener are set up once per holder, and bindData runs again
     * each time the holder is reused.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.civ_avatar)
        BaseNoAvatarView civAvatar;
        @BindView(R.id.im_avatar)
        CircleImageView imAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_email)
        TextView tvEmail;
        @BindView(R.id.tv_organization)
        TextView tvOrganization;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before setOnClickListener, because rlItem is null until the binding fills
            // it.
            ButterKnife.bind(this, itemView);
            rlItem.setOnClickListener(this);

        }

        public void bindData(AssignUserObject itemCommonObject, int position) {
            try {
                // name
                if (StringUtils.checkNullOrEmptyString(itemCommonObject.getText())) {
                    tvName.setText(itemCommonObject.getText());
                    tvName.setVisibility(View.VISIBLE);
                } else {
                    tvName.setVisibility(View.GONE);
                }
                //email
                if (StringUtils.checkNullOrEmptyString(itemCommonObject.getEmail())) {
                    tvEmail.setText(itemCommonObject.getEmail());
                    tvEmail.setVisibility(View.VISIBLE);
                } else {
                    tvEmail.setVisibility(View.GONE);
                }
                //organization unit
                if (StringUtils.checkNullOrEmptyString(itemCommonObject.getOrganizationUnitName())) {
                    tvOrganization.setText(itemCommonObject.getOrganizationUnitName());
                    tvOrganization.setVisibility(View.VISIBLE);
                } else {
                    tvOrganization.setVisibility(View.GONE);
                }

                //avatar
                Glide.with(context)
                        .asBitmap()
                        .load(ImageUtils.getImageUser(itemCommonObject.getId()))
                        .listener(new RequestListener<Bitmap>() {

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                imAvatar.setVisibility(View.VISIBLE);
                                imAvatar.setImageBitmap(resource);
                                civAvatar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                civAvatar.setVisibility(View.VISIBLE);
                                imAvatar.setVisibility(View.GONE);
                                civAvatar.setTextImage(ContextCommon.getNoAvatar(itemCommonObject.getFullName()));
                                return false;
                            }
                        })
                        .into(imAvatar);

                // Reads back the text just set on each view and applies the current searchString
                // to it.
                highlightTerm(tvName, searchString, tvName.getText().toString());
                highlightTerm(tvEmail, searchString, tvEmail.getText().toString());
                highlightTerm(tvOrganization, searchString, tvOrganization.getText().toString());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                // getAdapterPosition indexes the current, possibly filtered list, so the clicked
                // item should be looked up through getList.
                itemClickInterface.onClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Makes the first case-insensitive occurrence of searchTerm in originalText bold and black;
     * with no term, or no occurrence, it sets plain text. Example: "Nguyen Van A" with "van" gives
     * start 7 and end 10, so "Van" is bolded. A row matched only after accent removal has no exact
     * occurrence, so it shows plain text.
     */
    private void highlightTerm(TextView tv, String searchTerm, String originalText) {
        try {
            if (searchTerm == null || searchTerm.isEmpty()) {
                tv.setText(originalText);
            } else {
                // ignore case
                int start = originalText.toLowerCase().indexOf(searchTerm.toLowerCase());
                // end is computed before the -1 check but is only used once a match is confirmed.
                int end = start + searchTerm.length();
                if (start == -1) { // not found, abort
                    tv.setText(originalText);
                    return;
                }
                Spannable highlightedText = new SpannableString(originalText);
                // One empty state set matches every view state, so the colour is black in any
                // state.
                ColorStateList blackColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{
                        Color.BLACK
                });

                // A size of -1 leaves the text size unchanged; only the style and colour change.
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blackColor, null);

                // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either
                // edge.
                highlightedText.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(highlightedText);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public Filter getFilter() {
        try {
            // Every call after the first returns the same Filter object.
            if (filter != null) {
                return filter;
            }
            filter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    List<AssignUserObject> list;
                    // An empty constraint restores listRoot; publishResults clears searchString,
                    // so highlightTerm falls back to plain text.
                    if (constraint.length() == 0) {
                        // performFiltering runs on a worker thread, so it only builds a result;
                        // list is swapped later in publishResults on the main thread.
                        list = listRoot;
                    } else {
                        String filterPattern = constraint.toString().toLowerCase();
                        list = getFilteredResults(filterPattern);

                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = list;


                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    if (results.values != null) {
                        // The cast matches what performFiltering stores, which is listRoot or the
                        // list from getFilteredResults.
                        list = (List<AssignUserObject>) results.values;
                    }
                    searchString = constraint.length() == 0 ? null : constraint.toString();
                    // Redraws every row so the new list and the new searchString both take effect.
                    notifyDataSetChanged();
                }
            };
            return filter;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes list, the filtered rows, not listRoot.
        holder.bindData(list.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params; RecyclerView attaches
        // the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assign_user, parent, false));
    }

    @Override
    public int getItemCount() {
        // Counts the rows shown, so it drops to zero when no item matches.
        return list.size();
    }

    /**
     * Returns the list object itself, not a copy; its indexes match adapter positions.
     */
    public List<AssignUserObject> getList() {
        return this.list;
    }
}
