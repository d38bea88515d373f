"""Plain values for tools/res_fill.py, worked out from each resource's name and its callers."""
import re, struct, zlib
from xml.sax.saxutils import escape

FILE_NAME = {"string": "string", "array": "array"}

# colour words, first match wins
COLOURS = [("transparent|translate", "#00000000"), ("mask|shadow|cover", "#80000000"),
           ("pink|girl", "#FF8A9B"), ("dark_?yellow", "#B8860B"), ("orange", "#FF8C00"),
           ("yellow|gold|jinka", "#FFC107"), ("green", "#4CAF50"), ("cyan", "#00BCD4"),
           ("purple|zuanshi", "#9C27B0"), ("blue|link|boy", "#1B8AF3"), ("yinka|silver", "#B0B0B0"),
           ("red|price|zhifu|vip|main_color|theme|highlight|select|active|enabled|strong", "#FF463C"),
           ("white", "#FFFFFF"), ("light_?gr[ae]y|disabled|unselect|hint|weak", "#CCCCCC"),
           ("line|divid|border|stroke|dash|track|frame", "#E5E5E5"),
           ("bg|background|backgroud|back_|plus", "#F5F5F5"), ("pure_black", "#000000"),
           ("dark|gr[ae]y|normal|middle|sub|desc", "#999999"), ("(_on|_full|open)$", "#FF463C"),
           ("(_off|empty)$", "#CCCCCC"), ("black|title|text|name|content|publish|message", "#333333")]


HUES = 13   # COLOURS[:HUES] name a hue; the rest a role (background, line, text)


def colour(name, default="#666666"):
    low = name.lower()
    m = re.search(r"(?:^|_)([0-9a-f]{8}|[0-9a-f]{6})(?:_|$)", low)
    if m and re.search(r"\d", m.group(1)):
        return "#" + m.group(1).upper()
    if low == "black":
        return "#000000"
    return next((c for w, c in COLOURS if re.search(w, low)), default)


def words(name):
    name = re.sub(r"([a-z])([A-Z])", r"\1 \2", name)
    return re.sub(r"[_\s]+", " ", name).strip()


def dimen(name):
    low = name.lower()
    text = re.search(r"text|font|textsize", low)
    m = re.search(r"(\d+)(dp|dip|px|sp)?$", low) or re.search(r"_(\d+)(dp|px|sp)?_", low)
    if m:
        return m.group(1) + (m.group(2) or ("sp" if text else "dp"))
    for w, v in [("text|font", "14sp"), ("radius", "4dp"), ("divider|line|stroke", "1dp"),
                 ("title.*height|bar_height|navigation_height|title_view_height|item_height", "48dp"),
                 ("expaned|expand", "88dp"), ("img_size|icon|logo", "40dp"),
                 ("max_height|_height|brand|promotion|floor|ad2?$", "120dp"),
                 ("width", "100dp"), ("jitter|spread", "20dp"), ("offset", "8dp")]:
        if re.search(w, low):
            return v
    return "10dp"


def call_args(text, start):
    """Number of arguments after the first one of the call whose '(' is at start."""
    depth, n, i, quote = 0, 0, start, None
    while i < len(text):
        c = text[i]
        if quote:
            if c == "\\":
                i += 1
            elif c == quote:
                quote = None
        elif c in "\"'":
            quote = c
        elif c in "([{":
            depth += 1
        elif c in ")]}":
            depth -= 1
            if depth == 0:
                return n
        elif c == "," and depth == 1:
            n += 1
        i += 1
    return n


def format_args(name, texts):
    """Most arguments that a caller formats the string with."""
    most = 0
    for text in texts:
        for m in re.finditer(r"R\.string\.%s\b" % name, text):
            head = text[max(0, m.start() - 300):m.start()]
            g = re.search(r"get(?:String|Text)\(\s*$", head)
            if g:
                most = max(most, call_args(text, m.start() - (len(head) - g.end()) - 1))
            f = [x for x in re.finditer(r"String\.format\(", head)]
            if f:
                open_at = m.start() - len(head) + f[-1].end() - 1
                inner = text[open_at:m.start()]
                if call_args(inner + ")" * 9, 0) == (1 if re.match(r"\(\s*Locale", inner) else 0):
                    n = call_args(text, open_at)
                    if re.match(r"\(\s*Locale", inner):
                        n -= 1
                    most = max(most, n)
    return most


