/*
 * Plays short notification sounds from a single SoundPool, which is built on first use and held in
 * static fields. The first play call loads all three raw samples. Loading runs asynchronously, so
 * a play that returns 0 stores its index in pendingIndex, and the load-complete listener plays
 * that sample once it is ready. Only one sound can be waiting at a time; a newer request that is
 * not ready replaces an older one.
 */
package ru.evvitra.pos.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import ru.evvitra.pos.App;
import ru.evvitra.pos.R;

import timber.log.Timber;

public class SoundUtils {

    /**
     * Also the number of samples, since soundIds is sized from this value; adding a fourth sound
     * means raising it.
     */
    public static final int MAX_STREAMS = 3;

    private static final float LEFT_VOLUME_VALUE = 1.0f;
    private static final float RIGHT_VOLUME_VALUE = 1.0f;
    private static final int SOUND_PLAY_PRIORITY = 0;
    private static final float PLAY_RATE = 1.0f;

    private static final int MUSIC_LOOP = 0;

    static int[] soundIds = null;
    static SoundPool soundPool = null;
    /**
     * -1 means no sound is waiting; any other value is an index into soundIds.
     */
    static int pendingIndex = -1;

    public enum SoundType {
        ORDER_1, ORDER_2, BEEP
    }

    public static void beep() {
        playSound(SoundType.BEEP);
    }

    public static void playSound(SoundType soundType) {
        int index = getSoundIndexByType(soundType);
        // On the very first call the samples are still loading, so play usually returns 0 and the
        // sound is deferred to the listener.
        initPool();
        if (playSound(soundPool, index) == 0) {
            // The sample is still loading (play returns 0); it plays once it is ready.
            pendingIndex = index;
        }
    }

    private static int playSound(SoundPool soundPool, int index) {
        if (soundPool == null) return 0;
        return soundPool.play(soundIds[index], LEFT_VOLUME_VALUE, RIGHT_VOLUME_VALUE, SOUND_PLAY_PRIORITY, MUSIC_LOOP, PLAY_RATE);
    }

    public static void initPool() {
        if (soundPool != null) return;
        Timber.d("Init sound pool");
        Context context = App.INSTANCE.getApplicationContext();

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(audioAttributes)
                .build();

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // Status 0 means the load succeeded. Matching sampleId makes only the waiting
                // sample start playback, so the other loads finishing does nothing. pendingIndex
                // is cleared before playing, so the sound plays once.
                if (status == 0 && pendingIndex >= 0 && soundIds[pendingIndex] == sampleId) {
                    int index = pendingIndex;
                    pendingIndex = -1;
                    playSound(pool, index);
                }
            }
        });

        // The slots must match getSoundIndexByType: 0 is the click tone (BEEP), 1 is sound_1
        // (ORDER_1), 2 is sound_2 (ORDER_2).
        soundIds = new int[MAX_STREAMS];

        soundIds[0] = soundPool.load(context, R.raw.click_tone, 1);
        soundIds[1] = soundPool.load(context, R.raw.sound_1, 1);
        soundIds[2] = soundPool.load(context, R.raw.sound_2, 1);
    }

    private static int getSoundIndexByType(SoundType soundType) {
        // BEEP, and any constant not listed here, falls through to index 0, the click tone.
        switch (soundType) {
            case ORDER_1:
                return 1;
            case ORDER_2:
                return 2;
        }
        return 0;
    }

}
