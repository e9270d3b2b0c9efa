/*
 * A SemanticsKey subtype, built with a fixed 1 passed to its superclass and cacheable set to true,
 * that adds structural equality; hashCode scales the superclass hash by 31.
 */
package unnamed;

import java.util.Arrays;
import java.util.stream.IntStream;

public final class ParameterizedDescriptor extends SemanticsKey {

    public final boolean cacheable;

    public ParameterizedDescriptor(String processName, ValueType valueType) {
        super(processName, valueType, 1);
        cacheable = true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParameterizedDescriptor)
                || !this.name.equals(((Descriptor) other).getName())) return false;
        ParameterizedDescriptor that = (ParameterizedDescriptor) other;
        // Equal only when the other is cacheable, the arrays held by both lazyValue fields match
        // element by element, the element counts agree, and every element pair has equal names and
        // kinds; with size 0 the per-element check passes trivially.
        return that.cacheable
                && Arrays.equals((Descriptor[]) this.lazyValue.getValue(), (Descriptor[]) that.lazyValue.getValue())
                && ((Descriptor) other).getElementCount() == this.size
                && IntStream.range(0, this.size).allMatch(i ->
                RuntimeChecks.areEqual(this.getElement(i).getName(), ((Descriptor) other).getElement(i).getName())
                        && RuntimeChecks.areEqual(this.getElement(i).getKind(), ((Descriptor) other).getElement(i).getKind()));
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31;
    }
}
