/*
 * Shows a live force dashboard. Each device data update rebinds the reading, raises the tracked
 * peak, fills the two secondary unit readouts and rescales the main gauge. The gauge limit also
 * follows the alarm settings, and the connection state toggles a dot on the three force views.
 * Taps send device commands to toggle speed, zero mode or unit, open other screens, or reset the
 * peak after a confirmation. Two back presses within two seconds disconnect and leave.
 */
package com.elvivan.scale.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.elvivan.scale.R;
import com.elvivan.scale.base.LineActivity;
import com.elvivan.scale.databinding.DashboardRoot;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Command;
import com.elvivan.scale.model.enums.Speed;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.model.enums.ZeroMode;

import pers.like.framework.main.ui.dialog.InfoDialog;
import pers.like.framework.main.util.StatusBarUtil;

public class DashboardActivity extends LineActivity {

    private DashboardRoot mRoot;
    private long backTime = 0;
    /**
     * Holds the raw value divided by the current unit's rate and is multiplied back by the current
     * rate when shown, so the peak still displays correctly after a unit change.
     */
    private float peak = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoot = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        mRoot.setLifecycleOwner(this);

        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, mRoot.root);

        device().dataOb().observe(this, dp -> {
            mRoot.setData(device().data());
            peak(device().data().getValue() / device().data().getUnit().getRate());
            unit(device().data());
            // Runs on every reading because the gauge limit depends on the unit, which may just
            // have changed.
            max();
        });
        settings().alarmForceOb().observe(this, force -> max());
        settings().alarmOpenOb().observe(this, on -> max());

        device().connectedOb().observe(this, con -> {
            // A null connection state counts as disconnected, so the dot shows until true arrives.
            mRoot.forceMain.setShowDot(con == null || !con);
            mRoot.forceLeft.setShowDot(con == null || !con);
            mRoot.forceRight.setShowDot(con == null || !con);
        });

        mRoot.layoutPeak.setOnClickListener(v -> new InfoDialog.Builder(this)
                .title("Info")
                .message("Do you really want to reset 'PEAK'?")
                .negative("cancel")
                .positive("reset", (dialog, which) -> peak())
                .create()
                .show());
        mRoot.btnLog.setOnClickListener(v -> navigate2("/log/main"));
        mRoot.layoutZero.setOnClickListener(v -> relZero());
        mRoot.btnAlarm.setOnClickListener(v -> navigate2("/settings/alarm"));
        mRoot.btnSetting.setOnClickListener(v -> navigate2("/settings/main"));
        // Any speed other than FAST counts as slow, so a tap always requests the opposite of the
        // reported speed.
        mRoot.textSpeed.setOnClickListener(v -> {
            if (device().data().getSpeed() == Speed.FAST) {
                device().send(Command.SPEED_SLOW);
            } else {
                device().send(Command.SPEED_FAST);
            }
        });

        mRoot.iconTitle.setOnClickListener(v -> {
            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("http://www.scale-vendor.example")
            );
            startActivity(intent);
        });

        mRoot.textZero.setOnClickListener(v -> {
            if (device().data().getZeroMode() == ZeroMode.ABSOLUTE) {
                device().send(Command.ZERO_REL);
            } else {
                device().send(Command.ZERO_ABS);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the quit flag before connecting each time the screen becomes visible, undoing the
        // flag that a back-press exit sets.
        device().userQuit(false);
        device().connect();
    }

    /**
     * With the alarm on, the gauge limit is the alarm force scaled by the unit rate and warnings
     * show; for example, force 2 at rate 1000 gives 2000. Otherwise the limit is the unit's own
     * maximum.
     */
    private void max() {
        if (settings().alarmOpen()) {
            float max = settings().alarmForce();
            Unit unit = device().data().getUnit();
            mRoot.proMain.setShowWarn(true);
            mRoot.proMain.setMax(max * unit.getRate());
        } else {
            Unit unit = device().data().getUnit();
            mRoot.proMain.setShowWarn(false);
            mRoot.proMain.setMax(unit.getMax());
        }
    }

    private void peak() {
        peak(0, true);
    }

    private void peak(float value) {
        peak(value, false);
    }

    // Either clears the stored peak or raises it to the given value, then refreshes the peak display.
    private void peak(float value, boolean reset) {
        if (reset) {
            peak = 0;
        } else {
            peak = Math.max(value, peak);
        }
        // The unit name and format are reapplied on every call because the unit may have changed.
        mRoot.forcePeak.setForce(peak * device().data().getUnit().getRate());
        mRoot.forcePeak.setUnit(device().data().getUnit().getName());
        mRoot.forcePeak.setFormat(device().data().getUnit().getFormat());
    }

    /**
     * Fills the left and right readouts with the reading in the two units other than the current
     * one, and each tap requests that readout's unit; for example, in KGF the left shows LBF and
     * the right KN.
     */
    private void unit(DataPackage dp) {
        switch (dp.getUnit()) {
            case KN:
                mRoot.forceLeft.setData(dp.convertToKgf());
                mRoot.forceLeft.setOnClickListener(v -> device().send(Command.UNIT_KGF));
                mRoot.forceRight.setData(dp.convertToLbf());
                mRoot.forceRight.setOnClickListener(v -> device().send(Command.UNIT_LBF));
                break;
            case KGF:
                mRoot.forceLeft.setData(dp.convertToLbf());
                mRoot.forceLeft.setOnClickListener(v -> device().send(Command.UNIT_LBF));
                mRoot.forceRight.setData(dp.convertToKn());
                mRoot.forceRight.setOnClickListener(v -> device().send(Command.UNIT_KN));
                break;
            case LBF:
                mRoot.forceLeft.setData(dp.convertToKn());
                mRoot.forceLeft.setOnClickListener(v -> device().send(Command.UNIT_KN));
                mRoot.forceRight.setData(dp.convertToKgf());
                mRoot.forceRight.setOnClickListener(v -> device().send(Command.UNIT_KGF));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // backTime starts at 0, so the first press always lands here; a second press within 2000
        // ms of the recorded time exits.
        if (System.currentTimeMillis() - backTime > 2000) {
            backTime = System.currentTimeMillis();
            Toast.makeText(this, "Press again to exit!", Toast.LENGTH_SHORT).show();
        } else {
            device().userQuit(true);
            device().send(Command.DISCONNECT);
            super.onBackPressed();
        }
    }
}
