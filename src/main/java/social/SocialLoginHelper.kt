package social

import com.google.firebase.auth.FirebaseAuth
import com.melnovia.tanim.melnovia.model.auth.AuthenticationRequest
import org.json.JSONObject

/**
 * Builds the fb-login request of a social sign-in: from the Facebook Graph /me answer, or from the
 * user Firebase signed in with the Google credential. The id is the provider's user id, which the
 * server matches before the e-mail.
 */
object SocialLoginHelper {

    /**
     * @param graphObject the /me answer, asked for the fields id, name and email.
     * @return null when the Graph call gave no object or no id.
     */
    @JvmStatic
    fun facebookRequest(graphObject: JSONObject?): AuthenticationRequest? {
        val id = graphObject?.optString("id").takeUnless { it.isNullOrEmpty() } ?: return null
        val request = AuthenticationRequest()
        request.id = id
        request.name = graphObject?.optString("name").takeUnless { it.isNullOrEmpty() }
        request.email = graphObject?.optString("email").takeUnless { it.isNullOrEmpty() }
        return request
    }

    /**
     * @return null when no Firebase user is signed in.
     */
    @JvmStatic
    fun googleRequest(): AuthenticationRequest? {
        val user = FirebaseAuth.getInstance().currentUser ?: return null
        val request = AuthenticationRequest()
        request.id = user.uid
        request.name = user.displayName
        request.email = user.email
        request.image = user.photoUrl?.toString()
        return request
    }
}
