/*
 * Runs the log screen for capturing and reviewing force samples. The logger's status decides which
 * buttons are enabled, the Save button's label and the status text. Each new logger list passes
 * through update(), which fills the Form statistics bound in the layout and pushes a display list
 * and a peak to the shared LogViewModel read by the GRAPH and DATA pages. Device data updates
 * rebind the live reading and refresh the status text, and a device change resets the tracked
 * peak. The fullscreen button opens the chart or list activity for the current page.
 */
package com.elvivan.scale.view;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.annimon.stream.Stream;
import com.elvivan.scale.R;
import com.elvivan.scale.base.LineActivity;
import com.elvivan.scale.base.component.ContextUtil;
import com.elvivan.scale.base.component.LimitedQueue;
import com.elvivan.scale.databinding.LogRoot;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Status;
import com.elvivan.scale.model.enums.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pers.like.framework.main.ui.component.common.Pager;
import pers.like.framework.main.ui.component.common.PagerAdapter;
import pers.like.framework.main.util.StatusBarUtil;

@Route(path = "/log/main")
public class LogActivity extends LineActivity {

    private LogRoot mRoot;
    private LogViewModel mViewModel;
    private List<Pager> mFragments = new ArrayList<>();
    /**
     * Bound into the layout; together with setLifecycleOwner, this lets the layout follow the
     * Form's LiveData fields.
     */
    private Form mForm = new Form();
    private float peak = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoot = DataBindingUtil.setContentView(this, R.layout.activity_log);
        mRoot.setLifecycleOwner(this);
        mRoot.setForm(mForm);
        // The duration starts at 0 rather than unset until the first list arrives.
        mForm.second.setValue(0F);
        mViewModel = ViewModelProviders
                .of(this)
                .get(LogViewModel.class);

        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, mRoot.toolbar);
        bindToolbarWithBack(mRoot.toolbar);

        // Page order matters: index 0 is the chart, and the fullscreen button relies on that.
        mFragments.add(new Pager("GRAPH", (ChartFragment) ARouter.getInstance().build("/log/chart").navigation()));
        mFragments.add(new Pager("DATA", (ListFragment) ARouter.getInstance().build("/log/list").navigation()));

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), mFragments);
        mRoot.viewPager.setAdapter(adapter);
        mRoot.tabLayout.setViewPager(mRoot.viewPager);
        mRoot.viewFullscreen.setOnClickListener(v -> {
            if (mRoot.viewPager.getCurrentItem() == 0) {
                startActivity(new Intent(this, ChartActivity.class));
            } else {
                startActivity(new Intent(this, ListActivity.class));
            }
            // Passing 0 for both animations switches to the fullscreen activity with no
            // transition.
            overridePendingTransition(0, 0);
        });

        device().dataOb().observe(this, dp -> {
            // Null data is skipped, so the bound reading keeps its last value.
            if (dp != null) {
                mRoot.setData(dp);
            }
        });
        // The emitted value is ignored and the connection state is read again, so Start is usable
        // only while connected.
        device().connectedOb().observe(this, c -> mRoot.btnStart.setEnabled(device().connected()));
        // Null statuses are ignored. Save is relabelled Load, Return or Save, but the same
        // logger().save call handles every label.
        logger().statusOb().observe(this, status -> {
            if (status == null) {
                return;
            }
            switch (status) {
                case REALTIME:
                    // Entering REALTIME or PENDING resets the peak, so a new capture starts from
                    // zero.
                    peak = 0;
                    mRoot.btnClear.setEnabled(false);
                    mRoot.btnSave.setText("Load");
                    mRoot.btnSave.setEnabled(true);
                    mRoot.btnExport.setEnabled(false);
                    break;
                case PENDING:
                    peak = 0;
                    mRoot.btnClear.setEnabled(false);
                    mRoot.btnSave.setText("Load");
                    mRoot.btnSave.setEnabled(false);
                    mRoot.btnExport.setEnabled(false);
                    break;
                case CATCHING:
                    mRoot.btnClear.setEnabled(true);
                    mRoot.btnSave.setText("Load");
                    mRoot.btnSave.setEnabled(false);
                    mRoot.btnExport.setEnabled(false);
                    break;
                case HISTORY:
                    mRoot.btnClear.setEnabled(true);
                    mRoot.btnSave.setText("Return");
                    mRoot.btnSave.setEnabled(true);
                    mRoot.btnExport.setEnabled(true);
                    break;
                case HOLD:
                    mRoot.btnClear.setEnabled(true);
                    mRoot.btnSave.setText("Save");
                    mRoot.btnSave.setEnabled(true);
                    mRoot.btnExport.setEnabled(false);
                    break;
            }
            // The status text is refreshed after the buttons so it matches the new status.
            updateText();
        });

        mRoot.btnStart.setOnClickListener(v -> logger().start(this));
        mRoot.btnClear.setOnClickListener(v -> {
            // The peak is cleared here as well as in the logger, so the next update does not carry
            // the old maximum.
            peak = 0;
            logger().clear(this);
        });
        mRoot.btnSave.setOnClickListener(v -> logger().save(this));
        mRoot.btnExport.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, "com.elvivan.scale.fileProvider", logger().file());
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Only the app picked in the chooser gets read access, and only while it handles the share.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, ContextUtil.string(R.string.label_share)));
        });

        logger().listOb().observe(this, this::update);
        device().dataOb().observe(this, dp -> updateText());
        device().changeOb().observe(this, ignored -> peak = 0);
    }

    /**
     * Maps the logger's list to Form statistics and view model content according to the status.
     * For example, values 1, 2 and 6 give a peak of 6 and an average of 3.
     */
    public void update(List<DataPackage> src) {
        if (logger().status() == Status.REALTIME || logger().status() == Status.PENDING) {
            peak = Math.max(peak, Stream.of(src)
                    .map(DataPackage::getValue)
                    .max(Float::compareTo)
                    .orElse(0F));
            // While live or waiting, the peak is still tracked in the field and the view model,
            // but the Form shows zeros and the device's current unit.
            mForm.unit.setValue(device().data().getUnit());
            mForm.second.setValue(0F);
            mForm.peak.setValue(0F);
            mForm.average.setValue(0F);
            mViewModel.peak(peak);
            mViewModel.update(src);
        } else if (logger().status() == Status.CATCHING) {
            peak = Math.max(peak, Stream.of(src)
                    .map(DataPackage::getValue)
                    .max(Float::compareTo)
                    .orElse(0F));
            mForm.unit.setValue(device().data().getUnit());
            mForm.peak.setValue(peak);
            // The duration is the time of the last sample, so src must hold at least one sample in
            // CATCHING.
            mForm.second.setValue(src.get(src.size() - 1).getTime());
            // The average covers every sample in src, while only the newest 160 go to the view
            // model.
            mForm.average.setValue((float) Stream.of(src).map(DataPackage::getValue)
                    .mapToDouble(d -> d).average().orElse(0f));
            // keep only the most recent 160 samples for display
            LimitedQueue<DataPackage> dp = new LimitedQueue<>(160);
            Stream.of(src).forEach(dp::put);
            mViewModel.peak(peak);
            mViewModel.update(new ArrayList<>(dp));
        } else if (logger().status() == Status.HISTORY || logger().status() == Status.HOLD) {
            if (src.size() > 0) {
                // The peak is recomputed from the stored list instead of raised. The unit comes
                // from the list's first sample rather than the live device.
                peak = Stream.of(src)
                        .map(DataPackage::getValue)
                        .max(Float::compareTo)
                        .orElse(0F);
                mForm.unit.setValue(src.get(0).getUnit());
                mForm.peak.setValue(peak);
                mForm.second.setValue(src.get(src.size() - 1).getTime());
                mForm.average.setValue((float) Stream.of(src).map(DataPackage::getValue)
                        .mapToDouble(d -> d).average().orElse(0f));
                mViewModel.peak(peak);
                mViewModel.update(src);
            } else {
                mForm.unit.setValue(device().data().getUnit());
                mForm.second.setValue(0F);
                mForm.peak.setValue(0F);
                mForm.average.setValue(0F);
                mViewModel.peak(0F);
                mViewModel.update(new ArrayList<>());
            }
        } else {
            // Any other status shows zeros and an empty display; the peak field itself is left as
            // it was.
            mForm.unit.setValue(device().data().getUnit());
            mForm.second.setValue(0F);
            mForm.peak.setValue(0F);
            mForm.average.setValue(0F);
            mViewModel.peak(0F);
            mViewModel.update(new ArrayList<>());
        }
    }

    /**
     * Rebuilds the status line and the two optional parameter lines for the current logger status.
     * cleanParam hides the parameter lines first, and only REALTIME shows them again.
     */
    private void updateText() {
        Status status = logger().status();
        Unit unit = device().data().getUnit();
        // Kilonewtons get two decimals and other units none; for example, 12.3 shows as 12.30 in
        // KN and 12 otherwise.
        String format = unit == Unit.KN ? "%.2f" : "%.0f";

        cleanParam();
        switch (status) {
            case REALTIME:
                mRoot.textStatus.setText(ContextUtil.string(R.string.status_catch_realtime));
                // The stored trigger is multiplied by the unit rate so it appears in the current
                // unit.
                mRoot.textParam1.setText(ContextUtil.string(R.string.status_trigger,
                        String.format(Locale.ENGLISH, format, settings().catchTrigger() * unit.getRate()),
                        unit.getName()));
                mRoot.textParam2.setText(ContextUtil.string(R.string.status_duration,
                        settings().catchLength()));
                // Tapping a parameter opens its input and, when the input completes, rewrites only
                // that line. The unit and format used are those captured when this text was built.
                mRoot.textParam1.setOnClickListener(v -> inputCatchTrigger(() ->
                        mRoot.textParam1.setText(ContextUtil.string(R.string.status_trigger,
                                String.format(Locale.ENGLISH, format, settings().catchTrigger() * unit.getRate()),
                                unit.getName()))));
                mRoot.textParam2.setOnClickListener(v -> inputCatchLength(() ->
                        mRoot.textParam2.setText(ContextUtil.string(R.string.status_duration,
                                settings().catchLength()))));
                mRoot.textParam1.setVisibility(View.VISIBLE);
                mRoot.textParam2.setVisibility(View.VISIBLE);
                break;
            case PENDING:
                mRoot.textStatus.setText(ContextUtil.string(R.string.status_catch_pending,
                        String.format(Locale.ENGLISH, format, settings().catchTrigger() * unit.getRate()),
                        unit.getName(), settings().catchLength()));
                // Removing the listeners stops the parameter inputs from opening in this status.
                mRoot.textParam1.setOnClickListener(null);
                mRoot.textParam2.setOnClickListener(null);
                break;
            case CATCHING:
                mRoot.textStatus.setText(ContextUtil.string(R.string.status_catch_catching,
                        logger().countDown()));
                mRoot.textParam1.setOnClickListener(null);
                mRoot.textParam2.setOnClickListener(null);
                break;
            case HISTORY:
                // HISTORY needs a non-empty logged list, since get() and get(0) each require at
                // least one sample. Max and min are formatted with the first sample's unit.
                float max = Stream.of(logger().list())
                        .map(DataPackage::getValue)
                        .max(Float::compareTo)
                        .get();
                float min = Stream.of(logger().list())
                        .map(DataPackage::getValue)
                        .min(Float::compareTo)
                        .get();
                Unit histUnit = logger().list().get(0).getUnit();
                mRoot.textStatus.setText(ContextUtil.string(R.string.status_catch_history,
                        String.format(Locale.ENGLISH, histUnit.getFormat(), max),
                        histUnit.getName(),
                        String.format(Locale.ENGLISH, histUnit.getFormat(), min),
                        histUnit.getName()));
                mRoot.textParam1.setOnClickListener(null);
                mRoot.textParam2.setOnClickListener(null);
                break;
            case HOLD:
                // HOLD sets only the status text; the parameter lines stay hidden by cleanParam
                // and keep any earlier listeners.
                mRoot.textStatus.setText(ContextUtil.string(R.string.status_catch_hold));
                break;

        }
    }

    private void cleanParam() {
        mRoot.textParam1.setVisibility(View.GONE);
        mRoot.textParam2.setVisibility(View.GONE);
    }

    /**
     * Holds the statistics bound in the log layout: the unit in use, second as the last sample's
     * time, the maximum value and the mean value.
     */
    public static class Form {
        public MutableLiveData<Unit> unit = new MutableLiveData<>();
        public MutableLiveData<Float> second = new MutableLiveData<>();
        public MutableLiveData<Float> peak = new MutableLiveData<>();
        public MutableLiveData<Float> average = new MutableLiveData<>();
    }
}
