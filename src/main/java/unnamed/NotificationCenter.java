package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Event bus: one instance per account and one global instance. Observers registered for an event
 * id receive every post of that id, in the order they were added.
 */
public class NotificationCenter {
    private static int totalEvents = 1;

    public static final int updateInterfaces = totalEvents++;
    public static final int interfacesUpdated = totalEvents++;
    public static final int stateReset = totalEvents++;
    public static final int messagesLoaded = totalEvents++;
    public static final int encryptedChatUpdated = totalEvents++;
    public static final int peerSettingsUpdated = totalEvents++;
    public static final int DIALOGS_CLEAR = totalEvents++;
    public static final int PARTICIPANTS_UPDATED = totalEvents++;
    public static final int observedEvent = totalEvents++;
    public static final int contactsDidLoad = totalEvents++;
    public static final int didReceiveNewMessages = totalEvents++;
    public static final int dialogsNeedReload = totalEvents++;
    public static final int chatSearchResultsAvailable = totalEvents++;
    public static final int chatParticipantsLoaded = totalEvents++;

    // global events
    public static final int reloadInterface = totalEvents++;
    public static final int settingsImported = totalEvents++;
    public static final int settingsEvent = totalEvents++;
    public static final int LANG_UPDATED = totalEvents++;
    public static final int didLoadPinnedMessages = totalEvents++;
    public static final int topicsDidLoaded = totalEvents++;
    public static final int savedGifsLoaded = totalEvents++;
    public static final int appUpdateStateChanged = totalEvents++;
    public static final int appUpdateProgress = totalEvents++;
    public static final int filePreparingFailed = totalEvents++;
    public static final int fileNewChunkAvailable = totalEvents++;

    private static final NotificationCenter[] Instance = new NotificationCenter[UserConfig.MAX_ACCOUNT_COUNT];
    private static NotificationCenter globalInstance;

    private final SparseArray<ArrayList<NotificationObserver>> observers = new SparseArray<>();
    public final int currentAccount;
    private final java.util.HashMap<Integer, int[]> animationsInProgress = new java.util.HashMap<>();
    private final ArrayList<Object[]> delayedPosts = new ArrayList<>();
    private int lastAnimationIndex;

    public NotificationCenter(int account) {
        currentAccount = account;
    }

    public static synchronized NotificationCenter getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new NotificationCenter(num);
        }
        return Instance[num];
    }

    public static synchronized NotificationCenter getInstance() {
        if (globalInstance == null) {
            globalInstance = new NotificationCenter(-1);
        }
        return globalInstance;
    }

    public void postNotificationName(int id, Object... args) {
        for (int[] allowed : animationsInProgress.values()) {
            if (allowed == null || java.util.Arrays.stream(allowed).noneMatch(allowedId -> allowedId == id)) {
                delayedPosts.add(new Object[] {id, args});
                return;
            }
        }
        ArrayList<NotificationObserver> list = observers.get(id);
        if (list == null) {
            return;
        }
        for (NotificationObserver observer : new ArrayList<>(list)) {
            observer.didReceivedNotification(id, currentAccount, args);
        }
    }

    public void postNotification(int id, Object... args) {
        postNotificationName(id, args);
    }

    /**
     * Ends the animation oldIndex, if running, and starts one under a new index. While any runs,
     * posts other than its allowed ids wait until the last one ends.
     */
    public int setAnimationInProgress(int oldIndex, int[] allowedIds, boolean stopHeavyOperations) {
        animationsInProgress.remove(oldIndex);
        animationsInProgress.put(++lastAnimationIndex, allowedIds);
        return lastAnimationIndex;
    }

    public void onAnimationFinish(int index) {
        boolean running = animationsInProgress.containsKey(index);
        animationsInProgress.remove(index);
        if (running && animationsInProgress.isEmpty()) {
            ArrayList<Object[]> posts = new ArrayList<>(delayedPosts);
            delayedPosts.clear();
            for (Object[] post : posts) {
                postNotificationName((Integer) post[0], (Object[]) post[1]);
            }
        }
    }

    public boolean isAnimationInProgress() {
        return !animationsInProgress.isEmpty();
    }

    public void addObserver(NotificationObserver observer, int id) {
        ArrayList<NotificationObserver> list = observers.get(id);
        if (list == null) {
            observers.put(id, list = new ArrayList<>());
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(NotificationObserver observer, int id) {
        ArrayList<NotificationObserver> list = observers.get(id);
        if (list != null) {
            list.remove(observer);
        }
    }

    public boolean hasObservers(int id) {
        ArrayList<NotificationObserver> list = observers.get(id);
        return list != null && !list.isEmpty();
    }
}
