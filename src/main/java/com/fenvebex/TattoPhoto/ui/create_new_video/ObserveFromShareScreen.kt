/*
 * Reacts to each share-screen flag from the view model. When the flag is true, it waits until the
 * first media item has screenshots and then trims. Either way, it then shows every final sticker
 * and text that starts at zero duration.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import android.view.View
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.StickerFinal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CreateNewVideoFragment.observeFromShareScreen(){
    createNewVideoViewModel.fromShareScreen.collectLatest {
        if (it){
            // while loop to wait for the screenshot from video
            while (videoPlayerManager.mediaList[0].imageList==null||videoPlayerManager.mediaList[0].imageList?.size==0){
                // Polls every 150 ms until the first media item's image list is non-empty.
                delay(150)
            }
            trimManager.performTrim()
        }

        StickerFinal.mViewsFinalStickerList.forEach { view->
            if (view.mStartDuration==0L){
                view.changeVisibility(View.VISIBLE)
            }
        }

        StickerFinal.mViewsFinalTextList.forEach { view->
            if (view.mStartDuration==0L){
                view.changeVisibility(View.VISIBLE)
            }
        }
    }
}
