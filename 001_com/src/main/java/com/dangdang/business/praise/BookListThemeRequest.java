/*
 * POST request that sends the value set by setBookListIds as booklist_ids. It parses each element
 * of the response's data array into a BookListTheme and collects it in themes. setBookListIds must
 * be called before the request map is built; otherwise booklist_ids is put as null.
 */
package com.dangdang.business.praise;

import android.content.Context;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookListThemeRequest extends ApiRequest2
{
    public static ChangeQuickRedirect patchRedirect;
    private String bookListIds;
    private List<BookListTheme> themes;

    public BookListThemeRequest(Context context)
    {
        super(context);
        themes = new ArrayList<>();
        setRequestPost(true);
    }

    public final List<BookListTheme> getThemes()
    {
        return themes;
    }

    @Override
    public final void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[] {
json
        }, this, patchRedirect, false, 1874, new Class[] {
JSONObject.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(json);
        JSONArray data = json.optJSONArray("data");
        // JSONObject.NULL.equals is true for null, so an absent data array leaves themes
        // unchanged.
        if (!JSONObject.NULL.equals(data))
        {
            int length = data.length();
            for (int i = 0; i < length; i++)
            {
                JSONObject item = data.optJSONObject(i);
                BookListTheme theme = new BookListTheme();
                theme.book_id = item.optString("book_id");
                // Counts default to 0 and are stored as strings, so an item without comment gives
                // comment_num "0".
                theme.comment_num = String.valueOf(item.optInt("comment", 0));
                theme.wish_num = String.valueOf(item.optInt("wish", 0));
                theme.is_wish = item.optInt("is_wish");
                // Themes are appended and never cleared, so handling a second response adds to the
                // earlier list.
                themes.add(theme);
            }

        }
    }

    @Override
    public final void request(Map<String, String> map)
    {
        if (PatchProxy.proxy(new Object[] {
map
        }, this, patchRedirect, false, 1873, new Class[] {
            Map.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        super.request(map);
        map.put("c", "faxian");
        map.put("a", "book-list-num-s");
        map.put("booklist_ids", bookListIds);
    }

    public final void setBookListIds(String bookListIds)
    {
        this.bookListIds = bookListIds;
    }
}
