package app.core

import android.app.Application

/**
 * The app's Application base, so the running application can be handed on as an AppContext (see
 * app/context/ContextHolder).
 */
abstract class AppContext : Application()
