/*
 * Ad event for a container whose ad loaded; its code is 0.
 */
package app.ads

import app.ads.display.AdViewProvider

class ViewLoadedEvent(val container: AdContainer, val provider: AdViewProvider) : AdEvent(container, 0)
