/*
 * Lists assignable users in a RecyclerView as rows with a name, email, avatar and a check mark
 * that the user toggles by tapping. ViewHolder.bind draws each row: it fills the text and loads
 * the photo with Glide, falling back to a placeholder. It then bolds the current search term and
 * shows the selection stored on the AssignUserObject itself. filterOnText only stores the term
 * used for that bolding, while the rows shown come from list, which setList replaces. listRoot
 * keeps the list passed to the constructor and is what getFilteredResults searches.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.adapter;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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

public class AssignUserSettingAdapter extends RecyclerView.Adapter<AssignUserSettingAdapter.ViewHolder> {

    private List<AssignUserObject> list;
    /**
     * Starts as the same reference as list; setList changes only list, so listRoot stays the set
     * searched by getFilteredResults.
     */
    private List<AssignUserObject> listRoot;
    private Context context;
    /**
     * Term bolded in names and emails when a row is bound; an empty term means no highlight.
     */
    private String searchString = "";


    ItemClickInterface itemClickInterface;

    public AssignUserSettingAdapter(Context context, List<AssignUserObject> list, ItemClickInterface itemclickInterface) {
        this.itemClickInterface = itemclickInterface;
        this.context = context;
        this.list = list;
        this.listRoot = list;
    }

    /**
     * Builds a new list of the items whose name, email or organization contains constraint,
     * ignoring case. The second branch also accepts a match once accents are removed from the
     * item's text only, so jose finds José. A null field throws; the exception goes to
     * handleException and only the matches found before it are returned.
     */
    private List<AssignUserObject> getFilteredResults(String constraint) {
        List<AssignUserObject> listReturn = new ArrayList<>();
        try {
            for (AssignUserObject object : listRoot
            ) {
                String name = object.getText();
                String email = object.getEmail();
                String organization = object.getOrganizationUnitName();

                if (name.toLowerCase().contains(constraint.toLowerCase()) || email.toLowerCase().contains(constraint.toLowerCase()) || organization.toLowerCase().contains(constraint.toLowerCase())
                ) {
                    listReturn.add(object);
                } else if (VNCharacterUtil.removeAccent(name.toLowerCase()).contains(constraint.toLowerCase()) || VNCharacterUtil.removeAccent(email.toLowerCase()).contains(constraint.toLowerCase())
                        | VNCharacterUtil.removeAccent(organization.toLowerCase()).contains(constraint.toLowerCase())) {
                    listReturn.add(object);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return listReturn;
    }

    /**
     * Bolds and colors black the first case-insensitive match of term in wholeText. For example,
     * the term ann in Joanne gives start 2 and end 5, so "ann" is bold. A null or empty term, or
     * no match, sets the plain text.
     */
    private void highlightTerm(TextView textView, String term, String wholeText) {
        try {
            if (term != null && !term.isEmpty()) {
                String textSearch = wholeText.toLowerCase();
                String termSearch = term.toLowerCase();
                int startPosition = textSearch.indexOf(termSearch);
                int endPosition = (startPosition + term.length());
                if (startPosition != -1) {
                    Spannable spannable = new SpannableString(wholeText);
                    // A single empty state set makes the color apply in every view state.
                    ColorStateList blueColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
                    TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blueColor, null);
                    spannable.setSpan(highlightSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannable);
                } else {
                    textView.setText(wholeText);
                }
                return;
            } else {
                textView.setText(wholeText);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Rows are read from list, not listRoot, so a list given to setList shows once the adapter
        // is refreshed.
        holder.bind(list.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assign_user_setting, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Only stores the term; rows already on screen keep their old highlight until they are bound
     * again.
     */
    public void filterOnText(String constraint) {
        this.searchString = constraint;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<AssignUserObject> getList() {
        return list;
    }

    public void setList(List<AssignUserObject> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_email)
        TextView tvEmail;
        @BindView(R.id.civ_avatar)
        BaseNoAvatarView civAvatar;
        @BindView(R.id.im_avatar)
        CircleImageView imAvatar;
        @BindView(R.id.ivCheck)
        AppCompatImageView ivCheck;



        public ViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bind(AssignUserObject objectModel, int position) {

            try {
                if (StringUtils.checkNullOrEmptyString(objectModel.getText())) {
                    this.tvName.setVisibility(View.VISIBLE);
                    this.tvName.setText(objectModel.getText());
                } else {
                    this.tvName.setVisibility(View.GONE);
                }

                if (StringUtils.checkNullOrEmptyString(objectModel.getEmail())) {
                    this.tvEmail.setVisibility(View.VISIBLE);
                    this.tvEmail.setText(objectModel.getEmail());
                } else {
                    this.tvEmail.setVisibility(View.GONE);
                }

                // Loads the user's photo by id. On failure the placeholder shows text built from
                // the full name, and on success the photo replaces it. Returning false in both
                // callbacks lets Glide carry on with its normal handling of the target.
                Glide.with(context).asBitmap().load(ImageUtils.getImageUser(objectModel.getId())).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        civAvatar.setVisibility(View.VISIBLE);
                        imAvatar.setVisibility(View.GONE);
                        civAvatar.setTextImage(ContextCommon.getNoAvatar(objectModel.getFullName()));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        imAvatar.setVisibility(View.VISIBLE);
                        imAvatar.setImageBitmap(resource);
                        civAvatar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(imAvatar);
                //apply search highlight


                highlightTerm(tvName, searchString, tvName.getText().toString());
                // Runs after the text is set, because highlightTerm rebuilds the text from what
                // each view currently shows.
                highlightTerm(tvEmail, searchString, tvEmail.getText().toString());



                // Selection lives on the model object, so it survives scrolling and view
                // recycling.
                if(objectModel.isChoose()){
                    ivCheck.setImageResource(R.drawable.ic_check_v2);
                }else{
                    ivCheck.setImageResource(R.drawable.ic_checkboxes_unchecked);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the model and redraws only this row's icon, with no adapter
                        // notify or listener call; selections are read back from the objects in
                        // getList.
                        objectModel.setChoose(!objectModel.isChoose());
                        if(objectModel.isChoose()){
                            ivCheck.setImageResource(R.drawable.ic_check_v2);
                        }else{
                            ivCheck.setImageResource(R.drawable.ic_checkboxes_unchecked);
                        }
                    }
                });

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        /**
         * Forwards the click with the current adapter position when itemClickInterface is set.
         */
        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(v, getAdapterPosition());
            }

        }

    }


}
