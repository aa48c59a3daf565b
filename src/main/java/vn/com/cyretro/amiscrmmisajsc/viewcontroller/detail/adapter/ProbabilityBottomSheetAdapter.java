/*
 * Binds StageProbability rows for a bottom sheet of opportunity stages. onBindViewHolder picks one
 * of three looks from the stage's forecast type: a green like icon, a red unlike icon, or a
 * CircleProgressView filled from the probability. Separately, it marks the row whose value equals
 * valueSelected with a check, a theme hover background and theme text colour. Theme colours come
 * from a colour index read once from CacheSetting in the constructor. Taps are reported through
 * ItemClickInterface as the holder's adapter position, so the caller maps the position back into
 * its own list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

/**
 * Opportunity stages of the probability sheet: each stage's name with its probability as a pie,
 * or a like / unlike icon for the won / lost stages. The stage whose value is the selected one is
 * ticked and highlighted. A tap reports the row's position.
 */
public class ProbabilityBottomSheetAdapter extends RecyclerView.Adapter<ProbabilityBottomSheetAdapter.ViewHolder> {
    private List<StageProbability> list;
    private Context context;
    /**
     * Value of the chosen stage, compared with StageProbability.getValue() on each bind; it is set
     * only in the constructor, so showing a different choice needs a new adapter.
     */
    private int valueSelected;
    private ItemClickInterface itemClickInterface;
    /**
     * Theme index read once at construction under the same key the opportunity header reads,
     * default 0; rows keep these colours until the adapter is rebuilt.
     */
    private int colorCache;

    public ProbabilityBottomSheetAdapter(List<StageProbability> list, Context context, int valueSelected) {
        this.list = list;
        this.context = context;
        this.valueSelected = valueSelected;
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet_opportunity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            StageProbability stage = list.get(position);
            holder.tvChooseField.setText(stage.getText());
            // Won and lost stages swap the ring for an icon, and the else branch makes the
            // opposite visibility change; both directions are needed because a recycled holder
            // keeps whatever the previous row set.
            if (stage.getForecastType() == StageProbability.STAGE_SUCCESS) {
                holder.progressView.setVisibility(View.INVISIBLE);
                holder.ivLikeOrUnlike.setVisibility(View.VISIBLE);
                holder.ivLikeOrUnlike.setImageResource(R.drawable.ic_like);
                holder.ivLikeOrUnlike.setColorFilter(context.getResources().getColor(R.color.color_green));
            } else if (stage.getForecastType() == StageProbability.STAGE_FALIED) {
                holder.progressView.setVisibility(View.INVISIBLE);
                holder.ivLikeOrUnlike.setVisibility(View.VISIBLE);
                holder.ivLikeOrUnlike.setImageResource(R.drawable.ic_icunlike);
                holder.ivLikeOrUnlike.setColorFilter(context.getResources().getColor(R.color.colorThemeRed));
            } else {
                holder.ivLikeOrUnlike.setVisibility(View.INVISIBLE);
                holder.progressView.setVisibility(View.VISIBLE);
                // The probability is divided by 10 and cast to int, which truncates: 75.0 gives
                // 7.5 and then a progress of 7, and a null probability gives 0.
                holder.progressView.setProgress(stage.getProbability() != null ? (int) (stage.getProbability() / 10) : 0);
                holder.progressView.setReachBarColor(ThemeColorEvent.changeThemeCirCleProgress(context, colorCache));
                holder.progressView.setOuterColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                holder.progressView.setOuterSize(1);
                holder.progressView.setInnerPadding(0);
            }
            // Selection styling is independent of the forecast type, so a won or lost stage can
            // also be ticked; both branches set all three views for the same recycling reason.
            if (stage.getValue() == valueSelected) {
                holder.ivCheck.setVisibility(View.VISIBLE);
                holder.rlSelect.setBackgroundColor(ThemeColorEvent.themeHoverMapColor(context, colorCache));
                holder.tvChooseField.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
            } else {
                holder.ivCheck.setVisibility(View.GONE);
                holder.rlSelect.setBackgroundResource(ThemeColorEvent.hoverItem(colorCache));
                holder.tvChooseField.setTextColor(context.getResources().getColor(R.color.primary));
            }
        } catch (Exception e) {
            // A failure while binding is handed to MISACommon.handleException, so the row may stay
            // partly bound instead of the list crashing.
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleProgressView progressView;
        ImageView ivLikeOrUnlike;
        RelativeLayout rlSelect;
        ImageView ivCheck;
        TextView tvChooseField;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            progressView = itemView.findViewById(R.id.progress_bar);
            ivLikeOrUnlike = itemView.findViewById(R.id.iv_like_or_unlike);
            rlSelect = itemView.findViewById(R.id.rl_select);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvChooseField = itemView.findViewById(R.id.tv_choose_field);
            // The listener field is read at tap time, so setItemClickInterface may be called after
            // holders exist; taps before it is set are dropped.
            itemView.setOnClickListener(v -> {
                if (itemClickInterface != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is
                    // being removed or rebound, and that value is passed on unchanged.
                    itemClickInterface.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
