/*
 * Supplies a VideoToolsAdapter that takes no arguments, creating a new one for each injection.
 */
package com.fenvebex.TattoPhoto.di.home

import com.fenvebex.TattoPhoto.ui.home.VideoToolsAdapter
import dagger.Module
import dagger.Provides

@Module
object VideoToolsAdapterModule {

    @Provides
    fun provideVideoToolsAdapter(): VideoToolsAdapter {
        return VideoToolsAdapter()
    }
}
