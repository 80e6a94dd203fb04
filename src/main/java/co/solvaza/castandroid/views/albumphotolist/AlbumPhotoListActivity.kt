package co.solvaza.castandroid.views.albumphotolist

import androidx.appcompat.app.AppCompatActivity

/**
 * The photo albums screen, opened from the main screen's Photos entry. The tree has no more of it
 * than its name: its albums (unnamed/AlbumListMapper) and the photo list it opens come with the
 * photo casting issue.
 */
class AlbumPhotoListActivity : AppCompatActivity()
