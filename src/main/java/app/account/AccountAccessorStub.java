package app.account;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AccountAccessorStub extends com.google.android.gms.internal.clearcut.o_2 implements AccountAccessor {

    /**
     * Returns the same-process implementation when the binder is local, avoiding IPC; otherwise
     * wraps the remote binder in a proxy using the same descriptor.
     */
    public static AccountAccessor asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
        if (queryLocalInterface instanceof AccountAccessor) {
            return (AccountAccessor) queryLocalInterface;
        }
        return new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
    }
}
