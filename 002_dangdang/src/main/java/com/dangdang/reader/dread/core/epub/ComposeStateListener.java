/*
 * Tracks whether book composing is underway by clearing the owning handler's composeFinished flag
 * when composing starts and setting it when composing ends.
 */
package com.dangdang.reader.dread.core.epub;

import com.dangdang.reader.dread.core.base.ReaderController.ComposingCallback;
import com.dangdang.reader.dread.core.base.ReaderController.ComposingProgress;
import com.dangdang.reader.dread.format.BookStructure;
import com.dangdang.reader.dread.format.FormatInfo;

/** 排版监听 */
final class ComposeStateListener implements ComposingCallback
{
    /**
     * Handler whose composeFinished flag this listener writes; fixed at construction.
     */
    final EpubFunctionHandler owner;
    ComposeStateListener(EpubFunctionHandler handler){ owner = handler; }

    @Override
    public final void onStart(BookStructure bookStructure)
    {
        owner.composeFinished = false;
    }

    @Override
    public final void onStatus(int wFlag, String strPos){}

    @Override
    public final void onStructFinish(BookStructure struct)
    {

    }

    @Override
    public final void onBeingComposing(ComposingProgress progress)
    {
    }

    @Override
    public final void onFinish(int nError, BookStructure bookInfo, FormatInfo format)
    {
        // Set whatever nError holds, so a composition that reports an error still counts as
        // finished.
        owner.composeFinished = true;
    }

    @Override
    public final void onVersion(int level, int info)
    {

    }

}
