/*
 * Holds the shared drawing settings of a ShapeDrawable as a Drawable constant state: colours, tint
 * mode, stroke, scale, translation, shadow values, alpha and paint style. One constructor starts
 * from a shape model with defaults, the other copies an existing state, and newDrawable wraps this
 * state in a fresh ShapeDrawable.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;

public class ShapeState extends android.graphics.drawable.Drawable.ConstantState
{

    public int alpha;
    public ColorStateList fillTint;
    public ColorStateList rippleTint;
    public float scaleX;
    public float scaleY;
    public com.google.android.material.shape.ShapeAppearanceModel shape;
    public ShapeAppearance shapeAppearance;
    public Rect padding;
    public ElevationOverlayProvider shadowHelper;
    public int shadowOffset;
    public int shadowRadius;
    public android.graphics.Paint.Style style;
    public ColorStateList strokeTint;
    public float strokeWidth;
    public float translationX;
    public float translationY;
    public PorterDuff.Mode tintMode;

    /**
     * Defaults are full alpha 255, unit scale, no translation or shadow, SRC_IN tinting and
     * FILL_AND_STROKE; shapeAppearance stays null and strokeWidth stays 0.
     */
    public ShapeState(com.google.android.material.shape.ShapeAppearanceModel shapemodel)
    {
        fillTint = null;
        strokeTint = null;
        rippleTint = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        padding = null;
        scaleX = 1.0F;
        scaleY = 1.0F;
        alpha = 255;
        translationX = 0.0F;
        translationY = 0.0F;
        shadowOffset = 0;
        shadowRadius = 0;
        padding = null;
        style = android.graphics.Paint.Style.FILL_AND_STROKE;
        shape = shapemodel;
        shadowHelper = null;
    }

    /**
     * Every field is copied from shapestate; colour lists, shape models and the shadow helper are
     * shared by reference, while padding gets its own Rect, so editing one state's padding does
     * not reach the other.
     */
    public ShapeState(ShapeState shapestate)
    {
        fillTint = null;
        strokeTint = null;
        rippleTint = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        padding = null;
        scaleX = 1.0F;
        scaleY = 1.0F;
        alpha = 255;
        translationX = 0.0F;
        translationY = 0.0F;
        shadowOffset = 0;
        shadowRadius = 0;
        padding = null;
        style = android.graphics.Paint.Style.FILL_AND_STROKE;
        shape = shapestate.shape;
        shapeAppearance = shapestate.shapeAppearance;
        shadowHelper = shapestate.shadowHelper;
        strokeWidth = shapestate.strokeWidth;
        fillTint = shapestate.fillTint;
        strokeTint = shapestate.strokeTint;
        tintMode = shapestate.tintMode;
        rippleTint = shapestate.rippleTint;
        alpha = shapestate.alpha;
        scaleX = shapestate.scaleX;
        shadowRadius = shapestate.shadowRadius;
        scaleY = shapestate.scaleY;
        translationX = shapestate.translationX;
        translationY = shapestate.translationY;
        shadowOffset = shapestate.shadowOffset;
        style = shapestate.style;
        if (shapestate.padding != null)
        {
            padding = new Rect(shapestate.padding);
        }
    }

    @Override
    public final int getChangingConfigurations()
    {
        return 0;
    }

    @Override
    public Drawable newDrawable()
    {
        // The drawable is built on this same state object, not a copy, and has its textColor and
        // glow flags set to true before it is returned.
        ShapeDrawable shapedrawable = new ShapeDrawable(this);
        shapedrawable.textColor = true;
        shapedrawable.glow = true;
        return shapedrawable;
    }
}
