/*
 * Client-side binder proxy for a remote service broker: getService writes the interface token, the
 * callbacks binder, a presence marker and the request into a parcel, runs transaction 46
 * synchronously, then rethrows any exception the remote side wrote into the reply.
 */
package app.account;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void getService(com.google.android.gms.common.internal.IGmsCallbacks gmsCallbacks, com.google.android.gms.common.internal.GetServiceRequest serviceRequest) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // Null callbacks are sent as a null binder instead of failing here.
                data.writeStrongBinder(gmsCallbacks != null ? gmsCallbacks.asBinder() : null);
                // The 1 marks that a request object follows; serviceRequest itself must be
                // non-null, since writeToParcel is called on it directly.
                data.writeInt(1);
                serviceRequest.writeToParcel(data, 0);
                this.remote.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels return to the pool on every path, including a failed transact.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached and the original exception
            // type propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
