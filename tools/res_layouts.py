#!/usr/bin/env python3
"""Writes a layout for each layout name that the java files use (R.layout.X, or a layout constant of
the resource classes) and that no res/ folder (project or AAR) defines yet: 001_com/src/main/res/
layout/X.xml, or 002_dangdang's when only 002_dangdang code uses it. Existing files are kept.
The layout holds just the views that the code looks up: every R.id named in the class that
inflates it (a variable's lookups go to the layout last assigned to that variable), in a class
that the inflated view is handed to (`new Holder(view)`, in any file) and in their superclasses
that inflate nothing, each of the type that it is cast or assigned to (View when none shows; a plain View is 0dp high,
since at wrap_content it would take all the room left).
Root: the type the inflated view is cast to, <merge> when every use inflates it into `this`,
else a vertical LinearLayout.
Usage: res_layouts.py [-n] [NAME...]   (-n: print, write nothing)
       res_layouts.py [-n] --tap   (the bare tappable views of the existing layouts: see tap_layout)
       res_layouts.py [-n] --fit   (the existing layouts as the code finds their views: see fit_all)"""
import glob, os, re, struct, sys, zipfile
from collections import Counter

sys.path.insert(0, os.path.dirname(__file__))
from res_public import defined

ROOTS = ["001_com/src/main/java", "002_dangdang/src/main/java", "stubs"]
RES = {"001": "001_com/src/main/res", "002": "002_dangdang/src/main/res"}
RES_CLASSES = ("DiscoveryResources WidgetResources AppResources ImResources LiveResourceIds "
               "BusinessResources BookshelfResources DiscoveryResource ResourceIds").split()
# framework views: name -> superclass; abstract ones -> a concrete class to inflate
FW = dict(x.split(":") for x in """View: ViewGroup:View TextView:View Button:TextView EditText:TextView
AutoCompleteTextView:EditText MultiAutoCompleteTextView:AutoCompleteTextView CheckedTextView:TextView
CompoundButton:Button CheckBox:CompoundButton RadioButton:CompoundButton Switch:CompoundButton
ToggleButton:CompoundButton ImageView:View ImageButton:ImageView ViewAnimator:FrameLayout
ViewSwitcher:ViewAnimator ImageSwitcher:ViewSwitcher TextSwitcher:ViewSwitcher ViewFlipper:ViewAnimator
FrameLayout:ViewGroup LinearLayout:ViewGroup RelativeLayout:ViewGroup AbsoluteLayout:ViewGroup
TableLayout:LinearLayout TableRow:LinearLayout RadioGroup:LinearLayout GridLayout:ViewGroup
ScrollView:FrameLayout HorizontalScrollView:FrameLayout AdapterView:ViewGroup AbsListView:AdapterView
ListView:AbsListView GridView:AbsListView ExpandableListView:ListView AbsSpinner:AdapterView
Spinner:AbsSpinner Gallery:AbsSpinner ProgressBar:View AbsSeekBar:ProgressBar SeekBar:AbsSeekBar
RatingBar:AbsSeekBar WebView:AbsoluteLayout SurfaceView:View VideoView:SurfaceView TextureView:View
ViewStub:View Chronometer:TextView TextClock:TextView DigitalClock:TextView Toolbar:ViewGroup
TabHost:FrameLayout TabWidget:LinearLayout SearchView:LinearLayout NumberPicker:LinearLayout
DatePicker:FrameLayout TimePicker:FrameLayout CalendarView:FrameLayout Space:View
MediaController:FrameLayout QuickContactBadge:ImageView SlidingDrawer:ViewGroup""".split())
FW_PKG = {"WebView": "android.webkit.", "View": "android.view.", "ViewGroup": "android.view.",
          "ViewStub": "android.view.", "SurfaceView": "android.view.", "TextureView": "android.view."}
CONCRETE = {"ViewGroup": "FrameLayout", "AdapterView": "ListView", "AbsListView": "ListView",
            "AbsSpinner": "Spinner", "CompoundButton": "CheckBox", "AbsSeekBar": "SeekBar",
            "Checkable": "CheckBox"}
# what a call on an id tells of its view
BY_CALL = {"setText": "TextView", "setTextColor": "TextView", "setTextViewText": "TextView",
           "setTextSize": "TextView", "setImageResource": "ImageView", "setImageViewResource": "ImageView",
           "setImageViewBitmap": "ImageView", "setImageBitmap": "ImageView", "setProgressBar": "ProgressBar",
           "add": "FrameLayout", "replace": "FrameLayout", "setChecked": "CheckBox"}
WIDE = re.compile(r"Layout$|List|Grid|Recycler|Pager|Scroll|WebView|Group|Flipper|Banner|Container|Refresh|(Tool|Title|App)Bar$")
CLEAN = re.compile(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'', re.S)
REF = re.compile(r"(?<![\w$])((?:[a-z]\w*\.)*)R\s*\.\s*(layout|id)\s*\.\s*(\w+)|(?<![\w.$])(%s)\.(\w+)\.(\w+)"
                 % "|".join(RES_CLASSES))
CLASS = re.compile(r"\b(class|interface|enum)\s+(\w+)([^{]*)$")


class Node:
    def __init__(self, f, start, name, kind, header, parent):
        self.f, self.start, self.end, self.name, self.parent = f, start, None, name, parent
        self.interface = kind == "interface"
        self.ext = (re.search(r"\bextends\s+([\w.]+)", header) or [None, None])[1]
        self.impl = re.findall(r"[\w.]+", (re.search(r"\bimplements\s+([^{]*)", header) or [0, ""])[1])
        mods = f.code[f.code.rfind(";", 0, start - len(header)) + 1:start - len(header)]
        self.abstract, self.static = "abstract" in mods, "static" in mods or parent is None
        self.fq = (parent.fq + "$" if parent else f.pkg + ("." if f.pkg else "")) + name
        self.layouts, self.ids, self.blocks = [], [], []


class File:
    def __init__(self, path):
        self.path, self.part = path, path[:3]
        text = open(path, encoding="utf-8", errors="replace").read()
        self.code = CLEAN.sub(lambda m: re.sub(r"\S", " ", m.group(0)), text)
        self.pkg = (re.search(r"^\s*package\s+([\w.]+)", self.code, re.M) or [0, ""])[1]
        self.imports = dict((i.rsplit(".", 1)[1], i) for i in re.findall(r"^\s*import\s+([\w.]+)\s*;", self.code, re.M))
        self.wild = re.findall(r"^\s*import\s+([\w.]+)\.\*\s*;", self.code, re.M)
        self.classes, stack = [], []
        for m in re.finditer(r"[{}]", self.code):
            if m.group() == "{":
                head = self.code[max(self.code.rfind(c, 0, m.start()) for c in ";{}") + 1:m.start()]
                c = CLASS.search(head)
                cls = next((s for s in reversed(stack) if isinstance(s, Node)), None)
                if c:
                    n = Node(self, m.start(), c.group(2), c.group(1), c.group(3), cls)
                    self.classes.append(n)
                    stack.append(n)
                else:
                    stack.append([m.start(), None, stack[-1] if stack else None])
                    if cls and stack[-2] is cls:
                        cls.blocks.append(stack[-1])
            elif stack:
                s = stack.pop()
                if isinstance(s, Node):
                    s.end = m.end()
                else:
                    s[1] = m.end()

    def at(self, pos):
        """Innermost class and member block (method, initialiser) holding pos."""
        cls = None
        for n in self.classes:
            if n.start <= pos < (n.end or len(self.code)) and (cls is None or n.start > cls.start):
                cls = n
        block = next((b for b in cls.blocks if b[0] <= pos < (b[1] or len(self.code))), None) if cls else None
        return cls, block

    def statement(self, pos):
        start = max(self.code.rfind(c, 0, pos) for c in ";{}") + 1
        end = min([i for i in (self.code.find(c, pos) for c in ";{}") if i >= 0] or [len(self.code)])
        return start, self.code[start:end]


