// Stand-in for Matisse's engine.ImageEngine (not served): the picker's image loader type. The system picker used by
// this stand-in loads its own thumbnails, so it needs no methods; the app's GlideEngine implements it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
