/*
 * Base IInterface that holds the binder and descriptor given by a subclass constructor, and
 * exposes the binder through asBinder.
 */
package app.auth;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteInterfaceBase implements IInterface {
	private final IBinder binder;

	private final String descriptor;

	protected RemoteInterfaceBase(IBinder remote, String descriptor) {
		this.binder = remote;
		this.descriptor = descriptor;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}
}
