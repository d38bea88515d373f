/*
 * Lists a PDF book's bookmarks grouped under outline chapters and lets the user open, rename or
 * delete them. loadMarks fetches the marks for the current product id and assigns each to an
 * outline entry with assignChapterIndex. It then inserts a header entry before the first mark of
 * each chapter and posts message 0, so MarkHandler runs showMarks, which fills the list or shows
 * the empty view. The marks list therefore mixes header rows and real marks; taps ignore headers,
 * and opening a mark hands its page back to the calling activity as a result.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dangdang.reader.dread.adapter.MarkListAdapter;
import com.dangdang.reader.dread.data.BookMarkInfo;
import com.dangdang.reader.dread.format.Book;
import com.dangdang.reader.dread.format.pdf.PdfApp;
import com.dangdang.reader.dread.jni.OutlineItem;
import com.dangdang.reader.dread.service.BookMarkDao;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.utils.UiUtil;
import com.dangdang.zframework.view.DDEditText;
import com.dangdang.zframework.view.DDTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PdfMarkFragment extends BaseReadFragment
{
    BookMarkDao markService;
    /**
     * After loadMarks this holds header rows as well as marks, and list view positions index it
     * directly.
     */
    ArrayList<BookMarkInfo> marks;
    MarkListAdapter adapter;
    private View rootView;
    private ListView listView;
    private View emptyView;
    // positions in marks before which a chapter header entry is inserted
    ArrayList<Integer> headerPositions = new ArrayList();
    /**
     * Receives message 0 from loadMarks and runs showMarks on the thread the handler was created
     * on.
     */
    Handler handler;

    /**
     * The page goes back as a string extra under result_code with RESULT_OK; the result is set
     * before finish so the caller receives it.
     */
    static void gotoPage(PdfMarkFragment fragment, int page)
    {
        Intent intent = new Intent();
        intent.putExtra("result_code", String.valueOf(page));
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
        fragment.getActivity().overridePendingTransition(R.anim.reader_base_push_right_in, R.anim.reader_base_push_left_out);
    }

    static void deleteMark(PdfMarkFragment fragment, BookMarkInfo bmark, int position)
    {
        // the header above goes too when this was the only mark under it
        boolean removeHeader;
        // Example: with [H1, a, H2, b], deleting a at 1 finds headers on both sides and removes H1
        // too; deleting b at 3, the last index, only needs H2 before it.
        if (position > 0)
        {
            BookMarkInfo previous = fragment.marks.get(position - 1);
            if (position < fragment.marks.size() - 1)
                removeHeader = previous.header && fragment.marks.get(position + 1).header;
            else
                removeHeader = previous.header;
        }
        else
            removeHeader = false;
        // The mark is removed first so that position - 1 still points at its header for the second
        // removal.
        fragment.marks.remove(position);
        if (removeHeader)
            fragment.marks.remove(position - 1);
        fragment.adapter.notifyDataSetChanged();
        if (fragment.marks.isEmpty())
            fragment.showEmptyView();
        // The controller is given the mark's page index, since list positions also count header
        // rows.
        PdfApp.getPdfApp().getController().addOrDeleteMark(false, bmark.pageIndex);
    }

    static boolean renameMark(PdfMarkFragment fragment, String title, int position)
    {
        boolean renamed;
        // An empty title is rejected with a toast and leaves the mark and the store unchanged.
        if (title.length() == 0)
        {
            UiUtil.showToast(fragment.getActivity(), R.string.input_bookmark_title);
            renamed = false;
        }
        else
        {
            fragment.marks.get(position).chapterName = title;
            BookMarkInfo bmark = fragment.marks.get(position);
            // The stored mark is addressed by product id and page index; only its title changes.
            fragment.markService.updateBookMark(PdfApp.getPdfApp().getReadInfo().getProductId(), bmark.pageIndex, title);
            fragment.adapter.notifyDataSetChanged();
            renamed = true;
        }
        return renamed;
    }

    static void loadMarks(PdfMarkFragment fragment)
    {
        // headerPositions must be empty here; it is cleared at the end of each load.
        fragment.marks = fragment.markService.getBookMarkList(PdfApp.getPdfApp().getReadInfo().getProductId());
        List<Book.BaseNavPoint> outlines = PdfApp.getPdfApp().getPdfBook().getNavPointList();
        HashSet<Integer> existsIndex = new HashSet<>();
        int matchPos = 0;
        // matchPos carries over between marks, so each outline search starts where the previous
        // mark matched.
        for (int i = 0; i < fragment.marks.size(); i++)
            matchPos = fragment.assignChapterIndex(fragment.marks.get(i), existsIndex, outlines, matchPos, i);
        // insert header entries from the end so the earlier positions stay valid
        for (int i = fragment.headerPositions.size() - 1; i >= 0; i--)
        {
            int position = fragment.headerPositions.get(i).intValue();
            BookMarkInfo bmark = fragment.marks.get(position);
            BookMarkInfo header = new BookMarkInfo();
            header.header = true;
            header.navIndex = bmark.navIndex;
            // A header takes its first mark's chapter name, falling back to the no_dir string when
            // that name is null or empty.
            if ((bmark.chapterName != null) && (bmark.chapterName.length() > 0))
                header.chapterName = bmark.chapterName;
            else
                header.chapterName = fragment.getString(R.string.no_dir);
            // The header's page is its outline entry's page when navIndex is in range; otherwise
            // navIndex itself is stored as the page.
            if ((outlines != null) && (bmark.navIndex >= 0) && (bmark.navIndex < outlines.size()))
                header.pageIndex = ((OutlineItem)outlines.get(bmark.navIndex)).page;
            else
                header.pageIndex = bmark.navIndex;
            fragment.marks.add(position, header);
        }
        fragment.headerPositions.clear();
        // Message 0 is the only one MarkHandler acts on; it shows the list.
        fragment.handler.sendEmptyMessage(0);
    }

    static void showMarkOperationDialog(PdfMarkFragment fragment, int position)
    {
        BookMarkInfo bmark = fragment.marks.get(position);
        Dialog dialog = fragment.getBookOperationDialog();
        // The dialog is shown before its views are looked up and wired.
        dialog.show();
        ((DDTextView)dialog.findViewById(R.id.bookshelf_book_name)).setText(fragment.getActivity().getResources().getString(R.string.menu_bookmark));
        View deleteView = dialog.findViewById(R.id.bookshelf_book_delete);
        DDTextView turnView = (DDTextView)dialog.findViewById(R.id.bookshelf_book_retype);
        turnView.setText(fragment.getActivity().getResources().getString(R.string.read_turn));
        DDTextView editView = (DDTextView)dialog.findViewById(R.id.bookshelf_book_short);
        // The edit entry is hidden, though its text and listener are still set.
        editView.setVisibility(View.GONE);
        editView.setText(R.string.shopping_cart_edit);
        editView.setOnClickListener(new MarkEditClickListener(fragment, dialog, position));
        deleteView.setOnClickListener(new MarkActionListener(fragment, bmark, position, dialog));
        turnView.setOnClickListener(new MarkItemClickListener2(fragment, bmark, dialog));
    }

    static void showMarks(PdfMarkFragment fragment)
    {
        // With no marks no adapter is created and only the empty view is shown.
        if (fragment.marks.isEmpty())
        {
            fragment.showEmptyView();
        }
        else
        {
            fragment.adapter = new MarkListAdapter(fragment.getActivity(), fragment.marks);
            fragment.listView.setAdapter(fragment.adapter);
        }
    }

    static void showMarkEditDialog(PdfMarkFragment fragment, int position)
    {
        Dialog dialog = fragment.getMarkEditDialog();
        DDEditText editText = (DDEditText)dialog.findViewById(R.id.pdf_mark_edit);
        dialog.show();
        dialog.findViewById(R.id.make_cancle).setOnClickListener(new DismissDialogListener(fragment, dialog));
        dialog.findViewById(R.id.make_sure).setOnClickListener(new MarkEditConfirmListener(fragment, editText, position, dialog));
    }

    /**
     * Example with outline pages [1, 5, 9] and matchPos 0: a mark on page 7 passes pages 1 and 5,
     * stops at 9 and takes index 1. Page 5 matches exactly at 1, page 12 runs off the end and
     * takes the last index 2, and page 0 stops at index 0 and keeps 0.
     */
    final int assignChapterIndex(BookMarkInfo bmark, HashSet<Integer> existsIndex, List<Book.BaseNavPoint> outlines, int matchPos, int position)
    {
        String title = bmark.chapterName;
        // With no outline, navIndex and chapterName stay as loaded, and grouping below uses that
        // navIndex.
        if ((outlines != null) && (!outlines.isEmpty()))
        {
            // find the outline entry whose page range holds the mark's page
            int i = matchPos;
            while (i < outlines.size())
            {
                OutlineItem item = (OutlineItem)outlines.get(i);
                if (item.page == bmark.pageIndex)
                {
                    matchPos = i;
                    break;
                }
                if (item.page <= bmark.pageIndex)
                {
                    i++;
                    continue;
                }
                if (i > 0)
                    matchPos = i - 1;
                else
                    matchPos = i;
                break;
            }
            // Running past the end means every outline page is at or before the mark, so it
            // belongs to the last entry.
            if (i == outlines.size())
                matchPos = outlines.size() - 1;
            bmark.navIndex = matchPos;
            if ((title == null) || (title.length() == 0))
                bmark.chapterName = ((OutlineItem)outlines.get(matchPos)).title;
        }
        // The first mark met for each navIndex records its position for a header, and later ones
        // are flagged as non-headers; for example, navIndex values 0, 0, 1 at positions 0, 1, 2
        // give header positions [0, 2].
        if (!existsIndex.contains(Integer.valueOf(bmark.navIndex)))
        {
            existsIndex.add(Integer.valueOf(bmark.navIndex));
            this.headerPositions.add(Integer.valueOf(position));
        }
        else
        {
            bmark.header = false;
        }
        return matchPos;
    }

    final void showEmptyView()
    {
        this.listView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is kept across calls; on reuse it is detached from its old parent,
        // since Android refuses to add a view that already has one.
        if (this.rootView == null)
        {
            this.rootView = inflater.inflate(R.layout.pdf_mark_list, container, false);
            this.listView = ((ListView)this.rootView.findViewById(R.id.read_dmn_mark_listview));
            this.emptyView = this.rootView.findViewById(R.id.read_dmn_empty_layout);
            this.markService = PdfApp.getPdfApp().getMarkService();
            this.listView.setOnItemClickListener(new PdfMarkItemClickListener(this));
            this.listView.setOnItemLongClickListener(new MarkItemLongClickListener2(this));
            // handler is assigned before MarkLoadThread starts; loadMarks posts to it when it
            // finishes.
            this.handler = new MarkHandler(this);
            new MarkLoadThread(this).start();
        }
        else if (this.rootView.getParent() != null)
        {
            ((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyImpl()
    {
    }

    @Override
    public void reload()
    {
    }

    private static final class MarkHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep the fragment alive; once the fragment is
         * collected, messages are dropped.
         */
        private final WeakReference<PdfMarkFragment> fragmentRef;

        MarkHandler(PdfMarkFragment fragment)
        {
            this.fragmentRef = new WeakReference<PdfMarkFragment>(fragment);
        }

        @Override
        public final void handleMessage(Message message)
        {
            PdfMarkFragment fragment = this.fragmentRef.get();
            if (fragment != null)
            {
                super.handleMessage(message);
                try
                {
                    // Any exception thrown while showing the marks is caught and dropped here.
                    switch (message.what)
                    {
                        case 0:
                            PdfMarkFragment.showMarks(fragment);
                            break;
                        default:
                            break;
                    }
                }
                catch (Exception e)
                {
                }
            }
        }
    }
}
