// Stand-in for the MPAndroidChart library (not served here): the slices of a pie with the colour of each, taken in turn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /**
     * The colour of slice index, repeating the list; the set's colour when no list was given.
     */
    public int getColor(int index) {
        return colors.isEmpty() ? getColor() : colors.get(index % colors.size());
    }
}
