/*
 * Connects reader controller events to the reading activity. Menu taps go to handleMenuEvent, and
 * long presses show the line guide at the press's y. Stop requests stop TTS whatever the move flag
 * is. New notes are created and registered.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.cloud.MarkNoteManager;
import com.dangdang.reader.dread.core.base.ReaderController;
import com.dangdang.reader.dread.data.NoteData;

final class ReaderEventListener implements ReaderController.ReaderEventCallback
{
	final ReadActivity activity;

	ReaderEventListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onMenuEvent()
	{
		activity.handleMenuEvent();
	}

	@Override
	public NoteData addNote(int segIndex, int startEle, int endEle, String selectedText, String marker, int noteId)
	{
		activity.printLog(" addNote " + segIndex + ",[" + startEle + "-" + endEle + "]");
		// The activity builds the note, and the note is then recorded as NEW with the mark-note
		// manager. That same object is returned to the controller.
		NoteData nd = activity.createNote(segIndex, startEle, endEle, selectedText, marker, noteId);
		activity.markNoteManager.operationBookNote(nd, MarkNoteManager.OperateType.NEW);
		return nd;
	}

	@Override
	public void onLongPressEvent(int x, int y)
	{
		activity.guideController.showLineGuide(y);
	}

	@Override
	public void stopTTS(boolean move)
	{
		activity.stopTts();
	}
}
