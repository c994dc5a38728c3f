/*
 * Callback fired when a function item is dropped onto a key.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard;

import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.model.FunctionItem;

public interface OnDragDropListener {
    void onFunctionItemDropped(FunctionItem functionItem, KeyItem targetKeyItem);

}
