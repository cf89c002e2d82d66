// Stand-in for firebase-auth (not served by any registry; a sign-in service is not rebuilt), as the
// decompiled auth/internal/requests code calls it: completes a task's Play services Task.
package auth.internal.requests;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCallback<R> {
    public final AuthApiCallTask<R, ?> task;
    public final TaskCompletionSource<R> completionSource;

    public TaskCallback(AuthApiCallTask<R, ?> task, TaskCompletionSource<R> completionSource) {
        this.task = task;
        this.completionSource = completionSource;
    }

    /** Sets the result, or the failure when one is given. */
    public void setResult(R result, Exception failure) {
        if (failure != null) {
            completionSource.setException(failure);
        } else {
            completionSource.setResult(result);
        }
    }
}
