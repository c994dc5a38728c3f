// Stand-in for the cloud service (tests and the start only): data packs — the packs on sale
// (api/Payment/pelbeliaOrder) and the Alipay order string of an order the device created
// (api/Payment/alipayUrl), and Alipay's notice of a paid order (api/Payment/alipayNotify, the order string's
// notify_url), which adds the pack to the device the order was made for. The payment itself is JPay's
// (answers unpaid; only a test's own call approves one order, and then JPay sends this notice).
package standin.cloud;

import standin.CloudServer;
import standin.Endpoints;
import standin.StubHttp;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VipApi implements Endpoints {
    /** The packs: type, price, original price and capacity (KB). */
    static final Object[][] PACKS = {
            {1, "99", "129", 100L * 1024 * 1024},
            {2, "199", "259", 500L * 1024 * 1024},
            {3, "299", "399", 1024L * 1024 * 1024},
    };

    /** The orders the app asked to pay: orderId -> {deviceUuid, type}. */
    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> payments(StubHttp server) {
        return (Map<String, Map<String, Object>>) ((CloudServer) server).values.computeIfAbsent("vip_payments", k -> new LinkedHashMap<String, Map<String, Object>>());
    }

    @Override
    public void register(StubHttp server) {
        server.on("GET", "/api/Payment/pelbeliaOrder", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] p : PACKS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", p[0]);
                m.put("price", p[1]);
                m.put("original_price", p[2]);
                m.put("capacity", p[3]);
                list.add(m);
            }
            return StubHttp.Response.json(StubHttp.ok(list));
        });
        server.on("POST", "/api/Payment/alipayUrl", req -> {
            if (AccountApi.userOf(server, req) == null) return StubHttp.Response.json(StubHttp.fail(401, "not logged in"));
            String orderId = req.param("orderId");
            String uuid = req.param("deviceUuid");
            int type = ContentApi.parse(req.param("type"), -1);
            Object[] pack = null;
            for (Object[] p : PACKS) if ((int) p[0] == type) pack = p;
            if (orderId == null || orderId.isEmpty() || uuid == null || uuid.isEmpty() || pack == null) {
                return StubHttp.Response.json(StubHttp.fail(400, "bad order"));
            }
            Map<String, Object> payment = new LinkedHashMap<>();
            payment.put("deviceUuid", uuid);
            payment.put("type", type);
            synchronized (payments(server)) {
                payments(server).put(orderId, payment);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            String notifyUrl = ((CloudServer) server).baseUrl() + "api/Payment/alipayNotify";
            data.put("url", "out_trade_no=" + orderId + "&total_amount=" + pack[1] + "&subject=data_pack_" + type
                    + "&notify_url=" + URLEncoder.encode(notifyUrl, StandardCharsets.UTF_8));
            return StubHttp.Response.json(StubHttp.ok(data));
        });
        // Alipay's notice of a paid order: the pack goes onto the device the order was made for (once)
        server.on("POST", "/api/Payment/alipayNotify", req -> {
            Map<String, Object> payment;
            synchronized (payments(server)) {
                payment = payments(server).get(req.param("out_trade_no"));
            }
            standin.DeviceServer device = ((CloudServer) server).device;
            if (payment == null || !"TRADE_SUCCESS".equals(req.param("trade_status")) || device == null
                    || !device.state.uuid.equals(payment.get("deviceUuid"))) {
                return StubHttp.Response.status(400, "fail");
            }
            long kb = 0;
            for (Object[] p : PACKS) if ((int) p[0] == (int) payment.get("type")) kb = (long) p[3];
            ((standin.device.AccountApi) device.state.values.get("account")).addPack(req.param("out_trade_no"), kb);
            return StubHttp.Response.status(200, "success");
        });
    }
}
