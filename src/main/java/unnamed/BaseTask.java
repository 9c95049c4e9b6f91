package unnamed;

/** A unit of work whose outcome is read once it is complete. */
public abstract class BaseTask {
}
