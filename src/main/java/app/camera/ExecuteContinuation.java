/*
 * Keeps the controller, execution target, step and last result of a suspended
 * CameraController.execute call; on resumption it stores the result and calls execute again with
 * this object.
 */
package app.camera;

import coroutines.BaseContinuation;
import execution.ExecutionTarget;

/** Continuation state for {@link CameraController#execute}. */
public final class ExecuteContinuation extends BaseContinuation {

  public final CameraController outer;
  public CameraController controller;
  public ExecutionTarget target;
  public int label;
  public Object result;

  public ExecuteContinuation(CameraController outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= 1 << 31;
    return CameraController.execute(outer, null, this);
  }
}
