// Host part: the device's equalizer engine (5 bands, -15..+15 dB, 10 presets) in place of Robolectric's bare ShadowEqualizer; values set read back through Equalizer's getters.
package com.dravenex.ios11.host;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

@Implements(Equalizer.class)
public class ShadowHostEqualizer extends ShadowEqualizer {

    /**
     * Fixed center frequencies in milliHertz and a fixed list of ten presets, while a real engine
     * reports its own, which differ from device to device.
     */
    private static final int[] CENTER_FREQ = {60000, 230000, 910000, 3600000, 14000000};
    private static final String[] PRESET_NAMES = {"Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal", "Hip Hop", "Jazz", "Pop", "Rock"};
    private static final short[][] PRESET_LEVELS = {
            {300, 0, 0, 0, 300}, {500, 300, -200, 400, 400}, {600, 0, 200, 400, 100}, {0, 0, 0, 0, 0},
            {300, 0, 0, 200, -100}, {400, 100, 900, 300, 0}, {500, 300, 0, 100, 300}, {400, 200, -200, 200, 500},
            {-100, 200, 500, 100, -200}, {500, 300, -100, 300, 500}};

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
        int param = key.getInt(0);
        int index = key.limit() >= 8 ? key.getInt(4) : 0;
        byte[] value;
        switch (param) {
            case Equalizer.PARAM_NUM_BANDS:
                value = AudioEffect.shortToByteArray((short) CENTER_FREQ.length);
                break;
            case Equalizer.PARAM_LEVEL_RANGE:
                // A fixed level range of -1500 to 1500 millibels, while a real engine reports its
                // own range.
                value = AudioEffect.concatArrays(AudioEffect.shortToByteArray((short) -1500), AudioEffect.shortToByteArray((short) 1500));
                break;
            case Equalizer.PARAM_BAND_LEVEL:
            case Equalizer.PARAM_CURRENT_PRESET:
                value = AudioEffect.shortToByteArray((short) 0);
                break;
            case Equalizer.PARAM_CENTER_FREQ:
                value = AudioEffect.intToByteArray(CENTER_FREQ[index]);
                break;
            case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                value = AudioEffect.shortToByteArray((short) PRESET_NAMES.length);
                break;
            case Equalizer.PARAM_GET_PRESET_NAME:
                value = (PRESET_NAMES[index] + "\0").getBytes();
                break;
            default:
                return super.getDefaultParameter(parameter);
        }
        return Optional.of(ByteBuffer.wrap(value));
    }

    /** Choosing a preset sets its band levels, as the engine does. */
    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        int status = super.native_setParameter(psize, param, vsize, value);
        if (psize == 4 && AudioEffect.byteArrayToInt(param) == Equalizer.PARAM_CURRENT_PRESET) {
            short[] levels = PRESET_LEVELS[AudioEffect.byteArrayToShort(value)];
            for (int band = 0; band < levels.length; band++) {
                byte[] key = AudioEffect.concatArrays(AudioEffect.intToByteArray(Equalizer.PARAM_BAND_LEVEL), AudioEffect.intToByteArray(band));
                super.native_setParameter(8, key, 2, AudioEffect.shortToByteArray(levels[band]));
            }
        }
        return status;
    }
}
