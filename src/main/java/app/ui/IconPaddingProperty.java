/*
 * Animatable float property that reads and writes one slot, chosen by index, of a ShapeDrawable's
 * values array, and on a change passes a size derived from the drawable's scale to the
 * MaterialButton held by its listener.
 */
package app.ui;


import app.qrreader.InsetsListener;
import androidx.dynamicanimation.animation.FloatPropertyCompat;

public final class IconPaddingProperty extends FloatPropertyCompat
{

    public final int index;

    public IconPaddingProperty(int i)
    {
        super("cornerSizeAtIndex" + i);
        index = i;
    }

    @Override
    public final float getValue(Object obj)
    {
        obj = (ShapeDrawable)obj;
        float af[] = ((ShapeDrawable) (obj)).values;
        if (af != null)
        {
            return af[index];
        } else
        {
            return 0.0F;
        }
    }

    /**
     * Does nothing when the array is null or already holds f; otherwise it stores f, updates the
     * button if a listener is set, and invalidates the drawable.
     */
    @Override
    public final void setValue(Object obj, float f)
    {
        obj = (ShapeDrawable)obj;
        float af[] = ((ShapeDrawable) (obj)).values;
        if (af != null)
        {
            int i = index;
            if (af[i] != f)
            {
                af[i] = f;
                Object obj1 = ((ShapeDrawable) (obj)).insetsListener;
                if (obj1 != null)
                {
                    f = ((ShapeDrawable) (obj)).currentScale();
                    obj1 = (MaterialButton)((InsetsListener) (obj1)).payload;
                    // The float-to-int cast truncates, so a scale of 50 gives 5.5, stored as 5;
                    // the button is changed and redrawn only when this differs from C.
                    i = (int)(0.11F * f);
                    if (((MaterialButton) (obj1)).C != i)
                    {
                        ((MaterialButton) (obj1)).C = i;
                        ((MaterialButton) (obj1)).j();
                        ((MaterialButton) (obj1)).invalidate();
                    }
                }
                ((ShapeDrawable) (obj)).invalidateSelf();
                return;
            }
        }
    }
}
