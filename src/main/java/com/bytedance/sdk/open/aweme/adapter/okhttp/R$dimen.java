/*
 * Holds one static int dimension identifier in a class that cannot be instantiated.
 */
package com.bytedance.sdk.open.aweme.adapter.okhttp;

public final class R$dimen {
    private R$dimen() {
    }

    public static final int default_loading_side = 2131165285;
}
