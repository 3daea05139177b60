package checker.annotations;

import qualmeta.AttributeRef;
import qualmeta.QualifierFor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@QualifierFor(qualifier = Qualifier.class)
public @interface MethodSpec {
  String[] value();
  @AttributeRef("value")
  String[] methods();
}
