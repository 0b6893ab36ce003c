/*
 * Keeps the log screen's views in step with two variables, a LogActivity.Form and a DataPackage.
 * It caches the views from a 25-slot array and pushes values into them on each rebind. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later swaps the flags out under the lock and updates just the views whose masks overlap them.
 * The form's peak, second, unit and average LiveData are observed through slots 0 to 3, and each
 * pass that reads one re-registers its slot so the observer follows the current form.
 */
package com.elvivan.scale.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elvivan.scale.BR;
import com.elvivan.scale.R;

import java.util.Locale;

public class LogRootImpl extends LogRoot {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps each view ID to its slot in the array mapBindings fills. Slots 8 to 24 are found by ID;
    // slots 0 to 7 are absent here and are the root and the views whose tags the constructor
    // resets.
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.layout_realtime, 9);
    sViewsWithIds.put(R.id.layout_count, 10);
    sViewsWithIds.put(R.id.label_duration, 11);
    sViewsWithIds.put(R.id.label_peak, 12);
    sViewsWithIds.put(R.id.label_avg, 13);
    sViewsWithIds.put(R.id.tabLayout, 14);
    sViewsWithIds.put(R.id.view_fullscreen, 15);
    sViewsWithIds.put(R.id.viewPager, 16);
    sViewsWithIds.put(R.id.layout_status, 17);
    sViewsWithIds.put(R.id.text_status, 18);
    sViewsWithIds.put(R.id.text_param1, 19);
    sViewsWithIds.put(R.id.text_param2, 20);
    sViewsWithIds.put(R.id.btn_start, 21);
    sViewsWithIds.put(R.id.btn_clear, 22);
    sViewsWithIds.put(R.id.btn_save, 23);
    sViewsWithIds.put(R.id.btn_export, 24);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  // StateFields
  // dirty bits: 0x1 form.peak, 0x2 form.second, 0x4 form.unit, 0x8 form.average,
  // 0x10 form, 0x20 data, 0x40 full rebind
  private long mDirtyFlags = -1L;

  public LogRootImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
          @NonNull View root) {
    // 25 is the array length, one slot for each index 0 to 24 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private LogRootImpl(android.databinding.DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
    // 4 reserves the observed-field slots that onFieldChange and updateLiveDataRegistration
    // address as 0 to 3.
    super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (com.elvivan.scale.widget.ForceView) bindings[7]
            , (com.elvivan.scale.widget.ForceView) bindings[4]
            , (com.elvivan.scale.widget.ForceView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.view.View) bindings[15]
            , (android.support.v4.view.ViewPager) bindings[16]
    );
    // The tags of slots 0 to 7 are cleared once those views are held in fields.
    this.forceAvg.setTag(null);
    this.forceMain.setTag(null);
    this.forcePeak.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textDuration.setTag(null);
    this.textPower.setTag(null);
    this.textSpeed.setTag(null);
    this.textZero.setTag(null);
    setRootTag(root);
    // Requests the first full bind only after every view field has been assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the pending state, including the starting -1L, with only the full-rebind bit
      // 0x40. Every mask in executeBindings contains 0x40, e.g. 0x51 = 0x40 | 0x10 | 0x1, so one
      // pass refreshes all views.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending work, including the initial -1L before invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a value by its BR id. Ids this layout does not bind return false and the value is
   * ignored; a value of the wrong type fails at the cast.
   */
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.form == variableId) {
      setForm((com.elvivan.scale.view.LogActivity.Form) variable);
    } else if (BR.data == variableId) {
      setData((com.elvivan.scale.model.DataPackage) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setForm(@Nullable com.elvivan.scale.view.LogActivity.Form Form) {
    this.mForm = Form;
    synchronized (this) {
      // 0x10 is in each of the four form masks 0x51, 0x52, 0x54 and 0x58, so a new form re-reads
      // and re-registers all four LiveData fields.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.form);
    super.requestRebind();
  }

  public void setData(@Nullable com.elvivan.scale.model.DataPackage Data) {
    this.mData = Data;
    synchronized (this) {
      // 0x20 appears only in the mask 0x60, so a new DataPackage refreshes forceMain and the
      // power, speed and zero texts but no form-driven view.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 peak, 1 second, 2 unit, 3
    // average. Any other id reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeFormPeak((android.arch.lifecycle.MutableLiveData<java.lang.Float>) object,
                fieldId);
      case 1:
        return onChangeFormSecond((android.arch.lifecycle.MutableLiveData<java.lang.Float>) object,
                fieldId);
      case 2:
        return onChangeFormUnit((android.arch.lifecycle.MutableLiveData<com.elvivan.scale.model.enums.Unit>) object,
                fieldId);
      case 3:
        return onChangeFormAverage(
                (android.arch.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFormPeak(android.arch.lifecycle.MutableLiveData<Float> FormPeak,
          int fieldId) {
    // A change with fieldId 0 marks peak dirty (0x1). Returning true lets the base class request a
    // rebind, while false ignores the event.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFormSecond(android.arch.lifecycle.MutableLiveData<Float> FormSecond,
          int fieldId) {
    // Same rule as peak, marking second with bit 0x2.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFormUnit(
          android.arch.lifecycle.MutableLiveData<com.elvivan.scale.model.enums.Unit> FormUnit,
          int fieldId) {
    // Same rule, marking unit with bit 0x4, which drives format and unit on both force views.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFormAverage(android.arch.lifecycle.MutableLiveData<Float> FormAverage,
          int fieldId) {
    // Same rule, marking average with bit 0x8.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags under one lock means a change arriving mid-pass sets fresh
    // bits for the next pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elvivan.scale.view.LogActivity.Form form = mForm;
    com.elvivan.scale.model.DataPackage data = mData;
    // These defaults stand in for a null form or LiveData: 0.0f for forces, null for strings.
    float formPeakGetValue = 0.0f;
    java.lang.String formSecondGetValueFormatted = null;
    java.lang.String formUnitGetFormat = null;
    java.lang.String formUnitGetName = null;
    float formAverageGetValue = 0.0f;
    java.lang.String textPowerString = null;
    java.lang.String textSpeedString = null;
    java.lang.String dataGetZeroModeGetValue = null;

    // 0x5f is the union of the form bits 0x1 to 0x10 and full-rebind 0x40. A data-only change
    // (0x20) skips this whole block.
    if ((dirtyFlags & 0x5fL) != 0) {

      if ((dirtyFlags & 0x51L) != 0) {
        android.arch.lifecycle.MutableLiveData<java.lang.Float> formPeak = null;
        if (form != null) {
          // read form.peak
          formPeak = form.peak;
        }
        // Re-registering on every read moves slot 0's observer to the current form's LiveData, or
        // drops it when form is null, so later peak changes reach onFieldChange.
        updateLiveDataRegistration(0, formPeak);

        // read form.peak.getValue()
        formPeakGetValue = android.databinding.ViewDataBinding.safeUnbox(
                formPeak != null ? formPeak.getValue() : null);
      }
      if ((dirtyFlags & 0x52L) != 0) {
        android.arch.lifecycle.MutableLiveData<java.lang.Float> formSecond = null;
        if (form != null) {
          // read form.second
          formSecond = form.second;
        }
        updateLiveDataRegistration(1, formSecond);

        // read form.second.getValue()
        java.lang.Float formSecondGetValue = formSecond != null ? formSecond.getValue() : null;
        // Two decimals in the English locale, so 3.14159 becomes "3.14" with a dot separator
        // whatever the device locale.
        formSecondGetValueFormatted =
                java.lang.String.format(Locale.ENGLISH, "%.2f", formSecondGetValue);
      }
      if ((dirtyFlags & 0x54L) != 0) {
        android.arch.lifecycle.MutableLiveData<com.elvivan.scale.model.enums.Unit> formUnit = null;
        if (form != null) {
          // read form.unit
          formUnit = form.unit;
        }
        updateLiveDataRegistration(2, formUnit);

        // read form.unit.getValue()
        com.elvivan.scale.model.enums.Unit formUnitGetValue = null;
        if (formUnit != null) {
          formUnitGetValue = formUnit.getValue();
        }
        // Format and name stay null when no unit is set, and those nulls are passed to both force
        // views.
        if (formUnitGetValue != null) {
          formUnitGetFormat = formUnitGetValue.getFormat();
          formUnitGetName = formUnitGetValue.getName();
        }
      }
      if ((dirtyFlags & 0x58L) != 0) {
        android.arch.lifecycle.MutableLiveData<java.lang.Float> formAverage = null;
        if (form != null) {
          // read form.average
          formAverage = form.average;
        }
        updateLiveDataRegistration(3, formAverage);

        // read form.average.getValue()
        formAverageGetValue = android.databinding.ViewDataBinding.safeUnbox(
                formAverage != null ? formAverage.getValue() : null);
      }
    }
    // 0x60 covers a new data object (0x20) or a full rebind (0x40).
    if ((dirtyFlags & 0x60L) != 0) {
      com.elvivan.scale.model.enums.Speed dataGetSpeed = null;
      com.elvivan.scale.model.enums.ZeroMode dataGetZeroMode = null;
      // With data null, power stays 0 and speed null, which gives "0%" and the slow label.
      int dataGetPower = 0;

      if (data != null) {
        // read data.speed
        dataGetSpeed = data.getSpeed();
        // read data.zeroMode
        dataGetZeroMode = data.getZeroMode();
        // read data.power
        dataGetPower = data.getPower();
      }

      boolean dataGetSpeedFast = dataGetSpeed == com.elvivan.scale.model.enums.Speed.FAST;
      // A power of 75 shows as "75%".
      textPowerString = dataGetPower + "%";
      dirtyFlags |= dataGetSpeedFast ? 0x100L : 0x80L;
      if (dataGetZeroMode != null) {
        dataGetZeroModeGetValue = dataGetZeroMode.getValue();
      }
      // Any speed other than FAST, null included, selects label_speed_slow.
      textSpeedString = this.textSpeed.getResources().getString(
              dataGetSpeedFast ? R.string.label_speed_fast : R.string.label_speed_slow);
    }
    // Each view update below uses the same mask as the read that produced its value, so a view is
    // written only when that value was computed in this pass.
    if ((dirtyFlags & 0x58L) != 0) {
      this.forceAvg.setForce(formAverageGetValue);
    }
    // The unit's format and name go to both forceAvg and forcePeak, so one unit change restyles
    // both.
    if ((dirtyFlags & 0x54L) != 0) {
      this.forceAvg.setFormat(formUnitGetFormat);
      this.forceAvg.setUnit(formUnitGetName);
      this.forcePeak.setFormat(formUnitGetFormat);
      this.forcePeak.setUnit(formUnitGetName);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // The whole DataPackage, possibly null, is handed to forceMain.
      this.forceMain.setData(data);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textPower,
              textPowerString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textSpeed,
              textSpeedString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textZero,
              dataGetZeroModeGetValue);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      this.forcePeak.setForce(formPeakGetValue);
    }
    if ((dirtyFlags & 0x52L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textDuration,
              formSecondGetValueFormatted);
    }
  }
}
