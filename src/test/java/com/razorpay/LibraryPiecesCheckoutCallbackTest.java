package com.razorpay;

import static org.junit.Assert.assertArrayEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class LibraryPiecesCheckoutCallbackTest {

    @Test
    public void secureCheckShowsTheToastThroughTheBridge() {
        Object[][] toast = new Object[1][];
        CheckoutInteractor interactor = (CheckoutInteractor) Proxy.newProxyInstance(
                CheckoutInteractor.class.getClassLoader(), new Class<?>[]{CheckoutInteractor.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("toast")) {
                        toast[0] = args;
                    }
                    return null;
                });
        StackTraceFilterChain callback = new StackTraceFilterChain(new CheckoutBridge(interactor, 1), "Payment pending", 1);

        callback.secure();

        assertArrayEquals(new Object[]{"Payment pending", 1}, toast[0]);
    }
}
