/*
 * Serializer whose descriptor comes from a LazyInitializer created from the given name and this
 * instance, and which carries an annotation list that stays empty unless the annotation-array
 * constructor supplies one.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;

public final class LazyAnnotatedProperty implements KSerializer {
    public List annotationList;
    public final Lazy lazyValue;
    public final Object owner;

    public LazyAnnotatedProperty(String str, Object obj, Annotation[] annotationArr) {
        // Delegating first sets up the owner, the lazy descriptor and the empty list; the list is
        // then replaced, and a null obj or array throws NullPointerException through getClass.
        this(obj, str);
        obj.getClass();
        List asList = Arrays.asList(annotationArr);
        asList.getClass();
        this.annotationList = asList;
    }

    /**
     * The descriptor is built on the first getDescriptor() call, not in the constructor.
     */
    public LazyAnnotatedProperty(Object obj, String str) {
        obj.getClass();
        this.owner = obj;
        this.annotationList = Collections.emptyList();
        LazyInitializer lazyInitializer = new LazyInitializer(11, str, this);
        this.lazyValue = MathUtils.lazy(LazyMode.PUBLICATION, lazyInitializer);
    }

    @Override
    public Descriptor getDescriptor() {
        return (Descriptor) this.lazyValue.getValue();
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        obj.getClass();
        getDescriptor().getClass();
        getDescriptor().getClass();
    }
}
