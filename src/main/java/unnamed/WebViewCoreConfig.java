/*
 * Static names for a web view core; the library file name is built from the segment of version
 * after its last dot.
 */
package unnamed;

public class WebViewCoreConfig {

	public static String version = "3.18.0.40.06061235";// 版本号
	public static String coreName = "WebViewCore_" + version.substring(version.lastIndexOf('.') + 1) + "_7z_uc";
	public static String soFileName = "lib" + coreName + ".so";
	public static boolean initialized = false;

}
