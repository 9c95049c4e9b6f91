/*
 * Keeps one list of installed sticker sets per account, made lazily by getInstance for each
 * account index on first request. setInstalled first drops every entry with the set's id, then
 * appends it when installed, so a set that is installed again moves to the end.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The sticker sets that the account has installed, in the order they were added.
 */
public class StickerSetOwner {
    private static final StickerSetOwner[] Instance = new StickerSetOwner[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public final ArrayList<StickerSetInfo> installedSets = new ArrayList<>();

    public StickerSetOwner(int account) {
        currentAccount = account;
    }

    /**
     * Synchronized so two threads asking for the same account at once get one instance; num must
     * be below UserConfig.MAX_ACCOUNT_COUNT or the array access throws.
     */
    public static synchronized StickerSetOwner getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new StickerSetOwner(num);
        }
        return Instance[num];
    }

    /**
     * A linear scan by id; an empty list gives false.
     */
    public boolean isInstalled(long setId) {
        for (StickerSetInfo set : installedSets) {
            if (set.id == setId) {
                return true;
            }
        }
        return false;
    }

    public void setInstalled(StickerSetInfo set, boolean installed) {
        installedSets.removeIf(s -> s.id == set.id);
        if (installed) {
            installedSets.add(set);
        }
    }
}
