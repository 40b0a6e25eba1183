package videoplayer

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.PlayerFactory

/** The player factory the app configures DKVideoPlayer with: Android's MediaPlayer. */
object AppPlayerFactory {
    fun create(): PlayerFactory<*> = AndroidMediaPlayerFactory.create()
}
