package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.resources.StyleableIds;

import incm.com.leitor.dua.R;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * LineHeightTextView is a simple view inherit from {@link CompatTextView}, which applies the line
 * height given by its text appearance.
 */
public final class LineHeightTextView extends AppCompatTextView {

  public LineHeightTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);

    if (com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      // Indices 2 and 4 are positions in StyleableIds.stateAttrs. Index 2 wins, and 4 is read only
      // when 2 yields no size.
      TypedArray ta = context.getTheme().obtainStyledAttributes(resId, StyleableIds.stateAttrs);
      int lineHeight = getFirstDimensionPixelSize(getContext(), ta, 2, 4);
      ta.recycle();
      // -1 means neither index held a dimension, so setLineHeight is skipped and the current
      // height is kept.
      if (lineHeight >= 0) {
        setLineHeight(lineHeight);
      }
    }
  }

  /**
   * Returns the first dimension size in pixels found, or -1 if none of the given attributes is an
   * available dimension. Theme attributes are resolved against the context's theme.
   */
  public static int getFirstDimensionPixelSize(
    Context context, TypedArray attributes, int... attrIndices) {
    int dimension = -1;
    // The loop stops at the first non-negative size, so an explicit 0 counts as found.
    for (int i = 0; i < attrIndices.length && dimension < 0; i++) {
      int attrIndex = attrIndices[i];
      TypedValue tv = new TypedValue();
      // A theme-attribute reference is looked up in the context's theme. If it is missing, the
      // result is -1 and the next index is tried.
      if (attributes.getValue(attrIndex, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
        int referenceId = tv.data;
        TypedArray refAttributes =
          context.getTheme().obtainStyledAttributes((new int[] {referenceId}));
        dimension = refAttributes.getDimensionPixelSize(0, -1);
        refAttributes.recycle();
      } else {
        dimension = attributes.getDimensionPixelSize(attrIndex, -1);
      }
    }
    return dimension;
  }
}
