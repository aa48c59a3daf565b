package vn.com.cyretro.amiscrmmisajsc.model.report;

/**
 * One row of a chart legend: the series colour, its label and its value as shown.
 */
public class LegendEntity {
    private int color;
    private String label;
    private String value;

    public LegendEntity(int color, String label, String value) {
        this.color = color;
        this.label = label;
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
