/*
 * Describes a Java type as one of three subclasses: primitive, array or class. Shared constants
 * cover the eight primitive kinds, and VOID is the null reference, so void has no descriptor
 * object. toString() hands formatting to TypeDescriptorFormatter. Arrays nest: for example,
 * int[][] is an ArrayType whose element is an ArrayType of INT.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TypeDescriptor {

    /**
     * Because VOID is null, any code that formats or inspects a descriptor must handle null to
     * represent void.
     */
    public static final TypeDescriptor VOID = null;
    public static final PrimitiveType BOOLEAN = new PrimitiveType(PrimitiveKind.BOOLEAN);
    public static final PrimitiveType CHAR = new PrimitiveType(PrimitiveKind.CHAR);
    public static final PrimitiveType BYTE = new PrimitiveType(PrimitiveKind.BYTE);
    public static final PrimitiveType SHORT = new PrimitiveType(PrimitiveKind.SHORT);
    public static final PrimitiveType INT = new PrimitiveType(PrimitiveKind.INT);
    public static final PrimitiveType FLOAT = new PrimitiveType(PrimitiveKind.FLOAT);
    public static final PrimitiveType LONG = new PrimitiveType(PrimitiveKind.LONG);
    public static final PrimitiveType DOUBLE = new PrimitiveType(PrimitiveKind.DOUBLE);

    public TypeDescriptor() {
    }

    @Override
    public String toString() {
        return TypeDescriptorFormatter.INSTANCE.format(this);
    }

    /**
     * Each subclass calls this overload with null. The marker argument is not used.
     */
    public TypeDescriptor(DefaultConstructorMarker marker) {
    }

    public static final class PrimitiveType extends TypeDescriptor {

        public final PrimitiveKind kind;

        public PrimitiveType(PrimitiveKind kind) {
            super(null);
            this.kind = kind;
        }
    }

    public static final class ArrayType extends TypeDescriptor {

        public final TypeDescriptor elementType;

        public ArrayType(TypeDescriptor elementType) {
            super(null);
            // An array must have an element type, so null is rejected here. ClassType, by
            // contrast, does not check its name.
            Intrinsics.checkNotNullParameter(elementType, "elementType");
            this.elementType = elementType;
        }
    }

    public static final class ClassType extends TypeDescriptor {

        public final String name;

        public ClassType(String name) {
            super(null);
            this.name = name;
        }
    }

}
