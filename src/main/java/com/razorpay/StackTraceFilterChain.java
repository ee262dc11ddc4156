package com.razorpay;

import app.stacktrace.StackTraceFilter;
import app.stacktrace.StackTraceTrimmer;

/**
 * Implementación de {@link StackTraceFilter} que compone una cadena múltiple de filtros.
 */
public class StackTraceFilterChain implements StackTraceFilter, CheckoutBridge$WebViewSafeCheckCallback {

    /**
     * El número máximo de frames que se mostrarán antes de recurrir al uso de {@link StackTraceTrimmer}.
     */
    public int maxStackFrames;

    /**
     * La cadena de filtros que se aplicará antes de usar {@link StackTraceTrimmer},
     * o el texto que se notifica a través de {@link CheckoutBridge}.
     */
    public Object delegate;

    /**
     * El {@link StackTraceTrimmer} que se aplica al final, o el {@link CheckoutBridge} al que se notifica.
     */
    public Object target;

    /**
     * Crea una instancia con una cadena personalizada de filtros.
     *
     * @param maxStackFrames El número máximo de stack trace a mostrar antes de usar {@link StackTraceTrimmer}.
     * @param delegate       Los filtros que se aplicarán en orden.
     */
    public StackTraceFilterChain(int maxStackFrames, StackTraceFilter[] delegate) {
        // Only instances built here can run filter(), because filter() casts delegate to a filter
        // array and target to StackTraceTrimmer.
        this.maxStackFrames = maxStackFrames;
        this.delegate = delegate;
        // The trimmer shares maxStackFrames, so anything it returns is never longer than that
        // limit.
        this.target = new StackTraceTrimmer(maxStackFrames, StackTraceTrimmer.HEAD_AND_TAIL);
    }

    /**
     * Instances built here keep a String in delegate and a CheckoutBridge in target, so they serve
     * only secure(); calling filter() on them throws ClassCastException.
     */
    public StackTraceFilterChain(CheckoutBridge reporter, String version, int maxStackFrames) {
        this.target = reporter;
        this.delegate = version;
        this.maxStackFrames = maxStackFrames;
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stack) {
        // A trace already within the limit is returned as the same array, and no filter runs.
        if (stack.length <= maxStackFrames) {
            return stack;
        }

        StackTraceFilter[] filters = (StackTraceFilter[]) delegate;
        StackTraceElement[] trimmedStack = stack;
        for (StackTraceFilter filter : filters) {
            // Stops at the first filter that brings the trace within the limit; later filters
            // never run.
            if (trimmedStack.length <= maxStackFrames) {
                break;
            }
            trimmedStack = filter.filter(trimmedStack);
        }

        // The head-and-tail trim is the last resort and runs only if the chain left the trace over
        // the limit.
        return trimmedStack.length > maxStackFrames ? ((StackTraceTrimmer) target).filter(trimmedStack) : trimmedStack;
    }

    @Override
    public void unSecure() {
    }

    // Notifica el texto y el número guardados a través de CheckoutBridge.
    @Override
    public void secure() {
        ((CheckoutBridge) target).interactor.toast((String) delegate, maxStackFrames);
    }
}
