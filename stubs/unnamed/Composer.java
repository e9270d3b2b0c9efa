package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

/** Stand-in for the toolkit's composer: reruns the bodies each pass, keeps remembered slots per group and builds plain Android views. */
public class Composer {
    public boolean inserting;
    public long compoundKeyHash;
    Context context;
    kotlinx.coroutines.CoroutineScope scope;
    ActionFunction content;
    LocalMap locals, rootLocals;
    Group root, cur;

    static final class Group {
        int key, sp, kp, kind;
        boolean node, skipped, prevIns, watch, hooked;
        long prevHash;
        Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> kids = new ArrayList<>();
        ArrayList<View> out;
        View view, outer;
        NodePolicy policy;
        Modifier mod;
        Object data;
        Dialog dialog;
        Function1 sized;
    }

    void init(Context ctx, FrameLayout host, ActionFunction body) {
        context = ctx;
        content = body;
        scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        rootLocals = new LocalMap(Locals.context, ctx, new LocalMap(Locals.density,
                new PixelDensity(ctx.getResources().getDisplayMetrics().density), null));
        root = new Group();
        root.node = true;
        root.view = host;
        root.policy = new NodePolicy(2, -1);
    }

    void recompose() {
        cur = root;
        root.sp = root.kp = 0;
        root.out = new ArrayList<>();
        locals = rootLocals;
        // The whole content reruns from the root on each pass, where the toolkit reruns only
        // invalidated recompose scopes.
        content.invoke(this, 0);
        exit();
    }

    void dispose() {
        dispose(root);
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
    }

    public boolean shouldExecute(int changed, boolean dirty) {
        // Always true, so every body runs on every pass, where the toolkit returns false to skip a
        // skippable body whose inputs are unchanged.
        return true;
    }

    public boolean shouldRender(int changed, boolean dirty) {
        return true;
    }

    public void startReusableNode() {
        enter(-1, true);
    }

    public void startNode() {
        enter(-1, true);
    }

    /**
     * Empty: the views come from leaf and container, where the toolkit's createNode calls the
     * factory to build the node.
     */
    public void createNode(Object factory) {
    }

    public void useNode() {
    }

    public void startReplaceGroup(int key) {
        enter(key, false);
    }

    public void startGroup(int key) {
        enter(key, false);
    }

    public void endGroup(boolean node) {
        exit();
    }

    public void end(boolean node) {
        exit();
    }

    public void skipToGroupEnd() {
        cur.skipped = true;
    }

    Object next() {
        Group g = cur;
        if (g.sp == g.slots.size()) g.slots.add(Composers.EMPTY);
        return g.slots.get(g.sp++);
    }

    public Object rememberedValue() {
        return next();
    }

    public void updateRememberedValue(Object v) {
        // Stores without notice: the replaced value is not dropped and nothing is told it was
        // remembered, where the toolkit informs RememberObserver values of both.
        cur.slots.set(cur.sp - 1, v);
    }

    public boolean changed(Object v) {
        Object o = next();
        updateRememberedValue(v);
        return !Objects.equals(o, v);
    }

    public boolean changedInstance(Object v) {
        Object o = next();
        updateRememberedValue(v);
        return o != v;
    }

    public boolean changedInt(int v) {
        return changed(v);
    }

    public boolean changedBoolean(boolean v) {
        return changed(v);
    }

    public boolean changedFloat(float v) {
        return changed(v);
    }

    public LocalMap currentLocalMap() {
        return locals;
    }

    public Object consume(LocalKey key) {
        for (LocalMap m = locals; m != null; m = m.next) if (m.key == key) return m.value;
        return key.dflt.invoke();
    }

    void enter(int key, boolean node) {
        Group p = cur, g = null;
        for (int i = p.kp; i < p.kids.size(); i++) {
            Group k = p.kids.get(i);
            if (k.key == key && k.node == node) {
                g = k;
                while (i-- > p.kp) dispose(p.kids.remove(p.kp));
                break;
            }
        }
        boolean fresh = g == null;
        if (fresh) {
            g = new Group();
            g.key = key;
            g.node = node;
            p.kids.add(p.kp, g);
        }
        p.kp++;
        g.parent = p;
        g.sp = g.kp = 0;
        g.skipped = false;
        g.prevIns = inserting;
        g.prevHash = compoundKeyHash;
        inserting = fresh;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        if (node) g.out = new ArrayList<>();
        cur = g;
    }

