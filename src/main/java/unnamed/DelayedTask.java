/*
 * A Runnable that performs one of two deferred actions, chosen by the constructor that built it.
 * In mode 0, built from an ObjectCache, it looks up a cached object by thread key in either the
 * secret map or the normal map. If one is found, it posts a CacheUpdate carrying the value and
 * dialog id to the stage queue. In mode 1, built from an AccountInstance, it calls deleteDialog
 * with the dialog id, flag, peer and value.
 */
package unnamed;

import org.telegram.messenger.Utilities;

public final class DelayedTask implements Runnable {
    /**
     * This is 0 from the cache constructor and 1 from the account constructor. run treats any
     * value other than 0 as the deletion case.
     */
    public final int mode;

    public final AccountScoped target;
    public final long dialogId;
    public final boolean isSecret;
    public final Object key;
    public final long value;

    public DelayedTask(ObjectCache target, boolean isSecret, String threadKey, long dialogId, long value) {
        this.mode = 0;
        this.target = target;
        this.isSecret = isSecret;
        this.key = threadKey;
        this.dialogId = dialogId;
        this.value = value;
    }

    public DelayedTask(AccountInstance target, long dialogId, boolean empty, InputPeer peer, long taskId) {
        this.mode = 1;
        this.target = target;
        this.dialogId = dialogId;
        // The second constructor stores its empty flag in isSecret, and run passes it to
        // deleteDialog as the boolean argument.
        this.isSecret = empty;
        this.key = peer;
        this.value = taskId;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ObjectCache objectCache = (ObjectCache) target;
                boolean isSecret = this.isSecret;
                String threadKey = (String) key;
                long dialogId = this.dialogId;
                long taskId = this.value;
                CachedObject cachedObject = isSecret
                        ?
                        objectCache.secretObjects.get(threadKey)
                        :
                        objectCache.objects.get(threadKey);
                if(cachedObject!=null){
                    Utilities.stageQueue.postRunnable(new CacheUpdate(cachedObject, taskId, dialogId, 2));
                }else if(taskId!=0){
                    // no cached object yet: remember the value until it appears
                    objectCache.pendingValues.put(threadKey, taskId);
                }

                break;
            // The cast to AccountInstance holds only because mode 1 is set solely by the
            // constructor that takes an AccountInstance.
            default:
                AccountScoped aitask = (AccountInstance) target;
                long idTask = this.dialogId;
                boolean securedTask = this.isSecret;
                InputPeer peerTask = (InputPeer) key;
                long endId = this.value;
                AccountInstance[] instances = AccountInstance.instances;
                aitask.getMessagesController().deleteDialog(idTask, securedTask, peerTask, endId);
        }
    }
}
