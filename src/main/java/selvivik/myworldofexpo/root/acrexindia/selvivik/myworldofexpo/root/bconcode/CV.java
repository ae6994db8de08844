/*
 * Constant keys for a person's name, email, cell number and occupation.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

public class CV
{
	public static final String NAME = "name";
	public static final String EMAIL = "email";
	public static final String CELL = "cell";
	public static final String OCCUPATION = "occupation";
}
