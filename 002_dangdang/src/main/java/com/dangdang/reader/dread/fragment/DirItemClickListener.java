/*
 * Turns a tap on a table-of-contents row into a jump in the reader. The row position picks a nav
 * point from the fragment's navPoints list, and its concrete type picks the route. EPUB points go
 * to the fragment. TXT and part points are wrapped in a chapter and sent as GoToParams through the
 * global app's doFunction command. PDF outline items go through either that chapter command or a
 * page-number command. Volume rows are ignored, and every other row first returns the fragment to
 * the reading screen.
 */
package com.dangdang.reader.dread.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.reader.dread.core.base.GlobalApp;
import com.dangdang.reader.dread.core.base.GoToParams;
import com.dangdang.reader.dread.core.base.IEpubReaderController;
import com.dangdang.reader.dread.format.Book;
import com.dangdang.reader.dread.format.Chapter;
import com.dangdang.reader.dread.format.epub.EpubBook;
import com.dangdang.reader.dread.format.part.PartBook;
import com.dangdang.reader.dread.format.part.PartChapter;
import com.dangdang.reader.dread.format.pdf.PdfChapter;
import com.dangdang.reader.dread.format.txt.TxtBook;
import com.dangdang.reader.dread.format.txt.TxtChapter;
import com.dangdang.reader.dread.jni.OutlineItem;

final class DirItemClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * Owning directory fragment; its navPoints list must line up with the row positions the list
   * view reports.
   */
  final DmnDirFragment fragment;

  DirItemClickListener(DmnDirFragment paramDmnDirFragment)
  {
    this.fragment = paramDmnDirFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // paramInt is the row position, so navPoints must hold one entry per visible row in the same
    // order.
    Book.BaseNavPoint localBaseNavPoint = (Book.BaseNavPoint)this.fragment.navPoints.get(paramInt);
    // Volume headings are not jump targets, so a tap on one neither snaps to the reader nor
    // navigates.
    if (!(localBaseNavPoint instanceof PartBook.PartVolumeNavPoint))
    {
      // The switch to the reading screen happens before any navigation; a nav point whose type
      // matches none of the branches below still gets this switch but no jump.
      this.fragment.snapToReadScreen();
      if ((localBaseNavPoint instanceof EpubBook.EpubNavPoint))
      {
        this.fragment.gotoEpubNavPoint(localBaseNavPoint);
      }
      else if ((localBaseNavPoint instanceof TxtBook.TxtNavPoint))
      {
        DmnDirFragment localDmnDirFragment2 = this.fragment;
        TxtBook.TxtNavPoint localTxtNavPoint = (TxtBook.TxtNavPoint)localBaseNavPoint;
        // TXT chapters are addressed by the byte range the nav point carries, so its name, path,
        // start byte and end byte are copied into a fresh chapter.
        TxtChapter localTxtChapter = new TxtChapter();
        localTxtChapter.setChapterName(localTxtNavPoint.getName());
        localTxtChapter.setPath(localTxtNavPoint.getPath());
        localTxtChapter.setStartByte(localTxtNavPoint.getStartByte());
        localTxtChapter.setEndByte(localTxtNavPoint.getEndByte());
        GoToParams localGoToParams2 = new GoToParams();
        // ElementIndex with index 0 opens the chapter at its first element rather than at an
        // anchor.
        localGoToParams2.setType(IEpubReaderController.GoToType.ElementIndex);
        localGoToParams2.setChapter(localTxtChapter);
        localGoToParams2.setElementIndex(0);
        localDmnDirFragment2.getGlobalApp().doFunction("function.code.gotopage.chapter", localGoToParams2);
      }
      else if ((localBaseNavPoint instanceof OutlineItem))
      {
        DmnDirFragment localDmnDirFragment1 = this.fragment;
        OutlineItem localOutlineItem = (OutlineItem)localBaseNavPoint;
        // Reflowed PDFs wrap the outline page in a chapter and open it by anchor, like flowing
        // text; fixed-layout PDFs pass the page number directly.
        if (localDmnDirFragment1.getBaseReadActivity().isPdfReflow())
        {
          Chapter localChapter = new PdfChapter(localOutlineItem.getPdfPage());
          localChapter.setPath(localOutlineItem.getPath());
          GoToParams localGoToParams1 = new GoToParams();
          localGoToParams1.setType(IEpubReaderController.GoToType.Anchor);
          localGoToParams1.setChapter(localChapter);
          localDmnDirFragment1.getGlobalApp().doFunction("function.code.gotopage.chapter", localGoToParams1);
        }
        else
        {
          // The page is passed boxed as an Integer, which this command takes in place of
          // GoToParams.
          localDmnDirFragment1.getGlobalApp().doFunction("pdf.function.code.gotopage", Integer.valueOf(localOutlineItem.getPdfPage()));
        }
      }
      else if ((localBaseNavPoint instanceof PartBook.PartNavPoint))
      {
        // Comic part books are navigated by the fragment itself; other part books build a chapter
        // from the nav point's chapter id, full source path and label.
        if (this.fragment.getBaseReadActivity().isPartComics())
        {
          this.fragment.gotoPartComicsNavPoint(localBaseNavPoint);
        }
        else
        {
          GlobalApp localGlobalApp = this.fragment.getGlobalApp();
          PartBook.PartNavPoint localPartNavPoint = (PartBook.PartNavPoint)localBaseNavPoint;
          PartChapter localPartChapter = new PartChapter();
          localPartChapter.setId(localPartNavPoint.getChapterId());
          localPartChapter.setPath(localPartNavPoint.getFullSrc());
          localPartChapter.setTitle(localPartNavPoint.getLableText());
          GoToParams localGoToParams = new GoToParams();
          localGoToParams.setType(IEpubReaderController.GoToType.Anchor);
          localGoToParams.setChapter(localPartChapter);
          localGlobalApp.doFunction("function.code.gotopage.chapter", localGoToParams);
        }
      }
    }
  }
}
