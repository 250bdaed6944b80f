package app.ui;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Stand-in for the MaterialShapeDrawable internals the shape parts reach (private, or missing from
 * material 1.4.0): values the spring-animated corner sizes, insetsListener told of their change,
 * and the path flags textColor and glow.
 */
public class ShapeDrawable extends MaterialShapeDrawable {
    public float[] values;
    public Object insetsListener;
    public boolean textColor;
    public boolean glow;

    /** A drawable with the state's shape, fill, stroke, tint, alpha, style and elevation. */
    public ShapeDrawable(ShapeState state) {
        super(state.shape);
        setFillColor(state.fillTint);
        setStrokeColor(state.strokeTint);
        setStrokeWidth(state.strokeWidth);
        setTintList(state.rippleTint);
        setTintMode(state.tintMode);
        setAlpha(state.alpha);
        setPaintStyle(state.style);
        setInterpolation(state.scaleY);
        setParentAbsoluteElevation(state.translationX);
        setElevation(state.translationY);
    }

    /** The left corners' mean size less the right corners' (corners from the top left, clockwise). */
    public float currentScale() {
        return values == null ? 0f : (values[0] + values[3] - values[1] - values[2]) / 2f;
    }

    /** The stroke's inset: half its width. */
    public float currentOffset() {
        return getStrokeWidth() / 2f;
    }
}
