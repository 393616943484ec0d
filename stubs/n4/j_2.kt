// Stand-in for Firebase Sessions' SessionSubscriber: told when the session changes.
package n4

import app.session.SessionDetails

interface j_2 {
    fun onSessionChanged(sessionDetails: SessionDetails)
}
