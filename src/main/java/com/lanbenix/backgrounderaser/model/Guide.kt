package com.lanbenix.backgrounderaser.model

/** One guide step: a string resource and an image resource. */
class Guide(val stringId: Int, val imageId: Int)
