package mg.luco.aias.katro.views.helpers;

/**
 * Has a single method, so an implementation can be passed as a lambda or method reference.
 */
public interface AppCloser {
	/**
	 * Closes the App
	 */
	void closeApp();
}
