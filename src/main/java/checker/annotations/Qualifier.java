package checker.annotations;

import qualmeta.SubtypeOf;
import qualmeta.QualifierMarker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@SubtypeOf({})
@QualifierMarker
public @interface Qualifier {
  String[] value() default { };
}
