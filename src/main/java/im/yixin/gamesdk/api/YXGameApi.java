/*
 * Declares the game SDK contract: availability checks, sending requests and passing incoming
 * intents to a callback handler, login either directly or with an auth code, logout and login
 * state, token and game credentials, and game registration with monitor listeners. Account info
 * and exit results arrive through YXGameCallbackListener rather than as return values.
 */
package im.yixin.gamesdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import im.yixin.gamesdk.meta.GameAccount;
import im.yixin.open.sdk.api.BaseReq;
import im.yixin.open.sdk.api.IYXAPICallbackEventHandler;

public interface YXGameApi {

	/**
	 * YXGameConfig and the stored shell version read these values.
	 */
	int VERSION = 45;
	String VERSION_NAME = "5.1.0";
	

	Context getApplicationContext();
	
	boolean isReady();
	
	boolean isYXAppInstalled();
	
	boolean sendRequest(BaseReq request);
	
	boolean handleIntent(Intent intent, IYXAPICallbackEventHandler eventHandler);
	
	/**
	 * 易信是否支持登陆
	 */
	boolean isSupportOauth();
	
	boolean isSupportCollect();
	
	
	void logout();
	
	boolean isLogin();
	
	/**
	 * The account goes to the listener instead of being returned, and callers must handle the
	 * declared Exception.
	 */
	void getAccountInfo(YXGameCallbackListener<GameAccount> gameListener) throws Exception;
	
	 /**
     * 使用拉取授权返回的code登录
     * @param activity 当前Activity
     * @param code 拉取授权 返回的code码
     */
    public void login(Activity activity,String code);
	
	void login(Activity activity);
	
	void exit(Activity activity, YXGameCallbackListener<Boolean> listener);
	
	String getToken();
	
	String getGameId();
	
	String getGameSecret();
	
	boolean registerGame();
	
	void unRegisterGame();
	
	void registerGameMonitor(YXGameCallbackListener<Void> listener);
	
	void unregisterGameMonitor(YXGameCallbackListener<Void> listener);
}
