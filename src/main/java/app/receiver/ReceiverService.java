/*
 * Binder interface with a single call, process, which sends a Bundle and gets an int back.
 * ReceiverServiceStub.asInterface turns any binder into a ReceiverService. It reuses the local
 * object when the binder lives in this process, and otherwise wraps it in ReceiverServiceProxy.
 * The proxy writes the descriptor and bundle into a Parcel, sends transaction code 1 and reads the
 * int reply. If the remote side does not handle the call, it can defer to a static default
 * implementation.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    int process(Bundle bundle) throws RemoteException;

    /**
     * Binder stub that turns an IBinder into a ReceiverService.
     */
    abstract class ReceiverServiceStub extends Binder implements ReceiverService {
        public static ReceiverService asInterface(IBinder binder) {
            // A null binder gives a null service instead of a proxy.
            if (binder == null) {
                return null;
            } else {
                // queryLocalInterface finds an in-process implementation registered under this
                // descriptor; a null or non-matching result falls through to a new proxy.
                IInterface iInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
                return (ReceiverService) (iInterface != null && iInterface instanceof ReceiverService ?
                        (ReceiverService) iInterface : new ReceiverServiceProxy(binder));
            }
        }

        /**
         * Returns the static fallback that the proxy uses when a transaction goes unhandled; it is
         * null unless it has been assigned.
         */
        public static ReceiverService getDefaultImpl() {
            return ReceiverServiceProxy.defaultImpl;
        }

        /**
         * Proxy that sends calls across the remote binder.
         */
        private static class ReceiverServiceProxy implements ReceiverService {
            public static ReceiverService defaultImpl;
            private IBinder remote;

            ReceiverServiceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int process(Bundle params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token comes first, so the receiving binder can check the
                    // descriptor before reading arguments.
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // The leading 1 or 0 tells the reader whether bundle data follows, so a null
                    // bundle can be sent without writing any bundle contents.
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transact returns false when the remote side does not handle code 1. In that
                    // case a set default implementation handles the call; otherwise execution
                    // falls through to read the reply.
                    if (!this.remote.transact(1, data, reply, 0) && ReceiverService.ReceiverServiceStub.getDefaultImpl() != null) {
                        return ReceiverService.ReceiverServiceStub.getDefaultImpl().process(params);
                    }
                    // Rethrows any exception the remote side wrote into the reply before the int
                    // result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels come from Parcel.obtain's pool and go back in finally,
                    // including after the default-implementation return or an exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
