package com.zenvonix.wt.projectbaselib.weight.postphoto

import com.zhihu.matisse.engine.ImageEngine

/**
 * The image engine handed to the photo picker.
 */
class MyGlideEngine : ImageEngine
