/*
 * Keeps the bottom view's height equal to the navigation bar's bottom inset each time insets are
 * dispatched. For example, a 48 px bar inset gives a 48 px view, and a hidden bar gives 0.
 */
package insets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Sizes MainActivity's bottom view to the navigation bar's inset, so the tabs sit above it. */
public final class BottomInsetsListener implements OnApplyWindowInsetsListener {
    private final View bottomView;
    private final Activity activity;

    public BottomInsetsListener(View bottomView, Activity activity) {
        this.bottomView = bottomView;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewGroup.LayoutParams params = bottomView.getLayoutParams();
        params.height = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        bottomView.setLayoutParams(params);
        // The insets are returned unconsumed, so views further down still receive them.
        return insets;
    }
}
