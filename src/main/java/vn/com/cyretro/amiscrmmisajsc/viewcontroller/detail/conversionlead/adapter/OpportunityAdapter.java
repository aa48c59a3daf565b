/*
 * Shows one row per FieldObject, and each row holds a nested AddRecordAdapter built over the
 * shared columnItems list. This adapter registers itself as the click and focus listener of every
 * nested adapter, so the positions reported back always index columnItems. A click on a list-type
 * or date-type field opens a stage bottom sheet or a date picker. The picked value is written into
 * that ColumnItem, and then every row is rebound. Focus changes switch a field between typable and
 * locked through a cached KeyListener, and attach a text watcher and a keyboard Next handler. A
 * click on the row itself is forwarded to IClickOpportUnity.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.conversionlead.adapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.ItemClickDefaults;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.business.ValidateBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.IClickOpportUnity;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.other.FieldObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;

public class OpportunityAdapter extends RecyclerView.Adapter<OpportunityAdapter.OpportunityViewHolder> implements ItemFocusChange, ItemClickInterface {
    private Context context;
    private List<FieldObject> objects;
    private AddRecordAdapter adapter;
    private List<ColumnItem> columnItems;
    /**
     * Chooses which of the two row layouts is visible; the default of false shows layoutAdd and
     * hides lnItem.
     */
    private boolean isShowLayoutTitle = false;
    private IClickOpportUnity iClickOpportUnity;
    private FragmentManager fragmentManager;
    private String mTypeModule;
    /**
     * Must not be null, because onBindViewHolder calls contains on it for every row.
     */
    private String sale;
    /**
     * The theme value read once in the constructor; it colors a field's underline while the field
     * has focus.
     */
    private int colorCache;
    private int formLayoutId;
    /**
     * The default key listener of a plain EditText, kept so that onFocusChange can make a field
     * typable again after it was locked with a null listener.
     */
    private KeyListener keyListener;
    /**
     * Weak keys let an entry go away once its EditText is no longer referenced. The map lets
     * changeEditText find the watcher it added earlier to a field, so it can remove it.
     */
    private final Map<CurrencyEditText, TextWatcher> textWatchers = new WeakHashMap<>();

    @Override
    public void onCheckBox(boolean isCheck, String value, String idTypePrivate) {
        ItemClickDefaults.onCheckBox(this, isCheck, value, idTypePrivate);
    }

    public void setiClickOpportUnity(IClickOpportUnity iClickOpportUnity) {
        this.iClickOpportUnity = iClickOpportUnity;
    }

    public void setShowLayoutTitle(boolean showLayoutTitle) {
        isShowLayoutTitle = showLayoutTitle;
    }

    public OpportunityAdapter(Context context, List<FieldObject> objects, List<ColumnItem> columnItems, String mTypeModule, FragmentManager fragmentManager, String sale, int formLayoutId) {
        this.context = context;
        this.objects = objects;
        this.columnItems = columnItems;
        this.mTypeModule = mTypeModule;
        this.fragmentManager = fragmentManager;
        this.sale = sale;
        this.formLayoutId = formLayoutId;
        // Reads the cached theme setting under that key, and falls back to 0 when the key is
        // absent.
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        // A throwaway EditText is created only to capture the platform's default key listener.
        EditText editText = new EditText(context);
        keyListener = editText.getKeyListener();

    }

    @Override
    public void onCheckSwitch(View viewRoot, boolean isCheck, int position) {
        ItemClickDefaults.onCheckSwitch(this, viewRoot, isCheck, position);
    }

    @NonNull
    @Override
    public OpportunityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_opportunity, parent, false);
        return new OpportunityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OpportunityViewHolder holder, int position) {
        FieldObject object = objects.get(position);
        holder.tvField.setText(object.getNameField());
        // Each bind creates a fresh nested adapter, so the field ends up holding the adapter of
        // the most recently bound row. All of these adapters share the same columnItems list.
        adapter = new AddRecordAdapter(columnItems, context, EModule.Opportunity.name(), 1, "");
        adapter.setItemClickInterface(this);
        adapter.setItemFocusChange(this);
        holder.rcvAdd.setLayoutManager(new LinearLayoutManager(context));
        holder.rcvAdd.setHasFixedSize(true);
        holder.rcvAdd.setAdapter(adapter);
        holder.tvTitle.setText(context.getString(R.string.opportunity));
        holder.tvContent.setMaxLines(3);
        // Formatting buy_to with an empty argument gives its fixed text. A sale that already
        // contains that text is shown as it is, and any other sale is formatted into the string,
        // so the fixed text never appears twice.
        if (sale.contains(context.getString(R.string.buy_to, ""))){
            holder.tvContent.setText(sale);
        }else {
            holder.tvContent.setText(context.getString(R.string.buy_to, sale));
        }
        if (isShowLayoutTitle) {
            holder.layoutAdd.setVisibility(View.GONE);
            holder.lnItem.setVisibility(View.VISIBLE);
        } else {
            holder.layoutAdd.setVisibility(View.VISIBLE);
            holder.lnItem.setVisibility(View.GONE);

        }
    }

    @Override
    public void onLongClick(View view, int position) {
        ItemClickDefaults.onLongClick(this, view, position);
    }

    @Override
    public void onClickBatch(View view, int position) {
        ItemClickDefaults.onClickBatch(this, view, position);
    }

    @Override
    public void changeText(String key) {
        ItemClickDefaults.changeText(this, key);
    }

    /**
     * Called by a nested adapter, where position indexes columnItems. The keyboard is hidden
     * first. Any exception, including one from an out-of-range position, goes to the shared
     * handler.
     */
    @Override
    public void onClick(View v, int position) {
        try {
            KeyboardUtils.hideKeyBoard(context);
            int idView = v.getId();
            ColumnItem itemObject = columnItems.get(position);
            switch (idView) {
                case R.id.rl_click:
                case R.id.til_input:
                // For these views, only a read-only field gets a toast; an editable field does
                // nothing here.
                case R.id.ln_item:
                    // check view readOnlyy
                    if (itemObject.isReadOnly()) {
                        ToastUtils.showToastTop(context.getString(R.string.not_edit_text_mes));
                    }
                    break;
                case R.id.rl_type2:
                    if (!itemObject.isReadOnly()) {
                        // type control 5 opens a selection, 7 opens a date picker
                        switch (columnItems.get(position).getTypeControl()) {
                            case TypeControl.List:
                                clickSelectTypeEvent(itemObject);
                                break;
                            case TypeControl.Date:
                                showDialogDatePicker(itemObject, position);
                                break;
                            // Other control types do nothing on this click.
                            default:

                                break;
                        }
                    } else {
                        ToastUtils.showToastTop(context.getString(R.string.not_edit_text_mes));
                    }
                    break;
                default:
                    break;
            }
        } catch (
                Exception exception) {
            MISACommon.handleException(exception);
        }

    }

    /**
     * Each call replaces the TextWatcher previously added to the same field. Each watcher keeps the
     * hasFocus and position it was created with.
     */
    private void changeEditText(CurrencyEditText currencyEditText, BaseCaption1TextView tvCaption, ImageView ivRemove, boolean hasFocus, int position) {
        try {
            // A watcher captures the hasFocus and position it was created with. Removing the old
            // one stops stale watchers from piling up with each focus change.
            TextWatcher oldWatcher = textWatchers.get(currencyEditText);
            if (oldWatcher != null) {
                currencyEditText.removeTextChangedListener(oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The remove icon shows only when the text is not blank and the field was
                    // focused when this watcher was created.
                    if (s.toString().trim().length() == 0) {
                        ivRemove.setVisibility(View.GONE);
                    } else if (!hasFocus) {
                        ivRemove.setVisibility(View.GONE);
                    } else {
                        ivRemove.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (hasFocus) {
                        if (s.length() > 0 && position <= columnItems.size()) {
                            ColumnItem item = columnItems.get(position);
                            if (item.isTypeControlDecimal()) {
                                /* Vì phần tách dấu , bị ảnh hưởng tới ký tự nhập vào nên phải cộng thêm số ký tự phần dấu*/
                                String amount = currencyEditText.getText().toString();
                                String currencyAmount = ContextCommon.getStringValue(amount);
                                int length = amount.length() - currencyAmount.length();
                                currencyEditText.setFilters(new InputFilter[]{
                                        new InputFilter.LengthFilter(item.getMaxLength() + length)
                                });
                                // The digit count, without separators, is compared, so the warning
                                // fires once the digits reach the limit.
                                if (item.getMaxLength() > 0 && ContextCommon.getStringValue(s.toString()).length() >= item.getMaxLength()) {
                                    ToastUtils.showToastTop(context.getString(R.string.max_char_mes, String.valueOf(item.getMaxLength())));
                                }
                            } else {
                                // A non-decimal field warns only when the raw length equals the
                                // limit exactly.
                                if (item.getMaxLength() > 0 && s.length() == item.getMaxLength()) {
                                    ToastUtils.showToastTop(context.getString(R.string.max_char_mes, String.valueOf(item.getMaxLength())));
                                }
                            }
                        }
                    } else {
                        // On an unfocused watcher, only non-empty text shows the caption and
                        // widens the filter; an empty field changes neither.
                        if (currencyEditText.getText().length() > 0) {
                            ColumnItem item = columnItems.get(position);

                            tvCaption.setVisibility(View.VISIBLE);
                            if (item.isTypeControlDecimal()) {
                                /* Vì phần tách dấu , bị ảnh hưởng tới ký tự nhập vào nên phải cộng thêm số ký tự phần dấu*/
                                String amount = currencyEditText.getText().toString();
                                String currencyAmount = ContextCommon.getStringValue(amount);
                                int length = amount.length() - currencyAmount.length();
                                currencyEditText.setFilters(new InputFilter[]{
                                        new InputFilter.LengthFilter(item.getMaxLength() + length)
                                });

                            }

                        }
                    }
                }
            };
            // The watcher is added and remembered together, so the next call for this field can
            // remove it.
            currencyEditText.addTextChangedListener(watcher);
            textWatchers.put(currencyEditText, watcher);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Replaces the editor action listener on each focus gain, tied to the current position.
     */
    private void moveNextEditText(EditText currencyEditText, int position) {
        try {
            currencyEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning true consumes Next and only hides the keyboard when the following
                    // field is one of these types. Otherwise, false lets the default Next move
                    // focus on.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        // Guards the lookup of position + 1 on the last field.
                        if (position + 1 < columnItems.size()) {
                            // next field is of type control 17, 5 (selection) or 7 (date)
                            if (columnItems.get(position + 1).isTypeConTrol(17)
                                    || columnItems.get(position + 1).isTypeConTrol(5)
                                    || columnItems.get(position + 1).isTypeConTrol(7)) {
                                //hide virtual keyboard
                                KeyboardUtils.hideKeyBoard(context);
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onFocusChange(View view, boolean isHasFocus, int position, CurrencyEditText currencyEditText, BaseCaption1TextView tvCaptionSelect, ImageView ivRemove, View viewLine) {
        try {
            // A negative position, such as RecyclerView's NO_POSITION of -1, is ignored.
            if (position >= 0) {
                ColumnItem item = columnItems.get(position);
                ValidateBusiness.validateLengthOfItem(item, currencyEditText, isHasFocus);
                // A new watcher is attached on both gaining and losing focus, so it always carries
                // the current focus state.
                changeEditText(currencyEditText, tvCaptionSelect, ivRemove, isHasFocus, position);
                if (isHasFocus) {
                    // Gaining focus makes the field typable again by restoring the default key
                    // listener.
                    currencyEditText.setKeyListener(keyListener);
                    if (currencyEditText.getText().length() > 0) {
                        ivRemove.setVisibility(View.VISIBLE);
                    }
                    moveNextEditText(currencyEditText, position);
                    item.setTypeInput(item, currencyEditText);
                    // For Probability, the max length grows by the format digit count, or by the
                    // decimal length plus 3 when the config returns -1. For example, a decimal
                    // length of 2 with no config adds 5.
                    if (item.isFieldName(EFieldName.Probability.name()))
                        item.setMaxLength(item.getMaxLength() + (MISACommon.getFormatNumberConfigByTypeControl(item.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(item.getTypeControl()) : (item.getDecimalLength() + 3)));
                    // Places the caret after the existing text.
                    currencyEditText.setSelection(currencyEditText.getText().length());
                    viewLine.setBackgroundColor(ThemeColorEvent.changeThemeResource(context, colorCache));
                } else {
                    item.setTypeInput(item, currencyEditText);
                    // The digit count comes from the format config for the control type, or from
                    // the item's decimal length when the config is -1.
                    item.addValueEditText(MISACommon.getFormatNumberConfigByTypeControl(item.getTypeControl()) != -1 ?
                            MISACommon.getFormatNumberConfigByTypeControl(item.getTypeControl()) : item.getDecimalLength(), currencyEditText);
                    ivRemove.setVisibility(View.GONE);
                    viewLine.setBackgroundColor(context.getResources().getColor(R.color.color_gray_line));
                    // A null key listener leaves the unfocused field non-typable until it gains
                    // focus again.
                    currencyEditText.setKeyListener(null);
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void clickSelectTypeEvent(ColumnItem item) {
        try {
            // Only the StageID field opens a picker; other list fields do nothing.
            if (item.isFieldName(EFieldName.StageID.name())) {
                openStageBottomSheet(item);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    private void openStageBottomSheet(ColumnItem item) {
        try {
            // Stays -1 when idShow cannot be parsed, and that value is passed to the sheet as the
            // previous choice.
            int prevIdChoose = -1;
            try {
                prevIdChoose = ContextCommon.parseInt(item.getIdShow());
            } catch (Exception ignored) {
            }
            ProbabilityBottomSheet probabilityBottomSheet = new ProbabilityBottomSheet(null, formLayoutId, mTypeModule, prevIdChoose, false);
            probabilityBottomSheet.setItemClickBottomSheet((object, probability, index) -> {
                // A null probability leaves the item unchanged, but the rows are still rebound and
                // the sheet is still dismissed.
                if (probability != null) {
                    item.setError(false);
                    item.setValueShow(String.valueOf(probability.getText()));
                    item.setIdShow(String.valueOf(probability.getValue()));
                }
                // Rebinds every row so each nested adapter shows the change.
                notifyDataSetChanged();
                probabilityBottomSheet.dismiss();
            });
            probabilityBottomSheet.setTitle(item.getDisplayText());
            // Uses the FragmentManager given to the constructor.
            probabilityBottomSheet.show(fragmentManager, probabilityBottomSheet.getTag());
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    public void showDialogDatePicker(ColumnItem itemObject, int position) {
        try {

            String dateNow = DateTimeUtils.getCurrentDateTimeWithFormat("dd/MM/yyyy");
            // Today's date in dd/MM/yyyy is split to seed the picker. DatePickerDialog counts
            // months from zero, so month 03 becomes 2.
            String[] separate = dateNow.split("/");

            int day, month, year;
            day = Integer.parseInt(separate[0]);//ngay
            month = Integer.parseInt(separate[1]) - 1;//thang lech 1
            year = Integer.parseInt(separate[2]);//nam
            DatePickerDialog dialog = new DatePickerDialog(context, (view12, year1, month1, dayOfMonth) -> {
                Calendar date = Calendar.getInstance();
                // Only year, month and day are set, so the time of day stays the current time and
                // appears in the stored string.
                date.set(year1, month1, dayOfMonth);

                @SuppressLint("SimpleDateFormat") DateFormat formatShow = new SimpleDateFormat("dd/MM/yyyy");
                @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss");
                itemObject.setError(false);
                // The shown value uses dd/MM/yyyy, while setDate stores yyyy-MM-dd'T'HH:mm:ss.
                itemObject.setValueShow(formatShow.format(date.getTime()));
                itemObject.setDate(format.format(date.getTime()));

                // Rebinds every row so each nested adapter shows the change.
                notifyDataSetChanged();


            }, year, month, day);
            dialog.show();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns the list of the nested adapter from the most recent bind.
     */
    public List<ColumnItem> getColumnItems() {
        return adapter.getList();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * The holder for one row; its views are filled in by the generated ViewBinding class.
     */
    public class OpportunityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_field)
        TextView tvField;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.rcv_add)
        RecyclerView rcvAdd;
        @BindView(R.id.layout_add)
        RelativeLayout layoutAdd;
        @BindView(R.id.ln_item)
        LinearLayout lnItem;
        @BindView(R.id.tv_title)
        BaseCaption1TextView tvTitle;
        @BindView(R.id.bbv_content)
        TextView tvContent;

        public OpportunityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the current adapter position, along with this row's nested list and add
            // layout. setiClickOpportUnity must have been called before a row is clicked.
            iClickOpportUnity.onClick(v, getAdapterPosition(), rcvAdd, layoutAdd);
        }
    }
}
