/*
 * Saves the controller, focus lock, step and last result of a suspended CameraController.focus
 * call; invokeSuspend stores the result, sets the label's top bit and calls focus again with this
 * object.
 */
package app.camera;

import coroutines.BaseContinuation;
import focus.FocusLock;

/** Continuation state for {@link CameraController#focus}. */
public final class FocusContinuation extends BaseContinuation {

  public final CameraController outer;
  public CameraController controller;
  public FocusLock focusLock;
  public int label;
  public Object result;

  public FocusContinuation(CameraController outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= 1 << 31;
    return CameraController.focus(outer, null, this);
  }
}
