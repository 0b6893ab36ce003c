/*
 * Shows the full-screen log list. update() turns the logger's sample list into what the shared
 * LogViewModel displays, choosing by logger status how many samples to show and how the peak is
 * tracked. The view model's screen list is then rendered in a RecyclerView. The peak resets
 * whenever the device reports a change.
 */
package com.elvivan.scale.view;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.elvivan.scale.BR;
import com.elvivan.scale.R;
import com.elvivan.scale.base.LineActivity;
import com.elvivan.scale.base.component.LimitedQueue;
import com.elvivan.scale.databinding.ActivityListRoot;
import com.elvivan.scale.databinding.ItemList;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pers.like.framework.main.ui.component.BaseAdapter;
import pers.like.framework.main.util.StatusBarUtil;

public class ListActivity extends LineActivity {

    private ActivityListRoot mRoot;
    private LogViewModel mViewModel;
    private BaseAdapter<DataPackage, ItemList> mAdapter;
    /**
     * In REALTIME and CATCHING this value only grows across updates. HISTORY and HOLD recompute it
     * from the whole list, and any other status resets it.
     */
    private float peak = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoot = DataBindingUtil.setContentView(this, R.layout.activity_list);

        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, mRoot.layoutRoot);

        mViewModel = ViewModelProviders
                .of(this)
                .get(LogViewModel.class);

        mAdapter = new BaseAdapter<>(BR.data, R.layout.item_list);
        mRoot.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRoot.recyclerView.setAdapter(mAdapter);

        mViewModel.screen().observe(this, list -> {
            // With no samples, the header drops the unit suffix.
            if (list == null || list.isEmpty()) {
                mRoot.labelForce.setText("Force");
                mAdapter.replace(new ArrayList<>());
            } else {
                mAdapter.replace(list);
                // The header unit is taken from the first item only, so all listed samples are
                // assumed to share one unit.
                mRoot.labelForce.setText(String.format(Locale.ENGLISH, "Force(%s)",
                        list.get(0).getUnit().getName()));
                // Scrolling to the last index keeps the newest sample in view; the list is known
                // to be non-empty here.
                mRoot.recyclerView.scrollToPosition(list.size() - 1);
            }
        });
        device().changeOb().observe(this, ignored -> peak = 0);
        logger().listOb().observe(this, this::update);
    }

    public void update(List<DataPackage> src) {
        if (logger().status() == Status.REALTIME) {
            // keep only the most recent 160 samples for display
            LimitedQueue<DataPackage> dp = new LimitedQueue<>(160);
            Stream.of(src).forEach(dp::put);
            List<DataPackage> list = new ArrayList<>(dp);
            // The peak is taken after trimming, so it counts only the newest 160 samples of this
            // list; with 200 samples, the first 40 are ignored unless an earlier call saw them.
            peak = Math.max(peak, Stream.of(list)
                    .map(DataPackage::getValue)
                    .max(Float::compareTo)
                    .orElse(0F));
            mViewModel.peak(peak);
            mViewModel.update(list);
        } else if (logger().status() == Status.CATCHING) {
            // Unlike REALTIME, the peak uses the whole untrimmed list, and only the display is
            // trimmed to 160.
            peak = Math.max(peak, Stream.of(src)
                    .map(DataPackage::getValue)
                    .max(Float::compareTo)
                    .orElse(0F));
            mViewModel.peak(peak);
            LimitedQueue<DataPackage> dp = new LimitedQueue<>(160);
            Stream.of(src).forEach(dp::put);
            mViewModel.update(new ArrayList<>(dp));
        } else if (logger().status() == Status.HISTORY || logger().status() == Status.HOLD) {
            if (src.size() > 0) {
                // Replaces the peak instead of keeping the larger value, and shows every sample.
                peak = Stream.of(src)
                        .map(DataPackage::getValue)
                        .max(Float::compareTo)
                        .orElse(0F);
                mViewModel.peak(peak);
                mViewModel.update(src);
            } else {
                mViewModel.peak(0F);
                mViewModel.update(new ArrayList<>());
            }
        } else {
            // Any other status clears both the peak and the display.
            peak = 0;
            mViewModel.peak(0F);
            mViewModel.update(new ArrayList<>());
        }
    }
}
