package checker.annotations;

import qualmeta.AttributeRef;
import qualmeta.QualifiedBy;
import qualmeta.Verified;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(Contract.Contracts.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifiedBy(qualifier = Qualifier.class)
@Verified
public @interface Contract {
  String[] expression();
  @AttributeRef("value") String[] methods();
  boolean result();
  // The container's targets and retention must stay compatible with Contract's, or the compiler
  // rejects @Repeatable.
  @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @QualifiedBy(qualifier = Qualifier.class)
  @Verified
  @interface Contracts {
    Contract[] value();
  }
}
