package im.yixin.gamesdk.api;

public class YXGameConfig {

	/**
	 * Keep this equal to YXGameApi.VERSION and VERSION_NAME.
	 */
	private static final int VERSION = 45;
	private static final String VERSION_NAME = "5.1.0";
	
	public static int getVersionCode(){
		return VERSION;
	}
	
	public static String getVersionName(){
		return VERSION_NAME;
	}
}
