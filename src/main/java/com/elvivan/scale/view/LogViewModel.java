package com.elvivan.scale.view;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.elvivan.scale.base.LineViewModel;
import com.elvivan.scale.model.DataPackage;

import java.util.List;

/**
 * Shared by the log screen and its GRAPH and DATA tabs (and the fullscreen screens): the list on
 * screen and its peak, both published by the screen that owns the logger's list.
 */
public class LogViewModel extends LineViewModel {

    private MutableLiveData<List<DataPackage>> mScreen = new MutableLiveData<>();

    private MutableLiveData<Float> mPeak = new MutableLiveData<>();

    public LogViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<DataPackage>> screen() {
        return mScreen;
    }

    public MutableLiveData<Float> peakOb() {
        return mPeak;
    }

    /**
     * setValue must run on the main thread; observers get only the latest value.
     */
    public void peak(float peak) {
        mPeak.setValue(peak);
    }

    /**
     * Observers receive this same list object, not a copy.
     */
    public void update(List<DataPackage> list) {
        mScreen.setValue(list);
    }
}
