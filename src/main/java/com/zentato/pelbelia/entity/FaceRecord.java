/*
 * Holds one face record in public fields, set directly or all at once by the six-argument
 * constructor; the no-arg constructor leaves them at defaults.
 */
package com.zentato.pelbelia.entity;

public class FaceRecord {
    public int id;
    public String name;
    public String email;

    public FaceRecord() {
    }

    public FaceRecord(int id, String name, String email, String photoPath, long time, int synced) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.photoPath = photoPath;
        this.time = time;
        this.synced = synced;
    }

    public String photoPath;
    public long time;
    public int synced;
}
