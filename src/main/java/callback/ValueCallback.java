package callback;

/** Told when a reader has stored its decoded record in its ResultHolder. */
public interface ValueCallback {
    /**
     * No argument: the record is read from the ResultHolder's value.
     */
    void onResult();
}
