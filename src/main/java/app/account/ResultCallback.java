package app.account;

public interface ResultCallback {
    /**
     * Receives one result object per completed request.
     */
    void onResult(s1.a_2 result);
}
