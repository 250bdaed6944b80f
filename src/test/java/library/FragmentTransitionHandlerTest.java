/*
 * Exercises one handler class whose behaviour depends on what each test puts in its owner and
 * target fields. The tests place a SparseArray, a future list with an executor, resources with a
 * package name, or an animator there before calling one method. Constraint sets are read from XML
 * text through a proxied resource parser. The last test counts calls to a parent's k() as a
 * manager's notify methods run.
 */
package library;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.*;

import app.account.FragmentTransitionHandler;

@RunWith(RobolectricTestRunner.class)
public class FragmentTransitionHandlerTest {
  /**
   * The Robolectric application context, used for parsing constraint sets and for looking up
   * string resources.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  /** A resource parser over plain XML text. */
  private static XmlResourceParser parser(String xml) throws Exception {
    XmlPullParser text = Xml.newPullParser();
    text.setInput(new StringReader(xml));
    // Moves to the root start tag, so the attribute view reads the root element's attributes.
    text.nextTag();
    AttributeSet attributes = Xml.asAttributeSet(text);
    // Each call goes to the pull parser when the pull parser implements the method's declaring
    // interface, and to the attribute set for AttributeSet methods; any other method returns null.
    return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
      new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) ->
        method.getDeclaringClass().isInstance(text) ? method.invoke(text, args)
          : method.getDeclaringClass() == AttributeSet.class ? method.invoke(attributes, args) : null);
  }

  @Test
  public void loadsAConstraintSetUnderItsId() throws Exception {
    FragmentTransitionHandler handler = new FragmentTransitionHandler();
    SparseArray<Object> sets = new SparseArray<>();
    // Loaded sets are stored in this array under the numeric part of their ids, so '#7' is read
    // back with key 7.
    handler.owner = sets;
    // Constraint #3 takes its width from its own attributes and its height from the nested Layout,
    // and both end up in one values map; the trailing Constraint #9 sits after the ConstraintSet
    // end tag.
    handler.loadConstraintSet(context, parser(
      "<ConstraintSet xmlns:android='http://schemas.android.com/apk/res/android' android:id='#7'>"
        + "<Constraint android:id='#3' android:layout_width='10dp'><Layout android:layout_height='5dp'/>"
        + "</Constraint><Guideline android:id='#4'/></ConstraintSet><Constraint android:id='#9'/>"));
    x.n_2 set = (x.n_2) sets.get(7);
    // Only #3 and #4 are counted, so #9 outside the set was not read.
    assertEquals(2, set.c.size());
    assertEquals("10dp", set.c.get(3).d.values.get("layout_width"));
    assertEquals("5dp", set.c.get(3).d.values.get("layout_height"));
    assertTrue(set.c.get(4).d.a);
  }

  @Test
  public void submitTaskKeepsOnlyPendingCancellableFutures() throws Exception {
    FragmentTransitionHandler handler = new FragmentTransitionHandler();
    LinkedList<Future<?>> futures = new LinkedList<>();
    ExecutorService executor = Executors.newSingleThreadExecutor();
    // The handler keeps submitted futures in target and runs them on the executor in owner.
    handler.target = futures;
    handler.owner = executor;
    w4.a_2 quick = new w4.a_2();
    quick.a = true;
    quick.b = () -> "done";
    // get() waits for the quick task, so it has finished before the next submit.
    assertEquals("done", handler.submitTask(quick).get());
    // With no permits the slow task blocks, so its future stays pending.
    Semaphore gate = new Semaphore(0);
    w4.a_2 slow = new w4.a_2();
    slow.a = true;
    slow.b = () -> {
      gate.acquireUninterruptibly();
      return null;
    };
    Future<?> pending = handler.submitTask(slow);
    // The finished quick future is gone from the list; only the pending one remains.
    assertEquals(Collections.singletonList(pending), futures);
    quick.a = false;
    // With a false the future is not listed, even though it is still queued behind the slow task
    // on the single worker.
    Future<?> unlisted = handler.submitTask(quick);
    assertEquals(Collections.singletonList(pending), futures);
    // Frees the worker, which finishes the slow task and then runs the unlisted one.
    gate.release();
    assertEquals("done", unlisted.get());
    executor.shutdown();
  }

  @Test
  public void getStringByNameLooksUpThePackagesStrings() {
    FragmentTransitionHandler handler = new FragmentTransitionHandler();
    handler.target = context.getResources();
    handler.owner = context.getPackageName();
    // A known name yields the string's value, and an unknown name yields null rather than an
    // exception.
    assertEquals("Leitor DUA", handler.getStringByName("app_name"));
    assertNull(handler.getStringByName("no_such_string"));
  }

  @Test
  public void onCancelEndsTheAnimator() {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.start();
    FragmentTransitionHandler handler = new FragmentTransitionHandler();
    handler.target = animator;
    handler.owner = new y0.r0_2();
    handler.onCancel();
    // onCancel has stopped the running animator.
    assertFalse(animator.isStarted());
  }

  @Test
  public void lifecycleCallsForwardToTheParentsManagerFirst() {
    // A one-element array, so the anonymous subclass can count calls.
    int[] asked = {0};
    y0.s_2 parent = new y0.s_2() {
      @Override
      public y0.h0 k() {
        asked[0]++;
        return super.k();
      }
    };
    // v is not set yet, so neither notify call reaches the counting parent.
    y0.h0 manager = new y0.h0(new y0.s_2());
    manager.l.notifyStart(false);
    manager.l.notifyCreate(false);
    assertEquals(0, asked[0]);
    manager.v = parent;
    manager.l.notifyStart(false);
    manager.l.notifyCreate(false);
    // With v set, each of the two notify calls asks the parent once.
    assertEquals(2, asked[0]);
  }
}
