package callbacks

import dev.keego.voice.changer.model.MediaContentDTO

/** What a media list does when the user selects one of its items. */
interface ItemSelectListener : (MediaContentDTO) -> Unit
