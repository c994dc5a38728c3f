/*
 * Wraps a single integer canvas mode, which is zero until set, with plain accessors.
 */
package com.zentato.pelbelia.entity;

public class CanvasMode {

    private int canvas_mode;

    public int getCanvas_mode() {
        return canvas_mode;
    }

    public void setCanvas_mode(int canvas_mode) {
        this.canvas_mode = canvas_mode;
    }
}
