/*
 * Covers small view and utility classes, each built directly and checked on its fields or outputs:
 * a bounded object pool, a reflective addSuppressed handle, shadow painter colours, a shape
 * drawable's state with a corner-inset wrapper, a depth-first view sequence, line height taken
 * from text appearances, and corner-size properties that shift a button's padding.
 */
package library;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.pool.ObjectPool;
import app.reflect.SuppressedMethodHolder;
import app.shadow.ShadowPainter;
import app.qrreader.InsetsListener;
import app.ui.IconPaddingProperty;
import app.ui.MaterialButton;
import app.ui.OffsetWrapper;
import app.ui.ShapeDrawable;
import app.ui.ShapeState;
import app.view.ViewChildrenCoroutineKt;
import app.widget.LineHeightTextView;
import incm.com.leitor.dua.R;
import kotlin.sequences.SequencesKt;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void objectPoolIsLastInFirstOutBoundedAndRejectsDuplicates() {
    // A capacity of zero is rejected.
    assertThrows(IllegalArgumentException.class, () -> new ObjectPool<String>(0));
    ObjectPool<String> pool = new ObjectPool<>(2);
    pool.release("a");
    assertTrue(pool.releaseUnique("b"));
    // The pool already holds two items, so c is not kept; the acquires below return b, then a,
    // then nothing.
    pool.release("c");
    // A full pool refuses d and reports false.
    assertFalse(pool.releaseUnique("d"));
    assertEquals("b", pool.acquire());
    // a is still pooled, so releasing it again counts as a duplicate and throws.
    assertThrows(IllegalStateException.class, () -> pool.releaseUnique("a"));
    assertEquals("a", pool.acquire());
    assertNull(pool.acquire());
  }

  @Test
  public void suppressedMethodAddsSuppressedExceptions() throws Exception {
    Throwable primary = new Exception();
    Throwable other = new Exception();
    // The holder's Method is invoked with primary as its receiver.
    SuppressedMethodHolder.addSuppressedMethod.invoke(primary, other);
    assertSame(other, primary.getSuppressed()[0]);
  }

  @Test
  public void shadowPainterFadesBlack() {
    ShadowPainter painter = new ShadowPainter();
    // The painter's shadow fades from alpha 68 through 20 to fully transparent black.
    assertEquals(Color.argb(68, 0, 0, 0), painter.startColor);
    assertEquals(Color.argb(20, 0, 0, 0), painter.midColor);
    assertEquals(Color.TRANSPARENT, painter.endColor);
    assertEquals(painter.cornerPaint.getFlags(), painter.edgePaint.getFlags());
  }

  @Test
  public void shapeStateMakesFreshDrawablesAndTheWrapperInsetsCorners() {
    ShapeState state = new ShapeState(ShapeAppearanceModel.builder().setAllCornerSizes(10f).build());
    state.fillTint = ColorStateList.valueOf(Color.RED);
    state.strokeWidth = 4f;
    // A new drawable shares the state's shape and fill tint by identity, and both textColor and
    // glow are set.
    ShapeDrawable drawable = (ShapeDrawable) state.newDrawable();
    assertTrue(drawable.textColor && drawable.glow);
    assertSame(state.shape, drawable.getShapeAppearanceModel());
    assertSame(state.fillTint, drawable.getFillColor());
    // Each newDrawable call makes a separate instance.
    assertNotSame(drawable, state.newDrawable());

    OffsetWrapper wrapper = new OffsetWrapper(drawable);
    RectF bounds = new RectF(0, 0, 100, 100);
    CornerSize relative = new RelativeCornerSize(0.5f);
    // Relative corner sizes come back unchanged; with this state's stroke width of 4, an absolute
    // corner of 10 on a 100 by 100 box comes back as 8.
    assertSame(relative, wrapper.applyOffset(relative));
    assertEquals(8f, wrapper.applyOffset(new AbsoluteCornerSize(10f)).getCornerSize(bounds), 0f);
  }

  @Test
  public void coroutineChildrenYieldsTheViewThenItsDescendants() {
    FrameLayout root = new FrameLayout(context);
    FrameLayout child = new FrameLayout(context);
    View leaf = new View(context);
    root.addView(child);
    child.addView(leaf);
    // A parent is yielded before its children, giving the order root, child, leaf.
    assertEquals(Arrays.asList(root, child, leaf),
      SequencesKt.toList(ViewChildrenCoroutineKt.coroutineChildren(root)));
  }


  @Test
  public void lineHeightComesFromTheTextAppearance() {
    int expected = context.getResources().getDimensionPixelSize(R.dimen.material_text_view_test_line_height);
    Context themed = new ContextThemeWrapper(context, R.style.TestThemeWithLineHeight);
    LineHeightTextView view = new LineHeightTextView(themed, null, 0);
    // This style sets the line height directly.
    view.setTextAppearance(themed, R.style.TestStyleWithLineHeight);
    assertEquals(expected, view.getLineHeight());
    LineHeightTextView fromTheme = new LineHeightTextView(themed, null, 0);
    // This style refers to a theme attribute, and it resolves to the same pixel size.
    fromTheme.setTextAppearance(themed, R.style.TestStyleWithThemeLineHeightAttribute);
    assertEquals(expected, fromTheme.getLineHeight());
    Context disabled = new ContextThemeWrapper(context, R.style.TestThemeWithLineHeightDisabled);
    LineHeightTextView off = new LineHeightTextView(disabled, null, 0);
    // With the theme that disables line height, no extra line spacing is added.
    off.setTextAppearance(disabled, R.style.TestStyleWithLineHeight);
    assertEquals(0f, off.getLineSpacingExtra(), 0f);
  }

  @Test
  public void cornerSizeChangesShiftTheButtonsContent() {
    // MaterialButton needs a MaterialComponents theme to inflate.
    MaterialButton button = new MaterialButton(new ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light));
    button.setPaddingRelative(20, 0, 20, 0);
    ShapeDrawable drawable = new ShapeDrawable(new ShapeState(ShapeAppearanceModel.builder().build()));
    IconPaddingProperty topLeft = new IconPaddingProperty(0);
    assertEquals(0f, topLeft.getValue(drawable), 0f);
    // This runs before values and insetsListener are set; the test then gives the drawable a
    // zeroed four-entry array.
    topLeft.setValue(drawable, 50f);
    drawable.values = new float[4];
    drawable.insetsListener = new InsetsListener(2, button);
    // With corner 0 at 200, C becomes 11 and the padding moves from 20 and 20 to 31 at the start
    // and 9 at the end.
    topLeft.setValue(drawable, 200f);
    assertEquals(200f, topLeft.getValue(drawable), 0f);
    assertEquals(11, button.C);
    assertEquals(31, button.getPaddingStart());
    assertEquals(9, button.getPaddingEnd());
    // Corner 3 at 200 as well doubles the shift to 22, giving a start padding of 42.
    new IconPaddingProperty(3).setValue(drawable, 200f);
    assertEquals(22, button.C);
    assertEquals(42, button.getPaddingStart());
  }
}
