package app.ui;

import android.content.Context;

/**
 * Stand-in for the optical-centre members of a newer material's MaterialButton (1.4.0 lacks them):
 * C the shift of its content, j() the padding update that applies it.
 */
public class MaterialButton extends com.google.android.material.button.MaterialButton {
    public int C;
    private int[] basePadding;

    public MaterialButton(Context context) {
        super(context);
    }

    /** Shifts the content by C from the paddings it had before the first shift. */
    public void j() {
        if (basePadding == null) {
            basePadding = new int[] {getPaddingStart(), getPaddingEnd()};
        }
        setPaddingRelative(basePadding[0] + C, getPaddingTop(), basePadding[1] - C, getPaddingBottom());
    }
}
