package app.ui;

/** Stand-in for material's StateListShapeAppearanceModel (material 1.4.0 lacks it), the type ShapeState keeps. */
public class ShapeAppearance {
}
