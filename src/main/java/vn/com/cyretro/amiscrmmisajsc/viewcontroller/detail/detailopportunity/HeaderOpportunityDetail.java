/*
 * Compound view for the top of an opportunity's detail screen. It inflates its binding into itself
 * and exposes setters the screen calls to fill the account name, amount, result and stage
 * indicator. The indicator has two mutually exclusive looks, set by showProgress (ring plus
 * percentage text) and showEnding (coloured icon); whichever is called last decides what shows.
 * Taps go to two optional listeners that can be set after construction.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ViewDetailOpportunityBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

/**
 * Header of the opportunity detail screen: the account, the amount, and the stage with its
 * probability as a ring, or a like / unlike icon once the opportunity is won or lost. A tap on the
 * stage asks to change it, a tap on the account opens the account.
 */
public class HeaderOpportunityDetail extends LinearLayout {
    private ViewDetailOpportunityBinding binding;
    private OnClickItem onClickItem;
    private OnClickProgress onClickProgress;

    public interface OnClickItem {
        void onClickItem(String itemClick);
    }

    public interface OnClickProgress {
        void onClickProgress();
    }

    public HeaderOpportunityDetail(Context context) {
        super(context);
        // Every constructor ends in initView, so the binding exists whether the view is created in
        // code or inflated from XML.
        initView();
    }

    public HeaderOpportunityDetail(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderOpportunityDetail(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        try {
            // attachToRoot true makes the inflated layout a child of this LinearLayout.
            binding = ViewDetailOpportunityBinding.inflate(LayoutInflater.from(getContext()), this, true);
            // Same theme index the stage bottom sheet reads; only the percentage text colour uses
            // it, and it is read once here.
            int colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            binding.tvProgress.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
            binding.rlContact.setVisibility(GONE);
            // Listeners are read at tap time, so setOnClickProgress and setOnClickItem may be
            // called after inflation; with none set, a tap only reaches MISACommon.disableView.
            binding.rlProgress.setOnClickListener(v -> {
                MISACommon.disableView(v);
                if (onClickProgress != null) {
                    onClickProgress.onClickProgress();
                }
            });
            binding.rlAccount.setOnClickListener(v -> {
                MISACommon.disableView(v);
                if (onClickItem != null) {
                    // The account tap reports the Account module's name as a string, so one
                    // callback can route by module.
                    onClickItem.onClickItem(EModule.Account.name());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public void setOnClickProgress(OnClickProgress onClickProgress) {
        this.onClickProgress = onClickProgress;
    }

    public void setTextNameCompany(String nameCompany) {
        binding.tvNameCompany.setText(nameCompany);
        binding.rlAccount.setVisibility(StringUtils.checkNullOrEmptyString(nameCompany) ? VISIBLE : GONE);
    }

    public void setTextCost(String cost) {
        binding.tvCost.setText(cost);
    }

    public void setTextResult(String result) {
        binding.tvResult.setText(result);
    }

    public void isProgressInt(int probability) {
        // Example: 40 sets the ring to 40 and the text to 40%.
        showProgress(probability, probability + "%");
    }

    public void isProgressDouble(Double probability) {
        // A null probability shows as 0.
        double value = probability != null ? probability : 0;
        // The percentage text is formatted with ContextCommon.formatMoneyNumber, the same
        // formatter used for amounts, before the percent sign.
        showProgress((float) value, ContextCommon.formatMoneyNumber(value) + "%");
    }

    private void showProgress(float probability, String text) {
        // Hiding the won / lost icon keeps the ring and the icon from ever showing together.
        binding.ivLikeOrUnlike.setVisibility(GONE);
        binding.progressBar.setVisibility(VISIBLE);
        binding.tvProgress.setVisibility(VISIBLE);
        binding.progressBar.setProgress(probability);
        binding.tvProgress.setText(text);
    }

    /**
     * The opportunity ended won.
     */
    public void isLike() {
        showEnding(R.drawable.ic_like, R.color.color_green);
    }

    /**
     * The opportunity ended lost.
     */
    public void isUnLike() {
        showEnding(R.drawable.ic_icunlike, R.color.colorThemeRed);
    }

    private void showEnding(int icon, int color) {
        // After isLike or isUnLike only the icon shows; a later showProgress brings the ring and
        // text back.
        binding.progressBar.setVisibility(GONE);
        binding.tvProgress.setVisibility(GONE);
        binding.ivLikeOrUnlike.setVisibility(VISIBLE);
        binding.ivLikeOrUnlike.setImageResource(icon);
        binding.ivLikeOrUnlike.setColorFilter(getResources().getColor(color));
    }
}
