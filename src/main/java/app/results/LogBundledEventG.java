/*
 * Coroutine lambda that logs a message line at info level through Timber and into the Crashlytics
 * log. JSON from a bundle is appended when a_2.d reports a positive value. A non-null throwable is
 * finally passed to a_2.z with Timber.Forest.
 */
package app.results;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;


import json.GsonHolder;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import timber.log.Timber;

public final class LogBundledEventG extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String message;
	public final Throwable throwable;

	public LogBundledEventG(String message, Throwable throwable, Continuation continuation) {
		super(2, continuation);
		this.message = message;
		this.throwable = throwable;
	}

	/**
	 * Copies the captured message and throwable into a new instance for continuation; value goes
	 * unused.
	 */
	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new LogBundledEventG(this.message, this.throwable, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// The casts fail unless scope is a CoroutineScope and completion a Continuation; the body
		// runs immediately, and Unit is returned.
		LogBundledEventG logBundledEventG = (LogBundledEventG) create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		logBundledEventG.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Stops with the stored exception when result is a failure.
		ResultKt.throwOnFailure(result);
		FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
		Bundle parameter_bundle = new Bundle();
		StringBuilder builder = new StringBuilder();
		String json = "";
		// Serialization runs only for a positive return from a_2.d, which is given the builder,
		// message, a space and the bundle; otherwise json stays empty.
		if (com.google.android.gms.internal.play_billing.a_2.d(builder, this.message, ' ', parameter_bundle) > 0) {
			json = GsonHolder.gson.toJson(parameter_bundle);
		}
		builder.append(json);
		String logLine = builder.toString();
		Timber.Forest.i(logLine, new Object[0]);
		crashReporter.log(logLine);
		Throwable throwable = this.throwable;
		if (throwable != null) {
			androidx.media3.extractor.text.cea.a_2.z(Timber.Forest, throwable, throwable);
		}
		return Unit.INSTANCE;
	}
}
