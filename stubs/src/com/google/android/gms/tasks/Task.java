/*
 * Stand-in for com.google.android.gms.tasks.Task (Play services Tasks API): an operation whose result
 * listeners added with addOnSuccessListener are told on the main thread.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    /** Tells the listener the result on the main thread once (and if) the task succeeds. */
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    /** Tells the listener the exception on the main thread once (and if) the task fails. */
    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
