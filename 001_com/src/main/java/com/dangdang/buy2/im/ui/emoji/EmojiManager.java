/*
 * Loads the emoji table once, turns emoji codes in text into image spans, and inserts or deletes
 * whole emojis in an EditText. init parses the configuration lines into a code-to-drawable-name
 * map and a list of items whose drawable exists. It then splits that list into grid pages that
 * each end in a delete entry, and computes a display scale. toSpannable and deleteBeforeCursor
 * look codes up in that map, so init has to run before they can recognise anything. One shared
 * instance is handed out by getInstance, and each public method first offers the call to
 * patchRedirect.
 */
package com.dangdang.buy2.im.ui.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.EditText;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiManager {

    public static ChangeQuickRedirect patchRedirect;
    private static EmojiManager instance;
    /**
     * Emojis per page; each page also gets one delete entry, so a page holds 21 items.
     */
    private int pageSize = 20;
    /**
     * True until init has run once; init clears it so the table is built only a single time.
     */
    public boolean loaded = true;
    public List<List<EmojiItem>> pages = new ArrayList<>();
    /**
     * Stays zero until init sets it.
     */
    public float scale = 0.0F;
    private int screenWidth;
    private int screenHeight;
    /**
     * Maps each code to its drawable name without the extension. replaceCodes uses it to find
     * images and isEmoji uses it to recognise codes.
     */
    private HashMap<String, String> nameToResource = new HashMap<>();
    /**
     * Holds only the items whose drawable was found, in file order; pages are slices of this list.
     */
    private List<EmojiItem> emojiList = new ArrayList<>();

    /**
     * 构造方法
     */
    private EmojiManager() {

    }

    public static EmojiManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 12716, new Class[0], EmojiManager.class);
        if (proxyResult.isSupported) {
            return (EmojiManager) proxyResult.result;
        }
        // Created on first use and then kept in the static field.
        if (instance == null) {
            instance = new EmojiManager();
        }
        return instance;
    }

    /**
     * 内容转换为spannable
     *
     * @param context 上下文
     * @param content 内容
     */
    public final SpannableStringBuilder toSpannable(Context context, String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, content}, this, patchRedirect, false, 12718, new Class[]{Context.class, String.class}, SpannableStringBuilder.class);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }
        // A second redirect, registered for the three-argument form with a null third value, can
        // also take over here.
        PatchProxyResult regexProxyResult = PatchProxy.proxy(new Object[]{context, content, null}, this, patchRedirect, false, 12717, new Class[]{Context.class, String.class, String.class}, SpannableStringBuilder.class);
        if (regexProxyResult.isSupported) {
            return (SpannableStringBuilder) regexProxyResult.result;
        }
        // The content is copied into a builder so spans can be attached in place. The text itself
        // stays unchanged, and images are only laid over the codes.
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        this.replaceCodes(context, ssb);
        return ssb;
    }

    /**
     * 字符串替换
     *
     * @param context Context
     * @param ssb     SpannableStringBuilder
     */
    private SpannableStringBuilder replaceCodes(Context context, SpannableStringBuilder ssb) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, ssb}, this, patchRedirect, false, 12719, new Class[]{Context.class, SpannableStringBuilder.class}, SpannableStringBuilder.class);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }

        // Matches a bracketed run such as "[abc]": an opening bracket, one or more characters that
        // are not a closing bracket, and then a closing bracket.
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
        int lastPos = 0;
        try {
            // after each replaced code the text is matched again, skipping everything before lastPos
            while (!PatchProxy.proxy(new Object[]{context, ssb, pattern, lastPos}, this, patchRedirect, false, 12724, new Class[]{Context.class, SpannableStringBuilder.class, Pattern.class, Integer.TYPE}, Void.TYPE).isSupported) {
                // Each pass scans from the start of the builder; matches before lastPos were
                // handled already and are skipped below.
                Matcher matcher = pattern.matcher(ssb);
                while (true) {
                    if (!matcher.find()) {
                        return ssb;
                    }

                    String key = matcher.group();
                    if (matcher.start() >= lastPos) {
                        String imageName = nameToResource.get(key);
                        // An unknown code is left as plain text, and the scan moves on.
                        if (TextUtils.isEmpty(imageName)) {
                            continue;
                        }

                        // The name is resolved at run time. A name with no drawable in this
                        // package gives 0 and is skipped as well.
                        int id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                        if (id == 0) {
                            continue;
                        }

                        Drawable drawable = context.getResources().getDrawable(id);
                        // Inline emojis are 18dp square with 4dp padding on each side, which is
                        // smaller than the 24dp grid icons.
                        drawable.setBounds(0, 0, DimensionUtil.dipToPx(context, 18.0F), DimensionUtil.dipToPx(context, 18.0F));
                        EmojiSpan imageSpan = new EmojiSpan(drawable, EmojiSpan.centerAlignment);
                        imageSpan.setPadding(DimensionUtil.dipToPx(context, 4.0F));
                        // For example, a code "[ab]" at index 3 gives lastPos 3 + 4 = 7, so the
                        // next pass ignores every match starting before 7.
                        lastPos = matcher.start() + key.length();
                        // 0x11 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the span's
                        // start joins the span, but text inserted at its end does not.
                        ssb.setSpan(imageSpan, matcher.start(), lastPos, 0x11);

                        // Breaking out restarts the outer loop with a fresh matcher. When the code
                        // ends the text, nothing is left to scan and the builder is returned.
                        if (lastPos < ssb.length()) {
                            break;
                        }
                        return ssb;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // An exception during the scan ends it, and the spans set so far are kept.
        return ssb;
    }

    /**
     * 在末尾追加表情图片
     *
     * @param context   上下文
     * @param editText  编辑框
     * @param emojiItem 表情
     */
    public final void appendEmoji(Context context, EditText editText, EmojiItem emojiItem) {
        if (PatchProxy.proxy(new Object[]{context, editText, emojiItem}, this, patchRedirect, false, 12720, new Class[]{Context.class, EditText.class, EmojiItem.class}, Void.TYPE).isSupported) {
            return;
        }

        // An item without a code, such as a padding entry, appends nothing.
        if (!TextUtils.isEmpty(emojiItem.getCode())) {
            int id = emojiItem.getResId();
            String mCode = emojiItem.getCode();
            // The code text itself is appended with the image span over it, so getText still holds
            // the code and deleteBeforeCursor can find it.
            editText.append(buildEmoji(context, id, mCode));
        }
    }

    /**
     * 生成表情Span
     *
     * @param mContext Context
     * @param id       图片资源id
     * @param mCode    表情代码
     */
    private SpannableString buildEmoji(Context mContext, int id, String mCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mContext, id, mCode}, this, patchRedirect, false, 12722, new Class[]{Context.class, Integer.TYPE, String.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }

        // Returns null for an empty code; appendEmoji checks for this first, so it never appends
        // null.
        if (TextUtils.isEmpty(mCode)) {
            return null;
        } else {
            Drawable drawable = mContext.getResources().getDrawable(id);
            drawable.setBounds(0, 0, DimensionUtil.dipToPx(mContext, 18.0F), DimensionUtil.dipToPx(mContext, 18.0F));
            EmojiSpan imageSpan = new EmojiSpan(drawable, EmojiSpan.centerAlignment);
            imageSpan.setPadding(DimensionUtil.dipToPx(mContext, 4.0F));
            // The span covers the full code, so the image replaces all of the code's characters on
            // screen.
            SpannableString spanna = new SpannableString(mCode);
            spanna.setSpan(imageSpan, 0, mCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanna;
        }
    }

    /**
     * 删除光标前的字符，光标前是表情时删除整个表情
     *
     * @param editText 编辑框
     */
    public final void deleteBeforeCursor(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, patchRedirect, false, 12721, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            // Only the selection start is used, so a selected range is not deleted as a whole.
            int cursorPos = editText.getSelectionStart();
            // A position of 2 or more can end a whole code. Position 1 is handled below as a
            // single-character delete, and 0 or -1 deletes nothing.
            if (cursorPos > 1) {
                String content = editText.getText().toString();
                // For example, text "hi[ab]" with the cursor at 6 ends in ']'. lastIndexOf finds
                // '[' at 2, and "[ab]" is removed in one step if it is a known code.
                if ("]".equals(content.substring(cursorPos - 1, cursorPos))) {
                    int startPos = content.lastIndexOf("[", cursorPos - 1);
                    if (startPos >= 0) {
                        String key = editText.getText().subSequence(startPos, cursorPos).toString().trim();
                        if (isEmoji(key)) {
                            editText.getText().delete(startPos, cursorPos);
                            return;
                        }
                    }

                    // A ']' that closes no known code is removed as a single character.
                    editText.getText().delete(cursorPos - 1, cursorPos);
                } else {
                    editText.getText().delete(cursorPos - 1, cursorPos);
                }
                return;
            }

            if (cursorPos == 1) {
                editText.getText().delete(cursorPos - 1, cursorPos);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 判断是否为表情
     *
     * @param key 键
     */
    private boolean isEmoji(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 12723, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Membership is by exact code, and includes codes whose drawable was not found during
            // init.
            return nameToResource.containsKey(key);
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public final void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 12725, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs only the first time, because loaded turns false at the end.
        if (this.loaded) {
            List list = null;
            list = EmojiListReader.readEmojiLines(context);
            if (!PatchProxy.proxy(new Object[]{list, context}, this, patchRedirect, false, 12727, new Class[]{List.class, Context.class}, Void.TYPE).isSupported) {
                if (list != null) {
                    try {
                        for (Iterator it = list.iterator(); it.hasNext(); ) {
                            String line = (String) it.next();
                            String[] arr = line.split(",");
                            // Each line reads "fileName.ext,code": the part after the comma is the
                            // code, and the file name cut at its last '.' is the drawable name. A
                            // line without a comma or a '.' throws, which ends parsing of all
                            // remaining lines through the catch below.
                            this.nameToResource.put(arr[1], arr[0].substring(0, arr[0].lastIndexOf(".")));
                            int id = context.getResources().getIdentifier(arr[0].substring(0, arr[0].lastIndexOf(".")), "drawable", context.getPackageName());
                            // A code whose drawable is missing stays in the map but gets no grid
                            // item.
                            if (id != 0) {
                                EmojiItem item = new EmojiItem();
                                item.setResId(id);
                                item.setCode(arr[1]);
                                item.setDrawableName(arr[0].substring(0, arr[0].lastIndexOf(".")));
                                this.emojiList.add(item);
                            }
                        }

                        // pageCount is a whole-number quotient, and adding 0.1 before taking the
                        // ceiling always adds one page. For example, 45 items give ceiling(2.1) =
                        // 3 pages of 20, 20 and 5, while 40 items also give 3 pages, the last
                        // holding only padding.
                        int pageCount = this.emojiList.size() / this.pageSize;
                        double d = (double) pageCount + 0.1D;
                        int pageNum = (int) Math.ceil(d);

                        for (int i = 0; i < pageNum; i++) {
                            this.pages.add(getPageList(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 12726, new Class[]{Context.class}, Void.TYPE).isSupported) {
                screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                // In landscape, width and height are swapped with XOR, so the scale below is
                // always computed for portrait.
                if (screenWidth > screenHeight) {
                    screenWidth = screenWidth ^ screenHeight;
                    screenHeight = screenWidth ^ screenHeight;
                    screenWidth = screenWidth ^ screenHeight;
                }
            }

            // For example, 720x1280 gives 1.0 and 0.9; the larger value, 1.0, is not below 1, so
            // scale becomes 0.6666667. 480x800 gives 0.625 and 0.6, so scale becomes 0.625.
            float standardHeight = (float) screenHeight / 1280.0F;
            float standardWidth = (float) screenWidth / 800.0F;
            float frameIndex = standardHeight > standardWidth ? standardHeight : standardWidth;
            this.scale = frameIndex < 1.0F ? frameIndex : 0.6666667F;
            // loaded is cleared even when reading or parsing failed, so a failed load is not tried
            // again.
            this.loaded = false;
        }
    }

    /**
     * 获取页面
     *
     * @param i page 数
     */
    private List<EmojiItem> getPageList(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 12728, new Class[]{Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        List items = null;
        // For example, page 1 takes items 20 to 39; for the last page the end is clamped to the
        // list size.
        int startIndex = this.pageSize * i;
        int endIndex = startIndex + this.pageSize;
        if (endIndex > this.emojiList.size()) {
            endIndex = this.emojiList.size();
        }

        items = new ArrayList<>();
        items.addAll(this.emojiList.subList(startIndex, endIndex));
        int k;
        // Short pages are filled with empty items, which the adapter shows as blank cells.
        if (items.size() < this.pageSize) {
            for (k = items.size(); k < this.pageSize; ++k) {
                items.add(new EmojiItem());
            }
        }

        // After padding the size is always pageSize, so every page gets the delete entry as its
        // last item, at index 20.
        if (items.size() == this.pageSize) {
            EmojiItem item = new EmojiItem();
            item.setResId(ImResources.DrawableIds.emojiDelete);
            items.add(item);
        }

        return items;
    }

}
