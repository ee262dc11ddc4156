/*
 * A minimal IInterface wrapper that keeps the remote binder and hands it back from asBinder.
 */
package app.proxy;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The calling end of a binder interface whose object lives elsewhere. The descriptor is the token
 * the remote end expects; an interface without methods sends nothing to it.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Returns the binder given at construction.
        return remote;
    }
}
