/*
 * Describes one check-in point on a route: camera indexes, a path, a name, a type code, text and a
 * start and end time, all plain fields with getters and setters that check nothing.
 */
package com.zentato.pelbelia.entity;

public class CheckInRoutePointEntity {

    private int capture_index; //镜头
    private int ipc_index; //视角
    private String path; //围绕点拍摄逆时针
    private String name; //打卡点
    /**
     * Nothing restricts type to those two codes; any other int, including 0 for an unset field, is
     * stored as given.
     */
    private int type; //1 普通文本,2 提问
    private String text; //描述信息

    /**
     * Start and end are independent ints, both 0 when unset, with no check that start_time is at
     * most end_time.
     */
    private int start_time;
    private int end_time;

    public int getCapture_index() {
        return capture_index;
    }

    public int getIpc_index() {
        return ipc_index;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setCapture_index(int capture_index) {
        this.capture_index = capture_index;
    }

    public void setIpc_index(int ipc_index) {
        this.ipc_index = ipc_index;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }
}
