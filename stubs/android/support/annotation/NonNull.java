// Stand-in for the support library's android.support.annotation.NonNull, which no registry here serves.
package android.support.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NonNull {
}
