package app.config

/**
 * The receiver is not used, and the result comes only from ua.a_2.b().
 */
fun yb.a_2.getRemoteConfig(): ua.a_2 {
    return ua.a_2.b()
}
