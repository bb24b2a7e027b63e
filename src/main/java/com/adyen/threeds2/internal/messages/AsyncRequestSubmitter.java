/*
 * Sends protocol messages off the calling thread: each request becomes a Callable from one shared
 * ThreeDsRequestExecutor, runs on a three-thread pool, and its outcome is handed to the single
 * callback given at construction.
 */
package com.adyen.threeds2.internal.messages;

import com.adyen.threeds2.internal.http.CallbackTask;
import com.adyen.threeds2.internal.http.ResponseCallback;
import com.adyen.threeds2.internal.message.BaseMessage;
import com.adyen.threeds2.internal.message.BaseResponseMessage;
import com.adyen.threeds2.internal.jwe.compact.JweEncrypter;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncRequestSubmitter {

    private final ThreeDsRequestExecutor requestTask;

    /**
     * Up to three sends run at once; further submissions wait in the pool's queue until a thread
     * frees up.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private final ResponseCallback<BaseResponseMessage> callback;

    public AsyncRequestSubmitter(String serverTransId, JweEncrypter encryptor,
                                 ResponseCallback<BaseResponseMessage> callback) {
        requestTask = new ThreeDsRequestExecutor(serverTransId, encryptor);
        this.callback = callback;
    }

    public void send(BaseMessage request) {
        final Callable<BaseResponseMessage> task = requestTask.createTask(request);

        executor.submit(new CallbackTask<>(callback, task));
    }
}
