package io.talvilia.client.base;

/**
 * 会话窗口
 */
public interface SessionListener {
}
