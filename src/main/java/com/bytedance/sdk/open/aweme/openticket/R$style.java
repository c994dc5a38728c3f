/*
 * Holds one static int style identifier, equal to the one in the adapter.okhttp package.
 */
package com.bytedance.sdk.open.aweme.openticket;

public final class R$style {
    private R$style() {
    }

    public static final int custom_dialog = 2132018360;
}
