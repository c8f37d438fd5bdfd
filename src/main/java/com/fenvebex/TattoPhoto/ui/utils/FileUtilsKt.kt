package com.fenvebex.TattoPhoto.ui.utils

// FileProvider authority of the app
val fileProvider: String
    get() = "com.fenvebex.TattoPhoto.provider"