ZH = {"ok": "确定", "sure": "确定", "confirm": "确认", "cancel": "取消", "submit": "提交",
      "yes": "是", "no": "否", "delete": "删除", "save": "保存", "share": "分享", "back": "返回",
      "search": "搜索", "loading": "加载中…", "retry": "重试", "close": "关闭", "edit": "编辑",
      "app_name": "商城", "more": "更多", "load_error_text": "加载失败"}


def string(name, texts):
    base = re.sub(r"^(str|dd|fx|fuxk|string)_", "", name)
    if name.startswith("icon_font"):
        text = "\u25cf"
    else:
        text = ZH.get(name) or ZH.get(base) or words(base).capitalize()
    n = format_args(name, texts)
    if n:
        text += ": " + " ".join("%%%d$s" % (i + 1) for i in range(n))
    text = escape(text).replace("'", "\\'").replace('"', '\\"')
    if text.startswith("@") or text.startswith("?"):
        text = "\\" + text
    return '<string name="%s">%s</string>' % (name, text)


def style(name):
    low = name.lower()
    if re.search(r"anim|popwin|pop_|popup|toast|in_style|no_animation|window", low) and "dialog" not in low \
            or re.search(r"dialoganimation|dialog_animation", low):
        fade = not re.search(r"bottom|pop|window", low)
        enter, out = ("@android:anim/fade_in", "@android:anim/fade_out") if fade else \
            ("@anim/push_bottom_in", "@anim/push_bottom_out")
        return ('<style name="%s" parent="@android:style/Animation"><item name="android:windowEnterAnimation">%s</item>'
                '<item name="android:windowExitAnimation">%s</item></style>' % (name, enter, out))
    if "transparent" in low:
        return '<style name="%s" parent="@android:style/Theme.Translucent.NoTitleBar"/>' % name
    if re.search(r"dialog|bottomsheet", low):
        items = '<item name="android:windowNoTitle">true</item>'
        if re.search(r"fullscreen|nobackground|bottom|base", low):
            items += '<item name="android:windowBackground">@android:color/transparent</item>'
        return '<style name="%s" parent="@android:style/Theme.Dialog">%s</style>' % (name, items)
    if re.search(r"appearance|title_style", low):
        return ('<style name="%s" parent="@android:style/TextAppearance"><item name="android:textSize">16sp</item>'
                '<item name="android:textColor">#333333</item></style>' % name)
    if "theme" in low:
        return '<style name="%s" parent="@android:style/Theme.Light.NoTitleBar"/>' % name
    return '<style name="%s" parent="@android:style/Widget"/>' % name


def anim(name):
    low = name.lower()
    out = bool(re.search(r"out|exit|close|dismiss|hide|end", low)) and not re.search(r"_in$|_in_", low)
    if re.search(r"rotate|rock", low):
        return ('<rotate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="1000" '
                'android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" android:pivotY="50%" />')
    if "shake" in low:
        return ('<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="500" '
                'android:fromXDelta="-5" android:toXDelta="5" android:interpolator="@android:anim/cycle_interpolator" />')
    if re.search(r"scale|pop|collect", low):
        a, b = ("1.0", "0.8") if out else ("0.8", "1.0")
        return ('<scale xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" '
                'android:fromXScale="%s" android:toXScale="%s" android:fromYScale="%s" android:toYScale="%s" '
                'android:pivotX="50%%" android:pivotY="50%%" />' % (a, b, a, b))
    axis, edge = None, None
    for w, ax, e in [("push_left", "X", "100%p"), ("push_right", "X", "-100%p"), ("left", "X", "-100%p"),
                     ("right", "X", "100%p"), ("bottom_to_top", "Y", "100%p"), ("top_to_bottom", "Y", "-100%p"),
                     ("bottom|down", "Y", "100%p"), ("top|up", "Y", "-100%p")]:
        if re.search(w, low):
            axis, edge = ax, e
            break
    if axis:
        if low.startswith("push_left_out") or low.startswith("push_right_out"):
            edge = edge[1:] if edge.startswith("-") else "-" + edge
        if "top_to_bottom" in low:
            out, edge = True, "100%p"
        a, b = (("0", edge) if out else (edge, "0"))
        return ('<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" '
                'android:from%sDelta="%s" android:to%sDelta="%s" />' % (axis, a, axis, b))
    a, b = ("1.0", "0.0") if out else ("0.0", "1.0")
    dur = re.search(r"(\d+)ms", low)
    return ('<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="%s" '
            'android:fromAlpha="%s" android:toAlpha="%s" />' % (dur.group(1) if dur else "300", a, b))


