/*
 * Runtime-retained annotation for parameters, with a boolean encoded flag that defaults to false
 * and is readable through reflection.
 */
package encoding;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Encoded {
    
    public abstract boolean encoded() default false;
}
