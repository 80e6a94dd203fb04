/*
 * A shared two-argument function object that treats its first argument as the owner and its second
 * as the function, then calls loadFunction on the owner. The name, owner class and signature
 * describe that target for reflection.
 */
package unnamed;

public final class LoadFunctionReference extends FunctionReference implements Function2 {
    public static final LoadFunctionReference instance = new LoadFunctionReference();


    public LoadFunctionReference() {
        super(2);
    }


    @Override
    public final String getName() {
        return "loadFunction";
    }


    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.a(ProtoClass.class);
    }


    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        // Both arguments are cast first, so wrong types fail with ClassCastException before the
        // Intrinsics checks run.
        ProtoClass owner = (ProtoClass) p1;
        ProtoFunction function = (ProtoFunction) p2;
        Intrinsics.f(owner, "p0");
        Intrinsics.f(function, "p1");
        return owner.loadFunction(function);
    }

}