STATES = [("press", "state_pressed"), ("select|_sel|sel_|selecor", "state_selected"),
          ("check", "state_checked"), ("enable|disable", "state_enabled"), ("focus", "state_focused"),
          ("taghost|(^|_)tabs?(_|$)", "state_selected")]


def shape(name, c):
    low = name.lower()
    kind = "oval" if re.search(r"circle|dot|point|oval|round_?bg|avatar", low) else "rectangle"
    size = "" if re.search(r"bg|background|shape|line|divid|btn|button|mask|selector|gradient|shadow|layer|_bg", low) \
        else '<size android:width="24dp" android:height="24dp" />'
    corners = '<corners android:radius="4dp" />' if kind == "rectangle" and re.search(r"round|corner|radius|btn|button", low) else ""
    return ('<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="%s">'
            '<solid android:color="%s" />%s%s</shape>' % (kind, c, corners, size))


def png(c, size=24):
    """A solid size x size PNG of colour #RRGGBB or #AARRGGBB (for code that needs a bitmap)."""
    argb = c.lstrip("#").rjust(8, "F")
    pixel = bytes.fromhex(argb[2:] + argb[:2])
    raw = b"".join(b"\0" + pixel * size for _ in range(size))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def own(name, light=False):
    """A colour of the name's own (its hue from the name), so that the placeholders shown beside each other
    differ: a mid tone for a thing, a light tint for a background (text on it stays readable)."""
    h = zlib.crc32(name.encode("utf-8")) % 360 / 60.0
    s, v = (0.3, 0.95) if light else (0.55, 0.8)
    f, i = h - int(h), int(h) % 6
    p, q, t = v * (1 - s), v * (1 - s * f), v * (1 - s * (1 - f))
    rgb = [(v, t, p), (q, v, p), (p, v, t), (p, q, v), (t, p, v), (v, p, q)][i]
    return "#FF" + "".join("%02X" % round(x * 255) for x in rgb)


def drawable(name, texts):
    low = name.lower()
    plain = re.sub(r"selector|selecor|selected|select|pressed|press|checked|check|_sel\b|sel_", "", low)
    if any(re.search(r"(decodeResource\(|\(BitmapDrawable\))[^;]*R\.\w+\.%s\b" % name, t) for t in texts):
        return png(colour(name, own(plain)))
    if any(re.search(r"setImage(View)?Resource\((\s*\w+\s*,)?\s*R\.drawable\.%s\b" % name, t) for t in texts):
        # an icon stands for a thing: a hue that the name says, else its own (not a role's grey or tint)
        c = next((c for w, c in COLOURS[:HUES] if re.search(w, plain)), None) or own(plain)
    else:
        c = colour(plain, own(plain, bool(re.search(r"bg|background|default", low))))
    if re.search(r"anim|loading|frame|progress", low) and any("AnimationDrawable" in t for t in texts):
        frame = shape(name, c).replace(' xmlns:android="http://schemas.android.com/apk/res/android"', "")
        frame2 = shape(name, "#FF666666").replace(' xmlns:android="http://schemas.android.com/apk/res/android"', "")
        return ('<animation-list xmlns:android="http://schemas.android.com/apk/res/android" android:oneshot="false">'
                '<item android:duration="200">%s</item><item android:duration="200">%s</item></animation-list>'
                % (frame, frame2))
    states = [s for w, s in STATES if re.search(w, low)] or (["state_pressed", "state_selected"] if "selector" in low else [])
    if states and not re.search(r"normal|unselect|uncheck|default", low):
        inner = lambda col: shape(name, col).replace(' xmlns:android="http://schemas.android.com/apk/res/android"', "")
        on = "#FFFF463C" if c.upper() not in ("#FFFF463C", "#FF463C") else "#FFB71C1C"
        items = "".join('<item android:%s="true">%s</item>' % (s, inner(on)) for s in states)
        return ('<selector xmlns:android="http://schemas.android.com/apk/res/android">%s<item>%s</item></selector>'
                % (items, inner(c)))
    return shape(name, c)


