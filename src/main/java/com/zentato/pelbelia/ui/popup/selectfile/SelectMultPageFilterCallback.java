/*
 * Receives the outcome of a file-selection popup.
 */
package com.zentato.pelbelia.ui.popup.selectfile;

public interface SelectMultPageFilterCallback {
    void onResult(SelectMultPageFilterResult result);
}
