/*
 * UiResult for a successful save, holding a non-null path; equality, hash and text form all depend
 * on that path alone.
 */
package app.results;

import kotlin.jvm.internal.Intrinsics;

import text.StringConcat;

public final class SuccessResult implements UiResult {
	public final String path;

	public SuccessResult(String path) {
		// Rejects a null path, so hashCode can call path.hashCode without a null check.
		Intrinsics.checkNotNullParameter(path, "path");
		this.path = path;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SuccessResult)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.path, ((SuccessResult) obj).path)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.path.hashCode();
	}

	@Override
	public final String toString() {
		// Built from the prefix "Success(path=", the path and ")" through StringConcat.concat.
		return StringConcat.concat(new StringBuilder("Success(path="), this.path, ")");
	}
}
