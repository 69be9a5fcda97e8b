package io.talvilia.client.audio;

import android.content.Context;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.talvilia.client.R;
import io.talvilia.client.base.AudioPlayer;
import io.talvilia.client.base.Identifiable;
import io.talvilia.client.util.module.ModuleInitializer;
import io.talvilia.client.yunxin.common.MessageListAdapter;

import java.util.List;

/**
 * Process-wide player for IM audio messages. It also drives continuous play through unread
 * incoming clips.
 */
public class AudioPlayManager extends AudioPlayer<IMMessage> {

    private static AudioPlayManager instance = null;



    private AudioPlayManager(Context context) {
        super(context, true);
    }

    /**
     * Created lazily with a double check. The Context of the first caller is the one kept; later
     * Context arguments are ignored.
     */
    public static AudioPlayManager getInstance(Context context) {
        if (instance == null)
            synchronized (AudioPlayManager.class) {
                if (instance == null)
                    instance = new AudioPlayManager(context);
            }
        return instance;
    }

    @Override
    protected void setupPlayer(Identifiable audio, PlaybackListener listener) {
        // A new listener is bound to each clip, so callbacks from an earlier clip come from a
        // different listener.
        this.listener = listener;
        final AudioPlayListener playListener = new AudioPlayListener(this, player, audio);
        playListener.setListener(listener);
        this.player.setOnPlayListener(playListener);
    }

    @Override
    public void playAudioWithStream(long position, IMMessage message, PlaybackListener listener, int streamType) {
        playMessage(message, listener, streamType, true, position);
    }

    /**
     * Playback requires external storage; without it, only a toast is shown. The message is marked
     * read only when playAudio returns true and it is still an unread incoming audio.
     */
    private void playMessage(IMMessage message, PlaybackListener audioPlayListener, int streamType, boolean autoReset, long position) {
        if (ModuleInitializer.hasSdCard()) {
            if (playAudio(new AudioMessageItem(message), audioPlayListener, streamType, autoReset, position)
                    && isUnreadAudio(message)) {
                message.setStatus(MsgStatusEnum.read);
                NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
            }
        } else {
            Toast.makeText(this.context, R.string.sdcard_not_exist_error, Toast.LENGTH_SHORT).show();
        }
    }

    boolean continuousPlay = false;

    MessageListAdapter playingList = null;

    IMMessage playingMessage = null;

    /**
     * Plays the first unread incoming audio at or after startMessage and records it as
     * playingMessage. Returns true only when that playback was started. If startMessage is not in
     * the list, the scan begins at index 0. Example: for items A, B, C with start B, where B is
     * read and C unread, C is played.
     */
    boolean playFromList(MessageListAdapter list, IMMessage startMessage) {
        boolean playing = false;
        final List<IMMessage> items = list.getItems();
        int startIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            IMMessage item = items.get(i);
            if (item.equals(startMessage)) {
                startIndex = i;
                break;
            }
        }

        // Find the first un-play item
        int posFirstUnread = -1;
        for (int i = startIndex; i < items.size(); i++) {
            IMMessage item = items.get(i);
            if (isUnreadAudio(item)) {
                posFirstUnread = i;
                break;
            }
        }
        // With nothing left to play, continuous mode ends.
        if (posFirstUnread == -1) {
            reset();
        } else {
            final IMMessage message = items.get(posFirstUnread);
            final AudioAttachment attachment = (AudioAttachment) message.getAttachment();
            final AudioPlayManager play = instance;
            if (play != null && attachment != null) {
                if (message.getAttachStatus() != AttachStatusEnum.transferred) {
                    reset();
                } else {
                    // The message is marked read before playing, so the next scan, which starts
                    // from this message, moves past it.
                    if (message.getStatus() != MsgStatusEnum.read) {
                        message.setStatus(MsgStatusEnum.read);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    }
                    // Chained clips use autoReset false and start at position 0.
                    play.playMessage(message, null, getPosition(), false, 0);
                    playingMessage = items.get(posFirstUnread);
                    list.notifyDataSetChanged();
                    playing = true;
                }
            }
        }
        return playing;
    }

    final void reset() {
        setContinuousPlay(false, null, null);
    }

    /**
     * Passing false with nulls turns continuous play off.
     */
    public void setContinuousPlay(boolean continuousPlay, MessageListAdapter playingList, IMMessage playingMessage) {
        this.continuousPlay = continuousPlay;
        this.playingList = playingList;
        this.playingMessage = playingMessage;
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
    }

    /**
     * Unread means an incoming audio whose attachment is transferred and whose status is not yet
     * read.
     */
    public boolean isUnreadAudio(IMMessage message) {
        return message.getMsgType() == MsgTypeEnum.audio
                && message.getDirect() == MsgDirectionEnum.In
                && message.getAttachStatus() == AttachStatusEnum.transferred
                && message.getStatus() != MsgStatusEnum.read;
    }
}
