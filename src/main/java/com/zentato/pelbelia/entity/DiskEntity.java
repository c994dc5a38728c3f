/*
 * Describes one disk with a path, a name, three long capacities and a rate string, through plain
 * accessors. The three capacities are independent fields; no method checks that usage and
 * remaining add up to the total, and rate is not computed from them.
 */
package com.zentato.pelbelia.entity;

public class DiskEntity {

    private String disk_path;
    private String name;
    private long usage_capacity;
    private long all_capacity;
    private long remaining_capacity;
    /**
     * rate is a String, so any numeric use needs parsing by the caller.
     */
    private String rate;

    public long getAll_capacity() {
        return all_capacity;
    }

    public String getDisk_path() {
        return disk_path;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public long getRemaining_capacity() {
        return remaining_capacity;
    }

    public long getUsage_capacity() {
        return usage_capacity;
    }

    public void setAll_capacity(long all_capacity) {
        this.all_capacity = all_capacity;
    }

    public void setDisk_path(String disk_path) {
        this.disk_path = disk_path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRemaining_capacity(long remaining_capacity) {
        this.remaining_capacity = remaining_capacity;
    }

    public void setUsage_capacity(long usage_capacity) {
        this.usage_capacity = usage_capacity;
    }
}
