// Stand-in for the AnyChart library (not served here): a view that draws its chart plainly.
package com.anychart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.anychart.charts.CircularGauge;
import com.anychart.charts.Funnel;

public class AnyChartView extends View {
    private CircularGauge chart;
    private Funnel funnel;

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

    public void setChart(Funnel funnel) {
        this.funnel = funnel;
        invalidate();
    }

    /**
     * Charts are painted on the canvas with Android drawing calls here, whereas AnyChartView
     * renders them in a WebView.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chart != null) {
            chart.draw(canvas, getWidth(), getHeight(), getResources().getDisplayMetrics().density);
        }
        if (funnel != null) {
            funnel.draw(canvas, getWidth(), getHeight(), getResources().getDisplayMetrics().density);
        }
    }
}
