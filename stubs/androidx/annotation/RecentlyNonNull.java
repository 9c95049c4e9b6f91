// Stand-in for the RecentlyNonNull annotation of the platform SDK (not in the served androidx.annotation jar): marks a value that is never null.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {}
