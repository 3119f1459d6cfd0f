package com.b.w.mobile.ui.pwheel

import audio.SoundManager

/** Makes the prize wheel's sound-effect player when it is first used. */
class EffectPlayerInitializer : () -> SoundManager {
    override fun invoke(): SoundManager = SoundManager()
}
