/*
 * Holds two untyped slots, target and owner, whose meaning depends on which method is called: each
 * method casts them to the types it needs, so the caller must fill them to match, such as a
 * LinkedList and an ExecutorService for submitTask, Resources and a package name for
 * getStringByName, a SparseArray owner for loadConstraintSet, or an Animator target with an r0_2
 * owner for onCancel. The notify methods expect an h0 owner and a CopyOnWriteArrayList target;
 * each first forwards its event to the parent level reached through the owner's v field, then
 * checks the target list. Nothing here synchronizes access to the two slots.
 */
package app.account;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.animation.Animation;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.RandomAccess;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.xmlpull.v1.XmlPullParserException;

import y0.h0;
import y0.r0_2;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTransitionHandler implements androidx.core.os.CancellationSignal.OnCancelListener {
    public Object target;
    public Object owner;

    /**
     * Leaves both slots null; they must be set before calling any method that casts them.
     */
    public FragmentTransitionHandler() {

    }

    /**
     * Stores the animation in target and leaves owner null.
     */
    public FragmentTransitionHandler(Animation animation) {
        this.target = animation;
        this.owner = null;
    }

    /**
     * True only while the future is neither cancelled nor done; submitTask uses this to decide
     * which tracked futures to keep.
     */
    public static boolean isPending(Future future) {
        return (future.isCancelled() || future.isDone()) ? false : true;
    }

    // Parses the constraint set for the first "id" attribute and stores it under that id.
    public void loadConstraintSet(Context context, XmlResourceParser xmlResourceParser) {
        x.n_2 constraintSet = new x.n_2();
        int attributeCount = xmlResourceParser.getAttributeCount();
        // Scans the root tag's attributes; only the first one named id starts parsing and the
        // method returns right after it, so a tag with no id attribute leaves owner untouched.
        for (int index = 0; index < attributeCount; index++) {
            String attributeName = xmlResourceParser.getAttributeName(index);
            String attributeValue = xmlResourceParser.getAttributeValue(index);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int attributeResourceValue;
                // A value with a slash, such as @+id/main, is resolved by the part after the slash
                // through getIdentifier; an unknown name yields 0, which skips the -1 fallback
                // below and becomes the key.
                if (attributeValue.contains("/")) {
                    String resourceName = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    attributeResourceValue = context.getResources().getIdentifier(resourceName, "id", context.getPackageName());
                } else {
                    attributeResourceValue = -1;
                }
                // Without a slash, the text after the first character is parsed as an integer, so
                // "#12" gives 12; a non-numeric tail throws NumberFormatException, which is not
                // caught here, and a one-character value only logs and keeps -1 as the key.
                if (attributeResourceValue == -1) {
                    if (attributeValue.length() > 1) {
                        attributeResourceValue = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    // Walks events from the parser's current position using the XmlPullParser
                    // constants: 0 start of document, 1 end of document, 2 start tag, 3 end tag.
                    int eventType = xmlResourceParser.getEventType();
                    // The constraint being built between its opening and closing tag; child tags
                    // such as Layout, Motion or Transform need it non-null and otherwise throw
                    // with the current line number.
                    x.i_2 constraint = null;
                    parsing:
                    while (true) {
                        if (eventType == 1) {
                            break;
                        }
                        if (eventType == 0) {
                            xmlResourceParser.getName();
                        } else if (eventType != 2) {
                            if (eventType == 3) {
                                // End tags are lowercased with Locale.ROOT, so they match
                                // regardless of case or device locale, whereas start tags below
                                // must match exactly.
                                String lowerCase = xmlResourceParser.getName().toLowerCase(Locale.ROOT);
                                switch (lowerCase) {
                                    // Closing the enclosing constraintset tag ends the walk;
                                    // closing a Constraint, Guideline or ConstraintOverride files
                                    // the built constraint into constraintSet.c under its a field
                                    // and clears it for the next one.
                                    case "constraintset":
                                        break parsing;
                                    case "constraint":
                                    case "guideline":
                                    case "constraintoverride":
                                        constraintSet.c.put(constraint.a, constraint);
                                        constraint = null;
                                        break;
                                }
                            }
                        } else {
                            String name = xmlResourceParser.getName();
                            switch (name) {
                                case "PropertySet":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.b.a(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                // Guideline and Barrier build a constraint the same way as
                                // Constraint and then set one field on its d part;
                                // ConstraintOverride differs only by passing true as the last
                                // argument.
                                case "Guideline":
                                    constraint = x.n_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    constraint.d.a = true;
                                    break;
                                case "ConstraintOverride":
                                    constraint = x.n_2.d(context, Xml.asAttributeSet(xmlResourceParser), true);
                                    break;
                                case "Motion":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.c.a(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case "Barrier":
                                    constraint = x.n_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    constraint.d.h0 = 1;
                                    break;
                                case "Transform":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.e.a(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case "CustomAttribute":
                                case "CustomMethod":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    // Custom entries read straight from the parser rather than
                                    // from an AttributeSet and are added to the current
                                    // constraint's f part.
                                    androidx.constraintlayout.widget.ConstraintAttribute.parse(context, xmlResourceParser, constraint.f);
                                    break;
                                case "Layout":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.d.a(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                case "Constraint":
                                    constraint = x.n_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    break;
                            }
                        }
                        // Unmatched tags fall through both switches, so their children are still
                        // visited on later iterations.
                        eventType = xmlResourceParser.next();
                    }
                } catch (XmlPullParserException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                } catch (IOException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                }
                ((SparseArray) this.owner).put(attributeResourceValue, constraintSet);
                return;
            }
        }
    }

    /**
     * Ends the animator held in target at once when the cancellation fires, then logs the r0_2
     * owner at verbose level when h0.G(2) returns true.
     */
    @Override // i0.a_2
    public void onCancel() {
        ((Animator) this.target).end();
        if (h0.G(2)) {
            Log.v("FragmentManager", "Animator from operation " + ((r0_2) this.owner) + " has been canceled.");
        }
    }

    /**
     * Calls the parent level first with true, and that call climbs further before its own check,
     * so the outermost level is handled first; v being null marks the top and stops the climb.
     */
    public void notifyStart(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyStart(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        // Returning here on an empty target list is the only path that completes normally once the
        // parent call has returned.
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Same order as notifyStart for the end event: the parent level through v first, then a normal
     * return only when the target list is empty.
     */
    public void notifyEnd(boolean recursive) {
        h0 manager = (h0) this.owner;
        androidx.appcompat.app.AppCompatActivity host = manager.t.i;
        y0.s_2 parent = manager.v;
        if (parent != null) {
            parent.k().l.notifyEnd(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Pause event, forwarded up the v chain with true before the target list is checked.
     */
    public void notifyPause(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyPause(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Resume event, following the notifyStart order: parent first, then a normal return only for
     * an empty target list.
     */
    public void notifyResume(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyResume(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Stop event; the owner must be an h0 and the target a CopyOnWriteArrayList or the casts throw
     * ClassCastException.
     */
    public void notifyStop(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyStop(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Destroy event, forwarded to the parent level before this level's list is examined.
     */
    public void notifyDestroy(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyDestroy(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Create event, same path as notifyEnd, including reading manager.t.i, which throws
     * NullPointerException if manager.t is null.
     */
    public void notifyCreate(boolean recursive) {
        h0 manager = (h0) this.owner;
        androidx.appcompat.app.AppCompatActivity host = manager.t.i;
        y0.s_2 parent = manager.v;
        if (parent != null) {
            parent.k().l.notifyCreate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Restart event, forwarded up the v chain first and then returning on an empty target list.
     */
    public void notifyRestart(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyRestart(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Attach event; the parent receives true whatever value this call was given.
     */
    public void notifyAttach(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyAttach(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Detach event, following the same parent-first order as the other notify methods.
     */
    public void notifyDetach(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyDetach(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Show event, passed to the parent level before this level's target list is checked.
     */
    public void notifyShow(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyShow(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Hide event; the list is read through a CopyOnWriteArrayList iterator, a snapshot that stays
     * stable even if the list is changed meanwhile.
     */
    public void notifyHide(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyHide(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Update event, forwarded to the parent first and then returning when the target list is
     * empty.
     */
    public void notifyUpdate(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyUpdate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    /**
     * Finish event, following the same parent-first path as notifyStart.
     */
    public void notifyFinish(boolean recursive) {
        y0.s_2 parent = ((h0) this.owner).v;
        if (parent != null) {
            parent.k().l.notifyFinish(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (!it.hasNext()) {
            return;
        }
        if (it.next() != null) {
            throw new ClassCastException();
        }
        if (recursive) {
            throw null;
        }
        throw null;
    }

    // Submits the task and drops futures that are no longer pending.
    public Future submitTask(w4.a_2 task) {
        // Target must be the LinkedList of tracked futures and owner the ExecutorService; the task
        // is wrapped in e2.b_2 before submission.
        LinkedList linkedList = (LinkedList) this.target;
        Future future = ((ExecutorService) this.owner).submit(new e2.b_2(1, task));
        // Only tasks whose a flag is true are tracked; the others are still submitted and the
        // pruning below runs either way.
        if (task.a) {
            linkedList.add(future);
        }
        Intrinsics.checkNotNullParameter(linkedList, "<this>");
        // In-place compaction that copies pending futures down to writeIndex: for [done, p1, done,
        // p2] the list becomes [p1, p2, done, p2], and the tail from index 2 is then removed,
        // leaving [p1, p2].
        if (linkedList instanceof RandomAccess) {
            int index = 0;
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(linkedList);
            if (lastIndex >= 0) {
                boolean shifted = false;
                int writeIndex = 0;
                while (true) {
                    Object obj = linkedList.get(index);
                    Future it = (Future) obj;
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    if (isPending(it)) {
                        if (shifted) {
                            linkedList.set(writeIndex, obj);
                        }
                        writeIndex++;
                    } else {
                        shifted = true;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
                index = writeIndex;
            }
            // Trailing slots are removed from the end backwards so the indices still to be removed
            // stay valid.
            if (index < linkedList.size()) {
                int removeIndex = kotlin.collections.CollectionsKt.getLastIndex(linkedList);
                if (removeIndex >= index) {
                    while (true) {
                        linkedList.remove(removeIndex);
                        if (removeIndex == index) {
                            break;
                        } else {
                            removeIndex--;
                        }
                    }
                }
            }
        } else {
            // Rejects Kotlin read-only collection types with a ClassCastException before any
            // removal through the iterator.
            if ((linkedList instanceof kotlin.jvm.internal.markers.KMappedMarker) && !(linkedList instanceof kotlin.jvm.internal.markers.KMutableIterable)) {
                kotlin.jvm.internal.TypeIntrinsics.throwCce(linkedList, "kotlin.collections.MutableIterable");
                throw null;
            }
            // Removes each finished or cancelled future through the iterator, which is allowed
            // during iteration, unlike calling remove on the list.
            Iterator iterator = linkedList.iterator();
            while (iterator.hasNext()) {
                Future item = (Future) iterator.next();
                Intrinsics.checkParameterIsNotNull(item, "it");
                if (true ^ isPending(item)) {
                    iterator.remove();
                }
            }
        }
        // The future returned is the new task's, even when it was not tracked or has already
        // finished and been pruned.
        Intrinsics.checkExpressionValueIsNotNull(future, "future");
        return future;
    }

    /**
     * Looks up a string resource by name in the package held in owner, with target as the
     * Resources; an unknown name gives identifier 0 and returns null instead of throwing.
     */
    public String getStringByName(String name) {
        Resources resources = (Resources) this.target;
        int identifier = resources.getIdentifier(name, "string", (String) this.owner);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }
}
