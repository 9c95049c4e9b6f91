package org.telegram.messenger;

import unnamed.DispatchQueue;

/**
 * Queues shared by all accounts.
 */
public class Utilities {
    /** The queue on which cached objects take their updates. */
    public static final DispatchQueue a_4 = new DispatchQueue("stageQueue");
}
