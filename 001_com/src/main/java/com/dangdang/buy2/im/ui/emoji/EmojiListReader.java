/*
 * Reads the emoji configuration raw resource as UTF-8 and returns its lines in order, for
 * EmojiManager.init to parse. Any failure while opening or reading yields null instead of a
 * partial list. The stream is closed whenever it was opened.
 */
package com.dangdang.buy2.im.ui.emoji;

import android.content.Context;

import com.dangdang.buy2.im.ImResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class EmojiListReader {

    public static ChangeQuickRedirect patchRedirect;

    public static List<String> readEmojiLines(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 12738, new Class[]{Context.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<String> lines = new ArrayList<>();

        InputStream is = null;
        try {
            is = context.getResources().openRawResource(ImResources.RawIds.emojiConfig);
            // Decoding is fixed to UTF-8, so non-ASCII codes read the same whatever the device's
            // default charset is.
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            String line;
            while ((line = br.readLine()) != null) {
                lines.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null tells the caller that the whole read failed; init skips parsing when it
            // receives null.
            lines = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return lines;
    }

}
