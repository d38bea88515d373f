/*
 * Receives the composing engine's callbacks for a book and turns them into activity calls, UI
 * handler messages and broadcasts. Start prepares reading, structure completion checks the parsed
 * book, progress is streamed as message 13, and finish applies or discards the format info. The
 * activity's composingProgress field is set on each progress callback and cleared on finish.
 */
package com.dangdang.reader.dread;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Message;

import com.dangdang.reader.dread.config.DictConfig;
import com.dangdang.reader.dread.config.ParserStatus;
import com.dangdang.reader.dread.core.base.ComposeManager;
import com.dangdang.reader.dread.format.Book;
import com.dangdang.reader.dread.format.BookStructure;
import com.dangdang.reader.dread.format.DDFile;
import com.dangdang.reader.dread.format.FormatInfo;
import com.dangdang.reader.dread.util.BookStructConvert;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.utils.DRUiUtility;

final class ReadComposeListener implements ComposeManager.ComposingCallback {

    final ReadActivity activity;

    ReadComposeListener(ReadActivity act) {
        activity = act;
    }

    @Override
    public final void onVersion(int pid, int vision) {
        activity.printLog(" onVersion " + pid + "," + vision);
        activity.updateVersion(pid, vision);
    }

    @Override
    public final void onStructFinish(BookStructure bookStruct) {
        Book fullBook = ReadActivity.toBook(bookStruct);
        // Only a successfully parsed TXT file that has no cached chapter list but does have
        // chapters of its own gets its book converted to data.
        if (activity.document.getFileType() == DDFile.FileType.TXT
        && ParserStatus.isSuccess(activity.parseInfo.getStatus())
        && !activity.readProgress.hasCacheChapterList()
        && fullBook.hasChapterList()) {
            activity.getApplicationContext();
            BookStructConvert.convertBookToData(fullBook);
            activity.readProgress.getDefaultPid();
        }

        // A book that is not the same file as before has its saved progress reset.
        if (!fullBook.isTheSameFile()) {
            activity.readProgress.resetProgress();
        }
        Intent broadcast = new Intent();
        broadcast.setAction("android.dang.action.book.parserfinish");
        activity.sendBroadcast(broadcast);

        // Marks and notes are updated for EPUB only, and only when a note manager exists.
        if (activity.noteManager != null && activity.document.getFileType() == DDFile.FileType.EPUB) {
            activity.noteManager.UpdateMarksAndBookNotesIfModVersionChange(fullBook, activity.parseInfo);
        }
        // Landscape progress switches the orientation, resets the parse info with true and applies
        // landscape before onStructReady runs.
        if (activity.readProgress.isLandScape()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            DRUiUtility.getUiUtilityInstance().DontKeepContext(activity);
            activity.parseInfo.reSet(true);
            activity.applyLandscape();
        }
        activity.onStructReady();
        new DictConfig(activity.getApplicationContext()).checkDictFile();
    }

    @Override
    public final void onStart(BookStructure bookStruct) {
        activity.printLog("jdoe  onStart() ");
        activity.onPrepareRead();
        activity.onStartRead();
        activity.applyStructure(bookStruct);
        // Message 9 is posted at once. After 1500 ms, message 12 goes to the UI handler on a first
        // read of the book; otherwise message 5 goes to the delay handler.
        activity.uiHandler.sendEmptyMessage(9);
        if (activity.readGuide.isFirstReadBook()) {
            activity.uiHandler.sendEmptyMessageDelayed(12, 1500);
        } else {
            activity.delayHandler.sendEmptyMessageDelayed(5, 1500);
        }
    }

    @Override
    public final void onBeingComposing(ComposeManager.ComposingProgress progress) {
        activity.composingProgress = progress;
        // Progress is stored even when no UI update is needed, so the field always holds the
        // latest value.
        if (!activity.needsComposingUpdate()) return;
        Message msg = activity.uiHandler.obtainMessage(13);
        msg.arg1 = progress.current;
        msg.arg2 = progress.total;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public final void onFinish(int status, BookStructure bookStruct, FormatInfo fmtInfo) {
        activity.printLog("jdoe  onFinish = " + status);
        activity.composingProgress = null;
        activity.clearComposingState();
        // Usable format info is applied; null or unavailable info deletes the composing cache
        // instead.
        if (fmtInfo != null && fmtInfo.isAvailable()) {
            activity.applyFormatInfo(fmtInfo);
        } else {
            activity.printLog("jdoe  onFinish deleteBookComposingCache ");
            activity.deleteComposingCache();
        }
        // Queued progress messages are removed before message 8 is posted, so no stale progress
        // update follows it.
        activity.uiHandler.removeMessages(13);
        activity.uiHandler.sendEmptyMessage(8);
        Intent broadcast = new Intent();
        broadcast.setAction("android.dang.action.book.composingfinish");
        activity.sendBroadcast(broadcast);
        activity.onComposingDone();
    }

    @Override
    public final void onStatus(int status, String desc) {
        LogM.d("  onFail = " + status);
        // Statuses -2, -3 and -4 post message 10, and -5 is ignored. Any other status posts its
        // mapped error code as message 6 and then message 4.
        if (status == -2 || status == -3 || status == -4) {
            activity.uiHandler.sendEmptyMessage(10);
        } else if (status != -5) {
            int pcode = ReadActivity.toErrorCode(status);
            Message msg = activity.uiHandler.obtainMessage();
            msg.what = 6;
            msg.arg1 = pcode;
            activity.uiHandler.sendMessage(msg);
            activity.uiHandler.sendEmptyMessage(4);
        }
    }
}
