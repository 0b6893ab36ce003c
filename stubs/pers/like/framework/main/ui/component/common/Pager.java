/*
 * Stand-in for the pers.like framework's Pager: a small replacement written for this app, not the
 * framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.ui.component.common;

import android.support.v4.app.Fragment;

/**
 * One page of a PagerAdapter: its tab title and its fragment.
 */
public class Pager {

    private final String title;
    private final Fragment fragment;

    public Pager(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
