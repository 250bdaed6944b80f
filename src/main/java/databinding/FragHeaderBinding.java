/*
 * Wraps a screen header view. It checks that the view contains a back arrow and a title before
 * handing out typed references to them and to the header itself.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import incm.com.leitor.dua.R;

/** Binding of the frag_header layout: the screen header with its back arrow and title. */
public final class FragHeaderBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView title;

    private FragHeaderBinding(ConstraintLayout root, ImageView backButton, TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
    }

    public static FragHeaderBinding bind(View view) {
        // id tracks the view being looked for, so a null lookup names the missing view in the
        // exception: backButton if the first check fails, title if the second does.
        int id = R.id.backButton;
        ImageView backButton = (ImageView) l5.a_2.s(view, id);
        if (backButton != null) {
            id = R.id.title;
            TextView title = (TextView) l5.a_2.s(view, id);
            if (title != null) {
                return new FragHeaderBinding((ConstraintLayout) view, backButton, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