def lib_supers():
    """Superclass of each class in the AARs' classes.jar (class file constant pools)."""
    out = {}
    for jar in glob.glob("target/aars/*/classes.jar"):
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if not name.endswith(".class"):
                    continue
                b, pool, i = z.read(name), {}, 10
                n, k = struct.unpack(">H", b[8:10])[0], 1
                while k < n:
                    tag = b[i]
                    if tag == 1:
                        ln = struct.unpack(">H", b[i + 1:i + 3])[0]
                        pool[k] = b[i + 3:i + 3 + ln].decode("utf-8", "replace")
                        i += 3 + ln
                    else:
                        if tag == 7:
                            pool[k] = struct.unpack(">H", b[i + 1:i + 3])[0]
                        i += {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5,
                              18: 5, 19: 3, 20: 3}[tag]
                        k += tag in (5, 6)
                    k += 1
                sup = struct.unpack(">H", b[i + 4:i + 6])[0]
                if sup:
                    out[name[:-6].replace("/", ".")] = pool[pool[sup]].replace("/", ".")
    return out


class Project:
    def __init__(self):
        self.files, self.index, self.by_simple = [], {}, {}
        for root in ROOTS:
            for dp, dn, fn in os.walk(root):
                dn.sort()
                for f in sorted(x for x in fn if x.endswith(".java")):
                    self.files.append(File(os.path.join(dp, f)))
        for f in self.files:
            for n in f.classes:
                self.index.setdefault(n.fq, n)
                self.by_simple.setdefault(n.name, []).append(n)
        self.lib = lib_supers()
        pom = re.sub(r"<!--.*?-->", "", open("pom.xml", encoding="utf-8").read(), flags=re.S) if os.path.exists("pom.xml") else ""
        self.excluded = set(re.findall(r"<exclude>(.*?)</exclude>", pom))   # the build's kept-out and not-yet files
        self.res = {}   # (resource class, nested, field) -> (type, name)
        for f in self.files:
            if os.path.basename(f.path)[:-5] in RES_CLASSES:
                text = open(f.path, encoding="utf-8").read()
                for m in re.finditer(r"static final int (\w+) = (?:[\w.]+\.)?R\.(\w+)\.(\w+);", text):
                    cls, _ = f.at(m.start())
                    self.res[(cls.fq.split("$")[0].rsplit(".", 1)[-1], cls.name, m.group(1))] = m.groups()[1:]
        for f in self.files:
            f.refs = []
            if os.path.basename(f.path)[:-5] in RES_CLASSES:
                continue
            nested = {n: i.split(".")[-2] for n, i in f.imports.items() if i.split(".")[-2] in RES_CLASSES}
            refs = list(REF.finditer(f.code))
            if nested:
                refs += re.finditer(r"(?<![\w.$])()()()()(%s)\.(\w+)" % "|".join(nested), f.code)
            for m in sorted(refs, key=lambda m: m.start()):
                if m.group(2):
                    kind, name = m.group(2), ("android:" if m.group(1) == "android." else "") + m.group(3)
                else:
                    key = m.group(4, 5, 6) if m.group(4) else (nested.get(m.group(5)),) + m.group(5, 6)
                    kind, name = self.res.get(key, (None, None))
                if kind in ("layout", "id") and name != "android:content":
                    f.refs.append((m.start(), m.end(), kind, name) + f.at(m.start()))

    def resolve(self, name, f):
        """A type name as written in file f -> fully qualified name (framework: simple name)."""
        name = re.sub(r"<.*", "", name)
        head, _, rest = name.partition(".")
        if head[:1].islower():
            fq, rest = name, ""
            while fq not in self.index and fq not in self.lib and "." in fq and fq[fq.rindex(".") + 1].isupper() \
                    and "." in fq[:fq.rindex(".")] and fq[:fq.rindex(".")].rsplit(".", 1)[1][:1].isupper():
                fq = fq[:fq.rindex(".")] + "$" + fq[fq.rindex(".") + 1:]
        elif head in f.imports:
            fq = f.imports[head]
        elif any(n.name == head for n in f.classes):
            fq = next(n.fq for n in f.classes if n.name == head)
        elif (f.pkg + "." + head) in self.index:
            fq = f.pkg + "." + head
        elif head in FW:
            return head if not rest else name
        else:
            fq = next((w + "." + head for w in f.wild if w + "." + head in self.index or w + "." + head in self.lib),
                      None) or (self.by_simple[head][0].fq if len(self.by_simple.get(head, [])) == 1 else head)
        if fq not in self.index and fq not in self.lib and not fq.startswith("android.") and self.by_simple.get(head):
            # an import of a name that the project holds elsewhere: the nearest class of that name
            fq = max(self.by_simple[head], key=lambda n: len(os.path.commonprefix([n.fq, fq]))).fq
        for part in rest.split(".") if rest else []:
            fq += "$" + part
        if fq.startswith(("android.widget.", "android.view.", "android.webkit.")) and fq.rsplit(".", 1)[1] in FW:
            return fq.rsplit(".", 1)[1]
        return fq

    def parent(self, t):
        if t in FW:
            return FW[t] or None
        if t in self.index:
            n = self.index[t]
            return self.resolve(n.ext, n.f) if n.ext else None
        if t in self.lib:
            sup = self.lib[t]
            return sup.rsplit(".", 1)[1] if sup.startswith(("android.widget.", "android.view.", "android.webkit.")) else sup
        return None

    def chain(self, t):
        out = []
        while t and t not in out and len(out) < 30:
            out.append(t)
            t = self.parent(t)
        return out

    def built(self, t):
        """The class's file is in the build's compile set (a layout can name it)."""
        n = self.index.get(t)
        if n is None or "/src/main/java/" not in n.f.path:
            return True
        rel = n.f.path.split("/src/main/java/", 1)[1]
        return rel not in self.excluded and not any(e.endswith("/**") and rel.startswith(e[:-2]) for e in self.excluded)

    def is_view(self, t):
        return "View" in self.chain(t)

    def inflatable(self, t):
        """A class that a layout can name for type t: t itself, or its nearest usable superclass."""
        if t in self.index and self.index[t].interface:
            n = next((c for c in self.index.values() if t.rsplit(".", 1)[-1] in [i.split(".")[-1] for i in c.impl]
                      and self.is_view(c.fq) and not c.interface), None)
            t = n.fq if n else "View"
        if t not in self.index and t not in self.lib and t not in FW and "." in t and \
                not t.startswith(("java", "android.", "kotlin.", "org.json")):
            return t    # a class that the project or a library is still to give: the cast shows a view
        if not self.is_view(t):
            return "View"
        for c in self.chain(t):
            if c in FW:
                return CONCRETE.get(c, c)
            n = self.index.get(c)
            if n is None:
                return c    # a library view
            if self.built(c) and not n.abstract and n.static and re.search(
                    r"\b%s\s*\(\s*(final\s+|@\w+\s+)*Context\s+\w+\s*,\s*(final\s+|@\w+\s+)*AttributeSet\s+\w+\s*\)" % n.name,
                    n.f.code[n.start:n.end]):
                return c
        return "View"

    def rank(self, t):
        return 0 if t == "View" else 1 if t in CONCRETE or t == "ViewGroup" else 2 if t in FW else 3


def receiver(code, pos):
    """(receiver variable or '' for none or '?' when not traceable, method name) of the call whose
    first argument starts at pos."""
    m = re.search(r"(?:([\w.$]+?)(\(\s*\))?\s*\.\s*)?(\w+)\s*\(\s*(?:\(\s*\w+\s*\)\s*)?$", code[max(0, pos - 200):pos])
    if not m:
        return "?", None
    if not m.group(1) or m.group(1) == "this" and not m.group(2):
        return "", m.group(3)
    if m.group(2):
        return "?", m.group(3)
    return re.sub(r"^this\.", "", m.group(1)), m.group(3)


