/*
 * Adjusts corner sizes for the target's current offset: relative corner sizes pass through
 * unchanged, and any other size is wrapped in an AdjustedCornerSize shifted by minus
 * target.currentOffset().
 */
package app.ui;

public final class OffsetWrapper
{

    public final ShapeDrawable target;

    public OffsetWrapper(ShapeDrawable shapedrawable)
    {
        target = shapedrawable;
    }

    public final com.google.android.material.shape.CornerSize applyOffset(com.google.android.material.shape.CornerSize edgetreatment)
    {
        if (edgetreatment instanceof com.google.android.material.shape.RelativeCornerSize)
        {
            return edgetreatment;
        } else
        {
            return new com.google.android.material.shape.AdjustedCornerSize(-target.currentOffset(), edgetreatment);
        }
    }
}
