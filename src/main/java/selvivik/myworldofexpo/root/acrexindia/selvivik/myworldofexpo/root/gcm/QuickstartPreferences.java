/*
 * Holds two string constants that other code can share as key names.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.gcm;

public class QuickstartPreferences {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}
