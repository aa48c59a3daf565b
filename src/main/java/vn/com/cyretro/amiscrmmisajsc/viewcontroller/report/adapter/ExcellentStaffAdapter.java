/*
 * Feeds a RecyclerView with ExcellentStaffObject rows, each showing a numbered name, revenue
 * formatted as money, an organization line and an avatar. Rows are inflated from
 * item_exllent_staff, and their views are bound by ButterKnife in the ViewHolder. onBindViewHolder
 * passes the item at the position along with the position itself, which becomes the displayed
 * rank. The avatar is either fetched with Glide or replaced by a text placeholder built from the
 * name. Holders are recycled, so every avatar path sets the visibility of both avatar views.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.report.ExcellentStaffObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential;

/**
 * The data list, inflater and context used here are inherited from BaseListAdapter; this subclass
 * declares no fields of its own.
 */
public class ExcellentStaffAdapter extends BaseListAdapter<ExcellentStaffObject, ExcellentStaffAdapter.ViewHolder> {


    /*
    * Lớp mô tả các thành phần trong layout
    * */
    public class ViewHolder extends RecyclerView.ViewHolder {


        /*
        * khai báo các trường trạng thái của nhân viên
        * */
        @BindView(R.id.tv_organization)
        TextView tvOrganization;

        @BindView(R.id.tv_Sales)
        TextView tvSales;

        @BindView(R.id.tv_Staff_Name)
        TextView tvStaffName;

        @BindView(R.id.civ_avatar)
        BaseNoAvatarView civAvatar;

        @BindView(R.id.im_avatar)
        CircleImageView imAvatar;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * * Hàm thêm dữ liệu vào view
         *
         * @param excellentStaffObject
         * @param position
         */
        public void bindData(ExcellentStaffObject excellentStaffObject, int position) {
            // Any exception in the steps below goes to MISACommon.handleException, and the fields
            // after the failing step keep whatever this recycled row showed last.
            try {
                // The rank is position + 1, so the item at position 0 is shown as number 1 in the
                // fullname format.
                tvStaffName.setText(context.getString(R.string.tv_fullname_format, String.valueOf(position + 1), excellentStaffObject.getFullName()));
                // Revenue passes through Double.valueOf and ContextCommon.formatMoneyNumber and is
                // then wrapped in the format_money_vnd string.
                tvSales.setText(context.getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(Double.valueOf(excellentStaffObject.getRevenue()))));
                /*
                 * set giá trị của donVi . NHanVien
                 * */

                if (StringUtils.checkNullOrEmptyString(excellentStaffObject.getBranchIDText()) && StringUtils.checkNullOrEmptyString(excellentStaffObject.getOrganizationUnitIDText()))
                    tvOrganization.setText(context.getString(R.string.tv_organizationUnit_format, excellentStaffObject.getBranchIDText(), excellentStaffObject.getOrganizationUnitIDText()));

                else if (StringUtils.checkNullOrEmptyString(excellentStaffObject.getBranchIDText()) && !StringUtils.checkNullOrEmptyString(excellentStaffObject.getOrganizationUnitIDText()))
                    tvOrganization.setText(excellentStaffObject.getBranchIDText());
                else if (!StringUtils.checkNullOrEmptyString(excellentStaffObject.getBranchIDText()) && StringUtils.checkNullOrEmptyString(excellentStaffObject.getOrganizationUnitIDText()))
                    tvOrganization.setText(excellentStaffObject.getOrganizationUnitIDText());
                else
                    tvOrganization.setText("");
                // The organization line above uses the two-part format when checkNullOrEmptyString
                // holds for both branch and unit text, shows only the one text for which it holds,
                // and is blank when it holds for neither. Here, an id of 0 skips the remote avatar
                // and any other id loads one.
                if (excellentStaffObject.getiD() != 0) {
                    String url;
                    // The cached isLoginMisaAmis flag, false by default, picks the URL. When set,
                    // the URL is built from the employee ID, the current session's company code
                    // and the decrypted stored cookie; otherwise it comes from the numeric id
                    // alone.
                    if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false))
                        url = ImageUtils.loadUserImageFlatform(excellentStaffObject.getEmployeeID(), AuthCredential.Companion.getCurrentSection().getCompanyCode(), CacheLogin.getInstance().getStringDecrypt("COOKIE"));
                    else
                        url = ImageUtils.getImageUser(excellentStaffObject.getiD());
                    Glide
                            .with(context)
                            .asBitmap()
                            .load(url)
                            .listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                                // Shows the bitmap and hides the placeholder; returning false lets
                                // Glide still deliver the resource to the imAvatar target.
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    imAvatar.setVisibility(View.VISIBLE);
                                    imAvatar.setImageBitmap(resource);
                                    civAvatar.setVisibility(View.GONE);
                                    return false;
                                }

                                // On failure the placeholder takes over with the getNoAvatar text
                                // for the staff name; returning false keeps Glide's own failure
                                // handling for the target.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                                    civAvatar.setVisibility(View.VISIBLE);
                                    imAvatar.setVisibility(View.GONE);
                                    civAvatar.setTextImage(ContextCommon.getNoAvatar(excellentStaffObject.getFullName()));
                                    return false;
                                }


                            })
                            .into(imAvatar);
                } else {
                    // Cancels any load still pending from the item this recycled holder showed
                    // before, so a late result cannot replace the placeholder or flip the
                    // visibility back.
                    Glide.with(context).clear(imAvatar);

                    civAvatar.setVisibility(View.VISIBLE);
                    imAvatar.setVisibility(View.GONE);

                    civAvatar.setTextImage(ContextCommon.getNoAvatar(excellentStaffObject.getFullName()));
                }
            } catch (Exception exception) {
                MISACommon.handleException(exception);
            }
        }

    }

    /**
     * The context is handed to BaseListAdapter.
     */
    public ExcellentStaffAdapter(Context context) {
        super(context);
    }

    /**
     * Returns null, so this adapter offers no filtering.
     */
    @Override
    public Filter getFilter() {
        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull ExcellentStaffAdapter.ViewHolder holder, int position) {
        // Passes the adapter position through so bindData can print it as the rank.
        holder.bindData(mData.get(position), position);
    }

    @NonNull
    @Override
    public ExcellentStaffAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = mInflater.inflate(R.layout.item_exllent_staff, parent, false);
        return new ViewHolder(view);
    }
}
