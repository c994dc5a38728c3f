// Stand-in for the cloud service (tests and the start only): users, codes, devices, orders ... kept in memory
// by the endpoint classes of each area (standin.cloud.*), answering the paths the app calls.
package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CloudServer extends StubHttp {
    /** Free-form state the endpoint classes keep, shared between them (users, tokens, devices ...). */
    public final Map<String, Object> values = new ConcurrentHashMap<>();
    /** The device stand-in this cloud knows (its address goes into the device lists), or null. */
    public volatile DeviceServer device;

    public CloudServer() {
        registerAll("standin.cloud.AccountApi", "standin.cloud.DeviceCloudApi", "standin.cloud.ContentApi",
                "standin.cloud.VipApi", "standin.cloud.LedApi", "standin.cloud.DouyinApi");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }
}
