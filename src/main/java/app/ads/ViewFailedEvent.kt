/*
 * Ad event for a container whose load failed, with its code.
 */
package app.ads

class ViewFailedEvent(val errorCode: Int, val container: AdContainer) : AdEvent(container, errorCode)
