package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.custome.subscaleview;

/**
 * Denotes that the annotated element can be called from any thread.
 */
public @interface AnyThread { }
