/*
 * Video filter choices offered by name, each pairing its display label with a guiFilter string;
 * NONE is the entry for no filter.
 */
package com.fenvebex.TattoPhoto.enums

enum class VideoFiltersEnum(val filterName: String, val guiFilter: String) {

    NONE("None", ""),
    GINGHAM("Gingham", ""),
    MOON("Moon", ""),
    LARK("Lark", ""),
    ADEN("Aden", ""),
    INKWELL("Inkwell", ""),
    CLARENDON("Clarendon", ""),
    SIERRA("Sierra", ""),
    AMARO("Amaro", ""),
    PERPETUA("Perpetua", ""),
    X_PRO_LL("X-pro ll", ""),
    WILLOW("Willow", ""),
    HUSDON("Husdon", "")
}
