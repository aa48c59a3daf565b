// Stand-in for the AnyChart library (not served here): a view that draws its chart plainly.
package com.anychart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.anychart.charts.CircularGauge;

public class AnyChartView extends View {
    private CircularGauge chart;

    public AnyChartView(Context context) {
        super(context);
    }

    public AnyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnyChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChart(CircularGauge chart) {
        this.chart = chart;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chart != null) {
            chart.draw(canvas, getWidth(), getHeight(), getResources().getDisplayMetrics().density);
        }
    }
}
