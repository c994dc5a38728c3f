/*
 * Lets a screen read which text item is being edited and its text, and save edited text by index.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public interface EditTextViewModel {

    ObservableInt getEditingTextIndex();
    ObservableField<String> getEditingText();
    void saveEditedText(int index, String text);
}
