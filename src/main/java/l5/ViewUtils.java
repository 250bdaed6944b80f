package l5;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

/** View lookups and list building for the help and info screens. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** A view with this id under one of root's direct children, or null. */
    public static View findViewById(View root, int id) {
        return a_2.s(root, id);
    }

    /**
     * Copies into a growable list; Arrays.asList alone is fixed-size and writes through to the
     * array.
     */
    public static <T> ArrayList<T> arrayListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
