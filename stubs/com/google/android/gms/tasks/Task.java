/*
 * Listeners run inside the add call here, unlike Play services, which dispatches them afterwards.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

/** Stand-in for Play services' Task: complete when returned, so its listeners run at once. */
public class Task<T> {
    private final boolean successful;
    private final T result;

    public Task(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (successful) listener.onSuccess(result);
        return this;
    }
}
