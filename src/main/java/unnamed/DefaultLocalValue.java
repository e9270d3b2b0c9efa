/*
 * One class backs nine fixed default suppliers, and each instance picks its behaviour by index
 * when invoke runs. Two of them stand for locals that must be provided and fail when read. The
 * rest return constants, null, Unit or a new object on every call.
 */
package unnamed;

import kotlin.Unit;

import android.graphics.PathMeasure;

public final class DefaultLocalValue extends LambdaBase implements ValueSupplier {
    public final int index;
    public static final DefaultLocalValue viewConfigurationLocal = new DefaultLocalValue(0, 0);
    public static final DefaultLocalValue windowInfoLocal = new DefaultLocalValue(0, 1);
    public static final DefaultLocalValue trueValue = new DefaultLocalValue(0, 2);
    public static final DefaultLocalValue falseValue = new DefaultLocalValue(0, 3);
    public static final DefaultLocalValue disabledValue = new DefaultLocalValue(0, 4);
    public static final DefaultLocalValue rectFactory = new DefaultLocalValue(0, 5);
    public static final DefaultLocalValue pathMeasureFactory = new DefaultLocalValue(0, 6);
    public static final DefaultLocalValue nullValue = new DefaultLocalValue(0, 7);
    public static final DefaultLocalValue unitValue = new DefaultLocalValue(0, 8);

    /**
     * arity goes to LambdaBase and index selects the branch in invoke; all shared instances pass 0
     * as arity.
     */
    public DefaultLocalValue(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Reports the missing local by name; the throw null after it means this case never
                // returns a value.
                LocalErrors.noLocalProvidedFor("LocalViewConfiguration");
                throw null;
            case 1:
                LocalErrors.noLocalProvidedFor("LocalWindowInfo");
                throw null;
            case 2:
                return Boolean.TRUE;
            case 3:
                return Boolean.FALSE;
            case 4:
                return Boolean.FALSE;
            // Cases 5 and 6 build a new object on each call, so no two callers share one.
            case 5:
                return new DefaultConfig(3);
            case 6:
                return new PathMeasureWrapper(new PathMeasure());
            case 7:
                return null;
            // Index 8, and any index outside 0 to 7, returns Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
