package app.playservices;

import com.google.android.gms.common.api.Status;

/** Exception backed by a failed Play Services {@link Status}. */
public final class StatusException extends Exception {

  public StatusException(Status status) {
    // Message is the status field g, a colon, then h, or an empty string when h is null.
    super(status.g + ": " + (status.h == null ? "" : status.h));
  }

  public StatusException() {
  }

  public StatusException(String message) {
    super(message);
  }
}
