/*
 * Exposes the SDK version code and name from YXGameApi through static getters.
 */
package im.yixin.gamesdk.api;

public class YXGameConfig {

	private static final int VERSION = YXGameApi.VERSION;
	private static final String VERSION_NAME = YXGameApi.VERSION_NAME;
	
	public static int getVersionCode(){
		return VERSION;
	}
	
	public static String getVersionName(){
		return VERSION_NAME;
	}
}
