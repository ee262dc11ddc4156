package app.stacktrace;

import com.razorpay.p_2;
import com.razorpay.q_2;

/**
 * Implementación de {@link StackTraceFilter} que compone una cadena múltiple de filtros.
 */
public class StackTraceFilterChain implements StackTraceFilter, p_2 {

    /**
     * El número máximo de frames que se mostrarán antes de recurrir al uso de {@link StackTraceTrimmer}.
     */
    public int maxStackFrames;

    /**
     * La cadena de filtros que se aplicará antes de usar {@link StackTraceTrimmer},
     * o el texto que se notifica a través de {@link q_2}.
     */
    public Object delegate;

    /**
     * El {@link StackTraceTrimmer} que se aplica al final, o el {@link q_2} al que se notifica.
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
     * Instances built here keep a String in delegate and a q_2 in target, so they serve only c();
     * calling filter() on them throws ClassCastException.
     */
    public StackTraceFilterChain(q_2 reporter, String version, int maxStackFrames) {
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
            trimmedStack = filter.filter(stack);
        }

        // The head-and-tail trim is the last resort and runs only if the chain left the trace over
        // the limit.
        return trimmedStack.length > maxStackFrames ? ((StackTraceTrimmer) target).filter(trimmedStack) : trimmedStack;
    }

    @Override
    public void b() {
    }

    // Notifica el texto y el número guardados a través de q_2.
    @Override
    public void c() {
        ((q_2) target).a.n((String) delegate, maxStackFrames);
    }
}
