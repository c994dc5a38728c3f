/*
 * Keeps the app-side copy of 18 configurable device keys, arranged as three pages of six pads, and
 * exchanges it with a Bluetooth device as JSON payloads wrapped by DeviceControl.sendCmd3 and
 * unwrapped by dealReceiveMsg. Parallel per-key arrays hold function, parameter, colour and active
 * flag, all indexed by page * 6 + pad. UI setters change only these arrays, and configSingleKey or
 * configKeyStatus then pushes values out. Device replies arrive in onDataReceived, which rewrites
 * the arrays, posts the page, the effect list or an execute result, and bumps statusVersion so
 * observers can redraw. The listener registration made in the constructor is undone in onDestroy,
 * and losing the adapter or the connection ends the screen.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the Bluetooth listener itself, so device replies reach onDataReceived for as long as
 * the registration made in the constructor lasts.
 */
public class YstreamerKeySettingsViewModel extends ToolbarViewModel implements BluetoothManager.BluetoothListener {

    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);

    // 当前所在页码 (0, 1, 2)
    public MutableLiveData<Integer> currentPage = new MutableLiveData<>(0);

    // 按键配置状态
    public MutableLiveData<Integer> selectedKey = new MutableLiveData<>(-1);
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /**
     * sendBrightness stores the requested value here before sending, so observers see it even when
     * building or sending the packet fails.
     */
    public MutableLiveData<Integer> brightness = new MutableLiveData<>(68);

    public MutableLiveData<Integer> selectedPad = new MutableLiveData<>(0);
    /**
     * Starts equal to the first entry of PALETTE_COLORS.
     */
    public MutableLiveData<Integer> selectedColor = new MutableLiveData<>(-2353127);
    /**
     * Holds no list until the first effect-list reply has been parsed.
     */
    public MutableLiveData<List<EffectItem>> effectList = new MutableLiveData<>();

    // 状态版本号：每次收到按键状态后递增，供 Fragment 监听以刷新当前页 UI
    public MutableLiveData<Integer> statusVersion = new MutableLiveData<>(0);

    // 执行按键结果：设备通过 cmd=224, dat1=51, dat2=3 返回
    public MutableLiveData<ExecuteKeyResult> executeResult = new MutableLiveData<>();

    private BluetoothManager bluetoothManager;

    /**
     * PALETTE_COLORS and PALETTE_COLOR_INDEXES are parallel: position n pairs colour n with colour
     * index n, and the constructor cycles through both every six keys.
     */
    private static final int[] PALETTE_COLORS = {
            -2353127, -6291221, -149248, -8467712, -16725256, -34303
    };
    private static final int[] PALETTE_COLOR_INDEXES = {0, 10, 2, 4, 7, 1};
    /**
     * Each per-key array has 18 slots, one per pad on three pages of six, indexed by page * 6 +
     * pad; the accessors below ignore or default out-of-range indexes.
     */
    final private int[] keyColorIndexes = new int[18];
    final private int[] keyColors = new int[18];

    final private int[] keyTypes = new int[18];
    final private int[] keyParams = new int[18];
    final private boolean[] keyActive = new boolean[18];

    public static class EffectItem {
        public int id;
        public String name;
    }

    public static class KeyStatus {
        public int pad;
        public int func;
        public int param;
        public int color;
        public boolean active;
    }

    public static class ExecuteKeyResult {
        public int page;
        public int pad;
        public int duration;
    }



    public YstreamerKeySettingsViewModel(Application application) {
        super(application);
        bluetoothManager = BluetoothManager.getInstance(application);
        bluetoothManager.registerListener(this);

        // 初始化每个按键的默认颜色索引与颜色等配置
        for (int i = 0; i < 18; i++) {
            // Key i takes palette slot i % 6, so every page starts with the same six colours; e.g.
            // key 7 gets slot 1, which gives colour index 10.
            int paletteIndex = i % 6;
            keyColorIndexes[i] = PALETTE_COLOR_INDEXES[paletteIndex];
            keyColors[i] = PALETTE_COLORS[paletteIndex];

            // These -1 values remain until a status reply or a UI setter overwrites the key.
            keyTypes[i] = -1;       // 初始化所有按键类型为 -1
            keyParams[i] = -1;      // 初始化所有按键参数为 -1
            keyActive[i] = false;   // 初始化所有按键默认激活状态为 false
        }
        logger.info("keyColorIndexes:" + new Gson().toJson(keyColorIndexes));
        logger.info("keyColors:" + new Gson().toJson(keyColors));

    }

    public void setDefaultPage() {
        currentPage.setValue(0);
    }

    /**
     * Changes only the local copy; nothing reaches the device until configSingleKey or
     * configKeyStatus sends it, and an out-of-range index is ignored.
     */
    public void setKeyType(int globalIndex, int type) {
        if (globalIndex >= 0 && globalIndex < keyTypes.length) {
            keyTypes[globalIndex] = type;
        }
    }

    public void setKeyParam(int globalIndex, int param) {
        if (globalIndex >= 0 && globalIndex < keyParams.length) {
            keyParams[globalIndex] = param;
        }
    }

    /**
     * An out-of-range index returns 0, while an in-range key that was never reported still holds
     * -1.
     */
    public int getKeyType(int globalIndex) {
        if (globalIndex >= 0 && globalIndex < keyTypes.length) {
            return keyTypes[globalIndex];
        }
        return 0;
    }

    public int getKeyParam(int globalIndex) {
        if (globalIndex >= 0 && globalIndex < keyParams.length) {
            return keyParams[globalIndex];
        }
        return 0;
    }

    public void setKeyActive(int globalIndex, boolean enabled) {
        if (globalIndex >= 0 && globalIndex < keyActive.length) {
            keyActive[globalIndex] = enabled;
        }
    }

    public boolean isKeyActive(int globalIndex) {
        if (globalIndex >= 0 && globalIndex < keyActive.length) {
            return keyActive[globalIndex];
        }
        return false;
    }

    /**
     * Sends {"brightness": n} with command 224 and data codes 51 and 1, the same codes
     * configSingleKey uses; only the payload fields tell the two apart. Any exception is printed
     * and the send is skipped.
     */
    public void sendBrightness(int brightVal) {
        brightness.setValue(brightVal);
        try {
            JSONObject json = new JSONObject();
            json.put("brightness", brightVal);
            String sendData = DeviceControl.getInstance().sendCmd3(224, 51, 1, json.toString().getBytes());
            bluetoothManager.sendData(sendData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a row (0..5) on the current page to an array slot; e.g. page 2, row 3 gives 2 * 6 + 3 =
     * 15. A null page counts as 0.
     */
    public int getGlobalKeyIndex(int row) {
        int pageVal = currentPage.getValue() != null ? currentPage.getValue() : 0;
        return pageVal * 6 + row;
    }

    /**
     * An out-of-range index yields a fixed fallback colour rather than throwing.
     */
    public int getKeyColor(int index) {
        if (index >= 0 && index < keyColors.length) {
            return keyColors[index];
        }
        return 0xFF888888;
    }

    public int getKeyColorIndex(int index) {
        if (index >= 0 && index < keyColorIndexes.length) {
            return keyColorIndexes[index];
        }
        return 0;
    }

    /**
     * Colour and colour index are stored together so getKeyColor and getKeyColorIndex stay paired;
     * configSingleKey sends only the colour.
     */
    public void setKeyColor(int index, int color, int colorIndex) {
        if (index >= 0 && index < keyColors.length) {
            keyColors[index] = color;
            keyColorIndexes[index] = colorIndex;
        }
    }

    /**
     * -1 means no key is selected; nextPage and prevPage reset to the same value.
     */
    public void clearSelectedKey() {
        selectedKey.setValue(-1);
    }

    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.ystreamer_key_settings));
    }

    @Override
    public void onBluetoothStateChanged(boolean isEnabled) {
         // Turning the adapter off ends the screen through finish(); no reconnect is attempted.
         if (!isEnabled) finish();
    }

    @Override
    public void onBondStateChanged(BluetoothDevice device, int bondState) {}

    @Override
    public void onConnectionStateChanged(BluetoothDevice device, boolean isConnected) {
         if (!isConnected) finish();
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {}
    @Override
    public void onDiscoveryFinished() {}
    @Override
    public void onDiscoveryStarted() {}
    /**
     * A null result from dealReceiveMsg drops the packet. The separate if blocks each match one
     * CMD, DAT1 and DAT2 triple, and since the triples differ, at most one block runs per packet.
     */
    @Override
    public void onDataReceived(byte[] data) {
        ProtocolDataBean protocolDataBean = DeviceControl.getInstance().dealReceiveMsg(data);
        if (protocolDataBean != null) {
            // 解析状态刷新（cmd3 51 1、cmd3 51 2 或 cmd3 51 4）
            if ((protocolDataBean.getCMD() == 225 && protocolDataBean.getDAT1() == 51 && protocolDataBean.getDAT2() == 1) || (protocolDataBean.getCMD() == 224 && protocolDataBean.getDAT1() == 51 && protocolDataBean.getDAT2() == 2) || (protocolDataBean.getCMD() == 224 && protocolDataBean.getDAT1() == 51 && protocolDataBean.getDAT2() == 4)) {
                // Replies to a status request (225/51/1), a page switch (224/51/2) and a reset
                // (224/51/4) share the shape {data:{page, status:[{pad, func, param, color?,
                // active?}]}}; a reply lacking data, page or status changes nothing.
                try {
                    String jsonResponse = new String(protocolDataBean.getArryDatablock());
                    JSONObject replyJo = new JSONObject(jsonResponse);
                    if (replyJo.has("data")) {
                        JSONObject dataObj = replyJo.getJSONObject("data");
                        if (dataObj.has("page") && dataObj.has("status")) {
                            int pageReceived = dataObj.getInt("page");
                            // After a reset the shown page returns to 0, while the slots written
                            // below are still chosen by the page in the payload.
                            if(protocolDataBean.getDAT2()==4) {
                                currentPage.postValue(0);
                            }else {
                                currentPage.postValue(pageReceived);
                            }

                            JSONArray statusArray = dataObj.getJSONArray("status");
                            for (int i = 0; i < statusArray.length(); i++) {
                                JSONObject statusObj = statusArray.getJSONObject(i);
                                int pad = statusObj.getInt("pad");
                                int func = statusObj.getInt("func");
                                int param = statusObj.getInt("param");
                                // A missing color becomes -1 and a missing active becomes false,
                                // so even a partial entry overwrites all four fields of its key.
                                int color = statusObj.has("color") ? statusObj.getInt("color") : -1;
                                boolean active = statusObj.has("active") && statusObj.getBoolean("active");

                                // e.g. page 1, pad 4 lands in slot 10; slots of 18 or more are
                                // skipped.
                                int globalKeyIndex = pageReceived * 6 + pad;
                                if (globalKeyIndex < keyTypes.length) {
                                    keyTypes[globalKeyIndex] = func;
                                    keyParams[globalKeyIndex] = param;
                                    keyColors[globalKeyIndex] = color;
                                    keyActive[globalKeyIndex] = active;
                                }
                            }
                            // 递增版本号，通知 Fragment 刷新当前页已更新的 UI
                            statusVersion.postValue(statusVersion.getValue() != null ? statusVersion.getValue() + 1 : 1);
                        }
                    }
                } catch (Exception e) {
                    // A malformed payload stops the loop partway: entries written before the
                    // failure keep their new values, and statusVersion is not bumped.
                    e.printStackTrace();
                }
            }

            // Effect-list reply: {data:[{id, name}, ...]}. The list is built fresh on each reply
            // and posted whole, replacing the previous one.
            if (protocolDataBean.getCMD() == 225 && protocolDataBean.getDAT1() == 51 && protocolDataBean.getDAT2() == 0) {
                try {
                    String jsonResponse = new String(protocolDataBean.getArryDatablock());
                    JSONObject replyJo = new JSONObject(jsonResponse);
                    if (replyJo.has("data")) {
                        JSONArray dataArray = replyJo.getJSONArray("data");
                        List<EffectItem> list = new ArrayList<>();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject obj = dataArray.getJSONObject(i);
                            EffectItem item = new EffectItem();
                            item.id = obj.getInt("id");
                            item.name = obj.getString("name");
                            list.add(item);
                        }
                        effectList.postValue(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every effect-list reply, parsed or not, so the wait dialog opened by
                // requestEffectList(true) cannot stay open because of a bad payload.
                WaitDialog.dismiss();
            }

            // 解析执行按键响应（cmd3 51 3）
            if (protocolDataBean.getCMD() == 224 && protocolDataBean.getDAT1() == 51 && protocolDataBean.getDAT2() == 3) {
                // Execute replies carry page, pad and duration; if any field is missing an
                // exception is thrown and nothing is posted.
                try {
                    String jsonResponse = new String(protocolDataBean.getArryDatablock());
                    JSONObject replyJo = new JSONObject(jsonResponse);
                    if (replyJo.has("data")) {
                        JSONObject dataObj = replyJo.getJSONObject("data");
                        ExecuteKeyResult res = new ExecuteKeyResult();
                        res.page = dataObj.getInt("page");
                        res.pad = dataObj.getInt("pad");
                        res.duration = dataObj.getInt("duration");

                        // 仅作为设备响应通知暴露给 Fragment
                        executeResult.postValue(res);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // After a rename (224/51/5) or delete (224/51/6) reply, the effect list is fetched
            // again without the wait dialog, so effectList reflects the change.
            if (protocolDataBean.getCMD() == 224 && protocolDataBean.getDAT1() == 51 && protocolDataBean.getDAT2() == 5) {
                requestEffectList(false);
            }

            if (protocolDataBean.getCMD() == 224 && protocolDataBean.getDAT1() == 51 && protocolDataBean.getDAT2() == 6) {
                requestEffectList(false);
            }
        }
    }
    @Override
    public void onError(String error) {}
    @Override
    public void onDataSent(boolean success) {}

    /**
     * Removes the listener added in the constructor; otherwise the manager would keep this view
     * model registered after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bluetoothManager != null) {
            bluetoothManager.unregisterListener(this);
        }
    }

    /**
     * Sends an empty JSON object; the answer comes back through the status branch of
     * onDataReceived.
     */
    public void requestKeyStatus(){
        try {
            JSONObject json = new JSONObject();
            String sendData = DeviceControl.getInstance().sendCmd3(225, 51, 1, json.toString().getBytes());
            bluetoothManager.sendData(sendData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks the device to restore defaults; its 224/51/4 reply is parsed as a status refresh and
     * moves the view to page 0.
     */
    public void resetDefault(){
        try {
            JSONObject json = new JSONObject();
            String sendData = DeviceControl.getInstance().sendCmd3(224, 51, 4, json.toString().getBytes());
            bluetoothManager.sendData(sendData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * When isShow is true a cancelable wait dialog with an empty message opens, and the
     * effect-list reply closes it; the refreshes after rename and delete pass false.
     */
    public void requestEffectList(boolean isShow) {
        if(isShow) {
            WaitDialog.show("")
                    .setCancelable(true);
        }
        try {
            JSONObject json = new JSONObject();
            String sendData = DeviceControl.getInstance().sendCmd3(225, 51, 0, json.toString().getBytes());
            bluetoothManager.sendData(sendData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends {id, name}; the device's 224/51/6 reply triggers a fresh effect-list request.
     */
    public void deleteCustomEffect(int id, String name) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("name", name);
            String sendData = DeviceControl.getInstance().sendCmd3(224, 51, 6, json.toString().getBytes());
            bluetoothManager.sendData(sendData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as deleteCustomEffect under data code 5; the reply likewise refreshes the
     * effect list.
     */
    public void renameCustomEffect(int id, String name) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("name", name);
            String sendData = DeviceControl.getInstance().sendCmd3(224, 51, 5, json.toString().getBytes());
            bluetoothManager.sendData(sendData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages run from 0 to 2, so on the last page this does nothing. Otherwise it moves the page,
     * clears the selected key and tells the device through switchPage, whose reply refreshes that
     * page's keys.
     */
    public void nextPage() {
        int currentPageVal = currentPage.getValue() != null ? currentPage.getValue() : 0;
        if (currentPageVal < 2) {
            currentPageVal++;
            currentPage.setValue(currentPageVal);
            selectedKey.setValue(-1);
            switchPage(currentPageVal);
        }
    }

    /**
     * Mirror of nextPage: does nothing on page 0.
     */
    public void prevPage() {
        int currentPageVal = currentPage.getValue() != null ? currentPage.getValue() : 0;
        if (currentPageVal > 0) {
            currentPageVal--;
            currentPage.setValue(currentPageVal);
            selectedKey.setValue(-1);
            switchPage(currentPageVal);
        }
    }

    /**
     * Sends {page}; the 224/51/2 reply is handled as a status refresh for that page.
     */
    public void switchPage(int pageIndex) {
        try {
            JSONObject json = new JSONObject();
            json.put("page", pageIndex);
            String sendData = DeviceControl.getInstance().sendCmd3(224, 51, 2, json.toString().getBytes());
            bluetoothManager.sendData(sendData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * A negative index, such as the -1 no-selection value, sends nothing; otherwise only that pad
     * of the current page is sent.
     */
    public void configCurrentPageKeys(int changedIndex) {
        int pageVal = currentPage.getValue() != null ? currentPage.getValue() : 0;
        if (changedIndex >= 0) {
            configSingleKey(pageVal, changedIndex);
        }
    }

    /**
     * Reads the four fields at slot page * 6 + keyIdx and sends them as one key entry; e.g. page
     * 1, key 2 sends slot 8.
     */
    public void configSingleKey(int pageVal, int keyIdx) {
        int globalIndex = pageVal * 6 + keyIdx;
        try {
            JSONObject json = new JSONObject();
            json.put("page", pageVal);
            json.put("pad", keyIdx);
            json.put("func", keyTypes[globalIndex]);
            json.put("param", keyParams[globalIndex]);
            json.put("color", keyColors[globalIndex]);
            json.put("active", keyActive[globalIndex]);
            String sendData = DeviceControl.getInstance().sendCmd3(224, 51, 1, json.toString().getBytes());
            bluetoothManager.sendData(sendData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a whole page in one message as {page, status:[...]}, the same shape the device uses in
     * status replies; an empty list sends an empty status array.
     */
    public void configKeyStatus(int pageVal, List<KeyStatus> statusList) {
        try {
            JSONObject json = new JSONObject();
            json.put("page", pageVal);
            JSONArray statusArray = new JSONArray();
            for (KeyStatus status : statusList) {
                JSONObject obj = new JSONObject();
                obj.put("pad", status.pad);
                obj.put("func", status.func);
                obj.put("param", status.param);
                obj.put("color", status.color);
                obj.put("active", status.active);
                statusArray.put(obj);
            }
            json.put("status", statusArray);
            String sendData = DeviceControl.getInstance().sendCmd3(224, 51, 1, json.toString().getBytes());
            bluetoothManager.sendData(sendData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the device to run pad keyIndex on the current page; the reply is posted to
     * executeResult.
     */
    public void executeKey(int keyIndex) {
        int pageVal = currentPage.getValue() != null ? currentPage.getValue() : 0;
        try {
            JSONObject json = new JSONObject();
            json.put("page", pageVal);
            json.put("pad", keyIndex);
            String sendData = DeviceControl.getInstance().sendCmd3(224, 51, 3, json.toString().getBytes());
            bluetoothManager.sendData(sendData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void accept(Object o) throws Exception {

    }
}
