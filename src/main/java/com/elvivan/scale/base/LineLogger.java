/*
 * Records force readings from a LineDevice into a list published through listOb, under a Status
 * state machine. REALTIME shows a rolling window of recent readings. start arms PENDING, where a
 * reading above the catch trigger begins CATCHING, which appends readings until a one-second
 * countdown ends in HOLD. From HOLD, save writes the rows to a CSV file under SAVE_PATH, and from
 * the live states save loads such a file into HISTORY; observers see mLogList only after update.
 */
package com.elvivan.scale.base;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.elvivan.scale.R;
import com.elvivan.scale.base.component.ContextUtil;
import com.elvivan.scale.base.component.FileUtil;
import com.elvivan.scale.base.component.LimitedQueue;
import com.elvivan.scale.model.DataPackage;
import com.elvivan.scale.model.enums.Status;
import com.elvivan.scale.model.enums.Unit;
import com.elvivan.scale.view.dialog.FileDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pers.like.framework.main.BaseExecutor;
import pers.like.framework.main.ui.dialog.InfoDialog;
import pers.like.framework.main.util.ObjectUtils;

public class LineLogger {

    /**
     * Second-level timestamp for file names, so two saves within one second get the same name.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);

    public static final String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "com.elvivan.scale" + File.separator;

    private BaseExecutor mExecutor;

    private LineSettings mSettings;

    private List<DataPackage> mLogList = new ArrayList<>();

    private MutableLiveData<Status> mStatus = new MutableLiveData<>();

    private MutableLiveData<List<DataPackage>> mList = new MutableLiveData<>();

    private File mCurrentFile;

    /**
     * Seconds of capture left, set from catchLength when a capture starts or is cleared.
     */
    private int countDown;

    private int realTimePosition;

    /**
     * Rolling window shown in REALTIME and PENDING; mLogList is refilled from it on every reading.
     */
    private LimitedQueue<DataPackage> realTime = new LimitedQueue<>(160);

    private Handler handler = new Handler(message -> false);

    /**
     * With catchLength 10, runs at 0 to 9 seconds lower countDown from 10 to 0, and the run at
     * about 10 seconds moves CATCHING to HOLD.
     */
    private Runnable catchRunnable = new Runnable() {

        @Override
        public void run() {
            if (countDown > 0) {
                countDown--;
                handler.postDelayed(catchRunnable, 1000);
            } else if (mStatus.getValue() == Status.CATCHING) {
                // Posted to the main thread because LiveData setValue must be called there.
                mExecutor.mainThread().execute(() -> {
                    mStatus.setValue(Status.HOLD);
                    update();
                });
            }
        }
    };

