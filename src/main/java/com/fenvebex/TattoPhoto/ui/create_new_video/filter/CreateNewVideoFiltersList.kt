package com.fenvebex.TattoPhoto.ui.create_new_video.filter

import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.enums.VideoFiltersEnum
import com.fenvebex.TattoPhoto.model.VideoFilterItem

fun getCreateNewVideoFiltersList():  List<VideoFilterItem> {
    // position equals each item's index here, and NONE is the only item with isSelected set. Keep
    // both in step when adding or reordering filters.
    return listOf(
        VideoFilterItem(R.drawable.ic_remove_effect, R.string.none, VideoFiltersEnum.NONE, isSelected = true,position = 0),
        VideoFilterItem(R.drawable.filter1, R.string.filter1, VideoFiltersEnum.GINGHAM, position = 1),
        VideoFilterItem(R.drawable.filter2, R.string.filter2, VideoFiltersEnum.MOON, position = 2),
        VideoFilterItem(R.drawable.filter3, R.string.filter3, VideoFiltersEnum.LARK, position = 3),
        VideoFilterItem(R.drawable.filter4, R.string.filter4, VideoFiltersEnum.ADEN, position = 4),
        VideoFilterItem(R.drawable.filter5, R.string.filter5, VideoFiltersEnum.INKWELL, position = 5),
        VideoFilterItem(R.drawable.filter6, R.string.filter6, VideoFiltersEnum.CLARENDON, position = 6),
        VideoFilterItem(R.drawable.filter7, R.string.filter7, VideoFiltersEnum.SIERRA, position = 7),
        VideoFilterItem(R.drawable.filter8, R.string.filter8, VideoFiltersEnum.AMARO, position = 8),
        VideoFilterItem(R.drawable.filter9, R.string.filter9, VideoFiltersEnum.PERPETUA, position = 9),
        VideoFilterItem(R.drawable.filter10, R.string.filter10, VideoFiltersEnum.X_PRO_LL, position = 10),
        VideoFilterItem(R.drawable.filter11, R.string.filter11, VideoFiltersEnum.WILLOW, position = 11),
        VideoFilterItem(R.drawable.filter12, R.string.filter12, VideoFiltersEnum.HUSDON, position = 12)

    )
}
