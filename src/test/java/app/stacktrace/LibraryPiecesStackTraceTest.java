/*
 * Checks the two trimming modes of StackTraceTrimmer, and checks that StackTraceFilterChain runs
 * its filters in turn and then cuts what is left to its own frame limit.
 */
package app.stacktrace;

import static org.junit.Assert.assertArrayEquals;

import com.razorpay.StackTraceFilterChain;

import org.junit.Test;

import java.util.Arrays;

public class LibraryPiecesStackTraceTest {

    /**
     * Every frame shares the same class, file and line, so two frames are equal exactly when their
     * method names match.
     */
    private static StackTraceElement[] frames(String... methods) {
        StackTraceElement[] stack = new StackTraceElement[methods.length];
        for (int i = 0; i < methods.length; i++) {
            stack[i] = new StackTraceElement("app.Main", methods[i], "Main.java", 10);
        }
        return stack;
    }

    @Test
    public void headAndTailKeepsTheOddFrameAtTheHead() {
        // A limit of 5 over 8 frames keeps 3 from the head and 2 from the tail, so the odd frame
        // goes to the head.
        StackTraceElement[] trimmed = new StackTraceTrimmer(5, StackTraceTrimmer.HEAD_AND_TAIL)
                .filter(frames("a", "b", "c", "d", "e", "f", "g", "h"));
        assertArrayEquals(frames("a", "b", "c", "g", "h"), trimmed);
    }

    @Test
    public void removeRepeatsKeepsAtMostMaxRepeatsOfABlock() {
        // The block a,b occurs three times, and with at most 2 repeats the third copy is dropped
        // while c stays.
        StackTraceElement[] trimmed = new StackTraceTrimmer(2, StackTraceTrimmer.REMOVE_REPEATS)
                .filter(frames("a", "b", "a", "b", "a", "b", "c"));
        assertArrayEquals(frames("a", "b", "a", "b", "c"), trimmed);
    }

    @Test
    public void chainRunsItsFiltersThenTrimsHeadAndTail() {
        // Removing repeats leaves a,b,c,d, which fits the limit of 4; the second stack has no
        // repeats, so the chain cuts it to 2 head and 2 tail frames.
        StackTraceFilterChain chain = new StackTraceFilterChain(4,
                new StackTraceFilter[]{new StackTraceTrimmer(1, StackTraceTrimmer.REMOVE_REPEATS)});
        assertArrayEquals(frames("a", "b", "c", "d"),
                chain.filter(frames("a", "b", "a", "b", "a", "b", "c", "d")));
        assertArrayEquals(frames("a", "b", "g", "h"),
                chain.filter(frames("a", "b", "c", "d", "e", "f", "g", "h")));
        // Repeat removal gives a,b,c,d, the lambda then drops the first frame, and the 3 frames
        // left fit the limit of 3.
        StackTraceFilterChain two = new StackTraceFilterChain(3, new StackTraceFilter[]{
                new StackTraceTrimmer(1, StackTraceTrimmer.REMOVE_REPEATS), stack -> Arrays.copyOfRange(stack, 1, stack.length)});
        assertArrayEquals(frames("b", "c", "d"), two.filter(frames("a", "b", "a", "b", "a", "b", "c", "d"))); // each filter takes the last one's result
    }
}
