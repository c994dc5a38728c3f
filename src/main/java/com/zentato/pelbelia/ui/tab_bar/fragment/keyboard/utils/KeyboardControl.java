package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.utils;

import android.util.Log;

import com.zentato.pelbelia.entity.KeyboardDataEntity;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.LocalLogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON payloads for keyboard panel commands and sends them through DeviceControl's sendCmd
 * with a command byte, 0x20, and a sub-code. Every payload carries "language":1; the two read
 * requests differ only in the sub-code (0 or 1), while the write request uses 0xE0 and adds an
 * "op" array of key/func pairs. JSON errors are printed and logged through LocalLogUtils, and only
 * setDevKeyboardData reports them to its caller, by returning false.
 */
public class KeyboardControl {

    /**
     * 发送获取妙控键盘面板配置数据[0XE1, 0x20, 0x00]，用于检测键盘连接
     */
    public static void checkKeyboardConnect(){
        try {
            JSONObject o = new JSONObject();
            o.put("language",1);
            // getBytes() encodes with the platform default charset.
            DeviceControl.getInstance().sendCmd(0XE1,0x20,0,o.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
            LocalLogUtils.showErrorLog("KeyboardControl", "发送获取妙控键盘面板配置数据[0XE1, 0x20]失败");
        }
    }

    /**
     * 从设备获取妙控键盘面板配置数据[0XE1, 0x20, 0x01]
     */
    public static void getDevKeyboardData(){
        try {
            JSONObject o = new JSONObject();
            o.put("language",1);
            // Same payload as checkKeyboardConnect; only the third argument differs, 1 instead of
            // 0.
            DeviceControl.getInstance().sendCmd(0XE1,0x20,1,o.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
            LocalLogUtils.showErrorLog("KeyboardControl", "发送获取妙控键盘面板配置数据[0XE1, 0x20]失败");
        }
    }

    /**
     * 发送设置妙控键盘面板配置数据[0XE0, 0x20, 0x01]
     */
    public static boolean setDevKeyboardData(List<KeyboardDataEntity.DataDTO> list){
        try {
            JSONObject o = new JSONObject();
            o.put("language",1);
            JSONArray array = new JSONArray();
            // A null list, like an empty one, still sends "op" as an empty array.
            if(list!=null){
                for(KeyboardDataEntity.DataDTO item:list){
                    JSONObject o1 = new JSONObject();
                    // Each entry becomes one {"key":...,"func":...} object in list order, so a
                    // list of two DTOs gives an op array of two objects.
                    o1.put("key",item.getKey());
                    o1.put("func",item.getFunc());
                    array.put(o1);
                }
            }
            o.put("op",array);
            Log.i("setDevKeyboardData",o.toString());
            DeviceControl.getInstance().sendCmd(0XE0,0x20,1,o.toString().getBytes());
            // True only means the payload was built and sendCmd returned; no device reply is read
            // here.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            LocalLogUtils.showErrorLog("KeyboardControl", "发送设置妙控键盘面板配置数据[0XE0, 0x20, 0x01]失败");
            // False is returned only when building the JSON throws JSONException.
            return false;
        }
    }
}
