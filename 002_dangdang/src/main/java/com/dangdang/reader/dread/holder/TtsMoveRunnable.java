/*
 * Runnable posted by TtsAnimationListener that calls the controller's startAnim2, printing any
 * exception instead of letting it escape the handler.
 */
package com.dangdang.reader.dread.holder;

final class TtsMoveRunnable implements Runnable {
	final TtsAnimationListener listener;

	TtsMoveRunnable(TtsAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			listener.controller.startAnim2();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
