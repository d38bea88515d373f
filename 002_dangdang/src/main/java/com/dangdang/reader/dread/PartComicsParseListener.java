/*
 * Reacts to the comics book's structure being ready. Only onStructFinish does any work; all other
 * callbacks are empty. It resets progress for a different file, checks the dictionary files, marks
 * composing done, signals the activity's handler, and broadcasts that parsing has finished.
 */
package com.dangdang.reader.dread;

import android.content.Intent;

import com.dangdang.reader.dread.config.DictConfig;
import com.dangdang.reader.dread.core.base.ReaderController;
import com.dangdang.reader.dread.format.BookStructure;
import com.dangdang.reader.dread.format.FormatInfo;
import com.dangdang.zframework.utils.DRUiUtility;

final class PartComicsParseListener implements ReaderController.ComposingCallback {
    final PartComicsReadActivity activity;

    PartComicsParseListener(PartComicsReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart(BookStructure structure) {
    }

    @Override
    public final void onStructFinish(BookStructure structure) {
        // Saved progress is reset when the opened book is not the same file as before.
        if(!this.activity.getBook().isTheSameFile()) {
            this.activity.readInfo.resetProgress();
        }

        if(this.activity.readInfo.isLandScape()) {
            // In landscape, the activity is passed to DontKeepContext on the UI utility.
            DRUiUtility.getUiUtilityInstance().DontKeepContext(this.activity);
        }

        (new DictConfig(this.activity.getApplicationContext())).checkDictFile();
        // Marks composing as done before the handler message and broadcast go out, so anything
        // they trigger already sees the finished state.
        this.activity.comicsApp.setComposingDone(true);
        this.activity.handler.sendEmptyMessage(1);
        Intent intent = new Intent();
        // Other components can listen for this action to learn that parsing finished.
        intent.setAction("android.dang.action.book.parserfinish");
        this.activity.sendBroadcast(intent);
    }

    @Override
    public final void onVersion(int version, int type) {
    }

    @Override
    public final void onStatus(int status, String message) {
    }

    @Override
    public final void onBeingComposing(ReaderController.ComposingProgress progress) {
    }

    @Override
    public final void onFinish(int result, BookStructure structure, FormatInfo formatInfo) {
    }
}
