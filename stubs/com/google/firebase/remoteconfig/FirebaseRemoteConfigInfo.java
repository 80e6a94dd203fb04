// Stand-in for Firebase Remote Config (firebase-config, not served here): what FirebaseRemoteConfig
// knows of its last fetch.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    int getLastFetchStatus();
}
