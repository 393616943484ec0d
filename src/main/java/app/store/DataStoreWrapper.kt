package app.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Holds the preferences DataStore; created lazily by ActionLambda kind 1.
 */
class DataStoreWrapper(val dataStore: DataStore<Preferences>)
