/*
 * Carries the values list, original and updated Camera.Parameters, camera, step and last result
 * across a suspension of applyParameters; invokeSuspend stores the result and re-enters
 * applyParameters on the outer controller with this object.
 */
package app.camera;

import android.hardware.Camera;

import coroutines.BaseContinuation;

import java.util.List;

/** Continuation state for {@link CameraController#applyParameters}. */
public final class ParametersContinuation extends BaseContinuation {

  public final CameraController outer;
  public List values;
  public Camera.Parameters parameters;
  public Camera.Parameters updatedParameters;
  public Camera camera;
  public int label;
  public Object result;

  public ParametersContinuation(CameraController outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= 1 << 31;
    return outer.applyParameters(null, null, this);
  }
}