def id_type(p, f, pos, end):
    """Type that the code gives the view of the id at pos, or None."""
    before = f.code[max(0, pos - 300):pos]
    call = re.search(r"(\w+)\s*\(\s*$", before)
    m = re.search(r"\(\s*([A-Z]\w*(?:\.[A-Z]\w*)*|(?:[a-z]\w*\.)+[A-Z]\w*)\s*\)\s*\(?\s*(?:[\w.$]+\s*(?:\([^()]*\))?\s*\.\s*)*"
                  r"\w+\s*\(\s*$", before)
    if m and f.code[end:end + 20].lstrip().startswith(")"):
        return p.resolve(m.group(1), f)
    if call and call.group(1) in BY_CALL:
        return BY_CALL[call.group(1)]
    start, stmt = f.statement(pos)
    d = re.match(r"\s*(?:final\s+)?([A-Z][\w.]*)(?:<[^=]*>)?\s+\w+\s*=\s*[\w.$]*(?:\(\s*\)\s*\.\s*\w+)*\s*\(\s*$",
                 f.code[start:pos])
    if d:
        return p.resolve(d.group(1), f)
    a = re.match(r"\s*(?:[\w.]+\.)?(\w+)\s*=\s*[\w.$]*(?:\(\s*\)\s*\.\s*\w+)*\s*\(\s*$", f.code[start:pos])
    if a:
        cls = f.at(pos)[0]   # the field of the class the lookup is in, else of the file
        decl = r"\b([A-Z][\w.]*)(?:<[^;=()]*>)?\s+%s\s*[;=,)]" % a.group(1)
        t = cls and re.search(decl, f.code[cls.start:cls.end or len(f.code)]) or re.search(decl, f.code)
        if t and t.group(1) not in ("View", "Object"):
            return p.resolve(t.group(1), f)
    return None


def layout_uses(p, f, node):
    """(name, kind, variable, root type, position) for each layout ref in node's own body;
    kind: content (setContentView / inflated into this) or plain."""
    out = []
    for s, e, kind, name, cls, _ in f.refs:
        if kind != "layout" or cls is not node:
            continue
        start, stmt = f.statement(s)
        pre = f.code[start:s]
        into_this = re.search(r"inflate\s*\(\s*(?:\w+\s*,\s*)?$", pre) and \
            re.match(r"\s*,\s*this\s*(,\s*true\s*)?\)", f.code[e:])
        content = re.search(r"setContentView\s*\(\s*$", pre) or into_this
        v = re.match(r"\s*(?:(?:case\s+[^:]+|default\s*):|else\b|if\s*\(.*?\)\s*)*\s*(?:final\s+)?(?:([\w.]+)(?:<[^=]*>)?\s+)?(?:[\w.]+\.)?(\w+)\s*=[^=]", stmt)
        cast = re.search(r"\(\s*([A-Z]\w*(?:\.[A-Z]\w*)*|(?:[a-z]\w*\.)+[A-Z]\w*)\s*\)\s*\(?\s*[\w.$()\s]*?inflate\s*\(\s*(?:[\w.]+\s*,\s*)?$", pre)
        depth, i = 1, e
        while depth and i < len(f.code) and f.code[i] != ";":
            depth += {"(": 1, ")": -1}.get(f.code[i], 0)
            i += 1
        chained = f.code[i:i + 20].lstrip().startswith(".")   # inflate(...).findViewById(...)
        root = p.resolve(cast.group(1), f) if cast else p.resolve(v.group(1), f) if v and v.group(1) and \
            re.search(r"inflate\s*\([^;]*$", pre) else None
        root = None if chained or root in ("View", "Object", "final") or root and not p.is_view(root) else root
        out.append((name, "merge" if into_this and not re.search(r"setContentView", pre) else
                    "content" if content else "plain", v.group(2) if v else None, root, s))
    return out


class Scan:
    def __init__(self, p, missing):
        self.p, self.missing = p, missing
        self.ids = {}      # layout -> {id: Counter(types)} with first position order
        self.uses = {}     # layout -> [(file, kind, root)]
        self.order = {}
        self.stubs = {}    # layout -> set of files using setLayoutResource
        self.sites = {}    # (layout, id) -> [(file, start, end, member block)] of its lookups
        for f in p.files:
            for node in f.classes:
                node.uses = layout_uses(p, f, node)
                for name, kind, var, root, pos in node.uses:
                    self.uses.setdefault(name, []).append((f, kind, root, node))
        self.stub_layouts, self.file_types, self.where = set(), {}, {}
        self.handed = {}   # class fq -> set of layouts handed to it
        for f in p.files:
            for m in re.finditer(r"\bnew\s+([A-Z][\w.]*)\s*\(", f.code):
                t = p.resolve(m.group(1), f)
                if t not in p.index:
                    continue
                cls, block = f.at(m.start())
                args = f.code[m.end():m.end() + 300].split(";")[0]
                got = {r[3] for r in f.refs if r[2] == "layout" and m.end() <= r[0] < m.end() + len(args)}
                for a in set(re.findall(r"\b(\w+)\b", args)):
                    got |= self.traced(f, cls, block, a, m.start())
                if got:
                    self.handed.setdefault(t, set()).update(got)

    def traced(self, f, cls, block, var, pos):
        """Layouts last assigned to var before pos in this member block, else anywhere in the class."""
        if cls is None:
            return set()
        uses = [u for u in cls.uses if u[2] == var]
        inblock = [u for u in uses if block and block[0] <= u[4] < pos]
        if inblock:
            return {inblock[-1][0]}
        if block and re.search(r"[\w>\]]\s+%s\s*[,)=;:]" % var, f.code[f.statement(block[0])[0]:pos]):
            return set()    # a parameter or local of this method
        return {u[0] for u in uses}

    def targets(self, node, seen=()):
        """Layouts whose views the lookups in node's own body are made on, with the layout uses."""
        got = node.uses + [(n, "plain", None, None, -1) for n in sorted(self.handed.get(node.fq, ()))]
        if got or node.parent is None:
            return got
        return self.targets(node.parent)

    def run(self):
        p = self.p
        for f in p.files:
            for node in f.classes:
                uses = self.targets(node)
                if not uses:
                    continue
                ids = [(r, f) for r in f.refs if r[2] == "id" and r[4] is node]
                # lookups in superclasses that inflate nothing
                for sup in p.chain(node.fq)[1:]:
                    s = p.index.get(sup)
                    if s and not s.uses:
                        ids += [(r, s.f) for r in s.f.refs if r[2] == "id" and r[4] is s]
                for r, g in ids:
                    s, e, _, name, _, block = r
                    rec, meth = receiver(g.code, s)
                    if meth in ("setTag", "getTag"):
                        continue
                    content = [u for u in uses if u[1] != "plain"]
                    plain = [u for u in uses if u[1] == "plain"]
                    if g is f and rec not in ("", "?") and self.traced(f, node, block, rec.split(".")[-1], s):
                        names = self.traced(f, node, block, rec.split(".")[-1], s)
                    elif rec == "" and content:
                        names = {u[0] for u in content}
                    else:
                        names = {u[0] for u in (plain or content)}
                    t = id_type(p, g, s, e)
                    for n in names & self.missing:
                        c = self.ids.setdefault(n, {}).setdefault(name, Counter())
                        c[t] += 1
                        if t:
                            self.file_types.setdefault((f.path, name), Counter())[t] += 1
                        self.order.setdefault((n, name), (f.path, s))
                        self.where.setdefault((n, name), set()).add(f.path)
                        self.sites.setdefault((n, name), []).append((g, s, e, block))
                if ".setLayoutResource(" in f.code:
                    for u in uses:
                        self.stubs.setdefault(u[0], set()).add(f)


def pick(p, types):
    """One class for the evidence of one id: the most specific type, most often seen."""
    known = [(t, c) for t, c in types.items() if t]
    if not known:
        return "View"
    best = None
    for t, c in sorted(known, key=lambda tc: -tc[1]):
        if best is None:
            best = t
            continue
        if t in p.chain(best):
            continue
        if best in p.chain(t) or p.rank(t) > p.rank(best):
            best = t
    return best if best else known[0][0]


def xml_view(p, tag, vid, indent, wide=False):
    ident = ("@android:id/" + vid[8:]) if vid.startswith("android:") else "@+id/" + vid
    cls = p.inflatable(tag)
    name = cls if "$" not in cls else "view"
    w = "match_parent" if wide or WIDE.search(cls) else "wrap_content"
    lines = ["<" + name] + (['class="%s"' % cls] if name == "view" else []) + \
        (['android:id="%s"' % ident] if vid else []) + \
        ['android:layout_width="%s"' % w, 'android:layout_height="%s"' % ("0dp" if name == "View" else "wrap_content")]
    return cls, lines


