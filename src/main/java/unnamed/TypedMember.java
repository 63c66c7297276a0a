/*
 * Wraps a reflective constructor or method so the result is also a GenericDeclaration whose type
 * parameters match how the member is called. T is the declaring type and R the result type: a
 * constructor yields T, and a method yields Object. ConstructorMember combines the class's and the
 * constructor's own type variables. It also drops the hidden enclosing-instance parameter of inner
 * classes from the generic parameter types.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;

@Beta
public abstract class TypedMember<T, R> extends AccessibleMemberBase
        implements GenericDeclaration {
    public <M extends AccessibleObject & Member> TypedMember(M member) {
        super(member);
    }

    @SuppressWarnings("unchecked")
    @Override public final Class<? super T> getDeclaringClass() {
        // Unchecked cast: the declaring class is only assumed to be T or a supertype of it, and
        // the caller must supply a matching T.
        return (Class<? super T>) super.getDeclaringClass();
    }

    public static class ConstructorMember<T> extends TypedMember<T, T> {
        public final Constructor<?> constructor;

        public ConstructorMember(Constructor<?> constructor) {
            super(constructor);
            this.constructor = constructor;
        }

        @SuppressWarnings("unchecked")
        @Override public final TypeVariable<?>[] getTypeParameters() {
            // The class's type variables come first and the constructor's own follow, since
            // calling a constructor can bind both. For example, class Box<A> with constructor <B>
            // Box(B b) yields [A, B].
            TypeVariable<?>[] declClassTypeParams = getDeclaringClass().getTypeParameters();
            TypeVariable<?>[] ctorTypeParams = constructor.getTypeParameters();
            TypeVariable<?>[] result = new TypeVariable[declClassTypeParams.length
                    + ctorTypeParams.length];
            System.arraycopy(declClassTypeParams, 0, result, 0, declClassTypeParams.length);
            System.arraycopy(
                    ctorTypeParams, 0, result, declClassTypeParams.length, ctorTypeParams.length);
            return result;
        }

        public final boolean isInnerClass() {
            Class<?> declaringClass = constructor.getDeclaringClass();

            // A class declared inside a constructor always captures an instance.
            if (declaringClass.getEnclosingConstructor() != null) {
                return true;
            }

            Method enclosing = declaringClass.getEnclosingMethod();
            if (enclosing != null) {
                // A class declared inside a method captures an instance only when that method is
                // not static.
                return !Modifier.isStatic(enclosing.getModifiers());
            }

            // A member class is inner only when it is not static, and top-level classes have no
            // enclosing class.
            return (declaringClass.getEnclosingClass() != null &&
                    !Modifier.isStatic(declaringClass.getModifiers()));
        }

        public Type[] getExplicitParameterTypes() {
            Type[] types = constructor.getGenericParameterTypes();
            if (types.length > 0 && isInnerClass()) {
                Class<?>[] rawParamTypes = constructor.getParameterTypes();
                // Generic parameter types may or may not list the enclosing instance. When they
                // match the raw types in length and the first raw type is the enclosing class,
                // that first entry is dropped. For example, Outer.Inner(String s) with raw [Outer,
                // String] returns [String].
                if (types.length == rawParamTypes.length
                        && rawParamTypes[0] == getDeclaringClass().getEnclosingClass()) {
                    return Arrays.copyOfRange(types, 1, types.length);
                }
            }
            return types;
        }
    }

    public static class MethodMember<T> extends TypedMember<T, Object> {
        public final Method method;

        public MethodMember(Method method) {
            super(method);
            this.method = method;
        }

        @Override public final TypeVariable<?>[] getTypeParameters() {
            // Unlike constructors, the declaring class's type variables are not included, because
            // a method call binds only the method's own.
            return method.getTypeParameters();
        }
    }
}
