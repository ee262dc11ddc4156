/*
 * Keeps the most recent replaySize offered values in a growable ring buffer, addressed by
 * ever-increasing long indices masked into a power-of-two array. offer stores the value under this
 * object's lock and drops the oldest once more than replaySize are held. Then, outside the lock,
 * it resumes each non-null continuation from SubscriberRegistry.SUBSCRIBERS, read before locking,
 * and returns true.
 */
package flow;

import flowbase.AbstractBufferList;
import flowbase.SubscriberRegistry;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import overflow.BufferOverflowPolicy;

public class ReplayBuffer<T> extends AbstractBufferList<Object> implements Emitter<T> {
    public Object[] buffer;
    public long replayIndex;
    public long bufferEndIndex;
    public int bufferCount;
    public int pendingCount;
    public final int replaySize;
    public final int extraBufferCapacity;

    @Override
    public boolean offer(T value) {
        Continuation<Unit>[] subscribers = SubscriberRegistry.SUBSCRIBERS;
        synchronized (this) {
            // With replaySize 0 nothing is stored, but subscribers are still resumed.
            if (this.replaySize != 0) {
                enqueue(value);
                // Keep only the last replaySize values
                if (++bufferCount > this.replaySize) {
                    dropOldest();
                }
                bufferEndIndex = minIndex() + bufferCount;
            }
        }
        int i = 0;
        int length = subscribers.length;
        while (i < length) {
            Continuation<Unit> subscriber = subscribers[i];
            i++;
            if (subscriber == null) {
                continue;
            }
            subscriber.resumeWith(Unit.INSTANCE);
        }
        return true;
    }

    public final void dropOldest() {
        Object[] buffer = this.buffer;
        Intrinsics.checkNotNull(buffer);
        // Masking with length minus one works because lengths are powers of two: with length 4,
        // index 6 maps to slot 2.
        buffer[(int) minIndex() & buffer.length - 1] = null;
        bufferCount--;
        long newHead = minIndex() + 1L;
        if (replayIndex < newHead) {
            replayIndex = newHead;
        }
        if (bufferEndIndex < newHead) {
            bufferEndIndex = newHead;
        }
    }

    public final void enqueue(Object item) {
        int size = bufferCount + pendingCount;
        Object[] buffer = this.buffer;
        if (buffer == null) {
            // Capacity starts at 2 and doubles whenever bufferCount plus pendingCount fills it: 2,
            // 4, 8, and so on.
            buffer = growBuffer(null, 0, 2);
        } else if (size >= buffer.length) {
            buffer = growBuffer(buffer, size, buffer.length * 2);
        }
        buffer[(int) (minIndex() + size) & buffer.length - 1] = item;
    }

    // Copies the ring buffer into a new array of newSize (a power of two)
    public final Object[] growBuffer(Object[] current, int size, int newSize) {
        if (newSize <= 0) {
            // Doubling past the int range gives a zero or negative size, which is caught here.
            throw new IllegalStateException("Buffer size overflow");
        }
        Object[] newBuffer = new Object[newSize];
        this.buffer = newBuffer;
        if (current == null) {
            return newBuffer;
        }
        long head = minIndex();
        for (int i = 0; i < size; i++) {
            int index = (int) (i + head);
            // Each logical index keeps its value. With head 3, old length 4 and new length 8,
            // index 4 moves from old slot 0 to new slot 4.
            newBuffer[index & newSize - 1] = current[current.length - 1 & index];
        }
        return newBuffer;
    }

    public ReplayBuffer(int replaySize, int extraBufferCapacity, BufferOverflowPolicy bufferOverflow) {
        super();
        this.replaySize = replaySize;
        this.extraBufferCapacity = extraBufferCapacity;
    }

    public final long minIndex() {
        // The head is the smaller of the end and replay positions.
        return Math.min(this.bufferEndIndex, this.replayIndex);
    }
}