def render(p, name, scan):
    uses = scan.uses.get(name, [])
    roots = Counter(u[2] for u in uses if u[2])
    merge = uses and all(u[1] == "merge" for u in uses)
    full = any(u[1] == "content" for u in uses)
    ids = scan.ids.get(name, {})
    children = []
    for vid in sorted(ids, key=lambda i: scan.order[(name, i)]):
        types = ids[vid]
        if not any(types):   # no type where this layout's view is looked up: one seen elsewhere in those files
            types = sum((scan.file_types.get((path, vid), Counter()) for path in scan.where[(name, vid)]), Counter())
        cls, lines = xml_view(p, pick(p, types), vid, 4)
        if cls == "ViewStub" and name not in scan.stubs:
            # the code names no layout for it (setLayoutResource): a plain one so that inflate() works
            lines.append('android:layout="@layout/stub_%s"' % vid.replace("android:", ""))
            scan.stub_layouts.add("stub_" + vid.replace("android:", ""))
        children.append(lines)
    root = p.inflatable(roots.most_common(1)[0][0]) if roots else "LinearLayout"
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    group = "ViewGroup" in p.chain(root) or root not in FW and p.parent(root) is None
    if merge:
        head, body_indent, wrap = ["<merge", ns], "    ", None
    else:
        _, head = xml_view(p, root, "", 0, True)
        head.insert(1, ns)
        if full:
            head[-1] = 'android:layout_height="match_parent"'
        if root == "LinearLayout":
            head.append('android:orientation="vertical"')
        body_indent = "    "
        wrap = any(c in ("ScrollView", "HorizontalScrollView") or c.endswith("NestedScrollView") for c in p.chain(root))
    out = ['<?xml version="1.0" encoding="utf-8"?>']
    tag = head[0][1:]
    if not children or not (group or merge):
        return "\n".join(out + [head[0]] + ["    " + a for a in head[1:-1]] + ["    " + head[-1] + " />"]) + "\n"
    out += [head[0]] + ["    " + a for a in head[1:-1]] + ["    " + head[-1] + ">"]
    if wrap:
        out += ["", "    <LinearLayout", '        android:layout_width="match_parent"',
                '        android:layout_height="wrap_content"', '        android:orientation="vertical">']
        body_indent = "        "
    for lines in children:
        out += [""] + [body_indent + lines[0]] + [body_indent + "    " + a for a in lines[1:-1]] + \
               [body_indent + "    " + lines[-1] + " />"]
    if wrap:
        out.append("    </LinearLayout>")
    out.append("</%s>" % tag)
    return "\n".join(out) + "\n"


# --tap: each view that the code makes tappable (setOnClickListener on it, or its id in a click handler's
# `case`/`==`) and that its layout leaves bare (no content, a View 0dp high) gets a size and says what it
# is: a plain View becomes a TextView, a text view gets a word for its tap, an ImageView or an empty
# layout a shape; all on a state selector (tap_N: off, pressed, checked/selected), the Nth such view of the
# layout on the Nth colour, so that the ones beside each other differ. Views whose content the code sets
# (text, picture) and hand-made views (any attribute beyond the id, layout_* and visibility) are kept.
TAP_COLOURS = [("#FFBBDEFB", "#FF64B5F6", "#FF90CAF9"), ("#FFC8E6C9", "#FF81C784", "#FFA5D6A7"),
               ("#FFFFE0B2", "#FFFFB74D", "#FFFFCC80"), ("#FFE1BEE7", "#FFBA68C8", "#FFCE93D8"),
               ("#FFB2EBF2", "#FF4DD0E1", "#FF80DEEA"), ("#FFFFF9C4", "#FFFFF176", "#FFFFF59D"),
               ("#FFF8BBD0", "#FFF06292", "#FFF48FB1"), ("#FFD7CCC8", "#FFA1887F", "#FFBCAAA4")]
# a tap's word: what the id names first (a login's service, a password's show), then its action, then the thing
# its last words name, else its last words themselves; a view standing for a whole row or area opens it
TAP_NAMES = [(r"(^|_)qq(_|$)", "QQ"), (r"(^|_)wxf(_|$)|moments|pyq", "Moments"), (r"(^|_)wx(_|$)|wechat|weixin", "WeChat"), (r"alipay|zhifubao", "Alipay"),
             (r"sina|weibo", "Weibo"), (r"password|pwd", "Show")]
TAP_ACTIONS = [(r"close|dismiss", "Close"), (r"cancel", "Cancel"), (r"(^|_)(back|return|goback)(_|$)", "Back"),
               (r"delete|(^|_)del(_|$)|remove|trash", "Delete"), (r"clear|clean", "Clear"),
               (r"(^|_)(add|plus|increase)_(count|num|number|layout|btn|tv|iv|view)(_|$)|(^|_)(plus|increase)(_|$)", "+"),
               (r"(^|_)(min|minus|sub|decrease)_(count|num|number|layout|btn|tv|iv|view)(_|$)|(^|_)(minus|decrease)(_|$)",
                "-"),
               (r"all_?check|check_?all|select_?all|all_?select", "All"), (r"contact", "Contacts"),
               (r"check|(^|_)(chb|cb|rb)(_|$)|select|choose|radio", "Select"),
               (r"collect|favou?r|wish|follow|attention", "Save"), (r"search", "Search"), (r"scan", "Scan"),
               (r"share", "Share"), (r"more|menu", "More"), (r"submit|commit|confirm|(^|_)ok(_|$)|sure|done|finish|save", "OK"),
               (r"edit|modify", "Edit"), (r"refresh|retry|reload|again|error|fail", "Retry"),
               (r"login|sign_?in", "Sign in"), (r"register|sign_?up", "Register"), (r"setting", "Settings"),
               (r"expand|unfold|open", "Open"), (r"(^|_)(fold|collapse)(_|$)", "Fold"), (r"(^|_)(top|totop)(_|$)", "Top")]
TAP_THINGS = [(r"^(msg|message|news|notice)", "Messages"), (r"^coupon", "Coupons"), (r"^(address|area|location|region)$", "Area"),
              (r"^(phone|tel|call)$", "Call"), (r"^(service|kefu|custom)", "Service"), (r"^(help|rule|tip|tips|question|explain)$", "Help"),
              (r"^(play|video)$", "Play"), (r"^(photo|camera|pic|picture)$", "Photo"), (r"^(head|avatar)$", "Profile"),
              (r"^(buy|pay|settle|balance)$", "Buy"), (r"^(home|index)$", "Home"), (r"^(company|school|account)$", None),
              (r"^(container|root|layout|item\d*|content|main|rl|ll|fl|cl|view)$", "Open")]
TAP_TYPES = set("tv iv btn bt lv v img image imageview text txt etv ctv civ ib icon bg tag".split())
TAP_PREFIXES = set("cart shop product home main agile mydd dd new checkout order goods".split())
TEXT_CALLS = r"setText|setHint|append|setCompoundDrawables\w*|setTextViewText"
IMAGE_CALLS = r"setImage\w*|setBackground\w*"


def radio_word(vid):
    """A radio button's word: what its id names past its kind (rb_30days: 30days)."""
    words = [t for t in vid.lower().split("_") if t and t not in TAP_TYPES | {"rb", "rbtn", "radio"} and not t.isdigit()]
    return " ".join(words[-2:]).capitalize() or tap_word(vid)


def tap_word(vid):
    low = vid.lower()
    word = next((w for pat, w in TAP_NAMES + TAP_ACTIONS if re.search(pat, low)), None)
    if word:
        return word
    tokens = [t for t in low.split("_") if t and t not in TAP_TYPES and not t.isdigit()]
    for t in reversed(tokens):
        for pat, w in TAP_THINGS:
            if re.search(pat, t):
                return w or t.capitalize()
    words = [t for t in tokens if t not in TAP_PREFIXES] or tokens or [low]
    return " ".join(words[-2:]).capitalize()


def lookup_var(g, s):
    start, _ = g.statement(s)
    m = re.match(r"\s*(?:final\s+)?(?:[A-Z][\w.]*(?:<[^=]*>)?\s+)?(?:[\w.]+\.)?(\w+)\s*=[^=]", g.code[start:s])
    return m.group(1) if m else None


