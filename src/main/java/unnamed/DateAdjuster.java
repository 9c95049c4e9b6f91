/*
 * Abstract base whose subclasses map one Date to another through adjust.
 */
package unnamed;

import java.util.Date;

public abstract class DateAdjuster {
    static {
        new StaticInitHelper();
    }

    public DateAdjuster(Class c) {}

    public abstract Date adjust(Date date);
}
