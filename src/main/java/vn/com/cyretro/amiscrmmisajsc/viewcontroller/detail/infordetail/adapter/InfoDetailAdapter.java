/*
 * Shows a record's form columns as a RecyclerView list and picks each row's layout from the
 * column's type control. Header and checkbox columns get their own rows, the footer gets a row
 * that switches the smart view, and every other type becomes a text row. Layout orientation and
 * the smart view flag are read from cached settings in the constructor, so a settings change needs
 * a new adapter or setCheck. Taps on text rows go to IClickInfoDetail and taps on the footer go to
 * IClickCheckCompact. Either listener may be unset, in which case the tap is ignored.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import crm.vn.com.misa.readmoretextview.ReadMoreTextView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.IClickCheckCompact;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class InfoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ColumnItem> list;
    private Context context;
    private IClickCheckCompact clickCheckCompact;
    private IClickInfoDetail iClickInfoDetail;
    /**
     * Starts from the cached smart view detail setting. It chooses the footer text and is passed
     * to the footer listener on every tap.
     */
    private boolean check = false;
    /**
     * When true, checkbox and text rows use the horizontal layouts, checkboxes show a check icon
     * instead of a switch, and headers hide their bottom line.
     */
    private boolean isLayoutHorizontal;
    /**
     * Holds the most recently bound header holder and is replaced at each header bind.
     */
    private HeaderViewHolder viewHolder;
    private String stageIDText = "";
    private String module;

    public void setStageIDText(String stageIDText) {
        this.stageIDText = stageIDText;
    }

    /**
     * list must not be null, because getItemCount calls size on it directly.
     */
    public InfoDetailAdapter(List<ColumnItem> list, Context context) {
        this.list = list;
        this.context = context;
        this.isLayoutHorizontal = SettingEnum.layoutHorizontalLayout.getCacheStatus();
        this.check = SettingEnum.layoutSmartViewDetailTab.getCacheStatus();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        View view;
        // viewType is the column's typeControl, returned by getItemViewType. Any value not listed
        // falls to default and gets a text row.
        switch (viewType) {
            case TypeControl.Header:
                view = inflater.inflate(R.layout.item_header_object, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case TypeControl.CheckBox:
                // The same ItemSwitchViewHolder serves both layouts, so both must contain the same
                // five ids.
                if (!isLayoutHorizontal) {
                    view = inflater.inflate(R.layout.item_detail_common_type3, parent, false);
                } else {
                    view = inflater.inflate(R.layout.item_detail_common_type3_horizontal, parent, false);
                }
                viewHolder = new ItemSwitchViewHolder(view);
                break;
            case TypeControl.Footer:
                view = inflater.inflate(R.layout.item_footer, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
            // These types need no special row and share the default text row.
            case TypeControl.OneLine:
            case TypeControl.MultiLine:
            case TypeControl.Email:
            case TypeControl.Mobile:
            case TypeControl.List:
            case TypeControl.MultiSelect:
            case TypeControl.Date:
            case TypeControl.DateTime:
            case TypeControl.Number:
            case TypeControl.NumberSelfGrowth:
            case TypeControl.Money:
            case TypeControl.Percent:
            case TypeControl.Interger:
            case TypeControl.Attach:
            case TypeControl.Path:
            case TypeControl.Formula:
            case TypeControl.Search:
            case TypeControl.Tree:
            case TypeControl.UnitPriceValue1:
            case TypeControl.UnitPriceValue2:
            default:
                if (!isLayoutHorizontal) {
                    view = inflater.inflate(R.layout.item_detail_common, parent, false);
                } else {
                    view = inflater.inflate(R.layout.item_detail_common_horizontal, parent, false);
                }
                viewHolder = new ItemTextViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColumnItem item = list.get(position);
        // Bound holders are not put back for reuse. Switch state or visibility from one column
        // therefore never shows up on another, but each row shown inflates its own view.
        holder.setIsRecyclable(false);
        int currentPossition = holder.getAdapterPosition();
        // get typeControl từ Column
        int typeControl = item.getTypeControl();
        // The casts below assume onCreateViewHolder saw the same typeControl. If a column's type
        // changes without a notify call, the cast throws ClassCastException.
        switch (typeControl) {
            case TypeControl.Header:
                viewHolder = (HeaderViewHolder) holder;
                viewHolder.bindHeader(item);
                break;
            case TypeControl.CheckBox:
                ItemSwitchViewHolder itemSwitch = (ItemSwitchViewHolder) holder;
                itemSwitch.bindSwitch(item);
                break;
            case TypeControl.Footer:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.bindFooter();
                break;
            default:
                ItemTextViewHolder itemTextViewHolder = (ItemTextViewHolder) holder;
                itemTextViewHolder.bindText(item);
        }
    }

    /**
     * Redraws every row. The new list must not be null.
     */
    public void setList(List<ColumnItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a column whose typeControl equals TypeControl.Footer makes onCreateViewHolder
        // inflate item_footer for that position.
        return list.get(position).getTypeControl();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_header_object)
        TextView tvHeader;
        @BindView(R.id.layout_header)
        RelativeLayout layoutHeader;
        @BindView(R.id.line_bot)
        View lineBot;
        @BindView(R.id.view_top)
        View lineTop;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The top line is always hidden and the bottom line shows only in the vertical layout.
         * getDisplayText must not be null, because it is upper-cased directly.
         */
        public void bindHeader(ColumnItem item) {
            lineTop.setVisibility(View.GONE);
            tvHeader.setText(item.getDisplayText().toUpperCase());
            if (isLayoutHorizontal) {
                lineBot.setVisibility(View.GONE);
            } else {
                lineBot.setVisibility(View.VISIBLE);
            }
        }
    }


    public class ItemTextViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_field)
        ReadMoreTextView tvField;
        @BindView(R.id.cell_type_control_multiline)
        RelativeLayout cellTypeControl;
        public String fieldText;

        /**
         * Listeners are set on both the row and the value text, so taps and long presses on the
         * value reach the same handlers as taps elsewhere on the row.
         */
        public ItemTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
            tvField.setOnClickListener(this);
            tvField.setOnLongClickListener(this);
        }

        public void bindText(ColumnItem item) {
            // A hidden column keeps its position in the list but collapses its cell to GONE, so it
            // takes no space.
            if (item.isShow()) {
                cellTypeControl.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getDisplayText());
                // The theme index comes from the cached setting and defaults to 0. It picks both
                // the cell's pressed background and, below, the value color.
                int themeIndex = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
                cellTypeControl.setBackgroundResource(ThemeColorEvent.hoverItem(themeIndex));
                // A null valueShow gives an empty value. Otherwise StringUtils formats the value
                // for its type control in view mode.
                if (item.getValueShow() != null) {
                    tvField.setText(StringUtils.showValueByTypeControl(context, item, Permission.EnumFormView.view.getValue()));
                } else {
                    tvField.setText("");
                }
                if (item.checkColorOfValueCell()) {//kiểm tra màu của value, màu mặc định của value là black, khi cùng với input gán lấy màu theo theme app
                    tvField.setTextColor(ThemeColorEvent.changeThemeResource(context, themeIndex));
                } else {
                    tvField.setTextColor(context.getResources().getColor(R.color.primary));
                }

                // fieldText records the formatted value exactly as displayed.
                fieldText = tvField.getText().toString();
            } else {
                cellTypeControl.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The text passed is the displayed, formatted value, not the raw valueShow.
            if (iClickInfoDetail != null) {
                iClickInfoDetail.onLongClick(v, getAdapterPosition(), tvField.getText().toString());
            }
            // Returning true consumes the long press even when no listener is set, so no click
            // follows it.
            return true;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION appears while a row is being removed or laid out. Skipping it avoids
            // list.get(-1).
            if (iClickInfoDetail != null && position != RecyclerView.NO_POSITION) {
                iClickInfoDetail.onClick(v, position, list.get(position).getTypeControl(), list.get(position).getValueShow());
            }
        }
    }

    public class ItemSwitchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_field)
        TextView tvField;
        @BindView(R.id.sc_control)
        SwitchButton scControl;
        @BindView(R.id.iv_switch)
        ImageView ivSwitch;
        @BindView(R.id.ln_detail_type3)
        RelativeLayout lnDetailType3;
        @BindView(R.id.layout_type3)
        RelativeLayout layoutType3;

        public ItemSwitchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the exact string "true" counts as checked. For example, "True", "1" or null all
         * show as unchecked.
         */
        public void bindSwitch(ColumnItem item) {
            if (item.isShow()) {
                layoutType3.setVisibility(View.VISIBLE);
                tvField.setText(item.getDisplayText());
                if (!isLayoutHorizontal) {
                    // In the vertical layout the SwitchButton shows the value. In the horizontal
                    // layout ivSwitch shows a check icon or no image.
                    scControl.setChecked(false);
                    if (item.getValueShow() != null && item.getValueShow().equals("true")) {
                        scControl.setChecked(true);
                    } else {
                        scControl.setChecked(false);
                    }
                } else if (item.getValueShow() != null && item.getValueShow().equals("true")) {
                    ivSwitch.setImageResource(R.drawable.ic_check_black_24dp);
                } else {
                    // The image is cleared so an unchecked column shows no icon.
                    ivSwitch.setImageBitmap(null);
                }
            } else {
                layoutType3.setVisibility(View.GONE);
            }
        }
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.view_top)
        View lineTop;
        @BindView(R.id.view_bot)
        View lineBot;
        @BindView(R.id.tv_footer)
        TextView tvFooter;

        /**
         * Both divider lines are hidden once here, and bindFooter never shows them again.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            lineTop.setVisibility(View.GONE);
            lineBot.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        public void bindFooter() {
            try {
                // When check is true the footer offers to show all fields and logs a
                // SmartViewDetail analytics event. The event is logged on every bind of the
                // footer.
                if (check) {
                    tvFooter.setText(context.getString(R.string.show_all_empty));
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("SmartViewFormlayout", Boolean.TRUE);
                    FirebaseAnalyticsCommon.logEvent(context, "", "", AnalyticsEvent.SmartViewDetail.name(), jsonObject, true);
                } else {
                    tvFooter.setText(context.getString(R.string.show_smart_layout));
                }
            } catch (Exception e) {
                // Any exception from building the text or logging the event is passed to
                // MISACommon.handleException and does not reach the RecyclerView.
                MISACommon.handleException(e);
            }

        }

        @Override
        public void onClick(View v) {
            if (clickCheckCompact != null) {
                // The current check value is passed along, but tapping does not change it here.
                // The adapter's flag changes only through setCheck.
                clickCheckCompact.onClickFooter(v, getAdapterPosition(), check);
            }
        }
    }

    public List<ColumnItem> getList() {
        return list;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * This does not redraw anything, so the footer text updates only on its next bind.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setClickCheckCompact(IClickCheckCompact clickCheckCompact) {
        this.clickCheckCompact = clickCheckCompact;
    }

    /**
     * The same listener receives both taps and long presses from every text row.
     */
    public void setLongClickDetailLead(IClickInfoDetail iClickInfoDetail) {
        this.iClickInfoDetail = iClickInfoDetail;
    }

}