def calls_on(g, s, e, calls):
    """The view of the lookup at s is the receiver of one of calls (chained or through its variable)."""
    if re.match(r"\s*\)\s*\)?\s*\.\s*(?:%s)\s*\(" % calls, g.code[e:e + 80]):
        return True
    v = lookup_var(g, s)
    return bool(v and re.search(r"(?<![\w$])%s\s*\)?\s*\.\s*(?:%s)\s*\(" % (re.escape(v), calls), g.code))


def tapped(g, s, e, block):
    if calls_on(g, s, e, r"setOn(?:Long)?ClickListener"):
        return True
    if block and (re.search(r"(\bcase|==)\s*$", g.code[max(0, s - 20):s]) or re.match(r"\s*==", g.code[e:e + 10])):
        head = g.code[g.statement(block[0])[0]:block[0]]
        return bool(re.search(r"\bon\w*Click\s*\(", head) or "onClick(" in g.code[block[0]:s])
    return False


def filled_image(g, s, e):
    if calls_on(g, s, e, IMAGE_CALLS):
        return True
    v = lookup_var(g, s)
    return bool(v and re.search(r"\b\w*(?:[Ii]mage|[Ll]oad|[Dd]isplay|into|Icon|Pic)\w*\s*\([^;]*(?<![\w$.])%s\s*[,)]"
                                % re.escape(v), g.code))


def tap_drawables():
    for n, (off, pressed, on) in enumerate(TAP_COLOURS):
        path = os.path.join(RES["001"], "drawable", "tap_%d.xml" % n)
        item = lambda state, c: ('    <item%s>\n        <shape android:shape="rectangle">\n            <solid android:color='
                                 '"%s" />\n            <corners android:radius="4dp" />\n            <size android:width='
                                 '"32dp" android:height="32dp" />\n        </shape>\n    </item>\n' % (state, c))
        with open(path, "w", encoding="utf-8") as out:
            out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- A tappable placeholder: off, pressed, checked or '
                      'selected, else plain (tools/res_layouts.py, the tap rule) -->\n<selector xmlns:android='
                      '"http://schemas.android.com/apk/res/android">\n' + item(' android:state_enabled="false"', "#FFE0E0E0")
                      + item(' android:state_pressed="true"', pressed) + item(' android:state_checked="true"', on)
                      + item(' android:state_selected="true"', on) + item("", off) + "</selector>\n")


def tap_layout(p, text, ids, code_text=False):
    """text with the bare tappable views of ids ({id: [(file, start, end, block)]}) given a size and a word or shape
    (code_text: also the text views whose text the code sets)."""
    n, out, last = 0, [], 0
    for m in re.finditer(r'<([\w.$]+)((?:\s+[\w:]+="[^"]*")*)(\s*)(/?)>', text):
        attrs = dict(re.findall(r'([\w:]+)="([^"]*)"', m.group(2)))
        vid = re.sub(r"^@\+?id/", "", attrs.get("android:id", ""))
        if vid not in ids or not all(a == "android:id" or a.startswith("android:layout_") or
                                     a in ("android:visibility", "android:orientation") for a in attrs):
            continue
        tag, sites = m.group(1), ids[vid]
        chain = p.chain(tag)
        if tag == "View" or "TextView" in chain and not {"EditText", "CompoundButton"} & set(chain):
            if not code_text and any(calls_on(g, s, e, TEXT_CALLS) for g, s, e, _ in sites):
                continue
            add = {"android:text": tap_word(vid), "android:gravity": "center", "android:paddingLeft": "8dp",
                   "android:paddingRight": "8dp"}
            tag = "TextView" if tag == "View" else tag
        elif "ImageView" in chain:
            if any(filled_image(g, s, e) for g, s, e, _ in sites):
                continue
            add = {"android:contentDescription": tap_word(vid)}
        elif "ViewGroup" in chain and not m.group(4) == "" and not re.search(
                r"List|Recycler|Pager|Scroll|WebView|Refresh|Banner|Flipper|Switcher|Tab", tag):
            add = {"android:contentDescription": tap_word(vid)}
        else:
            continue
        add["android:background"] = "@drawable/tap_%d" % (n % len(TAP_COLOURS))
        n += 1
        head = m.group(2)
        for dim in ("android:layout_height", "android:layout_width"):
            if attrs.get(dim) == "0dp" and "android:layout_weight" not in attrs:
                head = head.replace('%s="0dp"' % dim, '%s="wrap_content"' % dim)
        indent = (re.findall(r"\n([ \t]+)android:", head) or ["    "])[-1]
        head += "".join('\n%s%s="%s"' % (indent, k, v) for k, v in add.items())
        out += [text[last:m.start()], "<" + tag + head + m.group(3) + m.group(4) + ">"]
        last = m.end()
        if tag != m.group(1) and not m.group(4):
            close = text.find("</%s>" % m.group(1), m.end())
            out += [text[last:close], "</%s>" % tag]
            last = close + len("</%s>" % m.group(1))
    return "".join(out + [text[last:]]), n


def tap_all(p, dry, code_text=False):
    """Gives the bare tappable views of every project layout a size and a word or shape (see TAP_WORDS)."""
    paths = {os.path.basename(x)[:-4]: x for r in RES.values() for x in glob.glob(os.path.join(r, "layout*", "*.xml"))}
    scan = Scan(p, set(paths))
    scan.run()
    holding = {}
    for name, vid in scan.sites:
        holding.setdefault(vid, set()).add(name)

    def here(name, vid, g, s):
        """A lookup in a class whose own screen layout holds the id is of that screen, not of a row it inflates."""
        content = {u[0] for u in scan.targets(g.at(s)[0]) if u[1] != "plain"} if g.at(s)[0] else set()
        return name in content or not content & holding[vid]

    byl, tapped_ids = {}, set()
    for (name, vid), sites in scan.sites.items():
        if any(tapped(g, s, e, b) and here(name, vid, g, s) for g, s, e, b in sites):
            byl.setdefault(name, {})[vid] = sites
            tapped_ids.add(vid)
    for (name, vid), sites in scan.sites.items():   # the ids of an array of tappable ids
        if vid not in byl.get(name, {}) and any(array_tapped(g, s, vid, tapped_ids) for g, s, e, b in sites):
            byl.setdefault(name, {})[vid] = sites
    changed = views = 0
    for name in sorted(byl):
        for path in sorted(x for r in RES.values() for x in glob.glob(os.path.join(r, "layout*", name + ".xml"))):
            text = open(path, encoding="utf-8").read()
            new, n = tap_layout(p, text, byl[name], code_text)
            if n:
                changed, views = changed + 1, views + n
                if dry:
                    print("==", path, "\n" + new)
                else:
                    with open(path, "w", encoding="utf-8") as out:
                        out.write(new)
    if not dry:
        tap_drawables()
    print("res_layouts --tap: %d views in %d layouts" % (views, changed), file=sys.stderr)


# --fit: the layouts as the code finds their views. In each layout, from the lookups of the classes that inflate it
# (the layout each class inflates decides where classes disagree on one id):
# - a view is of the type the code casts it to (or declares it as): the app's own widget class where the code names one;
# - a view that the code looks a child up through (`parent.findViewById(R.id.child)`, `parent` a looked-up view) is a
#   group holding that child (of the type the code casts it to, else a vertical LinearLayout);
# - the ids that a RadioGroup's checked listener switches on are RadioButtons inside that group;
# - a view whose layout params the code casts to X.LayoutParams stands in a parent of kind X (wrapped in one);
# then the tap rule runs with its words also on the bare tappable text views whose text the code sets later (the
# code's text then replaces it), and a tappable text view that its layout gives no text gets its word.
# Only layouts the tool wrote (every view bare: id, size and the tap rule's attributes) are rearranged; what a
# hand-arranged layout would need is printed, to be mended by hand. Re-run, it changes nothing.
TOOL_ATTRS = set("android:id android:layout_width android:layout_height android:orientation android:text android:gravity "
                 "android:paddingLeft android:paddingRight android:background android:contentDescription android:layout "
                 "class xmlns:android xmlns:app".split())
NOT_PARENTS = re.compile(r"Recycler|ListView|GridView|AbsListView|AdapterView|Pager|Gallery|Spinner|LayoutManager")


