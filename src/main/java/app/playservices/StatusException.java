package app.playservices;

import com.google.android.gms.common.api.Status;

/** Exception backed by a failed Play Services {@link Status}. */
public final class StatusException extends Exception {

  public StatusException(Status status) {
    // Message is the status code, a colon, then the status message, or an empty string when the
    // message is null.
    super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
  }

  public StatusException() {
  }

  public StatusException(String message) {
    super(message);
  }
}
