/*
 * Creates one MarkService and one NoteService from the same Context, hands them out through
 * getters, and closes both databases in destory.
 */
package com.dangdang.reader.dread.holder;

import android.content.Context;

import com.dangdang.reader.dread.service.MarkService;
import com.dangdang.reader.dread.service.NoteService;

public final class ReaderServiceHolder {

    private MarkService markService;
    private NoteService noteService;

    public ReaderServiceHolder(Context context) {
        markService = new MarkService(context);
        noteService = new NoteService(context);
    }

    public final MarkService getMarkService() {
        return markService;
    }

    public final NoteService getNoteService() {
        return noteService;
    }

    /**
     * The mark service closes first; if its closeDB throws, the note service is left open.
     */
    public final void destory() {
        markService.closeDB();
        noteService.closeDB();
    }
}
