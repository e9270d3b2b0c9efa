package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/** Holds a value; kind 14 holds the application and supplies its singleton component. */
public final class Holder implements ComponentSupplier {
    public final int kind;
    public Object value;

    public Holder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return new SingletonCImpl((Application) value);
    }
}
