package app.ui;

public final class OffsetWrapper
{

    public final ShapeDrawable target;

    public OffsetWrapper(ShapeDrawable shapedrawable)
    {
        target = shapedrawable;
    }

    /**
     * Flat edges are returned unchanged. Any other edge is wrapped so it is shifted by the negated
     * current offset.
     */
    public final EdgeTreatment applyOffset(EdgeTreatment edgetreatment)
    {
        if (edgetreatment instanceof FlatEdgeTreatment)
        {
            return edgetreatment;
        } else
        {
            return new OffsetEdgeTreatment(-target.currentOffset(), edgetreatment);
        }
    }
}
