/*
 * Holds one network configuration as mutable fields: a DHCP flag, two int codes, a network type
 * string, and address, netmask, gateway and SSID strings. Accessors pass values straight through
 * with no format check.
 */
package com.zentato.pelbelia.entity;

/**
 * 设备网络实体类
 */
public class DevNetworkEntity {

    /**
     * type and language are ints whose values this class does not define.
     */
    private int type;
    /**
     * Nothing ties this flag to the address fields; they keep whatever was set regardless of its
     * value.
     */
    private boolean dhcp; //是否是DHCP IP获取方式
    private int language;  //语言类型
    private String ethType; //设备网络类型
    private String ipaddress; //IP地址
    private String netmask; //子网掩码
    private String gateway; //网关地址
    private String ssid ;  //SSID

    public String getEthType() {
        return ethType;
    }

    public String getGateway() {
        return gateway;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public int getLanguage() {
        return language;
    }

    public String getNetmask() {
        return netmask;
    }

    public String getSsid() {
        return ssid;
    }

    public int getType() {
        return type;
    }
    public boolean isDhcp() {
        return dhcp;
    }

    public void setDhcp(boolean dhcp) {
        this.dhcp = dhcp;
    }

    public void setEthType(String ethType) {
        this.ethType = ethType;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
