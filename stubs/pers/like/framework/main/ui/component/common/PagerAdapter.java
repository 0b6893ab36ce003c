/*
 * Stand-in for the pers.like framework's PagerAdapter: a small replacement written for this app,
 * not the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.ui.component.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Shows a fixed list of pages, titled from each Pager.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private final List<Pager> mPagers;

    public PagerAdapter(FragmentManager fm, List<Pager> pagers) {
        super(fm);
        mPagers = pagers;
    }

    @Override
    public Fragment getItem(int position) {
        return mPagers.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mPagers.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPagers.get(position).getTitle();
    }
}
