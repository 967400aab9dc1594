/*
 * Stand-in for Firebase's Kotlin entry object, which no registry here serves: the receiver the
 * app's extension properties hang on (Firebase.dynamicLinks).
 */
package com.google.firebase.ktx

object Firebase
