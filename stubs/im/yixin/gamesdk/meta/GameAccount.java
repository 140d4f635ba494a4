// Stand-in for the YiXin SDK, which no registry serves.
package im.yixin.gamesdk.meta;

public class GameAccount {

    private final String accountId;

    public GameAccount(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
