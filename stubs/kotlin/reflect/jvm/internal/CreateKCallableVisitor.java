/*
 * Stand-in for kotlin-reflect's CreateKCallableVisitor, a name the app's shrunk build gave one of
 * its own holders: it keeps the value handed to it in container, which Java reads. It is Java, as
 * Kotlin may not declare a class in a kotlin package.
 */
package kotlin.reflect.jvm.internal;

public final class CreateKCallableVisitor {
    public final int classId;
    public final Object container;

    public CreateKCallableVisitor(int classId, Object container) {
        this.classId = classId;
        this.container = container;
    }

    public CreateKCallableVisitor(Object container) {
        this(0, container);
    }
}
