/*
 * The remote-side IObjectWrapper: it passes the binder and the interface descriptor to BaseProxy.
 * asInterface creates it for binders that have no local implementation.
 */
package app.dynamic.wrapper;

import android.os.IBinder;

import app.proxy.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
