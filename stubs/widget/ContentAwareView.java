/*
 * Measures the span of children not GONE along one axis, so invisible children count; with none,
 * the result is 0.
 */
package widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for material's TabLayout.TabView content size (package-private): the extent of its visible children. */
public class ContentAwareView extends LinearLayout {
    public ContentAwareView(Context context) {
        super(context);
    }

    public int getContentWidth() {
        return extent(true);
    }

    public int getContentHeight() {
        return extent(false);
    }

    private int extent(boolean horizontal) {
        int start = Integer.MAX_VALUE;
        int end = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                start = Math.min(start, horizontal ? child.getLeft() : child.getTop());
                end = Math.max(end, horizontal ? child.getRight() : child.getBottom());
            }
        }
        return end < start ? 0 : end - start;
    }
}
