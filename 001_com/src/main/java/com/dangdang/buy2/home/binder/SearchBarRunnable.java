package com.dangdang.buy2.home.binder;

/**
 * Posted to the search bar once the title views are laid out: sets the bar's right margin so that
 * its right edge meets funcLayout's left edge (e.g. a 1080 px screen and funcLayout at 900 give
 * 180).
 */
public final class SearchBarRunnable implements Runnable {
    final Home21TitleBinder binder;

    SearchBarRunnable(Home21TitleBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void run() {
        if (binder.searchBar == null || binder.funcLayout == null) {
            return;
        }
        binder.setRightMargin(binder.searchBar, binder.screenWidth - binder.funcLayout.getLeft());
    }
}
