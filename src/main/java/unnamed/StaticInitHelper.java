package unnamed;

/** Created once when DateAdjuster loads. */
public final class StaticInitHelper {
}
