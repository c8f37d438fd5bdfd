/*
 * Supplies a PermissionHandler built on the application context; because it is unscoped, every
 * injection point receives a newly constructed handler.
 */
package com.fenvebex.TattoPhoto.di.home

import android.content.Context
import com.fenvebex.TattoPhoto.ui.utils.PermissionHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object PermissionsModule {

    @Provides
    fun providePermissionHandler(@ApplicationContext context: Context): PermissionHandler {
        return PermissionHandler(context)
    }
}
