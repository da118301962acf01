package com.solvilin.client.view.callbacks

/**
 * A screen that a Block library row may tell about My List changes; the rows take it optionally.
 */
interface BlockAddToListListener
