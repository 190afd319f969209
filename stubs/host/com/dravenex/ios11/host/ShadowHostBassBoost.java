// Host part: the device's bass boost engine (strength supported, 0 until set), which Robolectric has no shadow for; values set read back through BassBoost's getters.
package com.dravenex.ios11.host;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

@Implements(BassBoost.class)
public class ShadowHostBassBoost extends ShadowAudioEffect {

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        int param = parameter.duplicate().order(ByteOrder.nativeOrder()).getInt(0);
        if (param == BassBoost.PARAM_STRENGTH_SUPPORTED) return Optional.of(ByteBuffer.wrap(AudioEffect.intToByteArray(1)));
        if (param == BassBoost.PARAM_STRENGTH) return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray((short) 0)));
        return super.getDefaultParameter(parameter);
    }
}
