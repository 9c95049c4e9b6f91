/*
 * Keeps one lazily made instance per account index and runs every request, of all accounts, on a
 * single daemon thread. Request ids come from one counter shared by all accounts, starting at 1.
 * Cancelling only records the id; the network task checks that record before and after the server
 * handles the request, so a cancelled request's delegate is not called in either case.
 */
package org.telegram.tgnet;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.TLResponse;
import unnamed.UserConfig;

/**
 * The network layer of one account. sendRequest hands the request to the server on the network
 * thread and returns its id; the delegate gets the answer on that thread, unless the request was
 * cancelled first.
 */
public class ConnectionsManager {
    public static final int RequestFlagFailOnServerErrors = 2;
    public static final int RequestFlagCanCompress = 4;

    private static final ConnectionsManager[] Instance = new ConnectionsManager[UserConfig.MAX_ACCOUNT_COUNT];
    private static final AtomicInteger lastRequestToken = new AtomicInteger(1);
    /**
     * A daemon thread does not keep the process alive; with one thread, requests are handled one
     * at a time in the order they were sent.
     */
    private static final ExecutorService networkThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "network");
        thread.setDaemon(true);
        return thread;
    });

    private final int currentAccount;
    private final Set<Integer> cancelled = Collections.synchronizedSet(new HashSet<>());

    public ConnectionsManager(int account) {
        currentAccount = account;
    }

    public static synchronized ConnectionsManager getInstance(int account) {
        // account must be below MAX_ACCOUNT_COUNT, or the array access throws.
        if (Instance[account] == null) {
            Instance[account] = new ConnectionsManager(account);
        }
        return Instance[account];
    }

    /** True when the account has a session on the server (it signed in). */
    public boolean isConnected() {
        return UserConfig.getInstance(currentAccount).isClientActivated();
    }

    public int getAccount() {
        return currentAccount;
    }

    public int sendRequest(TLResponse object, RequestDelegate completionBlock) {
        return sendRequest(object, completionBlock, 0);
    }

    public int sendRequest(TLResponse object, RequestDelegate completionBlock, int flags) {
        int token = lastRequestToken.getAndIncrement();
        networkThread.execute(() -> {
            // Cancelled before it ran: the server never sees the request, and remove also clears
            // the record.
            if (cancelled.remove(token)) {
                return;
            }
            TLResponse answer = MessagingServer.getInstance().handle(currentAccount, object);
            // Cancelled while being handled: the answer is dropped. With a null delegate the
            // request is still handled, only nobody is told.
            if (cancelled.remove(token) || completionBlock == null) {
                return;
            }
            // An error answer reaches the delegate as the second argument, with a null response.
            if (answer instanceof TLRPC$TL_error) {
                completionBlock.run(null, (TLRPC$TL_error) answer);
            } else {
                completionBlock.run(answer, null);
            }
        });
        return token;
    }

    public void cancelRequest(int token, boolean notifyServer) {
        cancelled.add(token);
    }
}
