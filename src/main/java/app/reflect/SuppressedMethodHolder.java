/*
 * Finds Throwable's public addSuppressed method that takes exactly one Throwable, once at class
 * initialization, and keeps it for reflective calls.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

/** Reflection handle for {@link Throwable}'s addSuppressed method. */
public abstract class SuppressedMethodHolder {

  /**
   * Stays null when no matching method exists, so check it before calling invoke.
   */
  public static final Method addSuppressedMethod;

  static {
    Method add = null;
    for (Method m : Throwable.class.getMethods()) {
      if (Intrinsics.areEqual(m.getName(), "addSuppressed")
          && m.getParameterTypes().length == 1
          && Intrinsics.areEqual(m.getParameterTypes()[0], Throwable.class)) {
        add = m;
        break;
      }
    }
    addSuppressedMethod = add;
    // The getSuppressed lookup result is not kept.
    for (Method m : Throwable.class.getMethods()) {
      if (Intrinsics.areEqual(m.getName(), "getSuppressed")) {
        break;
      }
    }
  }
}
