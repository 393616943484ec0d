package app.media

typealias MediaType = types.MediaType
