// Stand-in for Firebase Analytics, which is not served here: logs each event's name and params under the tag FirebaseAnalytics.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import android.util.Log
import com.google.firebase.ktx.Firebase

object FirebaseAnalytics {
    fun logEvent(name: String, params: Bundle?) {
        // Only logs; the real logEvent records an analytics event.
        Log.i("FirebaseAnalytics", "$name $params")
    }
}

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics
