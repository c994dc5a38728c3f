/*
 * Holds the resource IDs of the app's XML resources as static constants.
 */
package com.zentato.pelbelia;

public final class R$xml {
    public static final int file_paths = 0x7f160001;
    public static final int network_security_config = 0x7f160002;

    private R$xml() { }
}
