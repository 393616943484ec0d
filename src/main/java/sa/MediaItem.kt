package sa

typealias MediaItem = model.MediaItem
