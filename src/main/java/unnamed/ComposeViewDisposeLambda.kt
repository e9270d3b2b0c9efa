/*
 * Runs one of two suspend bodies chosen by switchIndex. Branch 0 collects scope as a flow through
 * a ForwardingCollector built from target. Any other index runs a RecomposeAction in the host's
 * effect context, then clears the view's composition-context tag if the view still maps to this
 * host.
 */
package unnamed

import android.view.View
import dev.dalvino.sleeptimer.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ComposeViewDisposeLambda(
    private val scope: Any?,
    private val target: Any?,
    private val switchIndex: Int,
) {
    suspend fun run() {
        when (switchIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (scope as Flow<Any?>).collect(ForwardingCollector(4, target))
                // The collected flow never completes normally
                error("unreachable")
            }

            else -> {
                val host =
                    scope as CompositionHost
                val view =
                    target as View
                // The finally block also runs on cancellation or failure, so the tag is cleared
                // however the effect context ends.
                try {
                    withContext(host.effectContext, RecomposeAction(2, null, 1))
                } finally {
                    // Detach the composition context only if it still belongs to this host
                    if (ComposeViews.compositionFor(view) === host) {
                        view.setTag(
                            R.id.androidx_compose_ui_view_composition_context,
                            null,
                        )
                    }
                }
            }
        }
    }
}
