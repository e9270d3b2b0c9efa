package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

public final class LazyAnnotatedProperty implements db0 {
    public List annotationList;
    public final jd0 lazyValue;
    public final Object owner;

    /**
     * The given annotations replace the default list. getClass() makes a null obj or array fail
     * immediately.
     */
    public LazyAnnotatedProperty(String str, Object obj, Annotation[] annotationArr) {
        this(obj, str);
        obj.getClass();
        List asList = Arrays.asList(annotationArr);
        asList.getClass();
        this.annotationList = asList;
    }

    /**
     * The descriptor is built on the first b() call, not in the constructor.
     */
    public LazyAnnotatedProperty(Object obj, String str) {
        obj.getClass();
        this.owner = obj;
        this.annotationList = gx.d;
        LazyInitializer lazyInitializer = new LazyInitializer(11, str, this);
        this.lazyValue = MathUtils.lazy(LazyMode.PUBLICATION, lazyInitializer);
    }

    @Override
    public Descriptor b() {
        return (Descriptor) this.lazyValue.getValue();
    }

    @Override
    public void a(ce0 encoder, Object obj) {
        obj.getClass();
        b().getClass();
        b().getClass();
    }
}
