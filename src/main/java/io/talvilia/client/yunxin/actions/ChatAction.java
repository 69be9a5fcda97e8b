/*
 * Holds what a chat's action panel needs to draw an action, its icon and title resources, plus the
 * action's position and the chat session it acts on, which are set after construction. Subclasses
 * say in onClick what a tap does.
 */
package io.talvilia.client.yunxin.actions;

import io.talvilia.client.base.SessionContext;

/**
 * One action of a chat's "+" panel: its icon and title, and what a tap on it does.
 */
public abstract class ChatAction {
    private final int iconResId;
    private final int titleId;
    /**
     * Stays 0 until setPosition is called.
     */
    private int position;
    /**
     * Stays null until setSessionManager is called.
     */
    private SessionContext session;

    protected ChatAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SessionContext getSession() {
        return session;
    }

    public void setSessionManager(SessionContext session) {
        this.session = session;
    }

    public abstract void onClick();
}
