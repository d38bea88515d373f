/*
 * Handles the download result for one part chapter on behalf of a PartComicsController. Code 10010
 * queues a ChapterLoadTask for the chapter through the controller's task manager and returns,
 * leaving the chapter's code and buy info unchanged. Any other code is stored on the chapter with
 * the buy info, and then every listener waiting on the chapter's id is told the load finished.
 */
package com.dangdang.reader.dread.format.comics.part;

import com.dangdang.reader.dread.format.part.PartBuyInfo;
import com.dangdang.reader.dread.format.part.PartChapter;

import java.util.Iterator;
import java.util.List;

final class DownloadChapterListener implements com.dangdang.reader.dread.format.part.PartChapterDownloader.DownloadListener {

    final PartChapter chapter;
    final PartComicsController owner;

    DownloadChapterListener(PartComicsController controller, PartChapter partChapter) {
        this.owner = controller;
        this.chapter = partChapter;
    }

    @Override
    public final void onDownloadChapter(int code, String chapterId, PartBuyInfo buyInfo) {
        String str = "onDownloadChapter code=" + code + ",chapterid = " + chapterId + ",buyInfo = " + buyInfo;
        owner.printLog(str);

        // code 10010: schedule a load task for the chapter instead of finishing now
        if (code == 10010) {
            PartComicsController.ChapterLoadTask task = owner.new ChapterLoadTask(chapter);
            owner.taskManager.putTaskAndRun(task);
            return;
        }

        this.chapter.setCode(code);
        this.chapter.setPartBuyInfo(buyInfo);
        // Removing the entry, not just reading it, means a later result for the same id finds no
        // list and notifies nobody again. Null means no listener was waiting.
        List list = (List) this.owner.pendingLoadListeners.remove(Integer.valueOf(this.chapter.getId()));
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((com.dangdang.reader.dread.core.loader.ChapterLoader.LoadFinishListener) it.next()).onLoadFinish(this.chapter, 0);
            }
        }
    }
}
