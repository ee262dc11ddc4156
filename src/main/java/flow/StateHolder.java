/*
 * Holds one current value. setValue ignores a value equal to the stored one and stores null as
 * SentinelHolder.NULL_MARKER, which getValue maps back to null. version is even when idle and odd
 * while an update is being settled.
 */
package flow;

import flowbase.AbstractBufferList;
import flowbase.SentinelHolder;
import kotlin.jvm.internal.Intrinsics;

public final class StateHolder<T> extends AbstractBufferList<Object> implements MutableValue<T> {
    public int version;
    /**
     * volatile lets getValue read the state without taking the lock.
     */
    private volatile Object _state;

    @Override
    public void setValue(T value) {
        // null is stored as a marker object
        if (value == null) {
            value = (T) SentinelHolder.NULL_MARKER;
        }
        int currentVersion;
        update: {
            synchronized (this) {
                if (!Intrinsics.areEqual(_state, value)) {
                    _state = value;
                    currentVersion = this.version;
                    // A caller that finds version even makes it odd and settles the update; a
                    // caller that finds it odd adds 2 and returns, so the settling caller sees the
                    // change. Example: 0 becomes 1, a concurrent set makes it 3, the loop reads 3,
                    // then ends at 4.
                    if ((currentVersion & 1) == 0) {
                        currentVersion++;
                        this.version = currentVersion;
                        break update;
                    }
                    currentVersion += 2;
                    this.version = currentVersion;
                }
                return;
            }
        }
        while (true) {
            synchronized (this) {
                int latestVersion = this.version;
                if (latestVersion == currentVersion) {
                    currentVersion++;
                    this.version = currentVersion;
                    break;
                }
                currentVersion = latestVersion;
            }
        }
    }

    public StateHolder(Object state) {
        super();
        _state = state;
    }

    @Override
    public T getValue() {
        Object current = _state;
        return current == SentinelHolder.NULL_MARKER ? null : (T) current;
    }

    @Override
    public boolean tryEmit(T value) {
        setValue(value);
        return true;
    }
}
