package co.solvaza.castandroid.objects

import androidx.annotation.Keep

@Keep
data class NativeAds(
    val devicesListPosition: Int,
    val musicListPostition: Int,
    val mediaAlbumListPosition: Int,
    val mainCastItemPosition: Int
)
