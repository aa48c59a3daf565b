/*
 * Lists PDF templates from the BaseListAdapter data, showing each one's name, file name and a
 * filled or empty star for its favorite flag. Binding stores the template entity itself in the
 * row's tag, and a row tap reads it back and passes it to the ItemListener given at construction.
 * Construction, binding and clicks all catch exceptions and hand them to
 * MISACommon.handleException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.model.detail.PDFTemplateEntity;

public class PDFTemplateAdapter extends BaseListAdapter<PDFTemplateEntity, PDFTemplateAdapter.ViewHolder> {

    /**
     * This is called on every row tap without a null check, so a null listener makes each tap
     * throw into handleException.
     */
    private ItemListener itemListener;

    public PDFTemplateAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_pdf_template, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lnItem;
        public ImageView ivFavourite;
        public BaseToolBarTextView tvName;
        public BaseSubHeaderTextView tvDescription;

        private View contentView;

        public ViewHolder(View contentView) {
            super(contentView);
            // If lnItem is missing from the layout, setOnClickListener throws. The catch lets
            // holder creation finish, but that row then has no tap handling.
            try {
                this.contentView = contentView;
                lnItem = contentView.findViewById(R.id.lnItem);
                ivFavourite = contentView.findViewById(R.id.ivFavourite);
                tvName = contentView.findViewById(R.id.tvName);
                tvDescription = contentView.findViewById(R.id.tvDescription);
                lnItem.setOnClickListener(clickListener);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    // The entity comes from the tag set in bind rather than from mData by
                    // position, so a tap yields the template the row last displayed.
                    itemListener.onClick((PDFTemplateEntity) v.getTag());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        };

        public void bind(PDFTemplateEntity template, int position) {
            try {
                // Both branches set an image, so a recycled row never keeps the star of the
                // template it showed before.
                if (template.isFavorite()) {
                    ivFavourite.setImageResource(R.drawable.ic_icstarfilled);
                } else {
                    ivFavourite.setImageResource(R.drawable.ic_star);
                }
                tvName.setText(MISACommon.getStringData(template.getTemplateName()));
                tvDescription.setText(MISACommon.getStringData(template.getFileName()));
                lnItem.setTag(template);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public interface ItemListener {
        void onClick(PDFTemplateEntity pdfTemplateEntity);
    }

}
