package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the fragment_info layout (the info page), built by InfoFragment. */
public final class InfoFragmentBinding {
    public final ConstraintLayout root;
    public final FragHeaderBinding header;

    /**
     * Views come unchecked from the caller; header, built only by bind, has its arrow and title.
     */
    public InfoFragmentBinding(ConstraintLayout root, FragHeaderBinding header) {
        this.root = root;
        this.header = header;
    }
}
