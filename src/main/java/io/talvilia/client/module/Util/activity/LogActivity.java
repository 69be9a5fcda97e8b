/*
 * Lists Bluetooth devices as the scanner reports them, newest first, and scans only while the
 * screen is in the foreground. Each LEDevice arrives as an EventBus event. If its id matches a
 * known lock, it takes that lock's name. It is then pushed onto the front of devices, which
 * LogDeviceAdapter draws. The static running flag sets the title's right-hand text: "pause" while
 * true, "continue" while false.
 */
package io.talvilia.client.module.Util.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.bluelock.object.LEDevice;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.module.Util.adapter.LogDeviceAdapter;
import io.talvilia.client.session.BluetoothLockManager;
import io.talvilia.client.session.LockManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogActivity extends BaseCompatActivity {
    @BindView(R.id.lv_log)
    ListView lv_log;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Public and static, so one value is shared by all instances; onResume sets it true and
     * onPause sets it false.
     */
    public static boolean running = false;

    private LogDeviceAdapter adapter;
    private List<LEDevice> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Starts with "pause", matching running becoming true in onResume.
        setTitleWithLeftText(toolbar, "", CustomerApplication.getStringById(R.string.show_log), "pause");
        refreshLog();
    }

    @Override
    public void onTitleTitleRightClick(View v) {
        super.onTitleTitleRightClick(v);
        // Here only the flag and the label change; the scan itself is started and stopped in
        // onResume and onPause.
        running = !running;
        updateTitle();
    }

    private void updateTitle() {
        if (running) {
            setTitleWithLeftText(toolbar, "", CustomerApplication.getStringById(R.string.show_log), "pause");
        } else {
            setTitleWithLeftText(toolbar, "", CustomerApplication.getStringById(R.string.show_log), "continue");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScan();
        running = true;
        updateTitle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopScan();
        running = false;
        updateTitle();
    }

    private void startScan() {
        BluetoothLockManager.getInstance().startScan();
    }

    private void stopScan() {
        BluetoothLockManager.getInstance().stopScan();
    }

    private void refreshLog() {
        // The adapter wraps the devices list itself, so later calls only need to notify it.
        if (adapter == null) {
            adapter = new LogDeviceAdapter(this, devices);
            lv_log.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void scanEvent(LEDevice device) {
        LocksModel model = LockManager.getInstance().getLockByDeviceId(device.getDeviceId());
        if (model != null) {
            device.setDeviceName(model.name);
        }

        if (device != null) {
            // One entry is trimmed before each insert once the list passes 200. A list of 201
            // loses one and gains one, so it settles at 201 entries.
            if (devices != null && devices.size() > 200) {
                devices.remove(devices.size() - 1);
            }
            devices.add(0, device);
        }
        refreshLog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
