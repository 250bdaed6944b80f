package callback;

/** A reader's result: g is the decoded record, h the ValueCallback told when it is set. */
public final class ResultHolder {
    public Object g;
    public Object h;
}
