/*
 * Holds two flags, running and network, both false until their setters are called.
 */
package com.zentato.pelbelia.entity;

public class RemoteWork {
    private boolean running;
    private boolean network;

    public boolean isNetwork() {
        return network;
    }

    public boolean isRunning() {
        return running;
    }

    public void setNetwork(boolean network) {
        this.network = network;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
