package com.dalvano.xsocket.udp.client.bean;

/**
 * One UDP datagram: its bytes and the host and port it goes to (or came from).
 */
public class UdpMsg {
    private final byte[] sourceDataBytes;
    private final String host;
    private final int port;

    public UdpMsg(byte[] sourceDataBytes, String host, int port) {
        this.sourceDataBytes = sourceDataBytes;
        this.host = host;
        this.port = port;
    }

    public byte[] getSourceDataBytes() {
        return sourceDataBytes;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
