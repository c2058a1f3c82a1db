// Stands in for the @Extra annotation of IntentBuilder (se.emilsjolander:intentbuilder), which no registry here
// serves. The builders it generated are in the source already (VerificationImageIntentBuilder and the like).
package se.emilsjolander.intentbuilder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Extra {
}
