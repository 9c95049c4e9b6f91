package unnamed;

import org.telegram.messenger.Utilities;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The cached objects of one account by key, secret ones apart from the others. A value for a key
 * reaches its object through a DelayedTask on the cache queue; a value that comes before its object
 * is kept in pendingValues and handed over when the object is put.
 */
public class ObjectCache implements AccountScoped {
    private static final ObjectCache[] Instance = new ObjectCache[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public final DispatchQueue cacheQueue = new DispatchQueue("cacheQueue");
    public final HashMap<String, CachedObject> objects = new HashMap<>();
    public final HashMap<String, CachedObject> secretObjects = new HashMap<>();
    public final HashMap<String, Long> pendingValues = new HashMap<>();

    public final HashSet<Integer> viewedMessages = new HashSet<>();

    public ObjectCache(int account) {
        currentAccount = account;
    }

    public static synchronized ObjectCache getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new ObjectCache(num);
        }
        return Instance[num];
    }

    @Override
    public int getCurrentAccount() {
        return currentAccount;
    }

    public void setValue(String key, boolean isSecret, long dialogId, long value) {
        cacheQueue.postRunnable(new DelayedTask(this, isSecret, key, dialogId, value));
    }

    public void put(String key, boolean isSecret, CachedObject object) {
        cacheQueue.postRunnable(() -> {
            (isSecret ? secretObjects : objects).put(key, object);
            Long value = pendingValues.remove(key);
            if (value != null) {
                Utilities.stageQueue.postRunnable(new CacheUpdate(object, value, 0, 2));
            }
        });
    }

    /** Marks a message as viewed (or not viewed); secret messages are not kept. */
    public synchronized void update(int messageId, boolean viewed, boolean isSecret) {
        if (isSecret) {
            return;
        }
        if (viewed) {
            viewedMessages.add(messageId);
        } else {
            viewedMessages.remove(messageId);
        }
    }
}
