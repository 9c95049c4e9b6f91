package unnamed;

import android.os.IInterface;

/**
 * Connection to a Play service; service is its interface once bound.
 */
public class ServiceBinder {
    public volatile IInterface service;
}
