/*
 * Carries device connection settings and the numeric fields of one command, and builds the command
 * frame from them. produceCmds writes a fixed header, the seven values SN, CMD, DAT1 to DAT4 and
 * the checksum as two-digit hex text, and a terminator into 19 bytes. When arryDatablock is set,
 * it appends those bytes and one checksum byte. ADDR, datablock, deviceIp, devicePort, deviceType,
 * timeOut, deviceAdrr and udpSendType are only stored and returned here.
 */
package com.zentato.pelbelia.entity;

import com.zentato.pelbelia.utils.BytesHexStrTranslate;

public class ProtocolDataBean extends ReqBean {
    /**
     * ADDR 地址
     * SN 序号
     * CMD 命令
     * DAT1-DAT4 数值数据
     */
    public int ADDR = 0;
    public int SN = 0;

    public int CMD = 0;
    public int DAT1 = 0;
    public int DAT2 = 0;
    public int DAT3 = 0;
    public int DAT4 = 0;

    /**
     * produceCmds overwrites this with the unreduced sum of SN, CMD and DAT1 to DAT4, replacing
     * any value from setCHKSUM.
     */
    public int CHKSUM = 0;

    public String datablock;

    public byte[] arryDatablock;

    public String deviceIp;

    public int devicePort;

    public int deviceType;

    public int timeOut;

    public String deviceAdrr;

    public int udpSendType;

    public int getADDR() {
        return ADDR;
    }

    public byte[] getArryDatablock() {
        return arryDatablock;
    }

    public int getCHKSUM() {
        return CHKSUM;
    }

    public int getCMD() {
        return CMD;
    }

    public int getDAT1() {
        return DAT1;
    }

    public int getDAT2() {
        return DAT2;
    }

    public int getDAT3() {
        return DAT3;
    }

    public int getDAT4() {
        return DAT4;
    }

    public String getDatablock() {
        return datablock;
    }

    public String getDeviceAdrr() {
        return deviceAdrr;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public int getDevicePort() {
        return devicePort;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getSN() {
        return SN;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getUdpSendType() {
        return udpSendType;
    }

    public byte[] produceCmds() {
        /**
         * 命令格式：
         *  <T00ffffffffff>
         *    SN  命令CMD  DAT1  DAT2  DAT3  DAT4  校验码CHKSUM，各占两个十六进制字符
         *
         *      1.  各数值取模255。
         *      2.  DAT3、DAT4 为 255 时原样写入。
         *      3.  校验码超过 255 时取模后再减一。
         *      4.  结束符为十六进制 0x3e。
         */
        byte[] datas;
        // The frame takes 19 bytes: header at indexes 0 to 3, indexes 4 to 17 for the 14 hex
        // characters, and the terminator at 18. A datablock adds its own length plus one trailing
        // checksum byte.
        if (arryDatablock != null && arryDatablock.length > 0) {
            datas = new byte[20 + arryDatablock.length];
        } else {
            datas = new byte[19];
        }

        // Fixed header bytes, matching the opening of the format described above.
        datas[0] = 0x3C;
        datas[1] = 0x54;
        datas[2] = 0x30;
        datas[3] = 0x30;

        CHKSUM = SN + CMD + DAT1 + DAT2 + DAT3 + DAT4;
        final StringBuffer sb = new StringBuffer(14);

        // Values are reduced modulo 255, not 256, so 255 is written as "00" and 300 becomes 45,
        // written "2d". A non-negative result from 0 to 254 always fills exactly two hex digits.
        sb.append(String.format("%02x", (SN % 255)));

        sb.append(String.format("%02x", CMD % 255));
        sb.append(String.format("%02x", DAT1 % 255));
        sb.append(String.format("%02x", DAT2 % 255));

        // 255 is special-cased to "ff" here; without this branch 255 % 255 would write "00".
        // Larger values still wrap.
        if (DAT3 != 255) {
            sb.append(String.format("%02x", DAT3 % 255));
        } else {
            sb.append(String.format("%02x", 0xFF));
        }
        if (DAT4 != 255) {
            sb.append(String.format("%02x", DAT4 % 255));
        } else {
            sb.append(String.format("%02x", 0xFF));
        }

        // Sums below 255 are written directly, 255 as "ff", and larger sums as the remainder minus
        // one, masked to a byte. Example: 300 gives 45 - 1 = 44, written "2c"; 510 gives 0 - 1 =
        // -1, which & 0xFF turns into 255, written "ff".
        if (CHKSUM != 255) {
            if (CHKSUM < 255) {
                sb.append(String.format("%02x", CHKSUM % 255));
            } else {
                sb.append(String.format("%02x", (CHKSUM % 255 - 1) & 0xFF));
            }
        } else {
            sb.append(String.format("%02x", 0xFF));
        }

        // Copied right after the header, and only when the conversion yields bytes.
        byte[] sBytes = BytesHexStrTranslate.stringToBytes(sb.toString());
        if (sBytes.length > 0) {
            System.arraycopy(sBytes, 0, datas, 4, sBytes.length);
        }

        datas[18] = 0x3E;

        /**
         * 批量发数据，末尾追加数据块校验低字节
         */
        if (arryDatablock != null && arryDatablock.length > 0) {
            // The raw datablock bytes follow the terminator, starting at index 19.
            System.arraycopy(arryDatablock, 0, datas, 19, arryDatablock.length);
            String checksum = BytesHexStrTranslate.getCheckedSum(arryDatablock);
            byte[] checksumBytes = BytesHexStrTranslate.getHexLowByte(checksum);
            // The last slot takes the first byte that getHexLowByte returns for the datablock's
            // checksum string from getCheckedSum.
            datas[datas.length - 1] = checksumBytes[0];
        }
        new String(datas);
        return datas;
    }


    public void setADDR(int ADDR) {
        this.ADDR = ADDR;
    }

    public void setArryDatablock(byte[] arryDatablock) {
        this.arryDatablock = arryDatablock;
    }

    public void setCHKSUM(int CHKSUM) {
        this.CHKSUM = CHKSUM;
    }

    public void setCMD(int CMD) {
        this.CMD = CMD;
    }

    public void setDAT1(int DAT1) {
        this.DAT1 = DAT1;
    }

    public void setDAT2(int DAT2) {
        this.DAT2 = DAT2;
    }

    public void setDAT3(int DAT3) {
        this.DAT3 = DAT3;
    }

    public void setDAT4(int DAT4) {
        this.DAT4 = DAT4;
    }

    public void setDatablock(String datablock) {
        this.datablock = datablock;
    }

    public void setDeviceAdrr(String deviceAdrr) {
        this.deviceAdrr = deviceAdrr;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setDevicePort(int devicePort) {
        this.devicePort = devicePort;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setSN(int SN) {
        this.SN = SN;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setUdpSendType(int udpSendType) {
        this.udpSendType = udpSendType;
    }

}
