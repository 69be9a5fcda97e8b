// Stand-in for the NetEase IM UI kit: nicknames in team chats; the app has no team chats.
package com.netease.nim.uikit.cache;

public class TeamDataCache {
    private static final TeamDataCache instance = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return instance;
    }

    public String getTeamNick(String teamId, String account) {
        // Always null here.
        return null;
    }
}
