/*
 * Builds the fixed catalogue of video filters as VideoFilterItem entries: thirteen of them, each
 * pairing a preview drawable, a label string and a VideoFiltersEnum value, with NONE first.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video.filter

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.enums.VideoFiltersEnum
import com.fenvebex.TattoPhoto.model.VideoFilterItem

/**
 * Each call returns a newly built list in display order; labels filter1 to filter12 pair with
 * their enum values only by position in this list.
 */
fun getCreateNewVideoFiltersList():  List<VideoFilterItem> {
    // filterType equals each item's index here, and NONE is the only item with isSelected set. Keep
    // both in step when adding or reordering filters.
    return listOf(
        VideoFilterItem(R.drawable.ic_remove_effect, R.string.none, VideoFiltersEnum.NONE, isSelected = true, filterType = 0),
        VideoFilterItem(R.drawable.filter1, R.string.filter1, VideoFiltersEnum.GINGHAM, filterType = 1),
        VideoFilterItem(R.drawable.filter2, R.string.filter2, VideoFiltersEnum.MOON, filterType = 2),
        VideoFilterItem(R.drawable.filter3, R.string.filter3, VideoFiltersEnum.LARK, filterType = 3),
        VideoFilterItem(R.drawable.filter4, R.string.filter4, VideoFiltersEnum.ADEN, filterType = 4),
        VideoFilterItem(R.drawable.filter5, R.string.filter5, VideoFiltersEnum.INKWELL, filterType = 5),
        VideoFilterItem(R.drawable.filter6, R.string.filter6, VideoFiltersEnum.CLARENDON, filterType = 6),
        VideoFilterItem(R.drawable.filter7, R.string.filter7, VideoFiltersEnum.SIERRA, filterType = 7),
        VideoFilterItem(R.drawable.filter8, R.string.filter8, VideoFiltersEnum.AMARO, filterType = 8),
        VideoFilterItem(R.drawable.filter9, R.string.filter9, VideoFiltersEnum.PERPETUA, filterType = 9),
        VideoFilterItem(R.drawable.filter10, R.string.filter10, VideoFiltersEnum.X_PRO_LL, filterType = 10),
        VideoFilterItem(R.drawable.filter11, R.string.filter11, VideoFiltersEnum.WILLOW, filterType = 11),
        VideoFilterItem(R.drawable.filter12, R.string.filter12, VideoFiltersEnum.HUSDON, filterType = 12)

    )
}
