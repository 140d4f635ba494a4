// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.gamesdk.api;

import android.app.Activity;
import android.os.Bundle;

import im.yixin.open.sdk.api.IYXAPICallbackEventHandler;

public abstract class BaseYXGameEntryActivity extends Activity implements IYXAPICallbackEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIYXGameApi().handleIntent(getIntent(), this);
    }

    protected YXGameApi getIYXGameApi() {
        return YXGameApiFactory.getApi(this);
    }
}
