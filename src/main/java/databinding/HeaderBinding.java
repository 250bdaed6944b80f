/*
 * Checks that a document tab's list_header view contains its listView, then keeps typed references
 * to both. bind is the only way to build one.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import incm.com.leitor.dua.R;

/** Binding of the list_header layout: the list of a document tab. */
public final class HeaderBinding {
    public final LinearLayout root;
    public final ListView listView;

    private HeaderBinding(LinearLayout root, ListView listView) {
        this.root = root;
        this.listView = listView;
    }

    public static HeaderBinding bind(View view) {
        ListView listView = (ListView) l5.a_2.s(view, R.id.listView);
        // A missing list is reported by its resource name rather than being left to fail at first
        // use.
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.listView));
        }
        return new HeaderBinding((LinearLayout) view, listView);
    }
}
