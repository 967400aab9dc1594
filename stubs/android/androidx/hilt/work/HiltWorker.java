/*
 * Stand-in for Hilt's worker annotation (androidx.hilt:hilt-work), which no registry here serves.
 * It only marks the class; the app builds its workers without Hilt's generated factories.
 */
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface HiltWorker {
}
