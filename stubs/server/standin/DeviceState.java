// Stand-in for the LAN device (tests and the start only): the state its API calls set, and the folder of
// files it serves. Areas add the fields they need (one line each, with a comment naming the area).
package standin;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceState {
    public final File root;
    public volatile boolean linkOpen;
    public volatile String name = "Device";
    public volatile String sn = "pelbelia-dev-0001"; // its uuid: MyDeviceViewModel matches the sn of the discovery answer against the uuid
    public volatile String uuid = "pelbelia-dev-0001"; // a pelbelia uuid, as DeviceTypeManager reads the type off it
    /** Free-form state the endpoint classes keep (key map, Wi-Fi, bound user, ...). */
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public DeviceState(File root) {
        this.root = root;
        root.mkdirs();
    }
}
