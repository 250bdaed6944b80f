package x;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;

/**
 * Stand-in for ConstraintSet.Constraint's internals: a the view id, b/c/d/e the property set,
 * motion, layout and transform groups, f the custom attributes.
 */
public class i_2 {
    public int a;
    public boolean override;
    public final Part b = new Part();
    public final Part c = new Part();
    public final Part d = new Part();
    public final Part e = new Part();
    public final HashMap<String, ConstraintAttribute> f = new HashMap<>();

    /** One group: a the guideline flag, h0 the helper type (1 a barrier), and the values read into it. */
    public static class Part {
        public boolean a;
        public int h0;
        public final HashMap<String, String> values = new HashMap<>();

        public void a(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }
}
