package vn.com.cyretro.amiscrmmisajsc.customview.sectionrecycleview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Class Name : StatelessSection
 * @Description : One section of a sectioned list: a header row and its item rows, whose layouts
 * its SectionParameters give.
 */
public abstract class StatelessSection {

    final SectionParameters sectionParameters;

    public StatelessSection(SectionParameters sectionParameters) {
        this.sectionParameters = sectionParameters;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view, ViewGroup viewGroup);

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * The header shows its layout as inflated unless a section binds it.
     */
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
