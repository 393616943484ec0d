package app.entity

typealias MediaItem = model.MediaItem
