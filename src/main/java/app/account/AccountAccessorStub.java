/*
 * Turns a raw binder into an account-accessor interface, returning the in-process implementation
 * directly when the binder carries one and otherwise deferring to the library stub's own
 * conversion.
 */
package app.account;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AccountAccessorStub extends com.google.android.gms.common.internal.IAccountAccessor.Stub {

    public static com.google.android.gms.common.internal.IAccountAccessor asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
        if (queryLocalInterface instanceof com.google.android.gms.common.internal.IAccountAccessor) {
            return (com.google.android.gms.common.internal.IAccountAccessor) queryLocalInterface;
        }
        return com.google.android.gms.common.internal.IAccountAccessor.Stub.asInterface(iBinder);
    }
}
