// Host part: the device's preset reverb engine (PRESET_NONE until set), which Robolectric has no shadow for; values set read back through PresetReverb's getters.
package com.dravenex.ios11.host;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.PresetReverb;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

@Implements(PresetReverb.class)
public class ShadowHostPresetReverb extends ShadowAudioEffect {

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        if (parameter.duplicate().order(ByteOrder.nativeOrder()).getInt(0) == PresetReverb.PARAM_PRESET) {
            return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray(PresetReverb.PRESET_NONE)));
        }
        return super.getDefaultParameter(parameter);
    }
}