class El:
    def __init__(self, tag, attrs):
        self.tag, self.attrs, self.kids, self.up = tag, attrs, [], None

    def get(self, k):
        return next((v for a, v in self.attrs if a == k), None)

    def set(self, k, v):
        for a in self.attrs:
            if a[0] == k:
                a[1] = v
                return
        self.attrs.append([k, v])

    def drop(self, k):
        self.attrs = [a for a in self.attrs if a[0] != k]

    def vid(self):
        return re.sub(r"^@\+?id/", "", self.get("android:id") or "")

    def walk(self):
        yield self
        for k in self.kids:
            yield from k.walk()

    def copy(self):
        c = El(self.tag, [list(a) for a in self.attrs])
        for k in self.kids:
            kc = k.copy()
            kc.up = c
            c.kids.append(kc)
        return c

    def within(self, vid):
        e = self.up
        while e is not None:
            if e.vid() == vid:
                return True
            e = e.up
        return False


def parse_layout(text):
    """The element tree of a layout written as the tool writes them (no comments, no text), else None."""
    body = re.sub(r"^\s*<\?xml[^>]*\?>", "", text)
    if "<!--" in body or "<![CDATA[" in body:
        return None
    root, stack = None, []
    for m in re.finditer(r'<(/?)([\w.$:]+)((?:\s+[\w:.]+\s*=\s*"[^"]*")*)\s*(/?)>|([^<\s][^<]*)', body):
        if m.group(5):
            return None
        if m.group(1):
            stack.pop()
            continue
        e = El(m.group(2), [list(a) for a in re.findall(r'([\w:.]+)\s*=\s*"([^"]*)"', m.group(3))])
        if stack:
            e.up = stack[-1]
            stack[-1].kids.append(e)
        else:
            root = e
        if not m.group(4):
            stack.append(e)
    return root


def dump_layout(root):
    out = ['<?xml version="1.0" encoding="utf-8"?>']

    def emit(e, ind):
        pad = " " * ind
        out.append(pad + "<" + e.tag)
        for i, (k, v) in enumerate(e.attrs):
            out.append(pad + '    %s="%s"' % (k, v) + ((" />" if not e.kids else ">") if i == len(e.attrs) - 1 else ""))
        if not e.attrs:
            out[-1] += " />" if not e.kids else ">"
        for k in e.kids:
            out.append("")
            emit(k, ind + 4)
        if e.kids:
            out.append(pad + "</%s>" % e.tag)
    emit(root, 0)
    return "\n".join(out) + "\n"


def tool_made(root):
    return all(a[0] in TOOL_ATTRS or a[0].startswith("app:") for e in root.walk() for a in e.attrs) and \
        all(re.match(r"@drawable/tap_\d$", e.get("android:background")) for e in root.walk() if e.get("android:background"))


def brace_end(code, i):
    """The end of the braces opening at i."""
    depth = 0
    for j in range(i, len(code)):
        depth += {"{": 1, "}": -1}.get(code[j], 0)
        if depth == 0:
            return j + 1
    return len(code)


def cast_type(p, g, s, e):
    """The type that the code casts the view of the lookup at s to, or declares its variable as (not a cast of a
    lookup chained on it)."""
    if re.match(r"\s*\)\s*\.", g.code[e:e + 40]):
        return None
    before = g.code[max(0, s - 300):s]
    if re.search(r"(\w+)\s*\(\s*$", before) and re.search(r"(\w+)\s*\(\s*$", before).group(1) in BY_CALL:
        return None
    t = id_type(p, g, s, e)
    known = t in p.index or t in p.lib or t in FW or t and t.startswith(("android.", "java"))
    return None if t in (None, "View", "Object") or re.fullmatch(r"[A-Z]", t or "") or known and not p.is_view(t) else t


def expr_before(code, i):
    """The expression (names, dots, calls, casts) that ends at i."""
    j, depth = i, 0
    while j > 0:
        c = code[j - 1]
        if c == ")":
            depth += 1
        elif c == "(":
            if not depth:
                break
            depth -= 1
        elif not depth and not (c.isalnum() or c in "_$. \t\n"):
            break
        j -= 1
    return code[j:i]


def norm_expr(x):
    x, depth, start = re.sub(r"\s*\.\s*", ".", x.strip()), 0, 0
    for i, c in enumerate(x):   # the last word at the top level (not the type or keyword before a name)
        depth += {"(": 1, ")": -1}.get(c, 0)
        if c.isspace() and not depth:
            start = i + 1
    x = re.sub(r"\(\s*[A-Z][\w.$]*(?:<[^()]*>)?\s*\)", "", x[start:])
    x = re.sub(r"[()\s]", "", x)
    return re.sub(r"^(?:\w+\.)?this\.", "", x).strip(".")


def lookup_receiver(g, s):
    """The receiver of the findViewById call whose argument starts at s, written plainly ('' for none), and the id
    of the lookup it is when it is one itself (a.findViewById(R.id.p).findViewById(R.id.c))."""
    m = re.search(r"\.\s*findViewById\s*\(\s*(?:\(\s*\w+\s*\)\s*)?$", g.code[max(0, s - 80):s])
    if not m:
        return "", None
    dot = max(0, s - 80) + m.start()
    raw = expr_before(g.code, dot)
    c = re.search(r"findViewById\s*\(([^()]*)\)\s*$", raw)
    ids = [r[3] for r in g.refs if r[2] == "id" and c and dot - len(raw) + c.start(1) <= r[0] < dot]
    return norm_expr(raw), (ids[-1] if ids else None)


def assigned_id(p, g, cls, var, pos):
    """The id of the lookup last assigned to var (a receiver as lookup_receiver writes it) before pos in cls
    (text order), else None."""
    if not var or cls is None or not re.fullmatch(r"[\w$.]+", var):
        return None
    found = None
    last = var.split(".")[-1]
    for m in re.finditer(r"(?<![\w$])%s\s*=(?!=)" % re.escape(last), g.code[cls.start:pos]):
        if norm_expr(expr_before(g.code, cls.start + m.start() + len(last))) != var:
            continue
        start = cls.start + m.end()
        end = g.code.find(";", start)
        ids = [r for r in g.refs if r[2] == "id" and start <= r[0] < end]
        found = ids[0][3] if ids and re.search(r"findViewById\s*\(\s*$", g.code[start:ids[0][0]]) else None
    return found


def id_arrays(g):
    """{array name: [ids]} of the int arrays of ids that file g writes out."""
    out = {}
    for m in re.finditer(r"(\w+)\s*=\s*(?:new\s+int\s*\[\s*\]\s*)?\{([^{}]*)\}", g.code):
        ids = [r[3] for r in g.refs if r[2] == "id" and m.start(2) <= r[0] < m.end(2)]
        if ids and re.fullmatch(r"[\s,]*", re.sub(r"(?:[\w.]+\.)?R\s*\.\s*id\s*\.\s*\w+|(?:%s)\.\w+\.\w+" % "|".join(RES_CLASSES), "", m.group(2))):
            out[m.group(1)] = (m.start(2), m.end(2), ids)
    return out


def array_tapped(g, s, vid, tapped_ids):
    """The id at s stands in an array of ids that the code makes tappable: its loop gives each a click listener,
    or most of its other ids are tapped."""
    for name, (a, b, ids) in id_arrays(g).items():
        if not a <= s < b:
            continue
        if re.search(r"for\s*\(\s*(?:final\s+)?int\s+(\w+)\s*:\s*(?:this\.)?%s\s*\)\s*\{?[^;]*findViewById\s*\(\s*\1\s*\)\s*"
                     r"\.\s*setOn(?:Long)?ClickListener" % re.escape(name), g.code):
            return True
        others = [i for i in ids if i != vid]
        return len(others) > 1 and sum(i in tapped_ids for i in others) * 2 > len(others)
    return False


def inner_block(code, s, block):
    """The innermost braces around s, within the member block."""
    depth, i = 0, s - 1
    while block and i > block[0]:
        if code[i] == "}":
            depth += 1
        elif code[i] == "{":
            if not depth:
                return (i, brace_end(code, i))
            depth -= 1
        i -= 1
    return block


