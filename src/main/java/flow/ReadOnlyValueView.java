/*
 * Exposes another ValueSource read-only: getValue forwards every call to delegate, and the scope
 * argument is not kept.
 */
package flow;

import scope.OwnerScope;

public final class ReadOnlyValueView<T> implements ValueSource<T> {
    public final ValueSource<T> delegate;

    @Override
    public T getValue() {
        return this.delegate.getValue();
    }

    public ReadOnlyValueView(ValueSource<? extends T> delegate, OwnerScope scope) {
        super();
        this.delegate = (ValueSource<T>) delegate;
    }
}
