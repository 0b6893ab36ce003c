/*
 * Chart marker that shows the point under a highlight as "position : value unit", with " @ time s"
 * added when the entry carries a DataPackage with a positive time. The text is set from the entry
 * before the base class handles it. getOffset places the marker with its left edge on the point
 * and its body above it.
 */
package com.elvivan.scale.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.elvivan.scale.R;
import com.elvivan.scale.model.DataPackage;

import java.util.Locale;

public class Marker extends MarkerView {

    private TextView textView;

    public Marker(Context context, int layoutResource) {
        super(context, layoutResource);
        textView = findViewById(R.id.text);
    }
    
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's data is cast to DataPackage; an entry without data gets empty text.
        if (e.getData() != null) {
            DataPackage dp = (DataPackage) e.getData();
            // The time suffix is added only for positive times, for example "3 : 1.25 kN @ 0.40s".
            if (dp.getTime() > 0) {
                textView.setText(String.format(Locale.ENGLISH, "%d : %.2f %s @ %.2fs",
                        dp.getPosition(),
                        e.getY(), dp.getUnit().getName(), dp.getTime()));
            } else {
                textView.setText(String.format(Locale.ENGLISH, "%d : %.2f %s",
                        dp.getPosition(),
                        e.getY(), dp.getUnit().getName()));
            }
        } else {
            textView.setText("");
        }
        // The base call comes last, after the new text is set, so the base handles the marker with
        // its current content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A negative y equal to the marker's height draws it above the highlighted point.
        return new MPPointF(0, -getHeight());
    }
}