def params_kind(p, g, cls, block, var, deep=True, field=True):
    """X of the `(X.LayoutParams) var.getLayoutParams()` that the member block casts var's params to, or the method
    it hands var to casts its parameter's to; for a field, the class's first such cast."""
    cast = r"\(\s*([\w.]+)\.LayoutParams\s*\)\s*(?:this\.)?%s\s*\.\s*getLayoutParams\s*\(\s*\)" % re.escape(var)
    end = cls.end or len(g.code)
    lo, hi = (block[0], block[1] or end) if block else (cls.start, end)
    m = re.search(cast, g.code[lo:hi])
    if m:
        return p.resolve(m.group(1), g)
    for c in re.finditer(r"\b(\w+)\s*\(([^;{}]*?)(?<![\w.$])%s\s*[,)]" % re.escape(var), g.code[lo:hi]) if deep else ():
        depth, idx = 0, 0
        for ch in c.group(2):
            depth += {"(": 1, ")": -1}.get(ch, 0)
            idx += ch == "," and depth == 0
        if depth:
            continue
        meth = re.search(r"\b%s\s*\(([^()]*)\)\s*(?:throws[^{;]*)?\{" % c.group(1), g.code[cls.start:end])
        params = [x.split()[-1] for x in meth.group(1).split(",") if x.strip()] if meth else []
        if idx < len(params):
            at = cls.start + meth.end() - 1
            x = params_kind(p, g, cls, (at, brace_end(g.code, at)), params[idx], False)
            if x:
                return x
    if field and block and not re.search(r"[\w>\]]\s+%s\s*[=;,)]" % re.escape(var), g.code[lo:hi]):   # a field
        m = re.search(cast, g.code[cls.start:end])
        if m:
            return p.resolve(m.group(1), g)
    return None


def fit_evidence(p, scan):
    """Per layout: casts {id: Counter}, parents {child: set(parent ids)}, params {id: X}, radios {group: [ids]}."""
    ev = {}
    arrays = {}   # file -> its id arrays
    for (name, vid), sites in scan.sites.items():
        d = ev.setdefault(name, {"casts": {}, "parents": {}, "params": {}, "radios": {}})
        for g, s, e, block in sites:
            cls = g.at(s)[0]
            if g.path not in arrays:
                arrays[g.path] = id_arrays(g)
            for arr, (a, b, ids) in arrays[g.path].items():
                if not a <= s < b:
                    continue
                # an array of ids that the code looks up one by one: (T) parent.findViewById(ids[i])
                for m in re.finditer(r"(?:\(\s*([A-Z][\w.]*)\s*\)\s*)?(?:(\w+)\s*\.\s*)?findViewById\s*\(\s*(?:this\.)?%s\s*\["
                                     % re.escape(arr), g.code):
                    t = p.resolve(m.group(1), g) if m.group(1) else None
                    if t and p.is_view(t) and t != "View":
                        d["casts"].setdefault(vid, Counter())[t] += 1
                    rec = norm_expr(expr_before(g.code, m.end(2))) if m.group(2) else ""
                    par = assigned_id(p, g, g.at(m.start())[0], rec, m.start())
                    if par and par != vid:
                        d["parents"].setdefault(vid, set()).add(par)
            if not re.search(r"findViewById\s*\(\s*$", g.code[max(0, s - 60):s]):
                continue
            t = cast_type(p, g, s, e)
            if t:
                d["casts"].setdefault(vid, Counter())[t] += 1
            rec, chained = lookup_receiver(g, s)
            par = chained or assigned_id(p, g, cls, rec, s)
            if par and par != vid:
                d["parents"].setdefault(vid, set()).add(par)
            var = lookup_var(g, s)
            if var and cls:
                # the braces around the lookup first (one branch of a method may cast another's views otherwise)
                x = params_kind(p, g, cls, inner_block(g.code, s, block), var, True, False) or params_kind(p, g, cls, block, var)
                if x and not NOT_PARENTS.search(x) and "ViewGroup" in p.chain(x) and x != "ViewGroup":
                    d["params"][(vid, par)] = x
            # a RadioGroup's checked listener: the ids its onCheckedChanged switches on
            if var and re.search(r"(?<![\w$.])(?:this\.)?%s\s*\.\s*setOnCheckedChangeListener\s*\(" % re.escape(var), g.code):
                for m in re.finditer(r"(?<![\w$.])(?:this\.)?%s\s*\.\s*setOnCheckedChangeListener\s*\(\s*(new\s+([\w.]+)\s*\(|this\b)"
                                     % re.escape(var), g.code):
                    body = None
                    if m.group(2) and p.index.get(p.resolve(m.group(2), g)) is not None:
                        n = p.index[p.resolve(m.group(2), g)]
                        body = (n.f, n.start, n.end)
                    elif m.group(2):    # an anonymous listener: the braces after its constructor's call
                        a = g.code.find("{", m.end())
                        body = (g, a, brace_end(g.code, a)) if a > 0 else None
                    elif cls:
                        body = (g, cls.start, cls.end or len(g.code))
                    if not body:
                        continue
                    f2, a, b = body
                    mm = re.search(r"\bonCheckedChanged\s*\([^)]*\)\s*\{", f2.code[a:b])
                    if not mm:
                        continue
                    end = brace_end(f2.code, a + mm.end() - 1)
                    ids = [r[3] for r in f2.refs if r[2] == "id" and a + mm.end() <= r[0] < end
                           and re.search(r"(\bcase|==)\s*$", f2.code[max(0, r[0] - 20):r[0]])]
                    if ids:
                        d["radios"].setdefault(vid, [])
                        d["radios"][vid] += [i for i in ids if i not in d["radios"][vid]]
    return ev


def retag(p, el, t, notes, where):
    """el becomes of type t (inflatable); a text it took from the tap rule becomes its description."""
    cls = p.inflatable(t)
    if cls == "View" or cls in p.chain(el_type(el)):
        return False
    if el.kids and "ViewGroup" not in p.chain(cls) and p.parent(cls) is not None:
        notes.append("%s: %s holds views, not a %s" % (where, el.vid(), t))
        return False
    el.tag = cls if "$" not in cls else "view"
    el.drop("class")
    if "$" in cls:
        el.attrs.insert(0, ["class", cls])
    if el.get("android:layout_height") == "0dp" and not el.get("android:layout_weight"):
        el.set("android:layout_height", "wrap_content")
    if "TextView" not in p.chain(cls) and el.get("android:text"):
        word = el.get("android:text")
        for k in ("android:text", "android:gravity", "android:paddingLeft", "android:paddingRight"):
            el.drop(k)
        if el.kids or "ViewGroup" in p.chain(cls) or "ImageView" in p.chain(cls):
            el.set("android:contentDescription", word)
    return True


def el_type(el):
    return el.get("class") if el.tag == "view" else el.tag


