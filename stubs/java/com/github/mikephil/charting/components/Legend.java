// Stand-in for the MPAndroidChart library (not served here): the legend under a chart: one mark and label per data set.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public enum LegendForm {
        SQUARE, CIRCLE
    }
}