    public LineLogger(LineSettings settings, LineDevice device, BaseExecutor executor) {
        mExecutor = executor;
        mSettings = settings;
        mStatus.setValue(Status.REALTIME);
        device.dataOb().observeForever(dp -> {
            if (dp == null) return;
            if (mStatus.getValue() == Status.CATCHING) {
                // Captured rows are numbered from 1 by list length, and time is position times the
                // speed interval over 1000; position 5 at interval 20 gives 0.1.
                dp.setPosition(mLogList.size() + 1);
                dp.setTime(dp.getPosition() * dp.getSpeed().getInterval() / 1000f);
                mLogList.add(dp);
                update();
            } else if (mStatus.getValue() == Status.REALTIME) {
                dp.setPosition(++realTimePosition);
                dp.setTime(dp.getPosition() * dp.getSpeed().getInterval() / 1000f);
                realTime.put(dp);
                mLogList.clear();
                mLogList.addAll(realTime);
                update();
            } else if (mStatus.getValue() == Status.PENDING) {
                //如果满足捕获条件，则开启捕获模式
                float curForce = dp.getValue() / dp.getUnit().getRate();
                if (curForce > mSettings.catchTrigger()) {
                    // The triggering reading itself is not kept, and old ticks are removed so only
                    // one countdown chain runs.
                    mLogList.clear();
                    countDown = mSettings.catchLength();
                    handler.removeCallbacks(catchRunnable);
                    handler.post(catchRunnable);
                    mStatus.setValue(Status.CATCHING);
                } else {
                    dp.setPosition(++realTimePosition);
                    dp.setTime(dp.getPosition() * dp.getSpeed().getInterval() / 1000f);
                    realTime.put(dp);
                    mLogList.clear();
                    mLogList.addAll(realTime);
                    update();
                }
            }
        });
        // Only an explicit false counts as a disconnect; null or true change nothing.
        device.connectedOb().observeForever(b -> {
            if (ObjectUtils.nullSafeEquals(b, false)) {
                if (mStatus.getValue() == Status.CATCHING) {
                    mStatus.setValue(Status.HOLD);
                    update();
                } else if (mStatus.getValue() == Status.PENDING) {
                    mLogList.clear();
                    mStatus.setValue(Status.REALTIME);
                    update();
                }
            }
        });
        // A device change acts like a disconnect, and in REALTIME it also restarts the window and
        // numbering.
        device.changeOb().observeForever(o -> {
            if (mStatus.getValue() == Status.CATCHING) {
                mStatus.setValue(Status.HOLD);
                update();
            } else if (mStatus.getValue() == Status.PENDING) {
                mLogList.clear();
                mStatus.setValue(Status.REALTIME);
                update();
            } else if (mStatus.getValue() == Status.REALTIME) {
                realTimePosition = 0;
                realTime.clear();
                mLogList.clear();
                update();
            }
        });
        // Runs synchronously inside every status setValue: leaving CATCHING by any path stops the
        // ticks, and entering REALTIME resets the window.
        mStatus.observeForever(status -> {
            if (status != Status.CATCHING) handler.removeCallbacks(catchRunnable);
            if (status == Status.REALTIME) {
                realTimePosition = 0;
                realTime.clear();
            }
        });
    }

    public File file() {
        return mCurrentFile;
    }

    public int countDown() {
        return countDown;

    }

    public MutableLiveData<List<DataPackage>> listOb() {
        return mList;
    }

    public List<DataPackage> list() {
        return mList.getValue() == null ? new ArrayList<>() : mList.getValue();
    }

    public MutableLiveData<Status> statusOb() {
        return mStatus;
    }

    public Status status() {
        return mStatus.getValue() == null ? Status.REALTIME : mStatus.getValue();
    }

    /**
     * Start/stop toggle: REALTIME arms, PENDING disarms, CATCHING stops early into HOLD, HOLD asks
     * before discarding rows, and HISTORY or an unset status clears and arms.
     */
    public void start(Context context) {
        if (mStatus.getValue() == Status.CATCHING) {
            mStatus.setValue(Status.HOLD);
        } else if (mStatus.getValue() == Status.PENDING) {
            mLogList.clear();
            mStatus.setValue(Status.REALTIME);
        } else if (mStatus.getValue() == Status.REALTIME) {
            mStatus.setValue(Status.PENDING);
        } else if (mStatus.getValue() == Status.HOLD) {
            new InfoDialog.Builder(context).title(ContextUtil.string(R.string.message_notice)).positive(ContextUtil.string(R.string.message_sure), (di, i) -> {
                mLogList.clear();
                mStatus.setValue(Status.PENDING);
                update();
            }).negative(ContextUtil.string(R.string.message_cancel)).message(ContextUtil.string(R.string.message_delete_hold)).create().show();
        } else {
            mLogList.clear();
            mStatus.setValue(Status.PENDING);
        }
        // For HOLD this runs before the dialog is answered, so the held rows stay shown until the
        // user confirms.
        update();
    }

