/*
 * Shows the DATA page of the log screen. It renders the activity-scoped LogViewModel's screen list
 * in a RecyclerView, labels the force column with the first sample's unit and scrolls to the
 * newest entry.
 */
package com.elvivan.scale.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvivan.scale.BR;
import com.elvivan.scale.R;
import com.elvivan.scale.base.LineFragment;
import com.elvivan.scale.databinding.ItemList;
import com.elvivan.scale.databinding.ListRoot;
import com.elvivan.scale.model.DataPackage;

import java.util.ArrayList;
import java.util.Locale;

import pers.like.framework.main.ui.component.BaseAdapter;

@Route(path = "/log/list")
public class ListFragment extends LineFragment {

    private ListRoot mRoot;
    private LogViewModel mViewModel;
    private BaseAdapter<DataPackage, ItemList> mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Scoping to the activity gives the same LogViewModel instance that the hosting activity
        // feeds, so no data passes through this fragment itself.
        mViewModel = ViewModelProviders
                .of(requireActivity())
                .get(LogViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is reused when the pager recreates the view, so the observer below is
        // registered only once per fragment instance.
        if (mRoot != null) {
            return mRoot.getRoot();
        }
        mRoot = DataBindingUtil.inflate(inflater, R.layout.fragment_list, null, false);

        mAdapter = new BaseAdapter<>(BR.data, R.layout.item_list);
        mRoot.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRoot.recyclerView.setAdapter(mAdapter);

        // The activity is the lifecycle owner, so the observer stays active as long as the
        // activity, even while this page's view is off screen.
        mViewModel.screen().observe(requireActivity(), list -> {
            if (list == null || list.isEmpty()) {
                mRoot.labelForce.setText(R.string.label_force);
                mAdapter.replace(new ArrayList<>());
            } else {
                mAdapter.replace(list);
                mRoot.labelForce.setText(String.format(Locale.ENGLISH, "Force(%s)",
                        list.get(0).getUnit().getName()));
                mRoot.recyclerView.scrollToPosition(list.size() - 1);
            }
        });

        return mRoot.getRoot();
    }
}
