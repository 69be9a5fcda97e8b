/*
 * Wraps a chat message carrying an audio attachment so the audio player can handle it as an
 * Identifiable item.
 */
package io.talvilia.client.audio;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.talvilia.client.base.Identifiable;

public class AudioMessageItem implements Identifiable {
    private IMMessage message;

    public IMMessage getMessage() {
        return message;
    }

    public AudioMessageItem(IMMessage message) {
        this.message = message;
    }

    @Override
    public long getId() {
        // The id is the attachment's duration and getName returns its path; both casts throw
        // unless the attachment is an AudioAttachment.
        return ((AudioAttachment) message.getAttachment()).getDuration();
    }

    @Override
    public String getName() {
        return ((AudioAttachment) message.getAttachment()).getPath();
    }

    @Override
    public boolean isSameAs(Identifiable other) {
        // Objects of any other type never match.
        if (AudioMessageItem.class.isInstance(other)) {
            return message.isTheSame(((AudioMessageItem) other).getMessage());
        }
        return false;
    }

}
