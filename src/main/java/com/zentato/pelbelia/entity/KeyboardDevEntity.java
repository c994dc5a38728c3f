package com.zentato.pelbelia.entity;

/**
 * The device's keyboard state (E1/20/00): type 0 = no keyboard attached.
 */
public class KeyboardDevEntity {
    private int type;

    public int getType() {
        return type;
    }
}
