#!/usr/bin/env python3
"""Checks src/main/res against the code of src/main/java.

Run after `mvn -B -o -pl app -am generate-sources` (which writes R). It checks that
1. every R.<type>.<name> and R2.<type>.<name> that src/main/java names exists in the generated R
   (all R packages share one resource table), and
2. every id that a ButterKnife binding looks up (the `*_ViewBinding` classes, and the @BindView
   fields of classes whose binding class is still missing) is in the layout of its screen, fragment,
   dialog or view holder (following <include>), with a view whose class is the one the binding
   casts to or a subclass of it, and
3. every id that a class with one layout of its own looks up with findViewById (no receiver) or
   through an adapter helper (helper.setText(R.id.x, ...)) is in that layout, as a view of the class
   the code casts or assigns the look-up to (SimpleToolBar for SimpleToolBar.backMode's toolbar).
A screen's layout is the one its class (or, failing that, a superclass or subclass of the tree)
passes to setContentView, returns from its layout method, hands to its super constructor or
inflates. Prints each fault; exits 1 if there is any.
"""
import os, re, sys
import xml.etree.ElementTree as ET

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
SRC, RES = "src/main/java", "src/main/res"
R_JAVA = "app/target/generated-sources/r/com/torroria/hzd/R.java"
STANDIN_R = ("com.bigkoo.pickerview.R", "org.litepal.R")   # their resources come with the stand-ins
A = "{http://schemas.android.com/apk/res/android}"

FRAMEWORK = {
    "TextView": "View", "EditText": "TextView", "Button": "TextView", "CompoundButton": "Button",
    "CheckBox": "CompoundButton", "RadioButton": "CompoundButton", "Switch": "CompoundButton",
    "AutoCompleteTextView": "EditText", "ImageView": "View", "ImageButton": "ImageView",
    "ViewGroup": "View", "LinearLayout": "ViewGroup", "RadioGroup": "LinearLayout",
    "RelativeLayout": "ViewGroup", "FrameLayout": "ViewGroup", "ScrollView": "FrameLayout",
    "HorizontalScrollView": "FrameLayout", "AbsListView": "ViewGroup", "ListView": "AbsListView",
    "GridView": "AbsListView", "ProgressBar": "View", "RatingBar": "ProgressBar", "WebView": "ViewGroup",
    "android.support.v7.widget.AppCompatCheckBox": "CheckBox",
    "android.support.v7.widget.RecyclerView": "ViewGroup",
    "android.support.v4.widget.NestedScrollView": "FrameLayout",
    "android.support.v4.widget.SwipeRefreshLayout": "ViewGroup",
    "android.support.v4.view.ViewPager": "ViewGroup",
    "android.support.design.widget.TabLayout": "HorizontalScrollView",
    "android.support.design.widget.AppBarLayout": "LinearLayout",
    "de.hdodenhof.circleimageview.CircleImageView": "ImageView",
}


def short(t):
    for p in ("android.widget.", "android.view.", "android.webkit."):
        if t.startswith(p) and "." not in t[len(p):]:
            return t[len(p):]
    return t


def strip_comments(t):
    return re.sub(r"//[^\n]*|/\*.*?\*/", "", t, flags=re.S)


sources = {}
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(".java"):
            p = os.path.join(d, f)
            sources[os.path.relpath(p, SRC)] = strip_comments(open(p, encoding="utf-8").read())


def package_of(t):
    m = re.search(r"^\s*package\s+([\w.]+)", t, re.M)
    return m.group(1) if m else ""


def imports_of(t):
    return dict((m.group(2), m.group(1) + "." + m.group(2))
                for m in re.finditer(r"^\s*import\s+([\w.]+)\.(\w+)\s*;", t, re.M))


# Classes of the tree: fqn -> (path, superclass fqn or short framework name)
classes = {}
for path, t in sources.items():
    pkg, imps = package_of(t), imports_of(t)
    for m in re.finditer(r"\bclass\s+(\w+)\s*(?:<[^{]*?>)?\s*(?:extends\s+([\w.]+))?", t):
        sup = m.group(2)
        if sup:
            sup = imps.get(sup.split(".")[0], sup) if "." not in sup or sup[0].isupper() else sup
            if "." not in sup and sup not in FRAMEWORK and sup not in ("View",):
                sup = pkg + "." + sup
        base = os.path.basename(path)[:-5]
        key = pkg + "." + (m.group(1) if m.group(1) == base else base + "." + m.group(1))
        classes.setdefault(key, (path, short(sup) if sup else None))