INTEGERS = {"widthPercent": "70", "defaultDivisor": "2", "defaultDuration": "3000", "point_width": "8",
            "point_height": "8"}


ARRAYS = {"send_img": ["拍照", "从相册选择"], "wish_operate": ["查看商品", "立即购买"],
          "three_day": ["三天没来看我了，快来陪我玩吧", "好久不见，想你了"],
          "four_day": ["四天没见啦，我都饿了", "快来喂喂我吧"],
          "five_day": ["五天了，你还记得我吗", "我在等你回来"],
          "six_day": ["六天没来了，再不来我要走啦", "回来看看我吧"],
          "index_11_color_set": ["#FF463C", "#FF8C00", "#1B8AF3", "#4CAF50", "#9C27B0"],
          "zhao_color_set_bg": ["#FFF0EE", "#FFF5E6", "#EAF4FE", "#EDF7EE", "#F5EAF7"]}


def make(kind, name, texts):
    if kind == "array":
        items = ARRAYS.get(name, [words(name).capitalize() + " 1", words(name).capitalize() + " 2"])
        return '<string-array name="%s">%s</string-array>' % (name, "".join("<item>%s</item>" % escape(i) for i in items))
    if kind == "id":
        return '<item type="id" name="%s"/>' % name
    if kind == "color":
        low = name.lower()
        if re.search(r"selector|tab_text_color|_normal$|_select", low) and "selector" in low:
            on = colour(name.replace("selector", ""), "#333333")
            return ("color", '<selector xmlns:android="http://schemas.android.com/apk/res/android">'
                    '<item android:state_selected="true" android:color="#FF463C" />'
                    '<item android:state_checked="true" android:color="#FF463C" />'
                    '<item android:color="%s" /></selector>' % ("#333333" if on == "#FF463C" else on))
        return '<color name="%s">%s</color>' % (name, colour(name))
    if kind == "dimen":
        return '<dimen name="%s">%s</dimen>' % (name, dimen(name))
    if kind == "string":
        return string(name, texts)
    if kind == "integer":
        return '<integer name="%s">%s</integer>' % (name, INTEGERS.get(name, "300"))
    if kind == "bool":
        return '<bool name="%s">false</bool>' % name
    if kind == "style":
        return style(name)
    if kind == "anim":
        return ("anim", anim(name))
    if kind in ("drawable", "mipmap"):
        return (kind, drawable(name, texts))
    if kind == "animator":
        return ("animator", '<objectAnimator xmlns:android="http://schemas.android.com/apk/res/android" '
                'android:duration="300" android:propertyName="scaleX" android:valueFrom="1.0" android:valueTo="1.1" '
                'android:repeatCount="1" android:repeatMode="reverse" android:valueType="floatType" />')
    return None


READ = {"getColor": "color", "getColorStateList": "color|reference", "getDimension": "dimension",
        "getDimensionPixelSize": "dimension", "getDimensionPixelOffset": "dimension",
        "getLayoutDimension": "dimension", "getBoolean": "boolean", "getString": "string",
        "getText": "string", "getNonResourceString": "string", "getInt": "integer", "getInteger": "integer",
        "getFloat": "float", "getFraction": "fraction", "getResourceId": "reference", "getDrawable": "reference"}
# styleables that the code reads by raw index: attrs in index order, with how each is read
BY_INDEX = {
    "v": [("arcBackgroundColor", "color"), ("arcProgressColor", "color"), ("arcStrokeWidth", "dimension")],
    "cg": [("horizontalSpacing", "dimension"), ("verticalSpacing", "dimension")],
    "gridPasswordView": [("gpvBackgroundColor", "color"), ("gpvLineColor", "color|reference"),
                         ("gpvLineWidth", "dimension"), ("gpvPasswordLength", "integer"),
                         ("gpvPasswordTransformation", "string"), ("gpvPasswordType", "integer"),
                         ("gpvTextColor", "color|reference"), ("gpvTextSize", "dimension")],
    "CommonTitleBar": [("ctbCenterType", "integer"), ("ctbLeftIcon", "reference"), ("ctbLeftText", "string"),
                       ("ctbRightIcon", "reference"), ("ctbRightText", "string"), ("ctbTitleBarColor", "color")],
    "RedEnvelopeView": [("envelopeCount", "integer"), ("envelopeDuration", "integer")],
    "NumberLimitEditView": [("nlBackgroundColor", "color"), ("nlHint", "string"), ("nlMaxLength", "integer"),
                            ("nlRemainingCount", "integer"), ("nlReadOnly", "boolean"), ("nlShowCount", "boolean")],
    "RoundEdgeLabel": [("labelLevel", "integer")], "StrikeTextView": [("strikeLineType", "integer")],
    "CustomSortView": [("sortTextColor", "reference"), ("sortTextSize", "integer")],
}
# styleables whose attrs the code reads under other names (resource classes)
EXTRA = {"HeartLayout": ["pathOriginX", "pathOriginY", "pathSpread", "pathMargin", "pathJitter",
                         "pathDivisor", "pathDuration"],
         "MaxLayout": ["widthPercent", "percentFloat"],
         "footerStyleable": ["primaryText", "secondaryText", "fallbackPrimaryText"]}
