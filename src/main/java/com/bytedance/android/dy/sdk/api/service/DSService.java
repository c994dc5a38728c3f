/*
 * Named service that dispatches calls by function name to registered functions, each stored under
 * a signature string within its name. check and onInvoke both scan the functions for a name and
 * use the first whose own check accepts the arguments; the scan follows HashMap order, not
 * registration order.
 */
package com.bytedance.android.dy.sdk.api.service;

import com.bytedance.android.dy.sdk.api.DSApiVersion;

import java.util.HashMap;
import java.util.Map;

@DSApiVersion(312)
public class DSService {

    /**
     * Outer key is the function name, inner key is the signature; being public, callers can read
     * or change it directly.
     */
    public final HashMap<String, HashMap<String, DSServiceFunction>> map = new HashMap<>();
    private final String serviceName;

    public DSService(String serviceName) {
        this.serviceName = serviceName;
    }

    public boolean check(String functionName, Object... rfPosition) {
        final HashMap<String, DSServiceFunction> stringFunctionHashMap = this.map.get(functionName);
        if (stringFunctionHashMap != null) {
            for (Map.Entry<String, DSServiceFunction> next : stringFunctionHashMap.entrySet()) {
                if (next.getValue().check(rfPosition)) {
                    return true;
                }
            }
        }
        // Reached when the name is unknown or no function accepts the arguments.
        DSServiceManager.log("DSService", "check failed: " + serviceName + "." + functionName);
        return false;
    }

    public Object onInvoke(String functionName, Object... args) {
        final HashMap<String, DSServiceFunction> stringFunctionHashMap = this.map.get(functionName);
        if (stringFunctionHashMap != null) {
            for (Map.Entry<String, DSServiceFunction> next : stringFunctionHashMap.entrySet()) {
                DSServiceFunction value = next.getValue();
                if (value.check(args)) {
                    return value.onInvoke(args);
                }
            }
        }
        DSServiceManager.log("DSService", "invoke failed: " + serviceName + "." + functionName);
        // Null here looks the same as a function that itself returned null.
        return null;
    }

    public void register(String rfSignature, String functionName, DSServiceFunction function) {
        HashMap<String, DSServiceFunction> stringFunctionHashMap = map.get(functionName);
        if (stringFunctionHashMap == null) {
            stringFunctionHashMap = new HashMap<>();
            map.put(functionName, stringFunctionHashMap);
        }
        // Registering the same signature under the same name replaces the earlier function.
        stringFunctionHashMap.put(rfSignature, function);
    }
}
