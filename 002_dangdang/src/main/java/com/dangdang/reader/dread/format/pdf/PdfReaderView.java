/*
 * Reader view for PDF pages that turns touch gestures into page moves and passes page bitmaps
 * between the controller and the page views. Taps, scrolls and flings act only in Viewing mode. A
 * scaling flag is set when a pinch begins and cleared on the next first-finger down; while it is
 * set, taps do not turn pages. Bitmap and size requests go to the controller held by PdfApp, and
 * delivered bitmaps go to the page view stored under that page index.
 */
package com.dangdang.reader.dread.format.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dangdang.reader.lib.R;
import com.dangdang.zframework.utils.UiUtil;

public class PdfReaderView extends BasePdfReaderView implements PdfReaderViewInterface {

    private Context context;

    public PdfReaderView(Context context) {
        super(context);
        this.context = context;
    }

    public PdfReaderView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
    }

    public PdfReaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }


    /**
     * Starts in Viewing; in any other mode, scrolls and flings are consumed by returning true
     * without moving the document.
     */
    private Mode mode = Mode.Viewing;

    private void showAutoOpenTip() {
        UiUtil.showToast(context.getApplicationContext(), R.string.auto_open_tip);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return super.onSingleTapUp(event);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Ignoring taps while scaling stops the end of a pinch from being read as a page turn.
        if (mode == Mode.Viewing && !scaling) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            boolean isTapMain;
            // With one column, the main area is a centred box a third of the width and height;
            // with width 900 and height 1500, that is x 300..600 and y 500..1000, so a tap at
            // (450, 700) toggles the menu.
            if (columns == 1) {
                int w1 = width / 3;
                int h1 = height / 3;
                int w2 = width / 2;
                int h2 = height / 2;
                int l = w2 - w1 / 2;
                int r = w2 + w1 / 2;
                int t = h2 - h1 / 2;
                int b = h2 + h1 / 2;
                isTapMain = x > l && x < r && y > t && y < b;
            } else {
                // With several columns, the main area is the middle half vertically; with height
                // 1600, that is y 400..1200.
                isTapMain = y > height / 4 && y < height / 4 * 3;
            }

            if (isTapMain) {
                listener.onTapMainDocArea();
            } else {
                // While the menu is shown, edge taps are consumed so they cannot turn a page.
                if (listener.isMainMenuShow()) {
                    return true;
                }
                if (columns == 1) {
                    // The left half moves backwards and the right half forwards; at the first or
                    // last page, the auto-open tip is shown instead.
                    if (x < width / 2) {// 前翻
                        if (pageIndex <= 0) {
                            showAutoOpenTip();
                        } else {
                            super.smartMoveBackwards();
                        }
                    } else {
                        if (pageIndex >= viewInterface.getPageCount() - 1) {
                            showAutoOpenTip();
                        } else {
                            super.smartMoveForwards();
                        }
                    }
                } else {// 分栏只有上下翻
                    // In the top quarter, the tip is shown if the relevant view's top already sits
                    // at 0; otherwise smartMoveForwards is called.
                    if (y < height / 4) {// 上翻
                        if (pageIndex <= 0) {
                            View currentView = getCurrentView();
                            if (currentView != null && currentView.getTop() == 0) {
                                showAutoOpenTip();
                            } else {
                                super.smartMoveForwards();
                            }
                        } else {
                            if (viewInterface.getPageCount() > 0) {
                                // Looks up the view stored under key 0.
                                View v = views.get(0);
                                if (v != null && v.getTop() == 0) {
                                    showAutoOpenTip();
                                } else {
                                    super.smartMoveForwards();
                                }
                            } else {
                                super.smartMoveForwards();
                            }
                        }
                    } else if (y > height / 4 * 3) {// 下翻
                        if (pageIndex >= viewInterface.getPageCount() - 1) {
                            View currentView = getCurrentView();
                            if (currentView != null && currentView.getBottom() == height) {
                                showAutoOpenTip();
                            } else {
                                super.smartMoveBackwards();
                            }
                        } else {
                            View v = views.get(viewInterface.getPageCount() - 1);
                            if (v != null && v.getBottom() == height) {
                                showAutoOpenTip();
                            } else {
                                super.smartMoveBackwards();
                            }
                        }
                    }
                }
            }
        }
        // Reached for every tap, handled or not, so the base class still sees it.
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return super.onDown(event);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        switch (mode) {
            case Viewing:
                // Drags report motion to the listener, but not during a pinch.
                if (!scaling && listener != null) {
                    listener.onDocMotion();
                }
                return super.onScroll(e1, e2, distanceX, distanceY);

            default:
                return true;
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        switch (mode) {
            case Viewing:
                return super.onFling(e1, e2, velocityX, velocityY);
            default:
                return true;
        }
    }

    /**
     * Stays true after the pinch fingers lift, until the next gesture begins with a first finger
     * down.
     */
    private boolean scaling = false;

    @Override
    public boolean onScaleBegin(ScaleGestureDetector d) {
        scaling = true;
        return super.onScaleBegin(d);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action is the low byte of getAction, so the AND yields the masked action
        // itself; this matches only the first finger going down, not extra pointers.
        if ((event.getAction() & event.getActionMasked()) == MotionEvent.ACTION_DOWN) {
            scaling = false;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Assumes every managed view is an HqPageView; always passes false as the first argument to
     * addHq.
     */
    @Override
    protected final void addHq(View view, boolean source, float x, int xoffset, int yoffset) {
        ((HqPageView) view).addHq(false, source, x, xoffset, yoffset);
    }

    @Override
    protected final void removeHq(View view) {
        ((HqPageView) view).removeHq();
    }

    /**
     * Assumes every managed view is a PdfPageView.
     */
    @Override
    protected final void releaseView(View view) {
        ((PdfPageView) view).releaseResources();
    }


    @Override
    public void getPagePatchBitmap(int pageIndex, PdfDocument.PageRect para) {
        printLog("devgppb getPagePatchBitmap " + pageIndex + ", pageRect = " + para);
        getController().getPageBitmap(false, pageIndex, para);
    }

    public void getPageBitmap(int pageIndex, PdfDocument.PageSize para) {
        getController().getPageBitmap(pageIndex, para);
    }
    /**
     * Prepares the current view, whatever page it shows, for the bitmap of pageIndex.
     */
    @Override
    public void preSetPageBitmap(int pageIndex){
        PdfPageView pageView = (PdfPageView)getCurrentView();
        pageView.prepareSetPageBitmap(pageIndex);
    }

    @Override
    public void setPageBitmap(int pageIndex, Bitmap bitmap) {
        // A bitmap for a page with no stored view is dropped.
        PdfPageView pageView = (PdfPageView) views.get(pageIndex);
        if (pageView != null) {
            pageView.setPageBitmap(pageIndex, bitmap);
        }
    }

    @Override
    public void setPagePatchBitmap(int pageIndex, Bitmap bitmap) {
        // Patch bitmaps that arrive after the view is recycled or destroyed are discarded.
        if (!recycled && !destroyed) {
            PdfPageView pageView = (PdfPageView) views.get(pageIndex);
            printLog("devgppb setPagePatchBitmap pageView = " + pageView + ", pageIndex = " + pageIndex +
                    ", currIndex = " + getCurrentPageIndex());
            if (pageView != null) {
                pageView.setPagePatchBitmap(pageIndex, bitmap);
            }
        }
    }
    /**
     * This method and setSourceScale do nothing in this view.
     */
    @Override
    public void setTextWord(Object s) {
    }

    @Override
    public void setSourceScale(float sourceScale) {
    }

    public PdfDocument.PageSize getPageSize(int pageIndex, PdfDocument.SizeRequest sizeRequest) {
        return getController().getPageSize(pageIndex, sizeRequest);
    }

    public PdfController getController() {
        // Fetched from the PdfApp singleton on every call rather than cached.
        return PdfApp.getPdfApp().getController();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public boolean isClip() {
        // The clip field is refreshed from the read info on each call, so a change there takes
        // effect at the next call.
        clip =PdfApp.getPdfApp().getReadInfo().isClip();
        return clip;
    }
}
