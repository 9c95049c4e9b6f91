package unnamed;

/**
 * Why an item load failed.
 */
public class Failure extends Exception {
    public final Item item;

    public Failure(Item item, String message) {
        super(message);
        this.item = item;
    }
}
