package callback;

/** A reader's result: the decoded record, and the callback told when it is set. */
public final class ResultHolder {
    /**
     * Both fields start null and are plain, unsynchronised fields.
     */
    public String value;
    public ValueCallback callback;
}
