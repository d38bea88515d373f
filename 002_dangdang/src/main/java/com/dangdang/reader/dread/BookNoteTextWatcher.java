/*
 * After each edit, passes 1000 minus the note editor's text length to the activity; the other two
 * callbacks do nothing.
 */
package com.dangdang.reader.dread;

import android.text.Editable;
import android.text.TextWatcher;

final class BookNoteTextWatcher implements android.text.TextWatcher {

    final BookNoteActivity activity;

    BookNoteTextWatcher(BookNoteActivity act) {
        activity = act;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int len = activity.editText.getText().toString().length();
        // This goes negative past 1000 characters: 12 characters give 988, and 1005 give -5.
        activity.updateWordCount(1000 - len);
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {

    }
}
