/*
 * UiResult for a failure, carrying an optional text message and an optional message id; either
 * field may be null.
 */
package app.results;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult implements UiResult {
	public final String errorMessage;
	public final Integer errorMessageId;

	// bit 1 and bit 2 of mask replace the matching argument with null
	public ErrorResult(String errorMessage, Integer errorMessageId, int mask) {
		// Example: mask 1 gives (null, id), mask 2 gives (message, null), and mask 3 gives (null,
		// null).
		this((mask & 1) != 0 ? null : errorMessage, (mask & 2) != 0 ? null : errorMessageId);
	}

	/**
	 * Two errors are equal when both fields match; null matches null.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ErrorResult))
			return false;
		ErrorResult errorResult = (ErrorResult) obj;
		if (!Intrinsics.areEqual(this.errorMessage, errorResult.errorMessage)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.errorMessageId, errorResult.errorMessageId)) {
			return false;
		}
		return true;
	}

	/**
	 * Combines message hash times 31 with the id hash, using 0 for null; a null message with id 5
	 * hashes to 0*31 + 5 = 5.
	 */
	@Override
	public final int hashCode() {
		String message = this.errorMessage;
		int messageIdHash = 0;
		int hashCode = (message == null ? 0 : message.hashCode()) * 31;
		Integer messageId = this.errorMessageId;
		if (messageId != null) {
			messageIdHash = messageId.hashCode();
		}
		return messageIdHash + hashCode;
	}

	@Override
	public final String toString() {
		// Gives text of the form Error(errorMessage=..., errorMessageId=...), where null fields
		// print as "null".
		StringBuilder builder = new StringBuilder("Error(errorMessage=");
		builder.append(this.errorMessage);
		builder.append(", errorMessageId=");
		builder.append(this.errorMessageId);
		builder.append(')');
		return builder.toString();
	}

	public ErrorResult(String errorMessage, Integer errorMessageId) {
		this.errorMessage = errorMessage;
		this.errorMessageId = errorMessageId;
	}
}
