/*
 * Extension helpers for views and the application: show or hide views, wrap click listeners, load
 * a bitmap from assets, mirror views through scale, center views through translation, and show or
 * hide the soft keyboard. They share no state and need no call order, but centering reads laid-out
 * sizes.
 */
package com.fenvebex.TattoPhoto.base.extensions

import android.app.Application
import android.content.ContentValues.TAG
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import java.io.IOException
import java.io.InputStream

fun View.setVisibleOrGone(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.onClick(block: () -> Unit) {
    this.setOnClickListener { block() }
}

fun Application.getBitmapFromAssets(fileName: String?): Bitmap? {
    val assetManager: AssetManager = assets
    var inputStream: InputStream? = null
    try {
        // A null fileName throws NullPointerException here, which the IOException handler does not
        // catch; a missing asset leaves inputStream null, and decodeStream then returns null.
        inputStream = assetManager.open(fileName!!)
    } catch (e: IOException) {
        e.printStackTrace()
    }


    return BitmapFactory.decodeStream(inputStream)
}

// Extension function to flip a View horizontally
fun View.flipHorizontally() {
    // Mirroring sets the scale to -1 around the view's pivot and replaces any earlier scaleX; the
    // remove functions reset it to 1.
    scaleX = -1f
}

// Extension function to flip a View vertically
fun View.flipVertically() {
    scaleY = -1f
}

// Extension function to remove flip horizontally
fun View.removeFlipHorizontally() {
    scaleX = 1f
}

// Extension function to remove flip vertically
fun View.removeFlipVertically() {
    scaleY = 1f
}

fun View.toCenterOfParent(parentView: View) {
    // Calculate the child's position to center it in the parent
    Log.e(TAG, "toCenterOfParent parentView.width: ${parentView.width}")
    Log.e(TAG, "toCenterOfParent parentView.height: ${parentView.height}")
    Log.e(TAG, "toCenterOfParent child.width: ${this.width}")
    Log.e(TAG, "toCenterOfParent child.height: ${this.height}")
    Log.e(TAG, "toCenterOfParent parentView.translationX: ${parentView.translationX}")
    Log.e(TAG, "toCenterOfParent parentView.translationY: ${parentView.translationY}")
    Log.e(TAG, "toCenterOfParent child.translationX: ${this.translationX}")
    Log.e(TAG, "toCenterOfParent child.translationY: ${this.translationY}")
    // Translation is an offset from the layout position, so this centers the child only when it
    // sits at the parent's origin. A 1000x800 parent and a 200x100 child give 400 and 350, while
    // sizes read before layout are 0 and give 0.
    val x = (parentView.width - this.width) / 2f
    val y = (parentView.height - this.height) / 2f
    this.translationX = x
    this.translationY = y
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}