    void exit() {
        Group g = cur;
        if (g.skipped) {
            g.sp = g.slots.size();
            g.kp = g.kids.size();
            for (Group k : g.kids) collect(k, g.node ? g.out : host(g).out);
        }
        while (g.slots.size() > g.sp) drop(g.slots.remove(g.slots.size() - 1));
        while (g.kids.size() > g.kp) dispose(g.kids.remove(g.kids.size() - 1));
        if (g.parent == null) sync((ViewGroup) g.view, g.out);
        else if (g.node) build(g);
        inserting = g.prevIns;
        compoundKeyHash = g.prevHash;
        cur = g.parent;
    }

    static Group host(Group g) {
        Group p = g.parent;
        while (!p.node) p = p.parent;
        return p;
    }

    static void collect(Group k, ArrayList<View> out) {
        if (!k.node) for (Group c : k.kids) collect(c, out);
        else if (k.kind != 6) out.add(k.outer);
    }

    static void drop(Object o) {
        // Only Effect values are disposed on removal, where the toolkit calls onForgotten on every
        // RememberObserver that leaves the composition.
        if (o instanceof Effect) ((Effect) o).dispose();
    }

    static void dispose(Group g) {
        for (Object o : g.slots) drop(o);
        for (Group k : g.kids) dispose(k);
        if (g.dialog != null) g.dialog.dismiss();
    }

    Group container(int key, int kind, int gravity, Modifier m) {
        enter(key, true);
        cur.policy = new NodePolicy(kind, gravity);
        cur.mod = m;
        make(cur);
        return cur;
    }

    View leaf(int kind, Modifier m) {
        enter(-2 - kind, true);
        Group g = cur;
        g.mod = m;
        if (g.view == null) g.view = g.outer = kind == 1 ? new TextView(context) : kind == 2 ? new Button(context)
                : kind == 3 ? new Switch(context) : kind == 4 ? new DrawView(context) : new View(context);
        return g.view;
    }

    void make(Group g) {
        if (g.view != null) return;
        ViewGroup v = g.policy.kind == 2 ? new FrameLayout(context) : new LinearLayout(context);
        v.setClipChildren(false);
        g.view = g.outer = v;
    }

    static void sync(ViewGroup vg, ArrayList<View> out) {
        for (int i = 0; i < out.size(); i++) {
            View v = out.get(i);
            if (vg.getChildAt(i) != v) {
                ViewParent p = v.getParent();
                if (p != null) ((ViewGroup) p).removeView(v);
                vg.addView(v, i);
            }
        }
        if (vg.getChildCount() > out.size()) vg.removeViews(out.size(), vg.getChildCount() - out.size());
    }

    void build(Group g) {
        NodePolicy p = g.policy;
        if (p != null) {
            make(g);
            if (g.view instanceof LinearLayout) {
                LinearLayout l = (LinearLayout) g.view;
                l.setOrientation(p.kind);
                l.setGravity(p.gravity);
            }
            sync((ViewGroup) g.view, g.out);
        }
        Group h = host(g);
        apply(g, h.policy);
        if (g.kind != 6) h.out.add(g.outer);
        else if (g.dialog == null) {
            g.dialog = new Dialog(context);
            g.dialog.setOnCancelListener(x -> ((ClickAction) g.data).invoke());
            g.dialog.setContentView(g.outer);
            g.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            g.dialog.show();
        }
    }

