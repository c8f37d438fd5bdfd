/*
 * Sets activity_main as the content view, and @AndroidEntryPoint with the Hilt_MainActivity base
 * lets Hilt inject into this activity.
 */
package com.fenvebex.TattoPhoto.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenvebex.TattoPhoto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

    }

}
