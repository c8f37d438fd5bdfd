/*
 * Binds base_music_layout, a RelativeLayout root with twelve child views: several ImageViews, a
 * nested RelativeLayout and LinearLayout, a PlayerVisualizerView, an AudioRangeSeekbar, a Material
 * Slider and three TextViews. inflate creates the tree and delegates to bind. bind looks up every
 * child by id in a fixed order and constructs the instance only when all twelve are found, so each
 * public field is non-null for the life of the binding. A tree passed straight to bind must meet
 * the same conditions, including a RelativeLayout root.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.fenvebex.TattoPhoto.ui.create_new_video.music.PlayerVisualizerView;
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.AudioRangeSeekbar;
import com.google.android.material.slider.Slider;

public final class BaseMusicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMusicPlay;

  /**
   * done is a RelativeLayout nested under the root and is distinct from the root view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout done;

  @NonNull
  public final ImageView ivMusicSound;

  @NonNull
  public final ImageView ivMusicTrimCancel;

  @NonNull
  public final ImageView ivMusicTrimDone;

  @NonNull
  public final PlayerVisualizerView musicWaveForm;

  /**
   * The field name differs from its id; the view is looked up as R.id.range_seek_bar.
   */
  @NonNull
  public final AudioRangeSeekbar rangeSeekBar;

  @NonNull
  public final Slider sliderMusicSound;

  @NonNull
  public final LinearLayout sound;

  @NonNull
  public final TextView tvMusicSoundLevel;

  /**
   * This field is looked up under R.id.txt_end_duration, and txtStartDuration likewise maps to
   * R.id.txt_start_duration.
   */
  @NonNull
  public final TextView txtEndDuration;

  @NonNull
  public final TextView txtStartDuration;

  /**
   * Only bind calls this, once all twelve lookups are non-null; it stores the references
   * unchanged.
   */
  private BaseMusicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMusicPlay, @NonNull RelativeLayout done,
      @NonNull ImageView ivMusicSound, @NonNull ImageView ivMusicTrimCancel,
      @NonNull ImageView ivMusicTrimDone, @NonNull PlayerVisualizerView musicWaveForm,
      @NonNull AudioRangeSeekbar rangeSeekBar, @NonNull Slider sliderMusicSound,
      @NonNull LinearLayout sound, @NonNull TextView tvMusicSoundLevel,
      @NonNull TextView txtEndDuration, @NonNull TextView txtStartDuration) {
    this.rootView = rootView;
    this.btnMusicPlay = btnMusicPlay;
    this.done = done;
    this.ivMusicSound = ivMusicSound;
    this.ivMusicTrimCancel = ivMusicTrimCancel;
    this.ivMusicTrimDone = ivMusicTrimDone;
    this.musicWaveForm = musicWaveForm;
    this.rangeSeekBar = rangeSeekBar;
    this.sliderMusicSound = sliderMusicSound;
    this.sound = sound;
    this.tvMusicSoundLevel = tvMusicSoundLevel;
    this.txtEndDuration = txtEndDuration;
    this.txtStartDuration = txtStartDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree stays detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static BaseMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by addView below. attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_music_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMusicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order and stop at the first miss. With ivMusicTrimDone and sound both
    // missing, the break happens at ivMusicTrimDone, only that name is reported, and sound is
    // never searched.
    missingId: {
      id = R.id.btnMusicPlay;
      ImageView btnMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicPlay == null) {
        break missingId;
      }

      id = R.id.done;
      RelativeLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.ivMusicSound;
      ImageView ivMusicSound = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSound == null) {
        break missingId;
      }

      id = R.id.ivMusicTrimCancel;
      ImageView ivMusicTrimCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicTrimCancel == null) {
        break missingId;
      }

      id = R.id.ivMusicTrimDone;
      ImageView ivMusicTrimDone = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicTrimDone == null) {
        break missingId;
      }

      id = R.id.musicWaveForm;
      PlayerVisualizerView musicWaveForm = ViewBindings.findChildViewById(rootView, id);
      if (musicWaveForm == null) {
        break missingId;
      }

      // This lookup uses the snake_case id, so renaming the id in the layout means changing this
      // line, not the field name.
      id = R.id.range_seek_bar;
      AudioRangeSeekbar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.sliderMusicSound;
      Slider sliderMusicSound = ViewBindings.findChildViewById(rootView, id);
      if (sliderMusicSound == null) {
        break missingId;
      }

      id = R.id.sound;
      LinearLayout sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.tvMusicSoundLevel;
      TextView tvMusicSoundLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSoundLevel == null) {
        break missingId;
      }

      id = R.id.txt_end_duration;
      TextView txtEndDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDuration == null) {
        break missingId;
      }

      id = R.id.txt_start_duration;
      TextView txtStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDuration == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout, even after every
      // child was found.
      return new BaseMusicLayoutBinding((RelativeLayout) rootView, btnMusicPlay, done, ivMusicSound,
          ivMusicTrimCancel, ivMusicTrimDone, musicWaveForm, rangeSeekBar, sliderMusicSound, sound,
          tvMusicSoundLevel, txtEndDuration, txtStartDuration);
    }
    // getResourceName resolves the remembered id to a name of the form package:id/entry for the
    // message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
