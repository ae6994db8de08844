package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Navigation.custome.subscaleview.decoder;

/**
 * Factory for decoders.
 * The {@link #make()} method is responsible for creating a new decoder instance.
 */
public interface DecoderFactory<T> {
    /**
     * Declares reflection errors, so callers must handle a failed instantiation.
     */
    T make() throws IllegalAccessException, InstantiationException;
}
