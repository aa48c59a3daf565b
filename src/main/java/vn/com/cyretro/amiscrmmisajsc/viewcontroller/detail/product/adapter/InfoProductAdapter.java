/*
 * Shows one product's fields as a list of rows, one per ColumnItem, with the row's layout and
 * holder chosen by the item's type code. getItemViewType returns that code, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the holder back using the
 * same code and fills it from the ColumnItem. Every holder reads the adapter's shared flags, the
 * form-view permission, the theme color and the single ProductItem at bind time. Taps and focus
 * changes are reported through the two listener fields. Setter changes reach rows already on
 * screen only when those rows are rebound.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

/**
 * Holds the caller's ColumnItem list by reference. Changes the caller makes to that list appear
 * only after the caller issues a notify call.
 */
public class InfoProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * One entry per row in display order; the position indexes it directly in getItemViewType and
     * onBindViewHolder.
     */
    private List<ColumnItem> columnItemList;
    /**
     * Form status given to the constructor. It is turned into enumFormView once and not read
     * again.
     */
    private int status;
    /**
     * Theme setting read once at construction and passed to ThemeColorEvent.changeThemeResource to
     * color values that can be edited.
     */
    private int colorCache;
    /**
     * Receives row taps with the tapped view and a row position. Every holder checks it for null,
     * so taps are ignored until it is set.
     */
    private ItemClickInterface itemClickInterface;
    /**
     * Read-only switch checked by most holders at bind time. When it is true, inputs are disabled,
     * values turn black_v2 and pick or search controls are hidden.
     */
    private boolean disableEdit;
    /**
     * Read only by the priced row: an Amount column then keeps its click area visible but its
     * input disabled.
     */
    private boolean byProductStyle;
    /**
     * Gets focus changes of the currency inputs together with the input itself and its delete
     * button.
     */
    private ItemFocusChange itemFocusChange;
    /**
     * The one product the rows describe. The check box row toggles its promotion flag in place,
     * and the avatar row reads its id text, name and image.
     */
    private ProductItem productItem;
    /**
     * Derived from status. Each holder passes it to ColumnItem.enableEditText to decide whether a
     * column may be edited on this form.
     */
    Permission.EnumFormView enumFormView;

    /**
     * When true, priced rows show the product style block, but only on the Amount column.
     */
    private boolean isShowProductStyle;

    /**
     * Chooses which field gets the price picker icon: PriceAfterTax when true, Price when false.
     */
    private boolean isUsePriceAfterTax;

    /**
     * Stores the inputs and resolves the per-form values once. The theme color is read with 0 as
     * its default, so setter calls made later do not change colorCache or enumFormView.
     */
    public InfoProductAdapter(Context context, List<ColumnItem> columnItemList, int status, ProductItem productItem) {
        this.context = context;
        this.columnItemList = columnItemList;
        this.status = status;
        this.productItem = productItem;
        this.colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        this.enumFormView = Permission.EnumFormView.getEnumFormView(this.status);
    }

    /**
     * Picks a layout and holder from the type code that getItemViewType returned. Search, List and
     * MultiSelect share item_unit_product and UnitViewHolder, while Money, Decimals, Formula and
     * the two unit price codes share item_price_product and InfoProductViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TypeControl.OneLine:
                view = inflater.inflate(R.layout.item_product_info_one_line, parent, false);
                viewHolder = new OneLineViewHolder(view);
                break;
            case TypeControl.MultiLine:
                view = inflater.inflate(R.layout.item_product_info_multi_line, parent, false);
                viewHolder = new MultiLineViewHolder(view);
                break;
            case TypeControl.Search:
                view = LayoutInflater.from(context).inflate(R.layout.item_unit_product, parent, false);
                viewHolder = new UnitViewHolder(view);
                break;

            // Java runs default only when no case label matches, so its place in the middle of the
            // switch changes nothing. For example, a code with no case of its own gets
            // item_price_product_no_currency and an AmountViewHolder.
            default:
                view = inflater.inflate(R.layout.item_price_product_no_currency, parent, false);
                viewHolder = new AmountViewHolder(view);
                break;
            case TypeControl.Money:
            case TypeControl.Decimals:
            case TypeControl.Formula:
            case TypeControl.UnitPriceValue1:
            case TypeControl.UnitPriceValue2:
                view = LayoutInflater.from(context).inflate(R.layout.item_price_product, parent, false);
                viewHolder = new InfoProductViewHolder(view);
                break;
            case TypeControl.List:
            case TypeControl.MultiSelect:
                view = LayoutInflater.from(context).inflate(R.layout.item_unit_product, parent, false);
                viewHolder = new UnitViewHolder(view);
                break;
            case TypeControl.Avatar:
                view = inflater.inflate(R.layout.item_avatar_product, parent, false);
                viewHolder = new AvatarViewHolder(view);
                break;
            case TypeControl.CheckBox:
                view = inflater.inflate(R.layout.item_product_check_box, parent, false);
                viewHolder = new CheckBoxViewHolder(view);
                break;
            case TypeControl.Date:
            case TypeControl.DateTime:
                view = inflater.inflate(R.layout.item_product_info_date, parent, false);
                viewHolder = new DateTimeViewHolder(view);
                break;
        }
        // Never null, because every path through the switch, default included, assigns viewHolder.
        return viewHolder;

    }

    /**
     * Casts the holder using the same type code that created it, so this switch and the one in
     * onCreateViewHolder must keep identical groupings. A mismatch would throw ClassCastException,
     * which the catch below hands to the shared exception handler, leaving the row as it was.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            // An out-of-range position throws here and ends up in the same catch.
            final ColumnItem columnItem = columnItemList.get(position);
            switch (columnItem.getTypeControl()) {
                case TypeControl.List:
                case TypeControl.MultiSelect:
                    ((UnitViewHolder) holder).bindItem(columnItem);
                    break;
                case TypeControl.OneLine:
                    ((OneLineViewHolder) holder).bindItem(columnItem, position);
                    break;
                case TypeControl.Date:
                case TypeControl.DateTime:
                    ((DateTimeViewHolder) holder).bindItem(columnItem, position);
                    break;
                case TypeControl.MultiLine:
                    ((MultiLineViewHolder) holder).bindItem(columnItem, position);
                    break;
                case TypeControl.Search:
                    ((UnitViewHolder) holder).bindItem(columnItem);
                    break;
                default:
                    ((AmountViewHolder) holder).bindItem(columnItem, position);
                    break;
                case TypeControl.Money:
                case TypeControl.Decimals:
                case TypeControl.Formula:
                case TypeControl.UnitPriceValue1:
                case TypeControl.UnitPriceValue2:
                    ((InfoProductViewHolder) holder).bindItem(columnItem, position);
                    break;
                case TypeControl.CheckBox:
                    ((CheckBoxViewHolder) holder).bindItem(columnItem, position);
                    break;
                case TypeControl.Avatar:
                    ((AvatarViewHolder) holder).bindAvatar();
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; there are no header or footer rows beyond the list.
        return columnItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw type code, which both switches above use as the view type, so any code a
        // ColumnItem can carry maps to some holder, with default as the fallback.
        return columnItemList.get(position).getTypeControl();
    }

    /**
     * Row for one-line values: a label, a currency input that cannot be typed into, an optional
     * batch search icon, a click area and a delete button. Taps on the click area and focus
     * changes of the input go to the adapter's listeners.
     */
    public class OneLineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.et_value)
        CurrencyEditText etValue;
        @BindView(R.id.ivSearch)
        ImageView ivSearch;
        @BindView(R.id.ln_item)
        LinearLayout lnItem;
        @BindView(R.id.ln_select)
        LinearLayout lnSelect;
        @BindView(R.id.rl_click)
        RelativeLayout rlClick;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;


        public OneLineViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields. It must run before the listener lines
            // below, or they would dereference null fields.
            ButterKnife.bind(this, itemView);
            rlClick.setOnClickListener(this);
            // The delete button empties the input and hides itself. Nothing in this holder makes
            // it visible again; rlDelete is handed to the focus callback instead.
            rlDelete.setOnClickListener(view -> clearInput(view));
            etValue.setOnFocusChangeListener(this);
        }

        private void clearInput(View view) {
            etValue.setText("");
            rlDelete.setVisibility(View.GONE);
        }

        /**
         * Fills the row from columnItem. A hidden column only hides lnSelect. A visible column
         * gets its label, with (*) when required, and its value, then either the read-only look or
         * the edit setup. Everything sits in a try, so one failing column is reported and the
         * other rows still bind.
         */
        public void bindItem(ColumnItem columnItem, int position) {
            try {

                if (columnItem.isShow()) {
                    if (columnItem.isRequired()) {
                        tvLable.setText(columnItem.getDisplayText() + "(*)");
                    } else {
                        tvLable.setText(columnItem.getDisplayText());
                    }
                    // The value is shown when checkNullOrEmptyString accepts it. Otherwise the
                    // input is set to empty so a recycled row does not keep the previous column's
                    // text.
                    if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                        // Custom fields with type code 9 show as whole numbers. A parsed value of
                        // 12.0 shows 12, and 3.7 shows 3, because the int cast truncates toward
                        // zero.
                        if (isCustomField(columnItem) && columnItem.isTypeConTrol(9)) {
                            etValue.setText(String.valueOf((int) ContextCommon.parseDouble(columnItem.getValueShow())));
                        } else {
                            etValue.setText(columnItem.getValueShow());
                        }
                    } else {
                        etValue.setText("");
                    }
                    // Made visible again because a recycled holder may have hidden it. The
                    // read-only branch below hides lnSelect as well, the same container used for
                    // columns that are not shown, so one-line rows disappear entirely in read-only
                    // mode.
                    lnSelect.setVisibility(View.VISIBLE);

                    if (disableEdit) {
                        etValue.setTextColor(context.getResources().getColor(R.color.black_v2));
                        etValue.setEnabled(false);
                        ivSearch.setVisibility(View.GONE);
                        rlClick.setVisibility(View.GONE);
                        lnSelect.setVisibility(View.GONE);
                    } else {
                        // Only BatchNumber, compared case-insensitively, gets the search icon. Its
                        // tap reports onClickBatch with the position passed to this bind, not the
                        // current layout position.
                        if (columnItem.getFieldName().toLowerCase().equals(EFieldName.BatchNumber.name().toLowerCase())) {
                            ivSearch.setVisibility(View.VISIBLE);
                            ivSearch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    itemClickInterface.onClickBatch(view, position);
                                }
                            });
                        } else {
                            ivSearch.setVisibility(View.GONE);
                        }

                        // Configures the input for this column before the enable and color checks.
                        // The key listener is removed further down in any case.
                        columnItem.setTypeInput(columnItem, etValue);
                        lnItem.setEnabled(true);
                        // One enableEditText result decides the input's enabled state, lnSelect's
                        // enabled state and the text color: theme color when editable, primary
                        // otherwise.
                        etValue.setEnabled(columnItem.enableEditText(enumFormView));
                        lnSelect.setEnabled(columnItem.enableEditText(enumFormView));
                        if (columnItem.enableEditText(enumFormView)) {
                            etValue.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                        } else {
                            etValue.setTextColor(context.getResources().getColor(R.color.primary));
                        }
                        // Type codes 1, 11, 35, 36, 9 and 12 and the Unit field get no click area.
                        // Every other column shows rlClick, whose tap goes to onClick.
                        if (columnItem.isTypeConTrol(1)
                                || columnItem.isTypeConTrol(11)
                                || columnItem.isTypeConTrol(35)
                                || columnItem.isTypeConTrol(36)
                                || columnItem.isTypeConTrol(9)
                                || columnItem.isTypeConTrol(12)
                                || columnItem.isFieldName(EFieldName.Unit.name())) {
                            rlClick.setVisibility(View.GONE);
                        } else {
                            rlClick.setVisibility(View.VISIBLE);
                        }
                        // With no key listener, typing cannot change the value. This line comes
                        // after setTypeInput, so it has the last word on key input.
                        etValue.setKeyListener(null);
                        // PromotionID is forced disabled and black even when enableEditText
                        // allowed editing, because this check runs after the others.
                        if (columnItem.getFieldName().equals(EFieldName.PromotionID.name())) {
                            etValue.setTextColor(ContextCompat.getColor(context, R.color.black));
                            etValue.setEnabled(false);
                        }
                    }
                } else {
                    lnSelect.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * True when the column's field name is one of CustomField1 to CustomField10. Any exception
         * from the checks is reported, and the method then returns false.
         */
        public final boolean isCustomField(ColumnItem columnItem) {
            boolean isCustomField = false;
            try {
                if (columnItem.isFieldName(EFieldName.CustomField1.name())
                        || columnItem.isFieldName(EFieldName.CustomField2.name())
                        || columnItem.isFieldName(EFieldName.CustomField3.name())
                        || columnItem.isFieldName(EFieldName.CustomField4.name())
                        || columnItem.isFieldName(EFieldName.CustomField5.name())
                        || columnItem.isFieldName(EFieldName.CustomField6.name())
                        || columnItem.isFieldName(EFieldName.CustomField7.name())
                        || columnItem.isFieldName(EFieldName.CustomField8.name())
                        || columnItem.isFieldName(EFieldName.CustomField9.name())
                        || columnItem.isFieldName(EFieldName.CustomField10.name())) {
                    isCustomField = true;
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            return isCustomField;
        }

        /**
         * Reports the tap with getLayoutPosition, the position as currently laid out. The check
         * box row does the same, while the other rows use getAdapterPosition.
         */
        @Override
        public void onClick(View view) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(view, getLayoutPosition());
            }

        }


        /**
         * Passes the focus state, the layout position, this row's input and its delete button;
         * nothing happens while no callback is set.
         */
        @Override
        public void onFocusChange(View view, boolean b) {
            if (itemFocusChange != null)
                itemFocusChange.onFocusChange(view, b, getLayoutPosition(), etValue, rlDelete);
        }
    }

    /**
     * Row for List, MultiSelect and Search columns: a label, the selected value text, an arrow
     * image and a click area whose taps go to the adapter listener.
     */
    public class UnitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.bbv_content)
        TextView bbvContent;
        @BindView(R.id.ln_item)
        LinearLayout lnItem;
        @BindView(R.id.ln_select)
        LinearLayout lnSelect;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.rl_unit_click)
        RelativeLayout rlClick;


        public UnitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlClick.setOnClickListener(this);
            // Enabled here, but bindItem resets the enabled state from enableEditText on every
            // bind.
            rlClick.setEnabled(true);
        }

        /**
         * Unlike the other labeled rows, this label never gets the (*) required mark, and the
         * value is shown as given, with no emptiness check.
         */
        public void bindItem(ColumnItem columnItem) {
            if (columnItem.isShow()) {
                lnSelect.setVisibility(View.VISIBLE);
                if (disableEdit) {
                    tvLable.setText(columnItem.getDisplayText());
                    bbvContent.setText(columnItem.getValueShow());
                    bbvContent.setTextColor(context.getResources().getColor(R.color.black_v2));
                    bbvContent.setEnabled(false);
                    ivImage.setVisibility(View.GONE);
                    rlClick.setVisibility(View.GONE);
                } else {
                    bbvContent.setEnabled(true);
                    rlClick.setVisibility(View.VISIBLE);
                    ivImage.setVisibility(View.VISIBLE);
                    tvLable.setText(columnItem.getDisplayText());
                    bbvContent.setText(columnItem.getValueShow());
                    // Editable values use the theme color, except the exact value CKTL, which is
                    // drawn in primary like a non-editable value.
                    if (columnItem.enableEditText(enumFormView)) {
                        if (columnItem.getValueShow() != null && columnItem.getValueShow().equals("CKTL")) {
                            bbvContent.setTextColor(context.getResources().getColor(R.color.primary));
                        } else {
                            bbvContent.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                        }
                    } else {
                        bbvContent.setTextColor(context.getResources().getColor(R.color.primary));
                    }
                    // OperatorID, UsageUnitID and the CKTL value hide the arrow even when the
                    // column is editable. getValueShow is null-checked before the string
                    // comparison.
                    if (columnItem.getFieldName().equals(EFieldName.OperatorID.name())
                            || columnItem.getFieldName().equals(EFieldName.UsageUnitID.name())
                            || (columnItem.getValueShow() != null && columnItem.getValueShow().equals("CKTL"))) {
                        ivImage.setVisibility(View.GONE);
                    }
                }
            } else {
                lnSelect.setVisibility(View.GONE);
            }
            // Runs after both branches, including for hidden and read-only columns, so the click
            // area's enabled state follows enableEditText even while it is hidden.
            rlClick.setEnabled(columnItem.enableEditText(enumFormView));
        }

        @Override
        public void onClick(View view) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(view, getAdapterPosition());
            }
        }

    }

    /**
     * Row for multi-line text held in a TextView; tapping rl_content reports the row position to
     * the adapter listener.
     */
    public class MultiLineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.edt_input)
        TextView etValue;
        @BindView(R.id.ln_item)
        LinearLayout lnItem;
        @BindView(R.id.ln_select)
        LinearLayout ln_select;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.ivMore)
        AppCompatImageView ivMore;


        public MultiLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rl_content.setOnClickListener(this);
        }

        public void bindItem(ColumnItem column, int position) {
            try {
                if (column.isShow()) {
                    if (column.isRequired()) {
                        tvLable.setText(column.getDisplayText() + "(*)");
                    } else {
                        tvLable.setText(column.getDisplayText());
                    }
                    // An empty string is set when the check rejects the value, so recycled rows do
                    // not keep older text.
                    if (StringUtils.checkNullOrEmptyString(column.getValueShow()))
                        etValue.setText(column.getValueShow());
                    else
                        etValue.setText("");
                    // Read-only mode hides ln_select, the same container hidden for columns that
                    // are not shown, so the row disappears.
                    if (disableEdit) {
                        etValue.setTextColor(context.getResources().getColor(R.color.black_v2));
                        etValue.setEnabled(false);
                        ln_select.setVisibility(View.GONE);
                        ivMore.setVisibility(View.GONE);
                    } else {
                        ln_select.setVisibility(View.VISIBLE);
                        etValue.setEnabled(true);
                        ivMore.setVisibility(View.VISIBLE);
                        if (column.enableEditText(enumFormView))
                            etValue.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                        else
                            etValue.setTextColor(context.getResources().getColor(R.color.primary));
                        // Without a key listener, typing cannot change this text.
                        etValue.setKeyListener(null);
                        // The tap area is enabled only when enableEditText allows editing on this
                        // form; a disabled view does not fire its click listener.
                        rl_content.setEnabled(column.enableEditText(enumFormView));

                    }

                } else {
                    ln_select.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View view) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Row for Date and DateTime columns. The value is formatted by
     * StringUtils.showValueByTypeControl, and taps on rl_content report the row position.
     */
    public class DateTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.edt_input)
        TextView etValue;
        @BindView(R.id.ln_item)
        LinearLayout lnItem;
        @BindView(R.id.ln_select)
        LinearLayout ln_select;
        @BindView(R.id.rl_content)
        LinearLayout rl_content;
        @BindView(R.id.ic_view)
        ImageView ic_view;


        public DateTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rl_content.setOnClickListener(this);

        }

        public void bindItem(ColumnItem column, int position) {
            try {
                if (column.isShow()) {

                    if (column.isRequired()) {
                        tvLable.setText(column.getDisplayText() + "(*)");
                    } else {
                        tvLable.setText(column.getDisplayText());
                    }
                    // The raw value is only checked here. The displayed text comes from
                    // showValueByTypeControl with argument 1, the same call the priced rows use.
                    if (StringUtils.checkNullOrEmptyString(column.getValueShow()))
                        etValue.setText(StringUtils.showValueByTypeControl(context, column, 1));
                    else
                        etValue.setText("");

                    if (disableEdit) {
                        etValue.setTextColor(context.getResources().getColor(R.color.black_v2));
                        etValue.setEnabled(false);
                        ln_select.setVisibility(View.GONE);
                        ic_view.setVisibility(View.GONE);
                    } else {
                        ln_select.setVisibility(View.VISIBLE);
                        etValue.setEnabled(true);
                        ic_view.setVisibility(View.VISIBLE);
                        if (column.enableEditText(enumFormView))
                            etValue.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                        else
                            etValue.setTextColor(context.getResources().getColor(R.color.primary));
                        // The tap area follows enableEditText, so a date that cannot be edited
                        // shows in primary and ignores taps.
                        rl_content.setEnabled(column.enableEditText(enumFormView));


                        etValue.setKeyListener(null);
                    }
                } else {
                    ln_select.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View view) {
            if (itemClickInterface != null)
                itemClickInterface.onClick(view, getAdapterPosition());
        }
    }

    /**
     * Row for Money, Decimals, Formula and the two unit price codes: a currency input, an optional
     * price picker icon, a click area, a delete button, a product style block and a progress
     * indicator. Taps on the row, label, icon, click area and style text all reach the same
     * onClick along with the tapped view.
     */
    public class InfoProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher {
        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.et_value)
        CurrencyEditText etValue;
        @BindView(R.id.iv_price)
        ImageView ivPrice;
        @BindView(R.id.ln_item)
        LinearLayout lnItem;
        @BindView(R.id.rl_editText)
        LinearLayout rlEditText;
        @BindView(R.id.rl_click)
        RelativeLayout rlClick;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.ln_select)
        LinearLayout lnSelect;

        @BindView(R.id.tv_product_style)
        TextView tvProductStyle;
        @BindView(R.id.rl_product_style)
        LinearLayout rlProductStyle;
        @BindView(R.id.progressBar)
        SpinKitView progressBar;
        @BindView(R.id.btn_retry)
        ImageView btnRetry;


        public InfoProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Currency mode with 2 decimal digits is set once per holder rather than per bind, so
            // it holds for every column this holder is recycled for.
            etValue.setCurrency(true);
            etValue.setDecimalDigits(2);
            etValue.setOnFocusChangeListener(this);
            ivPrice.setOnClickListener(this);
            itemView.setOnClickListener(this);
            tvLable.setOnClickListener(this);
            rlClick.setOnClickListener(this);
            tvProductStyle.setOnClickListener(this);
        }

        private void clearInput(View view) {
            etValue.setText("");
            rlDelete.setVisibility(View.GONE);
        }


        /**
         * Fills a priced row. In edit mode a chain of checks sets the price icon, bold total,
         * enabled state, color, click area and product style, and later checks override earlier
         * ones. The progress indicator is set last for every column, shown or not.
         */
        public void bindItem(ColumnItem columnItem, int position) {
            try {
                if (columnItem.isShow()) {
                    lnSelect.setVisibility(View.VISIBLE);

                    // Read-only mode shows the formatted value in black_v2 and hides the price
                    // icon, style block and click area. In both modes the label never gets the (*)
                    // mark.
                    if (disableEdit) {
                        tvLable.setText(columnItem.getDisplayText());
                        etValue.setTextColor(context.getResources().getColor(R.color.black_v2));
                        etValue.setText(StringUtils.showValueByTypeControl(context, columnItem, 1));
                        etValue.setEnabled(false);
                        ivPrice.setVisibility(View.GONE);
                        rlProductStyle.setVisibility(View.GONE);
                        rlClick.setVisibility(View.GONE);
                    } else {
                        columnItem.setTypeInput(columnItem, etValue);
                        tvLable.setText(columnItem.getDisplayText());
                        etValue.setText(StringUtils.showValueByTypeControl(context, columnItem, 1));

                        // Exactly one field name earns the price icon: only PriceAfterTax when
                        // isUsePriceAfterTax is true, otherwise only Price.
                        if (isUsePriceAfterTax) {
                            if (columnItem.isFieldName(EFieldName.PriceAfterTax.name())) {
                                ivPrice.setVisibility(View.VISIBLE);
                            } else {
                                ivPrice.setVisibility(View.GONE);
                            }
                        } else {
                            if (columnItem.isFieldName(EFieldName.Price.name())) {
                                ivPrice.setVisibility(View.VISIBLE);
                            } else {
                                ivPrice.setVisibility(View.GONE);
                            }
                        }


                        // Total is drawn bold. Every other column is reset to the default face so
                        // a recycled holder does not carry bold over.
                        if(columnItem.isFieldName(EFieldName.Total.name())){
                            etValue.setTypeface(Typeface.DEFAULT_BOLD);
                        } else {
                            etValue.setTypeface(Typeface.DEFAULT);
                        }

                        lnItem.setEnabled(true);
                        etValue.setEnabled(columnItem.enableEditText(enumFormView));
                        rlClick.setEnabled(columnItem.enableEditText(enumFormView));
                        // A price icon that is still visible is hidden again when the column
                        // disables selection. For example, Price with isDisableSelect true ends up
                        // GONE.
                        if (ivPrice.getVisibility() == View.VISIBLE && (columnItem.isFieldName(EFieldName.Price.name()) || columnItem.isFieldName(EFieldName.PriceAfterTax.name())))
                            ivPrice.setVisibility(columnItem.isDisableSelect() ? View.GONE : View.VISIBLE);
                        // Discount keeps the theme color even when it cannot be edited; other
                        // non-editable columns use primary.
                        if (!columnItem.enableEditText(enumFormView) && !columnItem.isFieldName(EFieldName.Discount.name())) {
                            etValue.setTextColor(context.getResources().getColor(R.color.primary));
                        } else {
                            etValue.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                        }


                        // Type codes 11, 12, 36 and 35 and the Discount and Tax fields hide the
                        // click area. Inside that branch, an Amount column with byProductStyle set
                        // shows it again and disables the input. For example, Amount with code 11
                        // and byProductStyle true ends with rlClick VISIBLE and etValue disabled.
                        if (columnItem.isTypeConTrol(11) || columnItem.isTypeConTrol(12) || columnItem.isTypeConTrol(36)
                                || columnItem.isTypeConTrol(35) || columnItem.isFieldName(EFieldName.Discount.name()) || columnItem.isFieldName(EFieldName.Tax.name())) {
                            rlClick.setVisibility(View.GONE);
                            if (columnItem.isFieldName(EFieldName.Amount.name()) && byProductStyle) {
                                rlClick.setVisibility(View.VISIBLE);
                                etValue.setEnabled(false);
                            }
                        } else {
                            rlClick.setVisibility(View.VISIBLE);
                        }

                        // ToCurrency and ToCurrencyOC never show the click area, whatever the
                        // checks above decided.
                        if (columnItem.isFieldName(EFieldName.ToCurrency.name())
                                || columnItem.isFieldName(EFieldName.ToCurrencyOC.name())) {
                            rlClick.setVisibility(View.GONE);
                        }
                        // The delete handler is attached again on every edit-mode bind; it empties
                        // the input and hides the button.
                        rlDelete.setOnClickListener(view -> clearInput(view));

                        // With product style on, only the Amount column shows the block. Its text
                        // comes from the product's style objects when there are any, else from the
                        // column.
                        if (isShowProductStyle) {
                            rlProductStyle.setVisibility(columnItem.isFieldName(EFieldName.Amount.name()) ? View.VISIBLE : View.GONE);
                            tvProductStyle.setSelected(true);
                            if (!MISACommon.isNullOrEmpty(productItem.getProductStyleObjects())) {
                                tvProductStyle.setText(productItem.getTextProductStyle());
                            } else {
                                tvProductStyle.setText(columnItem.getProductStyleText());
                            }
                        } else {
                            rlProductStyle.setVisibility(View.GONE);
                            tvProductStyle.setSelected(false);
                        }
                    }

                } else {
                    lnSelect.setVisibility(View.GONE);
                }
                // Sits outside the isShow check, so the indicator follows isVisibleProductStyle
                // even for hidden or read-only columns.
                progressBar.setVisibility(!columnItem.isVisibleProductStyle() ? View.GONE : View.VISIBLE);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View view) {
            if (itemClickInterface != null)
                itemClickInterface.onClick(view, getAdapterPosition());
        }

        /**
         * Same focus callback as the other currency rows, but it reports getAdapterPosition and
         * wraps the call in its own catch.
         */
        @Override
        public void onFocusChange(View view, boolean isFocused) {
            try {
                if (itemFocusChange != null)
                    itemFocusChange.onFocusChange(view, isFocused, getAdapterPosition(), etValue, rlDelete);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            etValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {

                }

            });
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Default row for any type code without a layout of its own: a currency input, a click area, a
     * search area and a delete button. Unlike the priced row, the constructor sets no currency
     * mode or decimal digits here.
     */
    public class AmountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.et_value)
        CurrencyEditText etValue;
        @BindView(R.id.ln_item)
        LinearLayout lnItem;
        @BindView(R.id.ln_select)
        LinearLayout lnSelect;
        @BindView(R.id.rl_click)
        RelativeLayout rlClick;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.rlSearch)
        RelativeLayout rlSearch;


        public AmountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // rlClick and rlSearch share one listener, so onClick receives whichever of the two
            // views was tapped.
            rlClick.setOnClickListener(this);
            rlSearch.setOnClickListener(this);
            rlDelete.setOnClickListener(view -> clearInput(view));
            etValue.setOnFocusChangeListener(this);
        }

        private void clearInput(View view) {
            etValue.setText("");
            rlDelete.setVisibility(View.GONE);
        }

        /**
         * Uses the same label and value rules as the one-line row, but also manages a search area,
         * and in edit mode later checks override earlier ones.
         */
        public void bindItem(ColumnItem columnItem, int position) {
            try {
                if (columnItem.isShow()) {
                    if (columnItem.isRequired())
                        tvLable.setText(columnItem.getDisplayText() + "(*)");
                    else
                        tvLable.setText(columnItem.getDisplayText());


                    if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                        if (isCustomField(columnItem) && columnItem.isTypeConTrol(9)) {
                            etValue.setText(String.valueOf((int) ContextCommon.parseDouble(columnItem.getValueShow())));
                        } else {
                            etValue.setText(columnItem.getValueShow());
                        }
                    } else
                        etValue.setText("");

                    if (disableEdit) {
                        etValue.setTextColor(ContextCompat.getColor(context, R.color.black_v2));
                        etValue.setEnabled(false);
                        // Unlike the one-line row, read-only mode keeps lnSelect visible and hides
                        // only the click and search areas.
                        lnSelect.setVisibility(View.VISIBLE);
                        rlClick.setVisibility(View.GONE);
                        rlSearch.setVisibility(View.GONE);
                    } else {
                        lnSelect.setVisibility(View.VISIBLE);

                        columnItem.setTypeInput(columnItem, etValue);
                        lnItem.setEnabled(true);
                        etValue.setEnabled(columnItem.enableEditText(enumFormView));


                        lnSelect.setEnabled(columnItem.enableEditText(enumFormView));

                        // Search starts visible only for editable columns. PromotionID and type
                        // codes 9, 4 and 18 hide it again further down, so an editable column with
                        // code 4 ends with rlSearch GONE.
                        rlSearch.setVisibility(columnItem.enableEditText(enumFormView) ? View.VISIBLE : View.GONE);

                        if (columnItem.enableEditText(enumFormView))
                            etValue.setTextColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                        else
                            etValue.setTextColor(context.getResources().getColor(R.color.primary));
                        // Same click area rule as the one-line row: codes 1, 11, 35, 36, 9 and 12
                        // and the Unit field hide it.
                        if (columnItem.isTypeConTrol(1)
                                || columnItem.isTypeConTrol(11)
                                || columnItem.isTypeConTrol(35)
                                || columnItem.isTypeConTrol(36)
                                || columnItem.isTypeConTrol(9)
                                || columnItem.isTypeConTrol(12)
                                || columnItem.isFieldName(EFieldName.Unit.name())) {
                            rlClick.setVisibility(View.GONE);
                        } else {
                            rlClick.setVisibility(View.VISIBLE);
                        }
                        etValue.setKeyListener(null);
                        if (columnItem.getFieldName().equals(EFieldName.PromotionID.name())) {
                            rlSearch.setVisibility(View.GONE);
                            etValue.setTextColor(ContextCompat.getColor(context, R.color.black));
                            etValue.setEnabled(false);
                        }
                        // SerialNumber rows are hidden in edit mode after all other setup has run.
                        if (columnItem.getFieldName().equals(EFieldName.SerialNumber.name())) {
                            lnSelect.setVisibility(View.GONE);
                        }
                        if (columnItem.isTypeConTrol(9) || columnItem.isTypeConTrol(4) || columnItem.isTypeConTrol(18)) {
                            rlSearch.setVisibility(View.GONE);
                        }
                    }
                } else {
                    lnSelect.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * True for CustomField1 to CustomField10 by field name. An exception inside is reported,
         * and the method then returns false.
         */
        public final boolean isCustomField(ColumnItem columnItem) {
            boolean isCustomField = false;
            try {
                if (columnItem.isFieldName(EFieldName.CustomField1.name())
                        || columnItem.isFieldName(EFieldName.CustomField2.name())
                        || columnItem.isFieldName(EFieldName.CustomField3.name())
                        || columnItem.isFieldName(EFieldName.CustomField4.name())
                        || columnItem.isFieldName(EFieldName.CustomField5.name())
                        || columnItem.isFieldName(EFieldName.CustomField6.name())
                        || columnItem.isFieldName(EFieldName.CustomField7.name())
                        || columnItem.isFieldName(EFieldName.CustomField8.name())
                        || columnItem.isFieldName(EFieldName.CustomField9.name())
                        || columnItem.isFieldName(EFieldName.CustomField10.name())) {
                    isCustomField = true;
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            return isCustomField;
        }

        @Override
        public void onClick(View view) {
            if (itemClickInterface != null)
                itemClickInterface.onClick(view, getAdapterPosition());

        }


        @Override
        public void onFocusChange(View view, boolean isFocused) {
            // Reports the focus state with getAdapterPosition, this row's input and its delete
            // button.
            if (itemFocusChange != null)
                itemFocusChange.onFocusChange(view, isFocused, getAdapterPosition(), etValue, rlDelete);
        }
    }

    /**
     * Row showing the product's promotion flag as a check image. The flag lives on productItem,
     * not on the ColumnItem, and the label gets (*) when required.
     */
    public class CheckBoxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;
        @BindView(R.id.ln_select)
        LinearLayout lnSelect;


        public CheckBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindItem(ColumnItem columnItem, int position) {
            try {
                if (columnItem.isShow()) {
                    // The click listener is attached only when editing is allowed at bind time,
                    // and removed otherwise.
                    if (!disableEdit) {
                        ivSelect.setOnClickListener(this);
                    } else {
                        ivSelect.setOnClickListener(null);
                    }
                    lnSelect.setVisibility(View.VISIBLE);
                    if (columnItem.isRequired()) {
                        tvName.setText(columnItem.getDisplayText() + "(*)");
                    } else {
                        tvName.setText(columnItem.getDisplayText());
                    }
                    // A null flag counts as unchecked; only a Boolean true shows the check image.
                    if (productItem.isPromotion() != null && productItem.isPromotion()) {
                        ivSelect.setImageResource(R.drawable.ic_check_v2);
                    } else {
                        ivSelect.setImageResource(R.drawable.ic_checkboxes_unchecked);
                    }
                } else {
                    lnSelect.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Toggles productItem's promotion flag in place: null becomes true, then true and false
         * alternate. It updates the image at once and reports the layout position. With no
         * listener set, a tap does nothing, not even the toggle.
         */
        @Override
        public void onClick(View view) {
            if (itemClickInterface != null) {
                if (productItem.isPromotion() == null) {
                    productItem.setPromotion(true);
                } else {
                    productItem.setPromotion(!productItem.isPromotion());
                }
                if (productItem.isPromotion()) {
                    ivSelect.setImageResource(R.drawable.ic_check_v2);
                } else {
                    ivSelect.setImageResource(R.drawable.ic_checkboxes_unchecked);
                }
                itemClickInterface.onClick(view, getLayoutPosition());
            }
        }

    }

    /**
     * Header row showing the product image, or a text from ContextCommon.getNoAvatar when the
     * product has no avatar.
     */
    public class AvatarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindAvatar() {
            try {
                // The text comes from the product id text when the check accepts it, else from the
                // product name.
                if (StringUtils.checkNullOrEmptyString(productItem.getProductIdText())) {
                    tvName.setText(ContextCommon.getNoAvatar(productItem.getProductIdText()));
                } else {
                    tvName.setText(ContextCommon.getNoAvatar(productItem.getProductName()));
                }
                //set avatar
                if (productItem.getAvatar() != null) {
                    // Any non-null avatar counts. Glide loads the image asynchronously into
                    // ivAvatar, and the text is hidden right away.
                    Glide.with(context).load(ImageUtils.getLinkImage(productItem.getAvatar(), ImageUtils.PRODUCT)).into(ivAvatar);
                    tvName.setVisibility(View.GONE);
                    ivAvatar.setVisibility(View.VISIBLE);
                } else {
                    tvName.setVisibility(View.VISIBLE);
                    ivAvatar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View view) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(view, getAdapterPosition());
            }

        }

    }

    /**
     * Holders read this only during bind, so rows already on screen change only after they are
     * rebound.
     */
    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
    }

    public boolean isDisableEdit() {
        return disableEdit;
    }

    /**
     * Until a listener is set, every row's taps are ignored, including the check box toggle.
     */
    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    /**
     * Consulted only for the Amount column of priced rows at bind time.
     */
    public void setByProductStyle(boolean byProductStyle) {
        this.byProductStyle = byProductStyle;
    }

    /**
     * Receives focus changes from one-line, priced and amount rows.
     */
    public void setItemFocusChange(ItemFocusChange itemFocusChange) {
        this.itemFocusChange = itemFocusChange;
    }

    /**
     * Returns the same ProductItem passed to the constructor, including promotion changes made by
     * the check box row.
     */
    public ProductItem getmDataItemProduct() {
        return productItem;
    }

    /**
     * Focus callback that carries the row's position, its input and its delete button alongside
     * the focus state.
     */
    public interface ItemFocusChange {

        void onFocusChange(View view, boolean isFocused, int position, CurrencyEditText edit_text, RelativeLayout rlDelete);
    }

    public boolean isShowProductStyle() {
        return isShowProductStyle;
    }

    /**
     * Takes effect on priced rows bound after the call.
     */
    public void setShowProductStyle(boolean showProductStyle) {
        isShowProductStyle = showProductStyle;
    }


    /**
     * Switches which price field shows the picker icon the next time priced rows are bound.
     */
    public void setUsePriceAfterTax(boolean usePriceAfterTax) {
        isUsePriceAfterTax = usePriceAfterTax;
    }
}
