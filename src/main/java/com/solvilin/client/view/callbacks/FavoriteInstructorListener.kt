package com.solvilin.client.view.callbacks

/** The host of a favourite instructors list (the list reports nothing back yet). */
interface FavoriteInstructorListener
