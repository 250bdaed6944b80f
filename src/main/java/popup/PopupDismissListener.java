package popup;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/** Closes ShowActivity's QR popup at the first touch on its content. */
public final class PopupDismissListener implements View.OnTouchListener {

    /** The id the caller passes for this listener (1: the QR popup). */
    public final int kind;
    public final PopupWindow popupWindow;

    public PopupDismissListener(int kind, PopupWindow popupWindow) {
        this.kind = kind;
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The first touch action of any kind dismisses, and returning true consumes it so the
        // content sees none of it.
        popupWindow.dismiss();
        return true;
    }
}
