package com.zentato.pelbelia.entity;

/**
 * Declaration order fixes ordinal() and compareTo, so reordering changes any ordering based on
 * them.
 */
public enum SortType {
    YEAR,   // 按年
    MONTH,  // 按月
    DAY     // 按天
}
