/*
 * Plain stand-in for FlycoTabLayout's SlidingTabLayout, written for this app: not the library's
 * code. A horizontal strip of one text tab per page of a ViewPager.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One TextView per page, titled by the adapter's page titles. Tapping a tab shows its page; the
 * tab of the shown page is drawn fully opaque, the others faded.
 */
public class SlidingTabLayout extends LinearLayout {

    private static final float ALPHA_SELECTED = 1f;
    private static final float ALPHA_UNSELECTED = 0.5f;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter gives no tabs here; the library throws IllegalStateException.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Repeated calls stack listeners; the library keeps one.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? ALPHA_SELECTED : ALPHA_UNSELECTED);
            getChildAt(i).setSelected(i == position);
        }
    }
}
