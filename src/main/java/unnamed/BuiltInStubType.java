/*
 * Defines a Kotlin reflection stub type for a type variable. Its members are looked up in the
 * built-in Any type's member scope, while its constructor is whatever the caller passed in.
 * materialize builds a copy that differs only in nullability, keeping the same variable and
 * constructor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.AbstractStubType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.NewTypeVariableConstructor;
import kotlin.reflect.jvm.internal.impl.types.model.StubTypeMarker;

import org.jetbrains.annotations.NotNull;

public final class BuiltInStubType extends AbstractStubType implements StubTypeMarker {
    @NotNull
    public final MemberScope memberScope;
    @NotNull
    public final TypeConstructor typeConstructor;

    public BuiltInStubType(@NotNull NewTypeVariableConstructor originalTypeVariable, boolean isMarkedNullable, @NotNull TypeConstructor constructor) {
        super(originalTypeVariable, isMarkedNullable);
        this.typeConstructor = constructor;
        // The member scope comes from the builtins' Any type, reached through the type variable,
        // not from the given constructor.
        this.memberScope = originalTypeVariable.getBuiltIns().getAnyType().getMemberScope();
    }

    @Override
    @NotNull
    public TypeConstructor getConstructor() {
        return this.typeConstructor;
    }

    @Override
    @NotNull
    public MemberScope getMemberScope() {
        return this.memberScope;
    }

    @Override
    @NotNull
    public AbstractStubType materialize(boolean newNullability) {
        // Returns a new instance rather than changing this one, so existing references keep their
        // nullability.
        return new BuiltInStubType(getOriginalTypeVariable(), newNullability, getConstructor());
    }

    @Override
    @NotNull
    public String toString() {
        // A nullable stub ends with a trailing question mark and a non-null one has no suffix.
        return "Stub (BI): " + getOriginalTypeVariable() + (isMarkedNullable() ? "?" : "");
    }
}
