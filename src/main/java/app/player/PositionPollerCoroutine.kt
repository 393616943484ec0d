package app.player

import dev.keego.voice.changer.activitity.mainactivity.fragment.mp3player.Mp3PlayerVM
import kotlinx.coroutines.delay
import timber.log.Timber

/** Poller de posição: a cada 20ms avança a posição em 20; a cada 5s
 * re-sincroniza via `currentPosition`. Ao parar, zera a posição e
 * marca o player como parado. */

internal suspend fun Mp3PlayerVM.pollPosition() {
    // If nothing is playing at the start, the loop is skipped and the state is reset at once.
    if (player.isPlaying) {
        var ticks = 0
        delay(20)
        while (true) {
            ticks += 20
            // Every 250th tick (250 × 20 = 5000 ms), the real player position replaces the
            // estimate to correct drift. A resync tick adds nothing to the position.
            if (ticks % 5000 == 0) {
                if (player.isPlaying) {
                    position.value = player.currentPosition
                }
            } else {
                position.value += 20
            }
            Timber.d("observerSlider: ${player.currentPosition}")
            // This check runs after the update, so the last 20 ms step is applied before the reset
            // below.
            if (!player.isPlaying) break
            delay(20)
        }
    }
    position.value = 0
    playing.value = false
}
