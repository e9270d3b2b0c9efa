package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import dev.dalvino.sleeptimer.R;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/** Stand-in for the toolkit's recomposer and ComponentActivity.setContent: hosts root compositions and reruns them on the main looper. */
public final class Recomposer {
    static final ArrayList<Composer> roots = new ArrayList<>();
    static final Runnable PASS = Recomposer::flush;
    static Handler handler;

    /** Posts one full recomposition of every root, unless one is already waiting. */
    public static synchronized void invalidate() {
        Looper l = Looper.getMainLooper();
        if (handler == null || handler.getLooper() != l) handler = new Handler(l);
        if (!handler.hasCallbacks(PASS)) handler.post(PASS);
    }

    /** Runs a waiting recomposition now (tests). */
    public static void flush() {
        if (handler != null) handler.removeCallbacks(PASS);
        for (Composer c : new ArrayList<>(roots)) c.recompose();
    }

    /** Sets a new root view as the activity's content and composes content.invoke(composer, 0) into it. */
    public static View setContent(Activity a, ActionFunction content) {
        UiComposer c = new UiComposer();
        FrameLayout host = new FrameLayout(a);
        c.init(a, host, content);
        // The root view holds its composition context until it is disposed (ComposeViewDisposeLambda clears it).
        CompositionHost context = new CompositionHost(Dispatchers.getMain());
        host.setTag(R.id.androidx_compose_ui_view_composition_context, context);
        Job holder = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.UNDISPATCHED,
                (Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object>) (scope, k) -> new ComposeViewDisposeLambda(context, host, 1).run(k));
        host.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                roots.remove(c);
                c.dispose();
                holder.cancel(null);
            }
        });
        roots.add(c);
        a.setContentView(host);
        c.recompose();
        return host;
    }
}
