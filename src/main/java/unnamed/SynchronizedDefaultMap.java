/*
 * Map from string keys to doubles. initKey sets a key to 0.0, or resets it if present, while
 * holding this object's lock.
 */
package unnamed;

import java.util.HashMap;

public final class SynchronizedDefaultMap {
    public final HashMap<String, Double> values;
    
    public SynchronizedDefaultMap() {
        this.values = new HashMap<>();
    }
    
    public final synchronized void initKey(String shardKey) {
        this.values.put(shardKey, Double.valueOf(0.0D));
    }
}
