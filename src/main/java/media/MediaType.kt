package media

typealias MediaType = types.MediaType