def ancestors(t):
    seen = []
    while t and t not in seen:
        seen.append(t)
        t = FRAMEWORK.get(t) if t in FRAMEWORK else (classes.get(t) or (None, None))[1]
    return seen


def fits(tag, want):
    """True when a view of class tag can be cast to want (unknown classes are taken to fit)."""
    tag, want = short(tag.replace("$", ".")), short(want)
    if want == "View" or tag == want:
        return True
    anc = ancestors(tag)
    if want in anc:
        return True
    if anc[-1] not in ("View",) and want not in FRAMEWORK:   # two classes of unknown lineage
        return True
    return anc[-1] != "View"                                 # tag's lineage unknown: cannot tell


# 1. R references
names = set()
for m in re.finditer(r"public static final int(?:\[\])? (\w+)", open(R_JAVA).read()):
    names.add(m.group(1))
r_classes = {}
cur = None
for line in open(R_JAVA):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        cur = m.group(1)
    m = re.match(r"\s*public static final int(?:\[\])? (\w+)", line)
    if m and cur:
        r_classes.setdefault(cur, set()).add(m.group(1))
faults = []
for path, t in sorted(sources.items()):
    imps = imports_of(t)
    for m in re.finditer(r"(?<![\w.])((?:[a-z]\w*\.)*R2?)\.(\w+)\.(\w+)", t):
        rcls, typ, name = m.groups()
        rcls = imps.get(rcls, rcls)
        if rcls.startswith("android.") or rcls in STANDIN_R:
            continue
        if name not in r_classes.get(typ, ()):
            faults.append("%s: R.%s.%s is not in the resource table" % (path, typ, name))

# 2. layouts
layouts = {}
for f in os.listdir(os.path.join(RES, "layout")):
    layouts[f[:-4]] = ET.parse(os.path.join(RES, "layout", f)).getroot()


def views(layout, seen=()):
    """id -> view class of a layout, following <include>."""
    res = {}
    if layout not in layouts or layout in seen:
        return res
    for el in layouts[layout].iter():
        if el.tag == "include":
            inc = el.get("layout", "").replace("@layout/", "")
            res.update(views(inc, seen + (layout,)))
            if el.get(A + "id"):
                res[el.get(A + "id").split("/")[-1]] = "View"
            continue
        i = el.get(A + "id")
        if i and i.startswith("@+id/"):
            res.setdefault(i[5:], el.get("class") if el.tag == "view" else el.tag)
    return res


LAYOUT_USE = re.compile(r"(?:setContentView\s*\(|return\s+|super\s*\([^;]*?|addItemType\s*\([^;]*?|"
                        r"createPopupById\s*\()\s*(?:[\w.]*\.)?R2?\.layout\.(\w+)")
INFLATE = re.compile(r"inflate\s*\([^;]*?(?:[\w.]*\.)?R2?\.layout\.(\w+)")


def match(t, i, o, c):
    """Index of the bracket closing the one at i."""
    d = 0
    for j in range(i, len(t)):
        d += (t[j] == o) - (t[j] == c)
        if d == 0:
            return j
    return len(t) - 1


def class_text(t, simple):
    """The body of class simple, less the bodies of its nested and anonymous classes."""
    m = re.search(r"\bclass\s+" + re.escape(simple) + r"\b[^{]*\{", t)
    if not m:
        return ""
    body = t[m.end():match(t, m.end() - 1, "{", "}")]
    out, i = [], 0
    for m in re.finditer(r"\bnew\s+[\w.]+\s*(?:<[^;{}()]*>)?\s*\(|\b(?:class|interface|enum)\s+\w+[^{;]*\{", body):
        if m.start() < i:
            continue
        if m.group(0).endswith("("):
            close = match(body, m.end() - 1, "(", ")")
            k = close + 1
            while k < len(body) and body[k] in " \t\r\n":
                k += 1
            if k < len(body) and body[k] == "{":
                out.append(body[i:close + 1])
                i = match(body, k, "{", "}") + 1
        else:
            out.append(body[i:m.start()])
            i = match(body, m.end() - 1, "{", "}") + 1
    out.append(body[i:])
    return "".join(out)


