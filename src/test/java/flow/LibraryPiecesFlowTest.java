package flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import overflow.BufferOverflowPolicy;
import scope.OwnerScope;

public class LibraryPiecesFlowTest {

    @Test
    public void stateHolderStoresValuesAndNullAndSkipsEqualOnes() {
        StateHolder<String> state = new StateHolder<>("start");
        state.setValue("next");
        int version = state.version;
        state.setValue("next");
        assertEquals("next", state.getValue());
        assertEquals(version, state.version);
        state.setValue(null);
        assertNull(state.getValue());
        assertEquals(0, state.version % 2);
    }

    @Test
    public void readOnlyViewFollowsTheStateItWraps() {
        StateHolder<Integer> state = new StateHolder<>(1);
        ValueSource<Integer> view = new ReadOnlyValueView<>(state, new OwnerScope() { });
        assertTrue(state.tryEmit(2));
        assertEquals(Integer.valueOf(2), view.getValue());
    }

    @Test
    public void replayBufferKeepsTheLastReplaySizeValues() {
        ReplayBuffer<Integer> buffer = new ReplayBuffer<>(2, 0, BufferOverflowPolicy.SUSPEND);
        for (int i = 1; i <= 5; i++) {
            assertTrue(buffer.offer(i));
        }
        long head = buffer.minIndex();
        Object[] slots = buffer.buffer;
        assertEquals(2, buffer.bufferCount);
        assertEquals(4, slots[(int) head & slots.length - 1]);
        assertEquals(5, slots[(int) (head + 1) & slots.length - 1]);
    }
}
