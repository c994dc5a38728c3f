// Stand-in servers (tests and the start only): starts the cloud and the device stand-ins on 127.0.0.1 and
// points the app's settings at them (SharedPreferences "settings").
package standin;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class StandIns {
    public final CloudServer cloud;
    public final DeviceServer device;

    private StandIns(CloudServer cloud, DeviceServer device) {
        this.cloud = cloud;
        this.device = device;
    }

    public static StandIns start(Context context) throws Exception {
        CloudServer cloud = new CloudServer();
        cloud.start(0);
        DeviceServer device = new DeviceServer(new File(context.getFilesDir(), "device-stand-in"));
        device.startAll();
        cloud.device = device;
        standin.ystreamer.YstreamerStandIn.phoneBluetooth(); // the phone's Bluetooth audio profile
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putString("cloud_base_url", cloud.baseUrl())
                .putString("manual_base_url", cloud.baseUrl())
                .putString("device_host", device.address())
                .putString("discovery_host", "127.0.0.1" + (device.discoveryPort > 0 ? ":" + device.discoveryPort : ""))
                .commit();
        return new StandIns(cloud, device);
    }

    public void stop() {
        cloud.stop();
        device.stopAll();
    }
}
