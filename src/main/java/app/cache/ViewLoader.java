/*
 * Listens to an ad view. On attach it launches a ViewLoadJob in a scope taken from the view and
 * keeps the Job so that release can cancel it. The other callbacks only pass their argument to a
 * Guards check.
 */
package app.cache;

import android.view.View;

import adview.AdViewListener;

import app.ads.FailedAdResult;
import app.ads.LoadedAdResult;

import app.coroutines.ScopeLauncher;
import kotlinx.coroutines.Job;

import common.Guards;

import jobs.JobLauncher;

public final class ViewLoader implements AdViewListener {
    public Job job;

    @Override // adview.AdViewListener
    public final void onAttach(View view) {
        Guards.requireNotNullParam(view, "view");
        // A second onAttach replaces the stored job, so release then cancels only the latest one.
        this.job = ScopeLauncher.launch(JobLauncher.scopeOf(view), new ViewLoadJob(view, null));
    }

    @Override // adview.AdViewListener
    public final void onLoaded(LoadedAdResult result) {
        Guards.requireNotNullParam(result, "result");
    }

    @Override // adview.AdViewListener
    public final void release() {
        Job current = this.job;
        // If release runs before any attach, there is no job and nothing happens.
        if (current != null) {
            current.cancel(null);
        }
    }

    @Override // adview.AdViewListener
    public final void onClicked() {
    }

    @Override // adview.AdViewListener
    public final void onPaid(Object paidObject) {
        Guards.requireNotNullParam(paidObject, "paidObject");
    }

    @Override // adview.AdViewListener
    public final void onFailed(FailedAdResult error) {
        Guards.requireNotNullParam(error, "error");
    }
}
