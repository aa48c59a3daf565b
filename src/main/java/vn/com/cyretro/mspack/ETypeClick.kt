package vn.com.cyretro.mspack

/**
 * Which part of an MSTitleV2 was tapped.
 */
enum class ETypeClick {
    DropDownClick,
    MoreClick,
    More2Click
}
