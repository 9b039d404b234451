/*
 * Plays a short sound from a raw resource and forgets it. Each call builds its own MediaPlayer,
 * which the completion listener releases. A RuntimeException from creating or starting the player
 * is only logged.
 */
package com.pelteno.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * 播放短音效
 */
public class SoundUtils {
    /**
     * 播放 raw 资源里的音效，播完释放；context 为空或播放器建不起来时不播
     */
    public static void playSound(Context context, int rawRes) {
        if (context == null) return;
        try {
            MediaPlayer player = MediaPlayer.create(context, rawRes);
            if (player == null) return;
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (RuntimeException e) {
            Log.w("SoundUtils", "playSound: ", e);
        }
    }
}
