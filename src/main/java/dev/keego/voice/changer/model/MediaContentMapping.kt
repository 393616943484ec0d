package dev.keego.voice.changer.model

import model.MediaItem
/** The media-store row this list item stands for, as the players and dialogs take it. */
fun MediaContentDTO.toEntity(): MediaItem = MediaItem(type, id, name, path, size, duration, dateModified)
