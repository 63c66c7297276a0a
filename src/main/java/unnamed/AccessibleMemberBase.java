package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;

/** A reflected member seen through its AccessibleObject and Member sides (TypedMember's base). */
@SuppressWarnings("deprecation")
public abstract class AccessibleMemberBase extends AccessibleObject implements Member {
    public final AccessibleObject accessibleObject;
    public final Member member;

    public <M extends AccessibleObject & Member> AccessibleMemberBase(M member) {
        this.accessibleObject = member;
        this.member = member;
    }

    @Override public Class<?> getDeclaringClass() { return member.getDeclaringClass(); }

    @Override public final String getName() { return member.getName(); }

    @Override public final int getModifiers() { return member.getModifiers(); }

    @Override public final boolean isSynthetic() { return member.isSynthetic(); }

    @Override public final <A extends Annotation> A getAnnotation(Class<A> annotationClass) {
        return accessibleObject.getAnnotation(annotationClass);
    }

    @Override public final Annotation[] getAnnotations() { return accessibleObject.getAnnotations(); }

    @Override public final Annotation[] getDeclaredAnnotations() { return accessibleObject.getDeclaredAnnotations(); }
}
