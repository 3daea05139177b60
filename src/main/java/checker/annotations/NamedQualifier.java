package checker.annotations;

import qualmeta.SubtypeOf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sits directly under Qualifier, and value is required because it has no default.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@SubtypeOf({Qualifier.class})
public @interface NamedQualifier {
  String value();
}
