package com.zentato.pelbelia.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dalvano.xsocket.udp.client.XUdp;
import com.dalvano.xsocket.udp.client.bean.UdpMsg;
import com.dalvano.xsocket.udp.client.listener.UdpClientListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbelia.app.websocket.WebSocketHelper;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.WifiEntity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Commands to the device: frames of ProtocolDataBean ("<T00" + SN CMD DAT1 DAT2 DAT3 DAT4 CHK + ">"
 * + JSON block + its checksum byte) over the device link (WebSocketHelper), the reading of the
 * device's frames, and the LAN discovery (a frame E1/03/01 over UDP to the setting
 * "discovery_host"; each answer is posted as a WifiEntity under "device_board_list").
 */
public class DeviceControl {
    private static final String TAG = "DeviceControl";
    /** The device's discovery port; "discovery_host" may name another one as host:port. */
    public static final int DISCOVERY_PORT = 18687;
    private static volatile DeviceControl instance;

    private int sn = 0;
    private XUdp xUdp;

    public static DeviceControl getInstance() {
        if (instance == null) {
            synchronized (DeviceControl.class) {
                if (instance == null) instance = new DeviceControl();
            }
        }
        return instance;
    }

    private synchronized byte[] produce(int cmd, int dat1, int dat2, byte[] data) {
        ProtocolDataBean bean = new ProtocolDataBean();
        sn = (sn + 1) % 255;
        bean.setSN(sn);
        bean.setCMD(cmd);
        bean.setDAT1(dat1);
        bean.setDAT2(dat2);
        bean.setArryDatablock(data);
        return bean.produceCmds();
    }

    /** Sends the command over the device link. */
    public void sendCmd(int cmd, int dat1, int dat2, byte[] data) {
        WebSocketHelper.getInstance().send(produce(cmd, dat1, dat2, data));
    }

    /** Sends the command over the device link; no answer within 10 s reports onSendTimeout. */
    public void sendCmdWithTimeout(int cmd, int dat1, int dat2, byte[] data) {
        WebSocketHelper.getInstance().sendWithTimeout(produce(cmd, dat1, dat2, data));
    }

    /** The frame of the command as text, for the callers that send it another way (Bluetooth, cloud). */
    public String sendCmd3(int cmd, int dat1, int dat2, byte[] data) {
        return new String(produce(cmd, dat1, dat2, data));
    }

    /**
     * Reads a device frame: the header fields and the JSON block (the byte after the block, its
     * checksum, is left out). Null when the bytes are no frame.
     */
    public ProtocolDataBean dealReceiveMsg(byte[] msg) {
        if (msg == null || msg.length < 19 || msg[0] != 0x3C || msg[1] != 0x54 || msg[18] != 0x3E) return null;
        int[] fields = new int[7];
        try {
            String hex = new String(msg, 4, 14, StandardCharsets.US_ASCII);
            for (int i = 0; i < 7; i++) fields[i] = Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        } catch (NumberFormatException e) {
            return null;
        }
        ProtocolDataBean bean = new ProtocolDataBean();
        bean.setSN(fields[0]);
        bean.setCMD(fields[1]);
        bean.setDAT1(fields[2]);
        bean.setDAT2(fields[3]);
        bean.setDAT3(fields[4]);
        bean.setDAT4(fields[5]);
        bean.setCHKSUM(fields[6]);
        byte[] block = Arrays.copyOfRange(msg, 19, 19 + blockLength(msg, 19));
        bean.setArryDatablock(block);
        bean.setDatablock(new String(block, StandardCharsets.UTF_8));
        return bean;
    }

    // A JSON block ends at its balanced closing bracket; anything else is all but the last byte.
    private static int blockLength(byte[] msg, int from) {
        if (msg.length <= from) return 0;
        byte open = msg[from];
        if (open != '{' && open != '[') return Math.max(0, msg.length - from - 1);
        int depth = 0;
        boolean inString = false;
        for (int i = from; i < msg.length; i++) {
            byte b = msg[i];
            if (inString) {
                if (b == '\\') i++;
                else if (b == '"') inString = false;
            } else if (b == '"') {
                inString = true;
            } else if (b == '{' || b == '[') {
                depth++;
            } else if ((b == '}' || b == ']') && --depth == 0) {
                return i - from + 1;
            }
        }
        return Math.max(0, msg.length - from - 1);
    }

    /**
     * Asks the devices on the LAN to report themselves (one datagram to "discovery_host"). fromList
     * tells that the ask follows a refreshed device list (logged only; the answers go to all
     * "device_board_list" listeners either way).
     */
    public void sendBroastCard(boolean fromList) {
        String target = SPUtils.getInstance("settings").getString("discovery_host", "127.0.0.1");
        String host = target;
        int port = DISCOVERY_PORT;
        int colon = target.lastIndexOf(':');
        if (colon > 0) {
            host = target.substring(0, colon);
            try {
                port = Integer.parseInt(target.substring(colon + 1));
            } catch (NumberFormatException e) {
                Log.e(TAG, "discovery_host has no port number: " + target);
            }
        }
        Log.d(TAG, "discovery to " + host + ":" + port + " fromList=" + fromList);
        synchronized (this) {
            if (xUdp == null) {
                xUdp = new XUdp();
                xUdp.addUdpClientListener(discoveryListener);
            }
        }
        xUdp.sendMsg(new UdpMsg(produce(0xE1, 0x03, 0x01, "{\"language\":1}".getBytes()), host, port));
    }

    private final UdpClientListener discoveryListener = new UdpClientListener() {
        @Override
        public void onStarted(XUdp xudp) {
        }

        @Override
        public void onStoped(XUdp xudp) {
        }

        @Override
        public void onReceive(XUdp xudp, UdpMsg msg) {
            ProtocolDataBean bean = dealReceiveMsg(msg.getSourceDataBytes());
            if (bean == null || bean.getCMD() != 0xE1 || bean.getDAT1() != 0x03 || bean.getDAT2() != 0x01) return;
            try {
                DeviceResponse<WifiEntity> response = new Gson().fromJson(bean.getDatablock(),
                        new TypeToken<DeviceResponse<WifiEntity>>() {}.getType());
                if (response == null || response.getCode() != 0 || response.getData() == null) return;
                WifiEntity wifiEntity = response.getData();
                if (TextUtils.isEmpty(wifiEntity.getNet())) wifiEntity.setNet(msg.getHost());
                if (TextUtils.isEmpty(wifiEntity.getDevice_uuid())) wifiEntity.setDevice_uuid(response.getDeviceUuid());
                Messenger.getDefault().send(wifiEntity, "device_board_list");
            } catch (RuntimeException e) {
                Log.e(TAG, "discovery answer unreadable: " + e.getMessage());
            }
        }

        @Override
        public void onSended(XUdp xudp, UdpMsg msg) {
        }

        @Override
        public void onError(XUdp xudp, String message, Exception e) {
            Log.e(TAG, "discovery: " + message);
        }
    };
}
