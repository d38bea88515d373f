/*
 * Builds a reading-footprints screen for the open book from its notes and bookmarks, grouped by
 * the day they were added. onCreateImpl takes the reader controller and its note and mark
 * services, then loadFootprints merges both lists with an optional end marker, sorts them and
 * splits them into FootprintSummary groups that the inner adapter draws. loadFootprints must run
 * before initViews, because initViews expands every group and reads the count texts it fills. The
 * header shows the counts and a progress wheel, and the footer shows the start date. Each child
 * row carries its footprint as a view tag for the shared click and long-click listeners, and the
 * static helpers let those listeners jump to a position or share a note.
 */
package com.dangdang.reader.dread;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dangdang.reader.common.base.ShareHelper;
import com.dangdang.reader.common.db.ShelfBookService;
import com.dangdang.reader.common.utils.DateFormatter;
import com.dangdang.reader.common.data.DDShareData;
import com.dangdang.reader.common.data.ShareParams;
import com.dangdang.reader.common.data.ShelfBook;
import com.dangdang.reader.dread.cloud.ReadTimeUtils;
import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.dread.core.base.GoToParams;
import com.dangdang.reader.dread.core.base.IEpubReaderController;
import com.dangdang.reader.dread.core.epub.EpubFunctionHandler;
import com.dangdang.reader.dread.data.BookInfo;
import com.dangdang.reader.dread.data.BookShelfItem;
import com.dangdang.reader.dread.data.BookmarkData;
import com.dangdang.reader.dread.data.FootprintEndMarker;
import com.dangdang.reader.dread.data.FootprintSummary;
import com.dangdang.reader.dread.data.IFootprintData;
import com.dangdang.reader.dread.data.NoteData;
import com.dangdang.reader.dread.format.Book;
import com.dangdang.reader.dread.format.Chapter;
import com.dangdang.reader.dread.format.comics.BookReadInfo;
import com.dangdang.reader.dread.holder.ReaderServiceHolder;
import com.dangdang.reader.dread.service.MarkService;
import com.dangdang.reader.dread.service.NoteService;
import com.dangdang.reader.dread.util.ReadBookOperator;
import com.dangdang.reader.dread.view.FootprintPopup;
import com.dangdang.reader.dread.view.ProgressWheel;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.utils.DRUiUtility;
import com.dangdang.zframework.view.DDImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class FootprintsActivity extends BaseReadActivity {
    private TextView     notesCountView;
    private TextView     bookmarksCountView;
    private TextView     startView;
    private String notesCountText;
    private String bookmarksCountText;
    private String startDateText;
    private List<FootprintSummary> groups;
    private ExpandableListView     listView;
    private LinearLayout           headerView;
    private RelativeLayout         footerView;
    private ProgressWheel          progressWheel;
    private LayoutInflater         inflater;
    private FootprintsAdapter      adapter;

    /**
     * Set from EpubFunctionHandler.getApp() in onCreateImpl; every service lookup, jump and
     * read-info access goes through it, so nothing here works before that assignment.
     */
    EpubFunctionHandler  readController;
    private ReaderServiceHolder serviceManager;
    /**
     * When nonzero, the book counts as finished: initViews forces the progress to 100 and
     * combineFootprints appends an end marker stamped with this time.
     */
    private long      endTime; //结束时间
    private MarkService markService;
    private NoteService noteService;

    /**
     * Comes from the "book_read_progress" intent extra; 0 is raised to 1, and a nonzero endTime
     * overrides it with 100 before the wheel starts.
     */
    private int readProgress = 0;

    private TextView       writeExperienceView;
    private TextView       hasReadView;
    FootprintPopup         readEndMenu;

    /**
     * Static, so each onCreateImpl overwrites them for every instance; getChildView applies them
     * to each child's content text.
     */
    private static int paddingTop;
    private static int paddingLeft;
    private static int paddingRight;
    private static int paddingBottom;

    ShareHelper shareUtil;
    /**
     * Written on each ACTION_DOWN in dispatchTouchEvent; nothing in this class reads them.
     */
    float touchX, touchY;

    /**
     * Every child content view gets these same two instances, and getChildView sets that view's
     * footprint as its tag.
     */
    private View.OnLongClickListener onLongClickListener = new FootprintsLongClickListener(this);
    private View.OnClickListener     onClickListener     = new FootprintsJumpListener(this);

    /**
     * Looks up the chapter from the footprint's chapter index and asks the controller to go to its
     * element index, then finishes this screen.
     */
    static void jumpToFootprint(FootprintsActivity activity, IFootprintData data) {
        Chapter chapter = activity.readController.getBook().getChapter(data.getChapterIndex());
        GoToParams params = new GoToParams();
        params.setType(IEpubReaderController.GoToType.ElementIndex);
        params.setChapter(chapter);
        params.setElementIndex(data.getElementIndex());
        activity.readController.doFunction("function.code.gotopage.chapter", params);
        activity.printLog(" DmnNoteFragment chapter = " + chapter + ", elementIndex = " + data.getElementIndex());
        activity.finish();
    }

    /**
     * Sharing happens only when a share helper exists or can be created. The share carries no picture URL.
     */
    static void shareNote(FootprintsActivity activity, NoteData note) {
        // The share helper is created lazily and kept until onDestroyImpl clears it.
        if (activity.shareUtil == null) {
            activity.shareUtil = ReaderComponents.getShareUtil(activity);
        }
        if (activity.shareUtil != null) {
            String bookName = activity.getReadInfo().getBookName();
            String sourceText = note.getSourceText();
            String noteText = note.getNoteText();
            if (activity.shareUtil == null) {
                activity.shareUtil = ReaderComponents.getShareUtil(activity);
                if (activity.shareUtil == null) {
                    return;
                }
            }
            // An empty picture URL is passed; the share type depends on whether the note text is
            // empty (see buildShareData).
            activity.shareUtil.share(activity.buildShareData(bookName, sourceText, noteText, ""),
                    new FootprintsShareCallback(activity));
        }
    }

    /**
     * Opens the bar screen only when a read utility exists and the controller's read info is a
     * BookInfo.
     */
    static void startBarActivity(FootprintsActivity activity) {
        ReadBookOperator readUtil = ReaderComponents.getReadUtil();
        BookReadInfo readInfo = activity.readController.getReadInfo();
        if (readUtil != null && readInfo instanceof BookInfo) {
            readUtil.startBarActivity(activity, true, (BookInfo) activity.readController.getReadInfo());
        }
    }

    public boolean isTransparentSystemBar() {
        return false;
    }

    final void printLog(String msg) {
        LogM.d(getClass().getSimpleName(), msg);
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Any exception during setup is logged and the activity finishes, so a half-built screen
        // is never shown.
        try {
            setContentView(R.layout.read_footprints);
            // Pixel values scale with density; at density 2.0 this gives top 42, left 48, right 24
            // and bottom 22.
            paddingTop = (int) (21 * DRUiUtility.getDensity());
            paddingLeft = (int) (24 * DRUiUtility.getDensity());
            paddingRight = (int) (12 * DRUiUtility.getDensity());
            paddingBottom = (int) (11 * DRUiUtility.getDensity());

            readProgress = getIntent().getIntExtra("book_read_progress", 0);
            // A missing or zero progress becomes 1 before it reaches the progress wheel.
            if (readProgress == 0) {
                readProgress = 1;
            }
            readController = EpubFunctionHandler.getApp();
            serviceManager = readController.getServiceManager();
            noteService = serviceManager.getNoteService();
            markService = serviceManager.getMarkService();

            // If the read info has no read-time string, the shelf record's total time is used and
            // cached back into the read info.
            String infos = getReadInfo().getReadTimeInfo();
            if (DateFormatter.isStringEmpty(infos)) {
                ShelfBook shelfBook = ShelfBookService.getInstance(this)
                        .getShelfBookById(getReadInfo().getDefaultPid());
                if (shelfBook != null) {
                    infos = shelfBook.getTotalTime();
                    getReadInfo().setReadTimeInfo(infos);
                }
            }
            // Index 0 is the start time, shown as yyyy-MM-dd in the footer, and index 1 is the end
            // time, where 0 means no end.
            long[] times = ReadTimeUtils.parseStartEndTimeFromReadTimeInfo(infos);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            startDateText = sdf.format(new Date(times[0]));
            endTime = times[1];
            // Loading comes first because initViews needs the groups list and both count strings.
            loadFootprints();
            initViews();
            DRUiUtility.setActivityFullScreenStatus(this, ReaderConfig.getConfig().isFullScreen());
        } catch (Exception e) {
            LogM.e(e.toString());
            finish();
        }
    }

    private void initViews() {
        inflater = LayoutInflater.from(this);
        listView = (ExpandableListView) findViewById(R.id.read_footprints_detail_list);
        headerView = (LinearLayout) inflater.inflate(R.layout.read_footprints_head, null);
        footerView = (RelativeLayout) inflater.inflate(R.layout.read_footprints_footer, null);
        listView.setGroupIndicator(null);
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        adapter = new FootprintsAdapter();
        listView.setAdapter(adapter);
        // Every group is expanded at start so all footprints are visible without tapping a day.
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
        listView.setOnGroupClickListener(new FootprintsGroupClickListener(this));
        notesCountView = (TextView) headerView.findViewById(R.id.read_footprints_notes_count);
        bookmarksCountView = (TextView) headerView.findViewById(R.id.read_footprints_bookmarks_count);

        // A recorded end time means the book is finished, so the progress wheel shows 100 whatever
        // the intent passed.
        if (endTime != 0) {
            readProgress = 100;
        }
        startView = (TextView) footerView.findViewById(R.id.read_footprints_start);
        // With no footprints and an unfinished book, the footer swaps its start icon for the
        // "noline" variant.
        if ((groups.size() == 0) && (readProgress < 100)) {
            DDImageView startIcon = (DDImageView) footerView.findViewById(R.id.read_footprints_start_icon);
            startIcon.setVisibility(View.GONE);
            startIcon = (DDImageView) footerView.findViewById(R.id.read_footprints_start_icon_noline);
            startIcon.setVisibility(View.VISIBLE);
        }

        // Only the leading number gets the 16-unit size span; with notesCountText "12", characters
        // 0 to 2 are enlarged and the label keeps its layout size.
        int countFontSize = (int) (16 * DRUiUtility.getDensity());
        SpannableString countSpanString = new SpannableString(notesCountText + " " + getString(R.string.footprints_notes_count));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(countFontSize);
        countSpanString.setSpan(sizeSpan, 0, notesCountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        notesCountView.setText(countSpanString);
        countSpanString = new SpannableString(bookmarksCountText + " " + getString(R.string.footprints_bookmarks_count));
        sizeSpan = new AbsoluteSizeSpan(countFontSize);
        countSpanString.setSpan(sizeSpan, 0, bookmarksCountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bookmarksCountView.setText(countSpanString);
        progressWheel = (ProgressWheel) headerView.findViewById(R.id.footprints_progress);
        progressWheel.startProgress(readProgress);

        // This container anchors the FootprintPopup built at the end of this method.
        ViewGroup rootView = (ViewGroup) findViewById(R.id.activity_chat_title_rl);
        View back = findViewById(R.id.common_back);
        back.setOnClickListener(new FootprintsCloseListener(this));
        ((TextView) findViewById(R.id.common_title)).setText(R.string.my_footprints);
        startView.setText(startDateText + "  " + getString(R.string.footprints_start_time));

        writeExperienceView = (TextView) headerView.findViewById(R.id.read_footprints_write_experience);
        hasReadView = (TextView) headerView.findViewById(R.id.read_footprints_has_read);
        readEndMenu = new FootprintPopup(this, rootView, new FootprintsItemClickListener(this));
    }

    /**
     * Uses share type 1 when the note is empty and type 2 with the note otherwise. The author
     * comes from the book JSON, the target URL is the detail-link constant plus the product id,
     * and the params JSON holds the product id as media and sale id. For a BookShelfItem, the sale
     * id is replaced by the item's own.
     */
    final DDShareData buildShareData(String bookName, String lineationContent, String note, String picUrl) {
        DDShareData shareData = new DDShareData();

        boolean hasNote = !TextUtils.isEmpty(note);
        if (!hasNote) { // note传空
            shareData.setShareType(1);
        } else { // 笔记(我分享了一条笔记)
            shareData.setShareType(2);
            shareData.setNote(note);
        }
        String author = null;
        // If the book JSON cannot be parsed, the author stays null; if it parses without "author",
        // the author is empty.
        try {
            JSONObject jsonObject = new JSONObject(getReadInfo().getBookJson());
            author = jsonObject.optString("author", "");
        } catch (Exception e) {
        }
        shareData.setAuthor(author);
        shareData.setLineationContent(lineationContent);
        shareData.setTitle(bookName);
        shareData.setBookName(bookName);
        shareData.setPicUrl(picUrl);
        shareData.setTargetUrl(shareData.DDREADER_BOOK_DETAIL_LINK + getReadInfo().getProductId());
        ShareParams shareParams = new ShareParams();
        shareParams.setSaleId(getReadInfo().getProductId());
        shareParams.setMediaId(getReadInfo().getProductId());
        if(getReadInfo() instanceof BookShelfItem){
            shareParams.setSaleId(((BookShelfItem)getReadInfo()).getSaleId());
        }
        shareData.setParams(JSON.toJSONString(shareParams));

        return shareData;
    }

    @Override
    protected void onDestroyImpl() {
        // Releases the share helper on destroy so a later share must create a new one.
        if (shareUtil != null) {
            shareUtil.clear();
        }
        shareUtil = null;
    }

    /**
     * Notes come first, then bookmarks, then the end marker when an end time exists, so an
     * unsorted list keeps that order.
     */
    private List<IFootprintData> combineFootprints(List<NoteData> noteList, List<BookmarkData> markList) {
        List<IFootprintData> datas = new ArrayList<IFootprintData>();
        datas.addAll(noteList);
        datas.addAll(markList);
        if (endTime != 0) {
            FootprintEndMarker endMarker = new FootprintEndMarker();
            endMarker.time = endTime;
            datas.add(endMarker);
        }
        return datas;
    }

    private void loadFootprints() {
        List<NoteData> noteList = noteService.getBookNoteListByBookId(getReadInfo().getDefaultPid(), getReadInfo()
                .isBoughtToInt());
        notesCountText = String.valueOf(noteList.size());
        List<BookmarkData> markList = markService.getBookMarkList(getReadInfo().getDefaultPid(), getReadInfo().isBoughtToInt());
        bookmarksCountText = String.valueOf(markList.size());
        List<IFootprintData> datas = combineFootprints(noteList, markList);
        try {
            // Sorting uses the items' natural ordering through a raw cast. If comparing throws,
            // the list is rebuilt in combine order instead of half sorted.
            Collections.sort((List) datas);
        } catch (Exception e) {
            LogM.e(e.toString());
            datas.clear();
            datas = combineFootprints(noteList, markList);
        }
        // Group titles are month and day only, with Locale.CHINA, so entries from the same day of
        // different years share a title.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM\u6708dd\u65e5", Locale.CHINA);

        // The groups list is reused and cleared, so a repeat load replaces rather than appends.
        if (groups == null) {
            groups = new ArrayList<FootprintSummary>();
        }
        groups.clear();
        FootprintSummary group = null;
        // Grouping joins only neighbouring items with equal titles: titles A, A, B, A make three
        // groups. The end marker gets its own empty group, and resetting group to null makes the
        // next item start a fresh group even if its title matches.
        for (IFootprintData data : datas) {
            String title = dateFormat.format(data.getAddTime());
            if (data instanceof FootprintEndMarker) {
                group = new FootprintSummary();
                group.title = title;
                groups.add(group);
                group = null;
                continue;
            }
            if (group == null || !group.title.equals(title)) {
                group = new FootprintSummary();
                group.title = title;
                groups.add(group);
            }
            group.addData(data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new touch hides the popup menu before the event reaches the views and records where
        // the finger went down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            readEndMenu.hide();

            touchX = ev.getX();
            touchY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Assumes the controller's read info is a BookInfo; any other type throws ClassCastException
     * here.
     */
    public BookInfo getReadInfo() {
        return (BookInfo) readController.getReadInfo();
    }

    /**
     * Since && binds tighter than ||, a BookShelfItem alone shows the write-experience view.
     * Otherwise the read-complete text is set and hasReadView's top margin shrinks by 27 density
     * units.
     */
    public void showReadEndViews() {
        if (ReaderComponents.getReadClazz() != null && getReadInfo().isBought() && getReadInfo().isDangEpub()
            || getReadInfo() instanceof BookShelfItem) {
            writeExperienceView.setVisibility(View.VISIBLE);
            writeExperienceView.setOnClickListener(new FootprintsActionListener(this));
        } else {
            hasReadView.setText(R.string.footprints_has_read_complete);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hasReadView.getLayoutParams();
            params.topMargin = (int) (params.topMargin - 27 * DRUiUtility.getDensity());
        }
    }

    /**
     * Reads the activity's groups list directly; ids are plain positions and hasStableIds is
     * false, so ids do not follow items if the data changes.
     */
    private final class FootprintsAdapter extends BaseExpandableListAdapter {
        @Override
        public final int getGroupCount() {
            return groups.size();
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).footprints.size();
        }

        @Override
        public final Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public final Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).footprints.get(childPosition);
        }

        @Override
        public final long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public final long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public final boolean hasStableIds() {
            return false;
        }

        @Override
        public final boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows are not selectable; taps are handled by the listeners attached to each child's
            // content text.
            return false;
        }

        @Override
        public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            FootprintSummary summary = groups.get(groupPosition);
            if (convertView == null) {
                convertView = (RelativeLayout) inflater.inflate(R.layout.footprints_item, null);
            }

            TextView titleView = (TextView) convertView.findViewById(R.id.footprint_title);
            // A group with no footprints can only come from the end marker, so it shows the
            // end-time label instead of counts.
            if (summary.footprints.size() == 0) {
                titleView.setText(summary.title + "  " + getString(R.string.footprints_end_time));
            } else {
                String title = summary.title + " " + getString(R.string.footprints_you_added);
                SpannableStringBuilder titleBuilder = new SpannableStringBuilder(title);
                // The coloured span starts right after the base title and runs for the length of
                // the notes-count string; with a 12-character title and 3 notes, it covers
                // characters 12 to 13.
                if (summary.notesCount > 0) {
                    titleBuilder.append(summary.notesCount + getString(R.string.footprints_notes_count));
                    titleBuilder.setSpan(new ForegroundColorSpan(0xFFFF0000), title.length(),
                            title.length() + summary.getNotesCountStr().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (summary.bookmarksCount > 0) {
                    // The offset is taken before appending, so the bookmark span starts at the
                    // bookmark count and not at the notes text.
                    int markIdx = titleBuilder.length();
                    titleBuilder.append(summary.bookmarksCount + getString(R.string.footprints_bookmarks_count));
                    titleBuilder.setSpan(new ForegroundColorSpan(0xFFFF0000), markIdx,
                            markIdx + summary.getBookmarksCountStr().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                titleView.setText(titleBuilder);
            }
            return convertView;
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                ViewGroup parent) {
            IFootprintData data = groups.get(groupPosition).footprints.get(childPosition);
            if (convertView == null) {
                convertView = (ViewGroup) inflater.inflate(R.layout.footprints_item_child, null);
            }

            TextView childContentTxt = (TextView) convertView.findViewById(R.id.footprint_child_content);
            // Falls back to the chapter name when the footprint has no content, which gives a
            // bookmark without text a label.
            if (!DateFormatter.isStringEmpty(data.getContent())) {
                childContentTxt.setText(data.getContent());
            } else {
                childContentTxt.setText(data.getChapterName());
            }
            // The background marks the footprint kind: note, bookmark or underline.
            switch (data.getContentType()) {
                case NOTE:
                    childContentTxt.setBackgroundResource(R.drawable.footprints_box_note);
                    break;
                case BOOKMARK:
                    childContentTxt.setBackgroundResource(R.drawable.footprints_box_bookmark);
                    break;
                case UNDERLINE:
                    childContentTxt.setBackgroundResource(R.drawable.footprints_box_underline);
                    break;
            }

            // The listeners find which footprint was pressed from this tag, since the same
            // listener objects serve every row.
            childContentTxt.setTag(data);
            childContentTxt.setOnLongClickListener(onLongClickListener);
            childContentTxt.setOnClickListener(onClickListener);
            FrameLayout childGap = (FrameLayout) convertView.findViewById(R.id.footprint_child_gap);
            // The last child of a day gets a 35-unit bottom gap before the next group and others
            // 10; at density 2.0 that is 70 versus 20 pixels.
            if (isLastChild) {
                childGap.setPadding(0, 0, 0, (int) (35 * DRUiUtility.getDensity()));
            } else {
                childGap.setPadding(0, 0, 0, (int) (10 * DRUiUtility.getDensity()));
            }
            // Padding is set after setBackgroundResource, because a new background drawable can
            // replace the view's padding with its own.
            childContentTxt.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            return convertView;
        }
    }
}
