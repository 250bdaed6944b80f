package app.tutorial

import pl.droidsonroids.gif.GifDrawable

/** One page of the tutorial pager: its text and its GIF. */
class TutorialItem(@JvmField var text: String? = null, @JvmField var gif: GifDrawable? = null)