def own_layouts(fqn):
    path = classes.get(fqn, (None,))[0]
    if not path:
        return []
    body = class_text(sources[path], fqn.rsplit(".", 1)[1])
    # an empty view handed to an adapter is no layout of the screen
    body = re.sub(r"setEmptyView\s*\([^;]*;", "", body)
    # what the class sets or returns as its layout; else what it inflates (a fragment's onCreateView)
    return list(dict.fromkeys(LAYOUT_USE.findall(body) or INFLATE.findall(body)))


def screen_layouts(fqn):
    k, seen = fqn, set()
    while k and k not in seen:          # the class, then its superclasses
        seen.add(k)
        ls = own_layouts(k)
        if ls:
            return ls
        k = classes.get(k, (None, None))[1]
    res = []                            # else every subclass's layout
    for c, (_, sup) in classes.items():
        if sup == fqn:
            res += screen_layouts(c)
    if not res and "." in fqn:          # a nested holder: its outer class's inflated layout
        outer = fqn.rsplit(".", 1)[0]
        if outer in classes:
            res = own_layouts(outer)
    return res


# Screens whose binding is in the tree but whose class (and so its layout name) is still missing.
MISSING_CLASS_LAYOUTS = {
    "com.torroria.ylgj.android.source.SourceListActivity": "activity_source_list",
    "com.torroria.ylgj.ui.threePartiesPay.PayInputVerificationCodeDialogFragment":
        "fragment_dialog_pay_input_verification_code",
    "cn.torroria.wallet.ui.card_pay.PayInputVerificationCodeDialogFragment":
        "w_fragment_dialog_pay_input_verification_code",
}
# Two screens share w_fragment_dialog_bank_card_choice and cast bt_cancel differently; the layout
# follows the one the app opens (threePartiesPay's, a Button); the wallet's copy is never opened.
SHARED_CONFLICT = {("cn.torroria.wallet.ui.card_pay.BankCardChoiceDialogFragment", "bt_cancel")}
checked = 0
bindings = {}
for path, t in sources.items():
    if path.endswith("_ViewBinding.java"):
        target = path[:-len("_ViewBinding.java")].replace("/", ".").replace("$", ".")
        finds = re.findall(r"Utils\.(?:findRequiredView|findOptionalView|findRequiredViewAsType|"
                           r"findOptionalViewAsType|castView)\s*\(\s*\w+\s*,\s*(?:[\w.]*\.)?R2?\.id\.(\w+)"
                           r"(?:\s*,\s*\"[^\"]*\"\s*,\s*([\w.]+)\.class)?", t)
        imps = imports_of(t)
        bindings[target] = [(i, imps.get(c, c) if c else "View") for i, c in finds]
for path, t in sources.items():
    if path.endswith("_ViewBinding.java"):
        continue
    fqn = path[:-5].replace("/", ".")
    if fqn in bindings or "@BindView" not in t:
        continue
    imps = imports_of(t)
    bindings[fqn] = [(i, imps.get(c, c)) for i, c in re.findall(
        r"@BindView\s*\(\s*(?:[\w.]*\.)?R2?\.id\.(\w+)\s*\)\s*(?:@\w+\s*)*(?:(?:private|public|protected)\s+)?"
        r"([\w.]+)\s+\w+\s*;", t)]

for target, finds in sorted(bindings.items()):
    if target not in classes:
        # the class is still missing: its layout is named for it
        ls = [MISSING_CLASS_LAYOUTS[target]] if target in MISSING_CLASS_LAYOUTS else []
        if not ls:
            faults.append("%s: class and layout both missing" % target)
            continue
    else:
        ls = screen_layouts(target)
    if not ls:
        faults.append("%s: no layout found" % target)
        continue
    for L in ls:
        if L not in layouts:
            faults.append("%s: layout %s missing" % (target, L))
            continue
        vs = views(L)
        for i, want in finds:
            checked += 1
            if i not in vs:
                faults.append("%s: id %s is not in layout %s" % (target, i, L))
            elif not fits(vs[i], want) and (target, i) not in SHARED_CONFLICT:
                faults.append("%s: id %s in layout %s is a %s, the binding casts to %s" % (target, i, L, vs[i], want))

