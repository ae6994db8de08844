package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

/**
 * Listener type of SaveListAdapter's onVHolderClick.
 */
public interface onmachineclickListener {
}
