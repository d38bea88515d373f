/*
 * Moves the controller's reader view to the page showing a given image, found by that image's path
 * in the book's image list.
 */
package com.dangdang.reader.dread.format.comics.part;

final class GotoPageRunnable implements Runnable {

    final PartComicsController.ComicsImage image;
    final PartComicsController owner;

    GotoPageRunnable(PartComicsController controller, PartComicsController.ComicsImage image) {
        this.owner = controller;
        this.image = image;
    }

    @Override
    public final void run() {
        int position = this.owner.book.getImageList().indexOf(this.image.getImagePath());
        // indexOf gives -1 for a path that is not in the list, so the view falls back to page 0.
        if (position < 0) {
            position = 0;
        }
        this.owner.readerView.gotoPage(position);
    }
}