    int px(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The compat type bits of the status bars, navigation bars and caption bar. */
    static final int SYSTEM_BARS = 7;

    /**
     * Modifiers end up as padding, margins, listeners, a background and LayoutParams for the
     * host's FrameLayout or LinearLayout, where the toolkit keeps them on its own layout nodes
     * rather than on Android views.
     */
    void apply(Group g, NodePolicy pp) {
        ArrayList<ModifierElement> es = new ArrayList<>();
        ModifierElement.flatten(g.mod, es);
        int w = -2, h = -2, grav = -1;
        float weight = 0, rot = 0, corner = 0;
        boolean fits = false, scroll = false;
        float[] pad = new float[4], mar = new float[4];
        Object click = null, bg = null, touch = null;
        g.sized = null;
        for (ModifierElement e : es) {
            switch (e.kind) {
                case ModifierElement.FILL: if (e.a != 0) w = -1; if (e.b != 0) h = -1; break;
                case ModifierElement.SIZE:
                    if (!Float.isNaN(e.a)) w = px(e.a);
                    if (!Float.isNaN(e.b)) h = px(e.b);
                    move(pad, mar);
                    break;
                case ModifierElement.WEIGHT: weight = e.a; break;
                case ModifierElement.PAD: pad[0] += e.a; pad[1] += e.b; pad[2] += e.c; pad[3] += e.d; break;
                // The insets element's own values are ignored and the system bars pad the node,
                // unlike the toolkit's windowInsetsPadding, which pads by the insets passed to it.
                case ModifierElement.INSETS: fits = true; break;
                case ModifierElement.SCROLL: scroll = true; break;
                case ModifierElement.LAYER:
                    LayerScope l = new LayerScope();
                    ((Function1) e.o).invoke(l);
                    // Only rotationZ is read from the layer block, where the toolkit's
                    // graphicsLayer also applies alpha, scale, translation and the other
                    // properties the block sets.
                    rot = l.rotationZ;
                    break;
                case ModifierElement.SIZED: g.sized = (Function1) e.o; break;
                case ModifierElement.ALIGN: grav = (int) e.a; break;
                case ModifierElement.CLICK: click = e.o; break;
                // Only a colour fill with a corner radius, where the toolkit's background takes a
                // colour or brush with any shape.
                case ModifierElement.BG: bg = e.o; corner = e.a; move(pad, mar); break;
                case ModifierElement.TOUCH: touch = e.o; break;
            }
        }
        if (fits) move(pad, mar);
        Object k = click, t = touch;
        View v = g.view;
        // Scrolling wraps the view in an Android ScrollView, where the toolkit scrolls the node's
        // content itself without an extra view.
        if (scroll && g.outer == v) {
            ScrollView s = new ScrollView(context) {
                @Override
                public void draw(Canvas canvas) {
                    canvas.clipRect(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
                    super.draw(canvas);
                }
            };
            s.addView(v, new FrameLayout.LayoutParams(-1, -2));
            g.outer = s;
        }
        View o = g.outer;
        if (!fits) v.setPaddingRelative(px(pad[0]), px(pad[1]), px(pad[2]), px(pad[3]));
        // The system bars' insets (WindowInsetsApi30) pad a node that asks for them.
        o.setOnApplyWindowInsetsListener(!fits ? null : (view, insets) -> {
            InsetsValue i = new WindowInsetsApi30(null, insets).getInsets(SYSTEM_BARS);
            view.setPadding(i.left, i.top, i.right, i.bottom);
            return insets;
        });
        if (fits) o.requestApplyInsets();
        o.setRotation(rot);
        if (k != null) o.setOnClickListener(x -> ((ClickAction) k).invoke());
        else if (!(o instanceof Button) && o.hasOnClickListeners()) {
            o.setOnClickListener(null);
            o.setClickable(false);
        }
        o.setOnTouchListener(t == null ? null : (x, ev) -> Boolean.TRUE.equals(((Function1) t).invoke(ev)));
        GradientDrawable d = null;
        if (bg != null) {
            d = new GradientDrawable();
            d.setColor(Color.toArgb((Long) bg));
            d.setCornerRadius(px(corner));
        }
        o.setBackground(d);
        if (!g.hooked) {
            g.hooked = true;
            o.addOnLayoutChangeListener((x, l, tp, r, b, ol, ot, or, ob) -> {
                if (r - l != or - ol || b - tp != ob - ot) {
                    if (g.sized != null) g.sized.invoke((long) (r - l) << 32 | (b - tp));
                    if (g.watch) Recomposer.invalidate();
                }
            });
        }
        ViewGroup.MarginLayoutParams lp;
        if (pp.kind == 2) {
            FrameLayout.LayoutParams f = new FrameLayout.LayoutParams(w, h);
            f.gravity = grav != -1 ? grav : pp.gravity;
            lp = f;
        } else {
            boolean vert = pp.kind == 1;
            if (weight == 0 && (vert ? h : w) == -1) weight = 1;
            if (weight > 0) if (vert) h = 0; else w = 0;
            LinearLayout.LayoutParams f = new LinearLayout.LayoutParams(w, h, weight);
            f.gravity = grav;
            lp = f;
        }
        lp.setMargins(px(mar[0]), px(mar[1]), px(mar[2]), px(mar[3]));
        o.setLayoutParams(lp);
    }

    static void move(float[] pad, float[] mar) {
        for (int i = 0; i < 4; i++) {
            mar[i] += pad[i];
            pad[i] = 0;
        }
    }
}
