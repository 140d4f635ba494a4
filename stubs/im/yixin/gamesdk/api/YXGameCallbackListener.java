// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.gamesdk.api;

public interface YXGameCallbackListener<T> {

    void callback(int code, T data);
}
