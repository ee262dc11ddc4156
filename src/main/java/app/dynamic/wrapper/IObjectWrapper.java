/*
 * Declares a binder interface together with its stub. asInterface returns null for a null binder.
 * It returns the local object when queryLocalInterface finds an IObjectWrapper under this
 * descriptor. Otherwise it wraps the binder in an ObjectWrapperProxy. The stub and the proxy pass
 * the same descriptor string, and that string must match for the local lookup to succeed.
 */
package app.dynamic.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import app.stub.BaseStub;

public interface IObjectWrapper extends IInterface {
    public abstract class ObjectWrapperStub extends BaseStub implements IObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return queryLocalInterface instanceof IObjectWrapper ? (IObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(iBinder);
        }
    }
}
