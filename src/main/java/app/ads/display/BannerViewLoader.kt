/*
 * Loads an ad through the provider and puts the resulting view into the container. load() either
 * takes the provider's preloaded slot or starts a new load, and shows a loading wrapper while the
 * result is pending. It then waits up to a configured timeout and attaches the listener, replaying
 * past events. Finally it inflates the view on success, or reports a failed lifecycle event.
 */
package app.ads.display

import android.app.Activity
import app.ads.AdContainer
import app.ads.AdListener
import app.ads.AdViewRequest
import app.ads.CompositeAdListener
import app.ads.FailedAdResult
import app.ads.LoadedAdResult
import app.ads.ViewFailedEvent
import app.ads.ViewLoadedEvent
import app.config.AdPreferences
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Загружает рекламу и показывает её в контейнере
 * */
internal class BannerViewLoader(
    private val provider: AdViewProvider,
    private val request: AdViewRequest?,
    private val activity: Activity,
    private val container: AdContainer,
    private val listener: AdListener?,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun load() {
        // Only banner-type providers use an explicit size, read from the request layout; a null
        // size also permits using the cached slot below.
        val bannerSize = when {
            !provider.type().isBanner() -> null
            else -> {
                request?.layout()?.adSize
            }
        }

        // The preloaded slot is consumed at most once: it is read and the field cleared, so no
        // later call reuses it. Sized and collapsible banners always start with null here.
        var slot = when {
            bannerSize != null -> null // Слот для баннера с заданным размером не берётся из кэша
            !provider.type().isCollapsible() -> provider.slots.run {
                val s = preloaded
                preloaded = null
                s
            }
            else -> null
        }
        provider.logger.d("getView: load ad: slot $slot")
        // A new slot is loaded when none was taken or the taken slot reports isUsable;
        // suspendCoroutine turns provider.load's callback into the value returned from the load
        // block.
        if (slot == null || slot.isUsable) {
            slot = provider.slots.load(activity) {
                suspendCoroutine { continuation ->
                    provider.load(activity, listener, request) { continuation.resume(it) }
                }
            }
            provider.logger.d("getView: load new slot $slot")
        }

        // While the slot's value is still pending, a loading wrapper is posted to the container so
        // it shows something until the real view replaces it.
        if (!slot!!.value.isCompleted) {
            container.post {
                with(provider) {
                    val bannerWrapper = container.let { loader.newLoadedAdWrapper(request, it) }
                    container.setContent(bannerWrapper)
                    bannerWrapper.listener().onLoading()
                }
            }
        }

        // Mode 0 checks value itself; any other mode counts as loaded only when deferred exists
        // and has completed.
        val isLoaded = when (slot.mode) {
            0 -> {
                slot.value.isCompleted
            }
            else -> {
                val isAdReusable = slot.deferred?.isCompleted == true
                isAdReusable
            }
        }
        val loadResult = if (isLoaded) {
            provider.logger.d("getView: using preload from $slot")
            slot.value.getCompleted()
        } else {
            provider.logger.d("getView: waiting load $slot")
            // withTimeoutOrNull yields null if awaitLoad runs past this limit.
            val timeoutMillis = AdPreferences.viewLoadTimeoutMillis.value
            withTimeoutOrNull(timeoutMillis) {
                slot.awaitLoad()
            }
        }
        listener?.let { l ->
            // Новый слушатель получает уже произошедшие события
            val callback = loadResult?.listener
            // The listener array is replaced with a copy instead of being mutated. A listener
            // already present is skipped, so it never gets the replayed events twice.
            if (callback is CompositeAdListener && l !in callback.listeners) {
                val list = callback.listeners.toMutableList()
                list.add(l)
                callback.listeners = list.toTypedArray()
                for (loaded in callback.loadedResults) {
                    l.onLoaded(loaded)
                }
                for (failed in callback.failedResults) {
                    l.onFailed(failed)
                }
            }
        }
        when (loadResult) {
            is LoadedAdResult -> {
                provider.logger.d("getView: loaded $loadResult")
                val view = provider.inflate(activity, loadResult, request)
                container.setContent(view)
                request?.onLifecycleCompleted(ViewLoadedEvent(container, provider))
            }
            is FailedAdResult -> {
                provider.logger.d("getView: failed $loadResult")
                request?.onLifecycleCompleted(ViewFailedEvent(loadResult.errorCode, container))
            }
            else -> {
                // Нет результата (например, истёк таймаут)
                if (loadResult == null) {
                    request?.onLifecycleCompleted(ViewFailedEvent(5, container))
                }
            }
        }
    }
}
