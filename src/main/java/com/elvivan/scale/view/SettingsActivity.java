package com.elvivan.scale.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvivan.scale.R;
import com.elvivan.scale.base.LineActivity;
import com.elvivan.scale.base.component.ContextUtil;
import com.elvivan.scale.databinding.SettingsRoot;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.view.dialog.DeviceDialog;

import java.util.Locale;

import pers.like.framework.main.util.StatusBarUtil;

/**
 * Settings screen: the scale (chosen by a scan), the capture trigger and duration used by the log
 * screen, the relative zero as on the dashboard, and the website links.
 */
@Route(path = "/settings/main")
public class SettingsActivity extends LineActivity {

    private static final String WEBSITE = "http://www.scale-vendor.example";

    private SettingsRoot mRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoot = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // Lets the binding's LiveData expressions follow this screen's lifecycle.
        mRoot.setLifecycleOwner(this);
        bindToolbarWithBack(mRoot.toolbar);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, mRoot.toolbar);

        // The row follows the MAC that LineDevice saves once a connection succeeds.
        device().macOb().observe(this, mac -> mRoot.textMac.setText(mac));
        // A fresh dialog on each tap; it starts its own scan when shown.
        mRoot.layoutDevice.setOnClickListener(v -> new DeviceDialog(this).show());

        // The trigger is stored in the base scale and shown in the device's current unit, so it is
        // redrawn when either changes.
        settings().catchTriggerOb().observe(this, trigger -> updateTrigger());
        device().dataOb().observe(this, dp -> updateTrigger());
        // The rows follow their settings, so nothing is left to do after a dialog stores a value.
        mRoot.layoutCatch.setOnClickListener(v -> inputCatchTrigger(() -> {
        }));

        settings().catchLengthOb().observe(this, length -> mRoot.textTime.setText(
                ContextUtil.string(R.string.status_duration, settings().catchLength())));
        mRoot.layoutTime.setOnClickListener(v -> inputCatchLength(() -> {
        }));

        mRoot.layoutZero.setOnClickListener(v -> relZero());

        mRoot.textWebsiteDevice.setOnClickListener(v -> website());
        mRoot.textWebsite.setOnClickListener(v -> website());
    }

    /**
     * Shows the trigger like the log screen's status row: two decimals in KN, whole numbers in the
     * other units.
     */
    private void updateTrigger() {
        Unit unit = device().data().getUnit();
        // Example: a stored trigger of 1 kN shows as "1.00" in KN and "102" in KGF.
        mRoot.textTrigger.setText(ContextUtil.string(R.string.status_trigger,
                String.format(Locale.ENGLISH, unit.getFormat(), settings().catchTrigger() * unit.getRate()),
                unit.getName()));
    }

    /**
     * Both website rows open the same page through whatever app handles ACTION_VIEW.
     */
    private void website() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WEBSITE));
        startActivity(intent);
    }
}
