/*
 * Single-method callback handed a ConnectionResult, usable as a lambda.
 */
package app.account;

public interface ResultCallback {
    void onResult(com.google.android.gms.common.ConnectionResult result);
}
