/*
 * A Runnable whose run does nothing; it only keeps the page holder it was given.
 */
package com.dangdang.reader.dread.format.comics.part;

final class NoopRunnable implements Runnable {

    final PartComicsController.PageHolder holder;

    NoopRunnable(PartComicsController.PageHolder h) {
        this.holder = h;
    }

    @Override
    public final void run() {
    }
}
