/*
 * Forwards bookmark add and remove requests to operateMark and logs each one. The flag is false to
 * add and true to remove.
 */
package com.dangdang.reader.dread;

final class MarkActionListener implements PubReadActivity.MarkListener
{
	final ReadActivity activity;

	MarkActionListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void addMark()
	{
		activity.printLog(" addMark ");

		activity.operateMark(false);
	}

	@Override
	public void removeMark()
	{
		activity.printLog(" removeMark ");

		activity.operateMark(true);
	}
}
