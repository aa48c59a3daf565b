package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.itembinder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemEmployeeRoutingBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumStatus;
import vn.com.cyretro.amiscrmmisajsc.model.routing.EmployeeRouting;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

/**
 * item nhân viên trong danh sách routing của quản lý
 */
public class ItemEmployeeRoutingBinder extends ItemViewBinder<EmployeeRouting, ItemEmployeeRoutingBinder.ViewHolder> {
    private Context context;
    private ICallback iCallback;

    public ItemEmployeeRoutingBinder(Context context, ICallback iCallback) {
        this.context = context;
        this.iCallback = iCallback;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmployeeRouting item) {
        holder.binding.tvName.setText(item.getFullName() + "(" + item.getEmployeeCode() + ")");
        holder.binding.tvOrganization.setText(item.getOrganizationUnitName());
        holder.binding.tvPercentBattery.setText(item.getBattery() + "%");
        holder.binding.tvStatus.setText(EnumStatus.getTextByType(item.getStatus()));
        String url;
        // Same avatar source as the map card: platform accounts by employee ID, others by record ID.
        if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false)) {
            url = ImageUtils.loadUserImageFlatform(item.getEmployeeID(), AuthCredential.Companion.getCurrentSection().getCompanyCode(), CacheLogin.getInstance().getStringDecrypt("COOKIE"));
        } else {
            url = ImageUtils.getImageUser(item.getID());
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        holder.binding.ivAvatar.setVisibility(View.VISIBLE);
                        holder.binding.ivAvatar.setImageBitmap(resource);
                        holder.binding.civAvatar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        holder.binding.civAvatar.setVisibility(View.VISIBLE);
                        holder.binding.ivAvatar.setVisibility(View.GONE);
                        holder.binding.civAvatar.setTextImage(ContextCommon.getNoAvatar(item.getFullName()));
                        return false;
                    }
                })
                .into(holder.binding.ivAvatar);
        if (item.getStatus() == EnumStatus.IsActive.getType()) {
            holder.binding.vStatus.setBackground(context.getDrawable(R.drawable.bg_border_10_radius_green));
        } else if (item.getStatus() == EnumStatus.Absent.getType()) {
            holder.binding.vStatus.setBackground(context.getDrawable(R.drawable.bg_border_10_radius_orange));
        } else if (item.getStatus() == EnumStatus.StopWorking.getType()) {
            holder.binding.vStatus.setBackground(context.getDrawable(R.drawable.bg_border_10_radius_gray));
        }
        // No location yet: the battery level is not known either.
        if (item.getLongitude() == 0 || item.getLatitude() == 0) {
            holder.binding.lnBattery.setVisibility(View.GONE);
        } else {
            holder.binding.lnBattery.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (iCallback != null) {
                iCallback.itemClick(item);
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_employee_routing, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemEmployeeRoutingBinding binding = ItemEmployeeRoutingBinding.bind(itemView);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface ICallback {
        void itemClick(EmployeeRouting item);
    }
}
