// Stand-in for the NetEase IM UI kit: an emoji (or "/DEL", delete) or a sticker was picked.
package com.netease.nim.uikit.session.emoji;

public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String catalog, String chartlet);
}
