package com.elvivan.scale.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Window;
import android.widget.TextView;

import com.elvivan.scale.BR;
import com.elvivan.scale.R;
import com.elvivan.scale.base.LineAlarm;
import com.elvivan.scale.base.LineApplication;
import com.elvivan.scale.base.LineSettings;
import com.elvivan.scale.base.di.ApplicationComponent;
import com.elvivan.scale.databinding.AlarmDialogRoot;
import com.elvivan.scale.databinding.ItemAlarm;
import com.elvivan.scale.model.Alarm;

import pers.like.framework.main.ui.component.BaseAdapter;
import pers.like.framework.main.util.ViewUtil;

/**
 * Lists the alarm sounds with the current one checked. The play button previews a sound once,
 * and a tap on a row makes that sound the current one and writes its name into the given view.
 */
public class AlarmDialog extends Dialog {
    private AlarmDialogRoot mRoot;
    private BaseAdapter<Alarm, ItemAlarm> adapter;
    private LineAlarm mAlarm;
    private LineSettings mSettings;

    public AlarmDialog(Context context, TextView textView) {
        super(context, R.style.BaseDialog_Trans);
        mRoot = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_alarm, null, false);
        setContentView(mRoot.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Dialog width is 80% of the width reported by ViewUtil.
            window.getAttributes().width = new ViewUtil(context).getWidth(0.8f);
        }

        // Precondition: the application is a LineApplication whose get() returns an
        // ApplicationComponent, or these casts throw.
        ApplicationComponent component = (ApplicationComponent) ((LineApplication) context.getApplicationContext()).get();
        mAlarm = component.alarm();
        mSettings = component.settings();

        adapter = new BaseAdapter<Alarm, ItemAlarm>(BR.item, R.layout.item_alarm) {
            @Override
            public void onBindViewHolder(Holder<ItemAlarm> holder, int position) {
                // The alarm is read from the binding at click time, so a recycled holder plays the
                // row it now shows.
                super.onBindViewHolder(holder, position);
                // LineAlarm stops the previous preview before playing the new one.
                holder.binding.btnAudition.setOnClickListener(
                        v -> mAlarm.playOnce(holder.binding.getItem().getId()));
            }
        };
        adapter.setOnItemClickListener((item, position) -> {
            // Saved under the key that LineAlarm.current() reads, then the check mark moves.
            mSettings.alarmPosition(item.getId());
            // Every alarm is set, so only the tapped id stays selected.
            for (Alarm alarm : mAlarm.list()) {
                alarm.setSelected(alarm.getId() == item.getId());
            }
            // The whole list is rebound, so both the old and the new check mark redraw.
            adapter.replaceData(mAlarm.list());
            // The dialog stays open after a choice; only closing it stops a running preview.
            textView.setText(item.getName());
        });
        mRoot.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRoot.recyclerView.setAdapter(adapter);
        adapter.replaceData(mAlarm.list());

        // Closing the dialog ends any preview still playing.
        setOnDismissListener(dialog -> mAlarm.stopOnce());
    }
}
