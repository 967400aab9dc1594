package app.config

/**
 * The receiver is not used, and the result comes only from FirebaseRemoteConfig.getInstance().
 */
fun com.google.firebase.ktx.Firebase.getRemoteConfig(): com.google.firebase.remoteconfig.FirebaseRemoteConfig {
    return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
}
