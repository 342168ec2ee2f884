/*
 * Connection client for a remote auth service, built on h_2. The constructor passes its settings
 * and listeners to the base class and keeps an extras bundle. The overrides supply that bundle,
 * the start action, the interface descriptor and a fixed version number. s() turns a returned
 * binder into an AuthService.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import f4.h_2;

public final class AuthServiceClient extends h_2 {

	private final Bundle extras;

	public AuthServiceClient(Context context, Looper looper, f4.e_2 clientSettings, w3.c_2 options, e4.c_2 connectedListener, e4.h_2 failedListener) {
		super(context, looper, 16, clientSettings, connectedListener, failedListener);
		// A null options object falls back to an empty Bundle instead of calling a() on null.
		extras = (options == null ? new Bundle() : options.a());
	}

	@Override
	protected final Bundle A() {
		return extras;
	}

	@Override
	protected final String E() {
		return "com.google.android.gms.auth.api.internal.IAuthService";
	}

	@Override
	protected final String F() {
		return "com.google.android.gms.auth.service.START";
	}

	@Override
	public final boolean S() {
		return true;
	}

	@Override
	public final boolean i() {
		f4.e_2 clientSettings = j0();
		// True only when the settings' b() string is neither null nor empty (TextUtils.isEmpty
		// counts null as empty) and e(w3.b_2.a) gives a non-empty result.
		return (!TextUtils.isEmpty(clientSettings.b()) && !clientSettings.e(w3.b_2.a).isEmpty());
	}

	@Override
	public final int m() {
		return 12451000;
	}

	@Override
	protected final IInterface s(IBinder binder) {
		AuthService result;
		// A null binder yields a null interface instead of a wrapper.
		if (binder == null) {
			result = null;
		} else {
			// queryLocalInterface returns an in-process object registered under this descriptor. A
			// null or foreign result fails the instanceof test, and a new AuthService is built
			// from the binder.
			IInterface iface = binder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
			if (iface instanceof AuthService) {
				result = (AuthService) iface;
			} else {
				result = new AuthService(binder);
			}
		}
		return result;
	}
}
