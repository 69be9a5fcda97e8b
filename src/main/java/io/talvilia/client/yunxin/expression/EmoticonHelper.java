package io.talvilia.client.yunxin.expression;

import com.netease.nim.uikit.session.emoji.MoonUtil;

import java.util.Map;

/**
 * The emoji the chat's emoji grid offers: the UI kit's set.
 */
public class EmoticonHelper {
    /**
     * The same map object as the UI kit's; nothing is copied.
     */
    public static final Map<String, Integer> emoticonMap = MoonUtil.EMOJI;
}
