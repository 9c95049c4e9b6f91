package unnamed;

/** A drag and swipe callback whose rows are not dragged on a long press. */
public abstract class NoLongPressCallback extends DragSwipeCallback {
}
