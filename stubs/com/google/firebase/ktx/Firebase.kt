// Stand-in for firebase-common-ktx: the `Firebase` receiver that the ktx extension properties hang on.
package com.google.firebase.ktx

object Firebase
