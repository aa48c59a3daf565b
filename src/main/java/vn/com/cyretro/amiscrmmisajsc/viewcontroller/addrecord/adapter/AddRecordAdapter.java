/*
 * Renders a record-entry form as a RecyclerView list of ColumnItem fields, with one of seven
 * holder kinds per row chosen by the item's type control. getItemViewType returns that type
 * control; onCreateViewHolder inflates a horizontal or vertical layout for it, per a cached
 * setting read once in the constructor; onBindViewHolder casts the holder back through the same
 * grouping, so both switches must map every type to the same holder class. Holders read and change
 * the shared list by adapter position. They report taps, text changes, focus changes and switch
 * toggles through the listener interfaces the host sets. The two processValidate methods redraw
 * titles, hints and error captions from each item's show, error and required flags.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CustomCircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.AnimationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

public class AddRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list of form fields. Holders read and modify its items by adapter position, so
     * replacing it anywhere but setList leaves the rows stale.
     */
    private List<ColumnItem> list;
    private Context context;
    private KeyListener keyListener;
    private ItemClickInterface itemClickInterface;
    private ItemFocusChange itemFocusChange;
    /**
     * Set by the host through setClickBtnAdd. The first text row bound in error while it is true
     * takes focus and resets it, so only one row grabs focus per press.
     */
    private boolean isClickBtnAdd = false;
    private String mTypeModule;
    private String location;
    /**
     * Only the value 1 lets a row flagged for focus request focus and the keyboard when it is
     * bound.
     */
    private int mStatus;
    /**
     * Login info parsed from the cache in the constructor; it stays null when the cached string is
     * not accepted by the StringUtils check.
     */
    private ResponseLogin dataAuthor;
    /**
     * Read once at construction, so changing the layout setting later does not affect holders
     * created by this adapter.
     */
    private boolean isLayoutHorizontal;
    /**
     * Receives every tap on a multi-line row, together with that row's edit text.
     */
    private IClickAddNoteRecord iClickAddNoteRecord;

    /**
     * The Gson parse runs only when StringUtils.checkNullOrEmptyString accepts the string cached
     * under the loginInfo key.
     */
    public AddRecordAdapter(List<ColumnItem> list, Context context, String mTypeModule, int status, String location) {
        this.list = list;
        this.context = context;
        this.mTypeModule = mTypeModule;
        this.location = location;
        this.mStatus = status;
        String json = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
        if (StringUtils.checkNullOrEmptyString(json)) {
            dataAuthor = new Gson().fromJson(json, ResponseLogin.class);
        }
        // Every holder and both validation methods branch on this flag, choosing the horizontal or
        // vertical layout and caption rules.
        isLayoutHorizontal = SettingEnum.layoutHorizontalLayout.getCacheStatus();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch chooses between a horizontal and a vertical layout by isLayoutHorizontal.
        // Header, avatar and copy-checkbox rows have only one layout.
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            // List, multi-select, date, date-time and attachment controls share the selection row
            // layout item_add_common_type2 or its horizontal variant.
            case TypeControl.List:
            case TypeControl.MultiSelect:
            case TypeControl.Date:
            case TypeControl.DateTime:
            case TypeControl.Attach:
                View viewTypeInput;
                if (isLayoutHorizontal) {
                    viewTypeInput = inflater.inflate(R.layout.item_add_common_type2_horizotal, parent, false);
                } else {
                    viewTypeInput = inflater.inflate(R.layout.item_add_common_type2, parent, false);
                }
                return new ItemSelectViewHolder(viewTypeInput);
            // Lookup, user, tree and time controls build exactly the same holder from the same
            // layouts as the group above; they are split only as separate cases.
            case TypeControl.Searchs:
            case TypeControl.Search:
            case TypeControl.User:
            case TypeControl.DynamicLookup:
            case TypeControl.Tree:
            case TypeControl.Time:
                View comboboxView;
                if (isLayoutHorizontal) {
                    comboboxView = inflater.inflate(R.layout.item_add_common_type2_horizotal, parent, false);
                } else {
                    comboboxView = inflater.inflate(R.layout.item_add_common_type2, parent, false);
                }
                return new ItemSelectViewHolder(comboboxView);
            case TypeControl.Header:
                View headerView = inflater.inflate(R.layout.item_header_object, parent, false);
                return new HeaderViewHolder(headerView);
            case TypeControl.OneLine:
            case TypeControl.Email:
            case TypeControl.Mobile:
            case TypeControl.Number:
            case TypeControl.NumberSelfGrowth:
            case TypeControl.Money:
            case TypeControl.Percent:
            case TypeControl.Interger:
            case TypeControl.Path:
            case TypeControl.Formula:
                View viewType1;
                if (isLayoutHorizontal) {
                    viewType1 = inflater.inflate(R.layout.item_add_common_type1_horizontal, parent, false);
                } else {
                    viewType1 = inflater.inflate(R.layout.item_add_common_type1, parent, false);
                }
                return new ItemTextViewHolder(viewType1);
            case TypeControl.CheckBookCopy:
                // The copy-checkbox, header and avatar rows ignore the orientation setting.
                View copyCheckboxView = inflater.inflate(R.layout.item_add_common_type5, parent, false);
                return new ItemCheckBoxCopyViewHolder(copyCheckboxView);
            case TypeControl.CheckBox:
                View boolView;
                if (isLayoutHorizontal) {
                    boolView = inflater.inflate(R.layout.item_add_common_type3_horizontal, parent, false);
                } else {
                    boolView = inflater.inflate(R.layout.item_add_common_type3, parent, false);
                }
                return new ItemSwitchViewHolder(boolView);
            case TypeControl.Avatar:
                View imageObjectView = inflater.inflate(R.layout.item_avatar_object, parent, false);
                return new ItemAvatarViewHolder(imageObjectView);
            case TypeControl.MultiLine:
                View viewTypeMulti;
                if (isLayoutHorizontal) {
                    viewTypeMulti = inflater.inflate(R.layout.item_add_common_type4_horizontal, parent, false);
                } else {
                    viewTypeMulti = inflater.inflate(R.layout.item_add_common_type4, parent, false);
                }
                return new ItemMultiLineTextViewHolder(viewTypeMulti);
            // Unknown type controls get a single-line text row, matching the default branch in
            // onBindViewHolder.
            default:
                View viewDefault;
                if (isLayoutHorizontal) {
                    viewDefault = inflater.inflate(R.layout.item_add_common_type1_horizontal, parent, false);
                } else {
                    viewDefault = inflater.inflate(R.layout.item_add_common_type1, parent, false);
                }
                return new ItemTextViewHolder(viewDefault);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast below relies on the holder having been created for this same type control. If
        // an item's type changes without a notify call, a recycled holder of another class reaches
        // here and the cast throws ClassCastException.
        ColumnItem item = list.get(position);
        switch (item.getTypeControl()) {
            case TypeControl.List:
            case TypeControl.MultiSelect:
            case TypeControl.Date:
            case TypeControl.DateTime:
            case TypeControl.Attach:
            case TypeControl.Searchs:
            case TypeControl.Search:
            case TypeControl.User:
            case TypeControl.DynamicLookup:
            case TypeControl.Tree:
            case TypeControl.Time:
                ((ItemSelectViewHolder) holder).bindItem(item, position);
                break;
            case TypeControl.Header:
                ((HeaderViewHolder) holder).bindHeader(item);
                break;
            case TypeControl.OneLine:
            case TypeControl.Email:
            case TypeControl.Mobile:
            case TypeControl.Number:
            case TypeControl.NumberSelfGrowth:
            case TypeControl.Money:
            case TypeControl.Percent:
            case TypeControl.Interger:
            case TypeControl.Path:
            case TypeControl.Formula:
                ((ItemTextViewHolder) holder).bindItem(item);
                break;
            case TypeControl.CheckBookCopy:
                ((ItemCheckBoxCopyViewHolder) holder).bindContent(item);
                break;
            case TypeControl.CheckBox:
                ((ItemSwitchViewHolder) holder).bindItem(item);
                break;
            case TypeControl.Avatar:
                ((ItemAvatarViewHolder) holder).bindAvatar(item);
                break;
            case TypeControl.MultiLine:
                ((ItemMultiLineTextViewHolder) holder).bindMultiLineText(item);
                break;
            // Falls back to the text holder, matching the default in onCreateViewHolder.
            default:
                ((ItemTextViewHolder) holder).bindItem(item);
                break;
        }
    }


    /**
     * Redraws a selection row's captions from its item, and does nothing for a hidden item. In
     * error, the horizontal layout shows the message in tvError; the vertical layout writes it
     * into the title in the error color and blanks the value. Without an error, title and value
     * are refreshed only when the converted value passes checkNullOrEmptyString.
     */
    public void processValidateSelectType(ColumnItem item, String content, BaseCaption1TextView tvError, BaseCaption1TextView tvTitle, TextView bbvContent) {
        try {
            if (item.isShow()) {
                if (item.isError()) {
                    if (isLayoutHorizontal) {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(item.getValueError());
                    } else {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(item.getValueError());
                        tvTitle.setTextColor(context.getResources().getColor(R.color.error));
                        bbvContent.setText("");
                        tvError.setVisibility(View.GONE);
                    }
                } else {
                    tvError.setVisibility(View.GONE);
                    String valueConvertComBo = StringUtils.showValueByTypeControl(context, item, 1);
                    if (StringUtils.checkNullOrEmptyString(valueConvertComBo)) {
                        if (item.isRequired()) {
                            tvTitle.setTextReqired(content);
                        } else {
                            tvTitle.setText(content);
                        }
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setTextColor(context.getResources().getColor(R.color.secondary));
                        bbvContent.setText(valueConvertComBo);
                        // A value equal to the not_select string means nothing is chosen. Vertical
                        // rows then hide the title and show the field name as a grey placeholder;
                        // horizontal rows show the title over an empty value.
                        if (valueConvertComBo.equals(context.getResources().getString(R.string.not_select))) {
                            if (!isLayoutHorizontal) {
                                tvTitle.setVisibility(View.INVISIBLE);
                                bbvContent.setText(item.getDisplayText());
                                bbvContent.setTextColor(context.getResources().getColor(R.color.secondary));
                            } else {
                                tvTitle.setVisibility(View.VISIBLE);
                                bbvContent.setText("");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception from any view update goes to the shared handler, and the row keeps what
            // it already showed.
            MISACommon.handleException(e);
        }
    }

    /**
     * Sets a text row's title, hint and error caption for its item, and does nothing for a hidden
     * item. In error, horizontal rows show the message below and keep the field name as title,
     * with a red asterisk when required; vertical rows replace the title with the message in the
     * error color. Either way the hint is cleared and the title shown.
     */
    public void processValidateTypeEditText(ColumnItem item, EditText editText, BaseCaption1TextView tvTitle, BaseCaption1TextView tvError) {
        try {
            if (item.isShow()) {
                if (item.isError()) {
                    if (isLayoutHorizontal) {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(item.getValueError());
                        if (item.isRequired()) {
                            tvTitle.getTextView().setText(Html.fromHtml(item.getDisplayText() + " <font color='red'>*</font>"));
                        } else {
                            tvTitle.getTextView().setText(item.getDisplayText());
                        }
                    } else {
                        tvError.setVisibility(View.GONE);
                        tvTitle.setText(item.getValueError());
                        tvTitle.setTextColor(context.getResources().getColor(R.color.error));
                    }
                    editText.setHint("");
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    if (isLayoutHorizontal) {
                        tvTitle.setVisibility(View.VISIBLE);
                        // Horizontal rows always show the title beside the input, so an empty
                        // input gets no hint.
                        if (editText.getText().length() == 0) {
                            editText.setHint("");
                        }
                    } else {
                        // With empty input, a vertical row hides its title and moves the field
                        // name into the hint. Once text exists the title is shown above it
                        // instead.
                        if (editText.getText().length() == 0) {
                            tvTitle.setVisibility(View.INVISIBLE);
                            if (item.isRequired()) {
                                editText.setHint(Html.fromHtml(item.getDisplayText() + " <font color='red'> *</font>"));
                            } else {
                                editText.setHint(item.getDisplayText());
                            }
                        } else {
                            tvTitle.setVisibility(View.VISIBLE);
                        }
                    }
                    tvTitle.setTextColor(context.getResources().getColor(R.color.secondary));
                    tvError.setVisibility(View.GONE);
                    // For required fields, the title set here is then replaced on the inner
                    // TextView by the markup version carrying a red asterisk.
                    tvTitle.setText(item.getDisplayText());
                    if (item.isRequired()) {
                        tvTitle.getTextView().setText(Html.fromHtml(item.getDisplayText() + " <font color='red'> *</font>"));
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Replaces the list and redraws every row; holders resolve their positions against the new
     * list from then on.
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
        // Returns the raw type control, so view types in this adapter are the TypeControl
        // constants that onCreateViewHolder switches on.
        return list.get(position).getTypeControl();
    }

    /**
     * Returns the live field itself, which ItemCheckBoxCopyViewHolder also reads through; changes
     * to it affect the adapter directly.
     */
    public List<ColumnItem> getList() {
        return list;
    }

    public boolean isClickBtnAdd() {
        return isClickBtnAdd;
    }

    public void setClickAddNoteRecord(IClickAddNoteRecord iClickAddNoteRecord) {
        this.iClickAddNoteRecord = iClickAddNoteRecord;
    }

    /**
     * Set to true before refreshing the rows so that the first text row bound in error requests
     * focus; ItemTextViewHolder.bindItem resets it to false.
     */
    public void setClickBtnAdd(boolean clickBtnAdd) {
        isClickBtnAdd = clickBtnAdd;
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    public void setItemFocusChange(ItemFocusChange itemFocusChange) {
        this.itemFocusChange = itemFocusChange;
    }

    /**
     * Section header row; bindHeader shows the item's display text in upper case.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_header_object)
        TextView tvHeader;

        @BindView(R.id.view_top)
        View viewTop;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The top divider is hidden once at creation, so every header row here is drawn
            // without it.
            viewTop.setVisibility(View.GONE);
        }

        public void bindHeader(ColumnItem columnItem) {
            // This method has no try block, so a null display text throws straight out of
            // onBindViewHolder.
            tvHeader.setText(columnItem.getDisplayText().toUpperCase());

        }
    }

    /**
     * Avatar row whose look follows the item's upload status. Taps on the avatar container go to
     * itemClickInterface with the adapter position.
     */
    public class ItemAvatarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_avatar)
        CustomCircleImageView ivAvatar;

        @BindView(R.id.iv_image_none)
        ImageView ivImageNone;

        @BindView(R.id.rl_avatar)
        RelativeLayout rlAvatar;

        @BindView(R.id.tv_add)
        BaseCaption1TextView tvAdd;

        @BindView(R.id.progress_bar)
        SpinKitView progressBar;

        public ItemAvatarViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The placeholder icon is tinted with the hint color once, at creation.
            ivImageNone.setColorFilter(context.getResources().getColor(R.color.hint));
            rlAvatar.setOnClickListener(this);
        }

        /**
         * Handles three states. NOUPDALOAD shows an empty image, the add caption and the
         * placeholder. UPLOADING dims the image to 40% opacity and shows the spinner; it shows the
         * local URI, except that with no URI and a stored value failing the StringUtils check it
         * shows an empty image with the add caption. Any other status shows the loaded image at
         * full opacity with the update caption.
         */
        public void bindAvatar(ColumnItem columnItem) {
            if (columnItem.getUploadAvatarStatus() == ColumnItem.NOUPDALOAD) {
                ivAvatar.setImageResource(android.R.color.transparent);
                tvAdd.setText(context.getString(R.string.add));
                progressBar.setVisibility(View.GONE);
                ivImageNone.setVisibility(View.VISIBLE);
                ivAvatar.setAlpha(1f);
            } else if (columnItem.getUploadAvatarStatus() == ColumnItem.UPLOADING) {
                ivAvatar.setAlpha(0.4f);
                progressBar.setVisibility(View.VISIBLE);
                ivImageNone.setVisibility(View.GONE);
                if (columnItem.getAvatarUri() == null && !StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                    ivAvatar.setImageResource(android.R.color.transparent);
                    tvAdd.setText(context.getString(R.string.add));
                } else {
                    ivAvatar.setImageURI(columnItem.getAvatarUri());
                    tvAdd.setText(context.getString(R.string.update));
                }
            } else {
                if (columnItem.getAvatarUri() != null) {
                    ivAvatar.setImageURI(columnItem.getAvatarUri());
                } else {
                    // With no local URI, Glide loads the image from the address
                    // ImageUtils.getLinkImage builds from the stored value.
                    Glide.with(context).load(ImageUtils.getLinkImage(columnItem.getValueShow(), 1)).into(ivAvatar);
                }
                tvAdd.setText(context.getString(R.string.update));
                ivAvatar.setAlpha(1f);
                // In this state the placeholder stays visible, whereas the uploading state hides
                // it.
                ivImageNone.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                // getAdapterPosition returns -1 while the row is being removed, and the listener
                // then receives -1.
                itemClickInterface.onClick(v, getAdapterPosition());
            }
        }
    }

    /*
     * Loại 2 : Đa dòng
     * */
    public class ItemMultiLineTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

        /**
         * In the vertical layout this wrapper's floating hint carries the field name; the
         * horizontal layout uses tvTitle instead.
         */
        @BindView(R.id.til_input)
        TextInputLayout tilInput;

        @BindView(R.id.edt_input)
        EditText edtInput;

        @BindView(R.id.view_bottom)
        View viewBottom;

        @BindView(R.id.rl_remove)
        RelativeLayout rlRemove;

        @BindView(R.id.tv_error)
        BaseCaption1TextView tvError;

        @BindView(R.id.tv_title)
        BaseCaption1TextView tvTitle;

        @BindView(R.id.ln_item)
        LinearLayout lnAddItem;

        @BindView(R.id.ln_content_item)
        LinearLayout lnContentItem;

        /**
         * Taps on the row, on the input and on its wrapper all go to iClickAddNoteRecord, which
         * gets edtInput so the host can change the text. The focus listener is attached, but its
         * method body is empty.
         */
        public ItemMultiLineTextViewHolder(@NonNull View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
                lnAddItem.setOnClickListener(this);
                edtInput.setOnClickListener(this);
                tilInput.setOnClickListener(this);
                // Input text uses the primary color in both orientations.
                edtInput.setTextColor(context.getResources().getColor(R.color.primary));
                // The horizontal layout shows a separate title caption, while the vertical layout
                // hides it and turns on the TextInputLayout hint.
                if (isLayoutHorizontal) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tilInput.setHintEnabled(true);
                    tvTitle.setVisibility(View.GONE);
                }
                // Clearing empties the input, stores an empty value and clears the error on the
                // item at the current adapter position, then reruns text validation. When the row
                // is detached the position is -1, and list.get throws outside the constructor's
                // try block.
                rlRemove.setOnClickListener(v1 -> {
                    edtInput.setText("");
                    list.get(getAdapterPosition()).setValueShow("");
                    list.get(getAdapterPosition()).setError(false);
                    processValidateTypeEditText(list.get(getAdapterPosition()), edtInput, tvTitle, tvError);

                });
                edtInput.setOnFocusChangeListener(this);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Shows or hides the row by isShow and fills in the stored text. The field name goes to
         * tvTitle in horizontal layout and to the TextInputLayout hint in vertical layout, with a
         * red asterisk when required. This method never calls processValidateTypeEditText; that
         * call happens only from the clear button.
         */
        public void bindMultiLineText(ColumnItem columnItem) {
            try {
                if (columnItem.isShow()) {
                    lnContentItem.setVisibility(View.VISIBLE);
                    edtInput.setText(columnItem.getValueShow());
                    lnContentItem.setVisibility(
                            columnItem.isShow()
                                    ? View.VISIBLE
                                    : View.GONE);
                } else {
                    lnContentItem.setVisibility(View.GONE);
                }
                if (columnItem.isRequired()) {
                    if (isLayoutHorizontal) {
                        tvTitle.setTextReqired(columnItem.getDisplayText());
                    } else {
                        tilInput.setHint(Html.fromHtml(columnItem.getDisplayText() + " <font color='red'> *</font>"));
                    }
                } else {
                    if (isLayoutHorizontal) {
                        tvTitle.setText(columnItem.getDisplayText());
                    } else {
                        tilInput.setHint(columnItem.getDisplayText());
                    }
                    // In vertical layout tvTitle also receives the name, though the constructor
                    // hid it there.
                    tvTitle.setText(columnItem.getDisplayText());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        @Override
        public void onClick(View v) {
            try {
                if (iClickAddNoteRecord != null) {
                    iClickAddNoteRecord.onClickAddNoteRecord(v, getAdapterPosition(), edtInput);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Focus changes on the multi-line input reach this holder, but only the single-line row
         * forwards them to itemFocusChange.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
    }

    /*
     * Loại 1
     * */
    public class ItemTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

        /**
         * Title caption. Vertical layout keeps it INVISIBLE, holding its space, until text appears
         * or validation shows it.
         */
        @BindView(R.id.tv_title)
        BaseCaption1TextView tvTitle;

        @BindView(R.id.edt_input)
        CurrencyEditText edtInput;

        @BindView(R.id.iv_remove)
        ImageView ivRemove;

        @BindView(R.id.rl_remove)
        LinearLayout rlRemove;

        @BindView(R.id.iv_search_taxCode)
        ImageView ivSearchTaxCode;

        @BindView(R.id.ln_content_item)
        LinearLayout lnContentItem;

        @BindView(R.id.tv_error)
        BaseCaption1TextView tvError;

        @BindView(R.id.view_bottom)
        View viewBottom;

        @BindView(R.id.ln_item)
        LinearLayout lnItem;

        @BindView(R.id.rl_click)
        RelativeLayout rlClick;

        public ItemTextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Vertical titles are cut to one line and horizontal titles to three, both ending in
            // an ellipsis.
            if (!isLayoutHorizontal) {
                tvTitle.getTextView().setSingleLine();
                tvTitle.getTextView().setEllipsize(TextUtils.TruncateAt.END);
            } else {
                tvTitle.getTextView().setMaxLines(3);
                tvTitle.getTextView().setEllipsize(TextUtils.TruncateAt.END);
            }
            // rlClick and the tax-code search icon both send taps to itemClickInterface, which
            // tells them apart by the clicked view.
            rlClick.setOnClickListener(this);
            ivSearchTaxCode.setOnClickListener(this);
            edtInput.setTextColor(context.getResources().getColor(R.color.primary));
            // Same clearing steps as the multi-line row: empty the text, the stored value and the
            // error flag at the current position, then revalidate.
            rlRemove.setOnClickListener(v1 -> {
                edtInput.setText("");
                list.get(getAdapterPosition()).setValueShow("");
                list.get(getAdapterPosition()).setError(false);
                processValidateTypeEditText(list.get(getAdapterPosition()), edtInput, tvTitle, tvError);
            });
            edtInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (s.length() == 1) {
                            if (!isLayoutHorizontal) {
                                if (tvTitle.getVisibility() == View.INVISIBLE) {
                                    tvTitle.setVisibility(View.VISIBLE);
                                    AnimationUtils.animationDownUpLiner1(context, tvTitle);
                                }
                            }
                        } else if (s.length() == 0) {
                            if (!isLayoutHorizontal) {
                                if (!list.get(getAdapterPosition()).isError()) {
                                    tvTitle.setVisibility(View.INVISIBLE);
                                }
                            }
                            ivRemove.setVisibility(View.GONE);
                        }
                        itemClickInterface.changeText(s.toString());
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            // The key listener is removed here and again at the end of each bindItem, after
            // setTypeInput has configured the field for that item.
            edtInput.setKeyListener(null);
            edtInput.setOnFocusChangeListener(this);
        }

        /**
         * Called from bindItem through a Handler 250 ms after binding.
         */
        private void focusAndShowKeyboard() {
            edtInput.requestFocus();
            KeyboardUtils.showKeyBoard(context, edtInput);
        }

        /**
         * For a shown item, this method may schedule focus, shows the search icon only for the
         * TaxCode field, configures the input type and writes the converted value. Read-only items
         * get a disabled input and a visible rlClick. Titles and hints are then laid out for the
         * orientation, and processValidateTypeEditText runs last, so it decides the final caption
         * state.
         */
        public void bindItem(ColumnItem columnItem) {
            try {
                if (columnItem.isShow()) {
                    lnContentItem.setVisibility(View.VISIBLE);
                    // Focus is scheduled only when the adapter status is 1 and the item asks for
                    // it. The new Handler posts to the looper of the binding thread.
                    if (columnItem.isFocusAndShowKeyBroad() && mStatus == 1) {
                        new Handler().postDelayed(() -> focusAndShowKeyboard(), 250);
                    }
                    ivSearchTaxCode.setVisibility(columnItem.isFieldName(EFieldName.TaxCode.name()) ? View.VISIBLE : View.GONE);
                    // Currency mode is reset before setTypeInput, so a recycled holder does not
                    // keep it from an earlier item.
                    edtInput.setCurrency(false);
                    columnItem.setTypeInput(columnItem, edtInput);
                    edtInput.setText(StringUtils.showValueByTypeControl(context, columnItem, 1));
                    ivRemove.setVisibility(View.GONE);
                    tvTitle.setText(columnItem.getDisplayText());
                    edtInput.setEnabled(!columnItem.isReadOnly());
                    // Read-only rows show rlClick, whose taps go to itemClickInterface while the
                    // input itself is disabled.
                    rlClick.setVisibility(columnItem.isReadOnly() ? View.VISIBLE : View.GONE);
                    if (isLayoutHorizontal) {
                        tvTitle.setVisibility(View.VISIBLE);
                        if (columnItem.isRequired()) {
                            tvTitle.setTextReqired(columnItem.getDisplayText());
                        } else {
                            tvTitle.setText(columnItem.getDisplayText());
                        }
                        edtInput.setHint("");
                    } else {
                        tvTitle.setVisibility(View.INVISIBLE);
                        edtInput.setHint(columnItem.getDisplayText());
                        if (columnItem.isRequired()) {
                            tvTitle.setTextReqired(columnItem.getDisplayText());
                            edtInput.setHint(Html.fromHtml(columnItem.getDisplayText() + " <font color='red'>*</font>"));
                        } else {
                            tvTitle.setText(columnItem.getDisplayText());
                            edtInput.setHint(columnItem.getDisplayText());
                        }
                    }
                    processValidateTypeEditText(columnItem, edtInput, tvTitle, tvError);
                    // The first row bound in error while the add flag is set takes focus and
                    // clears the flag, so later rows in error do not take focus from it.
                    if (columnItem.isError() && isClickBtnAdd) {
                        edtInput.requestFocus();
                        isClickBtnAdd = false;
                    }
                    lnContentItem.setVisibility(
                            columnItem.isShow()
                                    ? View.VISIBLE
                                    : View.GONE);
                    // Reapplied after setTypeInput, so the field ends every bind with no key
                    // listener.
                    edtInput.setKeyListener(null);
                } else {
                    lnContentItem.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(v, getAdapterPosition());
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (itemFocusChange != null) {
                // The host gets the input, title, clear icon and divider, so it can restyle the
                // row when focus changes.
                itemFocusChange.onFocusChange(v, hasFocus, getAdapterPosition(), edtInput, tvTitle, ivRemove, viewBottom);
            }

        }
    }

    public class ItemSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Value text; in vertical layout it also shows the field name as a grey placeholder when
         * nothing is selected.
         */
        @BindView(R.id.bbv_content)
        TextView bbvContent;

        @BindView(R.id.tv_title)
        BaseCaption1TextView tvTitle;

        @BindView(R.id.ic_view)
        ImageView icView;

        @BindView(R.id.ln_item)
        LinearLayout lnItem;

        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        @BindView(R.id.rl_type2)
        RelativeLayout rlType2;

        @BindView(R.id.tv_error)
        BaseCaption1TextView tvError;


        public ItemSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlType2.setOnClickListener(this);
        }

        /**
         * Writes the starting caption and value. Required items get the field name with a red
         * asterisk in the value and a required-style title. Other items get content in both; for a
         * DynamicLookup row, content is the module name. bindSelectedValue and
         * processValidateSelectType later overwrite these.
         */
        public final void showTitleAndContent(ColumnItem item, String content) {
            try {
                if (item.isRequired()) {
                    bbvContent.setText(Html.fromHtml(item.getDisplayText() + " <font color='red'> *</font>"));
                    tvTitle.setTextReqired(item.getDisplayText());
                } else {
                    tvTitle.setText(content);
                    bbvContent.setText(content);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * The shown value comes from StringUtils.showValueByTypeControl. In vertical rows, an
         * accepted value other than not_select appears in the primary color under a visible title;
         * otherwise the title is hidden and content appears in grey, and a required item with an
         * unaccepted value gets the asterisk version instead. Horizontal rows keep the title and
         * show the value, or an empty string.
         */
        public final void bindSelectedValue(ColumnItem item, String content) {
            try {
                String valueConvertComBo = StringUtils.showValueByTypeControl(context, item, 1);
                tvTitle.setVisibility(View.VISIBLE);
                bbvContent.setTextColor(context.getResources().getColor(R.color.primary));
                if (!isLayoutHorizontal) {
                    if (StringUtils.checkNullOrEmptyString(valueConvertComBo)) {
                        bbvContent.setText(valueConvertComBo);
                        if (valueConvertComBo.equals(context.getResources().getString(R.string.not_select))) {
                            tvTitle.setVisibility(View.INVISIBLE);
                            bbvContent.setText(content);
                            bbvContent.setTextColor(context.getResources().getColor(R.color.secondary));
                        } else {
                            bbvContent.setText(valueConvertComBo);
                        }
                    } else {
                        bbvContent.setTextColor(context.getResources().getColor(R.color.secondary));
                        bbvContent.setText(content);
                        if (item.isRequired()) {
                            bbvContent.setText(Html.fromHtml(item.getDisplayText() + " <font color='red'> *</font>"));
                        }
                        tvTitle.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (StringUtils.checkNullOrEmptyString(valueConvertComBo)) {
                        bbvContent.setText(valueConvertComBo);
                        if (valueConvertComBo.equals(context.getResources().getString(R.string.not_select))) {
                            bbvContent.setText("");
                        }
                    } else {
                        bbvContent.setText("");
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Select-type controls get the dropdown arrow, a grey title and a white background;
         * horizontal layout swaps that background for color_horizontal except on the OwnerID
         * field. Date controls get the calendar icon. Other types keep the icon and background
         * left by the layout or by the item this recycled holder last showed.
         */
        public final void applyIconAndBackground(ColumnItem item) {
            try {
                if (item.isSelectTypeControl()) {
                    icView.setImageResource(R.drawable.ic_icon_arrow_combo_22);
                    tvTitle.setTextColor(context.getResources().getColor(R.color.secondary));
                    rlContent.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    if (isLayoutHorizontal) {
                        if (item.isFieldName(EFieldName.OwnerID.name())) {
                            rlContent.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                        } else {
                            rlContent.setBackgroundColor(context.getResources().getColor(R.color.color_horizontal));
                        }
                    }
                } else if (item.isTypeControlDate()) {
                    icView.setImageResource(R.drawable.ic_icdate);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bindItem(ColumnItem columnItem, int pos) {
            try {
                if (columnItem.isShow()) {
                    rlType2.setVisibility(View.VISIBLE);
                    // For DynamicLookup the label is the display name of the EModule named by
                    // getLayoutValue, or the display text when that value is null. A name matching
                    // no EModule makes valueOf throw IllegalArgumentException; the catch below
                    // takes it and leaves the row partly bound.
                    String content = columnItem.isTypeConTrol(TypeControl.DynamicLookup) ? (columnItem.getLayoutValue() != null ? EModule.valueOf(columnItem.getLayoutValue()).getNameDisplayModule() : columnItem.getDisplayText()) : columnItem.getDisplayText();
                    // Order matters: each step overwrites captions set by the one before, and
                    // validation runs last so that an error message wins.
                    showTitleAndContent(columnItem, content);
                    applyIconAndBackground(columnItem);
                    bindSelectedValue(columnItem, content);
                    processValidateSelectType(columnItem, content, tvError, tvTitle, bbvContent);
                    rlType2.setVisibility(
                            columnItem.isShow()
                                    ? View.VISIBLE
                                    : View.GONE);
                } else {
                    rlType2.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(v, getAdapterPosition());
            }
        }
    }

    public class ItemSwitchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sc_control)
        SwitchButton scControl;// Swich button

        @BindView(R.id.tv_title)
        BaseCaption1TextView tvTitle;

        @BindView(R.id.tv_switch_name)
        BaseSubBodyTextView tvSwitchName;

        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        @BindView(R.id.ln_content_item)
        LinearLayout lnContentItem;

        @BindView(R.id.ln_item_type3)
        LinearLayout lnItemType3;

        /**
         * True while bindItem sets the switch from the item, so the checked-change listener can
         * tell a programmatic update from a user toggle.
         */
        private boolean isBinding = false;

        public ItemSwitchViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
                if (isLayoutHorizontal) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }
                // A toggle is reported only when not binding, when the row is attached (position 0
                // or more) and when the item is editable.
                scControl.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (!isBinding && getAdapterPosition() >= 0) {
                        if (!list.get(getAdapterPosition()).isReadOnly()) {
                            if (itemClickInterface != null) {
                                itemClickInterface.onCheckSwitch(itemView, isChecked, getAdapterPosition());
                            }
                        }
                    }
                });
                // A tap anywhere on the row flips the switch, which then passes through the
                // listener above. Read-only items and the IsUseCurrency field show a toast
                // instead, and getFieldName must not be null here.
                lnItemType3.setOnClickListener(v -> {
                    if (getAdapterPosition() >= 0) {
                        if (list.get(getAdapterPosition()).isReadOnly() || list.get(getAdapterPosition()).getFieldName().equalsIgnoreCase(EFieldName.IsUseCurrency.name())) {
                            ToastUtils.showToastTop(context.getString(R.string.not_edit_text_mes));
                        } else {
                            scControl.setChecked(!scControl.isChecked());
                        }
                    }
                });
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * The switch is on only when the stored value passes the StringUtils check and equals
         * exactly "true"; for example, "TRUE" or "1" leave it off.
         */
        public void bindItem(ColumnItem columnItem) {
            try {
                if (columnItem.isShow()) {
                    lnContentItem.setVisibility(View.VISIBLE);
                    if (isLayoutHorizontal) {
                        tvTitle.setText(columnItem.getDisplayText());
                    } else {
                        tvSwitchName.setText(columnItem.getDisplayText());
                    }
                    isBinding = true;
                    if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                        if (columnItem.getValueShow().equals("true")) {
                            scControl.setChecked(true);
                        } else {
                            scControl.setChecked(false);
                        }
                    } else {
                        scControl.setChecked(false);
                    }
                    isBinding = false;
                    // Read-only items get a disabled, unclickable switch, while a row tap still
                    // shows the toast for them.
                    scControl.setEnabled(!columnItem.isReadOnly());
                    scControl.setClickable(!columnItem.isReadOnly());
                } else {
                    lnContentItem.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    }

    /**
     * Copy checkbox row whose changes go to itemClickInterface.onCheckBox with the item's location
     * relate key and location key.
     */
    public class ItemCheckBoxCopyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cb_copy)
        CheckBox cbCopy;

        @BindView(R.id.tv_content_box)
        BaseCaption1TextView tvContent;

        public ItemCheckBoxCopyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // bindContent sets only the caption, so the checked state is whatever this view last
            // held. The listener fires for changes made in code as well as for taps.
            cbCopy.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (itemClickInterface != null) {
                    // When the row is detached, getAdapterPosition returns -1, and list.get throws
                    // before the null check below is reached.
                    ColumnItem columnItem = getList().get(getAdapterPosition());
                    if (columnItem != null) {
                        itemClickInterface.onCheckBox(isChecked, columnItem.getLocationRelateKey(), columnItem.getLocationKey());
                    }
                }
            });
        }

        public void bindContent(ColumnItem column) {
            // A null display text becomes an empty caption.
            tvContent.setText(column.getDisplayText() != null ? column.getDisplayText() : "");
        }

        @Override
        public void onClick(View v) {

        }
    }
}
