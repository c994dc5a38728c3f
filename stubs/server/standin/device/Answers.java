// Stand-in for the LAN device (tests and the start only): the envelope its API answers with, {code, message, data}.
package standin.device;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.StubHttp.Response;

final class Answers {
    private Answers() {
    }

    static Response ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("message", "success");
        m.put("data", data);
        return Response.json(m);
    }

    static Response fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", null);
        return Response.json(m);
    }
}
