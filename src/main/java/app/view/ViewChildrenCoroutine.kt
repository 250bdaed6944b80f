package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/** Returns this view followed, if it is a [ViewGroup], by all of its descendant views, lazily.
 */
fun View.coroutineChildren() : Sequence<View> =
    sequence {
        yield(this@coroutineChildren)
        // descendants excludes the group itself, so the root is yielded first. A plain View yields
        // only itself.
        if (this@coroutineChildren is ViewGroup)
            yieldAll(this@coroutineChildren.descendants)
    }
