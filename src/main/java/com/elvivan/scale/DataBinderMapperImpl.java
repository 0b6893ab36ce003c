/*
 * Maps the app's layout resource ids and view tags to binding classes, and turns bindable ids back
 * into names. getDataBinder converts a layout id to a local number from 1 to 18 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string that layout
 * accepts and builds the matching binding object. getLayoutId runs the other way, from tag string
 * to layout id, and convertBrIdToString reads names for ids that match BR's constants. The lookup
 * tables and the switch must be kept in step, because a layout left out of one of them gets null
 * or 0 from that lookup.
 */
package com.elvivan.scale;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.elvivan.scale.databinding.ActivityChartRootImpl;
import com.elvivan.scale.databinding.ActivityListRootImpl;
import com.elvivan.scale.databinding.AlarmDialogRootImpl;
import com.elvivan.scale.databinding.AlarmSettingsRootImpl;
import com.elvivan.scale.databinding.ChartRootImpl;
import com.elvivan.scale.databinding.DashboardRootImpl;
import com.elvivan.scale.databinding.DeviceDialogRootImpl;
import com.elvivan.scale.databinding.FileDialogRootImpl;
import com.elvivan.scale.databinding.InputDialogRootImpl;
import com.elvivan.scale.databinding.ItemAlarmImpl;
import com.elvivan.scale.databinding.ItemDeviceImpl;
import com.elvivan.scale.databinding.ItemFileImpl;
import com.elvivan.scale.databinding.ItemListImpl;
import com.elvivan.scale.databinding.ItemPermissionImpl;
import com.elvivan.scale.databinding.ListRootImpl;
import com.elvivan.scale.databinding.LogRootImpl;
import com.elvivan.scale.databinding.PermissionDialogRootImpl;
import com.elvivan.scale.databinding.SettingsRootImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declares no instance fields; every table is static and filled once, so any instance gives the
 * same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers 1 through 18, one per layout, used only to key the switch in getDataBinder; none
   * is 0, the value SparseIntArray.get returns for an absent key, which the > 0 check rejects.
   */
  private static final int LAYOUT_ACTIVITYALARMSETTINGS = 1;

  private static final int LAYOUT_ACTIVITYCHART = 2;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 3;

  private static final int LAYOUT_ACTIVITYLIST = 4;

  private static final int LAYOUT_ACTIVITYLOG = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_DIALOGALARM = 7;

  private static final int LAYOUT_DIALOGDEVICE = 8;

  private static final int LAYOUT_DIALOGFILE = 9;

  private static final int LAYOUT_DIALOGINPUT = 10;

  private static final int LAYOUT_DIALOGPERMISSION = 11;

  private static final int LAYOUT_FRAGMENTCHART = 12;

  private static final int LAYOUT_FRAGMENTLIST = 13;

  private static final int LAYOUT_ITEMALARM = 14;

  private static final int LAYOUT_ITEMDEVICE = 15;

  private static final int LAYOUT_ITEMFILE = 16;

  private static final int LAYOUT_ITEMLIST = 17;

  private static final int LAYOUT_ITEMPERMISSION = 18;

  /**
   * Translates a layout resource id into its local number and is sized for the 18 entries put
   * below; a layout id not put here reads back as 0, and getDataBinder returns null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout added here also needs a LAYOUT_ constant, a switch case with its tag string and
    // an entry in InnerLayoutIdLookup, or the tables disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_settings, LAYOUT_ACTIVITYALARMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart, LAYOUT_ACTIVITYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log, LAYOUT_ACTIVITYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alarm, LAYOUT_DIALOGALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device, LAYOUT_DIALOGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file, LAYOUT_DIALOGFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm, LAYOUT_ITEMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission, LAYOUT_ITEMPERMISSION);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.item_file gives local
   * 16, so a view tagged layout/item_file_0 yields an ItemFileImpl and a view with any other tag
   * throws IllegalArgumentException; an unknown layoutId returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag fails with RuntimeException before
      // any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases pair each layout with its binding class directly, and the class names do not follow
      // the layout names (activity_dashboard builds DashboardRootImpl, fragment_list builds
      // ListRootImpl), so check this pairing when renaming either side.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALARMSETTINGS: {
          // The match uses equals on the exact string, so a tag that is not a String, or that
          // differs in any character, reaches the throw below.
          if ("layout/activity_alarm_settings_0".equals(tag)) {
            return new AlarmSettingsRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHART: {
          if ("layout/activity_chart_0".equals(tag)) {
            return new ActivityChartRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new DashboardRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOG: {
          if ("layout/activity_log_0".equals(tag)) {
            return new LogRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALARM: {
          if ("layout/dialog_alarm_0".equals(tag)) {
            return new AlarmDialogRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICE: {
          if ("layout/dialog_device_0".equals(tag)) {
            return new DeviceDialogRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILE: {
          if ("layout/dialog_file_0".equals(tag)) {
            return new FileDialogRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new InputDialogRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new PermissionDialogRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART: {
          if ("layout/fragment_chart_0".equals(tag)) {
            return new ChartRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new ListRootImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARM: {
          if ("layout/item_alarm_0".equals(tag)) {
            return new ItemAlarmImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILE: {
          if ("layout/item_file_0".equals(tag)) {
            return new ItemFileImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIST: {
          if ("layout/item_list_0".equals(tag)) {
            return new ItemListImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSION: {
          if ("layout/item_permission_0".equals(tag)) {
            return new ItemPermissionImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // layout has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root overload: a null or empty array returns null, and only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout whose first view has a tag still ends at the
      // null return, while an untagged first view throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout resource id, where null or unregistered tags give
   * 0. Example: layout/dialog_file_0 returns R.layout.dialog_file.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary has type int and unboxes tmpVal only in the non-null branch, so an absent key
    // gives 0 rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, so any id outside 0 to 8 gives null;
    // the entries mirror the constants in BR.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list holding new mapper instances on every call, in a fixed order with the base
   * adapters mapper first.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pers.like.framework.main.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled on first access to sKeys, under Java's class initialization
   * rules, rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // These id and name pairs must stay equal to BR's constants; for example, 1 is item and 8 is
      // status in both.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "file");
      sKeys.put(3, "data");
      sKeys.put(4, "form");
      sKeys.put(5, "pms");
      sKeys.put(6, "startTime");
      sKeys.put(7, "device");
      sKeys.put(8, "status");
    }
  }

  /**
   * Uses the same lazy holder pattern; its keys are the exact tag strings that getDataBinder
   * compares against, so a tag changed in one place must change in both.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_alarm_settings_0", R.layout.activity_alarm_settings);
      sKeys.put("layout/activity_chart_0", R.layout.activity_chart);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_log_0", R.layout.activity_log);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/dialog_alarm_0", R.layout.dialog_alarm);
      sKeys.put("layout/dialog_device_0", R.layout.dialog_device);
      sKeys.put("layout/dialog_file_0", R.layout.dialog_file);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/fragment_chart_0", R.layout.fragment_chart);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/item_alarm_0", R.layout.item_alarm);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_file_0", R.layout.item_file);
      sKeys.put("layout/item_list_0", R.layout.item_list);
      sKeys.put("layout/item_permission_0", R.layout.item_permission);
    }
  }
}
