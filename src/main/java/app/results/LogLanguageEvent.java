/*
 * Coroutine body that logs the chosen language. It puts the language name into a bundle under
 * "language" and logs the message, a space and the bundle's JSON to Timber at info level and to
 * the Crashlytics log. If a throwable was captured, it is also logged at error level and recorded
 * as a non-fatal exception.
 */
package app.results;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dev.keego.voice.changer.model.Language;


import json.GsonHolder;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import timber.log.Timber;

public final class LogLanguageEvent extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String message;
	public final Throwable throwable;
	public final Language language;

	public LogLanguageEvent(String message, Throwable throwable, Continuation continuation, Language language) {
		super(2, continuation);
		this.message = message;
		this.throwable = throwable;
		this.language = language;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Builds a new instance holding the same message, throwable and language for the given
		// continuation; value is unused.
		return new LogLanguageEvent(this.message, this.throwable, continuation, this.language);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Casts the scope and completion, runs the new instance's body at once, and returns Unit.
		LogLanguageEvent logLanguageEvent = (LogLanguageEvent) create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		logLanguageEvent.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if result is a failed Result, before the language is read.
		ResultKt.throwOnFailure(result);
		FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
		Bundle bundle = new Bundle();
		String key = "language";
		// language must not be null here or this call throws; if getName returns null,
		// checkNotNullParameter rejects it.
		String name = this.language.getName();
		Intrinsics.checkNotNullParameter(name, "value");
		bundle.putString(key, name);
		StringBuilder builder = new StringBuilder();
		builder.append(this.message);
		builder.append(' ');
		String json = "";
		// After the put, the bundle always holds one key, so this check always passes and JSON is
		// always appended after the space.
		if (bundle.size() > 0) {
			json = GsonHolder.gson.toJson(bundle);
		}
		builder.append(json);
		String logLine = builder.toString();
		Timber.Forest.i(logLine, new Object[0]);
		crashReporter.log(logLine);
		Throwable throwable = this.throwable;
		// Unlike the bundled variants, the error path calls Timber.e and Crashlytics
		// recordException directly.
		if (throwable != null) {
			Timber.Forest.e(throwable);
			FirebaseCrashlytics.getInstance().recordException(throwable);
		}
		return Unit.INSTANCE;
	}
}
