package x;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** Stand-in for ConstraintSet's internals (private in constraintlayout 2.0.4): c its constraints by view id. */
public class n_2 {
    public final HashMap<Integer, i_2> c = new HashMap<>();

    /** A constraint from a tag's attributes: its android:id and its layout attributes. */
    public static i_2 d(Context context, AttributeSet attrs, boolean override) {
        i_2 constraint = new i_2();
        constraint.a = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1);
        constraint.override = override;
        // Copies raw attribute strings into d only, unlike ConstraintSet, which parses them into
        // typed fields.
        constraint.d.a(context, attrs);
        return constraint;
    }
}
