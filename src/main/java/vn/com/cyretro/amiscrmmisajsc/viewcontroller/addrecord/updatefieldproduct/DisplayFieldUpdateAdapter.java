/*
 * Shows an editable list of ColumnItem fields, each row with the field name and a value view
 * chosen by the item's type control. The value view is a numeric editor, a text editor, or
 * read-only text for list and date fields. Edits are written back to the item's valueShow through
 * a TextWatcher, so the list returned by getFieldObjectList holds the current values. The isCheck
 * flag set in the constructor applies to every row: it either enables the value area or dims it.
 * Row taps and checkbox taps go to ItemClickUpdateField, and onMove reorders the list in place
 * while an item is dragged.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ViewUpdateFieldBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

public class DisplayFieldUpdateAdapter extends RecyclerView.Adapter<DisplayFieldUpdateAdapter.DisplayFieldHolderAdapter> {
    private List<ColumnItem> fieldObjectList;
    private ItemClickUpdateField itemClickDisplaySetting;
    private Context context;
    /**
     * One flag for all rows; it is set only in the constructor.
     */
    private boolean isCheck;


    public DisplayFieldUpdateAdapter(Context context, List<ColumnItem> list, boolean isCheck,ItemClickUpdateField itemClick) {
        this.context = context;
        this.fieldObjectList = list;
        this.isCheck = isCheck;
        this.itemClickDisplaySetting = itemClick;
    }


    /**
     * Moves one item by adjacent swaps, so the items in between shift by one place. For example,
     * moving from 1 to 3 on [A,B,C,D] gives [A,C,B,D] and then [A,C,D,B]. The result matches the
     * single notifyItemMoved below.
     */
    public void onMove(int fromPosition, int toPosition) {

        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(fieldObjectList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(fieldObjectList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setList(List<ColumnItem> mObjectList) {
        this.fieldObjectList = mObjectList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DisplayFieldHolderAdapter holder, @SuppressLint("RecyclerView") final int position) {
        try {
            // Input types are reset on every bind because holders are recycled; without this, a
            // holder reused after a Mobile row would keep the phone keyboard.
            holder.binding.cetValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.binding.edtValue.setInputType(InputType.TYPE_CLASS_TEXT);
            // The same value is written into all three views; the switch below leaves only one
            // visible.
            holder.binding.tvValue.setText(fieldObjectList.get(position).getValueShow());
            holder.binding.cetValue.setText(fieldObjectList.get(position).getValueShow());
            holder.binding.edtValue.setText(fieldObjectList.get(position).getValueShow());
            holder.binding.tvName.setText(fieldObjectList.get(position).getDisplayText());
            // The watcher writes through getAdapterPosition rather than the bound position, so
            // after moves the edit lands on the item the holder currently shows.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // When the holder has no position (-1), get throws, handleException
                        // receives the exception, and the edit is not stored.
                        fieldObjectList.get(holder.getAdapterPosition()).setValueShow(s.toString());
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            };
            holder.binding.edtValue.addTextChangedListener(textWatcher);
            holder.binding.cetValue.addTextChangedListener(textWatcher);
            // Hidden by default; only the List, Date and DateTime cases show it.
            holder.binding.tvValue.setVisibility(View.GONE);
            // Numeric types use cetValue, Mobile uses edtValue with a phone keyboard, List, Date
            // and DateTime show only read-only text, and any other type uses plain-text edtValue.
            switch (fieldObjectList.get(position).getTypeControl()) {
                case TypeControl.Number:
                case TypeControl.Money:
                case TypeControl.Decimals:
                case TypeControl.Percent:
                case TypeControl.Formula:
                case TypeControl.UnitPriceValue1:
                case TypeControl.UnitPriceValue2:
                    holder.binding.cetValue.setVisibility(View.VISIBLE);
                    holder.binding.edtValue.setVisibility(View.GONE);
                    break;
                case TypeControl.Mobile:
                    holder.binding.cetValue.setVisibility(View.GONE);
                    holder.binding.edtValue.setVisibility(View.VISIBLE);
                    holder.binding.edtValue.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case TypeControl.List:
                case TypeControl.Date:
                case TypeControl.DateTime:
                    holder.binding.tvValue.setVisibility(View.VISIBLE);
                    holder.binding.cetValue.setVisibility(View.GONE);
                    holder.binding.edtValue.setVisibility(View.GONE);
                    break;
                default:
                    holder.binding.cetValue.setVisibility(View.GONE);
                    holder.binding.edtValue.setVisibility(View.VISIBLE);
                    break;
            }
            // Runs after the input-type reset above, so whatever it sets on cetValue is not
            // overwritten.
            fieldObjectList.get(position).setTypeInput(fieldObjectList.get(position),holder.binding.cetValue);
            // Checked rows show the arrow at full opacity. Unchecked rows hide the arrow, make the
            // value views unfocusable and dim them to 40%.
            if (isCheck) {
                holder.binding.ivCheck.setImageResource(R.drawable.ic_check_v2);
                holder.binding.ivArrow.setVisibility(View.VISIBLE);
                holder.binding.rlValue.setAlpha(1f);

            } else {
                holder.binding.ivCheck.setImageResource(R.drawable.ic_checkboxes_unchecked);
                holder.binding.ivArrow.setVisibility(View.GONE);
                holder.binding.tvValue.setFocusable(false);
                holder.binding.edtValue.setFocusable(false);
                holder.binding.cetValue.setFocusable(false);
                // tạo mờ giá trị
                holder.binding.rlValue.setAlpha(0.4f);
            }
            // Both click handlers report the holder's current adapter position, like the text
            // watcher.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                    // NO_POSITION appears while the row is being removed or a data change awaits
                    // layout; the tap is then ignored rather than indexing the list with -1.
                    if (pos == RecyclerView.NO_POSITION) return;
                    itemClickDisplaySetting.onClickItem(fieldObjectList.get(pos), pos);
                }
            });
            holder.binding.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    // The adapter never changes isCheck itself, so the checkbox icon follows only
                    // the flag passed to the constructor.
                    itemClickDisplaySetting.onCheck(fieldObjectList.get(pos), pos);
                }
            });
        } catch (Exception e) {
            // Binding errors are printed, and the row keeps whatever was set before the failure.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public DisplayFieldHolderAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_update_field, parent, false);
        return new DisplayFieldHolderAdapter(view);
    }

    public List<ColumnItem> getFieldObjectList() {
        return fieldObjectList;
    }

    @Override
    public int getItemCount() {
        return fieldObjectList.size();
    }

    public class DisplayFieldHolderAdapter extends RecyclerView.ViewHolder {
        ViewUpdateFieldBinding binding;

        public DisplayFieldHolderAdapter(@NonNull View itemView) {
            super(itemView);
            // The binding is created once per holder from view_update_field and reused on every
            // bind.
            binding = ViewUpdateFieldBinding.bind(itemView);
        }
    }

    public void setItemBaseClickListener(ItemClickUpdateField itemClickDisplaySetting) {
        this.itemClickDisplaySetting = itemClickDisplaySetting;
    }

    /**
     * onClickItem receives row taps and onCheck receives checkbox taps, each with the item and its
     * current position.
     */
    public interface ItemClickUpdateField {
        void onClickItem(ColumnItem dataSetting, int position);

        void onCheck(ColumnItem dataSetting, int position);
    }
}
