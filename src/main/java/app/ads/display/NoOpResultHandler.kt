/*
 * A result callback that ignores every AdResult, for callers needing none.
 */
package app.ads.display

import app.ads.AdResult

val NoOpResultHandler: (AdResult) -> Unit = {}