    /**
     * In CATCHING the capture restarts with an empty list and a full countdown while staying
     * CATCHING; HOLD is dropped without asking, HISTORY asks and deletes the loaded file, and
     * REALTIME or PENDING do nothing.
     */
    public void clear(Context context) {
        if (mStatus.getValue() == Status.CATCHING) {
            mLogList.clear();
            countDown = mSettings.catchLength();
        }
        if (mStatus.getValue() == Status.HOLD) {
            mLogList.clear();
            mStatus.setValue(Status.REALTIME);
            update();
        }
        if (mStatus.getValue() == Status.HISTORY) {
            new InfoDialog.Builder(context).title(ContextUtil.string(R.string.message_notice)).positive(ContextUtil.string(R.string.message_sure), (di, i) -> {
                // mCurrentFile is cleared only when deletion succeeds; the list and status reset
                // either way.
                if (mCurrentFile != null && mCurrentFile.delete()) mCurrentFile = null;
                mLogList.clear();
                mStatus.setValue(Status.REALTIME);
                update();
            }).negative(ContextUtil.string(R.string.message_cancel)).message(ContextUtil.string(R.string.message_delete_history)).create().show();
        }
    }

    /**
     * HISTORY returns to REALTIME, HOLD writes a file first, and REALTIME, PENDING or CATCHING
     * open a picker to load a saved log.
     */
    public void save(Context context) {
        if (mStatus.getValue() == Status.HISTORY) {
            mStatus.setValue(Status.REALTIME);
        } else if (mStatus.getValue() == Status.HOLD) {
            saveInternal(context);
            mStatus.setValue(Status.REALTIME);
        } else {
            FileDialog dialog = new FileDialog(context, 1);
            dialog.setOnItemSelectedListener(s -> {
                mCurrentFile = new File(s);
                String data = FileUtil.readFile(mCurrentFile);
                // A colon marks the older log layout; such files are deleted instead of loaded.
                if (data.contains(":")) {
                    Toast.makeText(context, "该日志文件为旧版日志，已被移除！", Toast.LENGTH_SHORT).show();
                    if (!mCurrentFile.delete()) Log.e("file.delete", "删除失败");
                } else {
                    // Each line holds position, value, unit and time separated by commas; a line
                    // that fails to parse still yields a DataPackage, with none of these four
                    // fields set.
                    mLogList = Stream.of(data.split("\n"))
                            .map(s1 -> {
                                DataPackage dp = new DataPackage();
                                try {
                                    String[] line = s1.split(",");
                                    int position = Integer.parseInt(line[0]);
                                    float value = Float.parseFloat(line[1]);
                                    Unit unit = Unit.parseUnit(line[2]);
                                    float time = Float.parseFloat(line[3]);
                                    dp.setPosition(position);
                                    dp.setValue(value);
                                    dp.setUnit(unit);
                                    dp.setTime(time);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return dp;
                            })
                            .toList();
                    // The rows are published before HISTORY, whose text reads them, and again
                    // after it, so the list observers fill the form in HISTORY.
                    update();
                    mStatus.setValue(Status.HISTORY);
                    update();
                }
            });
            dialog.show();
        }
    }

    private void update() {
        mList.setValue(mLogList);
    }

    /**
     * Rows are renumbered from 1 in list order, each followed by the package's own text.
     * mCurrentFile takes the new name even when the list is empty, but the folder and file are
     * written only when there is content.
     */
    private void saveInternal(Context context) {
        StringBuilder content = new StringBuilder();
        int position = 0;
        for (DataPackage data : mLogList) {
            content.append(++position).append(",").append(data.toString());
        }
        String fileName = "ls" + FORMAT.format(new Date()) + ".csv";
        mCurrentFile = new File(SAVE_PATH, fileName);
        if (content.length() > 0) {
            new File(SAVE_PATH).mkdirs();
            FileUtil.saveFile(content.toString(), mCurrentFile.getAbsolutePath());
            Toast.makeText(context, "[" + fileName + "] log file has been saved.", Toast.LENGTH_LONG).show();
        }
    }

}
