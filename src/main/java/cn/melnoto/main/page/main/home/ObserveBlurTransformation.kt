/*
 * Glide blur transformation fixed at radius 25 and sampling 3.
 */
package cn.melnoto.main.page.main.home

import jp.wasabeef.glide.transformations.BlurTransformation

class ObserveBlurTransformation : BlurTransformation(25, 3)
