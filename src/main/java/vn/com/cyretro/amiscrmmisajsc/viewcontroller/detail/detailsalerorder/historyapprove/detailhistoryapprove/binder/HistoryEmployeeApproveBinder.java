/*
 * Renders one row of an approval history list from an EmployeeApprove. The binder inflates
 * item_history_employee into an EmployeeApproveHolder, and every bind calls bindApprove, which
 * fills the name, code, avatar, date, status badge, connector lines and comment. When a delegated
 * authority name is present, it replaces the approver's name, code and avatar. The row's look is
 * chosen by three checks in order: whether this is the user who sent the request, then the numeric
 * status compared against EnumStatusApprove, then whether the step is the current one.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.historyapprove.detailhistoryapprove.binder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemHistoryEmployeeBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumStatusApprove;
import vn.com.cyretro.amiscrmmisajsc.model.EmployeeApprove;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

public class HistoryEmployeeApproveBinder extends ItemViewBinder<EmployeeApprove, HistoryEmployeeApproveBinder.EmployeeApproveHolder> {

    /**
     * Used only to read the strings, colors and drawables for the status badge and the comment
     * background.
     */
    private final Context mContext;

    public HistoryEmployeeApproveBinder(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeApproveHolder holder, EmployeeApprove employeeApprove) {
        holder.bindApprove(employeeApprove);
    }

    @NonNull
    @Override
    public EmployeeApproveHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params from the XML are kept.
        return new EmployeeApproveHolder(inflater.inflate(R.layout.item_history_employee, parent, false));
    }

    public class EmployeeApproveHolder extends RecyclerView.ViewHolder {
        public ItemHistoryEmployeeBinding binding;

        public EmployeeApproveHolder(@NonNull View itemView) {
            super(itemView);
            // Keeps the view binding so that each bindApprove reaches the child views without
            // looking them up again.
            binding = ItemHistoryEmployeeBinding.bind(itemView);
        }

        @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
        public void bindApprove(EmployeeApprove employeeApprove) {
            try {
                // Cleared first because holders are recycled: without this, a row with no code
                // would show the code of the row that last used this holder.
                binding.tvCodeEmployee.setText("");
                // The authority fields win whenever the authority name is non-empty, and the code
                // and avatar then come from the authority too, so the shown name, code and picture
                // always belong to the same person.
                if (!MISACommon.isNullOrEmpty(employeeApprove.getAuthorityName())) {
                    binding.tvName.setText(employeeApprove.getAuthorityName());
                    if (!MISACommon.isNullOrEmpty(employeeApprove.getAuthorityCode()))
                        binding.tvCodeEmployee.setText("(" + employeeApprove.getAuthorityCode() + ")");
                    ImageUtils.onLoadImage(ImageUtils.getLinkImage(employeeApprove.getAuthorityGuidID(), ImageUtils.EMPLOYEE), binding.ivAvatar);
                } else {
                    binding.tvName.setText(employeeApprove.getApproverName());
                    if (!MISACommon.isNullOrEmpty(employeeApprove.getApproverCode()))
                        binding.tvCodeEmployee.setText("(" + employeeApprove.getApproverCode() + ")");
                    ImageUtils.onLoadImage(ImageUtils.getLinkImage(employeeApprove.getApproverGuidID(), ImageUtils.EMPLOYEE), binding.ivAvatar);
                }

                // With no modified date the row shows a placeholder instead of parsing an empty
                // string.
                if (MISACommon.isNullOrEmpty(employeeApprove.getModifiedDate())) {
                    binding.tvDate.setText("--/--/----");
                } else {
                    // The server value is read without a zone or milliseconds and shown day first
                    // with minutes, so the seconds are dropped.
                    Date date = DateTimeUtils.getDateFromString(employeeApprove.getModifiedDate(), "yyyy-MM-dd'T'HH:mm:ss");
                    binding.tvDate.setText(DateTimeUtils.convertDateToString(date, "dd/MM/yyyy HH:mm"));
                }

                // The sender's row shows neither connector line and is drawn at full opacity,
                // whatever its status.
                if (employeeApprove.isUserSendApprove()) {
                    binding.ivStatus.setImageResource(R.drawable.ic_user_send_approve);
                    binding.ivStatus.setVisibility(View.VISIBLE);
                    binding.vLineHorizontal.setVisibility(View.GONE);
                    binding.vLineVertical.setVisibility(View.GONE);
                    binding.lnItemView.setAlpha(1f);

                    binding.tvStatus.setText(mContext.getString(R.string.user_send));
                    binding.tvStatus.setVisibility(View.VISIBLE);
                    binding.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    binding.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_10_radius_blue2));
                } else {
                    // Rows of another approval level get the vertical connector, and all other
                    // rows get the horizontal one.
                    if (employeeApprove.isOtherLevel()) {
                        binding.vLineHorizontal.setVisibility(View.GONE);
                        binding.vLineVertical.setVisibility(View.VISIBLE);
                    } else {
                        binding.vLineHorizontal.setVisibility(View.VISIBLE);
                        binding.vLineVertical.setVisibility(View.GONE);
                    }
                    // An empty status and the Authority status both fall through to the waiting
                    // branch. A status that is neither Approve nor Refuse enters this branch but
                    // matches neither case, so the badge, icon and alpha keep whatever the holder
                    // had before.
                    if (!MISACommon.isNullOrEmpty(employeeApprove.getStatus()) && Integer.parseInt(employeeApprove.getStatus()) != EnumStatusApprove.Authority.getType()) {
                        if (Integer.parseInt(employeeApprove.getStatus()) == EnumStatusApprove.Approve.getType()) {
                            binding.ivStatus.setImageResource(R.drawable.ic_user_approve);
                            binding.ivStatus.setVisibility(View.VISIBLE);
                            binding.lnItemView.setAlpha(1f);

                            binding.tvStatus.setText(mContext.getString(R.string.approved));
                            binding.tvStatus.setVisibility(View.VISIBLE);
                            binding.tvStatus.setTextColor(mContext.getResources().getColor(R.color.green2));
                            binding.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_10_radius_green2));
                        } else if (Integer.parseInt(employeeApprove.getStatus()) == EnumStatusApprove.Refuse.getType()) {
                            binding.ivStatus.setImageResource(R.drawable.ic_refuse_approve);
                            binding.ivStatus.setVisibility(View.VISIBLE);
                            binding.lnItemView.setAlpha(1f);

                            binding.tvStatus.setText(mContext.getString(R.string.decline));
                            binding.tvStatus.setVisibility(View.VISIBLE);
                            binding.tvStatus.setTextColor(mContext.getResources().getColor(R.color.textRed));
                            binding.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_10_radius_orange2));
                        }
                    } else {
                        // No status yet, or delegated authority: waiting or not reached
                        if (employeeApprove.isCurrentStep()) {
                            binding.ivStatus.setImageResource(R.drawable.ic_wait_approve);
                            binding.ivStatus.setVisibility(View.VISIBLE);
                            binding.lnItemView.setAlpha(1f);

                            binding.tvStatus.setText(mContext.getString(R.string.wait_for_approval));
                            binding.tvStatus.setVisibility(View.VISIBLE);
                            binding.tvStatus.setTextColor(mContext.getResources().getColor(R.color.black_v2));
                            binding.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_10_radius_gray2));
                        } else {
                            // Steps not yet reached hide the badge and icon and are drawn at 0.6
                            // alpha to look dimmed.
                            binding.ivStatus.setVisibility(View.GONE);
                            binding.tvStatus.setVisibility(View.GONE);
                            binding.lnItemView.setAlpha(0.6f);
                        }
                        // This runs after the date was set above, so pending and authority rows
                        // always show the placeholder even when they have a modified date.
                        binding.tvDate.setText("--/--/----");
                    }
                }

                // The comment background follows the parsed status: green for Approve and orange
                // for Refuse. Any other value keeps the background the view already had. An empty
                // status makes parseInt throw, which ends the bind in the catch below.
                if (!MISACommon.isNullOrEmpty(employeeApprove.getDescription())) {
                    binding.tvContent.setVisibility(View.VISIBLE);
                    binding.tvContent.setText(employeeApprove.getDescription());
                    if (Integer.parseInt(employeeApprove.getStatus()) == EnumStatusApprove.Approve.getType()) {
                        binding.tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_10_radius_green2));
                    } else if (Integer.parseInt(employeeApprove.getStatus()) == EnumStatusApprove.Refuse.getType()) {
                        binding.tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_border_10_radius_orange2));
                    }
                } else {
                    binding.tvContent.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure, such as a status that Integer.parseInt can't read, goes to the
                // shared handler, and the row keeps whatever was set before the throw.
                MISACommon.handleException(e);
            }
        }
    }
}
