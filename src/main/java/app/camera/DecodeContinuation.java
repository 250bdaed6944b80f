/*
 * Holds the saved input, step and latest result of a suspended FrameDecoder.decode call;
 * invokeSuspend records the result and re-enters decode with this object.
 */
package app.camera;

import coroutines.BaseContinuation;
import decoding.DecodeInput;

/** Continuation state for {@link FrameDecoder#decode}. */
public final class DecodeContinuation extends BaseContinuation {

  public final FrameDecoder outer;
  public DecodeInput input;
  public int label;
  public Object result;

  public DecodeContinuation(FrameDecoder outer, BaseContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) throws Throwable {
    this.result = $result;
    // Sets only the top bit, so the low bits still hold the step to resume.
    this.label |= 1 << 31;
    return FrameDecoder.decode(outer, null, this);
  }
}