def fit_layout(p, name, root, d, made, notes, drawables=None, merges=()):
    """Mends root (in place) by the evidence d; returns the number of changes. Hand-arranged layouts (made False)
    are left, their wanted mends noted."""
    changed = 0
    by_id = lambda vid: [e for e in root.walk() if e.vid() == vid]
    where = name

    def need(what):
        notes.append("%s (by hand): %s" % (where, what))

    # radio groups: their ids RadioButtons inside them
    for grp, ids in sorted(d["radios"].items()):
        gs = by_id(grp)
        if not gs or not any(c.endswith("RadioGroup") for g in gs for t in [el_type(g)] + list(d["casts"].get(grp, {}))
                             for c in p.chain(t)):
            continue
        for i in ids:
            if made and not by_id(i):   # a radio button the layout lacks: in the group, with its word
                for g in gs:
                    rb = El("RadioButton", [["android:id", "@+id/" + i], ["android:layout_width", "wrap_content"],
                                            ["android:layout_height", "wrap_content"], ["android:text", radio_word(i)]])
                    rb.up = g
                    g.kids.append(rb)
                    changed += 1
            d["casts"].setdefault(i, Counter())["RadioButton"] += 0
            if not d["casts"][i]:
                d["casts"][i]["RadioButton"] = 1
            d["parents"].setdefault(i, set()).add(grp)
    # types
    for vid, types in sorted(d["casts"].items()):
        t = pick(p, types)
        if any(u not in p.chain(t) for u in types if types[u]):
            notes.append("%s: %s cast to %s by lookups of one layout: left" % (where, vid, " / ".join(sorted(types))))
            continue
        for el in by_id(vid):
            if el is root or t in p.chain(el_type(el)):
                continue
            if p.inflatable(t) in p.chain(el_type(el)):
                continue    # no nearer class that a layout can name
            if not made:
                need("%s as %s" % (vid, t))
            elif retag(p, el, t, notes, where):
                changed += 1
    # nesting
    for _ in range(4):
        moved = 0
        for child, pars in sorted(d["parents"].items()):
            occ = by_id(child)
            pars = {q for q in pars if by_id(q) and not any(e.within(child) for e in by_id(q))
                    and not any(NOT_PARENTS.search(c) for e in by_id(q) for c in p.chain(el_type(e)))}
            if not occ or not pars:
                continue
            missing = [q for q in sorted(pars) if not any(o.within(q) for o in occ)]
            if not missing:
                continue
            if not made:
                need("%s inside %s" % (child, ", ".join(missing)))
                break
            template = occ[0].copy()
            for q in missing:
                for pe in by_id(q):
                    chain = p.chain(el_type(pe))
                    if chain[-1] in FW and "ViewGroup" not in chain:   # (a type not known to the end may be a group)
                        casts = [t for t in d["casts"].get(q, {}) if "ViewGroup" in p.chain(t)]
                        kinds = [x for (c, pp), x in d["params"].items() if pp == q]
                        kind = casts[0] if casts else kinds[0] if kinds and len(set(kinds)) == 1 else "LinearLayout"
                        if not retag(p, pe, kind, notes, where):
                            pe.tag = "LinearLayout"
                        if pe.tag == "LinearLayout" and not pe.get("android:orientation"):
                            pe.set("android:orientation", "vertical")
                        if pe.get("android:layout_height") == "0dp":
                            pe.set("android:layout_height", "wrap_content")
                    if pe.get("android:layout_height") == "0dp" and not pe.get("android:layout_weight"):
                        pe.set("android:layout_height", "wrap_content")
                    c = template.copy()
                    if c.tag == "RadioButton" and not c.get("android:text"):
                        c.set("android:text", radio_word(child))
                    c.up = pe
                    pe.kids.append(c)
                    moved += 1
            for o in occ:
                if not any(o.within(q) for q in pars) and o.up is not None:
                    o.up.kids.remove(o)
        changed += moved
        if not moved:
            break
    # a view of a class that reads its pictures from the layout's attributes: those that the other layouts give it
    for el in root.walk() if made and drawables else ():
        got = drawables.get(el_type(el))
        if got and not any(a[0].startswith("app:") for a in el.attrs):
            el.attrs += [list(a) for a in got]
            root.set("xmlns:app", "http://schemas.android.com/apk/res-auto")
            changed += 1
    # layout params: a parent of kind X (the X of the lookup through the view's nearest group that has one)
    for vid in sorted({v for v, _ in d["params"]}):
        for el in by_id(vid):
            up, x = el.up, d["params"].get((vid, None))
            while up is not None:
                if (vid, up.vid()) in d["params"] and up.vid():
                    x = d["params"][(vid, up.vid())]
                    break
                up = up.up
            if not x or el.up is None:
                continue
            cls = p.inflatable(x)
            if el.up.tag == "merge":   # its parent: the class that inflates the layout into itself
                if not merges or all(x in p.chain(k) for k in merges):
                    continue
            elif x in p.chain(el_type(el.up)):
                continue
            if not made:
                need("%s in a %s" % (vid, x))
                continue
            w = El(cls if "$" not in cls else "view", [["android:layout_width", "match_parent" if
                   el.get("android:layout_width") == "match_parent" else "wrap_content"],
                   ["android:layout_height", "wrap_content"]])
            if "$" in cls:
                w.attrs.insert(0, ["class", cls])
            up = el.up
            up.kids[up.kids.index(el)] = w
            w.up, el.up = up, w
            w.kids.append(el)
            changed += 1
    return changed


def fit_all(p, dry, skip=()):
    paths = {}
    for r in RES.values():
        for x in sorted(glob.glob(os.path.join(r, "layout*", "*.xml"))):
            paths.setdefault(os.path.basename(x)[:-4], []).append(x)
    scan = Scan(p, set(paths))
    scan.run()
    ev = fit_evidence(p, scan)
    # a cast in a class whose layout the scan does not find: the one layout that defines the id
    holders = {}
    for name, ps in paths.items():
        for path in ps:
            for vid in set(re.findall(r'android:id="@\+id/(\w+)"', open(path, encoding="utf-8").read())):
                holders.setdefault(vid, set()).add(name)
    for g in p.files:
        for s, e, kind, vid, cls, _ in g.refs:
            if kind == "id" and len(holders.get(vid, ())) == 1 and re.search(r"findViewById\s*\(\s*$", g.code[max(0, s - 60):s]):
                name = next(iter(holders[vid]))
                d = ev.setdefault(name, {"casts": {}, "parents": {}, "params": {}, "radios": {}})
                t = cast_type(p, g, s, e)
                if t and not any((g, s) == (x[0], x[1]) for x in scan.sites.get((name, vid), ())):
                    d["casts"].setdefault(vid, Counter())[t] += 1
    drawables = {}   # class -> the app: attributes naming drawables that a layout gives it
    for ps in paths.values():
        for path in ps:
            for m in re.finditer(r'<([\w.]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', open(path, encoding="utf-8").read()):
                got = re.findall(r'(app:\w+)="(@drawable/\w+)"', m.group(2))
                if got and m.group(1) not in drawables:
                    drawables[m.group(1)] = got
    notes, changed = [], 0
    for name in sorted(ev):
        for path in paths.get(name, []):
            text = open(path, encoding="utf-8").read()
            root = parse_layout(text)
            if root is None:
                continue
            merges = [u[3].fq for u in scan.uses.get(name, []) if u[1] == "merge"]
            n = fit_layout(p, name, root, ev[name], tool_made(root), notes, drawables, merges)
            if n:
                changed += 1
                new = dump_layout(root)
                if dry:
                    print("==", path, "\n" + new)
                elif new != text:
                    with open(path, "w", encoding="utf-8") as out:
                        out.write(new)
    for n in notes:
        print("fit:", n, file=sys.stderr)
    print("res_layouts --fit: %d layouts" % changed, file=sys.stderr)


def main():
    args = [a for a in sys.argv[1:] if a not in ("-n", "--tap", "--fit")]
    os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
    if "--tap" in sys.argv:
        return tap_all(Project(), "-n" in sys.argv)
    if "--fit" in sys.argv:
        p = Project()
        fit_all(p, "-n" in sys.argv)
        return tap_all(p, "-n" in sys.argv, True)
    have = set()
    for res in list(RES.values()) + glob.glob("target/aars/*/res"):
        have.update(k[1] for k in defined(res) if k[0] == "layout")
    p = Project()
    used = {}
    for f in p.files:
        for s, e, kind, name, _, _ in f.refs:
            if kind == "layout" and not f.path.startswith("stubs"):
                used.setdefault(name, set()).add(f.part)
    for (rc, nested, field), (kind, name) in p.res.items():
        if kind == "layout":
            used.setdefault(name, set()).add("001")
    missing = {n for n in used if n not in have and (not args or n in args)}
    scan = Scan(p, missing)
    scan.run()
    for name in sorted(missing):
        text = render(p, name, scan)
        path = os.path.join(RES["002" if used[name] == {"002"} else "001"], "layout", name + ".xml")
        if "-n" in sys.argv:
            print("==", path)
            print(text)
        elif not os.path.exists(path):
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "w", encoding="utf-8") as out:
                out.write(text)
    for stub in sorted(scan.stub_layouts - have):
        path = os.path.join(RES["001"], "layout", stub + ".xml")
        if "-n" not in sys.argv and not os.path.exists(path):
            with open(path, "w", encoding="utf-8") as out:
                out.write('<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout xmlns:android='
                          '"http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent"\n'
                          '    android:layout_height="wrap_content" />\n')
    print("res_layouts: %d layouts, %d with views" % (len(missing), sum(1 for n in missing if scan.ids.get(n))),
          file=sys.stderr)


if __name__ == "__main__":
    main()
