/*
 * Checks that asInterface returns the stub object itself when given a local stub, and otherwise
 * wraps the binder in an ObjectWrapperProxy whose asBinder gives back that same binder.
 */
package app.dynamic.wrapper;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesBinderTest {

    @Test
    public void asInterfaceGivesTheLocalObjectOrAProxy() {
        IObjectWrapper.ObjectWrapperStub local = new IObjectWrapper.ObjectWrapperStub() { };
        assertSame(local, IObjectWrapper.ObjectWrapperStub.asInterface(local));

        // A bare Binder has no local interface attached, so asInterface has to take the proxy
        // branch.
        Binder remote = new Binder();
        IObjectWrapper proxy = IObjectWrapper.ObjectWrapperStub.asInterface(remote);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(remote, proxy.asBinder());
    }
}
