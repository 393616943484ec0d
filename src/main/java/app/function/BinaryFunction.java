package app.function;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's two-argument function type under the app's name, over Object as suspend-lambda classes
 * implement it.
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
