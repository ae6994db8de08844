/*
 * Declares an empty adapter class with no fields or methods.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters;

public class SpinnerAdapter {
}
