/*
 * Shows and edits the alarm settings: an on/off switch, a force threshold and an alarm sound. The
 * switch mirrors settings().alarmOpenOb() and writes each toggle back through
 * settings().alarmOpen(boolean). The threshold is kept as one stored float and displayed
 * multiplied by a unit's rate. The label is redrawn whenever device().dataOb() emits a package.
 * Tapping the threshold row opens an InputDialog seeded with the displayed value, and tapping the
 * sound row opens an AlarmDialog that is handed the sound label.
 */
package com.elvivan.scale.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvivan.scale.R;
import com.elvivan.scale.base.LineActivity;
import com.elvivan.scale.databinding.AlarmSettingsRoot;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.view.dialog.AlarmDialog;
import com.elvivan.scale.view.dialog.InputDialog;

import java.util.Locale;

import pers.like.framework.main.util.StatusBarUtil;

@Route(path = "/settings/alarm")
public class AlarmSettingsActivity extends LineActivity {

  private AlarmSettingsRoot mRoot;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mRoot = DataBindingUtil.setContentView(this, R.layout.activity_alarm_settings);
    bindToolbarWithBack(mRoot.toolbar);
    StatusBarUtil.immersive(this);
    StatusBarUtil.setPaddingSmart(this, mRoot.toolbar);

    settings().alarmOpenOb()
        .observe(this, flag -> mRoot.btnOpen.setChecked(settings().alarmOpen()));
    mRoot.btnOpen.setOnCheckedChangeListener(
        (buttonView, isChecked) -> settings().alarmOpen(isChecked));

    // Before any package arrives, the number format comes from the device's current unit, but the
    // rate and the suffix come from KN.
    mRoot.textForce.setText(String.format(Locale.ENGLISH,"%s%s",
        String.format(Locale.ENGLISH,device().data().getUnit().getFormat(),
            settings().alarmForce()*Unit.KN.getRate()),Unit.KN.getName()));
    device().dataOb().observe(this,dp->{
      // Null packages are skipped, so the label keeps its last text.
      if (dp!=null){
        mRoot.textForce.setText(String.format(Locale.ENGLISH,"%s%s",
            String.format(Locale.ENGLISH,dp.getUnit().getFormat(),
                settings().alarmForce()*dp.getUnit().getRate()),dp.getUnit().getName()));
      }
    });
    mRoot.layoutForce.setOnClickListener(v->{
      DataPackage dp = device().data();
      // The dialog starts from the stored force times the current unit's rate, the same number the
      // label shows.
      new InputDialog(this,dp.getUnit(),settings().alarmForce()*dp.getUnit().getRate(),f->{
        settings().alarmForce(f);
        // Re-reads the stored force instead of using f, so the label shows what settings actually
        // kept.
        updateForce(settings().alarmForce(),device().data().getUnit());
      }).show();
    });
    mRoot.textSound.setText(alarm().current().getName());
    mRoot.layoutSound.setOnClickListener(v->{
      new AlarmDialog(this,mRoot.textSound).show();
    });
  }

  /**
   * With a format of "%.1f" and a rate of 2, a force of 1.5 renders as "3.0" followed by the unit
   * name.
   */
  private void updateForce(float force,Unit unit){
    mRoot.textForce.setText(String.format(Locale.ENGLISH,"%s%s",
        String.format(Locale.ENGLISH,unit.getFormat(),force*unit.getRate()),unit.getName()));
  }
}