NOT_STYLEABLE = {"fallbackPrimaryText", "primaryText", "secondaryText"}
THEME = {"bottomSheetDialogTheme": "reference", "editTextStyle": "reference", "checkedState": "boolean",
         "selectedState": "boolean", "defaultLineColor": "color", "percentFloat": "float"}


def attr_format(name, reads):
    if name in THEME:
        return THEME[name]
    if reads.get(name):
        return "|".join(sorted(reads[name]))
    low = name.lower()
    for w, f in [("color", "color"), ("size|width|height|radius|gap|space|margin|padding|offset|origin|"
                 "spread|jitter|depth|inset", "dimension"), ("^(is_|only_|show|simulate|enable)", "boolean"),
                 ("count|duration|divisor|max|flag|percent|effect|level|type", "integer")]:
        if re.search(w, low):
            return f
    return "reference"


def styleables(uses, done, place, texts):
    names = [k.split("/")[1] for k in uses if k.startswith("styleable/")]
    bases = {n for n in names if any(m.startswith(n + "_") for m in names)}
    bases = set(BY_INDEX) | set(EXTRA) | {n for n in bases if not any(n.startswith(b + "_") for b in bases)}
    members, reads = {}, {}
    for m in re.finditer(r"\.(get\w+)\(\s*(?:[\w.]+\.)?(\w+)\s*[,)]", texts):
        if m.group(1) in READ:
            reads.setdefault(m.group(2), set()).add(READ[m.group(1)])
    for n in names:
        b = max((b for b in bases if n.startswith(b + "_")), key=len, default=None)
        if b:
            members.setdefault(b, []).append(n[len(b) + 1:])
            if n in reads:
                reads.setdefault(n[len(b) + 1:], set()).update(reads[n])
    for b, attrs in EXTRA.items():
        members.setdefault(b, []).extend(attrs)
    attrs = {}
    for b, pairs in BY_INDEX.items():
        members[b] = [a for a, _ in pairs]
        attrs.update(pairs)
    attrs.update((k.split("/")[1], None) for k in uses if k.startswith("attr/")
                 and not any(k.split("/")[1].startswith(b) for b in bases))
    out = {}
    for b in sorted(members):
        if ("styleable", b) in done:
            continue
        where = uses.get("styleable/" + b) or next((v for k, v in uses.items() if k.startswith("styleable/" + b + "_")
                                                    or k == "attr/" + b), None)
        res, part = place(where) if where else ("001_com/src/main/res", "buy2-widget-base")
        for a in members[b]:
            if not a.startswith("android_"):
                attrs.setdefault(a, None)
                attrs[a] = (res, part, attrs[a])  if not isinstance(attrs[a], tuple) else attrs[a]
        items = "".join('<attr name="%s"/>' % (a.replace("android_", "android:", 1)) for a in dict.fromkeys(members[b]))
        out.setdefault((res, "attrs_%s.xml" % part), []).append('<declare-styleable name="%s">%s</declare-styleable>' % (b, items))
    top = {}
    for a, v in attrs.items():
        if ("attr", a) in done:
            continue
        res, part, fmt = v if isinstance(v, tuple) else place(uses["attr/" + a]) + (v,)
        top.setdefault((res, "attrs_%s.xml" % part), []).append('<attr name="%s" format="%s"/>' % (a, fmt or attr_format(a, reads)))
    for key, entries in out.items():
        top.setdefault(key, []).extend(entries)
    return top
