/*
 * Keeps typed references to the views of the fragment_create_new_video layout, so a screen can
 * reach its timelines, tool panels, color controls and player views without repeated lookups. Both
 * inflate overloads build the view tree and then hand its root to bind. bind can also be called
 * directly on a tree that is already inflated. bind resolves each id under the root in a fixed
 * order and wraps included sub-layouts in their own binding classes. Only after every lookup has
 * succeeded does it call the private constructor, which stores the results in final fields. The
 * first id that cannot be found aborts binding with a NullPointerException that names that id's
 * resource, so no instance is ever built while a looked-up view is null.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.fenvebex.TattoPhoto.ui.create_new_video.crop.CropImageView;
import com.fenvebex.TattoPhoto.ui.effects_video.MovieWrapperView;
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.audio_timeline.AudioTimelineView;
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.counter_time_line.CounterTimelineView;
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.sticker.StickerTimelineView;
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.text_time_line.TextTimelineView;
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.time_line.Default_TimelineView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.slider.Slider;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * The class is final and its constructor private, so bind is the single place instances are
 * created. getRoot is the only ViewBinding method implemented here.
 */
public final class FragmentCreateNewVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind passes the same cast object for this and
   * for wholeLayout, so the two fields always refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adjustLayout;

  @NonNull
  public final RecyclerView adjustRV;

  @NonNull
  public final IndicatorSeekBar adjustSeekBar;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final AudioTimelineView audioTimeline;

  @NonNull
  public final LinearLayout backgroundLayout;

  /**
   * Holds the binding that LayoutToolBackgroundBinding.bind builds from the view found under
   * R.id.backgroundView, not that view itself; callers reach the included subtree's children
   * through it.
   */
  @NonNull
  public final LayoutToolBackgroundBinding backgroundView;

  /**
   * Filled from R.id.banner_id, so the field name and the layout id differ in spelling; renaming
   * the id in the layout changes the constant bind must use.
   */
  @NonNull
  public final FrameLayout bannerId;

  /**
   * Filled from R.id.color_seek_bar. It is a platform SeekBar, unlike the IndicatorSeekBar and
   * Slider fields elsewhere in this class, so its listener API differs from theirs.
   */
  @NonNull
  public final SeekBar colorSeekBar;

  /**
   * Nested binding made by BaseColorsLayoutBinding.bind from the view under R.id.colorView; its
   * inner views are reached through this object.
   */
  @NonNull
  public final BaseColorsLayoutBinding colorView;

  /**
   * Nested binding made by BaseBackgroundColorTextBinding.bind from R.id.colorViewBackground. It
   * is a different class from colorView, so the two panels expose different members.
   */
  @NonNull
  public final BaseBackgroundColorTextBinding colorViewBackground;

  @NonNull
  public final LinearLayout colorsBackgroundLayout;

  @NonNull
  public final LinearLayout colorsLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CounterTimelineView counterTimelineView;

  @NonNull
  public final CropImageView cropperView;

  /**
   * Filled from R.id.default_timeline. The underscore in the type name Default_TimelineView stays
   * as written.
   */
  @NonNull
  public final Default_TimelineView defaultTimeline;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * Wrapper built by BaseFilterLayoutBinding.bind around the included view with id filterView;
   * filterLayout is a separate LinearLayout found on its own.
   */
  @NonNull
  public final BaseFilterLayoutBinding filterView;

  @NonNull
  public final LinearLayout flipLayout;

  /**
   * Wrapper built by BaseFlipLayoutBinding.bind around the view found under R.id.flipView.
   */
  @NonNull
  public final BaseFlipLayoutBinding flipView;

  /**
   * Filled from R.id.gradient_text_color; normalTextColor comes from the similarly spelled
   * R.id.normal_text_color.
   */
  @NonNull
  public final TextView gradientTextColor;

  @NonNull
  public final CardView gradientView;

  @NonNull
  public final MaterialDivider horizontalDivider;

  /**
   * Filled from R.id.image_play_pause, whose underscores become camel case in this field name.
   */
  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView ivScreen;

  /**
   * Filled from R.id.layout_movie_wrapper and typed as MovieWrapperView, so a view of any other
   * class under that id fails the cast inside bind.
   */
  @NonNull
  public final MovieWrapperView layoutMovieWrapper;

  @NonNull
  public final MaterialCardView leftColor;

  @NonNull
  public final LinearLayout linGradientTextColor;

  /**
   * Despite its name, this is a nested BaseSaveLoadingBinding built from the view under
   * R.id.loadingLayout, not a layout widget.
   */
  @NonNull
  public final BaseSaveLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView mainToolsRV;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final LinearLayout musicLayout;

  /**
   * Nested binding from BaseMusicLayoutBinding.bind on R.id.musicView; musicLayout and musicIcon
   * are looked up separately from it.
   */
  @NonNull
  public final BaseMusicLayoutBinding musicView;

  /**
   * Filled from R.id.new_main_sticker_view.
   */
  @NonNull
  public final FrameLayout newMainStickerView;

  @NonNull
  public final TextView normalTextColor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialCardView rightColor;

  @NonNull
  public final LinearLayout rotateLayout;

  /**
   * Built by BaseVideoRotateLayoutBinding.bind, a different class from the BaseRotateLayoutBinding
   * behind textRotateView, so the two rotate panels do not share members.
   */
  @NonNull
  public final BaseVideoRotateLayoutBinding rotateView;

  @NonNull
  public final RecyclerView rvAspectRatios;

  @NonNull
  public final LinearLayout speedLayout;

  /**
   * Nested binding from BaseSpeedLayoutBinding.bind on the view under R.id.speedView.
   */
  @NonNull
  public final BaseSpeedLayoutBinding speedView;

  @NonNull
  public final ImageView stickerIcon;

  @NonNull
  public final LinearLayout stickerLayout;

  @NonNull
  public final LinearLayout stickerPickLayout;

  @NonNull
  public final StickerTimelineView stickerTimeLine;

  /**
   * Despite the Layout suffix, this is a StickerLayoutBinding wrapping the view under
   * R.id.stickerTypesLayout, not a ViewGroup.
   */
  @NonNull
  public final StickerLayoutBinding stickerTypesLayout;

  @NonNull
  public final Slider textColorDirectSeekBar;

  @NonNull
  public final Slider textColorOpacitySeekBar;

  @NonNull
  public final LinearLayout textDirectLayout;

  @NonNull
  public final ImageView textIcon;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout textOpacityAndDirectLayout;

  @NonNull
  public final LinearLayout textOpacityLayout;

  @NonNull
  public final LinearLayout textRotateLayout;

  /**
   * Built by BaseRotateLayoutBinding.bind from R.id.textRotateView, separate from the video
   * rotateView binding.
   */
  @NonNull
  public final BaseRotateLayoutBinding textRotateView;

  @NonNull
  public final LinearLayout textShadowLayout;

  /**
   * Nested binding from BaseTextShadowLayoutBinding.bind on the view under R.id.textShadowView.
   */
  @NonNull
  public final BaseTextShadowLayoutBinding textShadowView;

  @NonNull
  public final LinearLayout textSizeLayout;

  /**
   * Nested binding from BaseTextSizeLayoutBinding.bind on the view under R.id.textSizeView.
   */
  @NonNull
  public final BaseTextSizeLayoutBinding textSizeView;

  @NonNull
  public final LinearLayout textStrokeLayout;

  /**
   * Nested binding from BaseTextStrokeLayoutBinding.bind on the view under R.id.textStrokeView.
   */
  @NonNull
  public final BaseTextStrokeLayoutBinding textStrokeView;

  @NonNull
  public final LinearLayout textStyleLayout;

  /**
   * Nested binding from BaseTextStyleLayoutBinding.bind on the view under R.id.textStyleView.
   */
  @NonNull
  public final BaseTextStyleLayoutBinding textStyleView;

  @NonNull
  public final TextTimelineView textTimeLine;

  @NonNull
  public final RecyclerView textToolsRV;

  @NonNull
  public final LinearLayout timeLineSection;

  /**
   * A BaseToolbarBinding around the included view with id toolbar; no Toolbar widget is stored
   * here.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final LinearLayout trimLayout;

  /**
   * Nested binding from BaseTrimSeekbarLayoutBinding.bind on the view under R.id.trimView.
   */
  @NonNull
  public final BaseTrimSeekbarLayoutBinding trimView;

  @NonNull
  public final TextView tvCurrentVideoTime;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView txtAddMusic;

  @NonNull
  public final TextView txtAddSticker;

  @NonNull
  public final TextView txtAddText;

  /**
   * Filled from R.id.vertical_guideline.
   */
  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final LinearLayout volumeLayout;

  /**
   * Despite the volume name, this holds the binding produced by BaseSoundLayoutBinding.bind from
   * R.id.volumeView.
   */
  @NonNull
  public final BaseSoundLayoutBinding volumeView;

  /**
   * Same object as rootView and the value getRoot returns. Changing the layout's root class away
   * from ConstraintLayout breaks both fields together, because both come from casting the root.
   */
  @NonNull
  public final ConstraintLayout wholeLayout;

  /**
   * Only bind calls this, after each lookup has succeeded, so every argument is non-null here.
   * bind's call must match this parameter order position by position. Many neighbouring parameters
   * share a type, so swapping, say, txtAddMusic and txtAddSticker would still compile and silently
   * bind the wrong views.
   */
  private FragmentCreateNewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adjustLayout, @NonNull RecyclerView adjustRV,
      @NonNull IndicatorSeekBar adjustSeekBar, @NonNull LinearLayout audioLayout,
      @NonNull AudioTimelineView audioTimeline, @NonNull LinearLayout backgroundLayout,
      @NonNull LayoutToolBackgroundBinding backgroundView, @NonNull FrameLayout bannerId,
      @NonNull SeekBar colorSeekBar, @NonNull BaseColorsLayoutBinding colorView,
      @NonNull BaseBackgroundColorTextBinding colorViewBackground,
      @NonNull LinearLayout colorsBackgroundLayout, @NonNull LinearLayout colorsLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull CounterTimelineView counterTimelineView,
      @NonNull CropImageView cropperView, @NonNull Default_TimelineView defaultTimeline,
      @NonNull LinearLayout filterLayout, @NonNull BaseFilterLayoutBinding filterView,
      @NonNull LinearLayout flipLayout, @NonNull BaseFlipLayoutBinding flipView,
      @NonNull TextView gradientTextColor, @NonNull CardView gradientView,
      @NonNull MaterialDivider horizontalDivider, @NonNull ImageView imagePlayPause,
      @NonNull ImageView imgReset, @NonNull ImageView ivScreen,
      @NonNull MovieWrapperView layoutMovieWrapper, @NonNull MaterialCardView leftColor,
      @NonNull LinearLayout linGradientTextColor, @NonNull BaseSaveLoadingBinding loadingLayout,
      @NonNull RecyclerView mainToolsRV, @NonNull ImageView musicIcon,
      @NonNull LinearLayout musicLayout, @NonNull BaseMusicLayoutBinding musicView,
      @NonNull FrameLayout newMainStickerView, @NonNull TextView normalTextColor,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout,
      @NonNull MaterialCardView rightColor, @NonNull LinearLayout rotateLayout,
      @NonNull BaseVideoRotateLayoutBinding rotateView, @NonNull RecyclerView rvAspectRatios,
      @NonNull LinearLayout speedLayout, @NonNull BaseSpeedLayoutBinding speedView,
      @NonNull ImageView stickerIcon, @NonNull LinearLayout stickerLayout,
      @NonNull LinearLayout stickerPickLayout, @NonNull StickerTimelineView stickerTimeLine,
      @NonNull StickerLayoutBinding stickerTypesLayout, @NonNull Slider textColorDirectSeekBar,
      @NonNull Slider textColorOpacitySeekBar, @NonNull LinearLayout textDirectLayout,
      @NonNull ImageView textIcon, @NonNull LinearLayout textLayout,
      @NonNull LinearLayout textOpacityAndDirectLayout, @NonNull LinearLayout textOpacityLayout,
      @NonNull LinearLayout textRotateLayout, @NonNull BaseRotateLayoutBinding textRotateView,
      @NonNull LinearLayout textShadowLayout, @NonNull BaseTextShadowLayoutBinding textShadowView,
      @NonNull LinearLayout textSizeLayout, @NonNull BaseTextSizeLayoutBinding textSizeView,
      @NonNull LinearLayout textStrokeLayout, @NonNull BaseTextStrokeLayoutBinding textStrokeView,
      @NonNull LinearLayout textStyleLayout, @NonNull BaseTextStyleLayoutBinding textStyleView,
      @NonNull TextTimelineView textTimeLine, @NonNull RecyclerView textToolsRV,
      @NonNull LinearLayout timeLineSection, @NonNull BaseToolbarBinding toolbar,
      @NonNull LinearLayout trimLayout, @NonNull BaseTrimSeekbarLayoutBinding trimView,
      @NonNull TextView tvCurrentVideoTime, @NonNull TextView tvVideoDuration,
      @NonNull TextView txtAddMusic, @NonNull TextView txtAddSticker, @NonNull TextView txtAddText,
      @NonNull Guideline verticalGuideline, @NonNull View verticalLine,
      @NonNull LinearLayout volumeLayout, @NonNull BaseSoundLayoutBinding volumeView,
      @NonNull ConstraintLayout wholeLayout) {
    // Plain assignments with no checks; the androidx @NonNull annotations are not enforced at run
    // time, so the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.adjustLayout = adjustLayout;
    this.adjustRV = adjustRV;
    this.adjustSeekBar = adjustSeekBar;
    this.audioLayout = audioLayout;
    this.audioTimeline = audioTimeline;
    this.backgroundLayout = backgroundLayout;
    this.backgroundView = backgroundView;
    this.bannerId = bannerId;
    this.colorSeekBar = colorSeekBar;
    this.colorView = colorView;
    this.colorViewBackground = colorViewBackground;
    this.colorsBackgroundLayout = colorsBackgroundLayout;
    this.colorsLayout = colorsLayout;
    this.constraintLayout = constraintLayout;
    this.counterTimelineView = counterTimelineView;
    this.cropperView = cropperView;
    this.defaultTimeline = defaultTimeline;
    this.filterLayout = filterLayout;
    this.filterView = filterView;
    this.flipLayout = flipLayout;
    this.flipView = flipView;
    this.gradientTextColor = gradientTextColor;
    this.gradientView = gradientView;
    this.horizontalDivider = horizontalDivider;
    this.imagePlayPause = imagePlayPause;
    this.imgReset = imgReset;
    this.ivScreen = ivScreen;
    this.layoutMovieWrapper = layoutMovieWrapper;
    this.leftColor = leftColor;
    this.linGradientTextColor = linGradientTextColor;
    this.loadingLayout = loadingLayout;
    this.mainToolsRV = mainToolsRV;
    this.musicIcon = musicIcon;
    this.musicLayout = musicLayout;
    this.musicView = musicView;
    this.newMainStickerView = newMainStickerView;
    this.normalTextColor = normalTextColor;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.rightColor = rightColor;
    this.rotateLayout = rotateLayout;
    this.rotateView = rotateView;
    this.rvAspectRatios = rvAspectRatios;
    this.speedLayout = speedLayout;
    this.speedView = speedView;
    this.stickerIcon = stickerIcon;
    this.stickerLayout = stickerLayout;
    this.stickerPickLayout = stickerPickLayout;
    this.stickerTimeLine = stickerTimeLine;
    this.stickerTypesLayout = stickerTypesLayout;
    this.textColorDirectSeekBar = textColorDirectSeekBar;
    this.textColorOpacitySeekBar = textColorOpacitySeekBar;
    this.textDirectLayout = textDirectLayout;
    this.textIcon = textIcon;
    this.textLayout = textLayout;
    this.textOpacityAndDirectLayout = textOpacityAndDirectLayout;
    this.textOpacityLayout = textOpacityLayout;
    this.textRotateLayout = textRotateLayout;
    this.textRotateView = textRotateView;
    this.textShadowLayout = textShadowLayout;
    this.textShadowView = textShadowView;
    this.textSizeLayout = textSizeLayout;
    this.textSizeView = textSizeView;
    this.textStrokeLayout = textStrokeLayout;
    this.textStrokeView = textStrokeView;
    this.textStyleLayout = textStyleLayout;
    this.textStyleView = textStyleView;
    this.textTimeLine = textTimeLine;
    this.textToolsRV = textToolsRV;
    this.timeLineSection = timeLineSection;
    this.toolbar = toolbar;
    this.trimLayout = trimLayout;
    this.trimView = trimView;
    this.tvCurrentVideoTime = tvCurrentVideoTime;
    this.tvVideoDuration = tvVideoDuration;
    this.txtAddMusic = txtAddMusic;
    this.txtAddSticker = txtAddSticker;
    this.txtAddText = txtAddText;
    this.verticalGuideline = verticalGuideline;
    this.verticalLine = verticalLine;
    this.volumeLayout = volumeLayout;
    this.volumeView = volumeView;
    this.wholeLayout = wholeLayout;
  }

  /**
   * Returns the root that bind received, which is the same instance held in wholeLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: it passes a null parent and false. With no parent,
   * LayoutInflater cannot create layout params for the root, so the root's own layout_ attributes
   * are dropped, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentCreateNewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static FragmentCreateNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when attaching is requested. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind needs the root. The
    // parent is still passed so the root gets layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_create_new_video, parent, false);
    // On true, the root is appended as the last child of parent. With a null parent this throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception escapes while the root is
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, not only one made by inflate. rootView must itself
   * be a ConstraintLayout: it is cast near the end, and another class fails with
   * ClassCastException only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentCreateNewVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block is not a loop. break missingId leaves it and lands on the error code after
    // it, dropping the locals found so far. id is declared outside the block so that code still
    // sees the last id tried.
    missingId: {
      // id is set before each lookup. For example, if adjustLayout is found but adjustRV is not,
      // id holds R.id.adjustRV at the break and the error names adjustRV.
      id = R.id.adjustLayout;
      // ViewBindings.findChildViewById searches below the root and returns null when no view
      // carries the id. Its generic result is cast to the local's declared type at this
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // the missing-view error.
      LinearLayout adjustLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustLayout == null) {
        break missingId;
      }

      id = R.id.adjustRV;
      RecyclerView adjustRV = ViewBindings.findChildViewById(rootView, id);
      if (adjustRV == null) {
        break missingId;
      }

      id = R.id.adjustSeekBar;
      IndicatorSeekBar adjustSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (adjustSeekBar == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audioTimeline;
      AudioTimelineView audioTimeline = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeline == null) {
        break missingId;
      }

      id = R.id.backgroundLayout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      // Included sub-layouts are fetched as a plain View, because only their root id is visible
      // here; the matching binding class then resolves the views inside.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      // The nested bind runs right away, before any later id is checked. Any exception it raises
      // propagates from here and does not pass through this method's missing-view message.
      LayoutToolBackgroundBinding backgroundViewBinding = LayoutToolBackgroundBinding.bind(backgroundView);

      id = R.id.banner_id;
      FrameLayout bannerId = ViewBindings.findChildViewById(rootView, id);
      if (bannerId == null) {
        break missingId;
      }

      id = R.id.color_seek_bar;
      SeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }
      // Same pattern as backgroundView: the null check guards only the included root, and the
      // views inside it are left to BaseColorsLayoutBinding.bind.
      BaseColorsLayoutBinding colorViewBinding = BaseColorsLayoutBinding.bind(colorView);

      id = R.id.colorViewBackground;
      View colorViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (colorViewBackground == null) {
        break missingId;
      }
      BaseBackgroundColorTextBinding colorViewBackgroundBinding = BaseBackgroundColorTextBinding.bind(colorViewBackground);

      id = R.id.colorsBackgroundLayout;
      LinearLayout colorsBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorsBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.colorsLayout;
      LinearLayout colorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorsLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.counterTimelineView;
      CounterTimelineView counterTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (counterTimelineView == null) {
        break missingId;
      }

      id = R.id.cropperView;
      CropImageView cropperView = ViewBindings.findChildViewById(rootView, id);
      if (cropperView == null) {
        break missingId;
      }

      id = R.id.default_timeline;
      Default_TimelineView defaultTimeline = ViewBindings.findChildViewById(rootView, id);
      if (defaultTimeline == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterView;
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }
      BaseFilterLayoutBinding filterViewBinding = BaseFilterLayoutBinding.bind(filterView);

      id = R.id.flipLayout;
      LinearLayout flipLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipLayout == null) {
        break missingId;
      }

      id = R.id.flipView;
      View flipView = ViewBindings.findChildViewById(rootView, id);
      if (flipView == null) {
        break missingId;
      }
      BaseFlipLayoutBinding flipViewBinding = BaseFlipLayoutBinding.bind(flipView);

      id = R.id.gradient_text_color;
      TextView gradientTextColor = ViewBindings.findChildViewById(rootView, id);
      if (gradientTextColor == null) {
        break missingId;
      }

      id = R.id.gradientView;
      CardView gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      MaterialDivider horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.image_play_pause;
      ImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.imgReset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.ivScreen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.layout_movie_wrapper;
      MovieWrapperView layoutMovieWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovieWrapper == null) {
        break missingId;
      }

      id = R.id.leftColor;
      MaterialCardView leftColor = ViewBindings.findChildViewById(rootView, id);
      if (leftColor == null) {
        break missingId;
      }

      id = R.id.linGradientTextColor;
      LinearLayout linGradientTextColor = ViewBindings.findChildViewById(rootView, id);
      if (linGradientTextColor == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The loading overlay is bound at this point in the order, so a missing mainToolsRV or
      // musicIcon further down is reported only when loadingLayout and every id before it were
      // found.
      BaseSaveLoadingBinding loadingLayoutBinding = BaseSaveLoadingBinding.bind(loadingLayout);

      id = R.id.mainToolsRV;
      RecyclerView mainToolsRV = ViewBindings.findChildViewById(rootView, id);
      if (mainToolsRV == null) {
        break missingId;
      }

      id = R.id.musicIcon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.musicLayout;
      LinearLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.musicView;
      View musicView = ViewBindings.findChildViewById(rootView, id);
      if (musicView == null) {
        break missingId;
      }
      BaseMusicLayoutBinding musicViewBinding = BaseMusicLayoutBinding.bind(musicView);

      id = R.id.new_main_sticker_view;
      FrameLayout newMainStickerView = ViewBindings.findChildViewById(rootView, id);
      if (newMainStickerView == null) {
        break missingId;
      }

      id = R.id.normal_text_color;
      TextView normalTextColor = ViewBindings.findChildViewById(rootView, id);
      if (normalTextColor == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rightColor;
      MaterialCardView rightColor = ViewBindings.findChildViewById(rootView, id);
      if (rightColor == null) {
        break missingId;
      }

      id = R.id.rotateLayout;
      LinearLayout rotateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotateLayout == null) {
        break missingId;
      }

      id = R.id.rotateView;
      View rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }
      // rotateView gets the video rotate binding class; textRotateView below gets
      // BaseRotateLayoutBinding, so the two ids must point at different included layouts for each
      // bind to find what it expects.
      BaseVideoRotateLayoutBinding rotateViewBinding = BaseVideoRotateLayoutBinding.bind(rotateView);

      id = R.id.rvAspectRatios;
      RecyclerView rvAspectRatios = ViewBindings.findChildViewById(rootView, id);
      if (rvAspectRatios == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.speedView;
      View speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }
      BaseSpeedLayoutBinding speedViewBinding = BaseSpeedLayoutBinding.bind(speedView);

      id = R.id.stickerIcon;
      ImageView stickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (stickerIcon == null) {
        break missingId;
      }

      id = R.id.stickerLayout;
      LinearLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.stickerPickLayout;
      LinearLayout stickerPickLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerPickLayout == null) {
        break missingId;
      }

      id = R.id.stickerTimeLine;
      StickerTimelineView stickerTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (stickerTimeLine == null) {
        break missingId;
      }

      id = R.id.stickerTypesLayout;
      View stickerTypesLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerTypesLayout == null) {
        break missingId;
      }
      // stickerTypesLayout is an included layout despite its name, so it is fetched as a View and
      // wrapped here, never cast to a layout class.
      StickerLayoutBinding stickerTypesLayoutBinding = StickerLayoutBinding.bind(stickerTypesLayout);

      id = R.id.textColorDirectSeekBar;
      Slider textColorDirectSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textColorDirectSeekBar == null) {
        break missingId;
      }

      id = R.id.textColorOpacitySeekBar;
      Slider textColorOpacitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textColorOpacitySeekBar == null) {
        break missingId;
      }

      id = R.id.textDirectLayout;
      LinearLayout textDirectLayout = ViewBindings.findChildViewById(rootView, id);
      if (textDirectLayout == null) {
        break missingId;
      }

      id = R.id.textIcon;
      ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textOpacityAndDirectLayout;
      LinearLayout textOpacityAndDirectLayout = ViewBindings.findChildViewById(rootView, id);
      if (textOpacityAndDirectLayout == null) {
        break missingId;
      }

      id = R.id.textOpacityLayout;
      LinearLayout textOpacityLayout = ViewBindings.findChildViewById(rootView, id);
      if (textOpacityLayout == null) {
        break missingId;
      }

      id = R.id.textRotateLayout;
      LinearLayout textRotateLayout = ViewBindings.findChildViewById(rootView, id);
      if (textRotateLayout == null) {
        break missingId;
      }

      id = R.id.textRotateView;
      View textRotateView = ViewBindings.findChildViewById(rootView, id);
      if (textRotateView == null) {
        break missingId;
      }
      BaseRotateLayoutBinding textRotateViewBinding = BaseRotateLayoutBinding.bind(textRotateView);

      id = R.id.textShadowLayout;
      LinearLayout textShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (textShadowLayout == null) {
        break missingId;
      }

      id = R.id.textShadowView;
      View textShadowView = ViewBindings.findChildViewById(rootView, id);
      if (textShadowView == null) {
        break missingId;
      }
      BaseTextShadowLayoutBinding textShadowViewBinding = BaseTextShadowLayoutBinding.bind(textShadowView);

      id = R.id.textSizeLayout;
      LinearLayout textSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLayout == null) {
        break missingId;
      }

      id = R.id.textSizeView;
      View textSizeView = ViewBindings.findChildViewById(rootView, id);
      if (textSizeView == null) {
        break missingId;
      }
      BaseTextSizeLayoutBinding textSizeViewBinding = BaseTextSizeLayoutBinding.bind(textSizeView);

      id = R.id.textStrokeLayout;
      LinearLayout textStrokeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textStrokeLayout == null) {
        break missingId;
      }

      id = R.id.textStrokeView;
      View textStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (textStrokeView == null) {
        break missingId;
      }
      BaseTextStrokeLayoutBinding textStrokeViewBinding = BaseTextStrokeLayoutBinding.bind(textStrokeView);

      id = R.id.textStyleLayout;
      LinearLayout textStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (textStyleLayout == null) {
        break missingId;
      }

      id = R.id.textStyleView;
      View textStyleView = ViewBindings.findChildViewById(rootView, id);
      if (textStyleView == null) {
        break missingId;
      }
      BaseTextStyleLayoutBinding textStyleViewBinding = BaseTextStyleLayoutBinding.bind(textStyleView);

      id = R.id.textTimeLine;
      TextTimelineView textTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (textTimeLine == null) {
        break missingId;
      }

      id = R.id.textToolsRV;
      RecyclerView textToolsRV = ViewBindings.findChildViewById(rootView, id);
      if (textToolsRV == null) {
        break missingId;
      }

      id = R.id.timeLineSection;
      LinearLayout timeLineSection = ViewBindings.findChildViewById(rootView, id);
      if (timeLineSection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The id toolbar names an included layout, so the result is wrapped in BaseToolbarBinding
      // and never cast to a Toolbar class.
      BaseToolbarBinding toolbarBinding = BaseToolbarBinding.bind(toolbar);

      id = R.id.trimLayout;
      LinearLayout trimLayout = ViewBindings.findChildViewById(rootView, id);
      if (trimLayout == null) {
        break missingId;
      }

      id = R.id.trimView;
      View trimView = ViewBindings.findChildViewById(rootView, id);
      if (trimView == null) {
        break missingId;
      }
      BaseTrimSeekbarLayoutBinding trimViewBinding = BaseTrimSeekbarLayoutBinding.bind(trimView);

      id = R.id.tvCurrentVideoTime;
      TextView tvCurrentVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVideoTime == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.txtAddMusic;
      TextView txtAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (txtAddMusic == null) {
        break missingId;
      }

      id = R.id.txtAddSticker;
      TextView txtAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (txtAddSticker == null) {
        break missingId;
      }

      id = R.id.txtAddText;
      TextView txtAddText = ViewBindings.findChildViewById(rootView, id);
      if (txtAddText == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // verticalLine is typed as plain View, so any view class under that id passes; only its
      // absence can fail this step.
      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.volumeLayout;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.volumeView;
      View volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }
      // volumeView is the last lookup. Reaching the next line means every id checked above
      // resolved and every nested bind returned.
      BaseSoundLayoutBinding volumeViewBinding = BaseSoundLayoutBinding.bind(volumeView);

      // wholeLayout is not looked up; it is the root itself, so this cast, like the one in the
      // return, fails with ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout wholeLayout = (ConstraintLayout) rootView;

      // Reached only when no break fired. The cast on rootView here is the same one made for
      // wholeLayout just above, and the arguments follow the constructor's order exactly.
      return new FragmentCreateNewVideoBinding((ConstraintLayout) rootView, adjustLayout, adjustRV,
          adjustSeekBar, audioLayout, audioTimeline, backgroundLayout, backgroundViewBinding,
          bannerId, colorSeekBar, colorViewBinding, colorViewBackgroundBinding,
          colorsBackgroundLayout, colorsLayout, constraintLayout, counterTimelineView, cropperView,
          defaultTimeline, filterLayout, filterViewBinding, flipLayout, flipViewBinding,
          gradientTextColor, gradientView, horizontalDivider, imagePlayPause, imgReset, ivScreen,
          layoutMovieWrapper, leftColor, linGradientTextColor, loadingLayoutBinding, mainToolsRV,
          musicIcon, musicLayout, musicViewBinding, newMainStickerView, normalTextColor,
          progressBar, relativeLayout, rightColor, rotateLayout, rotateViewBinding, rvAspectRatios,
          speedLayout, speedViewBinding, stickerIcon, stickerLayout, stickerPickLayout,
          stickerTimeLine, stickerTypesLayoutBinding, textColorDirectSeekBar,
          textColorOpacitySeekBar, textDirectLayout, textIcon, textLayout,
          textOpacityAndDirectLayout, textOpacityLayout, textRotateLayout, textRotateViewBinding,
          textShadowLayout, textShadowViewBinding, textSizeLayout, textSizeViewBinding,
          textStrokeLayout, textStrokeViewBinding, textStyleLayout, textStyleViewBinding,
          textTimeLine, textToolsRV, timeLineSection, toolbarBinding, trimLayout, trimViewBinding,
          tvCurrentVideoTime, tvVideoDuration, txtAddMusic, txtAddSticker, txtAddText,
          verticalGuideline, verticalLine, volumeLayout, volumeViewBinding, wholeLayout);
    }
    // Reached only through break missingId. getResourceName turns the integer id into its
    // package:type/entry name, so a crash log shows the readable name of the first missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return. The message is the fixed
    // prefix joined by concat to the resource name, for example a name ending in id/adjustRV when
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
