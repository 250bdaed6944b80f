package databinding;

import android.widget.FrameLayout;

/** Binding of a document tab's layout (fragment_matricula and the like): root and its list. */
public final class FragmentBinding {
    public final FrameLayout root;
    public final HeaderBinding header;

    /**
     * Unlike the bind methods, this takes views the caller has already found.
     */
    public FragmentBinding(FrameLayout root, HeaderBinding header) {
        this.root = root;
        this.header = header;
    }
}
