package app.stacktrace;

/** Shortens a stack trace. */
public interface StackTraceFilter {
    /** Returns the shortened trace, or stack itself when there is nothing to shorten. */
    StackTraceElement[] filter(StackTraceElement[] stack);
}