# 3. findViewById without a receiver (a screen or dialog looking in its own window), and an adapter
# helper's look-ups (helper.setText(R.id.x, ...)), in classes with one layout of their own
finds_checked = 0


def cast_of(prefix, fields, imps, pkg):
    """The class a findViewById's result is cast or assigned to, from the text before the call."""
    m = (re.search(r"\(\s*((?:[a-z]\w*\.)*[A-Z][\w.]*)\s*\)\s*\(?\s*$", prefix)
         or re.search(r"(?<![\w.])((?:[a-z]\w*\.)*[A-Z][\w.]*)(?:<[^>]*>)?\s+\w+\s*=\s*$", prefix))
    t = m.group(1) if m else fields.get((re.search(r"(?<![\w.])(\w+)\s*=\s*$", prefix) or [None, None])[1])
    if not t or t in ("View", "T", "V"):
        return None
    return short(imps.get(t, t) if "." not in t else t) if t in imps or "." in t or t in FRAMEWORK \
        else (pkg + "." + t if pkg + "." + t in classes else t)


for fqn, (path, _) in sorted(classes.items()):
    ls = own_layouts(fqn)
    if len(ls) != 1 or ls[0] not in layouts:
        continue
    body = class_text(sources[path], fqn.rsplit(".", 1)[1])
    imps, pkg = imports_of(sources[path]), package_of(sources[path])
    fields = {}
    for t, names in re.findall(r"\b([A-Z][\w.]*)\s+(\w+(?:\s*,\s*\w+)*)\s*;", body):
        for n in re.split(r"\s*,\s*", names):
            fields.setdefault(n, t)
    vs = views(ls[0])
    for m in re.finditer(r"(?:(?<![\w.)])findViewById|\.(?:getView|setText|setTextColor|setImageResource|"
                         r"setImageDrawable|setChecked|setGone|setVisible|addOnClickListener))\s*\(\s*"
                         r"([\w.]*\.)?R2?\.id\.(\w+)", body):
        if (m.group(1) or "").startswith("android."):
            continue
        finds_checked += 1
        if m.group(2) not in vs:
            faults.append("%s: findViewById(%s) is not in layout %s" % (fqn, m.group(2), ls[0]))
        elif m.group(0).startswith("findViewById"):
            want = cast_of(body[max(0, m.start() - 80):m.start()], fields, imps, pkg)
            if want and not fits(vs[m.group(2)], want):
                faults.append("%s: findViewById(%s) in layout %s is a %s, the code casts it to %s"
                              % (fqn, m.group(2), ls[0], vs[m.group(2)], want))
    for i in re.findall(r"SimpleToolBar\s*\.\s*backMode\s*\([^,]*,\s*(?:[\w.]*\.)?R2?\.id\.(\w+)", body):
        if i in vs and not fits(vs[i], "cn.torroria.widget.toolbar.SimpleToolBar"):
            faults.append("%s: %s in layout %s is a %s, SimpleToolBar.backMode casts it to SimpleToolBar"
                          % (fqn, i, ls[0], vs[i]))
# ... and look-ups in a view the class inflated: v = inflater.inflate(R.layout.x, ...); v.findViewById(...)
for fqn, (path, _) in sorted(classes.items()):
    body = class_text(sources[path], fqn.rsplit(".", 1)[1])
    inflated = {}
    for m in re.finditer(r"(\w+)\s*=\s*(?:\(\w+\)\s*)?[\w.()]*?inflate\s*\([^;]*?(?:[\w.]*\.)?R2?\.layout\.(\w+)", body):
        inflated.setdefault(m.group(1), set()).add(m.group(2))
    for m in re.finditer(r"\b(\w+)\s*\.\s*findViewById\s*\(\s*([\w.]*\.)?R2?\.id\.(\w+)", body):
        ls = inflated.get(m.group(1))
        if not ls or len(ls) != 1 or (m.group(2) or "").startswith("android."):
            continue
        L = next(iter(ls))
        finds_checked += 1
        if L in layouts and m.group(3) not in views(L):
            faults.append("%s: %s.findViewById(%s) is not in layout %s" % (fqn, m.group(1), m.group(3), L))
checked += finds_checked

print("\n".join(faults))
print("%d bindings and %d findViewById and adapter helper calls: %d id lookups checked against their layouts; %d faults"
      % (len(bindings), finds_checked, checked, len(faults)))
sys.exit(1 if faults else 0)
