/*
 * Final subclass that hands its two-argument function to SuspendLambdaBase.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendDelegate extends SuspendLambdaBase {
    public SuspendDelegate(Function2<Object, Object, Object> function) {
        super(function);
    }
}
