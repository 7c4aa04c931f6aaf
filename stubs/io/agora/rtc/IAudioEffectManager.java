/*
 * Stand-in for Agora's RTC SDK (see RtcEngine): the engine's sound effects, of which the app plays none.
 */
package io.agora.rtc;

public interface IAudioEffectManager {
}
