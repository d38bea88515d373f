package com.dangdang.reader.dread;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dangdang.analytics.agent.StatisticsAgent;
import com.dangdang.reader.dread.data.BookMarkInfo;
import com.dangdang.reader.dread.format.comics.ComicsApp;
import com.dangdang.reader.dread.format.comics.ComicsController;
import com.dangdang.reader.dread.service.BookMarkDao;
import com.dangdang.reader.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading screen's directory, bookmarks and notes, one tab each (tab codes 1, 3 and 5). For a
 * book of pictures the directory lists its chapters and the bookmarks its marked pages; a picked
 * row, like the back button, returns to the reading screen.
 */
public class DirectoryMarkNoteActivity extends BaseReadActivity {
	int selectedTab = 1;
	private ListView listView;
	private final List<String> rows = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreateImpl(Bundle savedInstanceState) {
		setContentView(R.layout.read_dmn_layout);
		findViewById(R.id.read_dmn_back).setOnClickListener(new DirectoryMarkNoteSnapListener(this));
		findViewById(R.id.read_dmn_share).setOnClickListener(new DirectoryMarkNoteShareListener(this));
		View.OnClickListener tabListener = new DirectoryMarkNoteTabClickListener(this);
		findViewById(R.id.read_dmn_dir).setOnClickListener(tabListener);
		findViewById(R.id.read_dmn_mark).setOnClickListener(tabListener);
		findViewById(R.id.read_dmn_note).setOnClickListener(tabListener);
		listView = (ListView) findViewById(R.id.read_dmn_container);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RowClickListener());
		refreshTabs();
		showSelectedTab();
	}

	/** Counts the pick of the directory or bookmark tab. */
	static void onDirOrMarkTabSelected(DirectoryMarkNoteActivity activity) {
		StatisticsAgent.onEvent(activity.getApplicationContext(), "read_dmn_tab_" + activity.selectedTab);
	}

	final void refreshTabs() {
		findViewById(R.id.read_dmn_dir).setSelected(selectedTab == 1);
		findViewById(R.id.read_dmn_mark).setSelected(selectedTab == 3);
		findViewById(R.id.read_dmn_note).setSelected(selectedTab == 5);
	}

	/** Fills the list with the selected tab's rows: chapters, bookmarks, or notes (none in pictures). */
	final void showSelectedTab() {
		rows.clear();
		ComicsController controller = ComicsApp.getComicsApp().getController();
		if (selectedTab == 1 && controller != null) {
			int chapter = -1;
			for (int page = 0; page < controller.getPageCount(); page++) {
				if (controller.getChapterIndex(page) != chapter) {
					chapter = controller.getChapterIndex(page);
					rows.add((chapter + 1) + " - " + (page + 1));
				}
			}
		} else if (selectedTab == 3) {
			for (BookMarkInfo mark : new BookMarkDao(this).getBookMarkList(getIntent().getStringExtra("productid"))) {
				rows.add(mark.markText);
			}
		}
		adapter.notifyDataSetChanged();
	}

	final void shareBook() {
		ReaderComponents.getShareUtil(this);
	}

	final void snapToReadScreen() {
		finish();
	}

	@Override
	protected void onDestroyImpl() {
	}

	private final class RowClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			snapToReadScreen();
		}
	}
}
