/*
 * Binds each EmployeeRouting to a card on the routing map list. The card is four fifths of the
 * screen wide and shows the name with code, organization, battery, status text and color. A
 * Glide-loaded avatar falls back to a text avatar when loading fails. onCreateViewHolder must run
 * before onBindViewHolder because it measures the screen width that binding uses, and it requires
 * the context to be an Activity. Clicks go to an optional ICallback.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager.itembinder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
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
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemEmployeeRoutingMapBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumStatus;
import vn.com.cyretro.amiscrmmisajsc.model.routing.EmployeeRouting;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

/**
 * item nhân viên trên bản đồ routing
 */
public class ItemEmployeeRoutingMapBinder extends ItemViewBinder<EmployeeRouting, ItemEmployeeRoutingMapBinder.ViewHolder> {
    private Context context;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder; it stays zero until the first holder
     * is created.
     */
    private int screenWidth;
    private ICallback iCallback;

    public ItemEmployeeRoutingMapBinder(Context context) {
        this.context = context;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmployeeRouting item) {
        // Integer arithmetic happens before widening: a 1080 px screen gives 1080 / 5 = 216, times
        // 4 = 864, and a 1083 px screen also gives 864 because the remainder is dropped.
        double newWidth = screenWidth / 5 * 4 ;
        // The card's LayoutParams object is reused and applied to the whole row with the new
        // width, so the row takes the card's height setting.
        ViewGroup.LayoutParams layoutParams = holder.binding.cvData.getLayoutParams();
        layoutParams.height = layoutParams.height;
        layoutParams.width = (int) newWidth;
        holder.itemView.setLayoutParams(layoutParams);
        holder.binding.tvName.setText(item.getFullName() + "(" + item.getEmployeeCode() + ")");
        holder.binding.tvOrganization.setText(item.getOrganizationUnitName());
        holder.binding.tvPercentBattery.setText(item.getBattery() + "%");
        holder.binding.tvStatus.setText(EnumStatus.getTextByType(item.getStatus()));
        String url;
        // When the cached isLoginMisaAmis flag is true, the avatar URL is built from the employee
        // ID, the current company code and the decrypted cookie; otherwise it is built from the
        // record's ID.
        if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false)) {
            url = ImageUtils.loadUserImageFlatform(item.getEmployeeID(), AuthCredential.Companion.getCurrentSection().getCompanyCode(), CacheLogin.getInstance().getStringDecrypt("COOKIE"));
        } else {
            url = ImageUtils.getImageUser(item.getID());
        }
        ViewHolder finalHolder = holder;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    // On success the image view is shown and the text avatar hidden; returning
                    // false lets Glide still deliver the bitmap into ivAvatar.
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        finalHolder.binding.ivAvatar.setVisibility(View.VISIBLE);
                        finalHolder.binding.ivAvatar.setImageBitmap(resource);
                        finalHolder.binding.civAvatar.setVisibility(View.GONE);
                        return false;
                    }

                    // On failure a text avatar built from the full name replaces the image;
                    // returning false leaves Glide's own failure handling in place.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        finalHolder.binding.civAvatar.setVisibility(View.VISIBLE);
                        finalHolder.binding.ivAvatar.setVisibility(View.GONE);
                        finalHolder.binding.civAvatar.setTextImage(ContextCommon.getNoAvatar(item.getFullName()));
                        return false;
                    }
                })
                .into(finalHolder.binding.ivAvatar);
        // Only these three statuses set a background on vStatus: green, orange or gray.
        if(item.getStatus() == EnumStatus.IsActive.getType()) {
            finalHolder.binding.vStatus.setBackground(context.getDrawable(R.drawable.bg_border_10_radius_green));
        } else if(item.getStatus() == EnumStatus.Absent.getType()) {
            finalHolder.binding.vStatus.setBackground(context.getDrawable(R.drawable.bg_border_10_radius_orange));
        } else if(item.getStatus() == EnumStatus.StopWorking.getType()) {
            finalHolder.binding.vStatus.setBackground(context.getDrawable(R.drawable.bg_border_10_radius_gray));
        }
        // A coordinate of exactly 0 on either axis counts as no location, and the battery row is
        // then hidden.
        if(item.getLongitude() == 0 || item.getLatitude() ==0) {
            finalHolder.binding.lnBattery.setVisibility(View.GONE);
        } else {
            finalHolder.binding.lnBattery.setVisibility(View.VISIBLE);
        }
        // Set anew on every bind, so the listener always refers to the item currently shown in the
        // row.
        finalHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // binder created without a callback ignores clicks
                if (iCallback != null) {
                    iCallback.itemClick(item);
                }
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_employee_routing_map, parent, false);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        return new ViewHolder(itemView);
    }

    /**
     * Use this constructor to receive clicks; the one-argument constructor leaves the callback
     * null.
     */
    public ItemEmployeeRoutingMapBinder(Context context, ICallback iCallback) {
        this.context = context;
        this.iCallback = iCallback;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This initializer runs after super(itemView) has stored the view, so binding wraps the
         * inflated row.
         */
        private final ItemEmployeeRoutingMapBinding binding = ItemEmployeeRoutingMapBinding.bind(itemView);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public interface ICallback {
        /**
         * Receives the EmployeeRouting whose row was tapped.
         */
        void itemClick(EmployeeRouting item);
    }
}
