/*
 * Binder subclass that acts as its own IInterface and registers itself under the given descriptor
 * when it is built.
 */
package app.stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The local end of a binder interface: queryLocalInterface(descriptor) gives this object back. */
public class BaseStub extends Binder implements IInterface {
    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
